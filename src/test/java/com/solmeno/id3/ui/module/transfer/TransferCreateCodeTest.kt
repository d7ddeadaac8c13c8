/*
 * Drives TransferCreateCodeActivity through its steps by calling its model's click handlers
 * directly. The test then reads the QR bitmap the screen draws and decodes it with the zxing
 * reader. A second account confirms that code through the cloud host, and the first account's
 * screen then finishes the transfer. `walkToCode` is the shared route to step 4, and `passSeconds`
 * advances the main looper a second at a time while a condition is awaited. The other tests check
 * three things: back stops the countdown, a shared home is refused, and missing ticks stop at step
 * 3.
 */
package com.solmeno.id3.ui.module.transfer

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.smarthome.app.connector.R
import com.solmeno.id3.sdk.host.Hosts
import com.solmeno.id3.ui.module.home.HomeFixture.tap
import com.solmeno.id3.ui.module.location.HomesFixture.PASSWORD
import com.solmeno.id3.ui.module.location.HomesFixture.addHome
import com.solmeno.id3.ui.module.location.HomesFixture.await
import com.solmeno.id3.ui.module.location.HomesFixture.idle
import com.solmeno.id3.ui.module.location.HomesFixture.message
import com.solmeno.id3.ui.module.location.HomesFixture.open
import com.solmeno.id3.ui.module.location.HomesFixture.sdk
import com.solmeno.id3.ui.module.location.HomesFixture.signIn
import com.solmeno.id3.ui.module.location.HomesFixture.signUp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** A home, picked by tapping its name, is given away through the QR code its screen draws, and the checks on the way. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransferCreateCodeTest {

    /**
     * Checks `until` before each simulated second and returns as soon as it holds. For example, n
     * = 10 allows at most ten one-second advances. It never fails by itself, so the assertion
     * after it reports a timeout.
     */
    private fun passSeconds(n: Long, until: () -> Boolean) {
        repeat(n.toInt()) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            idle(until)
        }
    }

    /** Walks the steps: tap the home's name (else keep the first home), keep the scope, tick both boxes when asked. */
    private fun walkToCode(ticks: Boolean, pick: String? = null): TransferCreateCodeActivity {
        val activity = open(TransferCreateCodeActivity::class.java)
        val list = activity.binding!!.codeList
        // The list is measured and laid out at 1000 by 2000 so that it has rows to tap. This is
        // done again after the tap so that the list reflects the choice.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        if (pick != null) tap(list, pick)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val m = activity.binding!!.model!!
        // The handlers get a null view. The order follows the screen's steps: choose location,
        // next, wait, choose configuration, next, migrating, the optional ticks, then next.
        m.selectLocationClick!!.onClick(null)
        m.nextClick!!.onClick(null)
        // Either the confirm button becomes enabled or a message appears. The shared-home test
        // gets its refusal message here.
        idle { m.confirmEnabled.get() || message() != null }
        m.selectConfigrationClick!!.onClick(null)
        m.nextClick!!.onClick(null)
        m.migratingClick!!.onClick(null)
        if (ticks) {
            m.knowClick!!.onClick(null)
            m.confirmClick!!.onClick(null)
        }
        m.nextClick!!.onClick(null)
        // Step 4 is the code page. The message alternative lets the refusal tests return while
        // still on an earlier step.
        idle { m.currentStep.get() == 4 || message() != null }
        return activity
    }

    @Test
    fun theDrawnCodeGivesTheHomeToTheAccountThatScansIt() {
        signUp("rex")
        addHome("Barn")
        addHome("Chalet")
        val home = sdk.homeList[1]
        val activity = walkToCode(ticks = true, pick = home.name)
        // The cast expects the code image to be a BitmapDrawable and throws otherwise.
        val qr = (activity.binding!!.backImage.drawable as BitmapDrawable).bitmap
        // Copies the pixels row by row with a stride of the bitmap width, which is the layout
        // RGBLuminanceSource reads.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text

        signUp("sue")
        // The second account logs in straight against the cloud host, as if from its own phone,
        // and confirms with the decoded code.
        val sueToken = Hosts.cloud.call("login", JSONObject().put("account", "sue").put("password", PASSWORD)).getString("token")
        Hosts.cloud.call("confirmTransfer", JSONObject().put("token", sueToken).put("code", code))
        // signUp switched the session, so the home's owner signs in again before the screen's
        // model is watched.
        signIn("rex")
        val m = activity.binding!!.model!!
        // Within ten simulated seconds, the screen should show the confirming account's name.
        passSeconds(10) { m.configName.get() == "sue" }
        assertEquals("sue", m.configName.get())
        m.yesClick!!.onClick(null)
        passSeconds(15) { m.transferSuccess.get() }
        assertTrue(m.transferSuccess.get())
        // After success, the home's code is gone from this account's areas.
        assertFalse(await(sdk.areasWithDevices).any { it.code == home.code })
    }

    @Test
    fun backFromTheCodeStopsItsCountdown() {
        signUp("wes")
        addHome("Loft")
        val activity = walkToCode(ticks = true)
        val m = activity.binding!!.model!!
        assertEquals(4, m.currentStep.get())
        activity.onBackPressed()
        // Back from step 4 gives step 0. Advancing eleven minutes checks that no countdown left
        // running moves the step again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        assertEquals(0, m.currentStep.get())
    }

    @Test
    fun aSharedHomeMustBeUnsharedFirst() {
        signUp("tom")
        signUp("una")
        // Sharing the new home with the other account makes it a shared home. The flow then
        // refuses it with the need-untie message.
        await(sdk.doRequestShareHomeAuthority("tom", arrayListOf(addHome("Croft"))))
        val activity = walkToCode(ticks = true)
        assertEquals(activity.getString(R.string.dialog_des_transcode_location_need_untie), message())
    }

    @Test
    fun withoutBothTicksNoCodeIsMade() {
        signUp("val")
        addHome("Hut")
        val activity = walkToCode(ticks = false)
        assertEquals(activity.getString(R.string.dialog_transfer_step3_error), message())
        // Without both ticks, the flow stays on step 3 and shows the step-3 error.
        assertEquals(3, activity.binding!!.model!!.currentStep.get())
    }
}
