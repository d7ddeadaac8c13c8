/*
 * Holds the observable form state for a password reset: the email, user name, verification code
 * and new password, plus a step counter that starts at 0 and click handlers the owner assigns.
 */
package com.solmeno.id3.ui.module.login.xmlmodel

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class ForgotPasswordXmlModel : BaseObservable() {

    val email = ObservableField("")
    val userName = ObservableField("")
    val verifyCode = ObservableField("")
    val password = ObservableField("")

    val stepIndex = ObservableInt(0)

    var doneClick: View.OnClickListener? = null
    var resetByUserNameClick: View.OnClickListener? = null
    var resetByEmailClick: View.OnClickListener? = null

}
