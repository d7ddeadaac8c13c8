/*
 * Runs DeviceSettingActivity and the screens it opens against devices made through Fixture's
 * addByAp and pair, in the fixture's home and room. Each test builds the settings screen with the
 * device under the object extra, triggers a row, menu item or dialog, takes over the started child
 * screen with open, and waits with idleUntil until the SDK's cached device shows the change. Where
 * the settings screen reads a child screen's answer, the result is passed back by hand with
 * receiveResult.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.View
import com.solmeno.id3.ui.module.device.Fixture.Companion.dialog
import com.solmeno.id3.ui.module.device.Fixture.Companion.idleUntil
import com.solmeno.id3.ui.module.device.Fixture.Companion.open
import com.solmeno.id3.ui.module.device.Fixture.Companion.type
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.ui.databinding.ActivityDeviceSettingBindingImpl
import com.solmeno.id3.ui.module.device.Fixture.Companion.call
import com.solmeno.id3.ui.module.device.wifi.DeviceUpdateWifiCurtainActivity
import com.solmeno.id3.ui.module.home.HomeFixture
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.home.PictureActivity
import com.solmeno.id3.ui.module.hub.HubUpdateActivity
import com.solmeno.id3.ui.module.login.click
import com.solmeno.id3.ui.module.login.views
import com.solmeno.id3.ui.module.room.RoomChooseActivity
import com.solmeno.id3.ui.module.timer.TimerSettingActivity
import com.smarthome.app.connector.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import unnamed.DeviceHelper

/** Device settings on simulated devices, through the app's screens. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own fixture.
     */
    private val f = Fixture()

    /**
     * Reads the device back from the SDK so the screen sees its current state, not the copy
     * returned when it was added.
     */
    private fun settingsOf(device: Device) = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent()
        .putExtra("object", f.sdk.getDevice(device.mac)))

    @Test
    fun doneFinishesAddingIntoTheRoom() {
        val device = f.addByAp("22000000")
        // The room extra and tag true put the screen into adding the device to that room.
        val settings = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent()
            .putExtra("object", device).putExtra("extra", f.room).putExtra("tag", true)).setup().get()
        // Done before a name is chosen is refused with the input-name prompt.
        settings.onOptionsItemSelected(RoboMenuItem(2))
        assertEquals(settings.getString(R.string.dialog_message_input_name), dialog().binding.messageText.text.toString())
        // The started intent is only peeked, leaving it for open to take the name screen.
        settings.chooseName(null)
        val started = shadowOf(settings).peekNextStartedActivityForResult().intent
        val name = open<NameActivity>(settings)
        type(name, "Curtain")
        name.onOptionsItemSelected(RoboMenuItem(1))
        // The chosen name reaches the settings screen only as a result, so the name screen's
        // result intent is passed on by hand.
        shadowOf(settings).receiveResult(started, Activity.RESULT_OK, shadowOf(name).resultIntent)
        settings.onOptionsItemSelected(RoboMenuItem(2))
        // Waits for the room binding that done triggers; the alias is checked once it is there.
        idleUntil { f.sdk.getDevice(device.mac).roomCode != null }
        assertEquals("Curtain", f.sdk.getDevice(device.mac).deviceAlias)
        assertEquals(listOf(device.mac), f.sdk.getDeviceListInRoom(f.room.code).map { it.mac })
    }

    /** A curtain that has reported neither state nor direction counts as still, as in the other state checks. */
    @Test
    fun curtainWithNoReportedStateIsStill() {
        assertFalse(DeviceHelper.isSingleItemMoving(Device().apply { deviceType = "22000000" }))
    }

    @Test
    fun renameDevice() {
        val device = f.addByAp("22000000")
        val settings = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent()
            .putExtra("object", device)).setup().get()
        // Here the name screen saves the alias itself and finishes once it is saved.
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
        // Gives the first device the alias Curtain through the SDK, so the second cannot take it.
        Fixture.await(f.sdk.doRequestDeviceUpdateInHome(first.mac, first.deviceType, "Curtain", null, f.home.code))
        val second = f.addByAp("22000002")
        val settings = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent()
            .putExtra("object", f.sdk.getDevice(second.mac))).setup().get()
        settings.chooseName("x")
        val name = open<NameActivity>(settings)
        type(name, "Curtain")
        name.onOptionsItemSelected(RoboMenuItem(1))
        // The refusal keeps the name screen open and shows error_same_device_name.
        Fixture.idle()
        assertFalse(name.isFinishing)
        assertEquals(settings.getString(R.string.error_same_device_name), dialog().binding.messageText.text.toString())
    }

    @Test
    fun reverseMotorDirection() {
        val device = f.addByAp("22000000")
        val settings = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent()
            .putExtra("object", device)).setup().get()
        // Confirming reverses the direction; success shows the completed toast and the screen
        // finishes.
        settings.showRotationDialog()
        dialog().binding.positiveButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.completed) }
        assertTrue(settings.isFinishing)
    }

    @Test
    fun deleteDevice() {
        val device = f.addByAp("22000000")
        val settings = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent()
            .putExtra("object", device)).setup().get()
        // Delete asks for confirmation; after it the device is gone from the SDK.
        settings.getXmlModel().deleteClick!!.onClick(null)
        dialog().binding.positiveButton.performClick()
        idleUntil { settings.isFinishing }
        assertNull(f.sdk.getDevice(device.mac))
    }

    /** A Wi-Fi curtain shows no light row; a new icon and another room are saved from their rows. */
    @Test
    fun iconAndRoomAreSavedFromTheirRows() {
        val device = f.addByAp("22000000")
        // The device starts in f.room, so choosing Hall is a real move.
        Fixture.await(f.sdk.doRequestBindDeviceToRoom(f.room.code, device.mac, device.deviceType))
        // A second room in the home's first zone.
        val hall = Fixture.await(f.sdk.doRequestAddRoom("Hall", null, f.sdk.getZoneListInHome(f.home.code)[0].code))
        val settings = settingsOf(device).setup().get()
        val binding = settings.binding as ActivityDeviceSettingBindingImpl
        // The generated field mboundView61 holds the light row, hidden for this device.
        assertFalse(binding.mboundView61.isShown)
        click(settings, settings.getXmlModel().iconClick)
        val picture = open<PictureActivity>(settings)
        // Waits until at least three picture rows are bound, since the third is tapped.
        idleUntil { picture.binding!!.recyclerView.childCount > 2 }
        // views lists the row's views; the first one with a click listener is tapped.
        views(picture.binding!!.recyclerView.getChildAt(2)).first { shadowOf(it).onClickListener != null }.performClick()
        // The picker saves the choice as deviceLogo and finishes itself.
        idleUntil { f.sdk.getDevice(device.mac).deviceLogo == "2" && picture.isFinishing }
        click(settings, settings.getXmlModel().roomClick)
        val choose = open<RoomChooseActivity>(settings)
        // Room rows bind asynchronously, so waits until a view showing Hall exists.
        idleUntil { HomeFixture.find(choose.window.decorView, "Hall") != null }
        HomeFixture.tap(choose.window.decorView, "Hall")
        // Executes bindings on each poll so the room row's text, mboundView20, can show the new
        // room.
        idleUntil { binding.executePendingBindings(); binding.mboundView20.text.toString() == "Hall" }
        assertTrue(f.sdk.getDeviceListInRoom(hall.code).any { it.mac == device.mac })
    }

    /** A light-blind's light function, off, is switched on from its row. */
    @Test
    fun lightFunctionOfALightBlind() {
        // A paired child device whose light function starts off.
        val device = f.pair("10000011")
        val settings = settingsOf(device).setup().get()
        click(settings, settings.getXmlModel().lightSettingClick)
        assertEquals(settings.getString(R.string.dialog_des_change_light_state_on), dialog().binding.messageText.text.toString())
        dialog().binding.positiveButton.performClick()
        // lightEnable may come back as an integer or a decimal, so it is compared as a double.
        idleUntil { f.sdk.getDevice(device.mac).getCmd("lightEnable")?.data?.toString()?.toDouble() == 1.0 }
    }

    /** Newer firmware on offer opens the update; a device that has the newest is told so. */
    @Test
    fun firmwareCheckOfAWifiDevice() {
        // A device offered newer firmware, for which the check opens HubUpdateActivity for a
        // result.
        val module = f.addByAp("22000005")
        val settings = settingsOf(module).setup().get()
        click(settings, settings.getXmlModel().firmwareClick)
        // The check answers asynchronously; waits until a start is queued before consuming it.
        idleUntil { shadowOf(settings).peekNextStartedActivityForResult() != null }
        assertEquals(HubUpdateActivity::class.java.name, shadowOf(settings).nextStartedActivityForResult.intent.component!!.className)
        val curtain = settingsOf(f.addByAp("22000000")).setup().get()
        click(curtain, curtain.getXmlModel().firmwareClick)
        idleUntil { dialog().binding.messageText.text.toString() == curtain.getString(R.string.dialog_message_version_isnew) }
    }

    /** A timer added from the settings is listed there and deleted from its row. */
    @Test
    fun deviceTimers() {
        Fixture.await(f.sdk.doRequestUpdateHome(f.home.code, "Home", null, 4.9, 52.4))
        // a device with its limits set: without them, a timer is refused
        val device = f.addByAp("22000000")
        val controller = settingsOf(device).setup()
        val settings = controller.get()
        click(settings, settings.getXmlModel().addTimerClick)
        val timer = open<TimerSettingActivity>(settings)
        // This menu item must save the timer, since the wait below expects exactly one.
        shadowOf(timer).clickMenuItem(Menu.FIRST + 1)
        idleUntil { f.sdk.getDeviceTimerList(device.mac).size == 1 }
        // The settings screen is stopped and restarted, as on returning from the timer screen,
        // before its adapter is read.
        controller.pause().stop().restart().resume()
        assertEquals(1, settings.adapter.itemCount)
        // call invokes showTimerDeleteDialog by name with the first timer from the SDK.
        settings.call<Unit>("showTimerDeleteDialog", f.sdk.getDeviceTimerList(device.mac)[0])
        dialog().binding.positiveButton.performClick()
        idleUntil { f.sdk.getDeviceTimerList(device.mac).isEmpty() }
    }

    /** A Wi-Fi curtain is moved to the phone's network through its hotspot, and its settings show that network; a radio motor has no Update Wi-Fi. */
    @Test
    fun moveWifiDeviceToAnotherNetwork() {
        val radio = settingsOf(f.pair("10000000")).setup().get()
        // The Update Wi-Fi row, mboundView23, is hidden for the paired radio device.
        assertFalse((radio.binding as ActivityDeviceSettingBindingImpl).mboundView23.isShown)
        val device = f.addByAp("22000000")
        // The phone is on Upstairs before the update, so that is the network the device is moved
        // to.
        Fixture.joinWifi("Upstairs")
        val controller = settingsOf(device).setup()
        val settings = controller.get()
        click(settings, settings.getXmlModel().updateWifiClick)
        val update = open<DeviceUpdateWifiCurtainActivity>(settings)
        // One step forward, the password, then three more steps bring the screen to where the
        // phone must join the device's hotspot.
        update.goNextStep()
        update.xmlModel.password.set("secret")
        repeat(3) { update.goNextStep() }
        // The phone joins the device's hotspot; the focus change lets the screen notice the new
        // network.
        Fixture.joinWifi("Conn_3B11_22000000")
        update.onWindowFocusChanged(true)
        // The update is over at step 5 with connecting cleared.
        idleUntil { update.xmlModel.step.get() == 5 && !update.xmlModel.connecting.get() }
        assertEquals(update.getString(R.string.wifi_update_successful_title), update.xmlModel.title.get())
        // Brings the settings screen back to the front; its Wi-Fi row, mboundView24, must then
        // show Upstairs.
        controller.pause().stop().restart().start().resume()
        val binding = settings.binding as ActivityDeviceSettingBindingImpl
        idleUntil { binding.executePendingBindings(); binding.mboundView24.text.toString() == "Upstairs" }
    }

    /** The drawer's device list by room reorders a room's devices by dragging. */
    @Test
    fun deviceListReorderedByRoom() {
        val first = f.addByAp("22000000")
        val second = f.addByAp("22000002")
        for (d in listOf(first, second)) Fixture.await(f.sdk.doRequestBindDeviceToRoom(f.room.code, d.mac, d.deviceType))
        val main = Robolectric.buildActivity(com.solmeno.id3.ui.module.home.MainActivity::class.java).setup().get()
        // The drawer's device manage entry starts DeviceManageActivity2, which HomeFixture.next
        // takes.
        main.findViewById<View>(R.id.deviceManage).performClick()
        val list = HomeFixture.next(main) as DeviceManageActivity2
        (list.binding!!.recyclerView.adapter as com.libra.superrecyclerview.WrapperAdapter).onItemMove(2, 3)
        // Moving the item at position 2 to position 3 must leave second before first in the room's
        // saved order.
        assertEquals(listOf(second.mac, first.mac), f.sdk.getDeviceListInRoom(f.room.code).map { it.mac })
    }

    /** A room's first device dragged onto the room's own header is not moved. */
    @Test
    fun deviceDraggedOntoItsRoomHeaderStays() {
        val device = f.addByAp("22000000")
        Fixture.await(f.sdk.doRequestBindDeviceToRoom(f.room.code, device.mac, device.deviceType))
        val list = Robolectric.buildActivity(DeviceManageActivity2::class.java).setup().get()
        // Position 1 is the room's header and 2 its first device; onItemMove answers false and
        // nothing moves.
        assertFalse((list.binding!!.recyclerView.adapter as com.libra.superrecyclerview.WrapperAdapter).onItemMove(2, 1))
    }
}
