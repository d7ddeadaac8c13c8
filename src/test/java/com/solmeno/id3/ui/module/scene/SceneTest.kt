package com.solmeno.id3.ui.module.scene

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import android.widget.CheckBox
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.smarthome.app.connector.R
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.ui.databinding.ActivitySceneSettingBindingImpl
import com.solmeno.id3.ui.module.home.HomeFixture.CURTAIN
import com.solmeno.id3.ui.module.home.HomeFixture.await
import com.solmeno.id3.ui.module.home.HomeFixture.find
import com.solmeno.id3.ui.module.home.HomeFixture.first
import com.solmeno.id3.ui.module.home.HomeFixture.home
import com.solmeno.id3.ui.module.home.HomeFixture.next
import com.solmeno.id3.ui.module.home.HomeFixture.sdk
import com.solmeno.id3.ui.module.home.HomeFixture.state
import com.solmeno.id3.ui.module.home.HomeFixture.tap
import com.solmeno.id3.ui.module.home.HomeFixture.until
import com.solmeno.id3.ui.module.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class SceneTest {

    private fun scene(): Scene {
        home(CURTAIN)
        val rule = Rule().apply { mac = "A4CF123B1104"; deviceType = "22000000"; addCmd(Cmd.Factory.createCmd("targetPosition", 30)) }
        return await(sdk.doRequestAddSceneWithDevicesAndTimers("Evening", "1", sdk.currentHome.code, arrayListOf(rule), arrayListOf<Timer>()))
    }

    private fun settings(scene: Scene?): SceneSettingActivity = Robolectric.buildActivity(SceneSettingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SceneSettingActivity::class.java).putExtra("object", scene)).setup().get()

    private fun SceneSettingActivity.views() = binding as ActivitySceneSettingBindingImpl

    private fun enterName(settings: Activity, name: String) {
        (settings as SceneSettingActivity).views().sceneLayout.performClick()
        val sent = shadowOf(settings).nextStartedActivityForResult
        shadowOf(settings).receiveResult(sent.intent, Activity.RESULT_OK, Intent().putExtra("object", name))
    }

    private fun dialogShows(text: String) =
        until { ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView, text) } != null }

    /** J21 with J28: add row, a name, the picker with the curtain ticked, Done: the scene is stored. */
    @Test
    fun createSceneWithAPickedDevice() {
        home(CURTAIN)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        assertTrue(until { find(main.window.decorView, main.getString(R.string.addScene)) != null })
        tap(main.window.decorView, main.getString(R.string.addScene))
        val settings = next(main) as SceneSettingActivity
        enterName(settings, "Morning")
        settings.views().secondButton.performClick()
        val sent = shadowOf(settings).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(Class.forName(sent.intent.component!!.className) as Class<Activity>, sent.intent).setup().get()
        assertTrue(until { first(picker.window.decorView, CheckBox::class.java) != null })
        first(picker.window.decorView, CheckBox::class.java)!!.performClick()
        shadowOf(picker).clickMenuItem(1)
        shadowOf(settings).receiveResult(sent.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shadowOf(settings).clickMenuItem(2)
        assertTrue(until { sdk.sceneList.any { it.sceneName == "Morning" } })
        assertEquals(listOf("A4CF123B1104"), sdk.sceneList.first { it.sceneName == "Morning" }.sceneRuleList.map { it.mac })
    }

    /** J21 rules: no name, then no device: nothing is saved. */
    @Test
    fun sceneNeedsANameAndADevice() {
        home(CURTAIN)
        val settings = settings(null)
        shadowOf(settings).clickMenuItem(2)
        assertTrue(dialogShows(settings.getString(R.string.dialog_message_input_name)))
        enterName(settings, "Morning")
        shadowOf(settings).clickMenuItem(2)
        assertTrue(dialogShows(settings.getString(R.string.dialog_message_add_device)))
        assertTrue(sdk.sceneList.isEmpty())
    }

    /** J22 rule: a name another scene has is refused. */
    @Test
    fun takenSceneNameIsRefused() {
        scene()
        val settings = settings(null)
        enterName(settings, "evening")
        assertTrue(dialogShows(settings.getString(R.string.error_same_scene_name)))
    }

    /** J23: Delete and its confirmation remove the scene. */
    @Test
    fun deleteScene() {
        val settings = settings(scene())
        settings.views().thirdButton.performClick()
        assertTrue(until { ShadowDialog.getLatestDialog() != null })
        tap(ShadowDialog.getLatestDialog().window!!.decorView, settings.getString(R.string.delete))
        assertTrue(until { sdk.sceneList.isEmpty() && settings.isFinishing })
    }

    /** J25: the shortcut's intent runs the scene and closes. */
    @Test
    fun shortcutRunsTheScene() {
        val code = scene().sceneCode
        val run = Robolectric.buildActivity(SceneExecuteActivity::class.java,
            SceneExecuteActivity.createIntent(RuntimeEnvironment.getApplication(), code)).setup().get()
        assertTrue(until { state(CURTAIN, "currentPosition") == 30 && run.isFinishing })
        assertEquals(run.getString(R.string.scene_executed), ShadowToast.getTextOfLatestToast())
    }

    /** J22: renaming an existing scene saves the new name at once. */
    @Test
    fun renameScene() {
        val scene = scene()
        val settings = settings(scene)
        settings.views().sceneLayout.performClick()
        val name = next(settings)
        first(name.window.decorView, EditText::class.java)!!.setText("Night")
        shadowOf(name).clickMenuItem(1)
        assertTrue(until { sdk.getScene(scene.sceneCode).sceneName == "Night" && name.isFinishing })
    }

    /** J24: the menu of an existing scene pins a launcher shortcut for it. */
    @Test
    fun pinShortcut() {
        val scene = scene()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT", "com.android.launcher.permission.UNINSTALL_SHORTCUT")
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true)
        shadowOf(settings(scene)).clickMenuItem(2)
        assertTrue(until { shortcuts.pinnedShortcuts.isNotEmpty() })
        assertEquals("Evening", shortcuts.pinnedShortcuts[0].shortLabel.toString())
    }
}
