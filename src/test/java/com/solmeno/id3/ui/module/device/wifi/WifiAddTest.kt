package com.solmeno.id3.ui.module.device.wifi

import android.content.Intent
import com.solmeno.id3.ui.module.device.Fixture
import com.solmeno.id3.ui.module.device.Fixture.Companion.dialog
import com.solmeno.id3.ui.module.device.Fixture.Companion.joinWifi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shared hotspot flow's rules (J43). */
@RunWith(RobolectricTestRunner::class)
class WifiAddTest {
    private val f = Fixture()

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
