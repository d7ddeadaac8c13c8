/*
 * Keeps a scene rule in step with a device's light level bar. Dragging starts by rebuilding the
 * rule, and each move after that updates the shared positionCmd and levelCmd objects in place. The
 * colour commands come from the red, green and blue holders and are added only for dimmer devices.
 * Each move also refreshes model.lightLevel and the status text.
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

class LightLevelSeekListener(private val rule:Rule,
                             private val device:Any,
                             private val positionCmd:Ref.ObjectRef<Cmd.DataCmd<Any>?>,
                             private val model:SceneSettingItemXmlModel,
                             private val levelCmd:Ref.ObjectRef<Cmd.DataCmd<Any>?>,
                             private val red:Ref.IntRef,
                             private val green:Ref.IntRef,
                             private val blue:Ref.IntRef,
                             private val activity:SceneSettingActivity,private val room:Room):DeviceSeekBar.ProgressListener {
    override fun onTrackingStarted(seekBar:DeviceSeekBar?) {
        // The position command's key depends on hasWirelessMode: targetPosition if true, operation
        // if not. The level starts at the bar's current progress, or 0 when seekBar is null.
        rule.cmdList.clear()
        val type = if (DeviceHelper.hasWirelessMode(device as Device))
            "targetPosition"
        else
            "operation"
        positionCmd.element = Cmd.Factory.createCmd(type, model.position.get())
        levelCmd.element = Cmd.Factory.createCmd("lightLevel", seekBar?.progress ?: 0)
        rule.addCmd(positionCmd.element)
        rule.addCmd(levelCmd.element)
        if (DeviceHelper.hasDimmerFeature(device)) {
            rule.addCmd(Cmd.Factory.createCmd("lightColourR", red.element))
            rule.addCmd(Cmd.Factory.createCmd("lightColourG", green.element))
            rule.addCmd(Cmd.Factory.createCmd("lightColourB", blue.element))
        }

    }

    override fun onProgressChanged(seekBar:DeviceSeekBar?) {
        val lightLevel = seekBar?.progress ?: 0
        model.lightLevel.set(lightLevel)
        val position = model.position.get()
        // Only the flag is reset here. Unlike the other bar listeners, this one never rebuilds on
        // userChanged; the rebuild happens only in onTrackingStarted.
        if (model.userChanged.get()) {
            model.userChanged.set(false)
        }
        // The position is re-read from the model on every move, so a position changed elsewhere
        // still reaches the rule.
        positionCmd.element?.data=position
        levelCmd.element?.data=lightLevel
        // Dimmer devices also show the hex of the stored colour.
        if (DeviceHelper.hasDimmerFeature(device as Device))
            model.statusText.set(DeviceHelper.getStatusText(activity, model.position.get(), device)+
                ", " + DeviceHelper.getSwitchStatusText(activity, model.lightLevel.get(), device)+ "   " +
                room.name + "   " + activity.toHexColor(red.element, green.element, blue.element))
        else
            model.statusText.set(DeviceHelper.getStatusText(activity, position, device) + ", " +
                DeviceHelper.getSwitchStatusText(activity, lightLevel, device) + "   " + room.name)
    }

    override fun onTrackingStopped(seekBar:DeviceSeekBar?) {
    }
}
