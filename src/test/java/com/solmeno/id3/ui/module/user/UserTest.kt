/*
 * Exercises the settings area through the login fixture helpers. Each test signs in a new account,
 * opens SettingActivity and fires a model click. It then follows either the next started activity
 * or the latest dialog. Screens reached by intent are built with Robolectric from the captured
 * intent, and answers come back through receiveResult. The ID3Sdk singleton holds the session, so
 * assertions read curUser and isLoginedIn after the UI acts. `pressPositive` always acts on the
 * most recent dialog, so the order of dialogs matters.
 */
package com.solmeno.id3.ui.module.user

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import com.solmeno.id3.ui.module.home.PictureActivity
import com.solmeno.id3.ui.module.home.PictureCropActivity
import com.solmeno.id3.ui.module.login.views
import unnamed.DeviceIconResolver
import java.io.File
import java.io.FileOutputStream
import androidx.core.view.GravityCompat
import com.solmeno.id3.sdk.ID3Sdk
import com.solmeno.id3.sdk.data.gdpr.GdprPolicyType
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.home.xmlmodel.MainXmlModel
import com.solmeno.id3.ui.module.login.SignInActivity
import com.solmeno.id3.ui.module.login.await
import com.solmeno.id3.ui.module.login.click
import com.solmeno.id3.ui.module.login.fields
import com.solmeno.id3.ui.module.login.tap
import com.solmeno.id3.ui.module.login.model
import com.solmeno.id3.ui.module.login.nextScreen
import com.solmeno.id3.ui.module.login.open
import com.solmeno.id3.ui.module.login.shownMessage
import com.solmeno.id3.ui.module.login.signIn
import com.solmeno.id3.ui.module.login.text
import com.solmeno.id3.ui.module.login.waitUntil
import com.solmeno.id3.ui.module.user.xmlmodel.ChangePasswordXmlModel
import com.solmeno.id3.ui.module.user.xmlmodel.PermissionSettingXmlModel
import com.solmeno.id3.ui.module.user.xmlmodel.PermissionXmlModel
import com.solmeno.id3.ui.module.user.xmlmodel.SettingXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserTest {

    private val sdk = ID3Sdk.getInstance()

    /**
     * Opens a new SettingActivity and returns it together with the binding model read by the
     * `model` helper.
     */
    private fun settings(): Pair<SettingActivity, SettingXmlModel> {
        val screen = open(SettingActivity::class.java)
        return screen to model(screen)
    }

    /**
     * Clicks the positive button of the latest dialog, which must be a CustomDialog or the cast
     * throws. It then calls waitUntil with a condition that already holds.
     */
    private fun pressPositive() {
        (ShadowDialog.getLatestDialog() as CustomDialog).binding.positiveButton.performClick()
        waitUntil { true }
    }

    @Test
    fun drawerOpensSettingsWithTheUsersName() {
        signIn("mallory", "password1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { true }
        // Takes off the launch that MainActivity made during setup, so the later nextScreen sees
        // the settings launch.
        shadowOf(main).nextStartedActivity
        click(main, model<MainXmlModel>(main).menuClick)
        // The drawer slides in as it is drawn, which Robolectric doesn't do: end the slide.
        main.binding!!.drawerLayout.openDrawer(GravityCompat.START, false)
        click(main, model<MainXmlModel>(main).userInfoClick)
        assertEquals(SettingActivity::class.java.name, nextScreen(main).component!!.className)
        // A second settings screen is opened to check that the name is read for the signed-in
        // user.
        val (_, model) = settings()
        assertEquals("mallory", model.nameField.get())
    }

    @Test
    fun changeDisplayName() {
        signIn("nancy", "password1")
        val (screen, model) = settings()
        click(screen, model.nameClick)
        val next = nextScreen(screen)
        val name = Robolectric.buildActivity(NameActivity::class.java, next).setup().get()
        model<com.solmeno.id3.ui.module.home.xmlmodel.NameXmlModel>(name).inputField.set("Nancy N")
        // Clicks menu item 1 on the name screen, then waits for that screen to finish before
        // checking both the settings field and the SDK user.
        shadowOf(name).clickMenuItem(1)
        waitUntil { name.isFinishing }
        assertEquals("Nancy N", model.nameField.get())
        assertEquals("Nancy N", sdk.curUser.nickName)
    }

    @Test
    fun signOutOpensSignInAndEndsTheSession() {
        signIn("oscar", "password1")
        val (screen, model) = settings()
        click(screen, model.signOutClick)
        assertEquals(SignInActivity::class.java.name, nextScreen(screen).component!!.className)
        waitUntil { !sdk.isLoginedIn }
    }

    @Test
    fun deleteAccountNeedsThePasswordAndThenRefusesSignIn() {
        signIn("peggy", "password1")
        val (screen, model) = settings()
        click(screen, model.cancellationClick)
        // Two confirmations with the password field left empty should show the enter-password
        // message and keep the session.
        pressPositive()
        pressPositive()
        assertEquals(text(R.string.enter_your_password), shownMessage())
        assertTrue(sdk.isLoginedIn)

        click(screen, model.cancellationClick)
        pressPositive()
        (ShadowDialog.getLatestDialog() as CustomDialog).binding.editText.setText("password1")
        pressPositive()
        assertEquals(SignInActivity::class.java.name, nextScreen(screen).component!!.className)
        // After deletion, signing in must fail. If it succeeded, `refused` is null and the `!!`
        // throws.
        val refused = runCatching { await(sdk.doRequestLogin("peggy", "password1")) }.exceptionOrNull()
        assertEquals("Wrong account or password", refused!!.message)
    }

    /** The cloud's newer release is offered and its download queued; once it is installed, the app is the newest. */
    @Test
    fun checkForUpdateOffersTheNewerReleaseThenSaysTheAppIsNewest() {
        signIn("quinn", "password1")
        val (screen, model) = settings()
        click(screen, model.checkUpdateClick)
        // The offer shows the cloud's release note inside the version message.
        assertEquals(screen.getString(R.string.dialog_message_version, "Version 2.3.0: faster scenes and timers"), shownMessage())
        pressPositive()
        // The accepted offer should be the first request queued with the download manager.
        val queued = shadowOf(screen.getSystemService(DownloadManager::class.java)).getRequest(0)
        assertEquals("https://downloads.connector.example/connector-2.3.0.1102.apk", shadowOf(queued).uri.toString())
        // Setting the installed versionName to the offered release makes the second check report
        // that the app is newest.
        shadowOf(screen.packageManager).getInternalMutablePackageInfo(screen.packageName).versionName = "2.3.0.1102"
        click(screen, model.checkUpdateClick)
        assertEquals(text(R.string.dialog_message_version_isnew), shownMessage())
    }

    @Test
    fun uploadLogsReportsCompletion() {
        signIn("rupert", "password1")
        val (screen, model) = settings()
        click(screen, model.reportClick)
        assertEquals(text(R.string.completed), shownMessage())
    }

    @Test
    fun aboutShowsTheVersionAndOpensThePublishedPolicies() {
        signIn("sybil", "password1")
        val (screen, model) = settings()
        click(screen, model.aboutClick)
        val about = Robolectric.buildActivity(AboutActivity::class.java, nextScreen(screen)).setup().get()
        val aboutModel = model<com.solmeno.id3.ui.module.user.xmlmodel.AboutXmlModel>(about)
        // The about screen shows the package's own versionName.
        assertEquals(about.packageManager.getPackageInfo(about.packageName, 0).versionName, aboutModel.versionName.get())
        // The privacy and terms rows open the addresses the cloud publishes.
        click(about, aboutModel.privacyClick)
        assertEquals("https://connector.example/privacy", nextScreen(about).dataString)
        click(about, aboutModel.termsClick)
        assertEquals("https://connector.example/terms", nextScreen(about).dataString)
    }

    @Test
    fun changePasswordChecksTheOldOneFirst() {
        signIn("trent", "password1")
        val (settings, settingsModel) = settings()
        click(settings, settingsModel.changePasswordClick)
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java, nextScreen(settings)).setup().get()
        val model = model<ChangePasswordXmlModel>(screen)
        tap(screen, R.string.done)
        // Done with the field still empty gives the first/last space message.
        assertEquals(text(R.string.dialog_message_password_first_last_space), shownMessage())
        fields(screen).single().setText("password9")
        tap(screen, R.string.done)
        // A wrong old password shows the cloud's error and keeps mode 0, the old-password stage.
        assertEquals("Wrong password", shownMessage())
        assertEquals(0, model.mode.get())

        fields(screen).single().setText("password1")
        tap(screen, R.string.done)
        // Mode 1 is the new-password stage with two fields. The destructuring needs fields to
        // return at least two.
        waitUntil { model.mode.get() == 1 }
        val (password, again) = fields(screen)
        password.setText("password2")
        again.setText("password3")
        tap(screen, R.string.done)
        // Two different new passwords are refused with the not-same message before anything is
        // sent.
        assertEquals(text(R.string.dialog_message_password_not_same), shownMessage())
        again.setText("password2")
        tap(screen, R.string.done)
        assertEquals(MainActivity::class.java.name, nextScreen(screen).component!!.className)
        // The new password must now sign in, or await throws.
        await(sdk.doRequestLogin("trent", "password2"))
    }

    @Test
    fun userExperienceSwitchIsStoredWithTheCloud() {
        signIn("uma", "password1")
        val (settings, settingsModel) = settings()
        click(settings, settingsModel.permissionClick)
        val permissions = Robolectric.buildActivity(PermissionsActivity::class.java, nextScreen(settings)).setup().get()
        click(permissions, model<PermissionXmlModel>(permissions).logClick)
        val screen = Robolectric.buildActivity(PermissionSettingActivity::class.java, nextScreen(permissions)).setup().get()
        val model = model<PermissionSettingXmlModel>(screen)
        // The model's switch is flipped before the click and then confirmed. The wait ends once
        // the SDK's userDataUse status differs from the old value.
        val was = model.switchChecked.get()
        model.switchChecked.set(!was)
        click(screen, model.switchClick)
        pressPositive()
        waitUntil { sdk.curUser.getGdprPolicyStatus(GdprPolicyType.userDataUse) != was }
        assertEquals(!was, model.switchChecked.get())
    }

    @Test
    fun pictureFromTheLibraryIsCroppedAndUploaded() {
        signIn("victor", "password1")
        val (screen, model) = settings()
        click(screen, model.iconClick)
        // Finds the photo-library row among the option dialog's views and clicks it.
        views(ShadowDialog.getLatestDialog().window!!.decorView)
            .first { it is TextView && it.text == text(R.string.photo_library) }.performClick()
        val pick = nextScreen(screen)
        assertEquals(Intent.ACTION_PICK, pick.action)
        val photo = File(screen.cacheDir, "photo.png")
        // A blank 40 by 30 PNG in the cache stands for the chosen photo.
        FileOutputStream(photo).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val cropIntent = nextScreen(screen)
        val crop = Robolectric.buildActivity(PictureCropActivity::class.java, cropIntent).setup().get()
        // Menu item 1 on the crop screen produces its result, which is returned to settings as the
        // crop answer.
        shadowOf(crop).clickMenuItem(1)
        shadowOf(screen).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        waitUntil { model.logoField.get() != null }
        // The shown logo must equal the logo now stored on the SDK user.
        assertEquals(sdk.curUser.logo, model.logoField.get())
    }

    @Test
    fun iconPickerReturnsTheChosenIcon() {
        PictureActivity.setCallback(null) // an earlier test's picker, never destroyed, may have left its callback
        val screen = Robolectric.buildActivity(PictureActivity::class.java,
            Intent().putExtra("pictype", DeviceIconResolver.ROOM_TYPE)).setup().get()
        waitUntil { screen.binding!!.recyclerView.childCount > 0 }
        // Clicks the first clickable view in the third row. The expected result is picInex 2 with
        // the icon at index 1 of room_icos, so here the row position and the icon index differ by
        // one.
        views(screen.binding!!.recyclerView.getChildAt(2)).first { shadowOf(it).onClickListener != null }.performClick()
        val icons = screen.resources.obtainTypedArray(R.array.room_icos)
        assertEquals(icons.getResourceId(1, 0), shadowOf(screen).resultIntent.getIntExtra("object", 0))
        assertEquals(2, shadowOf(screen).resultIntent.getIntExtra("picInex", 0))
        // A TypedArray from obtainTypedArray is recycled once its values are read.
        icons.recycle()
    }
}
