/*
 * Drives each Wi-Fi add screen with Robolectric against Fixture's simulated hardware and SDK. Each
 * test checks the step the screen's model reports and which devices the SDK lists afterwards. The
 * hotspot flows share one shape: pick a home network, enter its password, go to the system Wi-Fi
 * settings, join the device's hotspot, then regain focus, which starts the set-up. joinWifi sets
 * which network the phone is on, so each test calls it before the screen needs that network.
 * idleUntil runs the loopers until its condition holds, so the asserts after it see the finished
 * asynchronous work.
 */
package com.solmeno.id3.ui.module.device.wifi

import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import com.smarthome.app.connector.R
import com.solmeno.id3.ui.databinding.ActivityDeviceAddWifiCurtainBindingImpl
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.Fixture
import com.solmeno.id3.ui.module.device.Fixture.Companion.call
import com.solmeno.id3.ui.module.device.Fixture.Companion.dialog
import com.solmeno.id3.ui.module.device.Fixture.Companion.idleUntil
import com.solmeno.id3.ui.module.device.Fixture.Companion.joinWifi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Wi-Fi devices set up through their own hotspot, against the simulated hardware. */
@RunWith(RobolectricTestRunner::class)
class WifiAddTest {
    /**
     * Its sdk and home are what the final asserts query, so it exists before any screen is built.
     */
    private val f = Fixture()

    /** Which of the Wi-Fi list, Rescan, the SSID and password fields and Next the screen shows. */
    private fun shown(add: DeviceAddWifiCurtainActivity): List<Boolean> {
        // Casting to the generated Impl class exposes the mboundView fields, which are views with
        // no id of their own in the binding.
        val b = add.binding as ActivityDeviceAddWifiCurtainBindingImpl
        // Pending bindings are flushed first, or the visibilities would still reflect the model as
        // it was before the last step change.
        b.executePendingBindings()
        // The order is fixed because the tests compare against five-element lists in exactly this
        // order; for example, the list step gives true, true, false, false, false.
        return listOf(b.rv, b.mboundView10, b.mboundView7, b.mboundView8, b.mboundView13).map { it.visibility == View.VISIBLE }
    }

    /** Each screen of the shared flow, showing each step's own views, sets up a device of its own type and opens its settings. */
    @Test
    fun hotspotFlowSetsUpEachWifiDevice() {
        // Each case pairs a screen with the hotspot SSID it joins and the screen expected next.
        // The part of the SSID after the last underscore is the device type the final asserts look
        // for.
        for ((cls, ap, next) in listOf<Triple<Class<out DeviceAddWifiCurtainActivity>, String, Class<*>>>(
            Triple(DeviceAddWifiCurtainActivity::class.java, "Conn_3B11_22000000", DeviceSettingActivity::class.java),
            Triple(DeviceAddWifiReceiverActivity::class.java, "Conn_3B13_22000001", DeviceSettingActivity::class.java),
            Triple(DeviceAddWifiSwitchActivity::class.java, "Conn_3B15_22000007", DeviceSettingActivity::class.java),
            Triple(DeviceAddWifiModuleActivity::class.java, "Conn_3B14_22000005", DeviceSettingActivity::class.java))) {
            // The phone starts on the home network, so the scan list is non-empty and
            // scanResults[0] exists.
            joinWifi("HomeWifi")
            val add = Robolectric.buildActivity(cls, Intent()).setup().get()
            val model = add.xmlModel
            assertEquals(listOf(true, true, false, false, false), shown(add))
            // Choosing a scanned network moves from the list to the password step.
            add.onScanItemSelected(add.scanResults[0])
            assertEquals(2, model.step.get())
            assertEquals(listOf(false, false, true, true, true), shown(add))
            model.password.set("secret")
            // Three Next taps go from the password step to the hand-off to the system Wi-Fi
            // settings, which the next line checks.
            repeat(3) { model.nextClick!!.onClick(null) }
            assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(add).nextStartedActivity.action)
            joinWifi(ap)
            // With the hotspot now joined, regaining focus is what makes the screen start the
            // set-up.
            add.onWindowFocusChanged(true)
            // The set-up is done at step 5 with connecting cleared; waiting on the step alone
            // could read the device list too early.
            idleUntil { model.step.get() == 5 && !model.connecting.get() }
            model.nextClick!!.onClick(null)
            val opened = shadowOf(add).nextStartedActivity
            assertEquals(next.name, opened.component!!.className)
            // The device handed to the settings screen under "object" must carry the type taken
            // from the SSID.
            assertEquals(ap.substringAfterLast("_"), (opened.getSerializableExtra("object") as com.solmeno.id3.sdk.data.Device).deviceType)
            assertTrue(f.sdk.getDeviceListInHome(f.home.code).any { it.deviceType == ap.substringAfterLast("_") })
        }
    }

    /** The tubular motor's own steps (how it is paired) set it up; its limits being set, its settings open. */
    @Test
    fun tubularMotorFlowSetsItUp() {
        // The tubular motor screen has extra steps: an intro step first, and a pairing choice
        // after the password. That makes its final step 7 rather than 5.
        val add = Robolectric.buildActivity(DeviceAddWifiTubularMotorActivity::class.java, Intent()).setup().get()
        val model = add.xmlModel
        model.nextClick!!.onClick(null)
        assertEquals(2, model.step.get())
        add.call<Unit>("onWifiItemSelected", add.scanResults[0])
        model.password.set("secret")
        model.nextClick!!.onClick(null)
        assertEquals(4, model.step.get())
        // The hub pairing choice sets motorMode; two more Next taps then reach the Wi-Fi settings
        // hand-off.
        model.hubPairClick!!.onClick(null)
        assertTrue(add.motorMode)
        model.nextClick!!.onClick(null)
        model.nextClick!!.onClick(null)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(add).nextStartedActivity.action)
        joinWifi("Conn_3B12_22000002")
        add.onWindowFocusChanged(true)
        idleUntil { model.step.get() == 7 && !model.connecting.get() }
        model.nextClick!!.onClick(null)
        assertEquals(DeviceSettingActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)
        // The motor is found by MAC rather than by type.
        assertTrue(f.sdk.getDeviceListInHome(f.home.code).any { it.mac == "A4CF123B1205" })
        // Once its settings open, the add screen finishes.
        assertTrue(add.isFinishing)
    }

    /** An empty Wi-Fi password is sent only once the user confirms it. */
    @Test
    fun emptyPasswordNeedsConfirming() {
        val add = Robolectric.buildActivity(DeviceAddWifiCurtainActivity::class.java, Intent()).setup().get()
        add.onScanItemSelected(add.scanResults[0])
        // Next with the password never set stays on step 2 and shows the empty-password dialog
        // instead of advancing.
        add.xmlModel.nextClick!!.onClick(null)
        assertEquals(add.getString(R.string.dialog_message_password_empty), dialog().binding.messageText.text.toString())
        assertEquals(2, add.xmlModel.step.get())
        // Confirming the dialog is what moves the flow to step 3.
        dialog().binding.positiveButton.performClick()
        assertEquals(3, add.xmlModel.step.get())
    }

    /** With no Wi-Fi found the flow starts on the password step; Try again after a failed set-up returns there, and Next goes on. */
    @Test
    fun tryAgainWithNoWifiFoundGoesOnFromThePasswordStep() {
        // An empty scan list makes the screen open directly on the password step, with no network
        // list.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)).setScanResults(emptyList())
        val add = Robolectric.buildActivity(DeviceAddWifiCurtainActivity::class.java, Intent()).setup().get()
        val model = add.xmlModel
        assertEquals(2, model.step.get())
        model.password.set("secret")
        repeat(2) { model.nextClick!!.onClick(null) }
        // This hotspot's type is not the curtain's, so on focus the screen asks about the
        // mismatch. Declining leads to the failed state the test waits for.
        joinWifi("Conn_3B12_22000002")
        add.onWindowFocusChanged(true)
        dialog().binding.negativeButton.performClick()
        idleUntil { model.failed.get() }
        // Try again returns to the password step (2). Next then reaches step 3, and the screen is
        // not finishing.
        model.tryAgainClick!!.onClick(null)
        assertEquals(2, model.step.get())
        model.nextClick!!.onClick(null)
        assertEquals(3, model.step.get())
        assertFalse(add.isFinishing)
    }

    /**
     * A hotspot whose SSID type belongs to the tubular motor, joined while the curtain screen is
     * open, makes checkDeviceTypeMismatch return true. Accepting the dialog opens the tubular
     * motor screen and finishes this one.
     */
    @Test
    fun hotspotOfAnotherTypeOffersItsOwnFlow() {
        val add = Robolectric.buildActivity(DeviceAddWifiCurtainActivity::class.java, Intent()).setup().get()
        joinWifi("Conn_3B12_22000002")
        assertTrue(add.checkDeviceTypeMismatch())
        dialog().binding.positiveButton.performClick()
        assertEquals(DeviceAddWifiTubularMotorActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)
        assertTrue(add.isFinishing)
    }
}
