/*
 * Handles the main seek bar of a device row in the scene settings list. It keeps the rule's
 * commands in step with the bar and builds the row's status text. The rule is rebuilt only at set
 * points: at drag start for isSpecialModel devices, or on the first progress event after
 * model.userChanged is set. Between rebuilds, topCmd and angleCmd hold the command objects already
 * in the rule, and their data is changed in place. The status text depends on the device flags and
 * the model flags, and in one case it also enables or greys out the row's bottom seek bar.
 */
package com.solmeno.id3.ui.module.scene

import android.graphics.Color
import androidx.databinding.ViewDataBinding
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.ui.databinding.ItemSceneDeviceBinding
import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel
import com.solmeno.id3.ui.view.DeviceSeekBar
import com.smarthome.app.connector.R
import kotlin.jvm.internal.Ref
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper

class DeviceSeekListener(private val device:Any,
                         private val rule:Rule, private val model:SceneSettingItemXmlModel,
                         private val red:Ref.IntRef,
                         private val green:Ref.IntRef,
                         private val blue:Ref.IntRef,
                         private val topCmd:Ref.ObjectRef<Cmd.DataCmd<Any>?>,
                         private val angleCmd:Ref.ObjectRef<Cmd.DataCmd<Any>?>,
                         private val binding:ViewDataBinding,
                         private val activity:SceneSettingActivity,private val room:Room,private val code:Any?):DeviceSeekBar.ProgressListener {
    override fun onTrackingStarted(seekBar:DeviceSeekBar?) {
        // Only special-model devices get a rebuild when dragging starts. The position is stored
        // through DeviceHelper.invertPosition. The lightLevel command is added only when
        // isLightEnabled is true, and the colour commands only when hasDimmerFeature is also true.
        // Those colours come from the IntRef holders.
        if (DeviceHelper.isSpecialModel(device as Device)) {
            rule.cmdList.clear()
            topCmd.element = Cmd.Factory.createCmd("targetPosition", DeviceHelper.invertPosition(device, model.position.get()))
            rule.addCmd(topCmd.element)
            if (DeviceHelper.isLightEnabled(device)) {
                rule.addCmd(Cmd.Factory.createCmd("lightLevel", model.lightLevel.get()))
                if (DeviceHelper.hasDimmerFeature(device)) {
                    rule.addCmd(Cmd.Factory.createCmd("lightColourR", red.element))
                    rule.addCmd(Cmd.Factory.createCmd("lightColourG", green.element))
                    rule.addCmd(Cmd.Factory.createCmd("lightColourB", blue.element))
                }
            }
        }
    }

    override fun onProgressChanged(seekBar:DeviceSeekBar?) {
        val progress = seekBar?.progress ?: 0
        // userChanged works as a one-shot flag. The first event after it is set rebuilds the rule,
        // and later events only patch data. The angle command, taken from the bottom seek bar, is
        // added only when hasAngle is true and either limited is off or progress is exactly 100.
        if (model.userChanged.get()) {
            model.userChanged.set(false)
            rule.cmdList.clear()
            topCmd.element = Cmd.Factory.createCmd("targetPosition", progress)
            rule.addCmd(topCmd.element)
            if (model.hasAngle.get() && (!model.limited.get() || progress == 100)) {
                angleCmd.element = Cmd.Factory.createCmd("targetAngle", (binding as ItemSceneDeviceBinding).bottomSeekBar.progress)
                rule.addCmd(angleCmd.element)
            }

        }
        model.position.set(progress)
        // This runs after any rebuild, so even a command just created with the raw progress ends
        // up holding the invertPosition value. If topCmd is still null, the rule is left
        // untouched.
        topCmd.element?.data=(DeviceHelper.invertPosition(device as Device, progress))
        var result:String
        // Checks run in order: special model, then sensorMode, then hasAngle, then the plain
        // label.
        if (DeviceHelper.isSpecialModel(device as Device)) {
            val colorLabel = if (DeviceHelper.hasDimmerFeature(device))
                " ," + activity.toHexColor(red.element, green.element, blue.element)
            else
                ""
            var lightLabel:String
            lightLabel = if (DeviceHelper.isLightEnabled(device))
                DeviceHelper.getSwitchStatusText(activity, model.lightLevel.get(),  device) + "  "
            else
                ""
            result = DeviceHelper.getStatusLabel(activity, progress, (device).deviceType, device) + "   " + lightLabel +
                room.name + colorLabel
        } else if (model.sensorMode.get())
            result = DeviceHelper.getStatusLabel(activity, progress, (device).deviceType, device) + "   " + room.name
        else if (model.hasAngle.get()) {
            // Goes through toString, toFloat and toInt, so Int or Float data both work: 45.7 gives
            // 45. A null command or null data gives 0.
            val angle = if (angleCmd.element == null)
                0
            else
                angleCmd.element?.data?.toString()?.toFloat()?.toInt() ?: 0
            // A limited row below 100 shows no angle. When code equals 15 and progress is below
            // 80, the bottom bar is turned off and tinted with deviceOffline. Otherwise the bar is
            // turned back on with a white background, and the label includes the angle.
            if (model.limited.get() && progress != 100)
                result = DeviceHelper.getStatusLabel(activity, progress, device.deviceType, device) + "   " + room.name
            else if (code == 15 && progress < 80) {
                (binding as ItemSceneDeviceBinding).bottomSeekBar.setControl(false)
                (binding as ItemSceneDeviceBinding).bottomSeekBar.setOtherBgColor(ContextCompat.getColor(activity, R.color.deviceOffline))
                result = DeviceHelper.getStatusLabel(activity, progress, (device).deviceType, device) + "   " + room.name
            } else {
                (binding as ItemSceneDeviceBinding).bottomSeekBar.setControl(true)
                (binding as ItemSceneDeviceBinding).bottomSeekBar.setOtherBgColor(Color.WHITE)
                result = DeviceHelper.getPositionDescription(activity, progress, angle, (device).deviceType) +
                    "   " + room.name
            }
        } else
            result = DeviceHelper.getStatusLabel(activity, progress, (device).deviceType, device) + "   " + room.name
        model.statusText.set(result)
    }

    /**
     * Releasing the bar does nothing, because the rule was already patched during the drag.
     */
    override fun onTrackingStopped(seekBar:DeviceSeekBar?) {
    }

}
