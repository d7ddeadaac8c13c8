/*
 * Holds the observable state for sign-up forms: account, profile and code fields, a hint, a
 * countdown, toggles for password visibility, enabled state and agreement, and click handlers the
 * owner assigns. The form starts enabled, not agreed, with the password hidden and the countdown
 * at 0.
 */
package com.solmeno.id3.ui.module.login.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

class SignUpXmlModel : BaseXmlModel() {

    val email = ObservableField("")
    val userName = ObservableField("")
    val password = ObservableField("")
    val confirmPassword = ObservableField("")

    val code = ObservableField("")
    val nickname = ObservableField("")
    val region = ObservableField("")
    val phone = ObservableField("")

    val hint = ObservableField("")
    val countdown = ObservableInt(0)
    val passwordVisible = ObservableBoolean(false)
    val enabled = ObservableBoolean(true)
    val agreed = ObservableBoolean(false)

    var doneClick: View.OnClickListener? = null

    var signUpByUserNameClick: View.OnClickListener? = null
    var signUpByEmailClick: View.OnClickListener? = null
    var signDesClick: View.OnClickListener? = null
    var copyCodeClick: View.OnClickListener? = null
    var sendEmailClick: View.OnClickListener? = null
    var toResendClick: View.OnClickListener? = null
        /**
         * The generated setter is renamed for the JVM so that it does not clash with the explicit
         * setToResendClick below, which has the same JVM signature.
         */
        @JvmName("assignToResendClick") set
    fun setToResendClick(listener: View.OnClickListener?) { toResendClick = listener }
    var resetCodeClick: View.OnClickListener? = null

}
