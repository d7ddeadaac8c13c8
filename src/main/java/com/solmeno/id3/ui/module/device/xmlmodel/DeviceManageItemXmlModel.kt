/*
 * Holds one row of a device management list: title, icon, divider, edit and expand flags, and two
 * listeners set through their setX functions.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class DeviceManageItemXmlModel : BaseXmlModel() {
    val divider = ObservableBoolean(false)
    val title = ObservableField<String>()
    val editable = ObservableBoolean(false)
    val expanded = ObservableBoolean(false)
    val icon = ObservableField<Any?>()

    /**
     * A long-click listener returns whether it consumed the event, unlike the click listener
     * below.
     */
    var orderClick: View.OnLongClickListener? = null
        @JvmName("assignOrderClick") set
    fun setOrderClick(listener: View.OnLongClickListener?) { orderClick = listener }
    var settingClick: View.OnClickListener? = null
        @JvmName("assignSettingClick") set
    fun setSettingClick(listener: View.OnClickListener?) { settingClick = listener }
}
