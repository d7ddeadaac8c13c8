/*
 * Observable app code, version name and id for a data-bound layout, plus nullable click listeners
 * that the owner assigns for the logo, privacy and terms views.
 */
package com.solmeno.id3.ui.module.user.xmlmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

class AboutXmlModel : BaseXmlModel() {
    val appCode = ObservableField<String>()
    val versionName = ObservableField<String>()
    val id = ObservableInt(0)

    var logoClick: View.OnClickListener? = null
    var privacyClick: View.OnClickListener? = null
    var termsClick: View.OnClickListener? = null
}
