/*
 * Robolectric tests that drive the room screens with real clicks, bindings and activity results,
 * then check the stored rooms and device states through sdk. Each test first seeds a home with
 * home(...), optionally with devices, and only then builds activities, so the screens find that
 * home. The helpers chain: main waits until the room "Living" is shown, manage opens room
 * management from the drawer, and enterName answers the name screen's request directly instead of
 * running it. Work that finishes in the background is polled with until, and its Boolean result is
 * asserted wherever the test depends on it.
 */
package com.solmeno.id3.ui.module.room

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.libra.superrecyclerview.helper.ItemTouchHelperAdapter
import com.libra.superrecyclerview.helper.SimpleItemTouchHelperCallback
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.module.home.HomeFixture.await
import com.smarthome.app.connector.R
import com.solmeno.id3.ui.databinding.ActivityRoomSettingBindingImpl
import com.solmeno.id3.ui.module.home.HomeFixture.CURTAIN
import com.solmeno.id3.ui.module.home.HomeFixture.SWITCH
import com.solmeno.id3.ui.module.home.HomeFixture.state
import com.solmeno.id3.ui.databinding.ItemRoomBinding
import com.solmeno.id3.ui.databinding.ItemRoomBindingImpl
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.module.home.HomeFixture.find
import com.solmeno.id3.ui.module.home.HomeFixture.first
import com.solmeno.id3.ui.module.device.Fixture.Companion.dialog
import com.solmeno.id3.ui.databinding.ItemRoomSettingBindingImpl
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import com.solmeno.id3.ui.module.home.HomeFixture.home
import com.solmeno.id3.ui.module.home.HomeFixture.next
import com.solmeno.id3.ui.module.home.HomeFixture.sdk
import com.solmeno.id3.ui.module.home.HomeFixture.tap
import com.solmeno.id3.ui.module.home.HomeFixture.until
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.home.PictureActivity
import com.solmeno.id3.ui.module.device.position.DevicePointActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.solmeno.id3.ui.module.device.Fixture
import com.solmeno.id3.ui.module.login.views
import org.robolectric.fakes.RoboMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The qualifiers give a 360dp-wide, 2000dp-tall screen. Long lists therefore lay out many rows at
 * once, and lookups such as findViewHolderForAdapterPosition(3) depend on that, because they
 * return null for rows that are not bound.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class RoomTest {

    /**
     * Builds MainActivity through create, start and resume with setup(). It returns only after
     * "Living" is on screen. That is the single room home() leaves behind, as
     * roomWithDevicesIsNotDeleted shows. Callers cast the result to MainActivity when they need
     * its binding.
     */
    private fun main(): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // If the room never appears within until's wait, the test fails here and not later on a
        // missing view.
        assertTrue(until { find(main.window.decorView, "Living") != null })
        return main
    }

    /** Types name into the name screen that settings opened and comes back. */
    private fun enterName(settings: Activity, name: String) {
        (settings as RoomSettingActivity).binding!!.let { it as ActivityRoomSettingBindingImpl }.sceneLayout.performClick()
        // nextStartedActivityForResult is the request that the click on sceneLayout just made. It
        // has to be read right after that click.
        val sent = shadowOf(settings).nextStartedActivityForResult
        // Passing the sent intent back lets Robolectric match the result to that request's code.
        // The name travels under "object", the same extra key the screens use for their arguments.
        shadowOf(settings).receiveResult(sent.intent, Activity.RESULT_OK, Intent().putExtra("object", name))
    }

    /** The drawer's Rooms row opens room management. */
    private fun manage(): Activity {
        val main = main()
        // In a DrawerLayout, child 0 is the main content and child 1 is the drawer panel. tap
        // therefore searches only the drawer for the Rooms text.
        tap((main as MainActivity).binding!!.drawerLayout.getChildAt(1), main.getString(R.string.rooms))
        // next(main) yields the room management activity that the tap started. addRoom casts it to
        // RoomManageActivity.
        return next(main)
    }

    /** Add in room management opens room settings; a name and Done create the room. */
    @Test
    fun addRoom() {
        // CURTAIN is seeded so that the home has a device. The room "Living" comes from home()
        // itself.
        home(CURTAIN)
        val manage = manage()
        (manage as RoomManageActivity).binding!!.addButton.performClick()
        // This is the room settings screen that Add started. With no room extra it works on a new
        // room.
        val settings = next(manage)
        enterName(settings, "Kitchen")
        // Menu item id 2 submits the new room. The room is written in the background, so the next
        // line polls the room list rather than reading it once.
        shadowOf(settings).clickMenuItem(2)
        assertTrue(until { sdk.roomListInHome.any { it.name == "Kitchen" } })
        // The settings screen finishes itself once the room is created.
        assertTrue(settings.isFinishing)
    }

    /** A room that still lists devices can't be deleted. */
    @Test
    fun roomWithDevicesIsNotDeleted() {
        // home returns the seeded Room, and CURTAIN is placed in it, so this room lists a device.
        val room = home(CURTAIN)
        // Passing the Room under "object" opens settings for that existing room rather than for a
        // new one.
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RoomSettingActivity::class.java).putExtra("object", room)).setup().get()
        // firstButton is the delete action. roomTakesADeviceAndIsDeletedOnceEmpty uses the same
        // button for a successful delete.
        settings.binding!!.let { it as ActivityRoomSettingBindingImpl }.firstButton.performClick()
        // until's result is not asserted here. If no dialog appeared, the next line fails on a
        // null dialog.
        until { ShadowDialog.getLatestDialog() != null }
        val shown = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(find(shown, settings.getString(R.string.dialog_message_can_not_delete_room)) != null)
        // The room list is unchanged: it still holds exactly the one seeded room.
        assertEquals(listOf("Living"), sdk.roomListInHome.map { it.name })
    }

    /** A name another room has is refused. */
    @Test
    fun takenRoomNameIsRefused() {
        // This home has only "Living" and no devices.
        home()
        // With no extra, the screen opens for a new room.
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java).setup().get()
        // The lower-case "living" is refused against the stored "Living", so the duplicate check
        // ignores letter case.
        enterName(settings, "living")
        until { ShadowDialog.getLatestDialog() != null }
        assertTrue(find(ShadowDialog.getLatestDialog().window!!.decorView, settings.getString(R.string.error_same_room_name)) != null)
    }

    /** An existing room's new name and icon are each saved as soon as they are chosen. */
    @Test
    fun renameAndNewIconOfARoom() {
        val room = home()
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RoomSettingActivity::class.java).putExtra("object", room)).setup().get()
        val b = settings.binding as ActivityRoomSettingBindingImpl
        // Unlike enterName, this test runs the real NameActivity, so the typing and the confirm
        // action go through that screen.
        b.sceneLayout.performClick()
        val name = next(settings) as NameActivity
        Fixture.type(name, "Lounge")
        // A menu item of id 1 confirms the name. The check below shows that the name is saved
        // without any further step on the settings screen.
        name.onOptionsItemSelected(RoboMenuItem(1))
        // The home has one room, so after the rename the list is exactly ["Lounge"].
        assertTrue(until { sdk.roomListInHome.map { it.name } == listOf("Lounge") })
        b.secondLayout.performClick()
        val picture = next(settings) as PictureActivity
        // The click below uses child index 2, so at least three icons must be laid out first.
        assertTrue(until { picture.binding!!.recyclerView.childCount > 2 })
        // views lists the views inside the third icon row. The first of them that has a click
        // listener gets the click, and the check below expects that icon to be saved as logo "2".
        views(picture.binding!!.recyclerView.getChildAt(2)).first { shadowOf(it).onClickListener != null }.performClick()
        assertTrue(until { sdk.roomListInHome[0].logo == "2" })
    }

    /** A drag in room management stores the new order. */
    @Test
    fun reorderRooms() {
        home(CURTAIN)
        // await blocks until the sdk has added Kitchen, with logo "1", to the first zone of the
        // current home. Kitchen is then second in the list, after Living.
        await(sdk.doRequestAddRoom("Kitchen", "1", sdk.getZoneListInHome(sdk.currentHome.code)[0].code))
        val manage = manage()
        val list = manage.findViewById<RecyclerView>(R.id.recyclerView)
        // Adapter positions 1 and 2 hold the two rooms, and position 0 holds the row before them.
        // Position 2 being bound shows both rooms are laid out.
        until { list.findViewHolderForAdapterPosition(2) != null }
        // Calling the helper callback's onMove stands in for a finger drag. onMove forwards the
        // move from position 1 to position 2 to the list's ItemTouchHelperAdapter.
        SimpleItemTouchHelperCallback(list.adapter as ItemTouchHelperAdapter)
            .onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(2)!!)
        // Worked example: the list held Living, Kitchen, and the move of position 1 to position 2
        // swaps them, so the stored order becomes Kitchen, Living.
        assertEquals(listOf("Kitchen", "Living"), sdk.roomListInHome.map { it.name })
    }

    /** Picking another room returns it; the current one returns nothing. */
    @Test
    fun chooseRoom() {
        val living = home()
        await(sdk.doRequestAddRoom("Kitchen", "1", sdk.getZoneListInHome(sdk.currentHome.code)[0].code))
        // The current room goes in under "object", which is how the screen knows which row is the
        // current one.
        val choose = Robolectric.buildActivity(RoomChooseActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RoomChooseActivity::class.java).putExtra("object", living)).setup().get()
        assertTrue(until { find(choose.window.decorView, "Kitchen") != null })
        tap(choose.window.decorView, "Living")
        // A tap on the current room does not finish the screen, so no result is returned.
        assertTrue(!choose.isFinishing)
        tap(choose.window.decorView, "Kitchen")
        // The picked Room comes back whole, as a Serializable under "object" in the result intent.
        assertEquals("Kitchen", (shadowOf(choose).resultIntent.getSerializableExtra("object") as Room).name)
    }

    /**
     * A room's card shows its gear, which opens the room's settings, and its arrow,
     * which unfolds the card's slider; the tab ends with an add row, which opens a new room's settings.
     */
    @Test
    fun roomsTabCardsAndAddRow() {
        home(CURTAIN)
        val main = main()
        // findBinding climbs from the "Living" text view to the nearest view that holds a binding,
        // which is the room card.
        val card = DataBindingUtil.findBinding<ItemRoomBindingImpl>(find(main.window.decorView, "Living")!!)!!
        // A width above zero shows that the gear (mboundView19) and the arrow (mboundView20) were
        // laid out and not hidden.
        assertTrue(card.mboundView19.width > 0 && card.mboundView20.width > 0)
        card.mboundView19.performClick()
        assertEquals(RoomSettingActivity::class.java, next(main).javaClass)
        card.mboundView20.performClick()
        // The slider appears only after the arrow click, so its visibility is polled.
        assertTrue(until { card.positionSeekBar.isShown })
        tap(main.window.decorView, main.getString(R.string.title_add_new_room))
        val settings = next(main)
        assertEquals(RoomSettingActivity::class.java, settings.javaClass)
        // The title confirms the settings screen opened for a new room and not for Living.
        assertEquals(main.getString(R.string.title_add_new_room), settings.title)
    }

    /**
     * A room opened from the rooms tab drives its curtain with the slider to a position and
     * back, its Wi-Fi switch off and on with the card's buttons, and its remote curtain a step down
     * and up again with the down-point (8) and up-point (7) buttons; a device's gear opens its settings.
     */
    @Test
    fun openedRoomDrivesItsDevices() {
        // Devices are written as type:mac, like CURTAIN and SWITCH. substringAfter(":") gives the
        // mac that sdk.getDevice takes.
        val remote = "22000002:A4CF123B1205"
        home(CURTAIN, SWITCH, remote)
        val main = main()
        tap(main.window.decorView, "Living")
        val info = next(main) as RoomInfoActivity
        val fragment = info.supportFragmentManager.fragments.filterIsInstance<RoomInfoFragment>().first()
        val list = fragment.recyclerView.recyclerView
        // row finds the device's index in the fragment's adapter and adds 1, because adapter
        // position 0 holds the row before the devices. It returns that row's ItemRoomBinding.
        fun row(dev: String) = (list.findViewHolderForAdapterPosition(fragment.adapter.indexOf(sdk.getDevice(dev.substringAfter(":"))) + 1)
            as BaseBindingViewHolder).binding as ItemRoomBinding
        // With the offset row at position 0, position 3 is the third device, so all three rows are
        // bound.
        assertTrue(until { list.findViewHolderForAdapterPosition(3) != null })
        // Each pass sets the bar's progress and calls onStopTrackingTouch, as releasing a finger
        // would. The first pass moves the curtain to 40, the second to 100.
        for (target in listOf(40, 100)) {
            val bar = row(CURTAIN).positionSeekBar
            bar.progress = target
            shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
            // The row is fetched again inside the poll because it can be rebound while the state
            // updates. Both the device state and the bar must show the target.
            assertTrue(until { state(CURTAIN, "currentPosition") == target && row(CURTAIN).positionSeekBar.progress == target })
        }
        // Switch off is expected to give operation 0, and Switch on operation 1.
        for ((text, operation) in listOf(R.string.switch_off to 0, R.string.switch_on to 1)) {
            tap(row(SWITCH).root, info.getString(text))
            assertTrue(until { state(SWITCH, "operation") == operation })
        }
        // The bottom-position button is expected to move the remote curtain to currentPosition 10,
        // and the top-position button back to 0.
        for ((text, position) in listOf(R.string.bottom_position to 10, R.string.top_position to 0)) {
            tap(row(remote).root, info.getString(text))
            assertTrue(until { state(remote, "currentPosition") == position })
        }
        // A device row uses the same binding class as a room card, so its gear is mboundView19 as
        // well.
        val gear = (row(CURTAIN) as ItemRoomBindingImpl).mboundView19
        assertTrue(gear.width > 0)
        gear.performClick()
        assertEquals(DeviceSettingActivity::class.java, next(info).javaClass)
    }

    /** A tap on the Wi-Fi switch, which has no points, asks for them; once they are set, a tap asks no more. */
    @Test
    fun tappedSwitchAsksForItsPointsUntilTheyAreSet() {
        home(SWITCH)
        val main = main()
        tap(main.window.decorView, "Living")
        val info = next(main) as RoomInfoActivity
        val list = info.supportFragmentManager.fragments.filterIsInstance<RoomInfoFragment>().first().recyclerView.recyclerView
        assertTrue(until { list.findViewHolderForAdapterPosition(1) != null })
        // select calls the row model's itemClick listener directly, with a null view, instead of
        // performing a click on the row view.
        fun select() = ((list.findViewHolderForAdapterPosition(1) as BaseBindingViewHolder).binding as ItemRoomBinding).model!!.itemClick!!.onClick(null)
        select()
        assertTrue(until { (ShadowDialog.getLatestDialog() as? CustomDialog)?.isShowing == true })
        // The positive button of the points dialog leads to the point setup screen.
        dialog().binding.positiveButton.performClick()
        val points = (next(info) as DevicePointActivity).binding!!.xmlModel!!
        // Each pass operates the switch, waits for the operation value (0, then 1) and moves on
        // with nextClick. After the two passes, the next line expects currentState 3.
        for (operation in 0..1) {
            points.operateClick!!.onClick(null)
            assertTrue(until { state(SWITCH, "operation") == operation })
            points.nextClick!!.onClick(null)
        }
        assertTrue(until { state(SWITCH, "currentState") == 3 })
        // This keeps the last dialog shown before the points were set, so it can be compared by
        // identity later.
        val asked = ShadowDialog.getLatestDialog()
        select()
        // Each of the 25 rounds calls until with a condition that is already true and then sleeps
        // 20 ms, about half a second in all. A dialog that select started would have time to
        // appear.
        repeat(25) { until { true }; Thread.sleep(20) }
        // The latest dialog is still the same object, so select opened no new dialog once the
        // points were set.
        assertTrue(ShadowDialog.getLatestDialog() === asked)
    }

    /** The picker moves a device into a room, its bin takes it out again, and the emptied room is deleted. */
    @Test
    fun roomTakesADeviceAndIsDeletedOnceEmpty() {
        home(CURTAIN)
        val kitchen = await(sdk.doRequestAddRoom("Kitchen", "1", sdk.getZoneListInHome(sdk.currentHome.code)[0].code))
        // The controller is kept, not only its activity, so the screen can be taken through a
        // lifecycle cycle later.
        val screen = Robolectric.buildActivity(RoomSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RoomSettingActivity::class.java).putExtra("object", kitchen)).setup()
        val settings = screen.get()
        val views = settings.binding as ActivityRoomSettingBindingImpl
        // secondButton opens the device picker for this room.
        views.secondButton.performClick()
        val picker = next(settings)
        assertTrue(until { first(picker.window.decorView, CheckBox::class.java) != null })
        // CURTAIN is the home's only device, so the first checkbox is the curtain.
        first(picker.window.decorView, CheckBox::class.java)!!.performClick()
        shadowOf(picker).clickMenuItem(1)
        // The picker has to both store the curtain in Kitchen and finish itself.
        assertTrue(until { sdk.getDeviceListInRoom(kitchen.code).map { it.mac } == listOf(CURTAIN.substringAfter(":")) && picker.isFinishing })
        // Pausing, stopping and restarting the screen imitates a return from the picker, which is
        // when the settings list shows the newly added device.
        screen.pause().stop().restart().start().resume()
        // Position 0 is the row before the devices, so the single device sits at position 1.
        assertTrue(until { settings.adapter.itemCount == 1 && views.recyclerView.findViewHolderForAdapterPosition(1) != null })
        // mboundView4 is the row's bin. A confirmation dialog follows it.
        DataBindingUtil.getBinding<ItemRoomSettingBindingImpl>(views.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView)!!.mboundView4.performClick()
        dialog().binding.positiveButton.performClick()
        // Both the stored room and the screen's adapter must be empty.
        assertTrue(until { sdk.getDeviceListInRoom(kitchen.code).isEmpty() && settings.adapter.itemCount == 0 })
        views.firstButton.performClick()
        dialog().binding.positiveButton.performClick()
        // Kitchen now has no devices, so the same delete that was refused in
        // roomWithDevicesIsNotDeleted succeeds and the screen finishes.
        assertTrue(until { sdk.roomListInHome.none { it.name == "Kitchen" } && settings.isFinishing })
    }
}
