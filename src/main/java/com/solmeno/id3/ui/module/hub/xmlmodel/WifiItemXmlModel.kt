/*
 * Holds observable state and a click listener for one list row in a data-binding layout; the
 * getters near the end expose some of the same objects under the names the layouts read.
 */
package com.solmeno.id3.ui.module.hub.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

class WifiItemXmlModel : BaseXmlModel() {
    var ssid = ObservableField<String>("")
    val visible = ObservableBoolean(true)
    var icon = ObservableField<Drawable>()
    var itemClick: View.OnClickListener? = null
        /**
         * The renamed setter keeps its JVM name from clashing with the explicit setItemClick
         * below, and both assign the same field.
         */
        @JvmName("assignItemClick") set
    fun setItemClick(listener: View.OnClickListener?) { itemClick = listener }
    var tag = ObservableField<Any?>()
    val selected = ObservableBoolean(false)
    val enabled = ObservableBoolean(true)
    val isBle = ObservableBoolean(false)
    // Names item_wifi and the hub list read for the same state.
    val name get() = ssid
    val onClickListener get() = itemClick
    val drawable get() = icon
    val image get() = tag
    val iconRes = ObservableInt(0)
    val signalIcon = ObservableField<Drawable>()
}
