/*
 * Checks the top-down/bottom-up shade's settings paths under Robolectric: the top-limit wizard,
 * the favourite screen driven by button and by its two-thumb bar, and the refusals for a shade
 * without limits or offline. Each test instance builds a fresh Fixture and pairs one shade to a
 * new hub before any test code runs. Like the other wizard tests, a step is a click on the
 * settings or screen model, then a wait on the value the shade reports for the top (_T) or bottom
 * (_B) rail.
 */
package com.solmeno.id3.ui.module.device.tdbu

import android.content.Intent
import android.view.MotionEvent
import com.smarthome.app.connector.R
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.Fixture
import com.solmeno.id3.ui.module.device.Fixture.Companion.dialog
import com.solmeno.id3.ui.module.device.Fixture.Companion.hold
import com.solmeno.id3.ui.module.device.Fixture.Companion.idle
import com.solmeno.id3.ui.module.device.Fixture.Companion.idleUntil
import com.solmeno.id3.ui.module.device.Fixture.Companion.open
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Top-down/bottom-up shades paired through a hub, and the checks before their wizards. */
@RunWith(RobolectricTestRunner::class)
class TdbuTest {
    private val f = Fixture()
    /**
     * Paired with type value 9, in property order after f, so the user and home exist before the
     * hub and shade are added.
     */
    private val shade: Device = f.pair("10000001", 9)

    private fun settings(device: Device) = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent()
        .putExtra("object", device)).setup().get().also { idle() }

    @Test
    fun resetTopLimitFromSettings() {
        val settings = settings(shade)
        settings.getXmlModel().topPositionClick!!.onClick(null)
        // The top-limit row asks for a confirm first; its positive button starts the intro screen.
        dialog().binding.positiveButton.performClick()
        val intro = open<DeviceTDBUSetLimitStepActivity>(settings)
        intro.binding!!.model!!.startClick!!.onClick(null)
        // Start makes the shade report bottom state 2 before the intro finishes and hands over to
        // the wizard.
        idleUntil { intro.isFinishing && f.state(shade.mac, "currentState_B") == 2 }
        val wizard = open<DeviceTDBUPositionActivity>(intro)
        val model = wizard.binding!!.model!!
        // The wizard opens on step 2, not step 1.
        assertEquals(2, model.step.get())
        // Down is held until the top rail has left 0.
        hold(wizard.binding!!.btnDown) { f.state(shade.mac, "currentPosition_T")!! > 0 }
        model.btnClick!!.onClick(null)
        assertEquals(3, model.step.get())
        model.btnClick!!.onClick(null)
        idleUntil { wizard.isFinishing }
        // Saving the limit leaves the bottom state at 3.
        assertEquals(3, f.state(shade.mac, "currentState_B"))
    }

    @Test
    fun driveAndSaveFavourite() {
        val settings = settings(shade)
        settings.getXmlModel().favPositionClick!!.onClick(null)
        // The favourite row starts its screen at once, with no dialog; idle() lets it take in the
        // shade's positions.
        val tdbu = open<TDBUActivity>(settings)
        idle()
        val model = tdbu.binding!!.model!!
        model.downClick!!.onClick(null)
        // Down drives the bottom rail until it reports 100, and Next saves it as the favourite,
        // bottom state 4.
        idleUntil { f.state(shade.mac, "currentPosition_B") == 100 }
        model.nextClick!!.onClick(null)
        idleUntil { tdbu.isFinishing && f.state(shade.mac, "currentState_B") == 4 }
    }

    /** With both rails at the top the thumbs meet at 0: a drag from them moves the bottom rail down. */
    @Test
    @Config(qualifiers = "w900dp-h400dp") // the bar takes the height left over; its track is its width less its height
    fun dragFromJoinedThumbsMovesTheBottomRail() {
        val settings = settings(shade)
        settings.getXmlModel().favPositionClick!!.onClick(null)
        val bar = open<TDBUActivity>(settings).binding!!.seekBar
        // Both thumbs are 0 once the screen has read a shade with both rails at the top.
        idleUntil { bar.thumbBarprogressLeft == 0f && bar.thumbBarprogressRight == 0f }
        // The track starts half the bar's height in, where both thumbs sit.
        val start = bar.height / 2f
        // Pressed where the thumbs sit, dragged to mid-width and let go there, with y kept at half
        // the height throughout.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to start, MotionEvent.ACTION_MOVE to bar.width / 2f, MotionEvent.ACTION_UP to bar.width / 2f))
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, start, 0))
        idleUntil { f.state(shade.mac, "currentPosition_B")!! > 0 }
        // Only the bottom rail moved; the top still reports 0.
        assertEquals(0, f.state(shade.mac, "currentPosition_T"))
    }

    @Test
    fun favouriteBeforeLimitsAndOfflineShadeAreRefused() {
        // Operation 13 on the bottom rail, confirmed by bottom state 2, puts the shade in a state
        // the favourite row refuses.
        Fixture.await(f.sdk.doRequestDeviceControl(shade.mac, shade.deviceType, arrayListOf(Cmd.Factory.createCmd("operation_B", 13)), 0))
        idleUntil { f.state(shade.mac, "currentState_B") == 2 }
        val settings = settings(f.sdk.getDevice(shade.mac))
        settings.getXmlModel().favPositionClick!!.onClick(null)
        assertEquals(settings.getString(R.string.dialog_message_subset_point_not_set), dialog().binding.messageText.text.toString())
        // Refused means a message and no screen started.
        assertEquals(null, shadowOf(settings).nextStartedActivity)
        // The SDK's device is marked offline before the second settings screen reads it, so the
        // top-limit row is refused with the offline message.
        val offline = settings(f.sdk.getDevice(shade.mac).apply { setDeviceOnline(0) })
        offline.getXmlModel().topPositionClick!!.onClick(null)
        assertEquals(offline.getString(R.string.dialog_message_limits_device_offline), dialog().binding.messageText.text.toString())
        assertEquals(null, shadowOf(offline).nextStartedActivity)
    }
}
