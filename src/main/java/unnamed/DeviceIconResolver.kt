/*
 * Maps a Device's reported command values and type codes to Android drawable, color or array
 * resource ids for display. Most methods read a value through getCmd(name).data, turn it into text
 * and parse it as a number. A missing command yields null and falls to a default, while
 * non-numeric text makes the parse throw NumberFormatException. R.color.trans is the usual
 * fallback when there is nothing to show. The methods are independent and keep no state besides
 * the four constant array-type selectors that getIconFromArray reads.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.solmeno.id3.sdk.data.Device
import com.smarthome.app.connector.R

/**
 * 设备图标解析器，根据设备类型返回对应的图标资源。
 */
object DeviceIconResolver {
    // 图标数组的类型。
    val ROOM_TYPE = 1
    val DEVICE_TYPE = 2
    val SCENE_TYPE = 3
    val TIMER_TYPE = 4

    // ---- 电池图标 ----
    /**
     * 根据设备的电池信息返回对应的图标资源。
     */

    fun getBatteryIcon(device: Device?): Int {
        // voltageMode chooses the branch: 1 leads to the battery-level icons, 0 to the plug icons,
        // and any other value or a missing command returns R.color.trans. A non-null voltageMode
        // also means device is non-null, so the device!! calls below cannot throw.
        val voltageMode = device?.getCmd("voltageMode")?.data?.toString()?.toInt()
        var resId = R.color.trans
        if (voltageMode != null && 1 == voltageMode) {
            // chargingState defaults to 0 when absent, so only an explicit 1 selects the charging
            // variants.
            val chargingState = device!!.getCmd("chargingState")?.data?.toString()?.toInt() ?: 0
            // An offline device shows the offline battery icon whatever level it last reported.
            if (!device.isOnline) {
                return R.drawable.ic_battery_offline
            }
            // Device type 10000001 reports its level under batteryLevel_B instead of batteryLevel.
            // If the chosen command is missing, the method returns R.color.trans at once.
            val batteryLevel = (if (device.deviceType == "10000001") {
                device.getCmd("batteryLevel_B")?.data?.toString()?.toInt()
            } else {
                device.getCmd("batteryLevel")?.data?.toString()?.toInt()
            }) ?: return resId

            // The raw level is divided by 100. For example, batteryLevel 1250 gives 12.5f, which
            // falls in the 11.9 to 13.2 band of the first case and shows the full icon, or its
            // charging variant when chargingState is 1.
            val voltage = batteryLevel.toFloat() / 100.0f

            // 按多组电压区间判断电量档位
            when {
                voltage >= 15.9f && voltage < 17.6f || voltage >= 11.9f && voltage < 13.2f ||
                    voltage >= 7.9f && voltage < 8.8f || voltage >= 3.95f && voltage < 4.4f -> {
                    resId = if (chargingState == 1) R.drawable.ic_charge_battery_100 else R.drawable.ic_battery_100
                }
                voltage >= 14.5f && voltage < 15.9f || voltage >= 10.9f && voltage < 11.9f ||
                    voltage >= 7.3f && voltage < 7.9f || voltage >= 3.65f && voltage < 3.95f -> {
                    resId = if (chargingState == 1) R.drawable.ic_charge_battery_50 else R.drawable.ic_battery_50
                }
                voltage >= 14.2f && voltage < 14.5f || voltage >= 10.6f && voltage < 10.9f ||
                    voltage >= 7.1f && voltage < 7.3f || voltage >= 3.55f && voltage < 3.65f -> {
                    resId = if (chargingState == 1) R.drawable.ic_charge_battery_20 else R.drawable.ic_battery_20
                }
                voltage >= 14.0f && voltage < 14.2f || voltage >= 10.5f && voltage < 10.6f ||
                    voltage >= 7.0f && voltage < 7.1f || voltage >= 3.5f && voltage < 3.55f -> {
                    resId = if (chargingState == 1) R.drawable.ic_charge_battery_10 else R.drawable.ic_battery_10
                }
                // The lowest tier's bands sit in the ranges left between the other tiers. For
                // example, 9.5f lands in 8.8 to 10.5 and shows the empty icon.
                voltage >= 13.2f && voltage < 14.0f || voltage >= 8.8f && voltage < 10.5f ||
                    voltage >= 6.8f && voltage < 7.0f || voltage >= 3.4f && voltage < 3.5f -> {
                    resId = if (chargingState == 1) R.drawable.ic_charge_battery_0 else R.drawable.ic_battery_0
                }
            }
        } else if (voltageMode != null && 0 == voltageMode) {
            // 供电模式 0：显示插头图标
            if (!device!!.isOnline) {
                return R.drawable.ic_plug_offline
            }
            return R.drawable.ic_plug
        }
        return resId
    }

    // ---- 添加设备图标 ----
    /**
     * 根据设备类型代码返回添加设备图标。
     */

    fun getAddDeviceIcon(deviceType: String?): Int {
        // A null or unrecognized type code falls to else and gets the same icon as 7002.
        return when (deviceType) {
            "7002" ->
                R.drawable.ic_add_ble_hub

            "1554" ->
                R.drawable.ic_add_ble_usb_hub

            "W2C" ->
                R.drawable.ic_add_ble_wifi_curtain

            "W2M" ->
                R.drawable.ic_ble_add_wfi_motor

            "7006" ->
                R.drawable.ic_add_7006_hub

            else ->
                R.drawable.ic_add_ble_hub
        }
    }

    // ---- 关闭图标 ----
    /**
     * 根据设备类型返回关闭图标。
     */

    fun getCloseIconForType(device: Device?): Int {
        if (device == null) {
            return R.color.trans
        }

        // 设备类型：10000000
        if ("10000000" == device.deviceType) {
            // Under device type 10000000, only type 12 has a close icon, and any other or missing
            // type gets R.color.trans. Device type 22000000 gets that icon without reading type.
            val type = device.getCmd("type")?.data?.toString()?.toInt()
            return if (type == 12) R.drawable.selector_status_close_12 else R.color.trans
        }

        // 设备类型：22000000
        if ("22000000" == device.deviceType) {
            return R.drawable.selector_status_close_12
        }

        return R.color.trans
    }

    // ---- 设备图标 ----
    /**
     * 根据设备的 type 返回设备图标。
     */
    fun getDeviceIcon(device: Device?): Int {
        // Parsing through toFloat first accepts decimal text such as "12.0" and truncates it to
        // 12. A null device, a missing type or an unlisted value gives device1.
        val type = device?.getCmd("type")?.data?.toString()?.toFloat()?.toInt()
        return when (type) {
            2 -> R.drawable.device2
            3 -> R.drawable.device3
            4 -> R.drawable.device4
            5 -> R.drawable.device5
            42 -> R.drawable.device_pleated_blinds
            27 -> R.drawable.device_zebra_blinds
            6 -> R.drawable.device6
            8 -> R.drawable.device8
            // Types 9 and 10 map to device10 and device9 respectively, and mapDeviceTypeCode uses
            // the same crossed numbering.
            9 -> R.drawable.device10
            10 -> R.drawable.device9
            12 -> R.drawable.device12
            13 -> R.drawable.device13
            14 -> R.drawable.device14
            15 -> R.drawable.device15
            22 -> R.drawable.device_wood_shutter
            23 -> R.drawable.device_projection_screen
            63 -> R.drawable.device_pergola
            else -> R.drawable.device1
        }
    }

    // 将设备的 type 映射为设备类型编号，未知类型返回 1。
    fun mapDeviceTypeCode(device: Device?): Int {
        // Most listed types return their own value. Types 42, 27, 22, 23 and 63 are renumbered to
        // 17, 18, 19, 20 and 21, and 9 and 10 are crossed. Unlike getDeviceIcon, this parses with
        // toInt directly, so decimal text such as "12.0" throws NumberFormatException instead of
        // being truncated.
        val deviceType = device?.getCmd("type")?.data?.toString()?.toInt()
        if (deviceType == 2) {
            return 2
        } else if (deviceType == 3) {
            return 3
        } else if (deviceType == 4) {
            return 4
        } else if (deviceType == 5) {
            return 5
        } else if (deviceType == 42) {
            // 风琴帘
            return 17
        } else if (deviceType == 27) {
            // 斑马窗帘
            return 18
        } else if (deviceType == 6) {
            return 6
        } else if (deviceType == 8) {
            return 8
        } else if (deviceType == 9) {
            return 10
        } else if (deviceType == 10) {
            return 9
        } else if (deviceType == 12) {
            return 12
        } else if (deviceType == 13) {
            return 13
        } else if (deviceType == 14) {
            return 14
        } else if (deviceType == 15) {
            return 15
        } else if (deviceType == 22) {
            // 木百叶
            return 19
        } else if (deviceType == 23) {
            // 投影幕布
            return 20
        } else if (deviceType == 63) {
            // 凉亭
            return 21
        }
        return 1
    }

    // ---- 信号图标 ----
    /**
     * 根据子设备或常规设备的 RSSI 信号强度返回对应的图标资源。
     */

    fun getSignalIcon(device: Device?): Int {
        // Offline devices show no signal icon. A null device skips this check but also ends at
        // R.color.trans, because rssi is then null.
        if (device != null && !device.isOnline) {
            return R.color.trans
        }
        val rssi = device?.getCmd("RSSI")?.data?.toString()?.toInt()
        var resId = R.color.trans
        if (rssi != null) {
            // Sub-devices use a five-level scale with cut-offs at -75, -85, -90 and -95, so -80
            // gives ic_rssi_3. Other devices use the four Wi-Fi levels, where -80 gives ic_wifi_1.
            if (device?.isSubSet == true) {
                when {
                    rssi > -75 -> resId = R.drawable.ic_rssi_4
                    rssi > -85 && rssi <= -75 -> resId =
                        R.drawable.ic_rssi_3

                    rssi > -90 && rssi <= -85 -> resId =
                        R.drawable.ic_rssi_2

                    rssi > -95 && rssi <= -90 -> resId =
                        R.drawable.ic_rssi_1

                    rssi <= -95 -> resId = R.drawable.ic_rssi_0
                }
            } else {
                when {
                    rssi > -55 -> resId = R.drawable.ic_wifi_3
                    rssi > -70 && rssi <= -55 -> resId =
                        R.drawable.ic_wifi_2

                    rssi > -85 && rssi <= -70 -> resId =
                        R.drawable.ic_wifi_1

                    rssi <= -85 -> resId = R.drawable.ic_wifi_0
                }
            }
        }
        return resId
    }

    // ---- WiFi 图标 ----
    /**
     * 根据 WiFi RSSI 信号强度返回对应的图标资源。
     */

    fun getWifiIcon(device: Device?): Int {
        // Unlike getSignalIcon, an offline device, a null device and a missing RSSI all fall back
        // to ic_hub rather than the transparent color.
        if (device != null && !device.isOnline) {
            return R.drawable.ic_hub
        }
        val rssi = device?.getCmd("RSSI")?.data?.toString()?.toInt()
        var resId = R.drawable.ic_hub
        if (rssi != null) {
            when {
                rssi > -55 -> resId = R.drawable.ic_wifi_3
                rssi > -70 && rssi <= -55 -> resId =
                    R.drawable.ic_wifi_2

                rssi > -85 && rssi <= -70 -> resId =
                    R.drawable.ic_wifi_1

                rssi <= -85 -> resId = R.drawable.ic_wifi_0
            }
        }
        return resId
    }

    // ---- WiFi 信号图标（原始 RSSI 值） ----
    /**
     * 根据原始 RSSI 整数返回对应的 WiFi 图标。
     */
    fun getWifiIconForRssi(rssi: Int): Int {
        // Uses the same cut-offs as the non-sub-device branch of getSignalIcon. For example, -55
        // is not above -55, so it gives ic_wifi_2, and anything at or below -85 gives ic_wifi_0.
        return when {
            rssi > -55 -> R.drawable.ic_wifi_3
            rssi > -70 && rssi <= -55 -> R.drawable.ic_wifi_2
            rssi > -85 && rssi <= -70 -> R.drawable.ic_wifi_1
            else -> R.drawable.ic_wifi_0
        }
    }

    // ---- 数组图标 ----
    /**
     * 从 TypedArray 中根据类型和索引返回图标资源，如果传入的不是数字则直接返回该字符串。
     */

    fun getIconFromArray(context: Context?, arrayRes: String?, type: Int): Any? {
        // Returns an Int resource id when arrayRes is all digits and context is non-null. It
        // returns null when arrayRes is numeric but context is null, and the arrayRes string
        // itself when it is not all digits.
        val resources = context?.resources
        val icoRes = if (resources != null) {
            // A type outside ROOM_TYPE to TIMER_TYPE uses the room array.
            val resId = when (type) {
                ROOM_TYPE -> R.array.room_icos
                DEVICE_TYPE -> R.array.device_icos
                SCENE_TYPE -> R.array.scene_icos
                TIMER_TYPE -> R.array.timer_icos
                else -> R.array.room_icos
            }
            resources.obtainTypedArray(resId)
        } else {
            null
        }

        // A null or empty arrayRes is treated as "1", the first icon, which also keeps the later
        // temp!! from throwing.
        val temp = if (TextUtils.isEmpty(arrayRes)) "1" else arrayRes
        return if (TextUtils.isDigitsOnly(temp)) {
            // The stored value is 1-based: "3" reads index 2, "0" clamps to index 0, and a value
            // past the array length falls back to index 0. A digit string too large for Int makes
            // toInt throw.
            var index = temp!!.toInt() - 1
            if (index < 0) {
                index = 0
            }
            val result = if (icoRes != null) {
                if (index >= icoRes.length()) {
                    icoRes.getResourceId(0, 0)
                } else {
                    icoRes.getResourceId(index, 0)
                }
            } else {
                null
            }
            // The TypedArray is recycled on both paths after its last read, because it must not be
            // used once recycled.
            icoRes?.recycle()
            result
        } else {
            icoRes?.recycle()
            temp
        }
    }

    // ---- 开关状态图标 ----
    /**
     * 根据设备状态返回开启状态图标。
     */

    fun getOpenStatusIcon(device: Device?): Int {
        if (device == null) {
            return R.color.trans
        }
        // Four device types share open_1, and 10000011 has the light icons. Types 22000002 and
        // 10000000 choose further by the type command, each defaulting to open_1 when type is
        // missing or unlisted.
        when (device.deviceType) {
            "22000001", "22000005",
            "10000001", "10000002" -> return R.drawable.selector_status_open_1

            "10000011" -> return R.drawable.selector_light_open
            "22000002" -> {
                val type = device.getCmd("type")?.data?.toString()?.toInt()
                if (type != null && type == 1) {
                    return R.drawable.selector_status_open_1
                }
                if (type == 2) {
                    return R.drawable.selector_status_open_2
                }
                if (type == 8) {
                    return R.drawable.selector_status_open_8
                }
                return R.drawable.selector_status_open_1
            }

            "10000000" -> {
                val type = device.getCmd("type")?.data?.toString()?.toInt()
                // For 10000000, type 23 returns the close_1 selector, and every other value,
                // including null, goes through the list below.
                if (type == null || type != 23) {
                    if (type == 1) return R.drawable.selector_status_open_1
                    if (type == 2) return R.drawable.selector_status_open_2
                    if (type == 3) return R.drawable.selector_status_open_3
                    if (type == 4) return R.drawable.selector_status_open_4
                    if (type == 6) return R.drawable.selector_status_open_6
                    if (type == 8) return R.drawable.selector_status_open_8
                    if (type == 12) return R.drawable.selector_status_open_12
                    if (type == 13) return R.drawable.selector_status_close_14
                    if (type == 14) return R.drawable.selector_status_open_13
                    if (type == 15) return R.drawable.selector_status_open_15
                    if (type == 22) return R.drawable.selector_status_open_22
                    return R.drawable.selector_status_open_1
                }
                return R.drawable.selector_status_close_1
            }

            "22000000" -> return R.drawable.selector_status_open_12

            else -> return R.color.trans
        }
    }

    /**
     * 根据设备状态返回关闭状态图标。
     */
    fun getCloseStatusIcon(device: Device?): Int {
        if (device == null) {
            return R.color.trans
        }
        // Follows the same branch structure as getOpenStatusIcon with the close selectors,
        // defaulting to close_1. A null device or an unknown device type still gives
        // R.color.trans.
        when (device.deviceType) {
            "22000001", "22000005",
            "10000001", "10000002" -> return R.drawable.selector_status_close_1

            "10000011" -> return R.drawable.selector_light_close
            "22000002" -> {
                val type = device.getCmd("type")?.data?.toString()?.toInt()
                if (type != null && type == 1) {
                    return R.drawable.selector_status_close_1
                }
                if (type == 2) {
                    return R.drawable.selector_status_close_2
                }
                if (type == 8) {
                    return R.drawable.selector_status_close_8
                }
                return R.drawable.selector_status_close_1
            }

            "10000000" -> {
                val type = device.getCmd("type")?.data?.toString()?.toInt()
                if (type == null || type != 23) {
                    if (type == 1) return R.drawable.selector_status_close_1
                    if (type == 2) return R.drawable.selector_status_close_2
                    if (type == 3) return R.drawable.selector_status_close_3
                    if (type == 4) return R.drawable.selector_status_close_4
                    if (type == 6) return R.drawable.selector_status_close_6
                    if (type == 8) return R.drawable.selector_status_close_8
                    if (type == 12) return R.drawable.selector_status_open_12
                    if (type == 13) return R.drawable.selector_status_open_14
                    if (type == 14) return R.drawable.selector_status_close_13
                    if (type == 15) return R.drawable.selector_status_close_15
                    if (type == 22) return R.drawable.selector_status_close_22
                    return R.drawable.selector_status_close_1
                }
                return R.drawable.selector_status_open_1
            }

            "22000000" -> return R.drawable.selector_status_open_12

            else -> return R.color.trans
        }
    }
}
