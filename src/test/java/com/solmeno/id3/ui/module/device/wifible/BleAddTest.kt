/*
 * Drives the Bluetooth add screens with a remote device taken from the shadowed Bluetooth adapter.
 * The home code is passed under "extra" and the device under "object". Steps advance through
 * goNextStep or the model's Next. idleUntil waits for the simulated hardware to join Wi-Fi before
 * the SDK's device list is read. The Bluetooth address and the MAC the SDK lists match once the
 * colons are dropped: A4:CF:12:3B:11:04 becomes A4CF123B1104.
 */
package com.solmeno.id3.ui.module.device.wifible

import android.bluetooth.BluetoothManager
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiManager
import com.smarthome.app.connector.R
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.Fixture
import com.solmeno.id3.ui.module.device.Fixture.Companion.call
import com.solmeno.id3.ui.module.device.Fixture.Companion.dialog
import com.solmeno.id3.ui.module.device.Fixture.Companion.idleUntil
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Wi-Fi devices set up over Bluetooth, against the simulated hardware. */
@RunWith(RobolectricTestRunner::class)
class BleAddTest {
    /**
     * Holds the signed-in home whose code the screens receive and whose device list the asserts
     * read.
     */
    private val f = Fixture()

    /**
     * The curtain flow goes from step 1 to the password step (2), then to step 3 once the device
     * has joined; the next step then opens its settings.
     */
    @Test
    fun addWifiCurtainThroughBluetooth() {
        val radio = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter
            .getRemoteDevice("A4:CF:12:3B:11:04")
        val add = Robolectric.buildActivity(BleWifiCurtainAddActivity::class.java, Intent()
            .putExtra("extra", f.home.code).putExtra("object", radio)).setup().get()
        val model = add.call<DeviceAddWifiXmlModel>("getXmlModel")
        add.call<Unit>("goNextStep")
        assertEquals(2, model.step.get())
        model.password.set("secret")
        add.call<Unit>("goNextStep")
        // Reaching step 3 is not enough: connecting must also be false, or the device list may be
        // read before the device is added.
        idleUntil { model.step.get() == 3 && !model.connecting.get() }
        assertTrue(f.sdk.getDeviceListInHome(f.home.code).any { it.mac == "A4CF123B1104" })
        add.call<Unit>("goNextStep")
        val next = shadowOf(add).nextStartedActivity
        assertEquals(DeviceSettingActivity::class.java.name, next.component!!.className)
        // The "tag" extra must be true; because its default is false, a missing extra fails the
        // assert.
        assertTrue(next.getBooleanExtra("tag", false))
    }

    /** With no Wi-Fi found, Next on the list asks for the network and its password instead of reporting a set-up. */
    @Test
    fun noWifiFoundAsksForTheNetwork() {
        // Clearing the scan results is what leads to the manual network step.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)).setScanResults(emptyList())
        val radio = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter
            .getRemoteDevice("A4:CF:12:3B:11:04")
        val add = Robolectric.buildActivity(BleWifiCurtainAddActivity::class.java, Intent()
            .putExtra("extra", f.home.code).putExtra("object", radio)).setup().get()
        val model = add.call<DeviceAddWifiXmlModel>("getXmlModel")
        add.call<Unit>("goNextStep")
        assertEquals(2, model.step.get())
        // hubMac is expected to hold the network name HomeWifi even though the scan found nothing.
        assertEquals("HomeWifi", model.hubMac.get())
    }

    /**
     * Turns on the GPS provider before the motor screen starts, then walks through the intro, the
     * network pick, the password and the join.
     */
    @Test
    fun addWifiTubularMotorThroughBluetooth() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val radio = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter
            .getRemoteDevice("A4:CF:12:3B:12:05")
        val add = Robolectric.buildActivity(BleWifiMotorAddActivity::class.java, Intent()
            .putExtra("extra", f.home.code).putExtra("object", radio)).setup().get()
        val model = add.viewModel
        model.nextClick!!.onClick(null)
        // Passing null as the chosen Wi-Fi item still moves on to the password step, as asserted
        // next.
        add.call<Unit>("onWifiItemSelected", null)
        assertEquals(2, model.step.get())
        model.password.set("secret")
        model.nextClick!!.onClick(null)
        // The wait also requires the SDK to hold the device by MAC, so the settings screen opens
        // with the device already in place.
        idleUntil { model.step.get() == 3 && !model.progress.get() && f.sdk.getDevice("A4CF123B1205") != null }
        model.nextClick!!.onClick(null)
        assertEquals(DeviceSettingActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)
        assertTrue(f.sdk.getDeviceListInHome(f.home.code).any { it.mac == "A4CF123B1205" })
    }

    /**
     * For an address the simulated hardware does not answer, the screen shows the
     * connect_hub_failed dialog, and confirming it finishes the screen.
     */
    @Test
    fun lostBluetoothLinkEndsTheFlow() {
        val radio = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter
            .getRemoteDevice("00:11:22:33:44:55")
        val add = Robolectric.buildActivity(BleWifiCurtainAddActivity::class.java, Intent()
            .putExtra("extra", f.home.code).putExtra("object", radio)).setup().get()
        // The failure arrives asynchronously, so the loopers run until a dialog appears.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals(add.getString(R.string.connect_hub_failed), dialog().binding.messageText.text.toString())
        dialog().binding.positiveButton.performClick()
        assertTrue(add.isFinishing)
    }
}
