/*
 * Runs the main screen against HomeFixture's home: a curtain in the room "Living" unless a test
 * says otherwise, reached through the SDK and its broker. main builds the screen, turns the pager
 * to a tab and waits until the given text shows. row climbs from that text to its list item, and
 * the test uses that item's own views. Effects are checked through the SDK's device state or timer
 * list, polled with until because replies arrive asynchronously.
 */
package com.solmeno.id3.ui.module.home

import android.view.View
import android.widget.TextView
import android.widget.SeekBar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.smarthome.app.connector.R
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.sdk.host.BrokerHost
import com.solmeno.id3.sdk.host.Hosts
import com.solmeno.id3.ui.module.home.HomeFixture.CURTAIN
import com.solmeno.id3.ui.module.home.HomeFixture.await
import com.solmeno.id3.ui.module.home.HomeFixture.find
import com.solmeno.id3.ui.module.home.HomeFixture.first
import com.solmeno.id3.ui.view.SwitchButton
import com.solmeno.id3.ui.module.home.HomeFixture.home
import com.solmeno.id3.ui.module.home.HomeFixture.sdk
import com.solmeno.id3.ui.module.home.HomeFixture.state
import com.solmeno.id3.ui.module.home.HomeFixture.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DeviceHelper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class MainActivityTest {

    /**
     * Returns the decor view; the assert fails if the text does not show within until's 10 s.
     */
    private fun main(tab: Int, text: String): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager>(R.id.viewpager).currentItem = tab
        assertTrue(until { find(main.window.decorView, text) != null })
        return main.window.decorView
    }

    /** The list row (a child of a RecyclerView) that shows text. */
    private fun row(root: View, text: String): View {
        var v = find(root, text)!!
        // It compares the simple class name, so only a parent of class RecyclerView itself counts,
        // not a subclass.
        while ((v.parent as View).javaClass.simpleName != "RecyclerView") v = v.parent as View
        return v
    }

    /** The home screen shows the current home, its three tabs and its rooms. */
    @Test
    fun homeScreenShowsTheCurrentHomeAndItsRooms() {
        home(CURTAIN)
        val root = main(0, "Living")
        assertEquals("Home", root.findViewById<TextView>(R.id.titleName).text.toString())
        val tabs = root.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Rooms", "Scenes", "Timers"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    /** While the broker connection is lost, the title shows the offline mark. */
    @Test
    fun titleShowsOfflineWhileTheBrokerIsDown() {
        // The real broker host is wrapped by delegation. connect still behaves as before, but it
        // keeps the listener, which the test then calls to switch the connection state.
        val broker = Hosts.broker
        var link: BrokerHost.Listener? = null
        Hosts.broker = object : BrokerHost by broker {
            override fun connect(token: String, l: BrokerHost.Listener) = broker.connect(token, l).also { link = l }
        }
        // The wrapper is installed before home(), so the SDK connects through it.
        home()
        val title = main(0, "Home").findViewById<TextView>(R.id.titleName)
        // The end drawable, index 2 in left, top, right, bottom order, is null while the broker is
        // connected.
        assertNull(title.compoundDrawables[2])
        link!!.onConnectionChanged(false)
        assertTrue(until { title.compoundDrawables[2] != null })
        link!!.onConnectionChanged(true)
        assertTrue(until { title.compoundDrawables[2] == null })
    }

    /** The room slider sets every device of the room. */
    @Test
    fun roomSliderMovesTheRoomsDevices() {
        home(CURTAIN)
        val bar = row(main(0, "Living"), "Living").findViewById<SeekBar>(R.id.positionSeekBar)
        // Setting progress does not send anything; the stop-tracking callback is what applies the
        // position.
        bar.progress = 40
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // Either 40 or 60, its complement out of 100, is accepted as the curtain's position.
        assertTrue(until { state(CURTAIN, "currentPosition").let { it == 40 || it == 60 } })
    }

    /** Start on a scene card runs the scene, and its devices move. */
    @Test
    fun startRunsTheScene() {
        home(CURTAIN)
        // The scene's one rule moves this curtain to target position 30, which the test then
        // expects as its current position.
        val rule = Rule().apply { mac = "A4CF123B1104"; deviceType = "22000000"; addCmd(Cmd.Factory.createCmd("targetPosition", 30)) }
        await(sdk.doRequestAddSceneWithDevicesAndTimers("Evening", "1", sdk.currentHome.code, arrayListOf(rule), arrayListOf<Timer>()))
        row(main(1, "Evening"), "Evening").findViewById<View>(R.id.startButton).performClick()
        assertTrue(until { state(CURTAIN, "currentPosition") == 30 })
    }

    /** The switch of a timer turns it off in the cloud. */
    @Test
    fun timerSwitchTurnsTheTimerOff() {
        home(CURTAIN)
        val t = Timer().apply {
            // days is a string in list form.
            areaCode = sdk.currentHome.code; time = "7:30:0"; days = "[1,2]"
            setRule("A4CF123B1104", "22000000", listOf(Cmd.Factory.createCmd("operation", 1)))
        }
        await(sdk.doRequestAddOrUpdateTimer(t))
        await(sdk.doRequestGetTimerList())
        // The label comes from the app's own formatter, so the search matches the row whatever the
        // time format.
        val time = DeviceHelper.formatTime(RuntimeEnvironment.getApplication(), 7, 30)
        first(row(main(2, time), time), SwitchButton::class.java)!!.performClick()
        // The timer list is fetched again on each poll until the first timer's timerStatus is 0.
        assertTrue(until { await(sdk.doRequestGetTimerList())[0].timerStatus == 0 })
    }
}
