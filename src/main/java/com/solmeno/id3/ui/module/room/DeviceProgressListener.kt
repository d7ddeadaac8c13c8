/*
 * Sends a device's seek-bar value to the fragment as a position command when a drag ends, and
 * ignores drag start and change events. The choice between a position-with-tilt call and an
 * inverted top/bottom call depends on the model's position flag, the device's type code and
 * whether the helper reports the device as remote.
 */
package com.solmeno.id3.ui.module.room

import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.ui.module.home.xmlmodel.RoomItemXmlModel
import com.solmeno.id3.ui.view.DeviceSeekBar
import unnamed.DeviceHelper

class DeviceProgressListener(
    private val deviceType: Any?,
    private val model: RoomItemXmlModel,
    private val device: Any?,
    private val fragment: RoomInfoFragment
) : DeviceSeekBar.ProgressListener {

    override fun onTrackingStarted(seekBar: DeviceSeekBar?) {
        // do nothing
    }

    override fun onTrackingStopped(seekBar: DeviceSeekBar?) {
        // Position with tilt is sent only when positioning is enabled, the type code is none of
        // the three listed and the device is not remote. Otherwise the helper inverts the progress
        // and it is sent as top/bottom. A null seek bar gives a null progress here but 0 in the
        // else branch.
        if (model.positionEnabled.get()
            && deviceType != 5
            && deviceType != 27
            && deviceType != 15
            && !DeviceHelper.isRemoteDevice(device as Device)
        ) {
            fragment.setPosition(device as Device, seekBar?.progress, model.tilt.get())
        } else {
            fragment.setTopBottomPosition(
                device as Device,
                DeviceHelper.invertPosition(
                    device,
                    seekBar?.progress ?: 0
                )
            )
        }
    }

    override fun onProgressChanged(seekBar: DeviceSeekBar?) {
        // do nothing
    }

}
