/*
 * Holds one selectable scene row: an observable checked flag, logo and name, plus a listener whose
 * generated setter is renamed so setChildItemClick can be declared explicitly.
 */
package com.solmeno.id3.ui.module.timer.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class TimerAddItemXmlModel : BaseXmlModel() {
    val checked = ObservableBoolean(false)
    val sceneLogo = ObservableField<Any?>()
    val sceneName = ObservableField<String>()

    var childItemClick: View.OnClickListener? = null
        @JvmName("assignChildItemClick") set
    fun setChildItemClick(listener: View.OnClickListener?) { childItemClick = listener }
}
