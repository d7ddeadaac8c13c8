/*
 * Function for an Anko async block that requests the device list with children from the SDK and
 * passes the returned observable to the fragment; the context goes unused.
 */
package com.solmeno.id3.ui.module.room

import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.AnkoAsyncContext

class LoadDevicesTask(
    private val fragment: RoomInfoFragment
) : (AnkoAsyncContext<CoroutineScope>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<CoroutineScope>) {
        fragment.addObservable(fragment.id3Sdk.doRequestDeviceListWithChild())
    }
}
