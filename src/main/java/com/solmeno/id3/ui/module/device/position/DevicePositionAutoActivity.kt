/*
 * Runs a two-step screen that sends control commands to one device, then records that device and
 * closes. The current step lives in the bound model's `step` field rather than in the activity:
 * `afterInit` sets it to 1, and both `onNextClick` and `onBackPressed` read it from there. The
 * point and reverse buttons each send one "operation" command with control type 3. The next button
 * moves from step 1 to step 2, and at step 2 it sends operation 9 with control type 0. Every
 * request shows the loading dialog first, and the dialog is dismissed on both success and error.
 */
package com.solmeno.id3.ui.module.device.position

import android.app.Activity
import android.content.Intent
import android.view.View

import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityDevicePositionAutoBinding
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.DeviceCache
import unnamed.DeviceHelper

class DevicePositionAutoActivity : BaseBindingActivity<ActivityDevicePositionAutoBinding>() {


    /**
     * Read from the "object" extra; the launchers add it only when it is non-null, so requests may
     * carry a null mac and device type.
     */
    private var device: Device? = null

    private val xmlModel: DevicePositionXmlModel by lazy {
        DevicePositionXmlModel()
    }

    private var room: Room? = null

    /**
     * Only `launch` sets "tag" to true, so a device finished after `launchForResult` does not open
     * `DeviceSettingActivity`.
     */
    private var fromSettings = false


    /**
     * The loading dialog is dismissed for every error, but the message is shown only for codes
     * that `DeviceHelper.isValidCode` accepts.
     */
    private fun onControlError(e: ApiException) {
        dismissLoadingDialog()
        if (DeviceHelper.isValidCode(e.code)) {
            CustomDialog.show(this, e.message)
        }
    }

    /**
     * The returned state is ignored; the callback runs only after the loading dialog is gone.
     */
    private fun onControlSuccess(state: Boolean?, onSuccess: () -> Unit) {
        dismissLoadingDialog()
        onSuccess()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_position_auto
    }

    override fun afterInit() {
        setStep(1)
    }

    private fun setStep(step: Int) {
        xmlModel.step.set(step)
    }

    /**
     * These keys match the extras written by `launch` and `launchForResult` in the companion.
     */
    override fun initView() {
        device = intent.getSerializableExtra("object") as Device?
        room = intent.getSerializableExtra("extra") as Room?
        fromSettings = intent.getBooleanExtra("tag", false)
    }

    override fun initData() {
        // Click handlers are set before the model is handed to the binding; if the binding is
        // null, the model is never bound.
        xmlModel.setOpenPointClick(this::onOpenPointClicked)
        xmlModel.setReverseClick(this::onReverseClicked)
        xmlModel.setClosePointClick(this::onClosePointClicked)
        xmlModel.setBtnClick(this::onBtnClicked)
        binding?.setXmlModel(xmlModel)
    }

    //---------------------------- Events-----------------------------------

    private fun onOpenPointClicked(v: View) {
        sendOpenCommand()
    }

    private fun onReverseClicked(v: View) {
        sendReverseCommand()
    }

    private fun onClosePointClicked(v: View) {
        sendCloseCommand()
    }

    private fun onBtnClicked(v: View) {
        onNextClick()
    }

    private fun onNextClick() {
        // A step other than 1 or 2 does nothing, so step 2 is the last.
        when (xmlModel.step.get()) {
            1 -> {
                setStep(xmlModel.step.get() + 1)
            }
            // Last step: send operation 9, remember the device and leave
            2 -> sendDeviceControl(device, 9, 0) {
                val cm = DeviceCache.getInstance()
                cm.cacheMac(device?.mac)
                if (fromSettings) {
                    DeviceSettingActivity.startAdd(this, device, room)
                }
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // For example, back at step 2 returns to step 1, and back at step 1 closes the activity
        // normally.
        if (xmlModel.step.get() > 1) {
            setStep(xmlModel.step.get() - 1)
        } else {
            super.onBackPressed()
        }
    }

    private fun sendCloseCommand() {
        sendDeviceControl(device, 8)
    }

    private fun sendOpenCommand() {
        sendDeviceControl(device, 7)
    }

    private fun sendReverseCommand() {
        sendDeviceControl(device, 3)
    }

    /**
     * Each call sends a single command under the key "operation". The defaults, control type 3 and
     * an empty callback, serve the point and reverse buttons. The request is passed to
     * `addObservable`.
     */
    private fun sendDeviceControl(device: Device?, operation: Int, controlType: Int = 3, onSuccess: () -> Unit = {}) {
        showLoadingIfHidden()
        val observable = id3Sdk
                .doRequestDeviceControl(device?.mac, device?.deviceType, arrayListOf(
                        Cmd.createCmd("operation", operation)
                ), controlType)
                .success { onControlSuccess(it, onSuccess) }
                .error(this::onControlError)
        addObservable(observable)
    }

    companion object {

        fun launch(context: Activity?, device: Device?, room: Room?) {
            // A null context starts nothing.
            if (context != null) {
                val intent = Intent(context, DevicePositionAutoActivity::class.java)
                if (device != null) intent.putExtra("object", device)
                intent.putExtra("tag", true)
                if (room != null) intent.putExtra("extra", room)
                context.startActivity(intent)
            }
        }

        fun launchForResult(from: Activity, device: Device?) {
            val intent = Intent(from, DevicePositionAutoActivity::class.java)
            if (device != null) intent.putExtra("object", device)
            // Request code 8; "tag" is not set, so `fromSettings` stays false.
            from.startActivityForResult(intent, 8)
        }
    }

}
