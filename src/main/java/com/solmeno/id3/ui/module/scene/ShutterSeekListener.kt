/*
 * Drives a shutter's angle bar in the scene settings. It reads the current position from
 * positionCmd and the angle from the bar. It rebuilds the rule when userChanged is set and
 * otherwise patches the shared positionCmd and angleCmd objects. The status text shows either a
 * formatted angle or a position and angle description.
 */
package com.solmeno.id3.ui.module.scene

import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel
import com.solmeno.id3.ui.view.DeviceSeekBar
import kotlin.jvm.internal.Ref
import unnamed.DeviceHelper

class ShutterSeekListener constructor(private val model:SceneSettingItemXmlModel,
                                      private val positionCmd:Ref.ObjectRef<Cmd.DataCmd<Any>?>,
                                      private val rule:Rule,
                                      private val angleCmd:Ref.ObjectRef<Cmd.DataCmd<Any>?>,
                                      private val device:Any,
                                      private val room:Room,
                                      private val activity:SceneSettingActivity):DeviceSeekBar.ProgressListener {
    override fun onTrackingStarted(seekBar:DeviceSeekBar?) {
    }

    override fun onProgressChanged(seekBar:DeviceSeekBar?) {
        // A limited row forces the position to 100 before it is read. The position is read from
        // the existing command, before any rebuild, so it falls back to 0 when no command exists.
        if (model.limited.get()) {
            positionCmd.element?.data = 100
            model.position.set(100)
        }
        val position = (positionCmd.element?.data)?.toString()?.toFloat()?.toInt() ?: 0
        val angle = seekBar?.progress ?: 0
        // The rebuild replaces both commands with targetPosition followed by targetAngle.
        if (model.userChanged.get()) {
            rule.cmdList.clear()
            model.userChanged.set(false)
            positionCmd.element = Cmd.Factory.createCmd("targetPosition", position)
            angleCmd.element = Cmd.Factory.createCmd("targetAngle", angle)
            rule.addCmd(positionCmd.element)
            rule.addCmd(angleCmd.element)
        }
        // Without a rebuild, a missing angle command is appended to the existing list without
        // clearing it. This is skipped for hub-type devices.
        if (angleCmd.element == null && !DeviceHelper.isHubType(device as Device)) {
            angleCmd.element = Cmd.Factory.createCmd("targetAngle", angle)
            rule.addCmd(angleCmd.element)
        }
        angleCmd.element?.data = angle
        val result:String
        // In angleScale mode, the position command is derived from the angle and the raw value is
        // truncated. For example, 90 gives 50 and 180 gives 100. This happens after position was
        // read, so the new value takes effect only on the next event.
        result = if (model.angleScale.get()) {
            positionCmd.element?.data=(angle / 1.8).toInt()
            DeviceHelper.formatAngle(angle) + "   " + room.name
        } else
            DeviceHelper.getPositionDescription(activity, position, angle, (device as Device).deviceType) +
                "   " + room.name
        model.statusText.set(result)
    }

    override fun onTrackingStopped(seekBar:DeviceSeekBar?) {
    }
}
