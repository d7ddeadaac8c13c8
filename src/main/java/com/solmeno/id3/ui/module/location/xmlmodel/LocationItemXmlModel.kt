/*
 * Holds observable state for one location entry, with every flag false at first, and three click
 * listeners.
 */
package com.solmeno.id3.ui.module.location.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class LocationItemXmlModel : BaseXmlModel() {
    val checked = ObservableBoolean(false)
    val dividerVisible = ObservableBoolean(false)
    val name = ObservableField<String>()
    val visible = ObservableBoolean(false)
    val divider = ObservableBoolean(false)
    val selected = ObservableBoolean(false)

    /**
     * iconClick and rowClick are plain vars, and only itemClick below uses the renamed-setter
     * pattern. All three still expose a setX method on the JVM.
     */
    var iconClick: View.OnClickListener? = null
    var rowClick: View.OnClickListener? = null
    var itemClick: View.OnClickListener? = null
        @JvmName("assignItemClick") set
    fun setItemClick(listener: View.OnClickListener?) { itemClick = listener }
}
