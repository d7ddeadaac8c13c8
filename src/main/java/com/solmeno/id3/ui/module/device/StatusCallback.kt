/*
 * Function object that passes a possibly null status string to the activity's updateStatus.
 */
package com.solmeno.id3.ui.module.device

internal class StatusCallback(private val activity: DeviceExistActivity) : (String?) -> Unit {
    override fun invoke(status: String?) {
        DeviceExistActivity.updateStatus(activity, status)
    }
}
