/*
 * Maps the two thumbs of one seek bar to the top and bottom positions of a dual-position device.
 * progress goes to targetPosition_T and secondProgress to targetPosition_B. The topCmd and
 * bottomCmd refs keep those command objects between events, so most moves only update their data
 * and the percent status text.
 */
package com.solmeno.id3.ui.module.scene

import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel
import com.solmeno.id3.ui.view.DeviceSeekBar
import kotlin.jvm.internal.Ref
import unnamed.DeviceHelper

class DualPositionSeekListener(private val model:SceneSettingItemXmlModel,
                               private val rule:Rule, private val topCmd:Ref.ObjectRef<Cmd.DataCmd<Any>?>,
                               private val bottomCmd:Ref.ObjectRef<Cmd.DataCmd<Any>?>,
                               private val activity:SceneSettingActivity,private val room:Room):DeviceSeekBar.ProgressListener {
    override fun onTrackingStarted(seekBar:DeviceSeekBar?) {
    }

    override fun onProgressChanged(seekBar:DeviceSeekBar?) {
        val topPosition = seekBar?.progress ?: 0
        val bottomPosition = seekBar?.secondProgress ?: 0
        // On the first event after userChanged is set, both commands are replaced and become the
        // rule's only two entries.
        if (model.userChanged.get()) {
            model.userChanged.set(false)
            rule.cmdList.clear()
            topCmd.element = Cmd.Factory.createCmd("targetPosition_T", topPosition)
            bottomCmd.element = Cmd.Factory.createCmd("targetPosition_B", bottomPosition)
            rule.addCmd(topCmd.element)
            rule.addCmd(bottomCmd.element)
        }
        // If no rebuild has happened yet, both refs are null. These updates then do nothing, but
        // the status text still changes.
        topCmd.element?.data=topPosition
        bottomCmd.element?.data=bottomPosition
        model.statusText.set(DeviceHelper.getPercentText(activity, topPosition, bottomPosition) + "   " + room.name)
    }

    override fun onTrackingStopped(seekBar:DeviceSeekBar?) {
    }

}
