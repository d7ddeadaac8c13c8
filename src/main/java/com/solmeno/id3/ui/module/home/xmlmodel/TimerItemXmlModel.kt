/*
 * Holds one timer entry's observable state and click listeners for a data-bound layout. Every flag
 * starts false and every field starts null until the screen sets it.
 */
package com.solmeno.id3.ui.module.home.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class TimerItemXmlModel : BaseXmlModel() {
    val addView = ObservableBoolean(false)
    val backVisible = ObservableBoolean(false)
    val description = ObservableField<String>()
    val frontVisible = ObservableBoolean(false)
    val guest = ObservableBoolean(false)
    val logo = ObservableField<Any?>()
    val repeatText = ObservableField<String>()
    val switchOn = ObservableBoolean(false)
    val timeText = ObservableField<String>()

    /**
     * These are plain vars with Kotlin's generated setCloseClick-style setters. Changing one
     * raises no change notification, unlike the Observable fields above.
     */
    var closeClick: View.OnClickListener? = null
    var itemClick: View.OnClickListener? = null
    var settingClick: View.OnClickListener? = null
    var switchClick: View.OnClickListener? = null
}
