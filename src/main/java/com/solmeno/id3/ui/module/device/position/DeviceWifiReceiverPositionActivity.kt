/*
 * Guides the user through setting position limits on a device, keeping the current step (1 or 2)
 * in the bound model's step field. The open point, reverse and close point buttons each send a
 * one-operation control request for the device passed in the "object" extra. The Yes button opens
 * a confirmation dialog, and confirming it sends the final command. When that command succeeds,
 * the device is removed from DeviceCache and the activity closes, first reopening
 * DeviceSettingActivity if it was started from settings. The No button skips that command and only
 * leaves the screen.
 */
package com.solmeno.id3.ui.module.device.position

import android.app.Activity
import android.content.Intent
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityDeviceWifiReceiverPositionBinding
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.DeviceCache
import unnamed.DeviceHelper

class DeviceWifiReceiverPositionActivity : BaseBindingActivity<ActivityDeviceWifiReceiverPositionBinding>() {

    /**
     * The layout binds to this model, so setting its step, title or description fields updates the
     * screen directly.
     */
    private val xmlModel by lazy { DevicePositionXmlModel() }

    private var device: Device? = null

    /**
     * True only when the activity was started through startForSettings; it decides whether leaving
     * also reopens DeviceSettingActivity with the room from the "extra" extra.
     */
    private var returnToSettings = false
    private var limitsCalculating = false

    override fun initView() {
        // Uses the same extra keys that the companion start methods write; a missing device stays
        // null and commands are then sent with null mac and type.
        device = intent.getSerializableExtra("object") as Device?
        returnToSettings = intent.getBooleanExtra("tag", false)
    }

    override fun initData() {
        xmlModel.setOpenPointClick { sendOpenPoint() }
        xmlModel.setReverseClick { sendReverse() }
        xmlModel.setClosePointClick { sendClosePoint() }

        // Only moves step 1 to step 2; a click on any other step does nothing.
        xmlModel.setBtnClick { goToNextStep() }
        xmlModel.setYesClick { showCalculateDialog() }
        xmlModel.setNoClick { finishSetup() }
        binding?.model = xmlModel
    }

    private fun goToNextStep() {
        if (xmlModel.step.get() == 1) {
            setStep(xmlModel.step.get() + 1)
        }
    }

    private fun finishSetup() {
        if (returnToSettings) {
            DeviceSettingActivity.startAdd(
                this,
                device,
                intent.getSerializableExtra("extra") as Room?
            )
            finish()
        } else {
            finish()
        }
    }

    /**
     * Wraps the operation code in a single "operation" Cmd. The wscTag defaults to 3, and the
     * limit calculation passes 0. The success lambda runs only when the request succeeds, and an
     * error is shown only for codes that DeviceHelper.isValidCode accepts.
     */
    private fun sendControlCommand(device: Device?, operation: Int, wscTag: Int = 3, success: () -> Unit = {}) {
        val params = ArrayList<Cmd>()
        params.add(Cmd.Factory.createCmd("operation", operation))
        addObservable(
            id3Sdk.doRequestDeviceControl(device?.mac, device?.deviceType, params, wscTag)
                .success {
                    success.invoke()
                }
                .error {
                    val code = it.code
                    if (DeviceHelper.isValidCode(code)) {
                        CustomDialog.showReminder(this, it.message)
                    }
                }
        )
    }

    private fun showCalculateDialog() {
        limitsCalculating = true
        CustomDialog.showYesCancelDialog(
            this,
            getString(R.string.reminder),
            getString(R.string.dialog_message_calculating_position_limits),
            getString(R.string.done)
        ) { dialog, which ->
            // Determine the command based on device type
            val operation = if (
                DeviceHelper.isRemoteDevice(device) &&
                !DeviceHelper.isMotorCurtain(device)
            ) 9 else 4

            // For example, a remote device that is not a motor curtain sends operation 9 with
            // wscTag 0, while every other device sends 4.
            sendControlCommand(device, operation, 0) {
                // After successful command, remove the device from cache
                DeviceCache.getInstance().remove(device?.mac)

                // If setup was triggered from settings, return to settings
                if (returnToSettings) {
                    DeviceSettingActivity.startAdd(
                        this,
                        device,
                        intent.getSerializableExtra("extra") as Room?
                    )
                }

                // Finish the activity after everything is done
                finish()
            }
        }.let {
            // Stops a tap outside the dialog from dismissing it, so the user has to answer it
            // explicitly.
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun onBackPressed() {
        // On step 2, Back returns to step 1 instead of closing the activity.
        if (xmlModel.step.get() > 1) {
            setStep(xmlModel.step.get() - 1)
        } else {
            super.onBackPressed()
        }
    }

    private fun setStep(step: Int) {
        xmlModel.step.set(step)
        // Only step 2 sets the model's title and description, so going back to step 1 changes the
        // window title only.
        when (step) {
            1 -> {
                title = getString(R.string.title_virtual_limits_rotation_setting)
            }

            2 -> {
                title = getString(R.string.title_virtual_limits_setting)
                xmlModel.title.set(getString(R.string.position_virtual_limit_set_title))
                xmlModel.description.set(getString(R.string.position_virtual_limit_set_des))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_wifi_receiver_position
    }

    override fun afterInit() {
        // Start at the first step
        setStep(1)
    }

    companion object {
        /**
         * Leaves out the "tag" and "extra" extras, so finishing this flow just closes the
         * activity.
         */
        fun start(activity: Activity?, device: Device?) {
            activity?.run {
                val intent = Intent(this, DeviceWifiReceiverPositionActivity::class.java)
                intent.putExtra("object", device)
                startActivity(intent)
            }
        }

        /**
         * The room is carried through so that DeviceSettingActivity.startAdd can get it back when
         * the flow ends.
         */
        fun startForSettings(activity: Activity?, device: Device?, room: Room?) {
            activity?.run {
                val intent = Intent(this, DeviceWifiReceiverPositionActivity::class.java)
                intent.putExtra("object", device)
                intent.putExtra("tag", true) // Set the flag to true, indicating the source is from settings
                intent.putExtra("extra", room)
                startActivity(intent)
            }
        }
    }

    /**
     * Each of these three button handlers sends its fixed operation code with the default wscTag
     * and has no success action.
     */
    private fun sendClosePoint() {
        sendControlCommand(device, 8)
    }

    private fun sendReverse() {
        sendControlCommand(device, 3)
    }

    private fun sendOpenPoint() {
        sendControlCommand(device, 7)
    }
}
