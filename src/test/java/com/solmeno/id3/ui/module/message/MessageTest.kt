/*
 * Checks that a message for a shared home reaches the list opened from the drawer and is marked
 * read once opened. The cloud is prepared through HomesFixture: two accounts, a home named Mill
 * shared with ida, then ida signed in. The test opens MainActivity, taps the drawer's message row,
 * opens the list from the captured intent, opens a row, and checks read state both in the SDK's
 * messages and in the row model of a fresh list.
 */
package com.solmeno.id3.ui.module.message

import com.smarthome.app.connector.R
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.databinding.ItemMsgListBinding
import com.solmeno.id3.ui.module.home.HomeFixture.tap
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.location.HomesFixture.addHome
import com.solmeno.id3.ui.module.location.HomesFixture.await
import com.solmeno.id3.ui.module.location.HomesFixture.idle
import com.solmeno.id3.ui.module.location.HomesFixture.open
import com.solmeno.id3.ui.module.location.HomesFixture.sdk
import com.solmeno.id3.ui.module.location.HomesFixture.signIn
import com.solmeno.id3.ui.module.location.HomesFixture.signUp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An unread message opens from the list that the drawer's message row opens, and is then read. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {

    @Test
    fun openingAMessageMarksItRead() {
        signUp("ida")
        signUp("jon")
        await(sdk.doRequestShareHomeAuthority("ida", arrayListOf(addHome("Mill"))))
        signIn("ida")
        // Waits for the list to have rows, forces a measure and layout pass, then returns the
        // binding of the first row held by a BaseBindingViewHolder.
        fun row(list: MsgListActivity): ItemMsgListBinding {
            val rows = list.binding!!.recyclerView
            idle { rows.childCount > 0 }
            rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
            return (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }.filterIsInstance<BaseBindingViewHolder>().first().binding as ItemMsgListBinding
        }
        val main = open(MainActivity::class.java)
        // Taps the view labelled push_messages inside the drawer layout's second child.
        tap(main.binding!!.drawerLayout.getChildAt(1), main.getString(R.string.push_messages))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MsgListActivity::class.java.name, opened.component!!.className)
        val list = open(MsgListActivity::class.java, opened)
        val row = row(list)
        assertEquals("A home was shared with you", row.model!!.title.get())
        // selected is false while the message is unread; the last assert expects it true in a
        // fresh list after the message was opened.
        assertFalse(row.model!!.selected.get())
        // The row's click handler is called directly with a null view.
        row.model!!.itemClick!!.onClick(null)
        val item = open(MsgItemAcitvity::class.java, shadowOf(list).nextStartedActivity)
        // Polls the SDK's messages until the single message has readStatus 1, the value the test
        // takes as read.
        idle { await(sdk.userMsgs).single().readStatus == 1 }
        assertEquals(1, await(sdk.userMsgs).single().readStatus)
        assertEquals("A home was shared with you", item.binding!!.model!!.title.get())
        assertTrue(row(open(MsgListActivity::class.java)).model!!.selected.get())
    }
}
