/*
 * Shows a single screen whose next button chooses a follow-up flow from the step number passed in
 * "tag". For step 5 it sends operation 13 and, on success, starts the open flow of
 * `DevicePositionActivity`. Step 6 does the same with operation 14 and the close flow. Any other
 * step, including a missing extra, starts the favorite flow at once with no request. Requests use
 * control type 0, and the activity finishes only on success, so after an error the user can press
 * next again.
 */
package com.solmeno.id3.ui.module.device.position

import android.app.Activity
import android.content.Intent
import android.view.View

import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityDevicePositionWarningBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionWarningXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.DeviceHelper

class DevicePositionWaringActivity : BaseBindingActivity<ActivityDevicePositionWarningBinding>() {

    private val xmlModel: DevicePositionWarningXmlModel by lazy {
        DevicePositionWarningXmlModel()
    }

    /**
     * Stays -1 when the "tag" extra is missing, which falls into the `else` branch of
     * `onNextClick`.
     */
    private var step = -1

    private var device: Device? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_device_position_warning
    }

    override fun initView() {
        step = intent.getIntExtra("tag", -1)
        device = intent.getSerializableExtra("object") as Device?
    }

    override fun initData() {
        xmlModel.setNextClick(View.OnClickListener { view -> onNextClick(view) })
        binding?.setXmlModel(xmlModel)
    }

    private fun onNextClick(view: View) {
        // In every branch the next activity is started before `finish`, so this screen is left
        // only once the follow-up exists.
        when (step) {
            5 -> sendDeviceControl(device, 13) {
                DevicePositionActivity.startOpenFlow(this@DevicePositionWaringActivity, device)
                finish()
            }
            6 -> sendDeviceControl(device, 14) {
                DevicePositionActivity.startCloseFlow(this@DevicePositionWaringActivity, device)
                finish()
            }
            else -> {
                DevicePositionActivity.startFavoriteFlow(this@DevicePositionWaringActivity, device)
                finish()
            }
        }
    }

    /**
     * Unlike the auto-position screen, the control type here is fixed at 0 and there is no default
     * callback.
     */
    private fun sendDeviceControl(device: Device?, operation: Int, onSuccess: () -> Unit) {
        showLoadingIfHidden()
        val observable = id3Sdk
                .doRequestDeviceControl(device?.mac, device?.deviceType, arrayListOf(
                        Cmd.createCmd("operation", operation)
                ), 0)
                .success { state -> onControlSuccess(state, onSuccess) }
                .error(this::onControlError)
        addObservable(observable)
    }

    private fun onControlError(e: ApiException) {
        dismissLoadingDialog()
        // Errors only clear the loading dialog unless `isValidCode` accepts the code, in which
        // case the message is also shown.
        if (DeviceHelper.isValidCode(e.code)) {
            CustomDialog.show(this, e.message)
        }
    }

    private fun onControlSuccess(state: Boolean?, onSuccess: () -> Unit) {
        dismissLoadingDialog()
        onSuccess()
    }

    companion object {

        fun launchForResult(from: Activity, openPointWarning: Int, device: Device) {
            val intent = Intent(from, DevicePositionWaringActivity::class.java)
            // The same number is both the "tag" step and the request code, so passing 5 selects
            // operation 13 and also returns under request code 5.
            intent.putExtra("tag", openPointWarning)
            intent.putExtra("object", device)
            from.startActivityForResult(intent, openPointWarning)
        }

    }
}
