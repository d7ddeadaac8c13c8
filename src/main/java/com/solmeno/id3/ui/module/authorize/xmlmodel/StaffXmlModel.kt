/*
 * Observable state that a data-binding layout can read and write: eight text fields starting
 * empty, an untyped selected item starting null, and five flags of which only visible starts true.
 * The click listeners stay null until assigned, and values changed through set() notify the bound
 * views.
 */
package com.solmeno.id3.ui.module.authorize.xmlmodel

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.solmeno.id3.ui.base.BaseXmlModel

class StaffXmlModel: BaseXmlModel() {

    var title = ObservableField("")
    var subtitle = ObservableField("")
    var firstName = ObservableField("")
    var lastName = ObservableField("")
    var phone = ObservableField("")
    var email = ObservableField("")
    var note = ObservableField("")
    var remark = ObservableField("")
    var selectedItem = ObservableField<Any?>()

    var visible = ObservableBoolean(true)
    var checked = ObservableBoolean(false)
    var loading = ObservableBoolean(false)
    var editable = ObservableBoolean(false)
    var enabled = ObservableBoolean(false)

    var settingClick: View.OnClickListener? = null
    var deleteClick: View.OnClickListener? = null
    var closeClick: View.OnClickListener? = null
    var emailClick: View.OnClickListener? = null

    var staffEmailClick: View.OnClickListener? = null
    /**
     * orderClick is the only long-click listener, so its callback must return whether the long
     * press was consumed.
     */
    var orderClick: View.OnLongClickListener? = null
    var expandClick: View.OnClickListener? = null
}
