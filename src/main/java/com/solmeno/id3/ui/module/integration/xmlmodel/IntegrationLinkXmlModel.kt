package com.solmeno.id3.ui.module.integration.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * The page of one integration; the layout's names read the screen's fields.
 */
class IntegrationLinkXmlModel : BaseXmlModel() {
    val icon = ObservableField<Drawable>()
    val drawableField get() = icon
    /** 1 Google Home, 2 SmartThings, 3 IFTTT: picks the text shown. */
    val integrationType = ObservableInt(0)
    val statusField get() = integrationType

    var linkClick: View.OnClickListener? = null
    val actionListener get() = linkClick
}
