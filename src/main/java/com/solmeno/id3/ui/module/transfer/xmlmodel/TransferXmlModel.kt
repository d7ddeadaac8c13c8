package com.solmeno.id3.ui.module.transfer.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * Holds screen state for the data-bound layout, so setting any of these fields updates the view
 * with no further call.
 */
class TransferXmlModel : BaseXmlModel() {
    /**
     * Starts at step 0. Tips, the main button, transfer and cancel start enabled; every other flag
     * starts off.
     */
    val currentStep = ObservableInt(0)
    val sceneName = ObservableField<String>()
    val locationName = ObservableField<String>()
    val timestamp = ObservableField<Long>()
    val configName = ObservableField<String>()
    val fileName = ObservableField<String>()

    val deviceName = ObservableField<String>()
    val icon = ObservableField<Drawable>()

    val scanEnabled = ObservableBoolean(false)
    val timerEnabled = ObservableBoolean(false)
    val sceneEnabled = ObservableBoolean(false)
    val title = ObservableField<String>()
    val tipVisible = ObservableBoolean(true)
    val buttonEnabled = ObservableBoolean(true)
    val loading = ObservableBoolean(false)
    val confirmEnabled = ObservableBoolean(false)
    val showHint = ObservableBoolean(false)

    val transferEnabled = ObservableBoolean(true)
    val cancelEnabled = ObservableBoolean(true)


    /**
     * Each listener stays null until the screen that owns this model assigns it.
     */
    var selectLocationClick: View.OnClickListener? = null
    var selectConfigrationClick: View.OnClickListener? = null
    var migratingClick: View.OnClickListener? = null
    var nextClick: View.OnClickListener? = null
    var creatCodeClick: View.OnClickListener? = null
    var scanCodeClick: View.OnClickListener? = null
    var yesClick: View.OnClickListener? = null
    var noClick: View.OnClickListener? = null
    var transTimerClick: View.OnClickListener? = null
    var transSceneClick: View.OnClickListener? = null
    var knowClick: View.OnClickListener? = null
    var confirmClick: View.OnClickListener? = null

}
