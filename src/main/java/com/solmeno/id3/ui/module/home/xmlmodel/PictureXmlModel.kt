/*
 * Holds one picture tile: its image and fallback sources, both typed Any? and null until set, and
 * its click listener.
 */
package com.solmeno.id3.ui.module.home.xmlmodel

import android.view.View
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class PictureXmlModel : BaseXmlModel() {
    val fallbackUri = ObservableField<Any?>()
    val ico = ObservableField<Any?>()

    var itemClick: View.OnClickListener? = null
        @JvmName("assignItemClick") set
    fun setItemClick(listener: View.OnClickListener?) { itemClick = listener }
}
