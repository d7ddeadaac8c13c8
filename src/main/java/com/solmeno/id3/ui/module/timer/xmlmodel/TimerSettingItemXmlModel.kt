/*
 * Holds one checkable row: an observable checked flag, false at first, and a title that is null
 * until set.
 */
package com.solmeno.id3.ui.module.timer.xmlmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class TimerSettingItemXmlModel : BaseXmlModel() {
    val checked = ObservableBoolean(false)
    val title = ObservableField<String>()
}
