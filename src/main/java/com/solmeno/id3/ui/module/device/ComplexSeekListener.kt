/*
 * Drives the main position seek bar of an item that may also have an angle bar and a light. While
 * dragging, it writes the position into the model and picks a status text based on device
 * features. On release, it rebuilds the shared rule with a position command plus optional angle,
 * light level and color commands, then stores the rule in the activity's rule list. During the
 * drag, the angle bar is enabled or disabled by the same position tests that later decide whether
 * an angle command is sent.
 */
package com.solmeno.id3.ui.module.device

import android.graphics.Color

import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.databinding.ItemDeviceExistChildBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel
import com.solmeno.id3.ui.view.DeviceSeekBar
import com.smarthome.app.connector.R

import kotlin.jvm.internal.Ref

import androidx.core.content.ContextCompat
import unnamed.DeviceHelper

internal class ComplexSeekListener(
    private val rule: Ref.ObjectRef<Rule>,
    private val device: Device,
    private val model: DeviceExistItemXmlModel,
    private val currentValue: Any?,
    private val fullOpenOnly: Boolean,
    private val hasAngleControl: Boolean,
    private val colorR: Ref.IntRef,
    private val colorG: Ref.IntRef,
    private val colorB: Ref.IntRef,
    private val activity: DeviceExistActivity,
    private val forceText: Boolean,
    private val holder: BaseBindingViewHolder?,
) : DeviceSeekBar.ProgressListener {
    override fun onTrackingStarted(seekBar: DeviceSeekBar?) = Unit

    override fun onProgressChanged(seekBar: DeviceSeekBar?) {
        val value = seekBar?.progress ?: 0
        model.dragging.set(false)
        model.position.set(value)
        // Without angle control the method ends after setting the text. For a special model with
        // the light disabled, no text is set at all.
        if (!hasAngleControl) {
            if (DeviceHelper.isSpecialModel(device)) {
                val status = DeviceHelper.getStatusLabel(activity, value, device.deviceType)
                if (DeviceHelper.isLightEnabled(device)) {
                    val switch = DeviceHelper.getSwitchStatusText(activity, model.secondary.get(), device).orEmpty()
                    // The rgb part is empty when the dimmer feature is missing, but the comma
                    // before it stays, giving text of the form "status, switch, ".
                    val rgb = if (DeviceHelper.hasDimmerFeature(device)) {
                        activity.formatRgb(colorR.element, colorG.element, colorB.element)
                    } else {
                        ""
                    }
                    model.statusText.set("$status, $switch, $rgb")
                }
            } else {
                model.statusText.set(DeviceHelper.getStatusLabel(activity, value, device.deviceType, device))
            }
            return
        }
        // The angle bar is considered only when fullOpenOnly is false or the position is exactly
        // 100, and forceText is off. Otherwise only the position label is shown.
        if ((!fullOpenOnly || value == 100) && !forceText) {
            // When currentValue is 15, positions below 80 disable the angle bar and paint it in
            // the offline color. For example, 60 disables it and 85 re-enables it with a white
            // background.
            if ((currentValue as? Int) == 15 && value < 80) {
                (holder?.binding as ItemDeviceExistChildBinding).seekBarA.setControl(false)
                (holder.binding as ItemDeviceExistChildBinding).seekBarA.setOtherBgColor(ContextCompat.getColor(activity, R.color.deviceOffline))
                model.statusText.set(DeviceHelper.getStatusLabel(activity, value, device.deviceType))
            } else {
                val angle = model.angle.get()
                (holder?.binding as ItemDeviceExistChildBinding).seekBarA.setControl(true)
                (holder.binding as ItemDeviceExistChildBinding).seekBarA.setOtherBgColor(Color.WHITE)
                model.statusText.set(DeviceHelper.getPositionDescription(activity, value, angle, device.deviceType))
            }
        } else {
            model.statusText.set(DeviceHelper.getStatusLabel(activity, value, device.deviceType))
        }
    }

    override fun onTrackingStopped(seekBar: DeviceSeekBar?) {
        rule.element.cmdList.clear()
        // invertPosition is applied only to the command; the model keeps the value shown on the
        // bar.
        rule.element.addCmd(Cmd.Factory.createCmd("targetPosition", DeviceHelper.invertPosition(device, model.position.get())))
        // This repeats the test from onProgressChanged (currentValue 15 and position below 80).
        // With position 60 no targetAngle is added, while with 85 it is, provided fullOpenOnly
        // allows it.
        val rollerLimit = (currentValue as? Int)?.equals(15) == true && model.position.get() < 80
        if (hasAngleControl && (!fullOpenOnly || model.position.get() == 100) && !rollerLimit) {
            rule.element.addCmd(Cmd.Factory.createCmd("targetAngle", model.angle.get()))
        }
        // The light commands reuse the level held in model.secondary and the color channels from
        // the shared holders.
        if (DeviceHelper.isSpecialModel(device) && DeviceHelper.isLightEnabled(device)) {
            rule.element.addCmd(Cmd.Factory.createCmd("lightLevel", model.secondary.get()))
            if (DeviceHelper.hasDimmerFeature(device)) {
                rule.element.addCmd(Cmd.Factory.createCmd("lightColourR", colorR.element))
                rule.element.addCmd(Cmd.Factory.createCmd("lightColourG", colorG.element))
                rule.element.addCmd(Cmd.Factory.createCmd("lightColourB", colorB.element))
            }
        }
        // Each rule is stored once: it is replaced at its index if already present and appended
        // otherwise.
        val index = DeviceExistActivity.getRuleList(activity).indexOf(rule.element)
        if (index == -1) {
            DeviceExistActivity.getRuleList(activity).add(rule.element)
        } else {
            DeviceExistActivity.getRuleList(activity).set(index, rule.element)
        }
    }
}
