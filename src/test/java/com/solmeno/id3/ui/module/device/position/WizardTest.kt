/*
 * Drives the device set-up screens under Robolectric against devices the SDK simulates. Each test
 * gets a fresh Fixture (new user, home and room) and adds a device through it. Most tests open the
 * device's settings, click a row, confirm the dialog, take the started screen with open(), then
 * click through that screen's model. Between steps they wait with idleUntil on values the device
 * reports back through the SDK. silence() swaps the global broker host so that commands go
 * unanswered, which the failure and calculating cases rely on.
 */
package com.solmeno.id3.ui.module.device.position

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import com.smarthome.app.connector.R
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.host.BrokerHost
import com.solmeno.id3.sdk.host.Hosts
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.Fixture
import com.solmeno.id3.ui.module.device.Fixture.Companion.call
import com.solmeno.id3.ui.module.device.Fixture.Companion.dialog
import com.solmeno.id3.ui.module.device.Fixture.Companion.hold
import com.solmeno.id3.ui.module.device.Fixture.Companion.idle
import com.solmeno.id3.ui.module.device.Fixture.Companion.idleUntil
import com.solmeno.id3.ui.module.device.Fixture.Companion.open
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DeviceCache
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean

/** Set-up wizards on simulated devices, answered by the broker stand-in. */
@RunWith(RobolectricTestRunner::class)
class WizardTest {
    /**
     * A new Fixture per test instance, so each test signs up its own user, since JUnit builds one
     * instance for each test method.
     */
    private val f = Fixture()

    /**
     * The device is passed as the "object" extra, and idle() lets the settings finish whatever
     * they posted while starting up.
     */
    private fun settings(device: Device) = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent()
        .putExtra("object", device)).setup().get().also { idle() }

    /** Confirms the settings row's dialog and opens the screen it starts. */
    private fun <A : android.app.Activity> confirm(settings: DeviceSettingActivity): A {
        // Accepts whichever dialog the settings row just showed; the row's click alone starts
        // nothing.
        dialog().binding.positiveButton.performClick()
        // Peeking leaves the started intent queued, so open() can still take it from the same
        // queue.
        idleUntil { shadowOf(settings).peekNextStartedActivity() != null }
        return open(settings)
    }

    /** The devices stop answering: commands go out, no report comes back. True once one went out. */
    private fun silence(): AtomicBoolean {
        // Starts false, and only the overridden publish below ever sets it.
        val sent = AtomicBoolean()
        val broker = Hosts.broker
        // Every BrokerHost call but publish still goes to the host in place before; the swap lasts
        // as long as Hosts.broker is not set again.
        Hosts.broker = object : BrokerHost by broker {
            override fun publish(mac: String?, action: String?, payload: JSONObject?) = sent.set(true)
        }
        return sent
    }

    /** The radio motor starts without limits; the wizard sets both. */
    @Test
    fun limitWizardSetsDirectionThenOpenAndClosePoints() {
        // A fresh hub plus a radio motor bound to the home, which the limit wizard expects to have
        // no limits yet.
        val motor = f.pair("10000000")
        val intro = Robolectric.buildActivity(DeviceSetLimitStepActivity::class.java, Intent()
            .putExtra("object", motor).putExtra("extra", f.room)).setup().get()
        // The intro screen only starts the wizard; open() builds and sets up the
        // DevicePositionActivity it asked for.
        intro.binding!!.xmlModel!!.startClick!!.onClick(null)
        val wizard = open<DevicePositionActivity>(intro)
        val model = wizard.binding!!.xmlModel!!
        assertEquals(1, model.step.get())
        model.reverseClick!!.onClick(null)
        // A wall-clock pause that runs no main-looper tasks, unlike idle(); only work off the main
        // thread moves on meanwhile.
        Thread.sleep(300)
        // Reversed, holding "up" drives the motor toward its other end.
        hold(wizard.binding!!.btnUp) { f.state(motor.mac, "currentPosition")!! > 0 }
        // Leaving step 1 happens at once, so step 2 is checked without waiting.
        model.btnClick!!.onClick(null)
        assertEquals(2, model.step.get())
        model.btnClick!!.onClick(null)
        // Moves the paused main looper's clock on by 1.5 seconds, running tasks posted with a
        // delay up to that; idle() alone would leave them queued, and step 3 would not come.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        idleUntil { model.step.get() == 3 }
        model.btnClick!!.onClick(null)
        // On the last step the wizard finishes and starts the settings; the device then reports
        // state 3.
        idleUntil { wizard.isFinishing }
        assertEquals(DeviceSettingActivity::class.java.name, shadowOf(wizard).nextStartedActivity.component!!.className)
        assertEquals(3, f.state(motor.mac))
    }

    @Test
    fun resetOpenPointFromSettings() {
        val curtain = f.addByAp("22000000")
        val settings = settings(curtain)
        // Resetting the open point first shows a warning screen behind a confirm dialog.
        settings.getXmlModel().topPositionClick!!.onClick(null)
        val warning = confirm<DevicePositionWaringActivity>(settings)
        warning.binding!!.xmlModel!!.nextClick!!.onClick(warning.binding!!.root)
        // Both must hold: the warning has closed and the device reports state 2, before the
        // position screen is taken from it.
        idleUntil { warning.isFinishing && f.state(curtain.mac) == 2 }
        val position = open<DevicePositionActivity>(warning)
        // A single click on the position screen both saves the point and closes the screen, after
        // which the state is 3.
        position.binding!!.xmlModel!!.btnClick!!.onClick(null)
        idleUntil { position.isFinishing }
        assertEquals(3, f.state(curtain.mac))
    }

    @Test
    fun closePointUnansweredShowsFailure() {
        val curtain = f.addByAp("22000000")
        val settings = settings(curtain)
        // The close-point path, the same as the open-point one up to the position screen.
        settings.getXmlModel().bottomPositionClick!!.onClick(null)
        val warning = confirm<DevicePositionWaringActivity>(settings)
        warning.binding!!.xmlModel!!.nextClick!!.onClick(warning.binding!!.root)
        idleUntil { warning.isFinishing }
        val position = open<DevicePositionActivity>(warning)
        // The broker is silenced only now, so the set-up above still got its answers.
        val sent = silence()
        position.binding!!.xmlModel!!.btnClick!!.onClick(null)
        // Waits until the save command has gone out, so that the delay before the failure starts
        // from a real send.
        idleUntil { sent.get() }
        Thread.sleep(100)
        // Runs five seconds of looper time, enough for a wait posted with a delay up to that,
        // after which the failure dialog must show and the screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(position.getString(R.string.dialog_bottom_position_failure_des), dialog().binding.messageText.text.toString())
        assertFalse(position.isFinishing)
    }

    @Test
    fun automaticLimitsFromSettings() {
        val motor = f.addByAp("22000002")
        val settings = settings(motor)
        settings.getXmlModel().autoPositionClick!!.onClick(null)
        val auto = confirm<DevicePositionAutoActivity>(settings)
        val model = auto.binding!!.xmlModel!!
        model.closePointClick!!.onClick(null)
        // The close point is reached when the device reports position 10.
        idleUntil { f.state(motor.mac, "currentPosition") == 10 }
        model.btnClick!!.onClick(null)
        // The first btnClick moves the auto screen to step 2 at once.
        assertEquals(2, model.step.get())
        // Until the device reports again, it counts as calculating its limits.
        silence()
        model.btnClick!!.onClick(null)
        idleUntil { auto.isFinishing }
        // DeviceCache keeps the calculating mark because the silenced broker sends back no report
        // to clear it.
        assertTrue(DeviceCache.getInstance().isCalculating(motor.mac))
    }

    /** Remote set-up of a motor without its close limit: the run finds both limits, and back in the settings a favourite may be saved. */
    @Test
    fun automaticLimitsLetAFavouriteBeSaved() {
        val motor = f.addByAp("22000002")
        // Sends operation 14 straight through the SDK and waits until the device reports state 1,
        // so the settings open on the device as the SDK now holds it, not on the object addByAp
        // returned.
        Fixture.await(f.sdk.doRequestDeviceControl(motor.mac, motor.deviceType, arrayListOf(Cmd.Factory.createCmd("operation", 14)), 0))
        idleUntil { f.state(motor.mac) == 1 }
        val settings = settings(f.sdk.getDevice(motor.mac))
        // The settings show a dialog of their own on opening for this device, and the test waits
        // for it before using the row.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        settings.getXmlModel().autoPositionClick!!.onClick(null)
        val auto = confirm<DevicePositionAutoActivity>(settings)
        val model = auto.binding!!.xmlModel!!
        model.closePointClick!!.onClick(null)
        idleUntil { f.state(motor.mac, "currentPosition") == 10 }
        model.btnClick!!.onClick(null)
        model.btnClick!!.onClick(null)
        idleUntil { auto.isFinishing && f.state(motor.mac) == 3 }
        // Hands the settings a cancelled result for the auto screen, as the system would on
        // return, so the favourite row is tried after the run.
        shadowOf(settings).receiveResult(auto.intent, Activity.RESULT_CANCELED, null)
        settings.getXmlModel().favPositionClick!!.onClick(null)
        assertEquals(settings.getString(R.string.dialog_message_adjust), dialog().binding.messageText.text.toString())
    }

    @Test
    fun receiverLimitsFoundAutomaticallyFromSettings() {
        val receiver = f.addByAp("22000001")
        val settings = settings(receiver)
        // it has no points yet: the settings ask for them first
        idleUntil { ShadowDialog.getLatestDialog() != null }
        settings.getXmlModel().autoSetLimitClick!!.onClick(null)
        val screen = confirm<DeviceWifiReceiverPositionActivity>(settings)
        // This screen's binding calls its model "model", not "xmlModel".
        val model = screen.binding!!.model!!
        model.closePointClick!!.onClick(null)
        idleUntil { f.state(receiver.mac, "currentPosition") == 10 }
        model.btnClick!!.onClick(null)
        // Yes on the confirm step shows the calculating dialog, and its positive button is what
        // ends the screen.
        model.yesClick!!.onClick(null)
        assertEquals(screen.getString(R.string.dialog_message_calculating_position_limits), dialog().binding.messageText.text.toString())
        dialog().binding.positiveButton.performClick()
        // The screen finishes and the receiver reports state 3.
        idleUntil { screen.isFinishing && f.state(receiver.mac) == 3 }
    }

    @Test
    fun tiltCalibrationFromSettings() {
        // A radio device paired with type value 2 in place of the default 1.
        val blind = f.pair("10000000", 2)
        val settings = settings(blind)
        settings.getXmlModel().tiltPositionClick!!.onClick(null)
        val tilt = confirm<DeviceTiltActivity>(settings)
        // The tilt screen sends a command as it opens, and its model is used only after the device
        // reports state 1.
        idleUntil { f.state(blind.mac, "state") == 1 }
        val model = tilt.binding!!.model!!
        model.btnClick!!.onClick(null)
        // Step 2 comes from a device report, so it is waited for, not asserted.
        idleUntil { model.step.get() == 2 }
        model.btnClick!!.onClick(null)
        // Ending calibration brings the reported state back to 0.
        idleUntil { tilt.isFinishing && f.state(blind.mac, "state") == 0 }
    }

    /** The points wizard from the settings of a Wi-Fi switch, which starts without points: the two points set, it has them. */
    @Test
    fun pointsOfSingleItemWithoutLimits() {
        val switch = f.addByAp("22000007")
        val settings = settings(switch)
        // A dialog offering the points wizard shows as the settings open, so no row is clicked;
        // confirm() takes its positive button.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val points = confirm<DevicePointActivity>(settings)
        val model = points.binding!!.xmlModel!!
        // Each point is one operate press, a wait for the operation value it sets (0, then 1),
        // then Next.
        model.operateClick!!.onClick(null)
        idleUntil { f.state(switch.mac, "operation") == 0 }
        model.nextClick!!.onClick(null)
        model.operateClick!!.onClick(null)
        idleUntil { f.state(switch.mac, "operation") == 1 }
        model.nextClick!!.onClick(null)
        // The second Next closes the screen at once, while the device's state 3 report is waited
        // for after.
        assertTrue(points.isFinishing)
        idleUntil { f.state(switch.mac) == 3 }
    }

    @Test
    fun pairRemoteFromSettings() {
        val device = f.addByAp("22000000")
        val settings = settings(device)
        settings.getXmlModel().addRemoteClick!!.onClick(null)
        val pair = confirm<DeviceAddRemoteActivity>(settings)
        // Calls the screen's private handler through reflection, as its bound view would.
        pair.call<Unit>("onNextClicked")
        // The model getter is reached by the same reflective call, since call() searches declared
        // methods up the class chain; pairing counts as done when the title shows the paired text.
        idleUntil { pair.call<DeviceAddXmlModel>("getXmlModel").title.get() == pair.getString(R.string.device_pair_ok) }
    }

    @Test
    fun switchModeChosenFromSettings() {
        val switch = f.addByAp("22000007")
        val settings = settings(switch)
        settings.getXmlModel().switchModeClick!!.onClick(null)
        // No dialog here: the switch-mode row starts its screen directly.
        val modes = open<DeviceSwitchModeActivity>(settings)
        // Index 2 selects the device's switchMode 3 and the settings' third entry of the mode
        // array.
        modes.call<Unit>("onModeSelected", 2)
        idleUntil { modes.isFinishing && f.state(switch.mac, "switchMode") == 3 }
        assertEquals(settings.resources.getStringArray(R.array.device_switch_mode_22000007)[2],
            settings.getXmlModel().selectedSwitchMode.get())
    }

    /** A hold that the system cancels, not one let go, still stops the motor. */
    @Test
    fun cancelledHoldStopsTheMotor() {
        val motor = f.pair("10000000")
        val intro = Robolectric.buildActivity(DeviceSetLimitStepActivity::class.java, Intent()
            .putExtra("object", motor).putExtra("extra", f.room)).setup().get()
        intro.binding!!.xmlModel!!.startClick!!.onClick(null)
        // The wizard's down button, pressed without the helper so that the gesture can end in a
        // cancel.
        val down = open<DevicePositionActivity>(intro).binding!!.btnDown
        down.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Held until the motor has left position 0.
        idleUntil { f.state(motor.mac, "currentPosition")!! > 0 }
        down.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
        // After the cancel the device reports operation 2.
        idleUntil { f.state(motor.mac, "operation") == 2 }
    }

    /** The mode screen, recreated as on a rotation, still hands the chosen mode to the settings. */
    @Test
    fun switchModeChosenAfterTheScreenIsRecreated() {
        val switch = f.addByAp("22000007")
        val settings = settings(switch)
        settings.getXmlModel().switchModeClick!!.onClick(null)
        // recreate() destroys and rebuilds the mode screen on the intent the settings started, so
        // the choice below goes to the new instance.
        val modes = Robolectric.buildActivity(DeviceSwitchModeActivity::class.java, shadowOf(settings).nextStartedActivity).setup().recreate().get()
        modes.call<Unit>("onModeSelected", 2)
        idleUntil { modes.isFinishing && f.state(switch.mac, "switchMode") == 3 }
    }
}
