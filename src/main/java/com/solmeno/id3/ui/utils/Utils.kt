/*
 * Helpers the UI calls to turn SDK data into display text and yes/no flags for users, homes,
 * timers, rooms and devices. Most methods read current state from the ID3Sdk singleton at call
 * time, so their results follow whatever home and user the SDK holds at that moment. Device
 * helpers read command values through getCmd and compare them with fixed codes. Localized words
 * come from the passed Context. A null context yields null text instead of a localized word.
 */
package com.solmeno.id3.ui.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.solmeno.id3.sdk.ID3Sdk
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.sdk.data.User
import com.smarthome.app.connector.R
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Date

object Utils {
    fun getUserName(user: User?): String? {
        var userName = user?.nickName
        if (userName.isNullOrEmpty()) {
            val userEmail = user?.email?.split("@")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            userName = if (!userEmail.isNullOrEmpty()) {
                userEmail[0]
            } else {
                ""
            }
        }
        return userName
    }

    fun isSharedLocation(): Boolean {
        val currentHome = ID3Sdk.getInstance().currentHome
        return isSharedLocation(currentHome)
    }

    /**
     * A home counts as shared only when it is flagged shared and sharedBy differs from the current
     * user's email. With no current user, the email is null, so any non-null sharedBy counts.
     */
    fun isSharedLocation(home: Home?): Boolean {
        val user = ID3Sdk.getInstance().curUser
        return home != null && home.isShared && home.sharedBy != user?.email
    }

    /**
     * Days in loopMark run 1 to 7, with 7 placed first as Sunday. The list is sorted first so the
     * fixed-position shortcut checks work. Only the size picks the "everyday" case. Otherwise
     * [3,1,7] sorts to [1,3,7] and gives "week[0] week[1] week[3] " with a trailing space. A null
     * timer returns "".
     */
    fun getTimerLoopDes(context: Context?, timer: Timer?): String? {
        var des = ""
        if (timer != null) {
            val dayTemp = timer.loopMark
            Collections.sort(dayTemp)

            if (dayTemp.size == 7) {
                return context?.getString(R.string.everyday)
            } else if (dayTemp.size == 2) {
                if (dayTemp[0] == 6 && dayTemp[1] == 7) {
                    return context?.getString(R.string.weekend)
                }
            } else if (dayTemp.size == 5) {
                if (dayTemp[0] == 1 && dayTemp[1] == 2 && dayTemp[2] == 3 && dayTemp[3] == 4 && dayTemp[4] == 5) {
                    return context?.getString(R.string.workday)
                }
            }

            // The context must be non-null here, because !! throws once the shortcut returns are
            // passed.
            val weekArray = context?.resources?.getStringArray(R.array.week_data)!!.toList()
            var hasSunday = false
            for (i in dayTemp.indices) {
                if (dayTemp[i] == 7) {
                    hasSunday = true
                } else {
                    des += "${weekArray[dayTemp[i]]} "
                }
            }

            // Sunday sits at index 0 of the week names and is listed first
            if (hasSunday) {
                des = "${weekArray[0]} $des"
            }
        }
        return des
    }

    /**
     * Formats a 12-hour time with the am/pm word first. Hours above 11 lose 12, so 13:05 gives "pm
     * 01:05" and 12:00 gives "pm 00:00".
     */
    fun getTimerStr(context: Context?, hour: Int, min: Int): String {
        var timerStr = ""
        var temp = hour
        timerStr += if (temp > 11) {
            temp -= 12
            "${context?.resources?.getString(R.string.pm)}"
        } else {
            "${context?.resources?.getString(R.string.am)}"
        }
        timerStr += " "
        if (temp < 10) {
            timerStr += "0"
        }
        timerStr += "$temp"
        timerStr += ":"
        if (min < 10) {
            timerStr += "0"
        }
        timerStr += "$min"
        return timerStr
    }

    /**
     * sort Timer list ,sunrise：up,sunset：down,special：commonly
     *
     * @return list
     */
    fun getSortTimerList(list: ArrayList<Timer>): ArrayList<Timer> {
        // Sorts the given list in place by hour and then by minute. A pair with a null element
        // compares as equal. The sort is stable, so timers with equal times keep their input
        // order.
        list.sortWith(
            Comparator { timer1, timer2 ->
                var ret = 0
                if (timer1 != null && timer2 != null) {
                    ret = timer1.hour.compareTo(timer2.hour)
                    if (ret == 0) {
                        ret = timer1.minite.compareTo(timer2.minite)
                    }
                }
                ret
            })

        // Three passes regroup the time-ordered list: sunrise timers first, then sunset timers,
        // then all others. Each group keeps its time order.
        val timerList: ArrayList<Timer> = ArrayList()
        for (timer in list) {
            if (timer.isSunrise) {
                timerList.add(timer)
            }
        }
        for (timer in list) {
            if (timer.isSunset) {
                timerList.add(timer)
            }
        }
        for (timer in list) {
            if (!timer.isSunset) {
                if (!timer.isSunrise) {
                    timerList.add(timer)
                }
            }
        }
        return timerList
    }

    /**
     * Builds a room that exists only in the app to hold the home's devices that no room lists. Its
     * code is the localized "unassigned" text, which is what isUnassignedRoom matches against.
     * With a null context the code is "111".
     */
    fun getUnassignedRoom(context: Context?): Room {
        val roomUnassigned = Room()
        roomUnassigned.code = context?.getString(R.string.unassigned) ?: "111"
        roomUnassigned.name = context?.getString(R.string.unassigned)

        val deviceList: ArrayList<Device> = ID3Sdk.getInstance().deviceListInHome
        val roomList: ArrayList<Room> = ID3Sdk.getInstance().getRoomListInHome()
        val roomHasDeviceList = ArrayList<Room>()

        // Only rooms with a non-null device list take part, since removeAll needs a collection.
        for (room in roomList) {
            room.devices?.let {
                roomHasDeviceList.add(room)
            }
        }

        for (room in roomHasDeviceList) {
            deviceList.removeAll(room.devices)
        }

        roomUnassigned.devices = deviceList

        return roomUnassigned
    }

    fun isUnassignedRoom(context: Context?, room: Room?): Boolean {
        return context?.getString(R.string.unassigned) == room?.code
    }

    /**
     * Devices of type "22000000" always give 5. Other devices map their "type" command value 12,
     * 13 or 14 to 1, 2 or 3. Anything else, including a null device, gives 0.
     */
    fun deviceMode(device: Device?): Int {
        if (device != null) {
            if (device.deviceType == "22000000") {
                return 5
            } else {
                val data = device.getCmd("type")?.data
                if (data == 12) {
                    return 1
                } else if (data == 13) {
                    return 2
                } else if (data == 14) {
                    return 3
                }
            }
        }
        return 0
    }


    fun deviceHasAngle(device: Device?): Boolean {
        if (device == null) {
            return false
        }
        val type = device.getCmd("type")
        val data = type?.data
        // True only when the "type" command holds the Int 2 or 15. A missing command or a non-Int
        // value gives false.
        return if (data is Int && data == 2) {
            true
        } else if (data is Int && data == 15) {
            true
        } else {
            false
        }
    }

    fun deviceHasPoint(device: Device?): Boolean {
        if (device != null) {
            if ("22000000" == device.deviceType) {
                return true
            } else if ("22000001" == device.deviceType) {
                return false
            } else {
                // Types other than the two fixed ones depend on the same wirelessMode == 1 test as
                // deviceIsTwoWayPoint. The value must be an Int or null for the cast.
                val isDeviceTwoWay = (device.getCmd("wirelessMode")?.data as Int?) == 1
                return isDeviceTwoWay

            }
        }
        return false
    }

    fun deviceIsTwoWayPoint(device: Device?): Boolean {
        if (device != null) {
            return (device.getCmd("wirelessMode")?.data as Int?) == 1
        }
        return false
    }

    fun deviceSingleItemPointSet(device: Device?): Boolean {
        // For single-item devices, any direction other than 2 counts as set, including a missing
        // direction.
        if (device != null && device.isSingleItem) {
            val direction = device.getCmd("direction")?.data as Int?
            return direction != 2
        }
        return false
    }

    fun deviceUpPointSet(device: Device?): Boolean {
        if (device != null) {
            if (device.isSingleItem) {
                val direction = device.getCmd("direction")?.data as Int?
                return direction != 2
            }
            // Up counts as set for currentState 1, 3 or 4, and down for 2, 3 or 4. A state of 3
            // therefore sets both up and down, while only 4 also sets the third point.
            val curStateCmd = device.getCmd("currentState")
            val curState = curStateCmd?.data as Int?
            return curState == 1 || curState == 3 || curState == 4
        }
        return false
    }

    fun deviceDownPointSet(device: Device?): Boolean {
        if (device != null) {
            if (device.isSingleItem) {
                val direction = device.getCmd("direction")?.data as Int?
                return direction != 2
            }
            val curStateCmd = device.getCmd("currentState")
            val curState = curStateCmd?.data as Int?
            return curState == 2 || curState == 3 || curState == 4
        }
        return false
    }

    fun deviceThirdPointSet(device: Device?): Boolean {
        if (device != null) {
            val curStateCmd = device.getCmd("currentState")
            val curState = curStateCmd?.data as Int?
            if (curState != null && curState == 4) {
                return true
            }
        }
        return false
    }

    fun devicePointUnSet(device: Device?): Boolean {
        if (device != null) {
            val curStateCmd = device.getCmd("currentState")
            // Only an explicit 0 means unset. A missing currentState is neither set nor unset.
            val curState = curStateCmd?.data as Int?
            if (curState != null && curState == 0) {
                return true
            }
        }
        return false
    }

    /**
     * For type "22000000" the percent is inverted before display, and the meanings of 0 and 100
     * swap. Percent 30 shows "70%" for that type and "30%" for others. A null percent reaches the
     * else branch, giving "100%" or "null%".
     */
    fun formatDevicePointValue(context: Context?, percent: Int?, deviceType:String?  = null): String? {
        val des: String?
        if (percent == 0) {
            des = if ("22000000"== deviceType) {
                context?.getString(R.string.close);
            } else {
                context?.getString(R.string.open);
            }
        } else if (percent == 100) {
            des = if ("22000000"== deviceType) {
                context?.getString(R.string.open);
            } else {
                context?.getString(R.string.close);
            }
        } else {
            if ("22000000"== deviceType) {
                des = "${100-(percent?:0)}%";
            } else {
                des = "$percent%";
            }
        }
        return des
    }
    /**
     * Same text as the three-argument overload, followed by the angle's distance from 90 in
     * degrees. Angle 30 gives, for example, "30% 60°". A null angle shows 0°, and a null context
     * puts "null" in the text.
     */
    fun formatDevicePointValue(context: Context?, percent: Int?,angle:Int?,deviceType:String?  = null): String {
        val des: String?
        if (percent == 0) {
            des = if ("22000000"== deviceType) {
                "${context?.getString(R.string.close)}";
            } else {
                "${context?.getString(R.string.open)}";
            }
        } else if (percent == 100) {
            des = if ("22000000"== deviceType) {
                "${context?.getString(R.string.open)}";
            } else {
                "${context?.getString(R.string.close)}";
            }
        } else {
            if ("22000000"== deviceType) {
                des = "${100-(percent?:0)}%";
            } else {
                des = "$percent%";
            }
        }
        return "$des ${(angle?.let { Math.abs(it - 90) }?:0)}"+"\u00b0"
    }
    /**
     * Uses the same inversion as the display helpers. A null percent becomes 100 for type
     * "22000000" and 0 for others.
     */
    fun transformDevicePoint(deviceType:String?,percent:Int?): Int {
        if ("22000000" == deviceType) {
            return 100-(percent?:0);
        }
        return percent?:0
    }

    /**
     * Operation 2, 1 and 0 give pause, open and close. Any other value, including null, gives "".
     */
    fun formatDeviceOperationValue(context: Context?, operation: Int?): String? {
        val des: String?
        if (operation == 2) {
            des = context?.getString(R.string.pause);
        } else if (operation == 1) {
            des = context?.getString(R.string.open);
        } else if (operation == 0) {
            des = context?.getString(R.string.close);
        } else {
            des = "";
        }
        return des
    }
    /**
     * Queues the APK in the system DownloadManager and returns its id, which callers need to query
     * or open the finished file. The file goes to the public Downloads folder, named with the
     * package name and the current Date text. It downloads over mobile or Wi-Fi but not while
     * roaming. A notification shows during the download and after it completes.
     */
    fun downloadAPK(context: Context, apkUrl: String, name: String, desc: String): Long {
        val downloadManager = context.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(apkUrl))
        val destination = String.format("%s_%s.apk", context.packageName, Date().toString())
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, destination)
        request.setTitle(name)
        request.setDescription(desc)
        request.setVisibleInDownloadsUi(true)
        request.setMimeType("application/vnd.android.package-archive")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or
                DownloadManager.Request.NETWORK_WIFI)
        request.setAllowedOverRoaming(false)
        request.allowScanningByMediaScanner()
        return downloadManager.enqueue(request)
    }


    /**
     * Each limit check returns true once the count reaches the cap, so callers block further
     * additions. For example, 5 homes already makes isLocationMaxLimit true.
     */
    fun isLocationMaxLimit(): Boolean {
        return ID3Sdk.getInstance().homeList.size >= 5
    }

    fun isRoomMaxLimit(): Boolean {
        return ID3Sdk.getInstance().roomListInHome.size >= 20
    }

    fun isSceneMaxLimit(): Boolean {
        return ID3Sdk.getInstance().sceneList.size >= 20
    }

    fun isTimerMaxLimit(): Boolean {
        return ID3Sdk.getInstance().timerList.size >= 20
    }

    fun isDeviceMaxLimit(): Boolean {
        return ID3Sdk.getInstance().deviceListInHome.size >= 30
    }

    /**
     * Counts the hubs of the given home code, not of the current home.
     */
    fun isHubMaxLimit(homeCode: String?): Boolean {
        return ID3Sdk.getInstance().getHostList(homeCode).size >= 5
    }

    /**
     * The caller supplies the count of shared users, so this check does not read the SDK.
     */
    fun isUserShanredMaxLimit(size:Int):Boolean{
        return size >=5
    }

}
