/*
 * Holds the bindable state of one room or device card: texts, icons, many mode and visibility
 * flags, integer progress, level, angle and style values, and a large set of listeners. The
 * observable fields are created once and never replaced, so a layout bound to them follows every
 * set(). Listeners are nullable vars, each with an explicit setX function. Seek-bar listeners use
 * DeviceSeekBar.ProgressListener and the rest View.OnClickListener.
 */
package com.solmeno.id3.ui.module.home.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.view.DeviceSeekBar

class RoomItemXmlModel : BaseXmlModel() {
    val detailText = ObservableField<String>()
    val deviceCountText = ObservableField<String>()
    /**
     * Typed Any?, as is lightIcon, while the other icons take a Drawable; a screen may store any
     * image object here.
     */
    val icon = ObservableField<Any?>()
    /**
     * Every ObservableInt here starts at 0, so a bound view shows 0 until a screen sets it.
     */
    val level = ObservableInt(0)
    val levelText = ObservableField<String>()
    val name = ObservableField<String>()
    /**
     * The Drawable fields start null until a screen sets them.
     */
    val settingIcon = ObservableField<Drawable>()
    val statusText = ObservableField<String>()
    /**
     * Every ObservableBoolean here starts false, so each flag reads off until a screen sets it.
     */
    val isAddItem = ObservableBoolean(false)
    val isControlVisible = ObservableBoolean(false)
    /**
     * Like level, progress and secondProgress, the angle is a plain Int; the model clamps nothing,
     * so any range check belongs to the writer.
     */
    val angle = ObservableInt(0)
    val angleLeftIcon = ObservableField<Drawable>()
    val angleRightIcon = ObservableField<Drawable>()
    val angleStatusStyle = ObservableInt(0)
    val angleVisible = ObservableBoolean(false)
    val awningMode = ObservableBoolean(false)
    val batteryIcon = ObservableField<Drawable>()
    val centerStatusIcon = ObservableField<Drawable>()
    val dc117Mode = ObservableBoolean(false)
    val deviceCategory = ObservableInt(0)
    val dimmerEnabled = ObservableBoolean(false)
    val highPosition = ObservableBoolean(false)
    val hubMode = ObservableBoolean(false)
    val iconCategory = ObservableInt(0)
    val isReadOnly = ObservableBoolean(false)
    val isUnassigned = ObservableBoolean(false)
    val leftStatusIcon = ObservableField<Drawable>()
    val lightEnabled = ObservableBoolean(false)
    val lightFull = ObservableBoolean(false)
    val lightIcon = ObservableField<Any?>()
    val lightVisible = ObservableBoolean(false)
    val motorMode = ObservableBoolean(false)
    val mqttSupported = ObservableBoolean(false)
    val pointVisible = ObservableBoolean(false)
    val positionVisible = ObservableBoolean(false)
    val progress = ObservableInt(0)
    val remoteMode = ObservableBoolean(false)
    val rightStatusIcon = ObservableField<Drawable>()
    val secondProgress = ObservableInt(0)
    val signalIcon = ObservableField<Drawable>()
    val statusStyle = ObservableInt(0)
    val switchButtonsVisible = ObservableBoolean(false)
    val switchOffBackground = ObservableField<Drawable>()
    /**
     * switchOn and the two switch backgrounds are separate fields; setting switchOn does not
     * change which drawable is stored.
     */
    val switchOn = ObservableBoolean(false)
    val switchOnBackground = ObservableField<Drawable>()
    val switchVisible = ObservableBoolean(false)
    val tdbuMode = ObservableBoolean(false)
    val timerIcon = ObservableField<Drawable>()

    /**
     * Every listener below follows one pattern: a nullable var starting null, its setter renamed
     * to assignX on the JVM, and a setX function that only assigns. Adding a setX function without
     * that rename would clash with the generated setter's signature.
     */
    var favoriteClick: View.OnClickListener? = null
        @JvmName("assignFavoriteClick") set
    fun setFavoriteClick(listener: View.OnClickListener?) { favoriteClick = listener }
    var foldClick: View.OnClickListener? = null
        @JvmName("assignFoldClick") set
    fun setFoldClick(listener: View.OnClickListener?) { foldClick = listener }
    var itemClick: View.OnClickListener? = null
        @JvmName("assignItemClick") set
    fun setItemClick(listener: View.OnClickListener?) { itemClick = listener }
    /**
     * onSeekBarChange and the angle, light and TDBU variants take DeviceSeekBar.ProgressListener;
     * all other listeners here are View.OnClickListener.
     */
    var onSeekBarChange: DeviceSeekBar.ProgressListener? = null
        @JvmName("assignOnSeekBarChange") set
    fun setOnSeekBarChange(listener: DeviceSeekBar.ProgressListener?) { onSeekBarChange = listener }
    var settingClick: View.OnClickListener? = null
        @JvmName("assignSettingClick") set
    fun setSettingClick(listener: View.OnClickListener?) { settingClick = listener }
    /**
     * foldClick and unFoldClick are separate listeners; setting one leaves the other null.
     */
    var unFoldClick: View.OnClickListener? = null
        @JvmName("assignUnFoldClick") set
    fun setUnFoldClick(listener: View.OnClickListener?) { unFoldClick = listener }
    var circleClick: View.OnClickListener? = null
        @JvmName("assignCircleClick") set
    fun setCircleClick(listener: View.OnClickListener?) { circleClick = listener }
    var closeClick: View.OnClickListener? = null
        @JvmName("assignCloseClick") set
    fun setCloseClick(listener: View.OnClickListener?) { closeClick = listener }
    /**
     * downPointClick and upPointClick are independent; each must be set on its own.
     */
    var downPointClick: View.OnClickListener? = null
        @JvmName("assignDownPointClick") set
    fun setDownPointClick(listener: View.OnClickListener?) { downPointClick = listener }
    /**
     * The left, right and center status listeners, plain and angle, are separate slots, each null
     * until its setX runs.
     */
    var onAngleLeftStatusClick: View.OnClickListener? = null
        @JvmName("assignOnAngleLeftStatusClick") set
    fun setOnAngleLeftStatusClick(listener: View.OnClickListener?) { onAngleLeftStatusClick = listener }
    var onAngleRightStatusClick: View.OnClickListener? = null
        @JvmName("assignOnAngleRightStatusClick") set
    fun setOnAngleRightStatusClick(listener: View.OnClickListener?) { onAngleRightStatusClick = listener }
    var onAngleSeekBarChange: DeviceSeekBar.ProgressListener? = null
        @JvmName("assignOnAngleSeekBarChange") set
    fun setOnAngleSeekBarChange(listener: DeviceSeekBar.ProgressListener?) { onAngleSeekBarChange = listener }
    var onCenterStatusClick: View.OnClickListener? = null
        @JvmName("assignOnCenterStatusClick") set
    fun setOnCenterStatusClick(listener: View.OnClickListener?) { onCenterStatusClick = listener }
    var onLeftStatusClick: View.OnClickListener? = null
        @JvmName("assignOnLeftStatusClick") set
    fun setOnLeftStatusClick(listener: View.OnClickListener?) { onLeftStatusClick = listener }
    var onLightSeekBarChange: DeviceSeekBar.ProgressListener? = null
        @JvmName("assignOnLightSeekBarChange") set
    fun setOnLightSeekBarChange(listener: DeviceSeekBar.ProgressListener?) { onLightSeekBarChange = listener }
    var onRightStatusClick: View.OnClickListener? = null
        @JvmName("assignOnRightStatusClick") set
    fun setOnRightStatusClick(listener: View.OnClickListener?) { onRightStatusClick = listener }
    var onTDBUSeekBarChange: DeviceSeekBar.ProgressListener? = null
        @JvmName("assignOnTDBUSeekBarChange") set
    fun setOnTDBUSeekBarChange(listener: DeviceSeekBar.ProgressListener?) { onTDBUSeekBarChange = listener }
    var openClick: View.OnClickListener? = null
        @JvmName("assignOpenClick") set
    fun setOpenClick(listener: View.OnClickListener?) { openClick = listener }
    var pauseClick: View.OnClickListener? = null
        @JvmName("assignPauseClick") set
    fun setPauseClick(listener: View.OnClickListener?) { pauseClick = listener }
    var switchClick: View.OnClickListener? = null
        @JvmName("assignSwitchClick") set
    fun setSwitchClick(listener: View.OnClickListener?) { switchClick = listener }
    /**
     * switchClick, switchOffClick and switchOnClick are separate listeners; assigning one leaves
     * the others as they were.
     */
    var switchOffClick: View.OnClickListener? = null
        @JvmName("assignSwitchOffClick") set
    fun setSwitchOffClick(listener: View.OnClickListener?) { switchOffClick = listener }
    var switchOnClick: View.OnClickListener? = null
        @JvmName("assignSwitchOnClick") set
    fun setSwitchOnClick(listener: View.OnClickListener?) { switchOnClick = listener }
    var upPointClick: View.OnClickListener? = null
        @JvmName("assignUpPointClick") set
    fun setUpPointClick(listener: View.OnClickListener?) { upPointClick = listener }
}
