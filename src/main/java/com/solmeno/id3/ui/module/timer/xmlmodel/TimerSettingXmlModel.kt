/*
 * Holds the observable state and listeners for a timer's settings page; the screen writes the
 * fields with set() and the bound views follow. Numeric fields are ObservableInt starting at 0,
 * and flags start false. Drawables, text and the three picker lists start null. Most listeners use
 * the renamed-setter pattern, and two are plain vars.
 */
package com.solmeno.id3.ui.module.timer.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.view.TimerSeekBar
import com.solmeno.id3.ui.view.DeviceSeekBar

class TimerSettingXmlModel : BaseXmlModel() {
    val deviceName = ObservableField<String>()
    val deviceVisible = ObservableBoolean(false)
    val lightLevelText = ObservableField<String>()
    val offsetText = ObservableField<String>()
    val position = ObservableInt(0)
    val statusText = ObservableField<String>()
    /**
     * switchChecked, switchOn and lightOn are three independent flags, and nothing here keeps them
     * in step.
     */
    val switchChecked = ObservableBoolean(false)
    /**
     * hour, minute and amPm are Ints, while hourList, minuteList and amPmList hold strings.
     * Nothing in this model links a value to its list, so the screen sets both.
     */
    val amPm = ObservableInt(0)
    val angle = ObservableInt(0)
    val angleLeftIcon = ObservableField<Drawable>()
    val angleRightIcon = ObservableField<Drawable>()
    /**
     * angleVisibility is an Int independent of hasAngle, so the two can disagree unless the screen
     * sets both.
     */
    val angleVisibility = ObservableInt(0)
    val awningMode = ObservableBoolean(false)
    /**
     * red, green and blue are stored apart from lightColorHex, and setting one never recomputes
     * the others.
     */
    val blue = ObservableInt(0)
    val centerIcon = ObservableField<Drawable>()
    val clockMode = ObservableBoolean(false)
    val closeIcon = ObservableField<Drawable>()
    val configured = ObservableBoolean(false)
    val deviceCategory = ObservableInt(0)
    val dimmerFeature = ObservableBoolean(false)
    val dimmerVisible = ObservableBoolean(false)
    val dualCurtain = ObservableBoolean(false)
    val favorite = ObservableBoolean(false)
    val green = ObservableInt(0)
    val hasAngle = ObservableBoolean(false)
    val hour = ObservableInt(0)
    val hubMode = ObservableBoolean(false)
    val iconCategory = ObservableInt(0)
    /**
     * layoutMode, deviceCategory and iconCategory accept any Int and start at 0.
     */
    val layoutMode = ObservableInt(0)
    val lightColorHex = ObservableField<String>()
    val lightEnabled = ObservableBoolean(false)
    val lightOn = ObservableBoolean(false)
    val minute = ObservableInt(0)
    val openIcon = ObservableField<Drawable>()
    val red = ObservableInt(0)
    val remoteDevice = ObservableBoolean(false)
    val secondPosition = ObservableInt(0)
    val sensorMode = ObservableBoolean(false)
    val sunriseMode = ObservableBoolean(false)
    val switchOn = ObservableBoolean(false)
    val switchOnOffVisible = ObservableBoolean(false)
    val timeOffset = ObservableInt(0)
    val windowActive = ObservableBoolean(false)
    val wirelessMode = ObservableBoolean(false)
    val offsetHidden = ObservableBoolean(false)
    val sunsetMode = ObservableBoolean(false)
    /**
     * Mutating one of these lists in place raises no notification. set() also skips notifying when
     * handed the same list object, since ObservableField compares references, so pass a new list
     * to refresh the views.
     */
    val amPmList = ObservableField<MutableList<String>>()
    val hourList = ObservableField<MutableList<String>>()
    val minuteList = ObservableField<MutableList<String>>()

    /**
     * Each setter below is renamed to assignX on the JVM so the matching explicit setX can share
     * its signature. Both paths store into the same backing field.
     */
    var deleteClick: View.OnClickListener? = null
        @JvmName("assignDeleteClick") set
    fun setDeleteClick(listener: View.OnClickListener?) { deleteClick = listener }
    var favoriteClick: View.OnClickListener? = null
        @JvmName("assignFavoriteClick") set
    fun setFavoriteClick(listener: View.OnClickListener?) { favoriteClick = listener }
    var onAngleSeekBarChange: DeviceSeekBar.ProgressListener? = null
        @JvmName("assignOnAngleSeekBarChange") set
    fun setOnAngleSeekBarChange(listener: DeviceSeekBar.ProgressListener?) { onAngleSeekBarChange = listener }
    var onLightSeekBarChange: DeviceSeekBar.ProgressListener? = null
        @JvmName("assignOnLightSeekBarChange") set
    fun setOnLightSeekBarChange(listener: DeviceSeekBar.ProgressListener?) { onLightSeekBarChange = listener }
    var onSeekBarChange: DeviceSeekBar.ProgressListener? = null
        @JvmName("assignOnSeekBarChange") set
    fun setOnSeekBarChange(listener: DeviceSeekBar.ProgressListener?) { onSeekBarChange = listener }
    var onTDBUSeekBarChange: DeviceSeekBar.ProgressListener? = null
        @JvmName("assignOnTDBUSeekBarChange") set
    fun setOnTDBUSeekBarChange(listener: DeviceSeekBar.ProgressListener?) { onTDBUSeekBarChange = listener }
    var switchClick: View.OnClickListener? = null
        @JvmName("assignSwitchClick") set
    fun setSwitchClick(listener: View.OnClickListener?) { switchClick = listener }
    var switchOffClick: View.OnClickListener? = null
        @JvmName("assignSwitchOffClick") set
    fun setSwitchOffClick(listener: View.OnClickListener?) { switchOffClick = listener }
    var switchOnClick: View.OnClickListener? = null
        @JvmName("assignSwitchOnClick") set
    fun setSwitchOnClick(listener: View.OnClickListener?) { switchOnClick = listener }
    var onAngleLeftStatusClick: View.OnClickListener? = null
        @JvmName("assignOnAngleLeftStatusClick") set
    fun setOnAngleLeftStatusClick(listener: View.OnClickListener?) { onAngleLeftStatusClick = listener }
    var onAngleRightStatusClick: View.OnClickListener? = null
        @JvmName("assignOnAngleRightStatusClick") set
    fun setOnAngleRightStatusClick(listener: View.OnClickListener?) { onAngleRightStatusClick = listener }
    var onCenterStatusClick: View.OnClickListener? = null
        @JvmName("assignOnCenterStatusClick") set
    fun setOnCenterStatusClick(listener: View.OnClickListener?) { onCenterStatusClick = listener }
    var onLeftStatusClick: View.OnClickListener? = null
        @JvmName("assignOnLeftStatusClick") set
    fun setOnLeftStatusClick(listener: View.OnClickListener?) { onLeftStatusClick = listener }
    /**
     * This is the only TimerSeekBar listener here; every other seek callback is a
     * DeviceSeekBar.ProgressListener.
     */
    var onOffsetSeekBarChange: TimerSeekBar.ProgressListener? = null
        @JvmName("assignOnOffsetSeekBarChange") set
    fun setOnOffsetSeekBarChange(listener: TimerSeekBar.ProgressListener?) { onOffsetSeekBarChange = listener }
    var onRightStatusClick: View.OnClickListener? = null
        @JvmName("assignOnRightStatusClick") set
    fun setOnRightStatusClick(listener: View.OnClickListener?) { onRightStatusClick = listener }
    var openClick: View.OnClickListener? = null
        @JvmName("assignOpenClick") set
    fun setOpenClick(listener: View.OnClickListener?) { openClick = listener }
    var closeClick: View.OnClickListener? = null
        @JvmName("assignCloseClick") set
    fun setCloseClick(listener: View.OnClickListener?) { closeClick = listener }
    var pauseClick: View.OnClickListener? = null
        @JvmName("assignPauseClick") set
    fun setPauseClick(listener: View.OnClickListener?) { pauseClick = listener }
    /**
     * These are plain vars without the renamed setter, so Kotlin generates
     * setAngleLeftClickListener-style setters. They are separate from onAngleLeftStatusClick and
     * onAngleRightStatusClick and share no value with them.
     */
    var angleLeftClickListener: View.OnClickListener? = null
    var angleRightClickListener: View.OnClickListener? = null
}
