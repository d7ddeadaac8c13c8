/*
 * Checks the devices screen's add menu, a bottom sheet of twelve entries, and the Bluetooth guide
 * overlay on the main screen. entry opens the sheet and flattens it the way its lists build it,
 * inner grouped lists included, so an index picks the entry in menu order. The menu reacts to the
 * home's hubs, so tests add hubs through Fixture.addByAp before tapping. The qualifiers give each
 * test a 360 by 2000 dp screen.
 */
package com.solmeno.id3.ui.module.home

import android.Manifest
import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.smarthome.app.connector.R
import com.solmeno.id3.ui.module.device.DeviceAddActivity
import com.solmeno.id3.ui.module.device.DeviceAddLightBlindsActivity
import com.solmeno.id3.ui.module.device.DeviceAddSceneDeviceActivity
import com.solmeno.id3.ui.module.device.DeviceManageActivity2
import com.solmeno.id3.ui.module.device.Fixture
import com.solmeno.id3.ui.module.device.Fixture.Companion.dialog
import com.solmeno.id3.ui.module.device.Fixture.Companion.idle
import com.solmeno.id3.ui.module.device.Fixture.Companion.idleUntil
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiCurtainActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiModuleActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiReceiverActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiSwitchActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiTubularMotorActivity
import com.solmeno.id3.ui.module.hub.BleHubAddActivity
import com.solmeno.id3.ui.module.hub.EthOrBleHubAddActivity
import com.solmeno.id3.ui.module.hub.EthernetHubAddActivity
import com.solmeno.id3.ui.module.hub.HubAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The add-device menu and the home screen's Bluetooth guide. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class DeviceAddTest {
    /**
     * Its home and simulated hardware back every screen these tests start.
     */
    private val f = Fixture()

    /** Each entry of the menu opens its own add flow. */
    @Test
    fun menuOpensTheFlowOfEachType() {
        // One hub exists, so radio entries open their flows instead of first asking for a hub.
        f.addByAp("02000001")
        // Bluetooth permissions are granted and the adapter is switched on before any entry is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The expected screen for each entry index 0 to 11, in menu order; the first two entries
        // open the same hub screen.
        val expected = listOf(HubAddActivity::class, HubAddActivity::class, EthernetHubAddActivity::class, EthOrBleHubAddActivity::class,
            DeviceAddActivity::class, DeviceAddSceneDeviceActivity::class, DeviceAddLightBlindsActivity::class,
            DeviceAddWifiCurtainActivity::class, DeviceAddWifiReceiverActivity::class, DeviceAddWifiTubularMotorActivity::class,
            DeviceAddWifiModuleActivity::class, DeviceAddWifiSwitchActivity::class)
        val host = host()
        for ((i, cls) in expected.withIndex()) {
            // entry reopens the sheet each time, so one host serves all twelve taps.
            entry(host, i).performClick()
            assertEquals(cls.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
    }

    /** With no hub, a radio device first offers to add a hub; with five hubs, no more are offered. */
    @Test
    fun menuChecksTheHomesHubs() {
        val host = host()
        // Entry 4 is a radio device flow; with no hub yet, it asks to add one, and accepting opens
        // HubAddActivity.
        entry(host, 4).performClick()
        assertEquals(host.getString(R.string.dialog_message_addhub), dialog().binding.messageText.text.toString())
        dialog().binding.positiveButton.performClick()
        assertEquals(HubAddActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // With five hubs, the hub entry shows the max_limit_hub message and starts nothing.
        repeat(5) { f.addByAp("02000001") }
        entry(host, 0).performClick()
        assertEquals(host.getString(R.string.max_limit_hub), dialog().binding.messageText.text.toString())
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }

    /** A device advertising nearby is listed in the guide, and tapping it opens its Bluetooth flow. */
    @Test
    fun guideListsNearbyDevicesAndOpensTheirFlow() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The overlay shows and fills in asynchronously, so both must be true before the row is
        // searched.
        idleUntil { main.guideOverlay?.isShowing == true && HomeFixture.find(main.guideOverlay!!.window!!.decorView, "Conn_7A21") != null }
        // find climbs from the text to the nearest clickable parent, which is the row.
        val row = find(main.guideOverlay!!.window!!.decorView, "Conn_7A21")
        row.performClick()
        assertEquals(BleHubAddActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Picking a device also closes the overlay.
        assertTrue(!main.guideOverlay!!.isShowing)
    }

    /** The add screen of the home's devices, on a phone with an internet connection. */
    private fun host(): Activity {
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The active network gets the internet capability, so the screen sees the phone as online.
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        return Robolectric.buildActivity(DeviceManageActivity2::class.java).setup().get()
    }

    /** Opens the menu through the screen's add button and returns its i-th entry, in the order it lists them. */
    private fun entry(host: DeviceManageActivity2, i: Int): View {
        host.findViewById<View>(R.id.btnAdd).performClick()
        idle()
        // The first RecyclerView in the sheet is the top-level list.
        val top = HomeFixture.first((ShadowDialog.getLatestDialog() as BottomSheetDialog).window!!.decorView, RecyclerView::class.java)!!
        // Each row as its list builds it, a grouped row giving the rows of its inner list.
        fun rows(rv: RecyclerView): List<View> = (0 until rv.adapter!!.itemCount).flatMap { p ->
            val a = rv.adapter!!
            // Rows are created and bound straight from the adapter rather than read from laid-out
            // children, so rows off screen are counted too.
            val row = a.createViewHolder(rv, a.getItemViewType(p)).also { a.bindViewHolder(it, p) }.itemView
            // A row that holds its own RecyclerView is replaced by that list's rows, recursively.
            HomeFixture.first(row, RecyclerView::class.java)?.let { rows(it) } ?: listOf(row)
        }
        // Searching depth first, the row itself first, finds the first view with a click listener.
        fun clicks(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clicks(g.getChildAt(it)) } }
        // Rows with no clickable view are dropped, so indexes count only tappable entries.
        return rows(top).mapNotNull { clicks(it) }[i]
    }

    /**
     * Lets tests pass the plain Activity that host() returns.
     */
    private fun entry(host: Activity, i: Int) = entry(host as DeviceManageActivity2, i)

    private fun find(v: View, text: String): View {
        var t = HomeFixture.find(v, text)!!
        while (!t.hasOnClickListeners()) t = t.parent as View
        return t
    }
}
