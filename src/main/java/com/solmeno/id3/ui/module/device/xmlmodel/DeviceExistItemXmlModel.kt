/*
 * Holds the bindable state of one device row: texts, drawables, many on/off flags, integer levels
 * and ranges, and click and seek-bar listeners. The observable fields are vals created once, so
 * views bound to them follow each set(). The listeners are plain vars that start null. A few
 * properties are aliases that return another field's instance rather than a value of their own.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.view.DeviceSeekBar

class DeviceExistItemXmlModel : BaseXmlModel() {
    val arrowState = ObservableBoolean(false)
    val centerDrawable = ObservableField<Drawable>()
    val checkState = ObservableBoolean(false)
    val enabledB = ObservableBoolean(false)
    val enabledState = ObservableBoolean(false)
    val groupName = ObservableField<String>()
    val highlight = ObservableBoolean(false)
    val imageFlag = ObservableBoolean(false)
    /**
     * Typed Any?, so it accepts any kind of object a screen stores, including null.
     */
    val imageUri = ObservableField<Any?>()
    val leftDrawable = ObservableField<Drawable>()
    val leftDrawableB = ObservableField<Drawable>()
    val leftEnabled = ObservableBoolean(false)
    /**
     * Every ObservableInt here starts at 0, so a bound view shows 0 until a screen sets it.
     */
    val levelValue = ObservableInt(0)
    val maxValue = ObservableInt(0)
    val minValue = ObservableInt(0)
    val progressA = ObservableInt(0)
    val rightDrawable = ObservableField<Drawable>()
    val rightDrawableB = ObservableField<Drawable>()
    val secondCheck = ObservableBoolean(false)
    val secondFlag = ObservableBoolean(false)
    val selected = ObservableBoolean(false)
    val stateB = ObservableBoolean(false)
    val stateC = ObservableBoolean(false)
    val stateD = ObservableBoolean(false)
    val stateE = ObservableBoolean(false)
    val stateG = ObservableBoolean(false)
    val statusB = ObservableInt(0)
    val statusFlag = ObservableInt(0)
    val statusMode = ObservableInt(0)
    val switchState = ObservableBoolean(false)
    val textValue = ObservableField<String>()
    val title = ObservableField<String>()
    val touchEnabled = ObservableBoolean(false)
    val visible = ObservableBoolean(false)
    // the timer's device picker (TimerAddActivity) sets the row's radio, icon and name under these names
    val checked get() = highlight
    val deviceLogo get() = imageUri
    val deviceName get() = textValue
    val dragging = ObservableBoolean(false)
    val groupExpanded = ObservableBoolean(false)
    val position = ObservableInt(0)
    val secondary = ObservableInt(0)
    val showArrow = ObservableBoolean(false)
    val showDivider = ObservableBoolean(false)
    val statusText = ObservableField<String>()

    /**
     * These plain vars keep Kotlin's generated setters, such as setClickB, and start null.
     */
    var clickB: View.OnClickListener? = null
    var clickC: View.OnClickListener? = null
    var clickD: View.OnClickListener? = null
    var clickE: View.OnClickListener? = null
    var clickF: View.OnClickListener? = null
    var clickG: View.OnClickListener? = null
    var clickH: View.OnClickListener? = null
    var leftClick: View.OnClickListener? = null
    var progressListenerA: DeviceSeekBar.ProgressListener? = null
    var progressListenerB: DeviceSeekBar.ProgressListener? = null
    var progressListenerC: DeviceSeekBar.ProgressListener? = null
    var progressListenerD: DeviceSeekBar.ProgressListener? = null
    var rightClick: View.OnClickListener? = null
    /**
     * Despite their names, these four hold click listeners, not DeviceSeekBar.ProgressListener.
     */
    var seekListenerA: View.OnClickListener? = null
    var seekListenerB: View.OnClickListener? = null
    var seekListenerC: View.OnClickListener? = null
    var seekListenerD: View.OnClickListener? = null
    /**
     * Has no storage of its own: reading or writing it reads or replaces clickD, so the two names
     * always hold one listener.
     */
    var childItemClick: View.OnClickListener?
        get() = clickD
        @JvmName("assignChildItemClick") set(value) { clickD = value }
    fun setChildItemClick(listener: View.OnClickListener?) { childItemClick = listener }

    val angle = ObservableInt(0)
}
