/*
 * Exercises hub settings through the real activities against the fixture's SDK. Most tests add a
 * hub through the fixture's hotspot path, open HubSettingActivity for it with the home code, and
 * follow the screens it starts. The fixture's open builds the activity whose intent was started
 * last, type fills its text field, and idleUntil waits on screen or model state, because SDK
 * answers arrive later. Outcomes are read back from the SDK's device and host list, so the stored
 * state is checked and not only what the screen shows.
 */
package com.solmeno.id3.ui.module.hub

import android.bluetooth.BluetoothManager
import android.content.Intent
import com.solmeno.id3.ui.module.device.Fixture
import com.solmeno.id3.ui.module.device.Fixture.Companion.dialog
import com.solmeno.id3.ui.module.device.Fixture.Companion.idleUntil
import com.solmeno.id3.ui.module.device.Fixture.Companion.open
import com.solmeno.id3.ui.module.device.Fixture.Companion.type
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.login.click
import android.app.Activity
import android.os.Looper
import java.time.Duration
import com.smarthome.app.connector.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Hub settings driven through the app's screens against the SDK's stand-ins. */
@RunWith(RobolectricTestRunner::class)
class HubTest {
    /**
     * Built again for every test method, since JUnit makes a new instance each time.
     */
    private val f = Fixture()

    /**
     * "object" carries the SDK's device object for the address and "extra" carries the home code.
     */
    private fun settingsOf(mac: String) = Robolectric.buildActivity(HubSettingActivity::class.java, Intent()
        .putExtra("object", f.sdk.getDevice(mac)).putExtra("extra", f.home.code)).setup().get()

    @Test
    fun addHubThroughBluetooth() {
        val radio = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter
            .getRemoteDevice("A4:CF:12:7A:21:01")
        val add = Robolectric.buildActivity(BleHubAddActivity::class.java, Intent()
            .putExtra("extra", f.home.code).putExtra("tag", "DD7002B").putExtra("object", radio)).setup().get()
        // Without a scan pick, the first next click already reaches step 2, where the password is
        // set.
        add.goNextStep()
        assertEquals(2, add.xmlModel.step.get())
        add.xmlModel.password.set("secret")
        add.goNextStep()
        idleUntil { add.xmlModel.step.get() == 3 && !add.xmlModel.connecting.get() }
        // The hub is in the host list once step 3 settles and before the last click, so it is
        // added during the connect and not when the screen is left.
        assertEquals(listOf("A4CF127A2101"), f.sdk.getHostList(f.home.code).map { it.mac })
        add.goNextStep()
        assertEquals(HubSettingActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)
    }

    @Test
    fun renameHubFromSettings() {
        val hub = f.addByAp("02000001")
        val settings = settingsOf(hub.mac)
        settings.onRenameClick(settings.window.decorView)
        val name = open<NameActivity>(settings)
        type(name, "Hall hub")
        // The save handler receives a bare RoboMenuItem with id 1, not an item from an inflated
        // menu.
        name.onOptionsItemSelected(RoboMenuItem(1))
        idleUntil { name.isFinishing }
        assertEquals("Hall hub", f.sdk.getDevice(hub.mac).deviceAlias)
    }

    @Test
    fun deleteHub() {
        val hub = f.addByAp("02000001")
        val settings = settingsOf(hub.mac)
        settings.onDeleteClick(settings.window.decorView)
        // dialog() takes the latest shown dialog, which at this point is the delete confirmation.
        dialog().binding.positiveButton.performClick()
        idleUntil { settings.isFinishing }
        assertEquals(emptyList<Any>(), f.sdk.getHostList(f.home.code))
    }

    @Test
    fun olderHubFirmwareOpensTheUpdate() {
        val hub = f.addByAp("02000001")
        val settings = settingsOf(hub.mac)
        settings.onFirmwareClick(settings.window.decorView)
        // peekNextStartedActivity waits for the firmware check to start the update screen without
        // taking its intent, which the next line then reads.
        idleUntil { shadowOf(settings).peekNextStartedActivity() != null }
        assertEquals(HubUpdateActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun duplicateHubNameIsRefused() {
        val first = f.addByAp("02000001")
        // The first hub is renamed through the SDK directly, so only the second rename goes
        // through the screens.
        Fixture.await(f.sdk.doRequestDeviceUpdateInHome(first.mac, first.deviceType, "Hall hub", null, f.home.code))
        val second = f.addByAp("02000001")
        val settings = settingsOf(second.mac)
        settings.onRenameClick(settings.window.decorView)
        val name = open<NameActivity>(settings)
        type(name, "Hall hub")
        name.onOptionsItemSelected(RoboMenuItem(1))
        // A single idle replaces a wait on finishing, because the screen is expected to stay open.
        Fixture.idle()
        assertFalse(name.isFinishing)
        assertEquals(name.getString(R.string.dialog_message_name_exist), dialog().binding.messageText.text.toString())
        assertNotEquals("Hall hub", f.sdk.getDevice(second.mac).deviceAlias)
    }

    /** The update runs the hub to the offered firmware with progress; Done returns the version. */
    @Test
    fun hubFirmwareUpdateRunsToTheNewVersion() {
        val hub = f.addByAp("02000001")
        val settings = settingsOf(hub.mac)
        settings.onFirmwareClick(settings.window.decorView)
        idleUntil { shadowOf(settings).peekNextStartedActivity() != null }
        val update = open<HubUpdateActivity>(settings)
        // The update screen's model is read from its binding, and both must be set after setup.
        val model = update.binding!!.model!!
        click(update, model.updateClick)
        // Waits for the check to report some progress before the clock is moved forward.
        idleUntil { model.checking.get() && model.progress.get() > 0 }
        idleUntil {
            // Each pass moves the main looper's clock forward one second, so delayed progress work
            // can run until the model reaches rebooting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            model.rebooting.get()
        }
        assertEquals("0.8.0", f.sdk.getDevice(hub.mac).fwVersion)
        assertEquals(100, model.downloadedBytes.get())
        // A second click on the same updateClick, now in the rebooting state, acts as Done and
        // ends the screen with RESULT_OK.
        click(update, model.updateClick)
        assertEquals(Activity.RESULT_OK, shadowOf(update).resultCode)
        assertTrue(update.isFinishing)
    }

    /** A hub is moved to the phone's network through its hotspot. */
    @Test
    fun moveHubToAnotherNetwork() {
        val hub = f.addByAp("02000001")
        // Joining "Upstairs" first sets the network the hub is moved to, and the last assertion
        // reads that name back from the device's ssid.
        Fixture.joinWifi("Upstairs")
        val settings = settingsOf(hub.mac)
        settings.onUpdateWifiClick(settings.window.decorView)
        val update = open<HubUpdateWifiActivity>(settings)
        update.goNextStep()
        update.xmlModel.password.set("secret")
        // As in the hotspot add flow, three next clicks come before the join to the hub's network
        // and the focus change.
        repeat(3) { update.goNextStep() }
        Fixture.joinWifi("Conn_7A21_02000001")
        update.onWindowFocusChanged(true)
        idleUntil { update.xmlModel.step.get() == 5 && !update.xmlModel.connecting.get() }
        assertEquals(update.getString(R.string.wifi_update_successful_title), update.xmlModel.title.get())
        assertEquals("Upstairs", f.sdk.getDevice(hub.mac).ssid)
    }
}
