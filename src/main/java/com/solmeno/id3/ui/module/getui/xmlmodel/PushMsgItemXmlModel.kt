/*
 * Holds the title and description text of one push message row.
 */
package com.solmeno.id3.ui.module.getui.xmlmodel

import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class PushMsgItemXmlModel : BaseXmlModel() {
    val description = ObservableField<String>()
    val title = ObservableField<String>()
}
