package com.solmeno.id3.ui.module.hub.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class WifiItemXmlModel : BaseXmlModel() {
    var ssid = ObservableField<String>("")
    val visible = ObservableBoolean(true)
    var icon = ObservableField<Drawable>()
    var itemClick: View.OnClickListener? = null
    var tag = ObservableField<Any?>()
    val selected = ObservableBoolean(false)
}
