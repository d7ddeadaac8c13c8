/*
 * Covers the feedback form, its attachment grid and the e-mail variant, using HomesFixture's
 * signed-up user and SDK. Sending from the form stores a ticket. await then reads feedbackList and
 * getFeedbackInfo to check the ticket's topic, text and attachment. Attachments come in through
 * the grid's last tile, which opens a menu dialog. The library entry starts an activity for
 * result, and receiveResult answers it with a file Uri. A preview screen can remove a picture and
 * hands its result back to the form in the same way.
 */
package com.solmeno.id3.ui.module.feedback

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.smarthome.app.connector.R
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.databinding.ItemFeedbackBinding
import com.solmeno.id3.ui.module.device.Fixture.Companion.call
import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel
import com.solmeno.id3.ui.module.location.HomesFixture.await
import com.solmeno.id3.ui.module.location.HomesFixture.confirm
import com.solmeno.id3.ui.module.location.HomesFixture.idle
import com.solmeno.id3.ui.module.location.HomesFixture.message
import com.solmeno.id3.ui.module.location.HomesFixture.open
import com.solmeno.id3.ui.module.location.HomesFixture.sdk
import com.solmeno.id3.ui.module.location.HomesFixture.signUp
import com.solmeno.id3.ui.module.user.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File
import org.robolectric.Shadows.shadowOf

/** Feedback by e-mail; a ticket sent from the form, with an attachment previewed and removed. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * The test waits for the form to finish, then expects exactly one ticket, whose first record
     * holds the description.
     */
    @Test
    fun sendingFeedbackStoresATicket() {
        signUp("fay")
        val activity = open(FeedbackActivity::class.java)
        val model = activity.binding!!.model!!
        model.feedbackTitle.set("Blind stuck")
        model.feedbackDes.set("The kitchen blind stops half way")
        model.sendClick!!.onClick(null)
        // Sending is asynchronous, so the loopers run until the form finishes; the assert that
        // follows turns a timeout into a failure.
        idle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val sent = await(sdk.feedbackList).single()
        assertEquals("Blind stuck", sent.fbTopic)
        assertEquals("The kitchen blind stops half way", await(sdk.getFeedbackInfo(sent.fbNo)).records.first().content)
    }

    /**
     * Measuring and laying out at a fixed size makes the RecyclerView create its children; without
     * this, childCount would stay 0. Each tile's model tells a picture from the add tile through
     * addMode.
     */
    private fun tiles(activity: FeedbackActivity): List<FeedbackItemXmlModel> {
        val grid = activity.binding!!.recyclerViewImages
        grid.measure(0, 0); grid.layout(0, 0, 1000, 2000)
        return (0 until grid.childCount).map { grid.getChildViewHolder(grid.getChildAt(it)) }
            .filterIsInstance<BaseBindingViewHolder>().map { (it.binding as ItemFeedbackBinding).model!! }
    }

    /** Chooses an entry of the grid's add tile menu. */
    private fun choose(activity: FeedbackActivity, entry: Int) {
        // The add tile comes last, after any pictures; tapping it opens the menu dialog.
        tiles(activity).last().itemClick!!.onClick(null)
        // The dialog shows through the main looper, so the looper is idled before the dialog is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        // Flattens the view tree depth first, root included, so the entry is found whatever the
        // dialog's layout.
        fun rows(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } } ?: emptyList())
        rows(ShadowDialog.getLatestDialog().window!!.decorView)
            .first { it is TextView && it.text == activity.getString(entry) }.performClick()
    }

    /** Picks a picture from the library through the grid's add tile. */
    private fun attach(activity: FeedbackActivity, name: String) {
        // The library entry starts a pick for result; its intent is what receiveResult answers, so
        // the form matches the answer to its request.
        choose(activity, R.string.photo_library)
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The file's name is what the attachment path is checked to end with later.
        val photo = File(activity.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    @Test
    fun theSettingsFeedbackRowOpensTheFormWhoseAttachmentIsPreviewedRemovedAndAnotherSent() {
        signUp("eve")
        val settings = open(SettingActivity::class.java)
        // The settings row must start FeedbackActivity, and that started intent is then used to
        // build the form.
        settings.binding!!.model!!.feedbackClick!!.onClick(null)
        val form = shadowOf(settings).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, form.component!!.className)
        val activity = open(FeedbackActivity::class.java, form)
        attach(activity, "first.png")
        // Tapping the first tile, the picture, starts the preview screen for result.
        tiles(activity).first().itemClick!!.onClick(null)
        val preview = shadowOf(activity).nextStartedActivityForResult
        val media = open(FeedbackMediaActivity::class.java, preview.intent)
        // After menu item 2 and the confirm, the preview's result leaves the form with only the
        // add tile.
        shadowOf(media).clickMenuItem(2)
        confirm()
        // The preview's own result code and intent are passed back, so the form handles them as a
        // real return.
        shadowOf(activity).receiveResult(preview.intent, shadowOf(media).resultCode, shadowOf(media).resultIntent)
        assertTrue(tiles(activity).single().addMode.get())
        attach(activity, "second.png")
        activity.binding!!.model!!.feedbackDes.set("See the picture")
        activity.binding!!.model!!.sendClick!!.onClick(null)
        idle { activity.isFinishing }
        val attachment = await(sdk.getFeedbackInfo(await(sdk.feedbackList).single().fbNo)).records.single().attList!!.single()
        // The single attachment sent is the second picture, so the removed first one is not sent.
        assertTrue(attachment.endsWith("second.png"))
    }

    /** A photo taken while the form was recreated, as when the phone turns, is still attached. */
    @Test
    fun aPhotoTakenAcrossARecreationIsAttached() {
        signUp("gus")
        // The camera permission is granted up front so the photo entry leads to the capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // FileProvider keeps the folders of the first test that used it; this test's folders are new.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        choose(controller.get(), R.string.take_photo)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(controller.get()).nextStartedActivityForResult.intent.action)
        // recreate replaces the activity with a new instance, and the result lands on that new
        // form.
        val activity = controller.recreate().get()
        // The result carries no intent data, so the picture can only come from what the form kept
        // across the recreation.
        activity.call<Unit>("onActivityResult", 0x1212, Activity.RESULT_OK, null)
        // The first tile (false) is the picture and the second (true) is the add tile.
        assertEquals(listOf(false, true), tiles(activity).map { it.addMode.get() })
    }

    /** The mail chooser opens for support; back from the mail app, the screen asks whether to clear the draft. */
    @Test
    fun emailFeedbackOpensAMailChooserForSupport() {
        signUp("joy")
        // The older e-mail form: sending opens a chooser that wraps the mail intent.
        val controller = Robolectric.buildActivity(FeedbackOldActivity::class.java).setup()
        val activity = controller.get()
        activity.binding!!.feedbackEditText.setText("Lights flicker")
        activity.binding!!.model!!.sendClick!!.onClick(null)
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The recipient list holds exactly one address, and the typed text becomes the mail body.
        assertEquals("support@feedback.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("Lights flicker", mail.getStringExtra(Intent.EXTRA_TEXT))
        // The form is paused and stopped before the result, as when the mail app covers it; the
        // restart and resume afterwards are when it asks whether to clear the draft.
        controller.pause().stop()
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        controller.restart().resume()
        assertEquals(activity.getString(R.string.dialog_message_feedback_clean), message())
    }
}
