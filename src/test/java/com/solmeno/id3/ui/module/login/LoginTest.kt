/*
 * Drives the sign-in, sign-up, password-reset and splash screens under Robolectric against the SDK
 * singleton, checking which screen opens next, which dialog message shows and which step a screen
 * reaches. Top-level helpers do the plumbing: await and waitUntil turn the SDK's worker-thread
 * answers into blocking calls by idling the main looper, views walks the view tree, and click, tap
 * and type act on what that walk finds. Each test first prepares accounts through the SDK with
 * signUp, signIn or signUpByEmail, then opens a screen with open and works it either through its
 * bound model's listeners or through visible labels and hints. Mailed codes are read back from a
 * text file in the app's files directory.
 */
package com.solmeno.id3.ui.module.login

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.text.method.PasswordTransformationMethod
import com.google.android.material.appbar.AppBarLayout
import com.smarthome.app.connector.R
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import com.solmeno.id3.sdk.ID3Sdk
import com.solmeno.id3.sdk.service.ApiObservable
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.view.CustomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Idles the main looper until [done] holds; the SDK answers from a worker thread. */
internal fun waitUntil(done: () -> Boolean) {
    // The 5000 ms deadline bounds every wait; once it passes, check throws IllegalStateException
    // with "timed out" and the test fails instead of hanging.
    val end = System.currentTimeMillis() + 5000
    // Idling once before the first test of done lets tasks already queued on the main thread run,
    // so waitUntil { true } simply drains the queue once.
    shadowOf(Looper.getMainLooper()).idle()
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Sleeping 10 ms gives the worker thread time to post its answer before the queue is
        // drained again.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Runs an SDK request to its end and returns its result. */
internal fun <T> await(request: ApiObservable<T>): T {
    // Unit marks that no answer has come yet, so a null success value still counts as an answer
    // and ends the wait.
    var result: Any? = Unit
    request.success { result = it }.error { result = it }.subscribe()
    waitUntil { result != Unit }
    // An exception stored by the error callback is rethrown here, so a refused request fails the
    // calling test.
    if (result is Exception) throw result as Exception
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/** A user name account, signed up through the SDK; returns its backup code. */
internal fun signUp(name: String, password: String): String = await(ID3Sdk.getInstance().doRegistByName(name, password))

/**
 * Registers the name first and then logs in with it; either call throws if the SDK answers with an
 * error.
 */
internal fun signIn(name: String, password: String) {
    signUp(name, password)
    await(ID3Sdk.getInstance().doRequestLogin(name, password))
}

/**
 * setup drives the activity through create, start and resume, so its layout is bound and shown
 * when this returns.
 */
internal fun <A : Activity> open(cls: Class<A>): A = Robolectric.buildActivity(cls).setup().get()

/** The screen's model, as its layout binds it. */
@Suppress("UNCHECKED_CAST")
internal fun <M> model(activity: BaseBindingActivity<*>): M = activity.binding!!.javaClass.methods
    .first { it.name == "getModel" || it.name == "getXmlModel" }.invoke(activity.binding) as M

/**
 * Lists the view and all its descendants depth first, each parent before its children and children
 * in index order; this order is what layout order means in the helpers below.
 */
internal fun views(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

/** Clicks the shown view the layout wired to [listener]. */
internal fun click(activity: Activity, listener: View.OnClickListener?) {
    // Matches by identity with the listener object the binding set, so the model's listener must
    // be that same instance; first throws NoSuchElementException when no shown view carries it.
    val view = views(activity.window.decorView).first { it.isShown && shadowOf(it).onClickListener === listener }
    view.performClick()
    // Waiting on true just idles the main looper once, so work posted by the click runs before the
    // test reads results.
    waitUntil { true }
}

/** The message of the dialog shown last. */
internal fun shownMessage(): String {
    // A message the screen shows from a worker-thread answer only appears once the looper is
    // idled, which this wait does until the newest dialog is a showing CustomDialog.
    waitUntil { ShadowDialog.getLatestDialog() is CustomDialog && ShadowDialog.getLatestDialog().isShowing }
    return (ShadowDialog.getLatestDialog() as CustomDialog).binding.messageText.text.toString()
}

/** The shown text fields of the screen, in layout order. */
internal fun fields(activity: Activity): List<EditText> =
    views(activity.window.decorView).filterIsInstance<EditText>().filter { it.isShown }

/**
 * A field without a hint yields null, so a screen's fields can be compared as a list of hints.
 */
internal fun hints(activity: Activity): List<String?> = fields(activity).map { it.hint?.toString() }

/** Types [value] into the shown field whose hint is the string [hint]. */
internal fun type(activity: Activity, hint: Int, value: String) =
    fields(activity).single { it.hint?.toString() == text(hint) }.setText(value)

/** The shown views below the title bar that a user can tap, with their words, in layout order. */
private fun tappable(activity: BaseBindingActivity<*>): List<Pair<View, String>> = views(activity.binding!!.root)
    .filter { v -> v.isShown && v.isClickable && v !is EditText && generateSequence(v) { it.parent as? View }.none { it is AppBarLayout } }
    .map { v -> v to views(v).filterIsInstance<TextView>().joinToString(" ") { it.text } }

/**
 * tappable keeps shown, clickable views that are not text fields and have no AppBarLayout among
 * themselves or their ancestors, and labels each by joining the texts of every TextView in its
 * subtree with one space; a view with no TextView inside gets an empty label.
 */
internal fun buttons(activity: BaseBindingActivity<*>): List<String> = tappable(activity).map { it.second }

/** Taps the one shown view that carries the string [label]. */
internal fun tap(activity: BaseBindingActivity<*>, label: Int) {
    // single needs exactly one view whose joined label equals the string, so a view whose subtree
    // holds two TextViews can only be matched by their joined text.
    tappable(activity).single { it.second == text(label) }.first.performClick()
    waitUntil { true }
}

/**
 * nextStartedActivity takes the intent off the shadow's queue, so each call returns the following
 * started screen and an intent read here is not seen again.
 */
internal fun nextScreen(activity: Activity): Intent {
    var next: Intent? = null
    waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
    return next!!
}

/**
 * Resolves a string resource of the running application, so expected labels come from the same
 * resources the screens load.
 */
internal fun text(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    // The SDK is a process-wide singleton; accounts and login state made through it are what the
    // screens opened later see.
    private val sdk = ID3Sdk.getInstance()

    // Reads the whole file on each call; tests find codes in it with regexes on text such as "to
    // <address>: ... code is" followed by six digits, and compare its length to tell that a mail
    // was added.
    private fun mail(): String = File(RuntimeEnvironment.getApplication().filesDir, "standin-mail.txt").readText()

    @Test
    fun splashOpensHomeScreenWhenStoredLoginIsGood() {
        // Signing in first leaves a stored login for the welcome screen to check.
        signIn("carol", "password1")
        val welcome = open(WelcomeActivity::class.java)
        // Advances the main looper's clock by 2 s, so tasks the welcome screen posted with a delay
        // within that span run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, nextScreen(welcome).component!!.className)
    }

    @Test
    fun splashRenewsAnExpiredToken() {
        signIn("chuck", "password1")
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "standin-cloud.json")
        val state = org.json.JSONObject(file.readText())
        val tokens = state.getJSONObject("tokens")
        // Moves every token's issued time back two days, 2 × 86,400,000 ms, so each stored token
        // is aged before the welcome screen starts.
        tokens.keys().forEach { tokens.getJSONObject(it).put("issued", System.currentTimeMillis() - 2 * 86_400_000L) }
        file.writeText(state.toString())
        // Installed again after the file is rewritten, so the aged tokens are in place when the
        // welcome screen opens; the test still expects the home screen next.
        com.solmeno.id3.standin.StandIns.install(app)
        val welcome = open(WelcomeActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, nextScreen(welcome).component!!.className)
    }

    @Test
    fun signInOpensHomeScreen() {
        signUp("alice", "password1")
        val screen = open(SignInActivity::class.java)
        // The click below goes through this model's signInListener, the same instance the layout
        // wired to the button.
        val model = model<com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel>(screen)
        model.email.set("alice")
        model.password.set("password1")
        click(screen, model.signInListener)
        assertEquals(MainActivity::class.java.name, nextScreen(screen).component!!.className)
        // The SDK's own login flag confirms the screen really logged in, not only that it moved
        // on.
        assertTrue(sdk.isLoginedIn)
    }

    @Test
    fun signInChecksItsFieldsAndTheCloudRefusesAWrongPassword() {
        signUp("alice", "password1")
        val screen = open(SignInActivity::class.java)
        val model = model<com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel>(screen)
        // Empty fields give the enter-email message; the next click with alice@x gives the
        // invalid-email message, and the right name with password2 gives the cloud's own refusal
        // text.
        click(screen, model.signInListener)
        assertEquals(text(com.smarthome.app.connector.R.string.enter_your_email_address), shownMessage())
        model.email.set("alice@x")
        model.password.set("password1")
        click(screen, model.signInListener)
        assertEquals(text(com.smarthome.app.connector.R.string.dialog_message_invalid_email), shownMessage())
        model.email.set("alice")
        model.password.set("password2")
        click(screen, model.signInListener)
        assertEquals("Wrong account or password", shownMessage())
        // The refused attempt must leave the SDK logged out.
        assertTrue(!sdk.isLoginedIn)
    }

    @Test
    fun signUpByEmailCodeAndSignIn() {
        val signIn = open(SignInActivity::class.java)
        // Each click is checked by the intent it started; the next screen is then opened fresh
        // with open rather than from that intent.
        click(signIn, model<com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel>(signIn).signUpListener)
        assertEquals(SignUpChooseActivity::class.java.name, nextScreen(signIn).component!!.className)
        val choose = open(SignUpChooseActivity::class.java)
        click(choose, model<com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel>(choose).signUpByEmailClick)
        assertEquals(SignUpActivity::class.java.name, nextScreen(choose).component!!.className)

        val screen = open(SignUpActivity::class.java)
        // countdown on this model serves as the step counter: 0 for address entry, 1 after the
        // code was mailed, 2 after it was accepted, 3 after the password was set.
        val model = screen.xmlModel
        assertEquals(listOf(text(R.string.enter_your_email_address)), hints(screen))
        assertEquals(listOf(text(R.string.done)), buttons(screen))
        type(screen, R.string.enter_your_email_address, "dave@example.com")
        tap(screen, R.string.done)
        waitUntil { model.countdown.get() == 1 }
        assertEquals(listOf(text(R.string.resend_code), text(R.string.done)), buttons(screen))
        // Takes the six digits of the first "code is" match in the mail file.
        val code = Regex("code is (\\d{6})").find(mail())!!.groupValues[1]
        // The code goes into the first text field inside verifyCodeView.
        views(screen.binding!!.verifyCodeView).filterIsInstance<EditText>().first().setText(code)
        tap(screen, R.string.done)
        waitUntil { model.countdown.get() == 2 }
        assertEquals(listOf(text(R.string.enter_your_password), text(R.string.confirm_password)), hints(screen))
        type(screen, R.string.enter_your_password, "password1")
        type(screen, R.string.confirm_password, "password1")
        tap(screen, R.string.done)
        waitUntil { model.countdown.get() == 3 }
        assertEquals(listOf(text(R.string.done)), buttons(screen))
        tap(screen, R.string.done)
        // The finished screen returns the new address under the extra tag.
        val result = shadowOf(screen).resultIntent
        assertEquals("dave@example.com", result.getStringExtra("tag"))
        // Logging in with the new account throws if the sign-up did not register it.
        await(sdk.doRequestLogin("dave@example.com", "password1"))
    }

    @Test
    fun signUpByEmailRefusesATakenAddressAndAWrongCode() {
        val screen = open(SignUpActivity::class.java)
        val model = screen.xmlModel
        model.email.set("erin@example.com")
        click(screen, model.doneClick)
        waitUntil { model.countdown.get() == 1 }
        // Picks a code sure to differ from the mailed one: 111111 when the mail holds 000000,
        // otherwise 000000.
        views(screen.binding!!.verifyCodeView).filterIsInstance<EditText>().first().setText(
            if (mail().contains("code is 000000")) "111111" else "000000")
        click(screen, model.doneClick)
        assertEquals("Wrong verification code", shownMessage())
        // A wrong code keeps the screen at step 1.
        assertEquals(1, model.countdown.get())
        // The mail file's length before the resend; the wait below ends once a new mail is
        // appended.
        val sent = mail().length
        tap(screen, R.string.resend_code)
        waitUntil { mail().length > sent }

        // signUpByEmail registers the address through the SDK, so a second sign-up with it is
        // refused and stays at step 0.
        signUpByEmail("frank@example.com")
        val again = open(SignUpActivity::class.java)
        again.xmlModel.email.set("frank@example.com")
        click(again, again.xmlModel.doneClick)
        assertEquals(text(com.smarthome.app.connector.R.string.dialog_message_account_exist), shownMessage())
        assertEquals(0, again.xmlModel.countdown.get())
    }

    @Test
    fun signUpByEmailLetsAPasswordWithSpacesBeRetyped() {
        val screen = open(SignUpActivity::class.java)
        val model = screen.xmlModel
        model.email.set("ivan@example.com")
        click(screen, model.doneClick)
        waitUntil { model.countdown.get() == 1 }
        val code = Regex("code is (\\d{6})").find(mail())!!.groupValues[1]
        views(screen.binding!!.verifyCodeView).filterIsInstance<EditText>().first().setText(code)
        click(screen, model.doneClick)
        waitUntil { model.countdown.get() == 2 }
        // Leading and trailing spaces in the password draw the first-last-space message.
        type(screen, R.string.enter_your_password, " password1 ")
        type(screen, R.string.confirm_password, " password1 ")
        click(screen, model.doneClick)
        assertEquals(text(R.string.dialog_message_password_first_last_space), shownMessage())
        (ShadowDialog.getLatestDialog() as CustomDialog).binding.negativeButton.performClick()
        // After the dialog's negative button, loadingDialog is absent or hidden and the screen
        // stays at step 2, so the password can be typed again.
        assertTrue(screen.loadingDialog?.isShowing != true)
        assertEquals(2, model.countdown.get())
    }

    @Test
    fun signUpByUserNameGivesACopiedBackupCode() {
        val choose = open(SignUpChooseActivity::class.java)
        click(choose, model<com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel>(choose).signUpByUserNameClick)
        assertEquals(SignUpByUserNameActivity::class.java.name, nextScreen(choose).component!!.className)

        val screen = open(SignUpByUserNameActivity::class.java)
        val model = model<com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel>(screen)
        assertEquals(listOf(text(R.string.enter_your_username)), hints(screen))
        // The user-name field shows its text unmasked.
        assertTrue(fields(screen).single().transformationMethod !is PasswordTransformationMethod)
        assertEquals(listOf(text(R.string.next)), buttons(screen))
        type(screen, R.string.enter_your_username, "grace")
        tap(screen, R.string.next)
        // Step 1 means the name was accepted and the password fields show; step 2 means the
        // account exists and its backup code is offered with copy, send and next.
        waitUntil { model.countdown.get() == 1 }
        assertEquals(listOf(text(R.string.enter_your_password), text(R.string.confirm_password)), hints(screen))
        type(screen, R.string.enter_your_password, "password1")
        type(screen, R.string.confirm_password, "password1")
        tap(screen, R.string.done)
        waitUntil { model.countdown.get() == 2 }
        assertEquals(listOf(text(R.string.copy), text(R.string.send_via_email), text(R.string.next)), buttons(screen))
        tap(screen, R.string.next)
        // Tapping next before copying leaves the screen at step 2.
        assertEquals(2, model.countdown.get())
        tap(screen, R.string.copy)
        val copied = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        // The copied backup code is eight characters long.
        assertEquals(8, copied.length)
        tap(screen, R.string.next)
        assertEquals(listOf(text(R.string.done)), buttons(screen))
        tap(screen, R.string.done)
        assertEquals("grace", shadowOf(screen).resultIntent.getStringExtra("tag"))
        await(sdk.doRequestLogin("grace", "password1"))
    }

    @Test
    fun signUpByUserNameRefusesShortOrUnequalPasswords() {
        val screen = open(SignUpByUserNameActivity::class.java)
        val model = model<com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel>(screen)
        // On this screen email holds the user name, while userName and hint hold the password and
        // its confirmation.
        model.email.set("olivia")
        click(screen, model.doneClick)
        waitUntil { model.countdown.get() == 1 }
        // pass1 has five characters, below the eight the message asks for.
        model.userName.set("pass1")
        model.hint.set("pass1")
        click(screen, model.doneClick)
        assertEquals(text(com.smarthome.app.connector.R.string.dialog_message_password_at_least_eight), shownMessage())
        model.userName.set("password1")
        // Password1 differs from password1 only in case and still counts as unequal.
        model.hint.set("Password1")
        click(screen, model.doneClick)
        assertEquals(text(com.smarthome.app.connector.R.string.dialog_message_password_not_same), shownMessage())
        assertEquals(1, model.countdown.get())
        // After both refusals the name must not exist in the cloud.
        assertTrue(!await(sdk.doRequestAccountExist("olivia")))
    }

    @Test
    fun signUpByUserNameRefusesATakenName() {
        signUp("heidi", "password1")
        val screen = open(SignUpByUserNameActivity::class.java)
        val model = model<com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel>(screen)
        // heidi was registered above, so the name step refuses it and stays at 0.
        model.email.set("heidi")
        click(screen, model.doneClick)
        assertEquals(text(com.smarthome.app.connector.R.string.dialog_message_account_username_exist), shownMessage())
        assertEquals(0, model.countdown.get())
    }

    @Test
    fun explanationOpensFromSignUpChoice() {
        val choose = open(SignUpChooseActivity::class.java)
        click(choose, model<com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel>(choose).signDesClick)
        val next = nextScreen(choose)
        assertEquals(IllustrateActivity::class.java.name, next.component!!.className)
        // Building the activity from the captured intent hands it that intent's extras, unlike
        // open, which starts it without them.
        val shown = views(Robolectric.buildActivity(IllustrateActivity::class.java, next).setup().get().binding!!.rootLayout)
            .filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.containsAll(listOf(text(R.string.illustrate_email_account_des), text(R.string.illustrate_username_account_des))))
    }

    @Test
    fun resetPasswordByEmailMailsACode() {
        val signIn = open(SignInActivity::class.java)
        click(signIn, model<com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel>(signIn).forgotPasswordListener)
        assertEquals(ForgotPasswordChooseActivity::class.java.name, nextScreen(signIn).component!!.className)
        val choose = open(ForgotPasswordChooseActivity::class.java)
        click(choose, model<com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel>(choose).resetByEmailClick)
        assertEquals(ForgotPasswordActivity::class.java.name, nextScreen(choose).component!!.className)

        signUpByEmail("ivan@example.com")
        val screen = open(ForgotPasswordActivity::class.java)
        val model = model<com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel>(screen)
        model.email.set("nobody@example.com")
        click(screen, model.doneClick)
        // An address with no account draws the error_20105_forgot_pwd message.
        assertEquals(text(com.smarthome.app.connector.R.string.error_20105_forgot_pwd), shownMessage())
        model.email.set("ivan@example.com")
        click(screen, model.doneClick)
        // stepIndex 1 means the reset mail went to the known address, as the mail file check
        // confirms.
        waitUntil { model.stepIndex.get() == 1 }
        assertTrue(mail().contains("to ivan@example.com: Reset your password"))
        click(screen, model.doneClick)
        assertEquals("ivan@example.com", shadowOf(screen).resultIntent.getStringExtra("tag"))
    }

    @Test
    fun resetPasswordByBackupCode() {
        // signUp returns the backup code that is entered below.
        val backup = signUp("judy", "password1")
        val choose = open(ForgotPasswordChooseActivity::class.java)
        click(choose, model<com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel>(choose).resetByUserNameClick)
        assertEquals(ForgotPasswordByUserActivity::class.java.name, nextScreen(choose).component!!.className)

        val screen = open(ForgotPasswordByUserActivity::class.java)
        val model = model<com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel>(screen)
        // email holds the user name and userName the backup code.
        model.email.set("judy")
        model.userName.set(backup)
        click(screen, model.doneClick)
        waitUntil { model.stepIndex.get() == 1 }
        // Both verifyCode and password get the new password before the second click.
        model.verifyCode.set("password2")
        model.password.set("password2")
        click(screen, model.doneClick)
        waitUntil { screen.isFinishing }
        // The new password comes back under the extra object, and the final login proves the cloud
        // changed it.
        assertEquals("password2", shadowOf(screen).resultIntent.getStringExtra("object"))
        await(sdk.doRequestLogin("judy", "password2"))
    }

    @Test
    fun resetByBackupCodeRefusesAWrongCode() {
        signUp("kenny", "password1")
        val screen = open(ForgotPasswordByUserActivity::class.java)
        val model = model<com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel>(screen)
        model.email.set("kenny")
        // The test treats AAAAAAAA as a wrong backup code; the refusal keeps stepIndex at 0.
        model.userName.set("AAAAAAAA")
        click(screen, model.doneClick)
        assertEquals(text(com.smarthome.app.connector.R.string.error_20105_fogetpwd_username), shownMessage())
        assertEquals(0, model.stepIndex.get())
    }

    @Test
    fun needReLoginRefreshesTheToken() {
        signIn("leo", "password1")
        val screen = open(SignUpChooseActivity::class.java)
        // At most one refresh each 5 s of uptime.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        // Calls the re-login hook directly; the expected outcome is the please-try-again message
        // with the SDK still logged in.
        screen.didNeedReLogin()
        assertEquals(text(com.smarthome.app.connector.R.string.please_try_again), shownMessage())
        assertTrue(sdk.isLoginedIn)
    }

    private fun signUpByEmail(email: String) {
        await(sdk.sendRegistCodeEmail(email))
        // The address goes into the regex as is, and .* does not cross a line break, so the code
        // must sit on the same line as "to <address>:".
        val code = Regex("to $email: .*code is (\\d{6})").find(mail())!!.groupValues[1]
        // Registers with password1 using the mailed code; await throws if the cloud refuses.
        await(sdk.registForCode(code, email, "password1"))
    }
}
