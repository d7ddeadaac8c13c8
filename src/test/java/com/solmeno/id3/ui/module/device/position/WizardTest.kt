package com.solmeno.id3.ui.module.device.position

import android.content.Intent
import com.smarthome.app.connector.R
import com.solmeno.id3.ui.module.device.Fixture
import com.solmeno.id3.ui.module.device.Fixture.Companion.call
import com.solmeno.id3.ui.module.device.Fixture.Companion.idleUntil
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Set-up wizards (J67) on simulated devices, answered by the broker stand-in. */
@RunWith(RobolectricTestRunner::class)
class WizardTest {
    private val f = Fixture()

    @Test
    fun pairRemoteWithDevice() {
        val device = f.addByAp("22000000")
        val pair = Robolectric.buildActivity(DeviceAddRemoteActivity::class.java, Intent()
            .putExtra("object", device)).setup().get()
        pair.call<Unit>("onNextClicked")
        idleUntil { pair.call<DeviceAddXmlModel>("getXmlModel").title.get() == pair.getString(R.string.device_pair_ok) }
    }
}
