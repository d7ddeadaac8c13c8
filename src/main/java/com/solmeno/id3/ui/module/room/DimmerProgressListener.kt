/*
 * Sends a dimmer device's seek-bar value to the fragment when a drag ends: as a top/bottom
 * position in dimmer mode, otherwise as an angle.
 */
package com.solmeno.id3.ui.module.room

import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.ui.module.home.xmlmodel.RoomItemXmlModel
import com.solmeno.id3.ui.view.DeviceSeekBar

class DimmerProgressListener(
    private val model: RoomItemXmlModel,
    private val fragment: RoomInfoFragment,
    private val device: Any?
) : DeviceSeekBar.ProgressListener {

    override fun onTrackingStarted(seekBar: DeviceSeekBar?) {
        // do nothing
    }

    override fun onTrackingStopped(seekBar: DeviceSeekBar?) {
        if (model.dimmerMode.get()) {
            // Progress is divided by 1.8 and truncated, so 180 becomes 100 and 100 becomes 55. A
            // null seek bar gives 0.
            val value: Int = seekBar
                ?.let { (it.progress / 1.8).toInt() }
                ?: 0

            fragment.setTopBottomPosition(device as Device, value)
        } else {
            // In angle mode the raw progress is passed, or null if there is no seek bar.
            fragment.setAngle(device as Device, seekBar?.progress)
        }
    }

    override fun onProgressChanged(seekBar: DeviceSeekBar?) {
        // do nothing
    }

}
