/*
 * Tests homes through their screens on top of HomesFixture. Accounts and homes are created through
 * the SDK, screens are opened with open, and results are read back from the SDK's home list and
 * home objects. RecyclerViews are measured and laid out by hand so that their children exist, and
 * rows are picked by their text through data binding. Saves go through menu item clicks and are
 * awaited with idle, either until the screen finishes or until a dialog message appears. Map tests
 * grant location permission, simulate a GPS fix and send touches to the map fragment's view.
 */
package com.solmeno.id3.ui.module.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.smarthome.app.connector.R
import androidx.databinding.DataBindingUtil
import android.widget.Button
import com.google.android.gms.maps.model.LatLng
import com.solmeno.id3.ui.databinding.ActivityLocationSettingBinding
import com.solmeno.id3.ui.databinding.ActivityLocationSettingBindingImpl
import com.solmeno.id3.ui.databinding.ItemHubBindingImpl
import com.solmeno.id3.ui.databinding.ItemLocationBindingImpl
import com.solmeno.id3.ui.module.device.Fixture
import com.solmeno.id3.ui.module.hub.HubSettingActivity
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.location.HomesFixture.addHome
import com.solmeno.id3.ui.module.location.HomesFixture.await
import com.solmeno.id3.ui.module.location.HomesFixture.confirm
import com.solmeno.id3.ui.module.location.HomesFixture.idle
import com.solmeno.id3.ui.module.location.HomesFixture.message
import com.solmeno.id3.ui.module.location.HomesFixture.open
import com.solmeno.id3.ui.module.location.HomesFixture.sdk
import com.solmeno.id3.ui.module.location.HomesFixture.signIn
import com.solmeno.id3.ui.module.location.HomesFixture.signUp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Homes: switch, add, edit, delete, share and leave, hubs, maps, and the checks they rest on. */
@RunWith(RobolectricTestRunner::class)
class LocationTest {

    /**
     * Opens the settings screen for an existing home, passing the home code as "object".
     */
    private fun setting(code: String) =
        open(LocationSettingActivity::class.java, Intent().putExtra("object", code))

    private fun typeAndSave(activity: Activity, text: String) {
        // Earlier dialogs are dismissed first, so the wait below reacts only to a dialog raised by
        // this save.
        HomesFixture.dismissAll()
        // The text goes into the first EditText found depth-first in the window.
        findEdit(activity.window.decorView)!!.setText(text)
        // Menu item 1 is clicked, and the wait covers both a save that closes the screen and one
        // refused with a dialog.
        shadowOf(activity).clickMenuItem(1)
        idle { activity.isFinishing || message() != null }
    }

    /**
     * Depth-first search that returns the first EditText, or null when the tree has none.
     */
    private fun findEdit(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEdit(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun tappingAHomeMakesItCurrent() {
        signUp("ann")
        addHome("Cabin")
        val beach = addHome("Beach")
        val activity = open(LocationManageActivity::class.java)
        val list = activity.binding!!.recyclerView
        // Without a measure and layout pass the RecyclerView has no child views to search, and a
        // 1000 by 2000 layout gives it room to bind rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { hasText(it, "Beach") }
        // The row's binding is read from its view, and its relativeRow is the click target.
        DataBindingUtil.getBinding<ItemLocationBindingImpl>(row)!!.relativeRow.performClick()
        assertEquals(beach.code, sdk.currentHome.code)
    }

    private fun hasText(v: View, text: String): Boolean {
        val out = arrayListOf<View>()
        // Collects views whose text contains the given string; a non-empty result means the row
        // shows it.
        v.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT)
        return out.isNotEmpty()
    }

    @Test
    fun deletingAnEmptyHomeRemovesIt() {
        signUp("bob")
        addHome("House")
        val home = addHome("Shed")
        val activity = setting(home.code)
        (activity.binding as ActivityLocationSettingBinding).model!!.deleteClick!!.onClick(null)
        // Confirms the dialog raised by the delete click.
        confirm()
        idle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertNull(sdk.getHome(home.code))
    }

    @Test
    fun sharingAHomeShowsItInTheOtherAccountThatCanLeaveIt() {
        signUp("dora")
        // carl signs up last, so he is the signed-in owner of the home added next.
        signUp("carl")
        val home = addHome("Loft")
        val share = open(LocationAccountActivity::class.java,
            Intent().putExtra("object", arrayListOf<String>()).putExtra("tag", home))
        // The screen got an empty list of accounts already shared under "object" and the home
        // under "tag"; dora is typed in and saved.
        typeAndSave(share, "dora")
        assertTrue(share.isFinishing)
        assertEquals(listOf("dora"), await(sdk.doRequestGetHomeAuthorized(home.code)).map { it.loginName })

        signIn("dora")
        // After the switch to dora, areasWithDevices is awaited to refresh the homes, and homeList
        // then contains the shared one.
        await(sdk.areasWithDevices)
        assertTrue(sdk.homeList.any { it.code == home.code })
        // For the account the home was shared with, the settings' delete action leaves the home.
        val leave = setting(home.code)
        (leave.binding as ActivityLocationSettingBinding).model!!.deleteClick!!.onClick(null)
        confirm()
        idle { leave.isFinishing && sdk.getHome(home.code) == null }
        await(sdk.areasWithDevices)
        assertFalse(sdk.homeList.any { it.code == home.code })
    }

    @Test
    fun sharingIsRefusedForTheOwnOrAnAlreadyListedOrUnknownAccount() {
        signUp("eve")
        val home = addHome("Barn")
        val share = open(LocationAccountActivity::class.java,
            Intent().putExtra("object", arrayListOf("frank")).putExtra("tag", home))
        // eve is the signed-in owner and frank is passed in as already listed, so each of the
        // three inputs meets a different refusal.
        typeAndSave(share, "eve")
        assertEquals(share.getString(R.string.dialog_error_account_added), message())
        typeAndSave(share, "frank")
        assertEquals(share.getString(R.string.dialog_message_account_added), message())
        typeAndSave(share, "nobody")
        // The unknown account leaves the screen open and is not added.
        assertFalse(share.isFinishing)
        assertTrue(await(sdk.doRequestGetHomeAuthorized(home.code)).isEmpty())
    }

    @Test
    fun addingAHomeNeedsANameAndThenCreatesIt() {
        signUp("hue")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manage = open(LocationManageActivity::class.java)
        manage.binding!!.addButton.performClick()
        val add = open(LocationSettingActivity::class.java, shadowOf(manage).nextStartedActivity)
        // Menu.FIRST + 1 is clicked before any name is set and must be refused with the input-name
        // message.
        shadowOf(add).clickMenuItem(Menu.FIRST + 1)
        assertEquals(add.getString(R.string.dialog_message_input_name), message())
        (add.binding as ActivityLocationSettingBinding).model!!.nameClick!!.onClick(null)
        val name = shadowOf(add).nextStartedActivityForResult
        // The name screen is started for result with request code 1, and the name is then sent
        // back through receiveResult under "object".
        assertEquals(1, name.requestCode)
        shadowOf(add).receiveResult(name.intent, Activity.RESULT_OK, Intent().putExtra("object", "Lake"))
        shadowOf(add).clickMenuItem(Menu.FIRST + 1)
        idle { add.isFinishing }
        assertTrue(sdk.homeList.any { it.name == "Lake" })
    }

    /** The homes list's gear opens a home's settings; its new name is saved, and kept when its position is then set on the map. */
    @Test
    fun renamingAHomeSavesTheNewName() {
        signUp("ivy")
        val home = addHome("Cottage")
        // A GPS fix is set now because the map is opened later in this test.
        placeFix(48.85, 2.35)
        val homes = open(LocationManageActivity::class.java)
        val list = homes.binding!!.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val gear = DataBindingUtil.getBinding<ItemLocationBindingImpl>((0 until list.childCount).map { list.getChildAt(it) }.first { hasText(it, "Cottage") })!!.iconView
        // A width above zero shows the gear was laid out, so the click reaches a view that is
        // shown.
        assertTrue(gear.width > 0)
        gear.performClick()
        val activity = open(LocationSettingActivity::class.java, shadowOf(homes).nextStartedActivity)
        (activity.binding as ActivityLocationSettingBinding).model!!.nameClick!!.onClick(null)
        val name = open(NameActivity::class.java, shadowOf(activity).nextStartedActivity)
        typeAndSave(name, "Den")
        assertTrue(name.isFinishing)
        assertEquals("Den", sdk.getHome(home.code).name)
        (activity.binding as ActivityLocationSettingBindingImpl).mOldboundView4SetHomeLayout.performClick()
        // The map opens from the intent the set-home row started.
        val map = open(LocationMapActivity::class.java, shadowOf(activity).nextStartedActivity)
        // Taps 200 px right of and 200 px above the map's centre, then menu item 2 saves the
        // point.
        touchMap(map, R.id.map2, 200f, -200f)
        shadowOf(map).clickMenuItem(2)
        idle { map.isFinishing }
        // Saving the map point keeps the name set through the name screen.
        assertEquals("Den", sdk.getHome(home.code).name)
    }

    @Test
    fun aNameSavedAfterTheScreenTurnsStillRenamesTheHome() {
        signUp("lou")
        val home = addHome("Hut")
        val activity = setting(home.code)
        (activity.binding as ActivityLocationSettingBinding).model!!.nameClick!!.onClick(null)
        val controller = Robolectric.buildActivity(NameActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // recreate() rebuilds NameActivity as a screen rotation would before the name is typed, so
        // the result must still reach the home after the first instance is gone.
        val name = controller.recreate().get()
        typeAndSave(name, "Yurt")
        idle { sdk.getHome(home.code).name == "Yurt" }
        assertEquals("Yurt", sdk.getHome(home.code).name)
    }

    @Test
    fun aHomeListsItsHubsAndIsNotDeletedWhileItHasOne() {
        // No signUp here; addHome uses whatever session Fixture() left on the shared SDK.
        val f = Fixture()
        val garage = addHome("Garage")
        val hub = f.addByAp("02000001")
        // The hub is bound to Garage through the SDK, so the settings screen lists it.
        await(sdk.doRequestBindDeviceToHome(garage.code, hub.mac, hub.deviceType))
        val activity = setting(garage.code)
        val binding = activity.binding as ActivityLocationSettingBindingImpl
        val hubs = binding.recyclerViewHub
        // Waits until the hub adapter holds more than two items before the list is laid out.
        idle { (hubs.adapter?.itemCount ?: 0) > 2 }
        hubs.measure(0, 0); hubs.layout(0, 0, 1000, 2000)
        // Takes the first child with an ItemHubBindingImpl, skipping rows of other types.
        val row = (0 until hubs.childCount).firstNotNullOf { DataBindingUtil.getBinding<ItemHubBindingImpl>(hubs.getChildAt(it)) }
        row.mboundView1.performClick()
        assertEquals(HubSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Both buttons must be shown, so the click below reaches a visible button.
        assertTrue(binding.addLocationButton.isShown && binding.mOldboundView13AddHubButton.isShown)
        binding.mOldboundView13AddHubButton.performClick()
        // The click is refused with the not-delete-home-host message while a hub is bound, and the
        // home keeps its name.
        assertEquals(activity.getString(R.string.dialog_message_not_delete_home_host), message())
        assertEquals("Garage", sdk.getHome(garage.code).name)
    }

    private fun placeFix(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The location manager gets this fix with its time set to now.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
    }

    /** Taps (or holds) the map of the fragment at the offset from its centre. */
    private fun touchMap(activity: androidx.fragment.app.FragmentActivity, id: Int, dx: Float, dy: Float, hold: Long = 0) {
        val map = activity.supportFragmentManager.findFragmentById(id)!!.requireView()
        // Offsets are measured from the view's centre: on a 400 by 800 view, dx 200 and dy -200
        // give the point (400, 200).
        val x = map.width / 2f + dx
        val y = map.height / 2f + dy
        val down = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The press lasts 50 ms plus hold, so hold 1000 gives 1050 ms, longer than Android's
        // long-press timeout, and hold 0 gives a 50 ms tap.
        map.dispatchTouchEvent(MotionEvent.obtain(down, down + 50 + hold, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun puttingAHomeOnTheMapSavesTheTappedPoint() {
        signUp("joy")
        val home = addHome("Villa")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // With no simulated fix yet, the map screen shows the GPS error.
        val noFix = open(LocationMapActivity::class.java, Intent().putExtra("extra", home))
        assertEquals(noFix.getString(R.string.dialog_message_gps_error), message())

        placeFix(48.85, 2.35)
        val activity = setting(home.code)
        (activity.binding as ActivityLocationSettingBindingImpl).mOldboundView4SetHomeLayout.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // The map is started for result with request code 4, which the settings screen uses to
        // take back the point.
        assertEquals(4, started.requestCode)
        val map = open(LocationMapActivity::class.java, started.intent)
        touchMap(map, R.id.map2, 200f, -200f)
        shadowOf(map).clickMenuItem(2)
        idle { map.isFinishing }
        // The point comes back as a LatLng under "object" in the result intent.
        val point = shadowOf(map).resultIntent.getParcelableExtra<LatLng>("object")!!
        assertTrue(point.latitude > 0 && point.longitude > 0)
        // The home must store exactly the returned point, within 1e-9.
        assertEquals(point.latitude, sdk.getHome(home.code).lat, 1e-9)
        assertEquals(point.longitude, sdk.getHome(home.code).lng, 1e-9)
    }

    @Test
    fun aHomesStoredPointIsShownAndKeptWithoutAFix() {
        signUp("kay")
        // Passed 2.35 then 48.85, the home comes back from the map as latitude 48.85 and longitude
        // 2.35, so the SDK takes longitude before latitude.
        val home = await(sdk.doRequestAddHome("Chalet", null, 2.35, 48.85))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val map = open(LocationMapActivity::class.java, Intent().putExtra("extra", home))
        // No GPS error, since the stored point is shown in place of a fix.
        assertNull(message())
        shadowOf(map).clickMenuItem(2)
        idle { map.isFinishing }
        val point = shadowOf(map).resultIntent.getParcelableExtra<LatLng>("object")!!
        assertEquals(listOf(48.85, 2.35), listOf(point.latitude, point.longitude))
    }

    @Test
    fun theDemoMapMarksTapsAndShowsWhereThePhoneIs() {
        placeFix(48.85, 2.35)
        val demo = open(MapActivity::class.java)
        // Counts views whose content description matches the marker title.
        fun markers(title: String) = arrayListOf<View>().also {
            demo.window.decorView.findViewsWithText(it, title, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.size
        // Two long presses 20 px apart leave two long-click markers.
        touchMap(demo, R.id.map, 10f, 10f, hold = 1000)
        touchMap(demo, R.id.map, 30f, 10f, hold = 1000)
        assertEquals(2, markers("Long Clicked Location"))
        touchMap(demo, R.id.map, 0f, 0f)
        // A short tap adds one clicked marker and clears the long-click ones.
        assertEquals(listOf(1, 0), listOf(markers("Clicked Location"), markers("Long Clicked Location")))
        demo.findViewById<Button>(R.id.btn_get_location).performClick()
        idle { ShadowToast.getTextOfLatestToast() != null }
        // The button's toast shows the simulated fix as latitude, then longitude.
        assertEquals("Location: 48.85, 2.35", ShadowToast.getTextOfLatestToast())
    }
}
