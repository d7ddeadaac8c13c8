/*
 * Holds one row of a mode list: its title, a check drawable, a divider flag that starts false, and
 * the row's click listener assigned through setItemClick.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class DeviceSwitchModeItemXmlModel : BaseXmlModel() {
    val title = ObservableField<String>()
    val checkDrawable = ObservableField<Drawable>()
    val showDivider = ObservableBoolean(false)

    var itemClick: View.OnClickListener? = null
        @JvmName("assignItemClick") set
    fun setItemClick(listener: View.OnClickListener?) { itemClick = listener }
}
