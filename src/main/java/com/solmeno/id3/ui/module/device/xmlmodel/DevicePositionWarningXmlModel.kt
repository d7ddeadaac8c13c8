/*
 * Carries only the next-button listener, null until setNextClick assigns it.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.view.View
import com.solmeno.id3.ui.base.BaseXmlModel

class DevicePositionWarningXmlModel : BaseXmlModel() {
    var nextClick: View.OnClickListener? = null
        @JvmName("assignNextClick") set
    fun setNextClick(listener: View.OnClickListener?) { nextClick = listener }
}
