/*
 * The screen writes the observable fields and listener vars, and the bindings read them, often
 * through get()-only aliases. An alias hands back the same Observable object, so set() on either
 * name notifies every view bound to either one.
 */
package com.solmeno.id3.ui.module.scene.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.view.DeviceSeekBar

/**
 * One row of item_scene_device or item_scene_device_four. The screens set the fields; the other
 * names that the binding classes and seek listeners read are views of those same fields.
 */
class SceneSettingItemXmlModel : BaseXmlModel() {
    /**
     * Like every ObservableBoolean here, active starts false. ObservableInt fields start at 0 and
     * ObservableField ones start at null.
     */
    val active = ObservableBoolean(false)
    /**
     * The bottom* aliases read the angle fields. For example, bottomProgress is extraStatus and
     * bottomSeekMode is angle, so bottomSeekMode.set(30) and angle.set(30) are the same call.
     */
    val bottomLeftStatusDrawable get() = angleLeftDrawable
    val bottomOnly get() = isRotation
    val bottomProgress get() = extraStatus
    val bottomRightStatusDrawable get() = angleRightDrawable
    /**
     * bottomSeekBarHidden is a field of its own, not the inverse of bottomSeekBarVisible, so
     * setting hasAngle leaves it unchanged.
     */
    val bottomSeekBarHidden = ObservableBoolean(false)
    val bottomSeekBarVisible get() = hasAngle
    val bottomSeekMode get() = angle
    val bottomStatusMode get() = angleStatusType
    val checkBoxLayoutVisible get() = isSwitchButton
    /**
     * dividerVisible is also read as showDivider.
     */
    val dividerVisible = ObservableBoolean(false)
    val icon = ObservableField<Any?>()
    /**
     * image and imageUri both return icon, so all three names share one value.
     */
    val image get() = icon
    val imageUri get() = icon
    val leftCheckBoxChecked get() = isSwitchOn
    val name = ObservableField<String>()
    val radioChecked get() = isFavorite
    val radioVisible get() = showFavorite
    val repeatText = ObservableField<Any?>() // FIXME 
    val selected get() = isSetting
    val shared = ObservableBoolean(false)
    /**
     * subtitle, subtitleText, content and statusText all return desc, and title and titleText
     * return name.
     */
    val subtitle get() = desc
    val subtitleText get() = desc
    val switchChecked get() = isChecked
    val switchVisible get() = isSwitch
    val timeText = ObservableField<Any?>() // FIXME 
    val title get() = name
    val titleText get() = name
    /**
     * The top* aliases read the main fields: topProgress is mainStatus, topSeekMode is progress
     * and topSecondaryProgress is progress2. As a result, position and lightLevel share values
     * with them.
     */
    val topAltMode get() = isTdbu
    val topCenterStatusDrawable get() = centerStatusDrawable
    val topEnabled get() = hasPosition
    val topLeftStatusDrawable get() = leftStatusDrawable
    val topProgress get() = mainStatus
    val topRightStatusDrawable get() = rightStatusDrawable
    val topSecondaryProgress get() = progress2
    val topSeekMode get() = progress
    val topStatusMode get() = statusType
    val angle = ObservableInt(0)
    val angleLeftDrawable = ObservableField<Drawable>()
    val angleRightDrawable = ObservableField<Drawable>()
    val angleScale = ObservableBoolean(false)
    val angleStatusType = ObservableInt(0)
    val centerStatusDrawable = ObservableField<Drawable>()
    val content get() = desc
    val desc = ObservableField<String>()
    val extraStatus = ObservableInt(0)
    val hasAngle = ObservableBoolean(false)
    val hasColor = ObservableBoolean(false)
    val hasLightLevel = ObservableBoolean(false)
    val hasLightMode = ObservableBoolean(false)
    val hasPosition = ObservableBoolean(false)
    val isChecked = ObservableBoolean(false)
    val isFavorite = ObservableBoolean(false)
    val isLight = ObservableBoolean(false)
    val isLightOn = ObservableBoolean(false)
    val isRotation = ObservableBoolean(false)
    val isSetting = ObservableBoolean(false)
    val isSwitch = ObservableBoolean(false)
    val isSwitchButton = ObservableBoolean(false)
    val isSwitchOn = ObservableBoolean(false)
    val isTdbu = ObservableBoolean(false)
    val isValve = ObservableBoolean(false)
    val isVenetian = ObservableBoolean(false)
    val leftStatusDrawable = ObservableField<Drawable>()
    val lightLevel get() = progress2
    val limited = ObservableBoolean(false)
    val mainStatus = ObservableInt(0)
    val position get() = progress
    val positionMode get() = hasPosition
    val progress = ObservableInt(0)
    val progress2 = ObservableInt(0)
    val rightStatusDrawable = ObservableField<Drawable>()
    val sensorMode = ObservableBoolean(false)
    val showDivider get() = dividerVisible
    val showFavorite = ObservableBoolean(false)
    val statusText get() = desc
    val statusType = ObservableInt(0)
    val userChanged = ObservableBoolean(false)

    /**
     * Listener aliases are getters read at each access, so they reflect the var's current value.
     * bottomOpenClick reads onAngleLeftStatusClick and bottomCloseClick reads
     * onAngleRightStatusClick.
     */
    val bottomCloseClick get() = onAngleRightStatusClick
    val bottomOpenClick get() = onAngleLeftStatusClick
    val bottomSeekCallback get() = onAngleSeekBarChange
    var cancelClick: View.OnClickListener? = null
    /**
     * leftCheckBoxClick reads switchOnClick and rightCheckBoxClick reads switchOffClick.
     */
    val leftCheckBoxClick get() = switchOnClick
    val radioClick get() = favoriteClick
    val rightCheckBoxClick get() = switchOffClick
    var settingClick: View.OnClickListener? = null
    /**
     * showDetailClick and statusIconClick both return settingClick, while showMoreClick and
     * statusIconRightClick both return cancelClick.
     */
    val showDetailClick get() = settingClick
    val showMoreClick get() = cancelClick
    val statusIconClick get() = settingClick
    val statusIconRightClick get() = cancelClick
    var switchClick: View.OnClickListener? = null
    val topAltSeekCallback get() = onTDBUSeekBarChange
    /**
     * The top-row pairs cross over. topOpenClick reads onLeftStatusClick but topLeftStatusClick
     * reads openClick, and topCloseClick reads onRightStatusClick but topRightStatusClick reads
     * pauseClick. Likewise, topStopClick reads onCenterStatusClick while topCenterStatusClick
     * reads closeClick. Assigning one var changes only the alias that reads it.
     */
    val topCenterStatusClick get() = closeClick
    val topCloseClick get() = onRightStatusClick
    val topLeftStatusClick get() = openClick
    val topOpenClick get() = onLeftStatusClick
    val topRightStatusClick get() = pauseClick
    val topSeekCallback get() = onSeekBarChange
    val topStopClick get() = onCenterStatusClick
    var closeClick: View.OnClickListener? = null
    var favoriteClick: View.OnClickListener? = null
    var onAngleLeftStatusClick: View.OnClickListener? = null
    var onAngleRightStatusClick: View.OnClickListener? = null
    /**
     * These are the seek-bar callbacks; topSeekCallback, topAltSeekCallback and bottomSeekCallback
     * read onSeekBarChange, onTDBUSeekBarChange and onAngleSeekBarChange.
     */
    var onAngleSeekBarChange: DeviceSeekBar.ProgressListener? = null
    var onCenterStatusClick: View.OnClickListener? = null
    var onLeftStatusClick: View.OnClickListener? = null
    var onLightSeekBarChange: DeviceSeekBar.ProgressListener? = null
    var onRightStatusClick: View.OnClickListener? = null
    var onSeekBarChange: DeviceSeekBar.ProgressListener? = null
    var onTDBUSeekBarChange: DeviceSeekBar.ProgressListener? = null
    var openClick: View.OnClickListener? = null
    var pauseClick: View.OnClickListener? = null
    var switchOffClick: View.OnClickListener? = null
    var switchOnClick: View.OnClickListener? = null
}
