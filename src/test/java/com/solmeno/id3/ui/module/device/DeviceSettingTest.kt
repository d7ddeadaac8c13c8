package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import com.solmeno.id3.ui.module.device.Fixture.Companion.dialog
import com.solmeno.id3.ui.module.device.Fixture.Companion.idleUntil
import com.solmeno.id3.ui.module.device.Fixture.Companion.open
import com.solmeno.id3.ui.module.device.Fixture.Companion.type
import com.solmeno.id3.ui.module.home.NameActivity
import com.smarthome.app.connector.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

/** Device settings (J69–J75) on simulated devices, through the app's screens. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingTest {
    private val f = Fixture()

    @Test
    fun doneFinishesAddingIntoTheRoom() {
        val device = f.addByAp("22000000")
        val settings = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent()
            .putExtra("object", device).putExtra("extra", f.room).putExtra("tag", true)).setup().get()
        settings.onOptionsItemSelected(RoboMenuItem(2))
        assertEquals(settings.getString(R.string.dialog_message_input_name), dialog().binding.messageText.text.toString())
        settings.chooseName(null)
        val started = shadowOf(settings).peekNextStartedActivityForResult().intent
        val name = open<NameActivity>(settings)
        type(name, "Curtain")
        name.onOptionsItemSelected(RoboMenuItem(1))
        shadowOf(settings).receiveResult(started, Activity.RESULT_OK, shadowOf(name).resultIntent)
        settings.onOptionsItemSelected(RoboMenuItem(2))
        idleUntil { f.sdk.getDevice(device.mac).roomCode != null }
        assertEquals("Curtain", f.sdk.getDevice(device.mac).deviceAlias)
        assertEquals(listOf(device.mac), f.sdk.getDeviceListInRoom(f.room.code).map { it.mac })
    }

    @Test
    fun renameDevice() {
        val device = f.addByAp("22000000")
        val settings = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent()
            .putExtra("object", device)).setup().get()
        settings.chooseName("x")
        val name = open<NameActivity>(settings)
        type(name, "Bedroom curtain")
        name.onOptionsItemSelected(RoboMenuItem(1))
        idleUntil { name.isFinishing }
        assertEquals("Bedroom curtain", f.sdk.getDevice(device.mac).deviceAlias)
    }

    @Test
    fun duplicateDeviceNameIsRefused() {
        val first = f.addByAp("22000000")
        Fixture.await(f.sdk.doRequestDeviceUpdateInHome(first.mac, first.deviceType, "Curtain", null, f.home.code))
        val second = f.addByAp("22000002")
        val settings = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent()
            .putExtra("object", f.sdk.getDevice(second.mac))).setup().get()
        settings.chooseName("x")
        val name = open<NameActivity>(settings)
        type(name, "Curtain")
        name.onOptionsItemSelected(RoboMenuItem(1))
        Fixture.idle()
        assertFalse(name.isFinishing)
        assertEquals(settings.getString(R.string.error_same_device_name), dialog().binding.messageText.text.toString())
    }

    @Test
    fun reverseMotorDirection() {
        val device = f.addByAp("22000000")
        val settings = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent()
            .putExtra("object", device)).setup().get()
        settings.showRotationDialog()
        dialog().binding.positiveButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.completed) }
    }

    @Test
    fun deleteDevice() {
        val device = f.addByAp("22000000")
        val settings = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent()
            .putExtra("object", device)).setup().get()
        settings.getXmlModel().deleteClick!!.onClick(null)
        dialog().binding.positiveButton.performClick()
        idleUntil { settings.isFinishing }
        assertNull(f.sdk.getDevice(device.mac))
    }
}
