package com.solmeno.id3.ui.module.home

import android.bluetooth.BluetoothDevice
import androidx.databinding.ViewDataBinding
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.module.device.wifible.BleWifiCurtainAddActivity
import com.solmeno.id3.ui.module.device.wifible.BleWifiMotorAddActivity
import com.solmeno.id3.ui.module.home.xmlmodel.MainXmlModel
import com.solmeno.id3.ui.module.hub.BleHubAddActivity
import com.solmeno.id3.ui.module.hub.EthOrBleHubAddActivity
import com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.doAsync
import unnamed.DeviceIconResolver

class MainActivity : BaseBindingActivity() {

    val xmlModel by lazy { MainXmlModel() }

    private class ItemViewHolder(private val activity: MainActivity, binding: ViewDataBinding) :
        BaseBindingViewHolder(binding) {
        override fun createModel(position: Int, item: Any?): BaseXmlModel {
            val model = WifiItemXmlModel()
            var type = "DD7002B"
            if (item is HashMap<*, *>) {
                // The name must have at least three "_"-separated parts or indexing throws. For
                // "AB_12_W2C" the ssid is "AB_12", and "W2C" picks the icon and type. Any parts
                // after the third are dropped.
                val name = item["name"] as String
                val strings = name.split("_")
                model.ssid.set(strings[0] + "_" + strings[1])
                model.tag.set(DeviceIconResolver.getAddDeviceIcon(strings[2]))
                // Map the module suffix of the advertised name to its device type
                type = when (strings[2]) {
                    "W2M" -> "22000002"
                    "W2C" -> "22000000"
                    "7006" -> "DD7006"
                    "7005" -> "DD7005"
                    "7002" -> "DD7002B"
                    else -> "DD7002B"
                }
                // Opens the add screen for the type, then stops the Bluetooth scan and suppresses
                // and dismisses the guide. Only "DD7006" gets the Ethernet-or-BLE hub flow; other
                // hub types go to the BLE hub flow.
                model.itemClick = { view ->
                    val device = item["device"] as BluetoothDevice
                    when (type) {
                        "22000000" -> BleWifiCurtainAddActivity.start(
                            activity,
                            activity.id3Sdk.currentHome.code,
                            device
                        )
                        "22000002" -> BleWifiMotorAddActivity.start(
                            activity,
                            activity.id3Sdk.currentHome.code,
                            device
                        )
                        "DD7006" -> EthOrBleHubAddActivity.start(
                            activity,
                            activity.id3Sdk.currentHome.code,
                            type,
                            device
                        )
                        else -> BleHubAddActivity.start(
                            activity,
                            activity.id3Sdk.currentHome.code,
                            type,
                            device
                        )
                    }
                    activity.id3Sdk.doStopBloothDevice()
                    activity.setGuideSuppressed(true)
                    activity.guideOverlay?.dismiss()
                }
            }
            return model
        }

    }


    /**
     * Each request is queued separately in the background with no ordering, so the token refresh
     * is not awaited before the data requests.
     */
    private val initialDataLoader: suspend CoroutineScope.() -> Unit = {
        doAsync { addObservable(id3Sdk.doRequestRefreshToken()) }
        doAsync { addObservable(id3Sdk.doRequestGetHomeZoneRoomWithDevices()) }
        doAsync { addObservable(id3Sdk.doRequestGetScenes()) }
        doAsync { addObservable(id3Sdk.doRequestGetTimerList()) }
    }

    /**
     * Unlike the initial load, this skips the token refresh, fetches the device list with children
     * instead of the home, zone and room tree, and reloads areas.
     */
    private val dataReloader: suspend CoroutineScope.() -> Unit = {
        doAsync { addObservable(id3Sdk.doRequestDeviceListWithChild()) }
        doAsync { addObservable(id3Sdk.doRequestGetScenes()) }
        doAsync { addObservable(id3Sdk.doRequestGetTimerList()) }
        doAsync { reloadAreas() }
    }
}
