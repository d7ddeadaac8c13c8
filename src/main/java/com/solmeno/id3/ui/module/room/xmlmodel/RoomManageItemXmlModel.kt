/*
 * Holds one room row: an observable edit flag, logo, name and divider flag, plus a settings click
 * and a long-click listener held in orderClick.
 */
package com.solmeno.id3.ui.module.room.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class RoomManageItemXmlModel : BaseXmlModel() {
    val editMode = ObservableBoolean(false)
    val logo = ObservableField<Any?>()
    val roomName = ObservableField<String>()
    val showDivider = ObservableBoolean(false)

    var orderClick: View.OnLongClickListener? = null
    var settingClick: View.OnClickListener? = null
}
