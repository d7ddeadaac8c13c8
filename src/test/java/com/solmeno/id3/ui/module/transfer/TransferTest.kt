/*
 * Moves a home between two accounts. The owner gets a transfer code from the SDK, and the second
 * account scans it through TransferScanCodeActivity. The scanner launch from that screen is
 * answered with the code as SCAN_RESULT. The owner's side is played with direct cloud calls. The
 * model's currentStep, configName and enabled flags are awaited with `idle`, and the main looper
 * is advanced so the screen can keep polling. An unknown code should end on step 2 with the
 * failure text.
 */
package com.solmeno.id3.ui.module.transfer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.smarthome.app.connector.R
import com.solmeno.id3.sdk.data.Scope
import com.solmeno.id3.sdk.host.Hosts
import com.solmeno.id3.ui.module.location.HomesFixture.PASSWORD
import com.solmeno.id3.ui.module.location.HomesFixture.addHome
import com.solmeno.id3.ui.module.location.HomesFixture.await
import com.solmeno.id3.ui.module.location.HomesFixture.idle
import com.solmeno.id3.ui.module.location.HomesFixture.open
import com.solmeno.id3.ui.module.location.HomesFixture.sdk
import com.solmeno.id3.ui.module.location.HomesFixture.signUp
import com.solmeno.id3.ui.module.scan.ScanActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A home moves to another account by its transfer code, and the refusals around it. */
@RunWith(RobolectricTestRunner::class)
class TransferTest {

    /** The first account, on its own phone, answers the transfer. */
    private fun onOtherPhone(account: String, method: String, vararg kv: String): JSONObject {
        // Logs in afresh with the shared fixture password, so the call does not touch the app's
        // own session.
        val token = Hosts.cloud.call("login", JSONObject().put("account", account).put("password", PASSWORD)).getString("token")
        val p = JSONObject().put("token", token)
        // The varargs are read as key, value pairs: ("code", c) adds "code": c next to the token.
        // With an odd count, the last chunk has one item and it[1] throws.
        kv.toList().chunked(2).forEach { p.put(it[0], it[1]) }
        return Hosts.cloud.call(method, p)
    }

    private fun scan(code: String?): TransferScanCodeActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = open(TransferScanCodeActivity::class.java)
        val scanner = shadowOf(activity).nextStartedActivityForResult
        // Opening the screen should start ScanActivity for a result at once.
        assertEquals(ScanActivity::class.java.name, scanner.intent.component!!.className)
        // The code may be null, and then the extra is put as null.
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", code))
        return activity
    }

    @Test
    fun scanningATransferCodeMovesTheHomeToThisAccount() {
        signUp("ann")
        addHome("Flat")
        val villa = addHome("Villa")
        // The scope with scene and timer set decides what moves with the home.
        val code = await(sdk.getConfigTransferCode(villa.code, Scope().apply { scene = true; timer = true }))
        signUp("ben")
        val activity = scan(code)
        val model = activity.binding!!.model!!
        // Step 1 shows the owner's account name for the scanner to confirm.
        idle { model.currentStep.get() == 1 }
        assertEquals("ann", model.configName.get())
        model.yesClick!!.onClick(null)
        // The test waits for the timer flag after accepting, and only then does the owner start
        // the transfer.
        idle { model.timerEnabled.get() }
        onOtherPhone("ann", "startTransfer", "code", code)
        // Three rounds of five simulated seconds, each followed by idling until sceneEnabled, give
        // the screen up to fifteen seconds to see the finished transfer.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            idle { model.sceneEnabled.get() }
        }
        assertEquals(activity.getString(R.string.transfer_step5_success_des), model.configName.get())
        val moved = await(sdk.areasWithDevices).first { it.code == villa.code }
        // The moved home arrives as the new account's own home, not a shared one.
        assertFalse(moved.isShared)
    }

    @Test
    fun anUnknownCodeEndsOnTheFailurePage() {
        signUp("cid")
        val model = scan("NOSUCHCODE").binding!!.model!!
        idle { model.currentStep.get() == 2 }
        assertEquals(2, model.currentStep.get())
        // On failure, configName carries the error description rather than an account name.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.transfer_step5_error_des), model.configName.get())
    }
}
