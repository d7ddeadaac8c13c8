package com.solmeno.id3.ui.module.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solmeno.id3.sdk.ID3Sdk
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiObservable
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A signed-up user with a home at a position, one room "Living" and, on request, simulated Wi-Fi
 * devices set up through the SDK's access-point provisioning and bound to that room.
 */
object HomeFixture {
    val sdk: ID3Sdk get() = ID3Sdk.getInstance()

    /** Runs the main looper until cond holds or 10 s have passed; returns cond. */
    fun until(cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond() || System.currentTimeMillis() > end) return cond()
            Thread.sleep(20)
        }
    }

    fun <T> await(o: ApiObservable<T>): T {
        var out: Result<T>? = null
        o.success { out = Result.success(it) }.error { out = Result.failure(it) }.subscribe()
        check(until { out != null }) { "no answer" }
        return out!!.getOrThrow()
    }

    /** Signs up and in, adds a home (at a position if placed) and the room "Living"; each device of types is added to it. */
    fun home(vararg types: String, placed: Boolean = true): Room {
        await(sdk.doRegistByName("tester", "Secret123"))
        await(sdk.doRequestLogin("tester", "Secret123"))
        val home = await(sdk.doRequestAddHome("Home", "1", if (placed) 8.5 else 0.0, if (placed) 47.4 else 0.0))
        sdk.setCurrentHome(home.code)
        val room = await(sdk.doRequestAddRoom("Living", "1", sdk.getZoneListInHome(home.code)[0].code))
        for ((type, mac) in types.map { it.split(":") }) {
            sdk.doRequestDeviceApConfig("HomeWifi", "pw", type)
            check(until { runCatching { await(sdk.doRequestBindDeviceToHome(home.code, mac, type)) }.isSuccess })
            await(sdk.doRequestBindDeviceToRoom(room.code, mac, type))
        }
        await(sdk.areasWithDevices)
        check(until { sdk.isMqttConnected })
        return room
    }

    /** Taps the nearest view with a click listener that holds text. */
    fun tap(root: View, text: String) {
        var v = find(root, text)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** Opens the screen that from started last, as the system would. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The first view of class c under v. */
    fun <T : View> first(v: View, c: Class<T>): T? = when {
        c.isInstance(v) -> c.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { first(v.getChildAt(it), c) }
        else -> null
    }

    fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.visibility == View.VISIBLE -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** A value of a device's state as the SDK holds it; dev is "type:mac". */
    fun state(dev: String, name: String): Int? =
        sdk.getDevice(dev.substringAfter(":"))?.getCmd(name)?.data?.toString()?.toFloat()?.toInt()

    const val CURTAIN = "22000000:A4CF123B1104"
    const val SWITCH = "22000007:A4CF123B1508"
}
