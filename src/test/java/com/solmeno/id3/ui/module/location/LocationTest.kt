package com.solmeno.id3.ui.module.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.smarthome.app.connector.R
import androidx.databinding.DataBindingUtil
import com.solmeno.id3.ui.databinding.ActivityLocationSettingBinding
import com.solmeno.id3.ui.databinding.ItemLocationBindingImpl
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Homes: switch, delete, share and leave (J35, J38–J40), and the checks they rest on. */
@RunWith(RobolectricTestRunner::class)
class LocationTest {

    private fun setting(code: String) =
        open(LocationSettingActivity::class.java, Intent().putExtra("object", code))

    private fun typeAndSave(activity: Activity, text: String) {
        HomesFixture.dismissAll()
        findEdit(activity.window.decorView)!!.setText(text)
        shadowOf(activity).clickMenuItem(1)
        idle { activity.isFinishing || message() != null }
    }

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
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { hasText(it, "Beach") }
        DataBindingUtil.getBinding<ItemLocationBindingImpl>(row)!!.relativeRow.performClick()
        assertEquals(beach.code, sdk.currentHome.code)
    }

    private fun hasText(v: View, text: String): Boolean {
        val out = arrayListOf<View>()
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
        confirm()
        idle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertNull(sdk.getHome(home.code))
    }

    @Test
    fun sharingAHomeShowsItInTheOtherAccountThatCanLeaveIt() {
        signUp("dora")
        signUp("carl")
        val home = addHome("Loft")
        val share = open(LocationAccountActivity::class.java,
            Intent().putExtra("object", arrayListOf<String>()).putExtra("tag", home))
        typeAndSave(share, "dora")
        assertTrue(share.isFinishing)
        assertEquals(listOf("dora"), await(sdk.doRequestGetHomeAuthorized(home.code)).map { it.loginName })

        signIn("dora")
        await(sdk.areasWithDevices)
        assertTrue(sdk.homeList.any { it.code == home.code })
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
        typeAndSave(share, "eve")
        assertEquals(share.getString(R.string.dialog_error_account_added), message())
        typeAndSave(share, "frank")
        assertEquals(share.getString(R.string.dialog_message_account_added), message())
        typeAndSave(share, "nobody")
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
        shadowOf(add).clickMenuItem(Menu.FIRST + 1)
        assertEquals(add.getString(R.string.dialog_message_input_name), message())
        (add.binding as ActivityLocationSettingBinding).model!!.nameClick!!.onClick(null)
        val name = shadowOf(add).nextStartedActivityForResult
        assertEquals(1, name.requestCode)
        shadowOf(add).receiveResult(name.intent, Activity.RESULT_OK, Intent().putExtra("object", "Lake"))
        shadowOf(add).clickMenuItem(Menu.FIRST + 1)
        idle { add.isFinishing }
        assertTrue(sdk.homeList.any { it.name == "Lake" })
    }

    @Test
    fun renamingAHomeSavesTheNewName() {
        signUp("ivy")
        val home = addHome("Cottage")
        val activity = setting(home.code)
        (activity.binding as ActivityLocationSettingBinding).model!!.nameClick!!.onClick(null)
        val name = open(NameActivity::class.java, shadowOf(activity).nextStartedActivity)
        typeAndSave(name, "Den")
        assertTrue(name.isFinishing)
        assertEquals("Den", sdk.getHome(home.code).name)
    }
}
