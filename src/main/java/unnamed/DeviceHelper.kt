/*
 * Turns the raw command values a Device reports through getCmd(name).data into booleans, category
 * numbers, drawable IDs and localized text. It also answers home-wide questions by querying the
 * ID3Sdk singleton for homes, rooms, scenes, hosts and timers. Nothing is cached, so each call
 * reads the device or the SDK afresh. Most device checks follow one pattern: read a named command,
 * print it, parse it as a number, and compare it with fixed codes, with a missing command taking a
 * default. The SDK's current home is switched and restored by the scene name check.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.net.wifi.ScanResult
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.solmeno.id3.sdk.ID3Sdk
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.sdk.data.User
import com.solmeno.id3.sdk.utils.ContextFileUtils
import com.smarthome.app.connector.R
import java.io.File
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

/**
 * 设备工具类 - 处理设备相关的工具方法
 * 
 * 主要功能分类：
 * 1. 设备状态判断 (isRunning, isActive, isAwning 等)
 * 2. 设备类型判断 (isControlType, isBlindType, isMotorCurtain 等)
 * 3. 文本格式化 (getStatusText, formatAngle, formatTime 等)
 * 4. 版本检查 (getFirmwareVersion, isValidCode 等)
 * 5. 限制检查 (isHomeLimitReached, isRoomLimitReached 等)
 * 6. 网络相关 (isWifiOnly, isWifiMode, isBleMode 等)
 * 7. 设备能力 (hasLightFeatures, hasDimmerFeature 等)
 * 8. WiFi扫描 (deduplicateScanResults, getSignalLevel 等)
 * 9. 定时器处理 (sortTimers, getRepeatText 等)
 * 10. 工具方法 (downloadApk, clearCache, createUnassignedRoom 等)
 */
object DeviceHelper {

    /**
     * 设备运行状态判断
     * 检查设备是否正在运行
     */
    fun isRunning(device: Device?, cmd: String? = "currentState"): Boolean {
        // A null device is never running. The state command is read as an integer. When it is
        // missing, the direction command decides instead, so any reported direction other than 2
        // counts as running.
        if (device == null) return false
        // A null cmd falls back to the same name as the parameter default, so callers can pass a
        // nullable command name straight through.
        val c = cmd ?: "currentState"
        val value = device.getCmd(c)?.data?.toString()?.toInt()
        // States 1, 3 and 4 count as running, while isActive uses 2, 3 and 4. So state 1 is
        // running but not active, and state 2 is active but not running.
        return if (value != null) {
            when (value) {
                1 -> true
                3 -> true
                4 -> true
                else -> false
            }
        } else {
            val dir = device.getCmd("direction")?.data?.toString()?.toInt()
            dir != null && dir != 2
        }
    }
    
    /**
     * 检查设备是否正在移动
     */
    fun isMovingState(device: Device?, cmd: String? = "currentState"): Boolean {
        // Unlike isRunning, there is no direction fallback here. A missing state command gives
        // false, and only states 3 and 4 count as moving.
        if (device == null) return false
        val c = cmd ?: "currentState"
        val state = device.getCmd(c)?.data?.toString()?.toInt()
        return when (state) {
            3 -> true
            4 -> true
            else -> false
        }
    }

    /**
     * 设备活跃状态判断
     */
    fun isActive(device: Device?, cmd: String? = "currentState"): Boolean {
        if (device == null) return false
        val c = cmd ?: "currentState"
        val value = device.getCmd(c)?.data?.toString()?.toInt()
        // This uses the same direction fallback as isRunning; only the set of states differs.
        return if (value != null) {
            when (value) {
                2 -> true
                3 -> true
                4 -> true
                else -> false
            }
        } else {
            val dir = device.getCmd("direction")?.data?.toString()?.toInt()
            dir != null && dir != 2
        }
    }
    
    /**
     * 检查设备位置是否为 0xFF
     */
    fun isFullyOpen(device: Device?): Boolean {
        if (device == null) return false
        val deviceType = device.deviceType ?: return false
        return when (deviceType) {
            "22000000",
            "22000001",
            "22000002",
            "22000005",
            "10000000",
            -> {
                // The position is parsed through Float before Int, so both "255.0" and "255" match
                // 0xFF. A missing position becomes 0 and never matches.
                val curAddr =
                    device.getCmd("currentPosition")?.data?.toString()?.toFloat()?.toInt()
                        ?: 0
                curAddr == 0xFF
            }
    
            "10000001" -> {
                val curAddrT =
                    device.getCmd("currentPosition_T")?.data?.toString()?.toFloat()?.toInt()
                        ?: 0
                val curAddrB =
                    device.getCmd("currentPosition_B")?.data?.toString()?.toFloat()?.toInt()
                        ?: 0
                curAddrT == 0xFF || curAddrB == 0xFF
            }
            
            else -> false
        }
    }

    /**
     * 获取设备运行状态文本
     */
    fun getStatusText(context: Context?, currentState: Int?, device: Device?): String? {
        // The type command defaults to 1 when it is missing, so only a reported type 8 selects the
        // awning wording.
        val type = device?.getCmd("type")?.data?.toString()?.toInt() ?: 1
        val isAwning = type == 8
        // State 2 wins regardless of device. Any state other than 0, 1 or 2, including null,
        // yields an empty string.
        return when {
            currentState == 2 -> {
                context?.getString(R.string.pause) // 暂停
            }
            currentState == 1 -> {
                // For awnings, deviceType "22000002" swaps the wording. Its state 1 reads
                // closed_awning and state 0 reads open_awning, the reverse of other awning types.
                if (isAwning) {
                    if (device?.deviceType == "22000002") {
                        context?.getString(R.string.closed_awning)
                    } else {
                        context?.getString(R.string.open_awning)
                    }
                } else {
                    context?.getString(R.string.open) // 打开
                }
            }
            currentState == 0 -> {
                if (isAwning) {
                    if (device?.deviceType == "22000002") {
                        context?.getString(R.string.open_awning)
                    } else {
                        context?.getString(R.string.closed_awning)
                    }
                } else {
                    context?.getString(R.string.closed) // 关闭
                }
            }
            else -> ""
        }
    }

    // 获取开关状态文本
    fun getSwitchStatusText(context: Context?, percentState: Int?, device: Device?): String? {
        return when {
            // Devices with any light feature show the percentage as text, e.g. 40 gives "40%", and
            // the on/off branches are skipped.
            hasLightFeatures(device) -> {
                "$percentState%"
            }
            // A null percentState is not equal to 0, so it reads as on.
            percentState != 0 -> {
                context?.getString(R.string.device_switch_on)
            }
            else -> {
                context?.getString(R.string.device_switch_off)
            }
        }
    }

    // 检查是否有灯光功能
    fun hasLightFeatures(device: Device?): Boolean {
        // The value is parsed through Float, so "2.0" and "2" both work, and a missing value
        // counts as 0. Any nonzero value counts here, while hasDimmerFeature needs exactly 2.
        val lightFeatures = device?.getCmd("lightFeatures")?.data?.toString()?.toFloat()?.toInt() ?: 0
        return lightFeatures != 0
    }

    // 判断当前状态
    fun isClosed(device: Device?, cmd: String? = "currentState"): Boolean {
        if (device == null) return false
        val c = cmd ?: "currentState"
        val state = device.getCmd(c)?.data?.toString()?.toInt()
        // Only an explicit state 0 is closed. A missing state command gives false, not true.
        return state == 0
    }

    /**
     * 获取反转后的百分比
     */
    fun getInvertedPercent(deviceType: String?, percent: Int?): Int {
        val p = percent ?: 0
        // Only "22000000" inverts, e.g. 30 becomes 70. A null percent is treated as 0, so for that
        // type it yields 100.
        return when (deviceType) {
            "22000000" -> {
                100 - p
            }
    
            else -> p
        }
    }

    /**
     * 获取位置描述 (包含百分比和角度)
     */
    fun getPositionDescription(
        context: Context?,
        currentAddr: Int?,
        curAngle: Int?,
        deviceType: String?,
    ): String {
        // 0 and 100 get words, with their meaning swapped for "22000000". Other values become
        // percentages, inverted for that type, e.g. 40 shows "60%".
        var text = when (currentAddr) {
            0 -> {
                when (deviceType) {
                    "22000000" -> context?.getString(R.string.closed)
                    else -> context?.getString(R.string.open)
                }
            }
    
            100 -> {
                when (deviceType) {
                    "22000000" -> context?.getString(R.string.open)
                    else -> context?.getString(R.string.closed)
                }
            }
    
            else -> {
                when (deviceType) {
                    "22000000" -> "${100 - (currentAddr ?: 0)}%"
                    else -> "$currentAddr%"
                }
            }
        }
        // Most types measure the angle from 90, e.g. 30 gives 60°. "10000002" shows the magnitude
        // of the raw angle instead, e.g. -30 gives 30°. A null angle shows 0°.
        val angle = when {
            curAngle != null -> {
                when (deviceType) {
                    "10000002" -> abs(curAngle)
                    else -> abs(curAngle - 90)
                }
            }
    
            else -> 0
        }
        // The angle is always appended after a space, e.g. "60% 60°".
        text = "$text ${angle}°"
        return text
    }

    /**
     * 格式化角度显示
     */
    fun formatAngle(curAngle: Int?): String {
        val angle = if (curAngle != null) {
            // This uses the same 90-based offset as getPositionDescription, e.g. 120 gives "30°"
            // and null gives "0°".
            abs(curAngle - 90)
        } else 0
        return "${angle}°"
    }
    
    // 检查是否为雨篷相关设备
    fun isAwning(device: Device?): Boolean {
        if (device == null) return false
        val deviceType = device.deviceType ?: return false
        // Only "22000002" devices reporting type 8 count. getStatusText and getStatusLabel test
        // type 8 alone, without checking the device type.
        return when (deviceType) {
            "22000002" -> {
                val type = device.getCmd("type")?.data?.toString()?.toInt()
                type == 8
            }
            
            else -> false
        }
    }

    /**
     * 获取详细状态标签
     */
    fun getStatusLabel(
        context: Context?,
        currentAddr: Int?,
        deviceType: String? = null,
        device: Device? = null,
    ): String? {
        val type = device?.getCmd("type")?.data?.toString()?.toInt() ?: 1
        val isAwning = type == 8
        // "22000000" is tested before isAwning, so its inverted open/closed wording wins even if
        // the device reports type 8.
        var text = when (currentAddr) {
            0 -> {
                when {
                    deviceType == "22000000" -> context?.getString(R.string.closed)
                    isAwning -> context?.getString(R.string.open_awning)
                    else -> context?.getString(R.string.open)
                }
            }
    
            100 -> {
                when {
                    deviceType == "22000000" -> context?.getString(R.string.open)
                    // Wi-Fi-only awnings at 100 get the separate closed_awning_status string, so
                    // this case has to come before the plain awning case.
                    isAwning && isWifiOnly(device) -> context?.getString(R.string.closed_awning_status)
                    isAwning -> context?.getString(R.string.closed_awning)
                    else -> context?.getString(R.string.closed)
                }
            }
    
            else -> {
                // Intermediate values, e.g. 25, read "75%" for "22000000" and "25%" otherwise.
                // Awnings get no special percentage text.
                when (deviceType) {
                    "22000000" -> "${100 - (currentAddr ?: 0)}%"
                    else -> "$currentAddr%"
                }
            }
        }
        return text
    }

    /**
     * 获取开关文本
     */
    fun getSwitchText(context: Context?, onoff: Int?): String? {
        return when {
            // 1 reads as on and 0 as off. Null or any other value gives an empty string.
            onoff == 1 -> {
                context?.getString(R.string.switch_on)
            }
    
            onoff == 0 -> {
                context?.getString(R.string.switch_off)
            }
    
            else -> ""
        }
    }

    // 判断是否为 22000002 类型设备
    fun isAwningType(device: Device?): Boolean {
        if (device == null) return false
        // Only deviceType is compared; unlike isAwning, the type command is not checked.
        return device.deviceType == "22000002"
    }
    
    // 判断是否为 10000002 类型设备
    fun isSensorType(device: Device?): Boolean {
        if (device == null) return false
        device.getCmd("type")?.data?.toString()?.toInt()
        return device.deviceType == "10000002"
    }
    
    // 获取百分比文本
    fun getPercentText(context: Context?, first: Int?, second: Int?): String? {
        return when {
            // Both values at 0 read as open, and 0 with 100 reads as closed. Anything else, e.g.
            // 30 and 60, gives "30%,60%".
            first == 0 && second == 0 -> {
                context?.getString(R.string.open)
            }
    
            first == 0 && second == 100 -> {
                context?.getString(R.string.closed)
            }
    
            else -> {
                "$first%,$second%"
            }
        }
    }

    // 获取用户显示名称
    fun getUserDisplayName(user: User?): String? {
        // A non-empty email wins. Otherwise the result is userName, which may be null, and a null
        // user gives null.
        val email = user?.email
        return when {
            !email.isNullOrEmpty() -> {
                email
            }
    
            else -> {
                user?.userName
            }
        }
    }

    // 获取电池电量百分比
    fun getBatteryPercent(device: Device?): Int {
        // Only voltageMode 1 uses the battery level. Any other mode, a missing mode and a null
        // device all report 100.
        val voltageMode = device?.getCmd("voltageMode")?.data?.toString()?.toInt()
        return when (voltageMode) {
            1 -> {
                // -1 marks an offline device in voltage mode 1.
                if (device == null || !device.isOnline) {
                    return -1
                }
                // "10000001" devices report their level under batteryLevel_B; all others use
                // batteryLevel.
                val value = if (device.deviceType == "10000001") {
                    device.getCmd("batteryLevel_B")
                } else {
                    device.getCmd("batteryLevel")
                }?.data?.toString()?.toInt()
                
                if (value != null) {
                    // The raw level is divided by 100, e.g. 1600 becomes 16.0. Each row below
                    // tests four disjoint bands, and the rows go from 100 down to 0. For example,
                    // 16.0 gives 100, 14.5 gives 50, 10.55 gives 10 and 9.0 gives 0. A value in no
                    // band, such as 20.0 or 2.0, falls through to 100.
                    val v = value / 100.0f
                    when {
                        (v >= 15.9f && v < 17.6f) || (v >= 11.9f && v < 13.2f) || (v >= 7.9f && v < 8.8f) || (v >= 3.95f && v < 4.4f) -> 100
                        (v >= 14.5f && v < 15.9f) || (v >= 10.9f && v < 11.9f) || (v >= 7.3f && v < 7.9f) || (v >= 3.65f && v < 3.95f) -> 50
                        (v >= 14.2f && v < 14.5f) || (v >= 10.6f && v < 10.9f) || (v >= 7.1f && v < 7.3f) || (v >= 3.55f && v < 3.65f) -> 20
                        (v >= 14.0f && v < 14.2f) || (v >= 10.5f && v < 10.6f) || (v >= 7.0f && v < 7.1f) || (v >= 3.5f && v < 3.55f) -> 10
                        (v >= 13.2f && v < 14.0f) || (v >= 8.8f && v < 10.5f) || (v >= 6.8f && v < 7.0f) || (v >= 3.4f && v < 3.5f) -> 0
                        else -> 100
                    }
                } else {
                    // A missing level reads as full.
                    100
                }
            }

            else -> {
                100
            }
        }
    }

    // 获取设备显示名称
    fun getDisplayName(device: Device?): String {
        var displayName: String = device?.deviceAlias ?: ""
        // A null or empty alias falls back to the mac. It uses the mac's last four characters when
        // the mac is longer than three, e.g. "A1B2C3" gives "B2C3", and otherwise the whole mac.
        // With neither alias nor mac the result is "".
        if (TextUtils.isEmpty(device?.deviceAlias)) {
            val mac = device?.mac ?: ""
            if (mac.isEmpty()) {
                return ""
            }
            displayName =
                if (mac.length > 3) mac.substring(mac.length - 4, mac.length) else mac
        }
        return displayName
    }

    // 根据名称获取家庭 code
    fun getHomeCodeByName(name: String): String {
        // The first home whose name matches exactly (case-sensitive) wins. No match, or no home
        // list, gives "".
        val homeList = ID3Sdk.getInstance()?.homeList
        homeList?.let {
            for (home in homeList) {
                if (home.name == name) {
                    return home.code
                }
            }
        }
        return ""
    }

    // 判断是否为 ble 模式
    fun isBleMode(device: Device?): Boolean {
        if (device == null) return false
        // Only mode 2 counts here. The other mode checks are: isWifiOnly 1, isWifiMode 1 or 4,
        // isHubWireless 2 or 4, and hasWirelessMode 1, 3 or 4 for unlisted types.
        val wirelessMode = device.getCmd("wirelessMode")?.data?.toString()?.toInt()
        return wirelessMode == 2
    }

    // 判断是否为只有 wifi 连接的设备
    fun isWifiOnly(device: Device?): Boolean {
        if (device == null) return false
        val wirelessMode = device.getCmd("wirelessMode")?.data?.toString()?.toInt()
        return wirelessMode == 1
    }

    // 判断是否为 10000009 类型设备
    fun isSpecialModel(device: Device?): Boolean {
        if (device == null) return false
        val type = device.deviceType
        return "10000009" == type
    }
    
    // 将位置值反转（如果设备类型是 22000002、type 为 8 且值在 0-100 之间）
    fun invertPosition(device: Device?, pos: Int): Int {
        if (device == null) return pos
        val deviceType = device.deviceType ?: return pos
        // Only awnings ("22000002" with type 8) invert, and only inside 0..100. So 30 becomes 70,
        // while 150 or -1 pass through unchanged.
        when (deviceType) {
            "22000002" -> {
                val type = device.getCmd("type")?.data?.toString()?.toInt()
                val isAwning = type == 8
                if (isAwning) {
                    return if (pos in 0..100) 100 - pos else pos
                }
            }
        }
        return pos
    }

    // 获取信号强度等级
    fun getSignalLevel(device: Device?): Int {
        // The thresholds are strict: -50 gives 3, -55 gives 2, -70 gives 1 and -90 gives 0. A
        // missing RSSI gives -1.
        val rssiLevel = device?.getCmd("RSSI")?.data?.toString()?.toInt()
        return when {
            rssiLevel == null -> -1
            rssiLevel > -55 -> 3
            rssiLevel > -70 -> 2
            rssiLevel > -85 -> 1
            else -> 0
        }
    }

    fun isValidCode(code: String?): Boolean {
        // A null or empty code counts as valid. Only "20108" and "20102" are rejected.
        if (code == null || code.isEmpty()) {
            return true
        }
        return code != "20108" && code != "20102"
    }

    // 检查是否有 WiFi 模式功能
    fun hasWirelessMode(device: Device?): Boolean {
        if (device == null) return false
        // The listed types decide without reading the device: four are always true and "22000001"
        // is always false. All other types depend on wirelessMode being 1, 3 or 4.
        return when (device.deviceType) {
            "22000000", "22000002", "22000005", "22000007" -> {
                true
            }

            "22000001" -> {
                false
            }

            else -> {
                val mode = device.getCmd("wirelessMode")?.data?.toString()?.toInt()
                mode == 1 || mode == 3 || mode == 4
            }
        }
    }

    fun sortTimers(timers: ArrayList<Timer>): ArrayList<Timer> {
        // Sorts the passed list itself by hour then minute, then builds a new list in three
        // groups: sunrise timers, sunset timers, then the rest. The sort is stable, so equal times
        // keep input order and each group stays in time order. A timer flagged both sunrise and
        // sunset is added to both of the first two groups.
        timers.sortWith { timer1, timer2 ->
            compareTimers(timer1, timer2)
        }
        val sortList = ArrayList<Timer>()
        for (timer in timers) {
            if (timer.isSunrise) {
                sortList.add(timer)
            }
        }
        for (timer in timers) {
            if (timer.isSunset) {
                sortList.add(timer)
            }
        }
        for (timer in timers) {
            if (!timer.isSunset && !timer.isSunrise) {
                sortList.add(timer)
            }
        }
        return sortList
    }

    /**
     * 比较两个定时器的时间
     */
    private fun compareTimers(timer1: Timer?, timer2: Timer?): Int {
        var result = 0
        // A null on either side compares as equal.
        if (timer1 == null || timer2 == null) return result

        if (result == 0) {
            // Only hour and minite take part, e.g. 7:30 sorts before 8:05, and 8:00 before 8:05.
            result = timer1.hour.compareTo(timer2.hour)
            if (result == 0) {
                result = timer1.minite.compareTo(timer2.minite)
            }
        }
        return result
    }

    fun getRepeatText(context: Context?, timer: Timer?): String? {
        if (timer == null) return ""
        val marks = timer.loopMark
        // The marks are sorted ascending so the weekend and workday patterns below can be matched
        // by position, e.g. [7,6] becomes [6,7].
        marks.sort()

        val length = marks.size
        // 每天   星期六和星期天 周一到周五
        if (length == 7) {
            return context?.getString(R.string.everyday)
        }
        if (marks.size == 2 && marks[0] == 6 && marks[1] == 7) {
            return context?.getString(R.string.weekend)
        }
        if (marks.size == 5 && marks[0] == 1 && marks[1] == 2 &&
            marks[2] == 3 && marks[3] == 4 && marks[4] == 5
        ) {
            return context?.getString(R.string.workday)
        }

        // 循环所有星期
        var value = ""
        var bSunday = false
        val weekArray = context?.resources?.getStringArray(R.array.week_data)
        // The week_data array is indexed by mark, with index 0 used for mark 7. The context must
        // be non-null once no shorthand pattern has matched, because the array is required from
        // here on.
        val weeks = weekArray!!.toList()
        for (i in 0 until length) {
            if (marks[i] == 7) {
                bSunday = true
            } else {
                // Example: marks [1,3,7] first build weeks[1] and weeks[3], each followed by a
                // space. Mark 7 only sets the flag, and weeks[0] is then put in front.
                value += weeks[marks[i]] + " "
            }
        }

        // 再转化成周日的显示，放到首位
        if (bSunday) {
            value = weeks[0] + " " + value
        }
        return value
    }

    // 格式化为 时:分
    fun formatTime(context: Context?, hour: Int, minite: Int): String {
        var text = ""
        // Each part is padded to two digits, e.g. 7 and 5 give "07:05", while 12 and 30 give
        // "12:30". The context is not used.
        text += if (hour < 10) {
            "0$hour"
        } else {
            "" + hour
        }
        text += ":"
        text += if (minite < 10) {
            "0$minite"
        } else {
            "" + minite
        }
        return text
    }

    fun formatTimeOffset(context: Context?, time: String, offset: Int, isStartTime: Boolean = false): String {
        // Each format string is applied to the offset's absolute value. timeFormat is used for an
        // offset of 1 or -1, and timeFormats for larger magnitudes.
        val textFormat = context?.getString(R.string.timeFormat).toString()
        val textFormats = context?.getString(R.string.timeFormats).toString()
        var text = time

        //  日出/日落 日出+-10分 日落+-10分 日出日落的开始时间 固定日出日落加时间
        if (offset == 0) {
            // An offset of 0 leaves time unchanged, unless it is a start time, which gets
            // timeFormat formatted with 0.
            if (isStartTime) text = textFormat.format(offset)
        } else if (offset == 1) {
            // Start times show only the formatted offset. Other times get " +" and the formatted
            // offset appended.
            text = if (isStartTime) textFormat.format(offset) else "${time} +${
                textFormat.format(offset)
            }"
        } else if (offset > 1) {
            text = if (isStartTime) textFormats.format(offset) else "${time} +${
                textFormats.format(offset)
            }"
        } else if (offset == -1) {
            // Negative offsets ignore isStartTime and always append " -" with the absolute value,
            // e.g. -5 formats 5 with timeFormats.
            text = "${time} -${
                textFormat.format(
                    abs(offset)
                )
            }"
        } else {
            text = "${time} -${
                textFormats.format(
                    abs(offset)
                )
            }"
        }
        return text
    }

    // 清除本地图片目录
    fun clearCache(context: Context?) {
        // Only the app-private pictures directory is cleared. Before Q, photos taken into the
        // public DCIM directory are the user's, and stay with the rest of that shared folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val picFile = File(
                ContextFileUtils.getPrivateFilePath(
                    context,
                    Environment.DIRECTORY_PICTURES
                )
            )
            deleteRecursively(picFile) // 删除私有目录下的所有文件和子目录
        } else {
            val picFile =
                File(ContextFileUtils.getPrivateFilePath(context, Environment.DIRECTORY_PICTURES))
            deleteRecursively(picFile)
        }
    }

    /**
     * 递归删除文件或目录
     */
    fun deleteRecursively(file: File) {
        // A missing path is a no-op. A file is deleted directly, and a directory is emptied first
        // by recursion.
        if (file.exists()) {
            if (file.isFile) {
                file.delete()
            }else if (file.isDirectory) {
                // Children are deleted before their directory, because File.delete fails on a
                // non-empty directory. Deletion results are ignored, and a listing that fails
                // counts as empty.
                for (child in file.listFiles().orEmpty()) {
                    deleteRecursively(child)
                }
                file.delete()
            }
        }
    }

    // 判断是否有同名设备
    fun hasDeviceNamed(deviceName: String?): Boolean {
        // Scans the devices of every home. The match ignores case using the default locale, e.g.
        // "Kitchen" matches "kitchen". A null deviceName never equals a non-null alias, so it
        // gives false.
        for (home in ID3Sdk.getInstance().homeList) {
            for (device in ID3Sdk.getInstance().getDeviceListInHome(home.code)) {
                if (device != null && device.deviceAlias != null) {
                    val existingName = device.deviceAlias.lowercase(Locale.getDefault())
                    val wantedName = deviceName?.lowercase(Locale.getDefault())
                    if (existingName == wantedName) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // 判断是否有同名房间
    fun hasRoomNamed(roomName: String?): Boolean {
        // Uses the same case-insensitive rule as hasDeviceNamed, applied to every home's rooms.
        for (home in ID3Sdk.getInstance().homeList) {
            for (room in ID3Sdk.getInstance().getRoomListInHome(home.code)) {
                if (room != null && room.name != null) {
                    val existingName = room.name.lowercase(Locale.getDefault())
                    val wantedName = roomName?.lowercase(Locale.getDefault())
                    if (existingName == wantedName) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // 判断是否有同名场景
    fun hasSceneNamed(sceneName: String?): Boolean {
        // The current home is saved first so it can be restored after each peek. It must be
        // non-null, since its code is read on restore.
        val lastCode = ID3Sdk.getInstance().currentHome
        for (home in ID3Sdk.getInstance().homeList) {
            // 临时切换家庭以读取其场景列表，随即切回
            ID3Sdk.getInstance().setCurrentHome(home.code)
            // The scene list is read while the other home is current. The original home is
            // restored before that list is scanned, so an early true still leaves the original
            // home selected.
            val sceneList = ID3Sdk.getInstance().sceneList
            ID3Sdk.getInstance().setCurrentHome(lastCode.code)
            for (scene in sceneList) {
                if (scene != null && scene.sceneName != null) {
                    var existingName = scene.sceneName
                    existingName = existingName.lowercase(Locale.getDefault())
                    var wantedName = sceneName
                    wantedName = if (wantedName != null) wantedName.lowercase(Locale.getDefault()) else wantedName
                    if (existingName == wantedName) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // 检查设备是否处于移动状态
    fun isSingleItemMoving(device: Device?): Boolean {
        // Devices that are not single items are never reported as moving here. For single items,
        // states 3 and 4 count, with the same direction fallback as isRunning.
        if (device == null || !device.isSingleItem) return false
        val state = device.getCmd("currentState")?.data?.toString()?.toInt()
        return if (state != null) {
            when (state) {
                3 -> true
                4 -> true
                else -> false
            }
        } else {
            val dir = device.getCmd("direction")?.data?.toString()?.toInt()
            dir != null && dir != 2
        }
    }

    fun getFirmwareVersion(device: Device?): String {
        // Maps known sign codes to fixed version strings. A null device or an unknown code gives
        // "0.6.8".
        return when (device?.deviceSignCode) {
            "DD1554B" -> "0.8.2.0"
            "DD7002B", "DD7002F" -> "0.8.0"
            "DD1554" -> "0.8.2.0"
            "DD7005" -> "0.7.2"
            else -> "0.6.8"
        }
    }

    /**
     * Compares dotted versions part by part, as numbers where both parts are, so "0.10.0" is newer
     * than "0.9.0". A missing part counts as "0".
     */
    fun isOlderVersion(current: String, expected: String): Boolean {
        // Example: comparing "0.8.2" with "0.8.10", the first two parts are equal and then 2 is
        // less than 10, so the result is true. "1.0" against "1" compares equal and gives false. A
        // non-numeric part on either side, e.g. "2a", is compared as text.
        val a = current.split(".")
        val b = expected.split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i) ?: "0"
            val y = b.getOrNull(i) ?: "0"
            val xn = x.toLongOrNull()
            val yn = y.toLongOrNull()
            val cmp = if (xn != null && yn != null) xn.compareTo(yn) else x.compareTo(y)
            if (cmp != 0) return cmp < 0
        }
        return false
    }

    // 判断模型代码是否有效
    fun isValidModelCode(modelCode: String?): Boolean {
        // The code needs exactly three underscore-separated parts, with the third in the list. So
        // "X_Y_7002" is valid, while "X_7002" and "X_Y_Z_7002" are not; null gives false.
        val codes = modelCode?.split("_")
        if (codes != null && codes.size == 3) {
            val code = codes[2]
            return code in listOf("W2C", "W2M",
                "1554", "7002", "7005", "7006")
        }
        return false
    }

    /**
     * 获取设备类别
     * @return 0, 1, 2, 3, 5, 6, 8 或 9
     */
    fun getDeviceCategory(device: Device?): Int {
        if (device == null) return 0
        val deviceType = device.deviceType
        
        // The device type is checked before the type command: "22000000" is always 5, and
        // "22000002" and "22000005" are always 0.
        if (deviceType == "22000000") {
            return 5
        }
        
        if (deviceType == "22000002" ||
            deviceType == "22000005") {
            return 0
        }

        // 根据type值区分
        val type = device.getCmd("type")?.data?.toString()?.toInt()
        // Type 9 gives 6 only on "10000001"; on any other device it falls into the when and gives
        // 0. Unknown or missing types also give 0, while e.g. type 13 gives 3.
        if (deviceType == "10000001" && type == 9) {
            return 6
        } else {
            return when (type) {
                12 -> 1
                13 -> 3
                14 -> 2
                8 -> 8
                23 -> 9
                else -> 0
            }
        }
    }

    /**
     * 获取图标类别
     * @return 7 或 4
     */
    fun getIconCategory(device: Device?): Int {
        if (device == null) return 4

        // "10000002" devices and types 5 or 27 get 7. Everything else, including a null device,
        // gets 4.
        if (device.deviceType == "10000002") {
            return 7
        }
        
        val type = device.getCmd("type")?.data?.toString()?.toInt()
        return if (type == 5 || type == 27) 7 else 4
    }

    fun isDisabled(typeStr: String?): Boolean {
        return false
    }

    // 检查是否达到主机限制
    fun isHostLimitReached(code: String?): Boolean {
        // The limits are fixed: 5 hosts per home code, 20 rooms, 20 scenes and 5 homes. Each limit
        // counts as reached at or above it, e.g. 5 homes returns true.
        return ID3Sdk.getInstance().getHostList(code).size >= 5
    }

    // 检查是否达到房间限制
    fun isRoomLimitReached(): Boolean {
        return ID3Sdk.getInstance().roomListInHome.size >= 20
    }

    // 检查是否达到场景限制
    fun isSceneLimitReached(): Boolean {
        return ID3Sdk.getInstance().sceneList.size >= 20
    }

    // 检查是否达到家庭限制
    fun isHomeLimitReached(): Boolean {
        return ID3Sdk.getInstance().homeList.size >= 5
    }

    // 检查数量是否达到 5
    fun isCountLimitReached(count: Int): Boolean {
        // Five or more counts as reached, e.g. 4 gives false and 5 gives true.
        return count >= 5
    }

    // 检查是否为三星设备
    val isSamsungDevice: Boolean?
        get() = Build.BRAND == "samsung"

    /**
     * Build.BRAND is compared exactly, and case-sensitively, with "samsung". The getter never
     * yields null, so the == true check picks the Samsung animation only on that brand.
     */
    val wifiSetIcon: Int
        get() =
            if (isSamsungDevice == true) R.drawable.gif_wifi_set_samsung else R.drawable.gif_wifi_set

    fun getButtonBackground(highlighted: Boolean): Int {
        return if (highlighted) R.drawable.selector_bg_bt_azure else R.drawable.selector_bg_bt_white
    }

    fun sensorTimerLimitReached(): Boolean {
        // Twenty timers on the SDK's timer list count as full.
        return ID3Sdk.getInstance().timerList.size >= 20
    }

    // 判断房间是否为未分配房间
    fun isUnassignedRoom(context: Context?, room: Room?): Boolean {
        val unassigned = context?.getString(R.string.unassigned)
        // A null room takes the unassigned string as its code, so it counts as unassigned. A room
        // built by createUnassignedRoom with a context also matches, because its code is that same
        // string.
        val code = room?.code ?: context?.getString(R.string.unassigned)
        return unassigned == code
    }

    fun isHiddenDevice(device: Device?): Boolean {
        return false
    }

    fun isSpecialAwning(device: Device?): Boolean {
        if (device == null) return false
        return device.deviceType == "22000005"
    }

    fun isSmartCurtain(device: Device?): Boolean {
        if (device == null) return false
        val type = device.getCmd("type")?.data?.toString()?.toInt()
        return device.deviceType == "10000001" && type == 9
    }

    fun isMotorCurtain(device: Device?): Boolean {
        if (device == null) return false
        val deviceType = device.deviceType
        return deviceType == "10000011"
    }

    fun isCurrentHomeShared(): Boolean {
        // Checks the SDK's current home, judging ownership against the current user's display
        // name.
        return isHomeSharedByOther(ID3Sdk.getInstance().currentHome)
    }


    // 检查是否为他人共享的家庭
    fun isHomeSharedByOther(curHome: Home?): Boolean {
        val curUser = ID3Sdk.getInstance().curUser
        // A home counts as shared by another user when it is flagged shared and its sharedBy
        // differs from getUserDisplayName, which is the email if set and otherwise userName. A
        // null home is never shared.
        return curHome != null && curHome.isShared && curHome.sharedBy != getUserDisplayName(curUser)
    }

    fun isDc117Curtain(device: Device?): Boolean {
        if (device == null) return false
        // Both the device type and the sign code must match.
        return device.deviceType == "22000005" && device.deviceSignCode == "DC117D"
    }

    // 判断是否为控制类型设备
    fun isControlType(device: Device?): Boolean {
        if (device == null) return false
        val type = device.getCmd("type")?.data?.toString()?.toInt()
        if (device.deviceType == "22000002" && type == 2) return true
        // Types 2, 15, 5 and 27 count for any device type.
        return type == 2 || type == 15 || type == 5 || type == 27
    }

    // 判断灯光是否启用（未上报时视为启用）
    fun isLightEnabled(device: Device?): Boolean {
        // The value is parsed through Double, so "1.0" counts. A missing value counts as enabled,
        // so getLightIcon shows the open-light icon when nothing is reported.
        val lightEnable = device?.getCmd("lightEnable")?.data?.toString()?.toDouble()?.toInt() ?: 1
        return lightEnable == 1
    }

    // 判断是否为 wifi 模式
    fun isWifiMode(device: Device?): Boolean {
        if (device == null) return false
        val mode = device.getCmd("wirelessMode")?.data?.toString()?.toInt()
        // Modes 1 and 4 both count as Wi-Fi here, while isWifiOnly accepts only 1.
        return mode == 1 || mode == 4
    }

    fun hasDimmerFeature(device: Device?): Boolean {
        val lightFeatures = device?.getCmd("lightFeatures")?.data?.toString()?.toFloat()?.toInt() ?: 0
        // Exactly 2 is required, so a value of 1 has light features but no dimmer.
        return lightFeatures == 2
    }

    // 灯光图标：启用时为开灯图标，否则为关灯图标
    fun getLightIcon(device: Device?): Int {
        return if (isLightEnabled(device)) R.drawable.selector_light_open else R.drawable.selector_light_close
    }

    fun isHubBle(device: Device?): Boolean {
        if (device == null) return false
        val wirelessMode = device.getCmd("wirelessMode")?.data?.toString()?.toInt()
        val type = device.getCmd("type")?.data?.toString()?.toInt()
        // Type 22 marks a hub. A BLE hub needs mode 4, while isHubWireless accepts 2 or 4.
        return type == 22 && wirelessMode == 4
    }

    fun isHubWireless(device: Device?): Boolean {
        if (device == null) return false
        val wirelessMode = device.getCmd("wirelessMode")?.data?.toString()?.toInt()
        val type = device.getCmd("type")?.data?.toString()?.toInt()
        return type == 22 && (wirelessMode == 2 || wirelessMode == 4)
    }

    fun isHubType(device: Device?): Boolean {
        if (device == null) return false
        val type = device.getCmd("type")?.data?.toString()?.toInt()
        return type == 22
    }

    fun isType25Device(device: Device?): Boolean {
        if (device == null) return false
        val type = device.getCmd("type")?.data?.toString()?.toInt()
        return type == 25
    }

    // 检查当前状态是否为 4（10000001 类型检查上下两部分）
    fun isWindowActive(device: Device?): Boolean {
        if (device == null) return false
        // "10000001" reports top and bottom states separately, and either one at 4 is enough. All
        // other types need currentState 4.
        return if (device.deviceType == "10000001") {
            val topState = device.getCmd("currentState_T")?.data?.toString()?.toInt()
            val bottomState = device.getCmd("currentState_B")?.data?.toString()?.toInt()
            topState == 4 || bottomState == 4
        } else {
            val currentState = device.getCmd("currentState")?.data?.toString()?.toInt()
            currentState == 4
        }
    }

    // 检查是否为盲窗模式
    fun isBlindType(device: Device?): Boolean {
        if (device == null) return false
        // Devices are accepted in this order: "22000005", then type 15, then anything
        // isSpecialType accepts ("22000000" or types 12, 13 and 14).
        if (device.deviceType == "22000005") return true
        val type = device.getCmd("type")?.data?.toString()?.toInt()
        if (type == 15) return true
        return isSpecialType(device)
    }

    fun isSpecialType(device: Device?): Boolean {
        if (device == null) return false
        if (device.deviceType == "22000000") return true
        val type = device.getCmd("type")?.data?.toString()?.toInt()
        return type == 12 || type == 13 || type == 14
    }
    
    fun isRemoteDevice(device: Device?): Boolean {
        if (device == null) return false
        // "22000002" counts only with sign code "DD1402B", and "22000005" always counts. All other
        // devices need wirelessMode 4.
        if (device.deviceType == "22000002" && device.deviceSignCode == "DD1402B") {
            return true
        }

        if (device.deviceType == "22000005") return true
        val wirelessMode = device.getCmd("wirelessMode")?.data?.toString()?.toInt()
        return wirelessMode == 4
    }

    // 判断主机列表是否为空
    fun isHostListEmpty(): Boolean {
        // Each host of the current home gets a counter. Every device that is not a single item
        // adds one to the host returned by getParentDeviceByChild, matched through Device
        // equality.
        val masters: MutableMap<Device?, AtomicInteger> = HashMap<Device?, AtomicInteger>()
        val hostList = ID3Sdk.getInstance().getHostList(ID3Sdk.getInstance().currentHome.code)
        for (master in hostList) {
            masters[master] = AtomicInteger(0)
        }

        // 统计每个主机的子设备数量
        for (device in ID3Sdk.getInstance().deviceListInHome) {
            if (device.isSingleItem) continue
            val master = ID3Sdk.getInstance().getParentDeviceByChild(device.mac)
            if (masters.containsKey(master)) {
                masters[master]?.getAndIncrement()
            }
        }

        val host = hostList.size
        for (child in masters.values) {
            child.get()
        }
        // The result is true only when the current home's host list is empty.
        return host == 0
    }

    fun isFullControl(device: Device?): Boolean {
        if (device == null) return false
        return device.deviceType == "22000007"
    }

    /**
     * 按 SSID 去重扫描结果，同名时保留信号最强的一个
     */
    fun deduplicateScanResults(list: List<ScanResult>): Collection<ScanResult> {
        // The LinkedHashMap keeps SSIDs in first-seen order, and replacing a value keeps that
        // position. Example: "home" at -70 then at -50 leaves one entry at -50 in the first slot.
        // On equal levels the earlier result stays.
        val linkedMap = LinkedHashMap<String, ScanResult>(list.size)
        for (rst in list) {
            if (linkedMap.containsKey(rst.SSID)) {
                if (rst.level > (linkedMap[rst.SSID]?.level ?: 0)) {
                    linkedMap[rst.SSID] = rst
                }
                continue
            }
            linkedMap[rst.SSID] = rst
        }
        return linkedMap.values
    }

    /**
     * 使用 Android 系统的下载管理器下载指定 url 的文件
     * @param context
     * @param apkUrl
     * @param name
     * @param desc
     * @return 下载任务 id
     */
    fun downloadApk(context: Context, apkUrl: String, name: String, desc: String): Long {
        val manager =
            context.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(apkUrl))
        // The file goes to the public Downloads folder, named from the package name and the
        // Date().toString() text, plus ".apk".
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS, String.format(
                "%s_%s.apk",
                context.packageName,
                Date().toString()
            )
        )
        request.setTitle(name)
        request.setDescription(desc)
        request.setVisibleInDownloadsUi(true)
        request.setMimeType("application/vnd.android.package-archive")
        request.setNotificationVisibility(
            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
        )
        // Mobile and Wi-Fi networks are allowed, but not roaming, and the notification stays after
        // completion. The returned id identifies the queued download in DownloadManager.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        request.setAllowedOverRoaming(false)
        request.allowScanningByMediaScanner()
        return manager.enqueue(request)
    }

    /**
     * 创建一个新的【未分配房间】，包含所有未分配到其他房间的设备。
     *
     * @param context Android 上下文，用于获取资源
     * @return 包含未分配设备的新房间对象
     *
     * 逻辑步骤：
     * 1. 获取未分配房间的名称
     * 2. 从 SDK 获取所有设备列表及房间列表
     * 3. 将主机设备的子设备添加到设备列表
     * 4. 汇总所有已分配到房间的设备
     * 5. 从设备列表中移除这些已分配的设备
     */
    fun createUnassignedRoom(context: Context?): Room {
        // 初始化新房间并设置名称
        val room = Room()
        // The unassigned string serves as both code and name, which is what isUnassignedRoom
        // compares. Without a context, the code falls back to "111" and the name is null.
        val name = context?.getString(R.string.unassigned) ?: "111"
        room.setCode(name)
        room.setName(context?.getString(R.string.unassigned))

        // 从 SDK 获取所有设备列表和房间列表
        val devicesInHome: ArrayList<Device>? = ID3Sdk.getInstance()?.deviceListInHome
        val roomsInHome: List<Room?>? = ID3Sdk.getInstance()?.getRoomListInHome()

        // 获取当前家庭下的主机设备，并添加其子设备到 devicesInHome
        val hosts = ID3Sdk.getInstance()?.getHostList(ID3Sdk.getInstance()?.getCurrentHome()?.code)
        // Child devices of each host in the current home are added to the list, by equality, when
        // not already present. The list from deviceListInHome is changed in place.
        hosts?.forEach { host ->
            host?.childs?.forEach { child ->
                // 添加未包含的子设备到设备列表
                if (devicesInHome!= null && !devicesInHome.contains(child)) {
                    devicesInHome.add(child)
                }
            }
        }

        // 收集所有已分配到房间的设备（从所有房间拼接）
        if (roomsInHome != null) {
            // Every device listed in any room is removed, so what remains are devices in no room.
            // Example: home devices [A, B], a host child C, and a room holding B give [A, C].
            val deviceList = roomsInHome.mapNotNull {
                it?.devices
            }

            // 从设备列表中移除所有已分配的设备
            for (devices in deviceList) {
                devicesInHome?.let {
                    it.removeAll(devices)
                }
            }
        }

        // 将未分配的设备列表设置到新房间并返回
        room.devices = devicesInHome
        return room
    }

    /**
     * 获取用户的昵称，如果昵称不可用，则返回用户邮箱的前缀
     *
     * @param curUser 当前用户对象，可以为 null
     * @return 用户的昵称或邮箱前缀，如果用户或邮箱为空，则返回空字符串
     */
    fun getNickOrEmailPrefix(curUser: User?): String? {
        // 尝试获取用户的昵称
        var userName = curUser?.nickName
        if (userName.isNullOrEmpty()) {
            // 提取用户邮箱的用户名部分（@符号之前的部分）
            val mailPrefix = run {
                val sp = curUser?.email?.split("@").orEmpty()
                val lastNonEmptyIndex = sp.indexOfLast { it.isNotEmpty() }
                // Dropping trailing empty pieces matches how Java's String.split treats them.
                val filtered = if (lastNonEmptyIndex >= 0) sp.take(lastNonEmptyIndex + 1) else emptyList()
                filtered.toTypedArray()
            }
            // 如果邮箱用户名部分存在且不为空，则使用它，否则使用空字符串
            userName = if (mailPrefix.isNotEmpty()) mailPrefix[0] else ""
        }
        return userName
    }
}
