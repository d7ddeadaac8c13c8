/*
 * Robolectric tests for timers, covering device and scene timers, the timers tab and the timer
 * manager with its day filter. timer() stores timers directly through sdk at 7:30. timersTab opens
 * the main screen's timers tab, closes the guide and taps the add row; that tap leads to the type
 * dialog, the limit message or the map, depending on the home. Results are read back from
 * sdk.timerList or doRequestGetTimerList, and a Timer's days appear in loopMark as a list of day
 * numbers.
 */
package com.solmeno.id3.ui.module.timer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.Button
import com.smarthome.app.connector.R
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Timer
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.ui.databinding.ActivityTimerManagerBinding
import com.solmeno.id3.ui.databinding.ActivityTimerSettingBindingImpl
import com.solmeno.id3.ui.databinding.ItemTimeManageBindingImpl
import com.solmeno.id3.ui.databinding.ItemTimerBindingImpl
import com.solmeno.id3.ui.module.home.HomeFixture.SWITCH
import com.solmeno.id3.ui.module.home.TimerFragment
import com.solmeno.id3.ui.module.home.HomeFixture.CURTAIN
import com.solmeno.id3.ui.module.home.HomeFixture.await
import com.solmeno.id3.ui.module.home.HomeFixture.find
import com.solmeno.id3.ui.module.home.HomeFixture.first
import com.solmeno.id3.ui.module.home.HomeFixture.home
import com.solmeno.id3.ui.module.home.HomeFixture.next
import com.solmeno.id3.ui.module.home.HomeFixture.sdk
import com.solmeno.id3.ui.module.home.HomeFixture.tap
import com.solmeno.id3.ui.module.home.HomeFixture.until
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.location.LocationMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DeviceHelper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class TimerTest {

    /** The list of the timers tab, shown. */
    private fun timerList(main: Activity): RecyclerView {
        // Page 2 of the main pager is the timers tab.
        main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).currentItem = 2
        return (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<TimerFragment>()[0].recyclerView.recyclerView
    }

    private fun timersTab(): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the Bluetooth guide, which nearby devices open at any time, is closed first, as a user would
        main.setGuideSuppressed(true)
        main.guideOverlay?.dismiss()
        val list = timerList(main)
        // Each poll scrolls to the last item first, because the add row ends the list and is found
        // only once it is laid out.
        assertTrue(until { list.scrollToPosition(list.adapter!!.itemCount - 1); find(main.window.decorView, main.getString(R.string.addTimer)) != null })
        tap(main.window.decorView, main.getString(R.string.addTimer))
        return main
    }

    /** Stores a clock timer at 7:30 on days that runs operation op on the device mac. */
    private fun timer(mac: String, type: String, days: String, op: Int = 1) = await(sdk.doRequestAddOrUpdateTimer(Timer().apply {
        areaCode = sdk.currentHome.code; time = "7:30:0"; this.days = days
        setRule(mac, type, listOf(Cmd.Factory.createCmd("operation", op)))
    }))

    /** The rows of a list as the user sees them. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.filter { DataBindingUtil.getBinding<ViewDataBinding>(it) != null }

    /** Add row, Device timer, pick the curtain, Next, turn the hour wheel two rows, move the position bar, Done: stored for every day. */
    @Test
    fun addDeviceTimer() {
        home(CURTAIN)
        val main = timersTab()
        assertTrue(until { ShadowDialog.getLatestDialog() != null })
        tap(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.deviceTimer))
        val add = next(main)
        // The curtain is picked by the name the app displays for it, taken from DeviceHelper.
        val name = DeviceHelper.getDisplayName(sdk.getDevice("A4CF123B1104"))
        assertTrue(until { find(add.window.decorView, name) != null })
        tap(add.window.decorView, name)
        // The first Button on the screen is Next.
        first(add.window.decorView, Button::class.java)!!.performClick()
        val sent = shadowOf(add).nextStartedActivityForResult
        // The setting screen is built from the intent that Next sent, so it receives the picked
        // device.
        val setting = Robolectric.buildActivity(TimerSettingActivity::class.java, sent.intent).setup().get()
        val b = setting.binding as ActivityTimerSettingBindingImpl
        // The expected hour is 2 after the shown one, wrapping at 24. For example, 23 becomes 1.
        val hour = (b.model.hour.get() + 2) % 24
        // One row is a fifth of the wheel's height. Worked example for a height of 500: the touch
        // goes down at y 300 and moves up to 80, about 2.2 rows.
        val row = b.minuteWheel.height / 5f
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 3 * row, MotionEvent.ACTION_MOVE to 0.8f * row, MotionEvent.ACTION_UP to 0.8f * row))
            b.minuteWheel.onTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        // One right-key press on seekBar1 raises its progress above 0, which becomes the stored
        // targetPosition.
        b.seekBar1.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        // Menu.FIRST is 1, so this clicks item id 2, which saves the timer.
        shadowOf(setting).clickMenuItem(android.view.Menu.FIRST + 1)
        assertTrue(until { sdk.timerList.size == 1 })
        val t = sdk.timerList[0]
        assertEquals(hour, t.hour)
        assertEquals(b.seekBar1.progress, t.rule.getCmd("targetPosition").data.toString().toFloat().toInt())
        assertTrue(b.seekBar1.progress > 0)
        assertEquals("A4CF123B1104", t.rule.mac)
        // No day was chosen, and the stored timer runs every day, with 7 listed first.
        assertEquals(listOf(7, 1, 2, 3, 4, 5, 6), t.loopMark)
        // A new timer is stored switched on.
        assertEquals(1, t.timerStatus)
    }

    /** Next does nothing until a device is picked. */
    @Test
    fun nextNeedsADevice() {
        home(CURTAIN)
        // Tag 0 lists devices to pick from. Tag 1 lists scenes, as in addSceneTimer.
        val add = Robolectric.buildActivity(TimerAddActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TimerAddActivity::class.java).putExtra("tag", 0)).setup().get()
        first(add.window.decorView, Button::class.java)!!.performClick()
        assertNull(shadowOf(add).nextStartedActivity)
    }

    /** A home without a position goes to the map first. */
    @Test
    fun homeWithoutPositionGoesToTheMap() {
        home(CURTAIN, placed = false)
        // Location permissions are granted up front, so the missing home position leads straight
        // to the map.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val main = timersTab()
        assertEquals(LocationMapActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Delete on a timer's screen and its confirmation remove the timer. */
    @Test
    fun deleteTimer() {
        home(CURTAIN)
        timer("A4CF123B1104", "22000000", "[1]")
        // The stored timer, read back with its code, is what opens the setting screen for an
        // existing timer.
        val stored = await(sdk.doRequestGetTimerList())[0]
        val setting = Robolectric.buildActivity(TimerSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TimerSettingActivity::class.java).putExtra("object", stored)).setup().get()
        (setting.binding as ActivityTimerSettingBindingImpl).mboundView23.performClick()
        // The confirmation dialog is expected to be showing right after the click, since nothing
        // waits for it.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, setting.getString(R.string.delete))
        assertTrue(until { sdk.timerList.isEmpty() })
    }

    /** A scene timer at sunrise, 24 minutes later, Monday to Friday, stores a rule that names the scene. */
    @Test
    fun addSceneTimer() {
        home(CURTAIN)
        val rule = Rule().apply { mac = "A4CF123B1104"; deviceType = "22000000"; addCmd(Cmd.Factory.createCmd("targetPosition", 30)) }
        val scene = await(sdk.doRequestAddSceneWithDevicesAndTimers("Evening", "1", sdk.currentHome.code, arrayListOf(rule), arrayListOf<Timer>()))
        val add = Robolectric.buildActivity(TimerAddActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TimerAddActivity::class.java).putExtra("tag", 1)).setup().get()
        tap(add.window.decorView, "Evening")
        first(add.window.decorView, Button::class.java)!!.performClick()
        val setting = Robolectric.buildActivity(TimerSettingActivity::class.java, shadowOf(add).nextStartedActivityForResult.intent).setup().get()
        val b = setting.binding as ActivityTimerSettingBindingImpl
        // This click picks sunrise, and the offset control mboundView28 becomes visible
        // afterwards.
        b.mboundView26.performClick()
        until { b.mboundView28.visibility == android.view.View.VISIBLE }
        // After two right-key steps on the offset control, the stored offset is 24 minutes, as
        // asserted below.
        repeat(2) { b.mboundView28.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        val days = rows(b.recyclerView)
        // Day rows follow the loopMark order 7, 1, 2, …, 6, and all are ticked at first. Unticking
        // the first and last rows leaves 1 to 5.
        for (i in listOf(0, 6)) first(days[i], CheckBox::class.java)!!.performClick()
        shadowOf(setting).clickMenuItem(android.view.Menu.FIRST + 1)
        assertTrue(until { sdk.timerList.size == 1 })
        val t = await(sdk.doRequestGetTimerList())[0]
        assertEquals(scene.sceneCode, t.rule.sceneCode)
        assertTrue(t.isSunrise)
        assertEquals(listOf(1, 2, 3, 4, 5), t.loopMark)
        assertEquals(24, t.timeOffset)
    }

    /** The timers tab switches a timer off and on; its card's gear opens it, Switch off and Done change its action. */
    @Test
    fun switchAndEditTimer() {
        home(SWITCH)
        timer("A4CF123B1508", "22000007", "[1]")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the Bluetooth guide, which nearby devices open at any time, is closed first, as a user would
        main.setGuideSuppressed(true)
        main.guideOverlay?.dismiss()
        val list = timerList(main)
        // The card is used only once its timeText is bound, so its clicks act on a filled-in
        // model.
        assertTrue(until { rows(list).isNotEmpty() && DataBindingUtil.getBinding<ItemTimerBindingImpl>(rows(list)[0])!!.model!!.timeText.get() != null })
        val card = DataBindingUtil.getBinding<ItemTimerBindingImpl>(rows(list)[0])!!
        // mboundView7 toggles the timer. The first click stores status 0 (off), the second stores
        // 1 again.
        for (status in listOf(0, 1)) {
            card.mboundView7.performClick()
            assertTrue(until { await(sdk.doRequestGetTimerList())[0].timerStatus == status })
        }
        // The card's front is clicked before its gear, mboundView9, which opens the timer's
        // setting screen.
        card.frontLayout.performClick()
        card.mboundView9.performClick()
        val setting = next(main)
        (setting as TimerSettingActivity).binding!!.radioButton2.performClick()
        shadowOf(setting).clickMenuItem(android.view.Menu.FIRST + 1)
        assertTrue(until { setting.isFinishing })
        // After Switch off is chosen, the rule's operation is stored as 0.
        assertEquals(0, await(sdk.doRequestGetTimerList())[0].rule.getCmd("operation").data.toString().toFloat().toInt())
    }

    /** With 20 timers the add row says the limit is reached instead of offering a new one. */
    @Test
    fun timerLimit() {
        home(CURTAIN)
        // Twenty stored timers reach the limit, so the add row shows the limit message instead of
        // the type choice.
        repeat(20) { timer("A4CF123B1104", "22000000", "[1]") }
        val main = timersTab()
        assertTrue(until { ShadowDialog.getLatestDialog() != null })
        assertTrue(find(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.max_limit_timer)) != null)
    }

    /** The drawer's timer row lists all timers; the day filter without Sunday hides the Sunday timer; a row's bin deletes. */
    @Test
    fun browseByWeekdayAndDelete() {
        home(CURTAIN)
        timer("A4CF123B1104", "22000000", "[1]")
        timer("A4CF123B1104", "22000000", "[7]")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.timerManage).performClick()
        val manager = next(main) as TimerManagerActivity
        val b = manager.binding as ActivityTimerManagerBinding
        // Both timers show before any filter is applied.
        assertTrue(until { rows(b.recyclerView).size == 2 })
        assertTrue(find(b.root, manager.getString(R.string.all_the_timers)) != null)
        // checkBox opens the day filter, with one row for each of the seven days.
        b.checkBox.performClick()
        assertTrue(until { rows(b.recyclerViewSecond).size == 7 })
        // Unticking the first day hides the timer stored for day 7, which leaves one row.
        first(rows(b.recyclerViewSecond)[0], CheckBox::class.java)!!.performClick()
        assertTrue(until { rows(b.recyclerView).size == 1 })
        val week = manager.resources.getStringArray(R.array.week_data)
        // The heading lists the days still ticked: every week_data entry except the first, each
        // with a leading space. For ["a", "b", "c"] it reads " b c".
        assertTrue(find(b.root, week.drop(1).joinToString("") { " $it" }) != null)
        // mboundView8 is the row's bin, and it asks for confirmation.
        DataBindingUtil.getBinding<ItemTimeManageBindingImpl>(rows(b.recyclerView)[0])!!.mboundView8.performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, manager.getString(R.string.delete))
        assertTrue(until { rows(b.recyclerView).isEmpty() })
        // The timer left is the one for day 7, which the filter had hidden.
        assertEquals(listOf(7), await(sdk.doRequestGetTimerList()).single().loopMark)
    }

    /** The day filter still holds when the list comes back from another screen. */
    @Test
    fun dayFilterHoldsOnReturn() {
        home(CURTAIN)
        timer("A4CF123B1104", "22000000", "[1]")
        timer("A4CF123B1104", "22000000", "[7]")
        val screen = Robolectric.buildActivity(TimerManagerActivity::class.java).setup()
        val manager = screen.get()
        val b = manager.binding as ActivityTimerManagerBinding
        b.checkBox.performClick()
        assertTrue(until { rows(b.recyclerViewSecond).size == 7 })
        first(rows(b.recyclerViewSecond)[0], CheckBox::class.java)!!.performClick()
        // The count drops at once after the untick, without polling.
        assertEquals(1, manager.adapter.itemCount)
        // Pausing, stopping and restarting the screen imitates a return from another screen. The
        // filter must still leave one timer.
        screen.pause().stop().restart().start().resume()
        assertEquals(1, manager.adapter.itemCount)
    }
}
