/*
 * No-argument callback that opens DeviceTiltActivity for the DeviceSettingActivity's device,
 * leaving the settings screen open underneath.
 */
package com.solmeno.id3.ui.module.device

import com.solmeno.id3.ui.module.device.position.DeviceTiltActivity

class TiltLauncher constructor(private val activity: DeviceSettingActivity) : Function0<Unit> {
    override operator fun invoke() {
        openTilt()
    }

    fun openTilt() {
        DeviceTiltActivity.start(activity, DeviceSettingActivity.Companion.getDevice(activity))
    }
}
