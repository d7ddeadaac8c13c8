/*
 * Holds the observable state that one message list item binds to: check, visibility, selection,
 * text fields and a click listener; titleField, contentField and timeField hand back the same
 * ObservableField objects as title, message and time.
 */
package com.solmeno.id3.ui.module.message.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class MsgXmlModel : BaseXmlModel() {
    var checked = ObservableBoolean(false)
    var visible = ObservableBoolean(true)
    var title = ObservableField("")
    var message = ObservableField("")
    var time = ObservableField("")
    var date = ObservableField("")
    var selected = ObservableBoolean(false)
    var itemClick: View.OnClickListener? = null

    /** The message page's layout names for title, message and time. */
    val titleField get() = title
    val contentField get() = message
    val timeField get() = time
}
