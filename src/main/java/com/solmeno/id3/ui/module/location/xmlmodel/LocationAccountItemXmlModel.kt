/*
 * Holds one account entry's observable name and logo, with a delete listener. Its JVM setter is
 * renamed so setDeleteClick can be declared explicitly.
 */
package com.solmeno.id3.ui.module.location.xmlmodel

import android.view.View
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class LocationAccountItemXmlModel : BaseXmlModel() {
    val loginName = ObservableField<String>()
    val logo = ObservableField<Any?>()

    var deleteClick: View.OnClickListener? = null
        @JvmName("assignDeleteClick") set
    fun setDeleteClick(listener: View.OnClickListener?) { deleteClick = listener }
}
