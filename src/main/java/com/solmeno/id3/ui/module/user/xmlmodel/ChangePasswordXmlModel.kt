/*
 * Observable state for a data-bound password form: an int mode, three text fields that start as
 * empty strings, and nullable done and forgot-password listeners.
 */
package com.solmeno.id3.ui.module.user.xmlmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

class ChangePasswordXmlModel : BaseXmlModel() {
    val mode = ObservableInt(0)
    val oldPassword = ObservableField("")
    val password = ObservableField("")
    val reenterPassword = ObservableField("")

    var doneClick: View.OnClickListener? = null
    var forgotPasswordClick: View.OnClickListener? = null
}
