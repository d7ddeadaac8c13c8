/*
 * Holds a step counter starting at 0 and the next and operate click listeners, each null until its
 * setX function assigns it.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

class DevicePointXmlModel : BaseXmlModel() {
    val step = ObservableInt(0)

    var nextClick: View.OnClickListener? = null
        @JvmName("assignNextClick") set
    fun setNextClick(listener: View.OnClickListener?) { nextClick = listener }
    var operateClick: View.OnClickListener? = null
        @JvmName("assignOperateClick") set
    fun setOperateClick(listener: View.OnClickListener?) { operateClick = listener }
}
