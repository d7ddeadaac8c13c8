/*
 * Function object that asks the activity to reset its rules when invoked.
 */
package com.solmeno.id3.ui.module.device

internal class ResetCallback(private val activity: DeviceExistActivity) : () -> Unit {
    override fun invoke() {
        DeviceExistActivity.resetRules(activity)
    }
}
