/*
 * Holds the texts, flags and click listeners of a device control screen. The alias getters return
 * the very same observable or listener as the field they read, so a screen writing topText and a
 * layout reading titleField share one value.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class DeviceControlXmlModel : BaseXmlModel() {
    val enabled = ObservableBoolean(false)
    val bottomText = ObservableField<String>()
    val timerModeFlag = ObservableBoolean(false)
    val topText = ObservableField<String>()
    val titleField get() = topText
    val subtitleField get() = bottomText

    /**
     * The layout's open, pause and close buttons and its action button.
     */
    val firstButtonClick get() = downClick
    val secondButtonClick get() = pasueClick
    val thirdButtonClick get() = upClick
    val click get() = nextClick
    var downClick: View.OnClickListener? = null
        /**
         * Renaming the generated setter for the JVM frees setDownClick for the function below; the
         * other three listeners follow the same pattern.
         */
        @JvmName("assignDownClick") set
    fun setDownClick(listener: View.OnClickListener?) { downClick = listener }
    var nextClick: View.OnClickListener? = null
        @JvmName("assignNextClick") set
    fun setNextClick(listener: View.OnClickListener?) { nextClick = listener }
    var pasueClick: View.OnClickListener? = null
        @JvmName("assignPasueClick") set
    fun setPasueClick(listener: View.OnClickListener?) { pasueClick = listener }
    var upClick: View.OnClickListener? = null
        @JvmName("assignUpClick") set
    fun setUpClick(listener: View.OnClickListener?) { upClick = listener }
}
