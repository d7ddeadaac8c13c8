/*
 * Holds one limit-setting step: a title, top and bottom visibility flags that start false, and a
 * start listener assigned through setStartClick.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class DeviceSetLimitStepXmlModel : BaseXmlModel() {
    val bottomVisible = ObservableBoolean(false)
    val title = ObservableField<String>()
    val topVisible = ObservableBoolean(false)

    var startClick: View.OnClickListener? = null
        @JvmName("assignStartClick") set
    fun setStartClick(listener: View.OnClickListener?) { startClick = listener }
}
