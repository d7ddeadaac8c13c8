/*
 * Helpers over the single ID3Sdk instance for the home and integration tests. idle steps
 * Robolectric's main looper until a condition holds, and await subscribes to an ApiObservable,
 * turning its answer into a return value or its error into an assertion failure. The account,
 * home, activity and dialog helpers build on these two. sdk is read from getInstance on each
 * access, so every helper and test uses the same SDK, and a sign-in made by one call holds for the
 * next.
 */
package com.solmeno.id3.ui.module.location

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import com.solmeno.id3.sdk.ID3Sdk
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.sdk.service.ApiObservable
import com.solmeno.id3.ui.view.CustomDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Accounts and homes made through the SDK for the tests of homes, transfer, help and integrations. */
object HomesFixture {
    const val PASSWORD = "Secret123"
    /**
     * Read from getInstance on every access rather than cached.
     */
    val sdk: ID3Sdk get() = ID3Sdk.getInstance()

    /** Runs the main looper until the SDK's deliveries have come, or about four seconds passed. */
    fun idle(until: () -> Boolean = { false }) {
        // Runs no rounds when until already holds; otherwise up to 200 rounds, each an idle and a
        // 20 ms sleep (200 × 20 ms = 4000 ms of sleep), giving background threads time to post
        // answers.
        repeat(if (until()) 0 else 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
        // Reached only when the loop used all its rounds or never started, since the return inside
        // leaves the function; it runs work posted after the last check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T> await(o: ApiObservable<T>): T {
        var done = false
        var result: T? = null
        var error: Exception? = null
        // Both callbacks set done, so idle stops at the first answer of either kind.
        o.success { result = it; done = true }.error { error = it; done = true }.subscribe()
        idle { done }
        // An error is thrown again before the done check, so an SDK failure shows its own message
        // rather than "no answer".
        error?.let { throw AssertionError(it.message, it) }
        check(done) { "no answer" }
        // result is nullable while waiting, and the cast returns it as T.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Registers with the shared PASSWORD and signs in, then returns the name as the login for
     * later calls.
     */
    fun signUp(name: String): String {
        await(sdk.doRegistByName(name, PASSWORD))
        signIn(name)
        return name
    }

    fun signIn(name: String) {
        await(sdk.doRequestLogin(name, PASSWORD))
    }

    /**
     * A home with no second argument and coordinates 0.0, 0.0.
     */
    fun addHome(name: String): Home = await(sdk.doRequestAddHome(name, null, 0.0, 0.0))

    fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent()): A {
        // The intent's class is set to cls, so a bare Intent() and an intent taken from
        // nextStartedActivity both open the requested screen; the idle runs work posted during
        // setup.
        return Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls))
            .setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The dialog on top, with its message as the user reads it. */
    fun dialog(): CustomDialog = ShadowDialog.getLatestDialog() as CustomDialog

    /**
     * Null when the latest dialog is not a CustomDialog or is no longer showing, so a dismissed
     * message does not count.
     */
    fun message(): String? = (ShadowDialog.getLatestDialog() as? CustomDialog)?.takeIf { it.isShowing }?.binding?.messageText?.text?.toString()

    fun confirm() {
        dialog().binding.positiveButton.performClick()
    }

    fun dismissAll() {
        // Dismisses every dialog shown so far, so that message() afterwards sees only a dialog
        // raised later.
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss)
    }
}
