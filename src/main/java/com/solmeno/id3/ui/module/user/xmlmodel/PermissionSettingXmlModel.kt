/*
 * Observable title, description and switch state for a bound layout, with the switch starting
 * unchecked and hidden.
 */
package com.solmeno.id3.ui.module.user.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class PermissionSettingXmlModel : BaseXmlModel() {
    val description = ObservableField<String>()
    val switchChecked = ObservableBoolean(false)
    val switchVisible = ObservableBoolean(false)
    val title = ObservableField<String>()

    var switchClick: View.OnClickListener? = null
        /**
         * Giving the property setter another JVM name frees setSwitchClick for the explicit
         * function below, which would otherwise clash with it.
         */
        @JvmName("assignSwitchClick") set
    fun setSwitchClick(listener: View.OnClickListener?) { switchClick = listener }
}
