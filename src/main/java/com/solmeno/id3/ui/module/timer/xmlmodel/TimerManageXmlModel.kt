/*
 * Has the same shape as TimerAddXmlModel plus an observable title, which is null until set.
 */
package com.solmeno.id3.ui.module.timer.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class TimerManageXmlModel : BaseXmlModel() {
    val enabled = ObservableBoolean(false)
    val title = ObservableField<String>()

    var emptyClick: View.OnClickListener? = null
}
