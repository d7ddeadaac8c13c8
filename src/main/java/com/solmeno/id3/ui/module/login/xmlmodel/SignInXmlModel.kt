/*
 * Holds the two observable credentials of the sign-in form and its three button listeners.
 * Read-only aliases return the very same objects.
 */
package com.solmeno.id3.ui.module.login.xmlmodel

import android.view.View
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class SignInXmlModel : BaseXmlModel() {
    val password = ObservableField<String>()
    val email = ObservableField<String>()
    // The sign-in layout's names for the e-mail field and the three buttons below.
    val account get() = email

    /**
     * These getters read the var on each call, so a listener assigned after setup is still
     * returned. signUpListener returns getAccountClick.
     */
    val forgotPasswordListener get() = forgotPasswordClick
    val signInListener get() = signInClick
    val signUpListener get() = getAccountClick
    var forgotPasswordClick: View.OnClickListener? = null
        @JvmName("assignForgotPasswordClick") set
    fun setForgotPasswordClick(listener: View.OnClickListener?) { forgotPasswordClick = listener }
    var getAccountClick: View.OnClickListener? = null
        @JvmName("assignGetAccountClick") set
    fun setGetAccountClick(listener: View.OnClickListener?) { getAccountClick = listener }
    var signInClick: View.OnClickListener? = null
        @JvmName("assignSignInClick") set
    fun setSignInClick(listener: View.OnClickListener?) { signInClick = listener }
}
