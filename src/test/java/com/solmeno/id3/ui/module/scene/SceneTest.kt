/*
 * Robolectric tests for scenes. They create scenes through the settings screen or directly through
 * sdk, and edit, reorder, delete, run and pin them, then read the stored Scene and Rule data or
 * device states back from sdk. scene() seeds a home and stores the one-rule scene "Evening". pair
 * adds a radio child under HUB and puts it in Living, so light and key-controller tests have a
 * second kind of device. drag, rows, row, value and light supply finger-like input and read
 * results. Sub-screens are often answered with receiveResult instead of being run.
 */
package com.solmeno.id3.ui.module.scene

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.libra.superrecyclerview.WrapperAdapter
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.smarthome.app.connector.R
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.ui.databinding.ActivitySceneSettingBindingImpl
import com.solmeno.id3.ui.databinding.ItemSceneBinding
import com.solmeno.id3.ui.databinding.ItemSceneDeviceBindingImpl
import com.solmeno.id3.ui.databinding.ItemSceneDeviceFourBindingImpl
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.login.views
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
import com.solmeno.id3.ui.module.home.PictureActivity
import com.solmeno.id3.ui.module.timer.TimerSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /**
     * HUB is written as type:mac like the fixture devices. LIGHT and PANEL are bare macs, the ids
     * pair waits for after adding a child of a given type under the hub.
     */
    private val HUB = "02000001:A4CF127A2101"
    private val LIGHT = "0A1B2C3D0006"
    private val PANEL = "0A1B2C3D0005"

    /**
     * The rule targets mac A4CF123B1104 with targetPosition 30. That mac is CURTAIN's, as
     * shortcutRunsTheScene shows when the curtain reaches 30. await returns the stored Scene,
     * including its sceneCode.
     */
    private fun scene(vararg more: String): Scene {
        home(CURTAIN, *more)
        val rule = Rule().apply { mac = "A4CF123B1104"; deviceType = "22000000"; addCmd(Cmd.Factory.createCmd("targetPosition", 30)) }
        return await(sdk.doRequestAddSceneWithDevicesAndTimers("Evening", "1", sdk.currentHome.code, arrayListOf(rule), arrayListOf<Timer>()))
    }

    /**
     * A null scene opens the settings for a new scene, and a Scene opens that existing one.
     */
    private fun settings(scene: Scene?): SceneSettingActivity = Robolectric.buildActivity(SceneSettingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SceneSettingActivity::class.java).putExtra("object", scene)).setup().get()

    private fun SceneSettingActivity.views() = binding as ActivitySceneSettingBindingImpl

    private fun enterName(settings: Activity, name: String) {
        (settings as SceneSettingActivity).views().sceneLayout.performClick()
        // This is the request the sceneLayout click made. It is answered with RESULT_OK and the
        // name under "object".
        val sent = shadowOf(settings).nextStartedActivityForResult
        shadowOf(settings).receiveResult(sent.intent, Activity.RESULT_OK, Intent().putExtra("object", name))
    }

    /** Pairs the hub's radio child of the type, puts it in the room "Living" and turns its light function on. */
    private fun pair(type: String, mac: String) {
        // The child is added under the hub's mac, then polled for, because it appears only after
        // the request is handled.
        await(sdk.doRequestDeviceAddChild(HUB.substringAfter(":"), "02000001", "", type, 1, 1))
        assertTrue(until { sdk.getDevice(mac) != null })
        // The child goes into the room named Living, which is the room the scene and room screens
        // list devices from.
        await(sdk.doRequestBindDeviceToRoom(sdk.roomListInHome.first { it.name == "Living" }.code, mac, type))
        await(sdk.doRequestDeviceControl(mac, type, listOf(Cmd.Factory.createCmd("lightEnable", 1))))
        await(sdk.areasWithDevices)
    }

    /** Drags across v from a fifth to seven tenths of its width, as a finger does. */
    private fun drag(v: View) {
        // All three events share one downTime and eventTime t, so they form a single gesture.
        val t = SystemClock.uptimeMillis()
        // Worked example: for a width of 500 the finger goes down at x 100, then moves and lifts
        // at x 350. Every event is at half the view's height.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to v.width / 5f, MotionEvent.ACTION_MOVE to v.width * .7f, MotionEvent.ACTION_UP to v.width * .7f))
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, v.height / 2f, 0))
    }

    /** The device rows that the settings show. */
    private fun rows(settings: SceneSettingActivity) = settings.views().recyclerView.let { list ->
        (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? ItemSceneDeviceBindingImpl } }

    /**
     * The stored data can be a number or its text. Going through toString and toFloat means both
     * 30 and "30.0" yield 30.
     */
    private fun Rule.value(name: String) = getCmd(name).data.toString().toFloat().toInt()

    /**
     * The values are returned in the order level, red, green, blue, which is the list the
     * assertions build from the colour bar.
     */
    private fun Rule.light() = listOf("lightLevel", "lightColourR", "lightColourG", "lightColourB").map { value(it) }

    /** The binding of the list row that holds v. */
    private fun <T : ViewDataBinding> row(v: View): T = DataBindingUtil.getBinding(v) ?: row(v.parent as View)

    /**
     * Polls until the latest dialog contains text anywhere in its view tree.
     */
    private fun dialogShows(text: String) =
        until { ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView, text) } != null }

    /**
     * Add row, a name, the picker with the curtain and a light-blind ticked, the curtain's
     * position, the light's level and colour, Done; Start on the scene's card brings both devices there.
     */
    @Test
    fun createSceneOfTwoKindsAndRunIt() {
        // HUB is seeded because pair adds LIGHT as its child.
        home(CURTAIN, HUB)
        pair("10000011", LIGHT)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 1 of the main pager is the scenes tab.
        main.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        assertTrue(until { find(main.window.decorView, main.getString(R.string.addScene)) != null })
        tap(main.window.decorView, main.getString(R.string.addScene))
        val settings = next(main) as SceneSettingActivity
        enterName(settings, "Morning")
        settings.views().secondButton.performClick()
        val sent = shadowOf(settings).nextStartedActivityForResult
        // The picker is built from the class named in the sent intent, using that same intent, so
        // it gets the same extras the settings screen passed.
        val picker = Robolectric.buildActivity(Class.forName(sent.intent.component!!.className) as Class<Activity>, sent.intent).setup().get()
        // Waiting for LIGHT's last four characters ensures the paired light is listed before any
        // box is ticked.
        assertTrue(until { find(picker.window.decorView, LIGHT.takeLast(4)) != null })
        // "1104" is the end of the curtain's mac. Each name's text is climbed up from until an
        // ancestor holds a checkbox, and that checkbox is ticked.
        for (name in listOf("1104", LIGHT.takeLast(4))) {
            var v = find(picker.window.decorView, name)!!
            while (first(v, CheckBox::class.java) == null) v = v.parent as View
            first(v, CheckBox::class.java)!!.performClick()
        }
        // Menu id 1 confirms the picker. Its result code and intent are then handed to the
        // settings screen as the answer to its request.
        shadowOf(picker).clickMenuItem(1)
        shadowOf(settings).receiveResult(sent.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(until { rows(settings).size == 2 })
        // Sorting by !isLight puts false first, so the light row comes first and the curtain row
        // second.
        val (light, curtain) = rows(settings).sortedBy { !it.mModel!!.isLight.get() }
        drag(curtain.topSeekBar)
        // statusIcon unfolds the light's panel. The level bar and the colour bar only have a width
        // once they are shown.
        light.statusIcon.performClick()
        assertTrue(until { light.seekBar3.isShown && light.colorBar.isShown && light.seekBar3.width > 0 })
        drag(light.seekBar3)
        drag(light.colorBar)
        // On a new scene, menu id 2 saves it.
        shadowOf(settings).clickMenuItem(2)
        assertTrue(until { sdk.sceneList.any { it.sceneName == "Morning" } })
        val rules = sdk.sceneList.first { it.sceneName == "Morning" }.sceneRuleList.associateBy { it.mac }
        assertEquals(setOf("A4CF123B1104", LIGHT), rules.keys)
        val level = light.seekBar3.progress
        val colour = light.colorBar.currentColor
        // The drag goes from one fifth to seven tenths of the bar, so the level lands strictly
        // between the ends.
        assertTrue(level in 1..99)
        assertEquals(listOf(level, Color.red(colour), Color.green(colour), Color.blue(colour)), rules[LIGHT]!!.light())
        val target = rules["A4CF123B1104"]!!.value("targetPosition")
        // The saved target differs from the curtain's current position, so the run below visibly
        // moves the curtain.
        assertTrue(target != state(CURTAIN, "currentPosition"))

        // A fresh MainActivity is built so that its scenes tab lists the new scene.
        val list = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        list.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        assertTrue(until { find(list.window.decorView, "Morning") != null })
        // The card's binding is found by climbing from the scene's name to its row.
        row<ItemSceneBinding>(find(list.window.decorView, "Morning")!!).startButton.performClick()
        assertTrue(until { state(CURTAIN, "currentPosition") == target && state("10000011:$LIGHT", "lightLevel") == level })
        assertEquals(Color.green(colour), state("10000011:$LIGHT", "lightColourG"))
    }

    /** A light's new colour in an existing scene keeps its level, and is saved when its panel closes. */
    @Test
    fun lightColourOfAnExistingScene() {
        home(HUB)
        pair("10000011", LIGHT)
        // The stored rule starts the light at level 60 in pure red (255, 0, 0).
        val rule = Rule().apply { mac = LIGHT; deviceType = "10000011" }
        listOf("targetPosition" to 0, "lightLevel" to 60, "lightColourR" to 255, "lightColourG" to 0, "lightColourB" to 0)
            .forEach { (name, v) -> rule.addCmd(Cmd.Factory.createCmd(name, v)) }
        val scene = await(sdk.doRequestAddSceneWithDevicesAndTimers("Reading", "1", sdk.currentHome.code, arrayListOf(rule), arrayListOf<Timer>()))
        val settings = settings(scene)
        assertTrue(until { rows(settings).size == 1 })
        val light = rows(settings)[0]
        assertTrue(light.statusIcon.width > 0)
        light.statusIcon.performClick()
        assertTrue(until { light.colorBar.isShown && light.colorBar.width > 0 })
        drag(light.colorBar)
        // statusIconRight closes the panel, and closing it saves the colour.
        light.statusIconRight.performClick()
        val colour = light.colorBar.currentColor
        // Blue was 0 in the stored red, so a non-zero blue shows the new colour is saved.
        assertTrue(until { sdk.getScene(scene.sceneCode).sceneRuleList[0].value("lightColourB") != 0 })
        // The level is still the stored 60, and red, green and blue match the colour bar.
        assertEquals(listOf(60, Color.red(colour), Color.green(colour), Color.blue(colour)), sdk.getScene(scene.sceneCode).sceneRuleList[0].light())
    }

    /** The drawer's Scenes row opens scene management, where moving a row reorders the scenes. */
    @Test
    fun reorderScenes() {
        val evening = scene()
        // "Night" reuses a copy of Evening's rules, so the sdk has two scenes in the order
        // Evening, Night.
        await(sdk.doRequestAddSceneWithDevicesAndTimers("Night", "2", sdk.currentHome.code, ArrayList(evening.sceneRuleList), arrayListOf<Timer>()))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.binding!!.drawerLayout.getChildAt(1), main.getString(R.string.scenes))
        val manage = next(main) as SceneManagerActivity
        // The count is 4: the two scenes plus one row before and one row after them in the
        // wrapping adapter.
        assertTrue(until { manage.binding!!.recyclerView.adapter!!.itemCount == 4 })
        (manage.binding!!.recyclerView.adapter as WrapperAdapter).onItemMove(1, 2)
        // onItemMove(1, 2) swaps the two scene rows, which turns Evening, Night into Night,
        // Evening.
        assertEquals(listOf("Night", "Evening"), sdk.sceneList.map { it.sceneName })
    }

    /** A scene controller key's row opens the scene choice; the scene picked is stored on the key and shown. */
    @Test
    fun assignSceneToAControllerKey() = assignSceneToKey(recreated = false)

    /** The scene choice, recreated as on rotation, still hands the scene picked to the key. */
    @Test
    fun sceneChoiceSurvivesRecreation() = assignSceneToKey(recreated = true)

    /** Picks "Evening" for the controller's second key through the scene choice, recreated first if asked. */
    private fun assignSceneToKey(recreated: Boolean) {
        // HUB is seeded because the key controller PANEL is paired as its child.
        val scene = scene(HUB)
        pair("10000002", PANEL)
        val settings = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent().putExtra("object", sdk.getDevice(PANEL))).setup().get()
        // The key's row is found by its label, the channel string formatted with "2".
        val key = settings.getString(R.string.channel, "2")
        assertTrue(until { find(settings.window.decorView, key) != null })
        row<ItemSceneDeviceFourBindingImpl>(find(settings.window.decorView, key)!!).imageMore.performClick()
        // When recreated is true, the choice screen is built from the intent the settings screen
        // started and recreated before use. Otherwise, the screen next(settings) yields is used as
        // it is.
        val choose = if (recreated) Robolectric.buildActivity(SceneChooseActivity::class.java, shadowOf(settings).nextStartedActivity).setup().recreate().get()
            else next(settings)
        assertTrue(until { find(choose.window.decorView, "Evening") != null })
        tap(choose.window.decorView, "Evening")
        // Menu id 2 confirms the choice. The settings screen must then show the scene's name on
        // the key.
        shadowOf(choose).clickMenuItem(2)
        assertTrue(until { find(settings.window.decorView, "Evening") != null })
        // The panel data is read back from sdk: element 1 of the returned list holds the scene
        // code in key_2.
        assertEquals(scene.sceneCode, await(sdk.doRequestgetRoomScenePanel(null, PANEL, "10000009"))[1].key_2)
    }

    /** A timer of a new scene opened and left keeps its row, and the next new timer is added beside it. */
    @Test
    fun timerAddedAfterAnOpenedOneIsKept() {
        home(CURTAIN)
        val settings = settings(null)
        val timers = settings.views().recyclerViewTimer
        // add taps Add timer and answers the request with a Timer at the given time on days "[1]",
        // as the timer screen would.
        fun add(time: String) {
            tap(settings.window.decorView, settings.getString(R.string.addTimer))
            val sent = shadowOf(settings).nextStartedActivityForResult
            shadowOf(settings).receiveResult(sent.intent, Activity.RESULT_OK, Intent().putExtra("object", Timer().apply { this.time = time; days = "[1]" }))
        }
        // This is the binding of the first laid-out timer row, or null while there is none.
        fun row() = (0 until timers.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<ItemSceneDeviceBindingImpl>(timers.getChildAt(it)) }
        add("7:30:0")
        assertTrue(until { row() != null })
        // statusIcon opens that timer's screen. The request is answered with RESULT_CANCELED and
        // no intent, as leaving without saving would.
        row()!!.statusIcon.performClick()
        shadowOf(settings).receiveResult(shadowOf(settings).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        add("8:15:0")
        // the two timers, between the list's empty header and footer rows
        assertEquals(4, timers.adapter!!.itemCount)
    }

    /** No name, then no device: nothing is saved. */
    @Test
    fun sceneNeedsANameAndADevice() {
        home(CURTAIN)
        val settings = settings(null)
        // With no name, menu id 2 shows the name prompt instead of saving.
        shadowOf(settings).clickMenuItem(2)
        assertTrue(dialogShows(settings.getString(R.string.dialog_message_input_name)))
        enterName(settings, "Morning")
        shadowOf(settings).clickMenuItem(2)
        assertTrue(dialogShows(settings.getString(R.string.dialog_message_add_device)))
        // Neither attempt stored a scene.
        assertTrue(sdk.sceneList.isEmpty())
    }

    /** A name another scene has is refused. */
    @Test
    fun takenSceneNameIsRefused() {
        scene()
        val settings = settings(null)
        // The lower-case "evening" is refused against the stored "Evening", so the check ignores
        // letter case.
        enterName(settings, "evening")
        assertTrue(dialogShows(settings.getString(R.string.error_same_scene_name)))
    }

    /** Delete and its confirmation remove the scene; a scene not yet made shows Add timer, which opens a timer, and no Delete. */
    @Test
    fun deleteScene() {
        val scene = scene()
        val fresh = settings(null)
        // The Delete view is present but not shown on a new scene.
        assertFalse(find(fresh.window.decorView, fresh.getString(R.string.delete))!!.isShown)
        tap(fresh.window.decorView, fresh.getString(R.string.addTimer))
        // nextStartedActivity only names the timer screen. It is not run.
        assertEquals(TimerSettingActivity::class.java.name, shadowOf(fresh).nextStartedActivity.component!!.className)
        val settings = settings(scene)
        val delete = find(settings.window.decorView, settings.getString(R.string.delete))!!
        assertTrue(delete.isShown)
        delete.performClick()
        assertTrue(until { ShadowDialog.getLatestDialog() != null })
        // The confirmation is tapped by its Delete text inside the dialog.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, settings.getString(R.string.delete))
        assertTrue(until { sdk.sceneList.isEmpty() && settings.isFinishing })
    }

    /** The shortcut's intent runs the scene and closes. */
    @Test
    fun shortcutRunsTheScene() {
        val code = scene().sceneCode
        val run = Robolectric.buildActivity(SceneExecuteActivity::class.java,
            SceneExecuteActivity.createIntent(RuntimeEnvironment.getApplication(), code)).setup().get()
        // 30 is the target of the rule stored by scene().
        assertTrue(until { state(CURTAIN, "currentPosition") == 30 && run.isFinishing })
        // The toast confirms the run.
        assertEquals(run.getString(R.string.scene_executed), ShadowToast.getTextOfLatestToast())
    }

    /** A shortcut's intent without a scene closes. */
    @Test
    fun shortcutWithoutASceneCloses() {
        val run = Robolectric.buildActivity(SceneExecuteActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SceneExecuteActivity::class.java)).setup().get()
        // With no scene in the intent, the screen is already finishing right after setup.
        assertTrue(run.isFinishing)
    }

    /** A new name and a new icon of an existing scene are saved at once. */
    @Test
    fun renameAndNewIcon() {
        val scene = scene()
        val settings = settings(scene)
        settings.views().sceneLayout.performClick()
        val name = next(settings)
        first(name.window.decorView, EditText::class.java)!!.setText("Night")
        // Menu id 1 confirms the name on the name screen, which then finishes.
        shadowOf(name).clickMenuItem(1)
        assertTrue(until { sdk.getScene(scene.sceneCode).sceneName == "Night" && name.isFinishing })
        settings.views().secondLayout.performClick()
        val picture = next(settings) as PictureActivity
        assertTrue(until { picture.binding!!.recyclerView.childCount > 2 })
        // The third icon gets the click, and the next line expects logo "2".
        views(picture.binding!!.recyclerView.getChildAt(2)).first { shadowOf(it).onClickListener != null }.performClick()
        assertTrue(until { sdk.getScene(scene.sceneCode).sceneLogo == "2" && picture.isFinishing })
    }

    /** The menu of an existing scene pins a launcher shortcut for it. */
    @Test
    fun pinShortcut() {
        val scene = scene()
        val app = RuntimeEnvironment.getApplication()
        // The launcher permissions are granted before pinning, and the next line makes the shadow
        // report that pinning is supported.
        shadowOf(app).grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT", "com.android.launcher.permission.UNINSTALL_SHORTCUT")
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true)
        // On an existing scene, menu id 2 leads to the pin request. On a new scene, as in
        // createSceneOfTwoKindsAndRunIt, the same id saves.
        shadowOf(settings(scene)).clickMenuItem(2)
        assertTrue(until { shortcuts.pinnedShortcuts.isNotEmpty() })
        // The shortcut's short label is the scene's name.
        assertEquals("Evening", shortcuts.pinnedShortcuts[0].shortLabel.toString())
    }
}
