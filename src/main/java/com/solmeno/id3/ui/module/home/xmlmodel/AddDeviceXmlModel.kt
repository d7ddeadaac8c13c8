package com.solmeno.id3.ui.module.home.xmlmodel

import android.view.View
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class AddDeviceXmlModel : BaseXmlModel() {
    val icon = ObservableField<Any?>()
    val name = ObservableField<String>()
    // The row layouts read the icon and name under these names.
    val image get() = icon
    val title get() = name

    var itemClick: View.OnClickListener? = null
        @JvmName("assignItemClick") set
    fun setItemClick(listener: View.OnClickListener?) { itemClick = listener }
}
