/*
 * Holds observable state for a scene's settings page, with flags false, iconIndex 0 and fields
 * null at first, plus five plain click-listener vars.
 */
package com.solmeno.id3.ui.module.scene.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

class SceneSettingXmlModel : BaseXmlModel() {
    val secondViewsHidden = ObservableBoolean(false)
    val icon = ObservableField<Any?>()
    val iconChanged = ObservableBoolean(false)
    /**
     * iconIndex and isIconIndex are separate fields, so setting one does not update the other.
     */
    val iconIndex = ObservableInt(0)
    val isAdd = ObservableBoolean(false)
    val isEdit = ObservableBoolean(false)
    val isIconIndex = ObservableBoolean(false)
    val name = ObservableField<String>()

    var addDeviceClick: View.OnClickListener? = null
    var addTimerClick: View.OnClickListener? = null
    var deleteClick: View.OnClickListener? = null
    var iconClick: View.OnClickListener? = null
    var nameClick: View.OnClickListener? = null
}
