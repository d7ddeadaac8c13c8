/*
 * Guides the user through a two-step tilt-position setup for a device passed in by intent, sending
 * every action as an "operation" control command through the SDK. Press-and-hold buttons send open
 * or close when pressed and stop when released, and the model's stop, open-point and close-point
 * handlers send their own operation values. The main button sends a step-specific operation,
 * chosen by whether the device is a sub-set, and moves to step 2 or finishes only after the
 * request succeeds. Incoming device data refreshes the cached device and marks it online. The text
 * and image for each step come from the device's "type" command.
 */
package com.solmeno.id3.ui.module.device.position

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityDeviceTiltBinding
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceTiltPoistionXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import java.io.Serializable
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper

class DeviceTiltActivity : BaseBindingActivity<ActivityDeviceTiltBinding>() {
    private val model by lazy { DeviceTiltPoistionXmlModel() }
    private var device: Device? = null
    /**
     * Read from the "tag" extra; when true, finishing step 2 on a sub-set device also opens
     * DeviceSettingActivity for the device and room.
     */
    private var isChildModel = false
    /**
     * While true, back presses are ignored, and a received state of 0 dismisses the loading dialog
     * and finishes the screen.
     */
    private var mIsCloseAppProc = false
    /**
     * Holds no work of its own here; its pending callbacks and messages are cleared in onDestroy.
     */
    private var handler = Handler()
    private var room: Room? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_device_tilt
    }

    override fun initView() {
        // start() fills only the "object" extra, so when launched through it, room stays null and
        // isChildModel stays false.
        device = intent.getSerializableExtra("object") as Device?
        room = intent.getSerializableExtra("extra") as Room?
        isChildModel = intent.getBooleanExtra("tag", false)
    }

    override fun initData() {
        model.setStopClick { sendStop() }
        model.setOpenPointClick { sendOpenPoint() }
        model.setClosePointClick { sendClosePoint() }
        binding?.btnOpen?.setOnTouchListener(onTouchListener)
        binding?.btnClose?.setOnTouchListener(onTouchListener)

        // No-op; the touch listener sends the commands
        binding?.btnOpen?.setOnClickListener {
        }
        binding?.btnClose?.setOnClickListener {
        }

        model.setBtnClick {
            onNextClicked()
        }
        model.setSkipClick {
            onSkip()
        }
        binding?.setModel(model)
    }

    override fun didDeviceDataReceive(
        deviceMac: String?,
        deviceName: String?,
        cmds: ArrayList<Cmd.DataCmd<Any>>?
    ) {
        super.didDeviceDataReceive(deviceMac, deviceName, cmds)
        // Only data for this screen's device counts; the cached device is replaced with the SDK's
        // copy, so later commands and type lookups use the refreshed data.
        if (deviceMac.equals(device?.mac)) {
            device = id3Sdk.getDevice(deviceMac)
            if (device == null) {
                return
            }
            if(!(device?.isOnline == true))
                device?.setDeviceOnline(1)

            // The state is parsed from its text form: a missing command gives null, and
            // non-numeric text makes toInt throw.
            var state: Int? = device?.getCmd("state")?.data?.toString()?.toInt()

            if (mIsCloseAppProc) {
                if (state == 0) {
                    mIsCloseAppProc = false
                    dismissLoadingDialog()
                    finish()
                }
            }
        }
    }

    private fun onNextClicked() {
        // Operations per step: a sub-set device sends 22, then 23; other devices send 21, then 22.
        // The step changes only in the success callback, so a failed request leaves the user on
        // the same step.
        when (model.step.get()) {
            1 -> {
                if (device?.isSubSet == true) {
                    showLoadingIfHidden()
                    sendControlCommand(device, 22, 0) {
                            showStep(model.step.get() + 1)
                    }
                } else {
                    sendControlCommand(device, 21, 0) {
                        showStep(model.step.get() + 1)
                    }
                }
            }

            2 -> {
                if (device?.isSubSet == true) {
                    showLoadingIfHidden()
                    sendControlCommand(device, 23, 0) {
                        if (isChildModel) {
                            DeviceSettingActivity.startAdd(
                                this,
                               device,
                                room
                            )
                        }
                        finish()
                    }
                } else {
                    sendControlCommand(device, 22, 0) {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The value is wrapped as the "operation" command, and cmd goes as the last argument of the
     * SDK request. onNextClicked passes 0, while the touch and model handlers use the default 3.
     * Both outcomes dismiss the loading dialog, and an error message is shown only when
     * DeviceHelper.isValidCode accepts the error code.
     */
    private fun sendControlCommand(device: Device?, value: Int, cmd: Int = 3, progress: () -> Unit = {}) {
        val arrayList = ArrayList<Cmd.DataCmd<Any?>>()
        arrayList.add(Cmd.Factory.createCmd("operation", value))
        addObservable(id3Sdk.doRequestDeviceControl(device?.mac, device?.deviceType, arrayList, cmd)
            .success {
                dismissLoadingDialog()
                progress()
            }.error {
                dismissLoadingDialog()
                if (!DeviceHelper.isValidCode(it.code)) {
                    return@error
                }
                CustomDialog.showMessageDialog(this@DeviceTiltActivity, it.message)
            })
    }

    override fun onBackPressed() {
        if(mIsCloseAppProc){
            return
        }
        // On step 2, back returns to step 1 instead of leaving the screen.
        if (model.step.get() > 1) {
            showStep(model.step.get() - 1)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        mIsCloseAppProc = false
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the background restarts the flow at step 1.
        showStep(1)
    }

    private fun showStep(step: Int) {
        // The step is stored first because stepDes and stepIcon read model.step to pick their
        // values.
        model.step.set(step)
        when (step) {
            1 -> {
                model.description.set(stepDes)
                model.image.set(ContextCompat.getDrawable(this,stepIcon))
                model.buttonText.set(getString(R.string.next))
                // Skip is offered only on step 1, and only for device type 5 or 27.
                model.skipVisible.set(isSpecialType(device))
            }
            2 -> {
                model.description.set(stepDes)
                model.image.set(ContextCompat.getDrawable(this,stepIcon))
                model.buttonText.set(getString(R.string.done))
                model.skipVisible.set(false)
            }
        }
    }

    private fun isSpecialType(device: Device?): Boolean {
        // The type must be an Int to match; any other data type, or a missing command, gives
        // false.
        var type = device?.getCmd("type")?.data
        if (type is Int) {
            return type == 5 || type == 27
        }
        return false
    }

    /**
     * For example, type 27 on step 2 gives tilt_position_daynight_des2, and any type other than 5
     * or 27 falls back to the generic text. Steps other than 1 and 2 give an empty string.
     */
    private val stepDes:String get(){
        val type = device?.getCmd("type")?.data
        return when (model.step.get()) {
            1 -> {
                when (type) {
                    5 -> {
                        getString(R.string.tilt_position_shangri_des1)
                    }
                    27 -> {
                        getString(R.string.tilt_position_daynight_des1)
                    }
                    else -> {
                        getString(R.string.tilt_position_des1)
                    }
                }
            }

            2 -> {
                when (type) {
                    5 -> {
                        getString(R.string.tilt_position_shangri_des2)
                    }
                    27 -> {
                        getString(R.string.tilt_position_daynight_des2)
                    }
                    else -> {
                        getString(R.string.tilt_position_des2)
                    }
                }
            }
            else -> ""
        }
    }

    /**
     * Chooses the image the same way stepDes chooses the text. For example, type 5 on step 1 gives
     * ic_device_tilt_opened, and step 2 gives ic_device_tilt_closed.
     */
    private val stepIcon:Int get(){
        var type = device?.getCmd("type")?.data
        return when (model.step.get()) {
            1 -> {
                when (type) {
                    5 -> {
                        R.drawable.ic_device_tilt_opened
                    }
                    27 -> {
                        R.drawable.ic_device_tilt_closed
                    }
                    else -> {
                        R.drawable.ic_device_tilt_01
                    }
                }
            }

            2 -> {
                when (type) {
                    5 -> {
                        R.drawable.ic_device_tilt_closed
                    }
                    27 -> {
                        R.drawable.ic_device_tilt_half_open
                    }
                    else -> {
                        R.drawable.ic_device_tilt_02
                    }
                }
            }
            else -> {
                // Steps other than 1 and 2 yield a color resource, which showStep passes to
                // getDrawable.
                R.color.trans
            }
        }
    }

    /**
     * Press-and-hold control. ACTION_DOWN sends open (1) or close (0) for the pressed button, and
     * ACTION_UP or ACTION_CANCEL sends stop (2) for either button.
     */
    private val onTouchListener = View.OnTouchListener { v, event ->
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The operation depends on which button was pressed: open sends 1 and close sends
                // 0.
                when (v) {
                    binding?.btnOpen -> {
                        sendControlCommand(device, 1)
                    }
                    binding?.btnClose -> {
                        sendControlCommand(device, 0)
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // performClick keeps click handling and accessibility working for the touched
                // view. Stop (2) is then sent whichever button was released.
                v?.performClick()
                sendControlCommand(device, 2)
            }

            MotionEvent.ACTION_CANCEL -> {
                sendControlCommand(device, 2)
            }
        }
        // Returning false leaves the event unconsumed, so the view's default touch handling still
        // runs.
        return@OnTouchListener false
    }

    private fun sendStop() {
        sendControlCommand(device, 2)
    }

    private fun sendOpenPoint() {
        // Sends the open-point operation (7) when the model triggers it.
        sendControlCommand(device, 7)
    }

    private fun sendClosePoint() {
        // Sends the close-point operation (8) when the model triggers it.
        sendControlCommand(device, 8)
    }

    private fun onSkip() {
        // Skipping closes the screen without sending any command.
        finish()
    }

    companion object LAUNCHER {
        fun start(activity: Activity, device: Device?) {
            val intent = Intent(activity, DeviceTiltActivity::class.java)
            // The device is attached only when it is Serializable; otherwise the screen opens with
            // a null device, and every command is sent with a null mac and type.
            if (device is Serializable) {
                intent.putExtra("object", device as Serializable)
            }
            activity.startActivity(intent)
        }
    }

}
