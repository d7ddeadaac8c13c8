/*
 * Holds the bindable state of a device settings screen: text and device data as ObservableField,
 * on/off flags as ObservableBoolean, the selected tab as ObservableInt, and click handlers as
 * nullable View.OnClickListener properties. The layout reads and observes these objects, while
 * screen code sets their values and assigns the listeners. The row names near the end are either
 * getters that return an existing field object, so they share its value and change notifications,
 * or separate flags of their own.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseXmlModel

class DeviceSettingXmlModel : BaseXmlModel() {

    val deviceName = ObservableField<String>("")

    /**
     * Typed as Any, so any object can be stored here and readers must cast it to use it.
     */
    val deviceInfo = ObservableField<Any>()

    val room = ObservableField<Room>()

    val modelName = ObservableField<String>("")

    val serialNumber = ObservableField<String>("")

    val firmwareVersion = ObservableField<String>("")

    val powerOn = ObservableBoolean(false)

    val hasRemote = ObservableBoolean(false)

    val running = ObservableBoolean(false)

    val editable = ObservableBoolean(false)

    val online = ObservableBoolean(false)

    val showFavorite = ObservableBoolean(false)

    val showAdvanced = ObservableBoolean(false)

    val locked = ObservableBoolean(false)

    val selected = ObservableBoolean(false)

    val checked = ObservableBoolean(false)

    val pinned = ObservableBoolean(false)

    val timerEnabled = ObservableBoolean(false)

    val showPosition = ObservableBoolean(false)

    val showSwitch = ObservableBoolean(false)

    /**
     * Starts at 0, the first tab index.
     */
    val selectedTab = ObservableInt(0)

    val titleText = ObservableField<String>("")

    val autoMode = ObservableBoolean(false)

    val inverted = ObservableBoolean(false)

    val paired = ObservableBoolean(false)

    val enabledFlag = ObservableBoolean(false)

    val ready = ObservableBoolean(false)

    val countdown = ObservableBoolean(false)

    val subtitle = ObservableField<String>("")

    val calibrated = ObservableBoolean(false)

    /**
     * Starts true, as do visibleOnMain and expanded; every other flag in this model starts false.
     */
    val enabled = ObservableBoolean(true)

    val visibleOnMain = ObservableBoolean(true)

    val dirty = ObservableBoolean(false)

    val busy = ObservableBoolean(false)

    val scanning = ObservableBoolean(false)

    val saving = ObservableBoolean(false)

    val hintText = ObservableField<String>("")

    val hidden = ObservableBoolean(false)

    val expanded = ObservableBoolean(true)

    val summary = ObservableField<String>("")

    /**
     * Each listener starts null and stays null until screen code assigns one.
     */
    var topPositionSaveClick: View.OnClickListener? = null

    var bottomPositionSaveClick: View.OnClickListener? = null

    var favPositionSaveClick: View.OnClickListener? = null

    var upClick: View.OnClickListener? = null

    var downClick: View.OnClickListener? = null

    var stopClick: View.OnClickListener? = null

    var firmwareClick: View.OnClickListener? = null

    var switchModeClick: View.OnClickListener? = null

    var rotationDirectionClick: View.OnClickListener? = null

    var addTimerClick: View.OnClickListener? = null

    var deleteClick: View.OnClickListener? = null

    var upOnceClick: View.OnClickListener? = null

    var downOnceClick: View.OnClickListener? = null

    var addRemoteClick: View.OnClickListener? = null

    var tiltPositionClick: View.OnClickListener? = null

    var autoSetLimitClick: View.OnClickListener? = null

    var reportClick: View.OnClickListener? = null

    var autoPositionClick: View.OnClickListener? = null

    var lightSettingClick: View.OnClickListener? = null

    var nameClick: View.OnClickListener? = null

    var iconClick: View.OnClickListener? = null

    var roomClick: View.OnClickListener? = null

    var updateWifiClick: View.OnClickListener? = null

    var topPositionClick: View.OnClickListener? = null

    var bottomPositionClick: View.OnClickListener? = null

    var favPositionClick: View.OnClickListener? = null


    /**
     * Has no initial value, so get() returns null until set, unlike the string fields above that
     * start as "".
     */
    val powerOnText = ObservableField<String>()

    // The screen's names for rows that the binding reads under the fields above.
    val autoModeVisible get() = busy
    /**
     * Like autoModeVisible, this getter returns the ready object itself, so writes through either
     * name change one flag: autoVisible.set(true) makes ready.get() return true.
     */
    val autoVisible get() = ready
    /**
     * Standalone flag starting false and not linked to any other field, as are the other rows here
     * built with ObservableBoolean(false).
     */
    val firmwareVersionVisible = ObservableBoolean(false)
    val firmwareVisible = ObservableBoolean(false)
    /**
     * Shares the inverted object, not hasRemote, so setting inverted also changes this row's
     * visibility.
     */
    val hasRemoteVisible get() = inverted
    val lightSettingVisible = ObservableBoolean(false)
    val lightVisible get() = hidden
    val pairedVisible get() = calibrated
    /**
     * Shares the running object, so the point setting row follows running.
     */
    val pointSettingVisible get() = running
    val positionSet = ObservableBoolean(false)
    val rotationVisible = ObservableBoolean(false)
    val switchVisible = ObservableBoolean(false)
    /**
     * Shares autoMode, so switching auto mode on also makes the wifi info row visible.
     */
    val wifiInfoVisible get() = autoMode
    val lightStatusText get() = hintText
    val parentName get() = subtitle
    /**
     * Starts null, not an empty string.
     */
    val selectedSwitchMode = ObservableField<String>()
    /**
     * Returns the modelName object, so the SSID and model name always show the same text.
     */
    val ssid get() = modelName
}
