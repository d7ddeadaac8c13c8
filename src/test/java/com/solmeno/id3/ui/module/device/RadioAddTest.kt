package com.solmeno.id3.ui.module.device

import android.content.Intent
import androidx.databinding.ObservableBoolean
import com.smarthome.app.connector.R
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.host.BrokerHost
import com.solmeno.id3.sdk.host.Hosts
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.module.device.Fixture.Companion.call
import com.solmeno.id3.ui.module.device.Fixture.Companion.dialog
import com.solmeno.id3.ui.module.device.Fixture.Companion.idleUntil
import com.solmeno.id3.ui.module.device.position.DeviceSetLimitStepActivity
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel
import com.solmeno.id3.ui.module.home.DeviceAddView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Radio devices paired through a hub, a pairing no device answers, and what an offline hub or broker stops. */
@RunWith(RobolectricTestRunner::class)
class RadioAddTest {
    /** What the SDK hears from the broker, kept as it connects at sign-in, so that a test can take a hub or the broker down. */
    private var link: BrokerHost.Listener? = null

    init {
        val broker = Hosts.broker
        Hosts.broker = object : BrokerHost by broker {
            override fun connect(token: String, l: BrokerHost.Listener) = broker.connect(token, l).also { link = l }
        }
    }

    private val f = Fixture()

    private fun next(screen: BaseBindingActivity<*>, m: DeviceAddXmlModel) {
        m.nextClick!!.onClick(null)
        idleUntil { screen.loadingDialog?.isShowing != true }
    }

    /**
     * Presses Next up to the pairing, waits for it, and Next again: the limit set-up opens for the new
     * device when it has no limits, else its settings in add mode.
     */
    private fun pair(screen: BaseBindingActivity<*>, m: DeviceAddXmlModel, presses: Int, busy: ObservableBoolean, opens: Class<*> = DeviceSettingActivity::class.java): Device {
        repeat(presses) { next(screen, m) }
        idleUntil { !busy.get() }
        next(screen, m)
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(opens.name, settings.component!!.className)
        assertTrue(screen.isFinishing && (opens != DeviceSettingActivity::class.java || settings.getBooleanExtra("tag", false)))
        return settings.getSerializableExtra("object") as Device
    }

    @Test
    fun radioDevicesArePairedThroughTheHub() {
        val hub = f.addByAp("02000001")
        val paired = listOf(
            Robolectric.buildActivity(DeviceAddActivity::class.java).setup().get().let { pair(it, it.binding!!.xmlModel!!, 4, it.binding!!.xmlModel!!.step5Pairing, DeviceSetLimitStepActivity::class.java) },
            Robolectric.buildActivity(DeviceAddLightBlindsActivity::class.java).setup().get().let { pair(it, it.binding!!.xmlModel!!, 4, it.binding!!.xmlModel!!.pairing) },
            Robolectric.buildActivity(DeviceAddSceneDeviceActivity::class.java).setup().get().let { pair(it, it.xmlModel, 2, it.xmlModel.connecting) })
        assertEquals(listOf("10000000", "10000011", "10000009"), paired.map { it.deviceType })
        for (d in paired) {
            assertEquals(hub.mac, f.sdk.getParentDeviceByChild(d.mac).mac)
            assertTrue(f.sdk.deviceListInHome.any { it.mac == d.mac })
        }
    }

    /** A home with no hub: Next on the hub step of each radio wizard leaves it there. */
    @Test
    fun wizardsStayOnTheHubStepWithoutAHub() {
        val add = Robolectric.buildActivity(DeviceAddActivity::class.java).setup().get()
        val light = Robolectric.buildActivity(DeviceAddLightBlindsActivity::class.java).setup().get()
        val remote = Robolectric.buildActivity(DeviceAddSceneDeviceActivity::class.java).setup().get()
        for ((screen, m, hubStep) in listOf(Triple(add, add.binding!!.xmlModel!!, 2), Triple(light, light.binding!!.xmlModel!!, 2), Triple(remote, remote.xmlModel, 1))) {
            repeat(hubStep) { next(screen, m) }
            assertEquals(hubStep, m.step.get())
        }
    }

    /** The only device of each kind is taken: the light-blind wizard tries once more in the other remote mode, then both show the failure page, whose Next closes them. */
    @Test
    fun pairingThatNoDeviceAnswersFails() {
        f.pair("10000011")
        f.pair("10000009")
        val light = Robolectric.buildActivity(DeviceAddLightBlindsActivity::class.java).setup().get()
        val m = light.binding!!.xmlModel!!
        repeat(4) { next(light, m) }
        idleUntil { m.step.get() == 4 }
        assertEquals(light.getString(R.string.add_device_step5_r_des), m.descriptionText.get())
        next(light, m)
        idleUntil { m.pairFailed.get() }
        assertEquals(5 to light.getString(R.string.device_pair_fail), m.step.get() to m.titleText.get())
        val remote = Robolectric.buildActivity(DeviceAddSceneDeviceActivity::class.java).setup().get()
        repeat(2) { next(remote, remote.xmlModel) }
        idleUntil { remote.xmlModel.connectFail.get() }
        assertEquals(remote.getString(R.string.device_pair_fail), remote.xmlModel.title.get())
        for ((screen, model) in listOf(light to m, remote to remote.xmlModel)) {
            next(screen, model)
            assertTrue(screen.isFinishing)
        }
    }

    /** Once the broker says the home's only hub is offline, the light-blind and scene-controller entries say so and open nothing. */
    @Test
    fun menuRefusesWhileEveryHubIsOffline() {
        val hub = f.addByAp("02000001")
        val host = Robolectric.buildActivity(DeviceManageActivity2::class.java).setup().get()
        link!!.onMessage(hub.mac, "offline", JSONObject())
        idleUntil { !f.sdk.getDevice(hub.mac).isOnline }
        for (type in listOf("10000011", "10000009")) {
            DeviceAddView(host).call<Unit>("handleDeviceSelection", type, "DD7002B")
            assertEquals(host.getString(R.string.dialog_message_hub_all_offline), dialog().binding.messageText.text.toString())
            assertNull(shadowOf(host).nextStartedActivity)
        }
    }

    /** A hub's device is not deleted while the broker is down. */
    @Test
    fun deleteRefusedWhileTheBrokerIsDown() {
        val child = f.pair("10000000")
        val settings = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent().putExtra("object", child)).setup().get()
        link!!.onConnectionChanged(false)
        idleUntil { !f.sdk.isMqttConnected }
        settings.getXmlModel().deleteClick!!.onClick(null)
        assertEquals(settings.getString(R.string.dialog_message_failed_delete_device), dialog().binding.messageText.text.toString())
        assertNotNull(f.sdk.getDevice(child.mac))
    }
}
