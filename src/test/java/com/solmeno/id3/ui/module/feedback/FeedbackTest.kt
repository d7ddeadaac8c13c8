package com.solmeno.id3.ui.module.feedback

import android.content.Intent
import com.smarthome.app.connector.R
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.databinding.ItemFeedbackManagerBinding
import com.solmeno.id3.ui.module.location.HomesFixture.await
import com.solmeno.id3.ui.module.location.HomesFixture.confirm
import com.solmeno.id3.ui.module.location.HomesFixture.idle
import com.solmeno.id3.ui.module.location.HomesFixture.message
import com.solmeno.id3.ui.module.location.HomesFixture.open
import com.solmeno.id3.ui.module.location.HomesFixture.sdk
import com.solmeno.id3.ui.module.location.HomesFixture.signUp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Feedback by e-mail (J99); tickets: open one (J100), list them (J101), reply to one and close it (J102). */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private fun ticket(fbNo: String) = open(FeedbackItemActivity::class.java,
        Intent().putExtra("object", fbNo).putExtra("extra", false))

    @Test
    fun sendingFeedbackStoresATicket() {
        signUp("fay")
        val activity = open(FeedbackActivity::class.java)
        val model = activity.binding!!.model!!
        model.feedbackTitle.set("Blind stuck")
        model.feedbackDes.set("The kitchen blind stops half way")
        model.sendClick!!.onClick(null)
        idle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val sent = await(sdk.feedbackList).single()
        assertEquals("Blind stuck", sent.fbTopic)
        assertEquals("The kitchen blind stops half way", await(sdk.getFeedbackInfo(sent.fbNo)).records.first().content)
    }

    @Test
    fun aReplyIsAddedToTheTicketAndAnEmptyOneIsRefused() {
        signUp("gus")
        val fbNo = await(sdk.addFeedback("It beeps", "Hub", "1001", arrayListOf()))
        val activity = ticket(fbNo)
        val model = activity.binding!!.model!!
        model.sendClick!!.onClick(null)
        assertEquals(activity.getString(R.string.feedback_title_hint), message())
        assertEquals(1, await(sdk.getFeedbackInfo(fbNo)).records.size)
        model.content.set("Still beeping")
        model.sendClick!!.onClick(null)
        idle { activity.isFinishing }
        assertEquals("Still beeping", await(sdk.getFeedbackInfo(fbNo)).records.last().content)
    }

    @Test
    fun closingATicketFromItsMenu() {
        signUp("hal")
        val fbNo = await(sdk.addFeedback("Slow", "App", "1001", arrayListOf()))
        val activity = ticket(fbNo)
        shadowOf(activity).clickMenuItem(2)
        confirm()
        idle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertFalse(await(sdk.feedbackList).single().fbStatus == 0)
    }

    @Test
    fun theTicketListOpensATicket() {
        signUp("ian")
        val fbNo = await(sdk.addFeedback("Door", "Remote", "1001", arrayListOf()))
        val activity = open(FeedbackManageActivity::class.java)
        val list = activity.binding!!.recyclerView
        idle { list.adapter!!.itemCount > 0 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<BaseBindingViewHolder>().first().binding as ItemFeedbackManagerBinding
        assertEquals("Remote", row.model!!.topic.get())
        row.model!!.itemClick!!.onClick(null)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(FeedbackItemActivity::class.java.name, opened.component!!.className)
        assertEquals(fbNo, opened.getStringExtra("object"))
    }

    @Test
    fun emailFeedbackOpensAMailChooserForSupport() {
        signUp("joy")
        val activity = open(FeedbackOldActivity::class.java)
        activity.binding!!.feedbackEditText.setText("Lights flicker")
        activity.binding!!.model!!.sendClick!!.onClick(null)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("support@feedback.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("Lights flicker", mail.getStringExtra(Intent.EXTRA_TEXT))
    }
}
