/*
 * Maps stored icon values to drawable resources and picks a battery drawable from a device's
 * commands. getIco turns a 1-based number into an entry of one of four resource arrays chosen by
 * type. getBatteryIcon reads the "voltageMode" and "batteryLevel" commands of a Device and returns
 * a drawable, or R.color.trans when no battery drawable applies.
 */
package com.solmeno.id3.ui.utils

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import com.solmeno.id3.sdk.data.Device
import com.smarthome.app.connector.R

object IcoUtils {

    /**
     * These can be read from outside but set only here, so they work as the fixed type codes that
     * getIco compares against.
     */
    var ICO_TYPE_ROOM = 1
        private set
    var ICO_TYPE_DEVICE = 2
        private set
    var ICO_TYPE_SCENE = 3
        private set
    var ICO_TYPE_TIMER = 4
        private set

    /**
     * Returns the drawable resource id for a numeric (1-based) icon uri,
     * or the uri itself when it is not numeric.
     */
    fun getIco(context: Context?, uri: String?, type: Int): Any? {
        val res: TypedArray?
        val resources = context?.resources
        res = if (context != null && resources != null) {
            // Any type other than the four codes falls back to the room array.
            var ico = R.array.room_icos
            when(type) {
                ICO_TYPE_ROOM -> {
                    ico = R.array.room_icos
                }
                ICO_TYPE_SCENE -> {
                    ico = R.array.scene_icos
                }
                ICO_TYPE_TIMER -> {
                    ico = R.array.timer_icos
                }
                ICO_TYPE_DEVICE -> {
                    ico = R.array.device_icos
                }
            }
            resources.obtainTypedArray(ico)
        } else null
        // A null or empty uri becomes "1", so it resolves to the first icon. For example "3" gives
        // index 2, "0" gives -1 and is raised to 0, and an index past the end of the array also
        // drops to 0.
        val u = if (uri.isNullOrEmpty()) "1" else uri
        return if (TextUtils.isDigitsOnly(u)) {
            var number = u.toInt() -1
            if (number < 0) number = 0
            // With a null context res is null, so a numeric uri yields null.
            val result = res?.let {
                if (number >= it.length()) number = 0
                it.getResourceId(number, 0)
            }
            res?.recycle()
            result
        } else {
            // A non-numeric uri comes back unchanged as a String, and callers tell the cases apart
            // by checking for Int or String.
            uri
        }
    }

    fun getBatteryIcon(device: Device?): Int {
        // Only voltageMode 1 gets a battery drawable; any other value, or a missing command,
        // returns R.color.trans.
        val voltageMode = device?.getCmd("voltageMode")?.data as Int?
        if (voltageMode != null && 1 == voltageMode) {
            if (device?.isOnline != true) return R.drawable.ic_battery_offline
            val batteryLevel = device?.getCmd("batteryLevel")?.data as Int?
            batteryLevel?.also {
                // The level is divided by 100 before the range checks. For example 1080 gives 10.8
                // and ic_battery_100, and 700 gives 7.0 and ic_battery_20.
                val battery = it/100f
                return when {
                    battery >= 10.5f -> R.drawable.ic_battery_100
                    battery >= 7.3 && battery <= 8.6  -> R.drawable.ic_battery_100
                    battery >= 10f && battery <  10.5f -> R.drawable.ic_battery_20
                    battery >= 6.9 && battery < 7.3 -> R.drawable.ic_battery_20
                    battery >= 8.7f && battery < 10f -> R.drawable.ic_battery_0
                    battery < 6.9 && battery > 0 -> R.drawable.ic_battery_0
                    else -> R.color.trans
                }
            } ?: return R.color.trans
        } else return R.color.trans
    }
}
