/*
 * Drives each hub add screen with Robolectric, from its launch intent to the hub's settings
 * screen, using one Fixture whose home code goes in under the "extra" key. Each test builds the
 * activity, gives its data-bound model a scan pick, a password and next clicks, and waits with
 * idleUntil on the model's step and connecting flag, because connecting ends asynchronously.
 * assertHubSettings is the shared final check. bridgeOnEthernetToResult brings the bridge flow to
 * its result page, so the success case and the refusal case start from the same state.
 */
package com.solmeno.id3.ui.module.hub

import android.bluetooth.BluetoothManager
import android.content.Intent
import com.solmeno.id3.ui.databinding.ActivityDeviceAddEthBleBridgeBindingImpl
import com.solmeno.id3.ui.module.device.Fixture
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel
import com.solmeno.id3.ui.module.device.Fixture.Companion.call
import com.solmeno.id3.ui.module.device.Fixture.Companion.idleUntil
import com.solmeno.id3.ui.module.device.Fixture.Companion.joinWifi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Hubs set up by hotspot, Bluetooth, Ethernet or the bridge's Bluetooth-sent Ethernet set-up. */
@RunWith(RobolectricTestRunner::class)
class HubAddTest {
    /**
     * JUnit creates a new test instance for each test method, so this Fixture is built once per
     * test.
     */
    private val f = Fixture()

    /**
     * Builds a BluetoothDevice for a colon-separated address from the application's default
     * adapter, so it can be passed as the "object" extra.
     */
    private fun radio(mac: String) = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(mac)

    /** The hub is in the home, and its settings open in place of the add screen. */
    private fun assertHubSettings(add: ActivityController<*>, mac: String) {
        // Host entries are compared on their mac string exactly, so callers pass the address
        // without colons.
        assertTrue(f.sdk.getHostList(f.home.code).any { it.mac == mac })
        // nextStartedActivity removes the intent it returns from the queue, and component!! fails
        // the test if the intent that was started named no component.
        assertEquals(HubSettingActivity::class.java.name, shadowOf(add.get()).nextStartedActivity.component!!.className)
        assertTrue(add.get().isFinishing)
    }

    @Test
    fun hubByHotspot() {
        // "extra" carries the home code and "tag" the device model string, and setup() takes the
        // activity through create, start and resume.
        val add = Robolectric.buildActivity(HubAddActivity::class.java, Intent().putExtra("extra", f.home.code).putExtra("tag", "DD7002B")).setup()
        val model = add.get().xmlModel
        add.get().onScanItemSelected(add.get().scanResults[0])
        model.password.set("secret")
        // Three next clicks must bring the model to the hotspot join below, or the wait for step 5
        // runs out of time.
        repeat(3) { model.nextClick!!.onClick(add.get().window.decorView) }
        joinWifi("Conn_7A21_02000001")
        // Focus is raised by hand so the screen reacts to the Wi-Fi change made by joinWifi, as it
        // would when the user comes back to it.
        add.get().onWindowFocusChanged(true)
        // Step 5 alone could match while the request is still running, so the connecting flag must
        // also be false.
        idleUntil { model.step.get() == 5 && !model.connecting.get() }
        model.nextClick!!.onClick(add.get().window.decorView)
        assertHubSettings(add, "A4CF127A2101")
    }

    @Test
    fun hubByBluetooth() {
        // The Bluetooth screen needs the remote device under "object", and its result step is 3
        // rather than 5.
        val add = Robolectric.buildActivity(BleHubAddActivity::class.java, Intent().putExtra("extra", f.home.code)
            .putExtra("tag", "DD7002B").putExtra("object", radio("A4:CF:12:7A:21:01"))).setup()
        val model = add.get().xmlModel
        add.get().onScanItemSelected(add.get().scanResults[0])
        model.password.set("secret")
        model.nextClick!!.onClick(add.get().window.decorView)
        idleUntil { model.step.get() == 3 && !model.connecting.get() }
        model.nextClick!!.onClick(add.get().window.decorView)
        assertHubSettings(add, "A4CF127A2101")
    }

    /** The Ethernet hub answers, not a Wi-Fi one. */
    @Test
    fun hubByEthernet() {
        // No scan or password input here, and the first assertion shows that the screen opens at
        // step 4.
        val add = Robolectric.buildActivity(EthernetHubAddActivity::class.java, Intent().putExtra("extra", f.home.code)).setup()
        val model = add.get().xmlModel
        assertEquals(4, model.step.get())
        model.nextClick!!.onClick(add.get().window.decorView)
        idleUntil { model.step.get() == 5 && !model.connecting.get() }
        model.nextClick!!.onClick(add.get().window.decorView)
        assertHubSettings(add, "A4CF127A2303")
    }

    /** The bridge found over Bluetooth is told to use its Ethernet port. */
    @Test
    fun bridgeByBluetoothOnEthernet() {
        // The result page's button is reached through the generated binding field mboundView13, so
        // a layout change that renumbers bound views breaks this test.
        val add = bridgeOnEthernetToResult()
        (add.get().binding as ActivityDeviceAddEthBleBridgeBindingImpl).mboundView13.performClick()
        assertHubSettings(add, "A4CF127A2202")
    }

    /** A sixth hub is refused by the home, and the bridge's result page says the set-up failed. */
    @Test
    fun sixthHubIsNotReportedAsAdded() {
        // Five hubs are added through the hotspot path first, so the bridge is the sixth.
        repeat(5) { f.addByAp("02000001") }
        // call reaches the model through its getter by name.
        val model = bridgeOnEthernetToResult().get().call<DeviceAddWifiXmlModel>("getXmlModel")
        assertTrue(model.failed.get())
        // The count stays at five, so the home refused the hub and did not only show a failure on
        // screen.
        assertEquals(5, f.sdk.getHostList(f.home.code).size)
    }

    /** Sets up the bridge found over Bluetooth to use its Ethernet port, up to the result page. */
    private fun bridgeOnEthernetToResult(): ActivityController<EthOrBleHubAddActivity> {
        // This screen gets the device but no "tag" extra.
        val add = Robolectric.buildActivity(EthOrBleHubAddActivity::class.java, Intent().putExtra("extra", f.home.code)
            .putExtra("object", radio("A4:CF:12:7A:22:02"))).setup()
        val model = add.get().call<DeviceAddWifiXmlModel>("getXmlModel")
        val b = add.get().binding as ActivityDeviceAddEthBleBridgeBindingImpl
        // The "!= true" check also holds when no loading dialog has been created.
        idleUntil { model.step.get() == 2 && add.get().loadingDialog?.isShowing != true }
        // The two bound views are clicked in this order on step 2, and their generated names
        // follow the layout.
        b.mboundView23.performClick()
        b.mboundView6.performClick()
        // Step 4 with connecting false is the result page that both bridge tests inspect.
        idleUntil { model.step.get() == 4 && !model.connecting.get() }
        return add
    }
}
