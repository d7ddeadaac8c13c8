/*
 * Runs one step of setting a TDBU shade limit. The companion starters put the device, an optional
 * room and an optional mode into the intent, and readIntentExtras reads them back. bindViews uses
 * the mode to choose the title and which section to show. onConfirm then either sends a limit
 * command first or goes straight on to DeviceTDBUPositionActivity, and finishes this screen.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.view.View
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityDeviceTdbuSetLimitStepBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSetLimitStepXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R

class DeviceTDBUSetLimitStepActivity : BaseBindingActivity<ActivityDeviceTdbuSetLimitStepBinding>() {

    private var device: Device? = null
    private var room: Room? = null
    /**
     * -1 means no mode. start() never writes "tag", so screens opened through it keep -1 and take
     * the generic path.
     */
    private var mode: Int = -1

    private val xmlModel by lazy { DeviceSetLimitStepXmlModel() }

    override fun getLayoutId(): Int = R.layout.activity_device_tdbu_set_limit_step

    override fun readIntentExtras() {
        // The keys "object", "extra" and "tag" must match the ones the companion starters write.
        device = intent.getSerializableExtra("object") as Device?
        room = intent.getSerializableExtra("extra") as Room?
        mode = intent.getIntExtra("tag", -1)
    }

    override fun bindViews() {
        xmlModel.startClick = View.OnClickListener { onConfirm() }
        xmlModel.title.set(
            when (mode) {
                // 5: top limit, 6: bottom limit
                5 -> getString(R.string.title_tdbu_set_top_limit_step)
                6 -> getString(R.string.title_tdbu_set_bottom_limit_step)
                else -> getString(R.string.title_tdbu_set_limit_step)
            }
        )
        // Any mode other than 5 or 6 leaves both section flags untouched.
        when(mode){
            5 -> {
                xmlModel.topVisible.set(true)
            }
            6 -> {
                xmlModel.bottomVisible.set(true)
            }
        }
        binding?.xmlModel = xmlModel
    }

    fun onConfirm() {
        when (mode) {
            // Mode 5 sends operate 13 and mode 6 sends 14. The next screen opens only after the
            // request succeeds, so on an error the user stays on this screen.
            5 -> sendSetLimitRequest(device, 13) {
                DeviceTDBUPositionActivity.startTopLimit(this, this.device)
                finish()
            }
            6 -> sendSetLimitRequest(device, 14) {
                DeviceTDBUPositionActivity.startBottomLimit(this, this.device)
                finish()
            }
            else -> {
                DeviceTDBUPositionActivity.start(this, device, room)
                finish()
            }
        }
    }

    fun sendSetLimitRequest(device: Device?, operate: Int, success: () -> Unit) {
        showLoading()
        // A single "operation_B" command carries the operate value.
        val cmd = arrayListOf(Cmd.Factory.createCmd("operation_B", operate))
        val id = device?.mac
        val serviceType = device?.deviceType
        addObservable(id3Sdk.doRequestDeviceControl(id, serviceType, cmd, 0)
            .success {
                dismissLoadingDialog()
                success.invoke()
            }.error { e ->
                dismissLoadingDialog()
                // The loading dialog is dismissed on both branches before moving on or showing the
                // error.
                CustomDialog.showError(this, e?.message)
            })
    }

    companion object {

        /**
         * The request code also becomes the mode, so only 5 or 6 trigger a limit command. No room
         * is passed, and those modes never read it.
         */
        fun startForResult(activity: Activity, requestCode: Int, device: Device) {
            val intent = Intent(activity, DeviceTDBUSetLimitStepActivity::class.java)
            intent.putExtra("tag", requestCode)
            intent.putExtra("object", device)
            activity.startActivityForResult(intent, requestCode)
        }

        fun start(activity: Activity, device: Device?, room: Room?) {
            val intent = Intent(activity, DeviceTDBUSetLimitStepActivity::class.java)
            if (device != null) intent.putExtra("object", device)
            if (room != null) intent.putExtra("extra", room)
            activity.startActivity(intent)
        }
    }
}
