/*
 * Holds the main screen's account, avatar and name texts, a mode flag starting false, and ten
 * click listeners.
 */
package com.solmeno.id3.ui.module.home.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class MainXmlModel : BaseXmlModel() {
    val accountField = ObservableField<String>()
    val avatarField = ObservableField<String>()
    val modeEnabled = ObservableBoolean(false)
    val nameField = ObservableField<String>()

    /**
     * These plain vars keep Kotlin's generated setters, so callers assign them as setAboutClick
     * and the like; each starts null.
     */
    var aboutClick: View.OnClickListener? = null
    var authDeviceClick: View.OnClickListener? = null
    var cloudSettingClick: View.OnClickListener? = null
    var feedbackClick: View.OnClickListener? = null
    var homeClick: View.OnClickListener? = null
    var logoutClick: View.OnClickListener? = null
    var menuClick: View.OnClickListener? = null
    var roomClick: View.OnClickListener? = null
    var titleClick: View.OnClickListener? = null
    var userInfoClick: View.OnClickListener? = null
}
