package com.solmeno.id3.ui.module.timer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.Button
import com.smarthome.app.connector.R
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.ui.databinding.ActivityTimerSettingBindingImpl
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

    private fun timersTab(): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).currentItem = 2
        assertTrue(until { find(main.window.decorView, main.getString(R.string.addTimer)) != null })
        tap(main.window.decorView, main.getString(R.string.addTimer))
        return main
    }

    /** J30 with J32: add row, Device timer, pick the curtain, Next, Done: the timer is stored for every day. */
    @Test
    fun addDeviceTimer() {
        home(CURTAIN)
        val main = timersTab()
        assertTrue(until { ShadowDialog.getLatestDialog() != null })
        tap(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.deviceTimer))
        val add = next(main)
        val name = DeviceHelper.getDisplayName(sdk.getDevice("A4CF123B1104"))
        assertTrue(until { find(add.window.decorView, name) != null })
        tap(add.window.decorView, name)
        first(add.window.decorView, Button::class.java)!!.performClick()
        val sent = shadowOf(add).nextStartedActivityForResult
        val setting = Robolectric.buildActivity(TimerSettingActivity::class.java, sent.intent).setup().get()
        shadowOf(setting).clickMenuItem(android.view.Menu.FIRST + 1)
        assertTrue(until { sdk.timerList.size == 1 })
        val t = sdk.timerList[0]
        assertEquals("A4CF123B1104", t.rule.mac)
        assertEquals(listOf(7, 1, 2, 3, 4, 5, 6), t.loopMark)
        assertEquals(1, t.timerStatus)
    }

    /** J30 rules: Next does nothing until a device is picked. */
    @Test
    fun nextNeedsADevice() {
        home(CURTAIN)
        val add = Robolectric.buildActivity(TimerAddActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TimerAddActivity::class.java).putExtra("tag", 0)).setup().get()
        first(add.window.decorView, Button::class.java)!!.performClick()
        assertNull(shadowOf(add).nextStartedActivity)
    }

    /** J30 rule: a home without a position goes to the map first. */
    @Test
    fun homeWithoutPositionGoesToTheMap() {
        home(CURTAIN, placed = false)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val main = timersTab()
        assertEquals(LocationMapActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** J33: Delete on a timer's screen and its confirmation remove the timer. */
    @Test
    fun deleteTimer() {
        home(CURTAIN)
        val t = Timer().apply {
            areaCode = sdk.currentHome.code; time = "7:30:0"; days = "[1]"
            setRule("A4CF123B1104", "22000000", listOf(Cmd.Factory.createCmd("operation", 1)))
        }
        await(sdk.doRequestAddOrUpdateTimer(t))
        val stored = await(sdk.doRequestGetTimerList())[0]
        val setting = Robolectric.buildActivity(TimerSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TimerSettingActivity::class.java).putExtra("object", stored)).setup().get()
        (setting.binding as ActivityTimerSettingBindingImpl).mboundView23.performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, setting.getString(R.string.delete))
        assertTrue(until { sdk.timerList.isEmpty() })
    }

    /** J31: a scene timer picks the scene and stores a rule that names it. */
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
        shadowOf(setting).clickMenuItem(android.view.Menu.FIRST + 1)
        assertTrue(until { sdk.timerList.size == 1 })
        assertEquals(scene.sceneCode, sdk.timerList[0].rule.sceneCode)
    }
}
