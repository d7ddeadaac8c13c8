/*
 * Holds one room-setting row with an observable divider flag, an icon and a title both typed Any?,
 * and a plain delete listener.
 */
package com.solmeno.id3.ui.module.room.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class RoomSettingItemXmlModel : BaseXmlModel() {
    val divider = ObservableBoolean(false)
    val icon = ObservableField<Any?>() // FIXME 
    val title = ObservableField<Any?>() // FIXME 

    var deleteClick: View.OnClickListener? = null
}
