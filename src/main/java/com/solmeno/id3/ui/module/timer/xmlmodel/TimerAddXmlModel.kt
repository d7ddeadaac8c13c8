/*
 * Holds a single observable enabled flag, false at first, and the emptyClick listener.
 */
package com.solmeno.id3.ui.module.timer.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import com.solmeno.id3.ui.base.BaseXmlModel

class TimerAddXmlModel : BaseXmlModel() {
    val enabled = ObservableBoolean(false)

    var emptyClick: View.OnClickListener? = null
}
