/*
 * Runs one limit-step screen for a TDBU device, chosen by an integer tag passed in by the launcher
 * along with the device and an optional room. initView reads the extras, and initData then uses
 * the tag to pick the title and which section is visible. When the user taps start, tags 5 and 6
 * send one "operation_B" control command and open the position screen only after the request
 * succeeds. Any other tag skips the command and goes straight to the position screen.
 */
package com.solmeno.id3.ui.module.device.tdbu

import android.app.Activity
import android.content.Intent
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityDeviceTdbuSetLimitStepBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSetLimitStepXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.DeviceHelper

class DeviceTDBUSetLimitStepActivity : BaseBindingActivity<ActivityDeviceTdbuSetLimitStepBinding>() {
    private val xmlModel: DeviceSetLimitStepXmlModel by lazy {
        DeviceSetLimitStepXmlModel()
    }

    companion object {
        /**
         * The tag is sent both as an extra and as the request code, so the caller's result code
         * matches the step.
         */
        fun startForResult(activity: Activity, tag: Int, device: Device) {
            val intent = Intent(activity, DeviceTDBUSetLimitStepActivity::class.java).apply {
                putExtra("tag", tag)
                putExtra("object", device)
            }
            activity.startActivityForResult(intent, tag)
        }

        /**
         * No tag extra is added here, so tag stays -1 and the generic title and direct-navigation
         * branch apply.
         */
        fun start(activity: Activity, device: Device?, room: Room?) {
            val intent = Intent(activity, DeviceTDBUSetLimitStepActivity::class.java).apply {
                if (device != null) putExtra("object", device)
                if (room != null) putExtra("extra", room)
            }
            activity.startActivity(intent)
        }
    }

    var device: Device? = null

    var room: Room? = null

    // 5: top limit step, 6: bottom limit step
    var tag = -1

    override fun getLayoutId() = R.layout.activity_device_tdbu_set_limit_step

    override fun initView() {
        // The nullable casts keep absent extras as null instead of throwing.
        device = intent.getSerializableExtra("object") as Device?
        room = intent.getSerializableExtra("extra") as Room?
        tag = intent.getIntExtra("tag", -1)
    }

    override fun initData() {
        xmlModel.setStartClick {
            onStartClicked()
        }


        // For example, tag 5 gives the top-limit title, and -1 falls back to the generic title.
        xmlModel.title.set(
            when (tag) {
                5 -> getString(R.string.title_tdbu_set_top_limit_step)
                6 -> getString(R.string.title_tdbu_set_bottom_limit_step)
                else -> getString(R.string.title_tdbu_set_limit_step)
            }
        )

        // For tags other than 5 or 6, neither section is made visible.
        when (tag) {
            5 -> {
                xmlModel.topVisible.set(true)
            }
            6 -> {
                xmlModel.bottomVisible.set(true)
            }
            else -> {}
        }

        binding?.setModel(xmlModel)
    }

    /**
     * Shows loading, then sends a single command carrying cmd. function runs only on success. On
     * error, a message dialog appears only for codes that DeviceHelper.isValidCode accepts.
     */
    private fun sendLimitStepCommand(device: Device?, cmd: Int, function: () -> Unit) {
        showLoadingIfHidden()
        addObservable(
            id3Sdk.doRequestDeviceControl(
                device?.mac,
                device?.deviceType,
                arrayListOf(
                    Cmd.Factory.createCmd(
                        "operation_B",
                        cmd
                    )
                ),
                0
            )
                .success {
                    dismissLoadingDialog()
                    function()
                }
                .error {
                    dismissLoadingDialog()
                    if (DeviceHelper.isValidCode(it.code)) {
                        CustomDialog.showMessageDialog(this, it.message)
                    }
                }
        )
    }

    private fun onStartClicked() {
        when (tag) {
            5 -> {
                // Runs after the request succeeds, so a failed command leaves the user on this
                // screen.
                sendLimitStepCommand(device, 0x0d) {
                    DeviceTDBUPositionActivity.startOpen(this, device)
                    finish()
                }
            }
            6 -> {
                sendLimitStepCommand(device, 0x0e) {
                    DeviceTDBUPositionActivity.startClose(this, device)
                    finish()
                }
            }
            else -> {
                // This is the only branch that passes the room onward.
                DeviceTDBUPositionActivity.start(this, device, room)
                finish()
            }
        }

    }
}
