/*
 * Handles drags on an angle seek bar. While the thumb moves, it copies the value into the item's
 * observable model and status text. When the thumb is released, it rebuilds the shared rule's
 * commands and stores that rule in the activity's rule list. The Ref wrappers let this listener
 * and other listeners of the same item read and replace one rule object.
 */
package com.solmeno.id3.ui.module.device

import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel
import com.solmeno.id3.ui.view.DeviceSeekBar

import kotlin.jvm.internal.Ref

import unnamed.DeviceHelper

internal class AngleSeekListener(
    private val rule: Ref.ObjectRef<Rule>,
    private val angleAsPosition: Boolean,
    private val model: DeviceExistItemXmlModel,
    private val activity: DeviceExistActivity,
    private val resetToFull: Boolean,
    private val device: Device,
) : DeviceSeekBar.ProgressListener {
    override fun onTrackingStarted(seekBar: DeviceSeekBar?) = Unit

    override fun onProgressChanged(seekBar: DeviceSeekBar?) {
        val progress = seekBar?.progress ?: 0
        model.dragging.set(false)
        if (resetToFull) {
            model.position.set(100)
        }
        // Division by 1.8 truncates, so progress 90 gives position 50, progress 179 gives 99
        // (99.44 cut off) and progress 180 gives 100. When angleAsPosition is set, this also
        // overwrites the 100 from the reset step above, so that value only lasts in the else
        // branch.
        if (angleAsPosition) {
            // the angle range 0..180 maps onto the position range 0..100
            model.position.set((progress / 1.8).toInt())
            model.angle.set(progress)
            model.statusText.set(DeviceHelper.formatAngle(progress))
        } else {
            val position = model.position.get()
            model.angle.set(progress)
            model.statusText.set(DeviceHelper.getPositionDescription(activity, position, progress, device.deviceType))
        }
    }

    override fun onTrackingStopped(seekBar: DeviceSeekBar?) {
        val angle = seekBar?.progress ?: 0
        // Clearing first means each release replaces the previous commands instead of adding to
        // them.
        rule.element.cmdList.clear()
        if (angleAsPosition) {
            // Here only a position command is sent, and the angle is folded into it with the same
            // truncating division.
            rule.element.addCmd(Cmd.Factory.createCmd("targetPosition", (angle / 1.8).toInt()))
        } else {
            rule.element.addCmd(Cmd.Factory.createCmd("targetPosition", model.position.get()))
            rule.element.addCmd(Cmd.Factory.createCmd("targetAngle", angle))
        }
        // The lookup uses the Rule's equality. A rule not yet in the list is appended and a known
        // one is replaced in place, so each rule appears once.
        val index = DeviceExistActivity.getRuleList(activity).indexOf(rule.element)
        if (index == -1) {
            DeviceExistActivity.getRuleList(activity).add(rule.element)
        } else {
            DeviceExistActivity.getRuleList(activity).set(index, rule.element)
        }
    }
}
