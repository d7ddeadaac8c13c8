/*
 * Handles a light level seek bar. Dragging stores the level in model.secondary and builds a status
 * text from the position, the switch state and, with the dimmer feature, the current color.
 * Releasing rebuilds the shared rule with a position-type command, the light level and optional
 * color commands, then saves the rule in the activity's rule list. Position and color are read
 * from the model and the shared Ref holders, which other listeners of the same item update.
 */
package com.solmeno.id3.ui.module.device

import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel
import com.solmeno.id3.ui.view.DeviceSeekBar

import kotlin.jvm.internal.Ref

import unnamed.DeviceHelper

internal class LightSeekListener(
    private val rule: Ref.ObjectRef<Rule>,
    private val usePosition: Boolean,
    private val model: DeviceExistItemXmlModel,
    private val device: Device,
    private val colorR: Ref.IntRef,
    private val colorG: Ref.IntRef,
    private val colorB: Ref.IntRef,
    private val activity: DeviceExistActivity,
) : DeviceSeekBar.ProgressListener {
    override fun onTrackingStarted(seekBar: DeviceSeekBar?) = Unit

    override fun onProgressChanged(seekBar: DeviceSeekBar?) {
        val value = seekBar?.progress ?: 0
        model.dragging.set(false)
        model.secondary.set(value)
        val status = DeviceHelper.getStatusText(activity, model.position.get(), device)
        val switch = DeviceHelper.getSwitchStatusText(activity, value, device)
        // The comma belongs to the rgb suffix, so without the dimmer feature the text ends after
        // the switch part.
        val rgb = if (DeviceHelper.hasDimmerFeature(device)) {
            ", " + activity.formatRgb(colorR.element, colorG.element, colorB.element)
        } else {
            ""
        }
        model.statusText.set("$status, $switch$rgb")
    }

    override fun onTrackingStopped(seekBar: DeviceSeekBar?) {
        rule.element.cmdList.clear()
        // usePosition only chooses the command key; both keys carry the same model position.
        if (usePosition) {
            rule.element.addCmd(Cmd.Factory.createCmd("targetPosition", model.position.get()))
        } else {
            rule.element.addCmd(Cmd.Factory.createCmd("operation", model.position.get()))
        }
        rule.element.addCmd(Cmd.Factory.createCmd("lightLevel", model.secondary.get()))
        if (DeviceHelper.hasDimmerFeature(device)) {
            rule.element.addCmd(Cmd.Factory.createCmd("lightColourR", colorR.element))
            rule.element.addCmd(Cmd.Factory.createCmd("lightColourG", colorG.element))
            rule.element.addCmd(Cmd.Factory.createCmd("lightColourB", colorB.element))
        }
        // This is the same add-or-replace step as in the other seek listeners, keeping one entry
        // per rule.
        val index = DeviceExistActivity.getRuleList(activity).indexOf(rule.element)
        if (index == -1) {
            DeviceExistActivity.getRuleList(activity).add(rule.element)
        } else {
            DeviceExistActivity.getRuleList(activity).set(index, rule.element)
        }
    }
}
