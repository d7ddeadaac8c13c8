/*
 * No-argument callback that opens DeviceTiltActivity for the DeviceSettingActivity's device and
 * then finishes that settings activity.
 */
package com.solmeno.id3.ui.module.device

import com.solmeno.id3.ui.module.device.position.DeviceTiltActivity

class TiltAndFinishAction constructor(private val activity: DeviceSettingActivity) : Function0<Unit> {
    override operator fun invoke() {
        openTiltAndFinish()
    }

    fun openTiltAndFinish() {
        DeviceTiltActivity.start(activity, DeviceSettingActivity.Companion.getDevice(activity))
        activity.finish()
    }
}
