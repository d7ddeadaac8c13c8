/*
 * Holds the observable values and click listeners that a data-binding layout reads. It is made of
 * int, string, long, drawable and boolean fields with fixed starting values, plus twelve nullable
 * View.OnClickListener slots. It has no logic of its own. The owner updates the observables and
 * the bound views follow them. Each listener stays null, so its click reaches nothing, until a
 * setter assigns it.
 */
package com.solmeno.id3.ui.module.transfer.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.solmeno.id3.ui.base.BaseXmlModel

class TransferXmlModel : BaseXmlModel() {
    /**
     * The step index starts at 0. The ObservableField members below start empty, so get() returns
     * null until a value is set.
     */
    val currentStep = ObservableInt(0)
    val sceneName = ObservableField<String>()
    val locationName = ObservableField<String>()
    val timestamp = ObservableField<Long>()
    val configName = ObservableField<String>()
    val fileName = ObservableField<String>()

    val deviceName = ObservableField<String>()
    val icon = ObservableField<Drawable>()

    /**
     * These flags start false, except tipVisible and buttonEnabled, which start true.
     */
    val scanEnabled = ObservableBoolean(false)
    val timerEnabled = ObservableBoolean(false)
    val sceneEnabled = ObservableBoolean(false)
    val title = ObservableField<String>()
    val tipVisible = ObservableBoolean(true)
    val buttonEnabled = ObservableBoolean(true)
    val loading = ObservableBoolean(false)
    val confirmEnabled = ObservableBoolean(false)
    val showHint = ObservableBoolean(false)

    /**
     * transferEnabled and cancelEnabled start true; the other flags in this group start false.
     */
    val transferEnabled = ObservableBoolean(true)
    val cancelEnabled = ObservableBoolean(true)
    val confirmChecked = ObservableBoolean(false)
    val migrating = ObservableBoolean(false)
    val transferSuccess = ObservableBoolean(false)
    val transferFailed = ObservableBoolean(false)


    var selectLocationClick: View.OnClickListener? = null
        @JvmName("assignSelectLocationClick") set
    fun setSelectLocationClick(listener: View.OnClickListener?) { selectLocationClick = listener }
    var selectConfigrationClick: View.OnClickListener? = null
        @JvmName("assignSelectConfigrationClick") set
    fun setSelectConfigrationClick(listener: View.OnClickListener?) { selectConfigrationClick = listener }
    var migratingClick: View.OnClickListener? = null
        @JvmName("assignMigratingClick") set
    fun setMigratingClick(listener: View.OnClickListener?) { migratingClick = listener }
    var nextClick: View.OnClickListener? = null
        @JvmName("assignNextClick") set
    fun setNextClick(listener: View.OnClickListener?) { nextClick = listener }
    var creatCodeClick: View.OnClickListener? = null
        @JvmName("assignCreatCodeClick") set
    fun setCreatCodeClick(listener: View.OnClickListener?) { creatCodeClick = listener }
    var scanCodeClick: View.OnClickListener? = null
        @JvmName("assignScanCodeClick") set
    fun setScanCodeClick(listener: View.OnClickListener?) { scanCodeClick = listener }
    var yesClick: View.OnClickListener? = null
        @JvmName("assignYesClick") set
    fun setYesClick(listener: View.OnClickListener?) { yesClick = listener }
    var noClick: View.OnClickListener? = null
        @JvmName("assignNoClick") set
    fun setNoClick(listener: View.OnClickListener?) { noClick = listener }
    var transTimerClick: View.OnClickListener? = null
        @JvmName("assignTransTimerClick") set
    fun setTransTimerClick(listener: View.OnClickListener?) { transTimerClick = listener }
    var transSceneClick: View.OnClickListener? = null
        @JvmName("assignTransSceneClick") set
    fun setTransSceneClick(listener: View.OnClickListener?) { transSceneClick = listener }
    var knowClick: View.OnClickListener? = null
        @JvmName("assignKnowClick") set
    fun setKnowClick(listener: View.OnClickListener?) { knowClick = listener }
    var confirmClick: View.OnClickListener? = null
        @JvmName("assignConfirmClick") set
    fun setConfirmClick(listener: View.OnClickListener?) { confirmClick = listener }

}
