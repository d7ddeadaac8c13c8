/*
 * Holds one room choice row: an observable check icon, logo and name, all null until set, a
 * divider flag starting false, and a plain item listener.
 */
package com.solmeno.id3.ui.module.room.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class RoomChooseItemXmlModel : BaseXmlModel() {
    val checkIcon = ObservableField<Drawable>()
    val divider = ObservableBoolean(false)
    val logo = ObservableField<Any?>()
    val name = ObservableField<String>()

    var itemClick: View.OnClickListener? = null
}
