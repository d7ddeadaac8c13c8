/*
 * Sends a one-value "operation" command to the device passed in by Launcher, using a step value in
 * the layout model. The step starts at 0. Pressing the next button at 0 moves it to 1, and
 * pressing it again at step 1 closes the page. The operate button sends operation 1 at step 1 and
 * 0 otherwise, and a loading dialog is shown while each request runs.
 */
package com.solmeno.id3.ui.module.device.position

import android.app.Activity
import android.content.Intent
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityDevicePointBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DevicePointXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.DeviceHelper

class DevicePointActivity : BaseBindingActivity<ActivityDevicePointBinding>() {

    private var device: Device? = null
    private val xmlModel: DevicePointXmlModel by lazy { DevicePointXmlModel() }

    override fun getLayoutId() = R.layout.activity_device_point

    override fun initData() {
        // Step 0 is the starting state; both click handlers only check whether the step is 1.
        xmlModel.step.set(0)
        xmlModel.setOperateClick {
            onOperateClicked()
        }
        xmlModel.setNextClick {
            onPrevClicked()
        }
        binding?.setXmlModel(xmlModel)
    }

    /**
     * 点击下一步，已在第一步时退出页面
     */
    private fun onPrevClicked() {
        if (xmlModel.step.get() == 1) {
            finish()
        } else {
            xmlModel.step.set(1)
        }
    }

    /**
     * 点击操作按钮
     * step为1时发送operation 1，否则发送operation 0
     */
    private fun onOperateClicked() {
        if (xmlModel.step.get() == 1) {
            sendControlCommand(device, 0x01)
        } else {
            sendControlCommand(device, 0x00)
        }
    }

    /**
     * 请求设备控制API
     * @param success 控制操作成功后回调
     */
    private fun sendControlCommand(device: Device?, operation: Int, success: () -> Unit = {}) {
        // The loading dialog is dismissed first in both the success and error callbacks, so it
        // closes however the request ends.
        showLoadingIfHidden()
        addObservable(
            id3Sdk.doRequestDeviceControl(
                device?.mac, device?.deviceType,
                arrayListOf(Cmd.Factory.createCmd("operation", operation)), 0
            ).success {
                dismissLoadingDialog()
                success()
            }.error {
                dismissLoadingDialog()
                // The error dialog appears only when DeviceHelper.isValidCode accepts the code;
                // otherwise the failure shows nothing.
                if (DeviceHelper.isValidCode(it.code)) {
                    CustomDialog.showMessageDialog(this, it.message)
                }
            }
        )
    }

    override fun initView() {
        // The key "object" must match the one Launcher writes.
        device = intent.getSerializableExtra("object") as Device?
    }

    companion object Launcher {
        fun start(activity: Activity?, device: Device?) {
            // With a null activity, nothing is started.
            activity?.let {
                val intent = Intent(it, DevicePointActivity::class.java)
                intent.putExtra("object", device)
                it.startActivity(intent)
            }
        }
    }
}
