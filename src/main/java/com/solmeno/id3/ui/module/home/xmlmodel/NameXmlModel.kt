/*
 * Holds the title, hint and input text of a name entry screen, plus e-mail and added hints, all
 * null until set.
 */
package com.solmeno.id3.ui.module.home.xmlmodel

import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class NameXmlModel : BaseXmlModel() {
    val hintField = ObservableField<String>()
    val inputField = ObservableField<String>()
    val titleField = ObservableField<String>()
    val emailHint = ObservableField<String>()
    val addedHint = ObservableField<String>()
}
