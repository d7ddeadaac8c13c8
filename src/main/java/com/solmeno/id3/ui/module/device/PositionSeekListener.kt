/*
 * Handles a seek bar that carries two values, its progress and its secondProgress. During a drag
 * they are kept in model.position and model.secondary. On release they are sent as the
 * targetPosition_T and targetPosition_B commands. The rebuilt rule is then added to or replaced in
 * the activity's rule list.
 */
package com.solmeno.id3.ui.module.device

import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel
import com.solmeno.id3.ui.view.DeviceSeekBar

import kotlin.jvm.internal.Ref

import unnamed.DeviceHelper

internal class PositionSeekListener(
    private val rule: Ref.ObjectRef<Rule>,
    private val model: DeviceExistItemXmlModel,
    private val activity: DeviceExistActivity,
) : DeviceSeekBar.ProgressListener {
    override fun onTrackingStarted(seekBar: DeviceSeekBar?) = Unit

    override fun onProgressChanged(seekBar: DeviceSeekBar?) {
        // A null seek bar gives 0 for both values, so both are stored as 0.
        val position = seekBar?.progress ?: 0
        val target = seekBar?.secondProgress ?: 0
        model.dragging.set(false)
        model.position.set(position)
        model.secondary.set(target)
        model.statusText.set(DeviceHelper.getPercentText(activity, position, target))
    }

    override fun onTrackingStopped(seekBar: DeviceSeekBar?) {
        // The list is cleared first so that a release leaves exactly these two commands.
        rule.element.cmdList.clear()
        rule.element.addCmd(Cmd.Factory.createCmd("targetPosition_T", model.position.get()))
        rule.element.addCmd(Cmd.Factory.createCmd("targetPosition_B", model.secondary.get()))
        val index = DeviceExistActivity.getRuleList(activity).indexOf(rule.element)
        if (index == -1) {
            DeviceExistActivity.getRuleList(activity).add(rule.element)
        } else {
            DeviceExistActivity.getRuleList(activity).set(index, rule.element)
        }
    }
}
