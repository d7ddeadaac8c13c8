/*
 * Holds observable state for one hub entry plus one settings listener. The flags start false and
 * the fields start null.
 */
package com.solmeno.id3.ui.module.hub.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class HubItemXmlModel : BaseXmlModel() {
    val icon = ObservableField<Any?>()
    val showDivider = ObservableBoolean(false)
    val title = ObservableField<String>()
    val updateAvailable = ObservableBoolean(false)
    val defaultLocation = ObservableBoolean(false)

    /**
     * The setter is renamed to assignSettingClick so the explicit setSettingClick can exist beside
     * it on the JVM.
     */
    var settingClick: View.OnClickListener? = null
        @JvmName("assignSettingClick") set
    fun setSettingClick(listener: View.OnClickListener?) { settingClick = listener }
}
