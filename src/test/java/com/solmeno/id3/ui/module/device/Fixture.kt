package com.solmeno.id3.ui.module.device

import android.Manifest
import android.app.Activity
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.solmeno.id3.sdk.ID3Sdk
import com.solmeno.id3.sdk.SDKListener
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.sdk.service.ApiObservable
import com.solmeno.id3.ui.view.CustomDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

/** A user signed up through the SDK, with a home and a room, and the waits the SDK's deliveries need. */
class Fixture {
    val sdk: ID3Sdk get() = ID3Sdk.getInstance()
    val home: Home
    val room: Room

    init {
        // Screens a former test left open are closed, so that their static hooks are let go.
        opened.forEach { it.close() }
        opened.clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        joinWifi("HomeWifi")
        val name = "user" + System.nanoTime()
        await(sdk.doRegistByName(name, "password1"))
        await(sdk.doRequestLogin(name, "password1"))
        home = await(sdk.doRequestAddHome("Home", null, 0.0, 0.0))
        sdk.setCurrentHome(home.code)
        room = await(sdk.doRequestAddRoom("Kitchen", null, sdk.getZoneListInHome(home.code)[0].code))
    }

    /** Sets up a simulated Wi-Fi device of the type through its access point and puts it in the home. */
    fun addByAp(deviceType: String): Device {
        var mac: String? = null
        sdk.setSDKListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SDKListener::class.java)) { _, m, a ->
            if (m.name == "didDeviceApConfigResult") mac = a[2] as String? ?: "failed"
            null
        } as SDKListener)
        sdk.doRequestDeviceApConfig("HomeWifi", "secret", deviceType)
        idleUntil { mac != null }
        await(sdk.doRequestBindDeviceToHome(home.code, mac, deviceType))
        return sdk.getDevice(mac)
    }

    /** Pairs a simulated radio device of the type to a new hub, and puts it in the home. */
    fun pair(childType: String, typeValue: Int = 1): Device {
        val hub = addByAp("02000001")
        var child: Device? = null
        sdk.setSDKListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SDKListener::class.java)) { _, m, a ->
            if (m.name == "didDevicePair") child = a[4] as Device?
            null
        } as SDKListener)
        await(sdk.doRequestDeviceAddChild(hub.mac, hub.deviceType, "", childType, typeValue, 1))
        idleUntil { child != null }
        await(sdk.doRequestBindDeviceToHome(home.code, child!!.mac, childType))
        return sdk.getDevice(child!!.mac)
    }

    /** The value the device last reported under the name. */
    fun state(mac: String, name: String = "currentState") = sdk.getDevice(mac).getCmd(name)?.data?.toString()?.toInt()

    companion object {
        private val opened = ArrayList<ActivityController<*>>()

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        fun idleUntil(cond: () -> Boolean) {
            for (i in 0 until 300) {
                idle()
                if (cond()) return
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> await(o: ApiObservable<T>): T {
            var done = false
            var result: T? = null
            var error: ApiException? = null
            o.success { result = it; done = true }.error { error = it; done = true }.subscribe()
            idleUntil { done }
            error?.let { throw it }
            return result as T
        }

        /** Types into the screen's first text field. */
        fun type(activity: Activity, text: String) {
            fun find(v: View): EditText? = v as? EditText
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(activity.window.decorView)!!.setText(text)
        }

        /** Opens the screen the activity started last, as the system would. */
        @Suppress("UNCHECKED_CAST")
        fun <A : Activity> open(from: Activity): A {
            val next = shadowOf(from).nextStartedActivity
            val cls = Class.forName(next.component!!.className) as Class<A>
            return Robolectric.buildActivity(cls, next).setup().also { opened += it }.get()
        }

        /** Calls a screen's own (private) member, as the view bound to it would. */
        @Suppress("UNCHECKED_CAST")
        fun <T> Any.call(name: String, vararg args: Any?): T {
            var c: Class<*>? = javaClass
            while (c != null) {
                c.declaredMethods.firstOrNull { it.name == name && it.parameterCount == args.size }?.let {
                    it.isAccessible = true
                    return it.invoke(this, *args) as T
                }
                c = c.superclass
            }
            throw NoSuchMethodException(name)
        }

        /** The phone is on this Wi-Fi, and its scan finds it. */
        fun joinWifi(ssid: String) {
            val info = ShadowWifiInfo.newInstance()
            shadowOf(info).setSSID(ssid)
            val wifi = shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java))
            wifi.setScanResults(listOf(ScanResult().apply { SSID = ssid; frequency = 2437; level = -40 }))
            wifi.setConnectionInfo(info)
        }

        fun dialog() = ShadowDialog.getLatestDialog() as CustomDialog

        /** Holds the button down until cond holds, then lets go. */
        fun hold(button: View, cond: () -> Boolean) {
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            idleUntil(cond)
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }
    }
}
