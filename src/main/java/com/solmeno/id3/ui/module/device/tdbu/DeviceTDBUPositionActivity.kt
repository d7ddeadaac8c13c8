/*
 * Runs a step-by-step wizard for setting the open and close limits of a two-rail shade, sending
 * rail commands through the SDK and moving on when the device reports back. Callers start it with
 * a tag: the full wizard with tag -1, or the open-only or close-only part with tag 1 or 2. onStart
 * picks the first step, showStep fills the view model for each step, and the touch listener and
 * button callbacks turn the current step into operation_T or operation_B commands. The final
 * commands set a waiting flag with a 5-second timeout, which didDeviceDataReceive clears when the
 * device state confirms.
 */
package com.solmeno.id3.ui.module.device.tdbu

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityDeviceTdbuPositionBinding
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import pl.droidsonroids.gif.GifDrawable
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import java.io.Serializable
import java.util.ArrayList

/**
 * Step map: 1 sets direction, 2 and 5 move operation_T, 3 and 4 move operation_B. Pressing the
 * main button at 3 saves the open limit and at 5 the close limit.
 */
class DeviceTDBUPositionActivity : BaseBindingActivity<ActivityDeviceTdbuPositionBinding>() {

    companion object {
        /**
         * Opens the full wizard: no "tag" extra is added, so initView reads -1 and onStart shows
         * step 1.
         */
        fun start(activity: Activity, device: Device?, room: Room?) {
            val pairs = arrayOf<Pair<String, Any?>>("object" to device, "extra" to room)
            val intent = Intent(activity, DeviceTDBUPositionActivity::class.java)
            for (pair in pairs) {
                // A null device or room matches no branch and is left out of the intent, so
                // initView then leaves that field null.
                when (val value = pair.second) {
                    is String -> intent.putExtra(pair.first, value)
                    is Int -> intent.putExtra(pair.first, value)
                    is Long -> intent.putExtra(pair.first, value)
                    is Double -> intent.putExtra(pair.first, value)
                    is Float -> intent.putExtra(pair.first, value)
                    is Boolean -> intent.putExtra(pair.first, value)
                    is Serializable -> intent.putExtra(pair.first, value)
                    is Parcelable -> intent.putExtra(pair.first, value)
                }
            }
            activity.startActivity(intent)
        }

        /**
         * Tag 1 runs only steps 2 and 3, and the activity finishes once the open limit is
         * confirmed.
         */
        fun startOpen(activity: Activity, device: Device?) {
            val pairs = arrayOf<Pair<String, Any?>>("object" to device, "tag" to 1)
            val intent = Intent(activity, DeviceTDBUPositionActivity::class.java)
            for (pair in pairs) {
                when (val value = pair.second) {
                    is String -> intent.putExtra(pair.first, value)
                    is Int -> intent.putExtra(pair.first, value)
                    is Long -> intent.putExtra(pair.first, value)
                    is Double -> intent.putExtra(pair.first, value)
                    is Float -> intent.putExtra(pair.first, value)
                    is Boolean -> intent.putExtra(pair.first, value)
                    is Serializable -> intent.putExtra(pair.first, value)
                    is Parcelable -> intent.putExtra(pair.first, value)
                }
            }
            activity.startActivity(intent)
        }

        /**
         * Tag 2 runs only steps 4 and 5, and the activity finishes once the close limit is
         * confirmed.
         */
        fun startClose(activity: Activity, device: Device?) {
            val pairs = arrayOf<Pair<String, Any?>>("object" to device, "tag" to 2)
            val intent = Intent(activity, DeviceTDBUPositionActivity::class.java)
            for (pair in pairs) {
                when (val value = pair.second) {
                    is String -> intent.putExtra(pair.first, value)
                    is Int -> intent.putExtra(pair.first, value)
                    is Long -> intent.putExtra(pair.first, value)
                    is Double -> intent.putExtra(pair.first, value)
                    is Float -> intent.putExtra(pair.first, value)
                    is Boolean -> intent.putExtra(pair.first, value)
                    is Serializable -> intent.putExtra(pair.first, value)
                    is Parcelable -> intent.putExtra(pair.first, value)
                }
            }
            activity.startActivity(intent)
        }
    }

    private var device: Device? = null
    private var room: Room? = null
    /**
     * At most one of these is set by the shown code at a time; each blocks back navigation until a
     * device report or the timeout clears it.
     */
    private var isWaitingOpen: Boolean = false
    private var isWaitingClose: Boolean = false
    private var isWaitingStop: Boolean = false
    private var fromSettings: Boolean = false
    /**
     * Holds the 5-second timeout runnables so onDestroy can remove them.
     */
    private val handler = Handler()
    private val viewModel by lazy { DevicePositionXmlModel() }
    /**
     * Press-and-hold driving. DOWN moves the rail (1 on btnUp, 0 on btnDown) and UP or CANCEL
     * sends 2 to stop it. Steps 3 and 4 drive operation_B, and steps 2 and 5 drive operation_T.
     */
    private val touchListener = View.OnTouchListener { view, motionEvent ->
        when (motionEvent.action) {
            // Releasing or cancelling the press sends 2 to stop the rail that the press started.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (motionEvent.action == MotionEvent.ACTION_UP) view.performClick()
                // At step 1 no case matches, so holding the buttons does nothing.
                when (viewModel.step.get()) {
                    3, 4 -> {
                        sendControl(device, -1, 2)
                    }
                    5, 2 -> {
                        sendControl(device, 2, -1)
                    }
                }
            }

            MotionEvent.ACTION_DOWN -> {
                if (view == binding?.btnUp) {
                    when (viewModel.step.get()) {
                        3, 4 -> {
                            sendControl(device, -1, 1)
                        }
                        5, 2 -> {
                            sendControl(device, 1, -1)
                        }
                    }
                } else if (view == binding?.btnDown) {
                    when (viewModel.step.get()) {
                        3, 4 -> {
                            sendControl(device, -1, 0)
                        }
                        5, 2 -> {
                            sendControl(device, 0, -1)
                        }
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the normal click handling still runs
        // after this listener.
        false
    }
    /**
     * 1 = open-only, 2 = close-only, 3 = favorite title, -1 = full wizard.
     */
    private var tag: Int = -1

    override fun getLayoutId(): Int
        = R.layout.activity_device_tdbu_position

    override fun initView() {
        // The extra is read as Serializable and cast, so device is set only when it was put with
        // the Serializable branch of the start methods.
        intent.getSerializableExtra("object")?.let {
            device = it as Device
        }
        intent.getSerializableExtra("extra")?.let {
            room = it as Room
        }
        tag = intent.getIntExtra("tag", -1)
        // None of the start methods here put "from", so it stays false unless another caller adds
        // it.
        fromSettings = intent.getBooleanExtra("from", false)
        when (tag) {
            1, 2 -> {
                when (tag) {
                    1 -> {
                        title = getString(R.string.title_open_position)
                    }
                    2 -> {
                        title = getString(R.string.title_close_position)
                    }
                }
            }
            3 -> {
                title = getString(R.string.favoritePosition)
            }
        }
    }

    override fun initData() {
        viewModel.run {
            // These four callbacks come from the view model's buttons and route to the rail chosen
            // by the current step.
            setOpenPointClick {
                sendOpenPoint()
            }
            setReverseClick {
                sendReverse()
            }
            setClosePointClick {
                sendClosePoint()
            }
            setStopClick {
                sendStop()
            }
        }
        binding?.btnUp?.setOnTouchListener(touchListener)
        binding?.btnDown?.setOnTouchListener(touchListener)
        // An empty click listener still makes each button clickable, so the performClick call on
        // ACTION_UP reaches a clickable view.
        binding?.btnUp?.setOnClickListener { }
        binding?.btnDown?.setOnClickListener { }
        viewModel.setBtnClick {
            advanceStep()
        }
        binding?.setModel(viewModel)
    }

    override fun didDeviceDataReceive(
        mac: String?,
        deviceType: String?,
        values: ArrayList<Cmd.DataCmd<Any>>?
    ) {
        super.didDeviceDataReceive(mac, deviceType, values)
        // This also matches when both MACs are null, for example when no device extra was passed.
        if (mac == device?.mac) {
            // Replaces the held device with the SDK's latest copy so the state checks below see
            // the new values.
            device = id3Sdk.getDevice(mac)
            // The open limit counts as saved once currentState_B reports running after the save
            // command sent at step 3.
            if (isWaitingOpen && DeviceHelper.isRunning(device, "currentState_B")) {
                isWaitingOpen = false
                dismissLoadingDialog()
                if (tag == 1) {
                    if (fromSettings) {
                        DeviceSettingActivity.startAdd(this@DeviceTDBUPositionActivity, device, room)
                    }
                    finish()
                } else {
                    // Reached only in the full wizard, moving from step 3 to step 4.
                    showStep(viewModel.step.get().plus(1))
                }
            }
            // The close limit counts as saved once currentState_B reports active after the save
            // command sent at step 5.
            if (isWaitingClose && DeviceHelper.isActive(device, "currentState_B")) {
                isWaitingClose = false
                dismissLoadingDialog()
                if (tag == 2) {
                    if (fromSettings) {
                        DeviceSettingActivity.startAdd(this@DeviceTDBUPositionActivity, device, room)
                    }
                    finish()
                } else {
                    // In the full wizard, saving the close limit always leads on to device
                    // settings, whatever fromSettings holds.
                    DeviceSettingActivity.startAdd(this@DeviceTDBUPositionActivity, device, room)
                    finish()
                }
            }
            // isWaitingStop is cleared in several places, and this branch finishes only for tag 3.
            if (isWaitingStop && DeviceHelper.isWindowActive(device)) {
                isWaitingStop = false
                dismissLoadingDialog()
                if (tag == 3) {
                    finish()
                }
            }
        }
    }

    /**
     * Steps 1, 2 and 4 just move forward, while steps 3 and 5 move nothing on screen until the
     * device confirms.
     */
    private fun advanceStep() {
        when (viewModel.step.get()) {
            1 -> {
                showStep(viewModel.step.get().plus(1))
            }
            2 -> {
                showStep(viewModel.step.get().plus(1))
            }
            3 -> {
                // Sends 9 on operation_B with content type 0, and only after the request succeeds
                // does it start waiting for the device's confirmation.
                sendControl(device, -1, 9, 0) {
                    waitForOpen()
                }
            }
            4 -> {
                showStep(viewModel.step.get().plus(1))
            }
            5 -> {
                // Sends 10 on operation_B for the close limit, then waits in the same way.
                sendControl(device, -1, 10, 0) {
                    waitForClose()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back is swallowed until the device confirms or the timeout fires.
        if (isWaitingOpen || isWaitingClose || isWaitingStop) {
            // ignore back while waiting for the device to confirm
        } else {
            if (viewModel.step.get() > 1) {
                // Step 2 is the first step of the open-only flow and step 4 of the close-only
                // flow, so back leaves the activity there instead of stepping to a page outside
                // that flow.
                if ((tag == 1 && viewModel.step.get() == 2) || (tag == 2 && viewModel.step.get() == 4)) {
                    super.onBackPressed()
                } else {
                    showStep(viewModel.step.get().minus(1))
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        isWaitingOpen = false
        isWaitingClose = false
        isWaitingStop = false
        // Passing null removes every pending timeout, so none can show a dialog after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible again, so returning from the
        // background restarts at the flow's first step; tag 3 has no case and keeps whatever step
        // the view model holds.
        when (tag) {
            -1 -> {
                showStep(1)
            }
            1 -> {
                showStep(2)
            }
            2 -> {
                showStep(4)
            }
        }
    }

    /**
     * Sets step first because the touch and button handlers read it to pick the rail, then updates
     * the title, image, text and reverse button for that step.
     */
    private fun showStep(step: Int) {
        viewModel.step.set(step)
        // Shows the real step number; for the short flows the cases below renumber it, e.g. tag 2
        // shows 1 at step 4 and 2 at step 5.
        viewModel.stepText.set(String.format(getString(R.string.stepFormat), step))
        when (step) {
            1 -> {
                title = getString(R.string.title_set_derection)
                // Reversing direction is only possible at step 1; every other step disables it.
                binding?.btnReverse?.isEnabled = true
                viewModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_tdbu_position_step1))
                viewModel.description.set(getString(R.string.tdbu_position_des_step1))
                viewModel.buttonText.set(getString(R.string.next))
            }
            2 -> {
                title = getString(R.string.title_open_position)
                binding?.btnReverse?.isEnabled = false
                viewModel.image.set(GifDrawable.createFromResource(resources, R.drawable.gif_tdbu_position_step2))
                viewModel.description.set(getString(R.string.tdbu_position_des_step2))
                viewModel.buttonText.set(getString(R.string.next))
                if (tag == 1) {
                    viewModel.stepText.set(String.format(getString(R.string.stepFormat), 1))
                }
            }
            3 -> {
                title = getString(R.string.title_open_position)
                binding?.btnReverse?.isEnabled = false
                viewModel.image.set(GifDrawable.createFromResource(resources, R.drawable.gif_tdbu_position_step3))
                viewModel.description.set(getString(R.string.tdbu_position_des_step3))
                viewModel.buttonText.set(getString(R.string.next))
                if (tag == 1) {
                    viewModel.stepText.set(String.format(getString(R.string.stepFormat), 2))
                    // Step 3 is the last step of the open-only flow, so its button reads done
                    // instead of next.
                    viewModel.buttonText.set(getString(R.string.done))
                }
            }
            4 -> {
                title = getString(R.string.title_close_position)
                binding?.btnReverse?.isEnabled = false
                viewModel.image.set(GifDrawable.createFromResource(resources, R.drawable.gif_tdbu_position_step4))
                viewModel.description.set(getString(R.string.tdbu_position_des_step4))
                viewModel.buttonText.set(getString(R.string.next))
                if (tag == 2) {
                    viewModel.stepText.set(String.format(getString(R.string.stepFormat), 1))
                }
            }
            5 -> {
                title = getString(R.string.title_close_position)
                binding?.btnReverse?.isEnabled = false
                viewModel.image.set(GifDrawable.createFromResource(resources, R.drawable.gif_tdbu_position_step5))
                viewModel.description.set(getString(R.string.tdbu_position_des_step5))
                viewModel.buttonText.set(getString(R.string.done))
                if (tag == 2) {
                    viewModel.stepText.set(String.format(getString(R.string.stepFormat), 2))
                }
            }
        }
    }

    /**
     * Always sends 3 on operation_B, whatever the step.
     */
    private fun sendReverse() {
        sendControl(device, -1, 3)
    }

    /**
     * Steps 1, 3 and 4 send 7 on operation_B and steps 2 and 5 send it on operation_T;
     * sendClosePoint does the same with 8.
     */
    private fun sendOpenPoint() {
        when (viewModel.step.get()) {
            1, 3, 4 -> {
                sendControl(device, -1, 7)
            }
            5, 2 -> {
                sendControl(device, 7, -1)
            }
        }
    }

    private fun sendClosePoint() {
        when (viewModel.step.get()) {
            1, 3, 4 -> {
                sendControl(device, -1, 8)
            }
            5, 2 -> {
                sendControl(device, 8, -1)
            }
        }
    }

    /**
     * At step 1 no case matches, so no stop is sent.
     */
    private fun sendStop() {
        when (viewModel.step.get()) {
            3, 4 -> {
                sendControl(device, -1, 2)
            }
            5, 2 -> {
                sendControl(device, 2, -1)
            }
        }
    }

    // An operation of -1 leaves that rail out of the request.
    private fun sendControl(device: Device?,
                            operationT: Int = -1,
                            operationB: Int = -1,
                            contentType: Int = 3,
                            success: () -> Unit = {}) {
        // Each rail with an operation other than -1 adds one command, so a call can hold zero, one
        // or two commands.
        val list = arrayListOf<Cmd.DataCmd<Any>>()
        if (operationT != -1) {
            list.add(Cmd.Factory.createCmd("operation_T", operationT))
        }
        if (operationB != -1) {
            list.add(Cmd.Factory.createCmd("operation_B", operationB))
        }
        // With both operations at -1 nothing is sent and success is never called.
        if (list.size > 0) {
            addObservable(id3Sdk.doRequestDeviceControl(device?.mac, device?.deviceType, list, contentType)
                    .success { success() }
                    .error {
                        // Only error codes that DeviceHelper accepts as valid produce a dialog;
                        // others fail silently.
                        if (DeviceHelper.isValidCode(it.code)) {
                            CustomDialog.showMessage(this, it.message)
                        }
                    })
        }
    }

    /**
     * Sets the flag before showing the loading dialog so a device report that arrives at once is
     * already matched.
     */
    private fun waitForOpen() {
        isWaitingOpen = true
        showLoadingIfHidden()
        // After 5000 ms, a flag still set means no confirmation came, so it clears the flag and
        // shows a failure. A confirmation clears the flag first, which turns this runnable into a
        // no-op.
        handler.postDelayed({
            if (isWaitingOpen) {
                isWaitingOpen = false
                dismissLoadingDialog()
                CustomDialog.showMessage(this, getString(R.string.dialog_top_position_failure_des))
            }
        }, 5000)
    }

    /**
     * Works like waitForOpen but for the close limit, with its own flag and failure message.
     */
    private fun waitForClose() {
        isWaitingClose = true
        showLoadingIfHidden()
        handler.postDelayed({
            if (isWaitingClose) {
                isWaitingClose = false
                dismissLoadingDialog()
                CustomDialog.showMessage(this, getString(R.string.dialog_bottom_position_failure_des))
            }
        }, 5000)
    }
}
