/*
 * Holds observable state for a home's settings page, including a coordinate pair and four click
 * listeners. Every flag starts false and every text field starts null.
 */
package com.solmeno.id3.ui.module.location.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class LocationSettingXmlModel : BaseXmlModel() {
    val addressText = ObservableField<String>()
    val canAddDevice = ObservableBoolean(false)
    val homeName = ObservableField<String>()
    val isNewHome = ObservableBoolean(false)
    val isShared = ObservableBoolean(false)
    /**
     * ObservableDouble() with no argument starts at 0.0, so latitude and longitude both read 0.0
     * until the screen sets them.
     */
    val latitude = ObservableDouble()
    val longitude = ObservableDouble()
    val showAddress = ObservableBoolean(false)
    val showDelete = ObservableBoolean(false)
    val showHubs = ObservableBoolean(false)

    /**
     * Each listener's generated setter is renamed to assignX so an explicit setX with the same JVM
     * signature can be declared. Kotlin assignment and setX store into the same backing field.
     */
    var addAccountClick: View.OnClickListener? = null
        @JvmName("assignAddAccountClick") set
    fun setAddAccountClick(listener: View.OnClickListener?) { addAccountClick = listener }
    var deleteClick: View.OnClickListener? = null
        @JvmName("assignDeleteClick") set
    fun setDeleteClick(listener: View.OnClickListener?) { deleteClick = listener }
    var locationClick: View.OnClickListener? = null
        @JvmName("assignLocationClick") set
    fun setLocationClick(listener: View.OnClickListener?) { locationClick = listener }
    var nameClick: View.OnClickListener? = null
        @JvmName("assignNameClick") set
    fun setNameClick(listener: View.OnClickListener?) { nameClick = listener }
}
