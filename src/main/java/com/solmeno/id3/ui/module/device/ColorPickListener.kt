/*
 * Reacts to a color bar. While the color moves, it only rewrites the status text. Once a color is
 * chosen, it stores the red, green and blue channels in shared Ref holders and appends matching
 * light color commands to the shared rule. Seek listeners of the same item read those holders when
 * they rebuild the rule.
 */
package com.solmeno.id3.ui.module.device

import android.graphics.Color

import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel
import com.solmeno.id3.ui.view.ColorBarView

import kotlin.jvm.internal.Ref

import unnamed.DeviceHelper

internal class ColorPickListener(
    private val activity: DeviceExistActivity,
    private val model: DeviceExistItemXmlModel,
    private val device: Device,
    private val colorR: Ref.IntRef,
    private val colorG: Ref.IntRef,
    private val colorB: Ref.IntRef,
    private val rule: Ref.ObjectRef<Rule>,
) : ColorBarView.ColorChangeListener {
    /**
     * This is a preview only: neither the rule nor the stored channels change here.
     */
    override fun onColorChanging(color: Int) {
        val rgb = activity.formatRgb(Color.red(color), Color.green(color), Color.blue(color))
        val status = DeviceHelper.getStatusText(activity, model.position.get(), device)
        val switch = DeviceHelper.getSwitchStatusText(activity, model.secondary.get(), device)
        model.statusText.set("$status, $switch, $rgb")
    }

    override fun onColorChanged(color: Int) {
        colorR.element = Color.red(color)
        colorG.element = Color.green(color)
        colorB.element = Color.blue(color)
        rule.element.addCmd(Cmd.Factory.createCmd("lightColourR", colorR.element))
        rule.element.addCmd(Cmd.Factory.createCmd("lightColourG", colorG.element))
        rule.element.addCmd(Cmd.Factory.createCmd("lightColourB", colorB.element))
    }
}
