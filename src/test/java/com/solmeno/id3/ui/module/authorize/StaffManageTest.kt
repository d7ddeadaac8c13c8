/*
 * Drives the staff management screen against the SDK through HomesFixture helpers. The
 * technician's code is read from curUser right after their sign-up, before the owner signs up and
 * adds a home. scanInto taps the action button, answers the scanner activity with a SCAN_RESULT
 * extra and waits for a dialog message. Outcomes are checked through the SDK's case list, and rows
 * are reached by laying the RecyclerView out by hand and reading the model of the first bound row.
 */
package com.solmeno.id3.ui.module.authorize

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.smarthome.app.connector.R
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.databinding.ItemStaffManagerBinding
import com.solmeno.id3.ui.module.location.HomesFixture.addHome
import com.solmeno.id3.ui.module.location.HomesFixture.await
import com.solmeno.id3.ui.module.location.HomesFixture.confirm
import com.solmeno.id3.ui.module.location.HomesFixture.dismissAll
import com.solmeno.id3.ui.module.location.HomesFixture.idle
import com.solmeno.id3.ui.module.location.HomesFixture.message
import com.solmeno.id3.ui.module.location.HomesFixture.open
import com.solmeno.id3.ui.module.location.HomesFixture.sdk
import com.solmeno.id3.ui.module.location.HomesFixture.signUp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A technician is authorised by scanning their code and the case is closed. */
@RunWith(RobolectricTestRunner::class)
class StaffManageTest {

    private fun scanInto(activity: StaffManageActivity, code: String) {
        // Clears dialogs left from earlier steps so the message read afterwards belongs to the
        // scan.
        dismissAll()
        activity.binding!!.actionButton.performClick()
        // The scanner is started for a result; its intent is needed to route the answer back.
        val scanner = shadowOf(activity).nextStartedActivityForResult
        // Answers with the code in the SCAN_RESULT extra.
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", code))
        // Waits for any dialog message, success or refusal.
        idle { message() != null }
    }

    @Test
    fun scanningATechniciansCodeOpensACaseThatCanBeClosed() {
        signUp("tech")
        val techCode = sdk.curUser.userCode
        signUp("owner")
        addHome("House")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = open(StaffManageActivity::class.java)
        scanInto(activity, techCode)
        assertEquals(activity.getString(R.string.dialog_message_authorization_successful), message())
        dismissAll()
        val list = activity.binding!!.recyclerView
        idle { list.adapter!!.itemCount > 0 }
        // Measuring and laying the list out on a 1000 by 2000 area creates its child rows, so
        // their view holders can be read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Takes the first row bound through BaseBindingViewHolder; other holders are skipped.
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<BaseBindingViewHolder>().first().binding as ItemStaffManagerBinding
        // Deleting the still open case is refused with staff_delete_error.
        row.mModel!!.deleteClick!!.onClick(null)
        assertEquals(activity.getString(R.string.staff_delete_error), message())
        dismissAll()
        row.mModel!!.closeClick!!.onClick(null)
        // Closing takes effect only after the confirmation dialog.
        confirm()
        var status = 0
        // Polls the single case up to 50 times until its status is 9, the value reached after
        // closing; once 9 is seen, later rounds skip the call.
        repeat(50) { if (status != 9) status = await(sdk.allCasesByUser).single().caseStatus }
        assertEquals(9, status)
    }

    @Test
    fun anUnknownCodeIsRefusedAndNoCaseOpens() {
        signUp("own2")
        addHome("House")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = open(StaffManageActivity::class.java)
        // This code must not authorise anyone.
        scanInto(activity, "0000000000000000")
        assertTrue(message() != activity.getString(R.string.dialog_message_authorization_successful))
        // A refused scan leaves the owner without any case.
        assertTrue(await(sdk.allCasesByUser).isEmpty())
    }

    @Test
    fun deletingTheOnlyClosedCaseEmptiesTheList() {
        signUp("tech3")
        val techCode = sdk.curUser.userCode
        signUp("own3")
        addHome("House")
        // Authorises and closes through the SDK directly, so the screen opens on one closed case.
        await(sdk.doauthorize(techCode))
        await(sdk.closeCasesByUser(await(sdk.allCasesByUser).single().caseNo))
        val activity = open(StaffManageActivity::class.java)
        // The adapter is filled asynchronously; waits for the one row.
        idle { activity.adapter.itemCount == 1 }
        val list = activity.binding!!.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<BaseBindingViewHolder>().first().binding as ItemStaffManagerBinding
        row.mModel!!.deleteClick!!.onClick(null)
        confirm()
        // Deletion takes effect only after confirmation, and then empties the adapter.
        idle { activity.adapter.itemCount == 0 }
        assertEquals(0, activity.adapter.itemCount)
    }
}
