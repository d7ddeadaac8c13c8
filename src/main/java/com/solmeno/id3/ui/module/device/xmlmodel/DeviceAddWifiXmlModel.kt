/*
 * Observable state and click listeners shared by the Wi-Fi and Bluetooth add screens and their
 * layouts. Each name is either a field holding an Observable or a getter returning one of those
 * same objects, so a screen writing through one name updates every layout bound to another. Click
 * listeners are plain nullable vars; connectClick, nextClick, rescaneClick, tryAgainClick and
 * ethClick also have explicit setX functions, which the renamed setters make room for.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * State of the Wi-Fi and Bluetooth add screens. Names that only a layout reads are views of the
 * fields the screens set (for the Bluetooth motor layout: the …T names, deviceConfigState as step,
 * wifiNameStatus as failed, startedWifiConfigTipT as progress).
 */
class DeviceAddWifiXmlModel : BaseXmlModel() {
    /**
     * actionIconT, drawable, icon, icon() and image() all return image.
     */
    val actionIconT get() = image
    /**
     * actionTextT, primaryText and tip all return buttonText.
     */
    val actionTextT get() = buttonText
    val ble = ObservableBoolean(false)
    val button = ObservableField<String>()
    val buttonText = ObservableField<String>()
    val desT get() = desc
    val desc = ObservableField<String>()
    val description get() = desc
    val deviceConfigState get() = step
    val deviceName = ObservableField<String>()
    val drawable get() = image
    /**
     * Returns failed itself, so enabled is true exactly when the failure flag is set.
     */
    val enabled get() = failed
    val failed = ObservableBoolean(false)
    val firstText = ObservableField<String>()
    val helpVisible = ObservableBoolean(false)
    val hint get() = countdown
    val icon get() = image
    val image = ObservableField<Drawable>()
    val loading = ObservableBoolean(false)
    val mode get() = step
    val name = ObservableField<String>()
    val password = ObservableField<String>()
    val primaryText get() = buttonText
    val processProgressT get() = countdown
    val rescanEnabled = ObservableBoolean(false)
    val rescanVisible = ObservableBoolean(false)
    val secondText = ObservableField<String>()
    val ssid = ObservableField<String>()
    /**
     * startedWifiConfigTipT returns the boolean progress, while processProgressT returns the
     * countdown string.
     */
    val startedWifiConfigTipT get() = progress
    val startingWifiConfig = ObservableBoolean(false)
    /**
     * state returns connecting, the same object that isConnecting and connecting() give.
     */
    val state get() = connecting
    val status = ObservableInt(0)
    val stepLabel get() = stepText
    val stepText = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val switch = ObservableBoolean(false)
    val tip get() = buttonText
    val tipVisible = ObservableBoolean(false)
    val title = ObservableField<String>()
    val titleText get() = title
    val visible = ObservableBoolean(false)
    val wifiNameStatus get() = failed
    val wifiNameT get() = ssid
    val wifiPasswordStatus = ObservableBoolean(false)
    val wifiPasswordT get() = password
    val connectFailed get() = failed
    val connecting = ObservableBoolean(false)
    /**
     * countDown and countdown are separate fields; hint, processProgressT and countdownText all
     * return countdown.
     */
    val countDown = ObservableField<String>()
    val countdown = ObservableField<String>()
    val countdownText get() = countdown
    val descriptionGray = ObservableField<String>()
    val ethernet = ObservableBoolean(false)
    /**
     * hubMac returns name, so the two names share one field.
     */
    val hubMac get() = name
    val listVisible = ObservableBoolean(false)
    val nextVisible = ObservableBoolean(false)
    val progress = ObservableBoolean(false)
    val resultIcon = ObservableField<Drawable>()
    val scanFinished = ObservableBoolean(false)
    val scanning = ObservableBoolean(false)
    val secondaryVisible get() = tipVisible
    /**
     * Starts at 1; deviceConfigState, mode, stepNumber and currentStep return this same object.
     */
    val step = ObservableInt(1)
    val stepNumber get() = step

    // The next button of the Bluetooth add layouts; the Bluetooth curtain layout's bottom button
    // rescans and its option button tries again.
    val actionClick get() = nextClick
    val bottomClickListener get() = rescaneClick
    val confirmClick get() = rescaneClick
    var connectClick: View.OnClickListener? = null
        /**
         * The property's Java setter is renamed assignConnectClick, so the explicit
         * setConnectClick below can take the JVM name setConnectClick without a clash.
         */
        @JvmName("assignConnectClick") set
    fun setConnectClick(listener: View.OnClickListener?) { connectClick = listener }
    var helpClick: View.OnClickListener? = null
    var hubPairClick: View.OnClickListener? = null
    var leftClick: View.OnClickListener? = null
    var modeClick: View.OnClickListener? = null
    var nextClick: View.OnClickListener? = null
        @JvmName("assignNextClick") set
    fun setNextClick(listener: View.OnClickListener?) { nextClick = listener }
    val nextClickListener get() = nextClick
    val optionClickListener get() = tryAgainClick
    /**
     * remtoePairClick, hubPairClick, helpClick, modeClick, leftClick and rightClick have no alias
     * and are set through the property.
     */
    var remtoePairClick: View.OnClickListener? = null
    var rescaneClick: View.OnClickListener? = null
        @JvmName("assignRescaneClick") set
    fun setRescaneClick(listener: View.OnClickListener?) { rescaneClick = listener }
    var rightClick: View.OnClickListener? = null
    val secondaryClick get() = tryAgainClick
    var tryAgainClick: View.OnClickListener? = null
        @JvmName("assignTryAgainClick") set
    fun setTryAgainClick(listener: View.OnClickListener?) { tryAgainClick = listener }
    var ethClick: View.OnClickListener? = null
        @JvmName("assignEthClick") set
    fun setEthClick(listener: View.OnClickListener?) { ethClick = listener }

    // Names the add screens use for the same state as step, connecting, failed and tipVisible.
    val currentStep get() = step
    /**
     * A Kotlin property named isConnecting compiles to a getter isConnecting(), which would clash
     * with the function isConnecting() below; the getter is renamed getIsConnecting, and isFailed
     * likewise.
     */
    val isConnecting @JvmName("getIsConnecting") get() = connecting
    val isFailed @JvmName("getIsFailed") get() = failed
    val showTip get() = tipVisible
    val showSettingsTip get() = tipVisible
    val isHintVisible get() = tipVisible
    val progressVisible get() = tipVisible

    // The call forms DeviceAddWifiSwitchActivity, BleWifiMotorAddActivity and BleHubAddActivity use.
    fun password() = password
    fun ssid() = ssid
    fun connecting() = connecting
    fun failed() = failed
    fun step() = step
    fun stepText() = stepText
    fun title() = title
    fun description() = desc
    fun buttonText() = buttonText
    fun icon() = image
    /**
     * Returns tipVisible, the same object as showTip, showSettingsTip, isHintVisible,
     * progressVisible and secondaryVisible.
     */
    fun isSamsungDevice() = tipVisible
    fun progress() = progress
    fun scanning() = scanning
    fun countdown() = countdown
    fun nextVisible() = nextVisible
    fun image() = image
    fun isConnecting() = connecting
    fun isFailed() = failed
}
