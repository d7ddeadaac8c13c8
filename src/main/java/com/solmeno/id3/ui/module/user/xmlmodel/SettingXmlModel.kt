/*
 * Observable state and click listeners for a bound layout: a name string and a logo string, a
 * version flag that starts visible, a staff flag that starts hidden, and thirteen nullable
 * listeners that the owner assigns.
 */
package com.solmeno.id3.ui.module.user.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class SettingXmlModel : BaseXmlModel() {
    /**
     * Starts true, unlike staffVisible, so the bound view shows unless the owner clears it.
     */
    val versionVisible = ObservableBoolean(true)

    val nameField = ObservableField<String>()
    val logoField = ObservableField<String>()
    val staffVisible = ObservableBoolean(false)

    var nameClick: View.OnClickListener? = null
    var iconClick: View.OnClickListener? = null
    var changePasswordClick: View.OnClickListener? = null
    var checkUpdateClick: View.OnClickListener? = null
    var reportClick: View.OnClickListener? = null
    var aboutClick: View.OnClickListener? = null
    var signOutClick: View.OnClickListener? = null
    var cancellationClick: View.OnClickListener? = null
    var permissionClick: View.OnClickListener? = null
    var feedbackClick: View.OnClickListener? = null
    var staffClick: View.OnClickListener? = null
    var transferClick: View.OnClickListener? = null
    var privacyClick: View.OnClickListener? = null
}
