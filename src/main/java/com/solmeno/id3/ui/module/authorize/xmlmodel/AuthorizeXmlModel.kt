/*
 * Binding state holder: three nullable click listeners plus an observable code text starting empty
 * and an observable integer type starting at 0.
 */
package com.solmeno.id3.ui.module.authorize.xmlmodel

import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.solmeno.id3.ui.base.BaseXmlModel

class AuthorizeXmlModel: BaseXmlModel() {
    var saveCodeClick: View.OnClickListener? = null
    var createCodeClick: View.OnClickListener? = null
    var generateTokenClick: View.OnClickListener? = null

    var code = ObservableField("")
    var type = ObservableInt(0)
}
