/*
 * Function for an Anko async block that only calls the fragment's device-list load; the Anko
 * context it receives is ignored.
 */
package com.solmeno.id3.ui.module.room

import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.AnkoAsyncContext

class RefreshRoomsTask(
    private val fragment: RoomInfoFragment
) : (AnkoAsyncContext<CoroutineScope>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<CoroutineScope>) {
        fragment.loadDeviceList()
    }
}
