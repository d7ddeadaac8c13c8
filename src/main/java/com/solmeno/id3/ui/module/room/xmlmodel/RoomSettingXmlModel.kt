/*
 * Holds the bindable state and click handlers for one room settings row: observable title, logo,
 * count and flags that a layout reads. The listeners stay null until a screen assigns them.
 */
package com.solmeno.id3.ui.module.room.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

class RoomSettingXmlModel : BaseXmlModel() {
	var nameClick: View.OnClickListener? = null
	var iconClick: View.OnClickListener? = null
	var addDeviceClick: View.OnClickListener? = null
	var deleteClick: View.OnClickListener? = null
	var addAccountClick: View.OnClickListener? = null
	val visible=ObservableBoolean(true)
	val title=ObservableField<String>("")
	val logo=ObservableField<Any>()
	val editing = ObservableBoolean(false)
	val checked=ObservableBoolean(false)
	val count=ObservableInt(0)
	val loading=ObservableBoolean(false)
}
