/*
 * Runs a two-step screen for setting a device's virtual position limits. Click handlers on the
 * binding model each send one "operation" command through the SDK. The model's step counter drives
 * the window title, the texts and back navigation. Confirming the dialog sends a limit-calculation
 * command, and on success the screen drops the device's cache entry and closes, reopening
 * DeviceSettingActivity when it was launched from settings.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View

import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityDeviceWifiReceiverPositionBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R

import java.io.Serializable

import unnamed.DeviceCache
import unnamed.DeviceHelper

class DeviceWifiReceiverPositionActivity : BaseBindingActivity<ActivityDeviceWifiReceiverPositionBinding>() {
    /**
     * Created lazily and shared by the click bindings, the step state and the layout binding.
     */
    val xmlModel by lazy {
        DevicePositionXmlModel()
    }
    private var device: Device? = null
    /**
     * Only startWithRoom sets this to true, through the "tag" extra. It decides whether leaving
     * reopens DeviceSettingActivity.
     */
    private var fromSettings = false
    private var calculating = false

    override fun getLayoutId(): Int {
        return R.layout.activity_device_wifi_receiver_position
    }

    override fun initSteps() {
        showStep(1)
    }

    override fun bindClickListeners() {
        xmlModel.openPointClick = View.OnClickListener {
            sendOpenPoint()
        }
        xmlModel.reverseClick = View.OnClickListener {
            sendReverse()
        }
        xmlModel.closePointClick = View.OnClickListener {
            sendClosePoint()
        }
        xmlModel.btnClick = View.OnClickListener {
            nextStep()
        }
        xmlModel.yesClick = View.OnClickListener {
            showLimitCalcDialog()
        }
        xmlModel.noClick = View.OnClickListener {
            exitPage()
        }
        // Binding is nullable, so when it is null the model is never attached to the layout.
        binding?.setXmlModel(xmlModel)
    }

    /**
     * Advances only from step 1 to step 2. At step 2 the button does nothing, so this path never
     * goes past 2.
     */
    fun nextStep() {
        if (xmlModel.step.get() == 1) {
            showStep(xmlModel.step.get() + 1)
        }
    }

    /**
     * The Room comes from the "extra" extra, which only startWithRoom supplies.
     */
    fun exitPage() {
        if (fromSettings) {
            DeviceSettingActivity.start(
                this,
                device,
                intent.getSerializableExtra("extra") as Room?
            )
            finish()
        } else {
            finish()
        }
    }

    fun showLimitCalcDialog() {
        calculating = true
        CustomDialog.showSingleButtonDialog(this,
            getString(R.string.reminder),
            getString(R.string.dialog_message_calculating_position_limits),
            getString(R.string.done)
        ) { di, i ->
            val operate = if (DeviceHelper.isRemoteDevice(device) && !DeviceHelper.isMotorCurtain(device)) {
                9
            } else {
                4
            }
            // Uses a LAN send count of 0 rather than the default 3. On error only a message is
            // shown and the activity stays open.
            sendControlCommand(device, operate, 0) {
                // The cached entry for this mac is removed before the screen closes, on both exit
                // paths.
                DeviceCache.getInstance().remove(device?.mac)
                if (fromSettings) {
                    DeviceSettingActivity.start(
                        this,
                        device,
                        intent.getSerializableExtra("extra") as Room?
                    )
                }
                finish()
            }
        }
            .setCanceledOnTouchOutside(false)
    }

    fun sendOpenPoint() {
         sendControlCommand(device, 7)
    }

    fun sendClosePoint() {
         sendControlCommand(device, 8)
    }

    fun sendReverse() {
         sendControlCommand(device, 3)
    }

    /**
     * Wraps the code in a one-element list under the "operation" key. A null device passes null
     * mac and type to the SDK.
     */
    fun sendControlCommand(
        device: Device?,
        operate: Int,
        lanSendCount: Int = 3,
        success: () -> Unit = {}
    ) {
        val list = ArrayList<Cmd>()
        list.add(Cmd.Factory.createCmd("operation", operate))
        id3Sdk
            .doRequestDeviceControl(device?.mac, device?.deviceType, list, lanSendCount)
            .success { success() }
            .error {
                CustomDialog.showMessage(this, it?.message)
            }
            .also {
                // Each request is handed to addObservable from the base activity.
                addObservable(it)
            }
    }

    /**
     * Only steps 1 and 2 set anything. Step 1 does not reset the model's title or description, so
     * values set in step 2 remain after going back.
     */
    fun showStep(step: Int) {
        xmlModel.step.set(step)
        when (step) {
            1 -> {
                title = getString(R.string.title_virtual_limits_rotation_setting)
            }

            2 -> {
                title = getString(R.string.title_virtual_limits_setting)
                xmlModel.title
                    .set(getString(R.string.position_virtual_limit_set_title))
                xmlModel.description
                    .set(getString(R.string.position_virtual_limit_set_des))
            }
        }
    }

    /**
     * From step 2, back returns to step 1 instead of closing the screen.
     */
    override fun onBackPressed() {
        if (xmlModel.step.get() > 1) {
            showStep(xmlModel.step.get() - 1)
        } else {
            super.onBackPressed()
        }
    }

    override fun readIntentExtras() {
        device = intent.getSerializableExtra("object") as Device?
        fromSettings = intent.getBooleanExtra("tag", false)
    }

    companion object {

        /**
         * Sends no "tag", so fromSettings stays false and exiting just finishes.
         */
        fun start(activity: Activity?, device: Device?) {
            startWithExtras(activity,
                "object" to device
            )
        }

        fun startWithRoom(activity: Activity?, device: Device?, room: Room?) {
            startWithExtras(activity,
                "object" to device,
                "tag" to true,
                "extra" to room
            )
        }

        // Extras with null values or unsupported types are skipped.
        private fun startWithExtras(activity: Activity?, vararg extras: Pair<String, Any?>) {
            // With a null activity the launch is silently skipped.
            if (activity == null) {
                return
            }
            val intent = Intent(activity, DeviceWifiReceiverPositionActivity::class.java)
            for ((key, value) in extras) {
                // The first matching branch wins. For example, a String is also Serializable but
                // uses the String overload. A null value matches no branch, so its extra is left
                // out.
                when (value) {
                    is String -> intent.putExtra(key, value)
                    is Int -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                }
            }
            activity.startActivity(intent)
        }
    }
}
