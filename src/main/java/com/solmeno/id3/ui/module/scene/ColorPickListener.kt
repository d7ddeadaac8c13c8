/*
 * Turns a color bar pick into a scene rule's commands and a live status line. While dragging,
 * onColorChanging only rewrites model.statusText with the position text, the light level text, the
 * room name and the hex of the color under the finger. On release, onColorChanged stores the
 * picked channels in the red, green and blue IntRef holders and rebuilds the rule. Other listeners
 * in this package take the same kind of holders and read them when they rebuild.
 */
package com.solmeno.id3.ui.module.scene

import android.graphics.Color
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel
import com.solmeno.id3.ui.view.ColorBarView
import kotlin.jvm.internal.Ref
import unnamed.DeviceHelper

class ColorPickListener(private val model:SceneSettingItemXmlModel,private val activity:SceneSettingActivity,
                        private val device:Any,private val room:Room,private val rule:Rule,private val red:Ref.IntRef,
                        private val green:Ref.IntRef,private val blue:Ref.IntRef):ColorBarView.ColorChangeListener {
    override fun onColorChanging(pickedColor:Int) {
        // positionMode picks getStatusLabel or getStatusText for the position part. Both casts
        // need device to be a Device, otherwise a ClassCastException is thrown.
        val position = if (model.positionMode.get())
            DeviceHelper.getStatusLabel(activity, model.position.get(),(device as Device).deviceType, device)
        else
            DeviceHelper.getStatusText(activity, model.position.get(), device as Device)
        model.statusText
                .set(position + ", " + DeviceHelper.getSwitchStatusText(activity, model.lightLevel.get(), device as Device) +
                    "   " + room.name + "   " + activity.toHexColor(
                    Color.red(pickedColor),
                    Color.green(pickedColor),
                    Color.blue(pickedColor)))
    }

    override fun onColorChanged(pickedColor:Int) {
        // Clearing first keeps repeated picks from piling up. The list ends with five commands in
        // this order: position or operation, lightLevel, then R, G and B.
        rule.cmdList.clear()
        // The refs keep the last pick for later rebuilds. For example, 0xFF3366 stores 255, 51 and
        // 102.
        red.element = Color.red(pickedColor)
        green.element = Color.green(pickedColor)
        blue.element = Color.blue(pickedColor)
        // Both keys carry the same model.position value; only the command name differs.
        if (model.positionMode.get()) {
            rule.addCmd(Cmd.Factory.createCmd("targetPosition", model.position.get()))
        } else
            rule.addCmd(Cmd.Factory.createCmd("operation", model.position.get()))
        rule.addCmd(Cmd.Factory.createCmd("lightLevel", model.lightLevel.get()))
        rule.addCmd(Cmd.Factory.createCmd("lightColourR", red.element))
        rule.addCmd(Cmd.Factory.createCmd("lightColourG", green.element))
        rule.addCmd(Cmd.Factory.createCmd("lightColourB", blue.element))
    }

}
