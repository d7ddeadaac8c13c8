/*
 * Walks the user through pairing a remote with a device in two steps. Step 1 shows an instruction,
 * and the next button sends operation 0x18 through the SDK. Once that request succeeds, step 2
 * shows a spinning status image and starts a 20-second countdown while the screen waits for the
 * device to report state 0. A 0 report shows success; if the countdown runs out first, failure is
 * shown. The isPairing and isFailed flags in the shared xmlModel decide which step 2 view
 * updateState draws, so callers set them before calling it.
 */
package com.solmeno.id3.ui.module.device.position

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityDeviceAddRemoteBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import java.util.ArrayList

class DeviceAddRemoteActivity : BaseBindingActivity<ActivityDeviceAddRemoteBinding>() {

    /**
     * Read from the "object" extra in initView; its mac addresses control requests and filters
     * incoming device reports.
     */
    private var device: Device? = null
    private var waitingForState = false
    private var countDownTimer: CountDownTimer? = null
    private val xmlModel: DeviceAddXmlModel by lazy { DeviceAddXmlModel() }

    override fun getLayoutId() = R.layout.activity_device_add_remote

    override fun afterInit() {
        super.afterInit()
        // Runs for 20 s in 1 s ticks; the pairing view starts it, and the failure, success and
        // exit paths cancel it.
        countDownTimer = object : CountDownTimer(20 * 1000, 1000) {
            override fun onFinish() {
                // Only a countdown that ends while pairing is still active counts as a timeout.
                if (xmlModel.isPairing.get()) {
                    xmlModel.countdown.set("0")
                    retryPairing()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, e.g. 19400 ms left becomes "19".
                xmlModel.countdown.set("${millisUntilFinished / 1000}")
            }
        }
    }

    override fun initData() {
        // The layout's next button drives the whole flow through onNextClicked.
        xmlModel.setNextClick {
            onNextClicked()
        }
        binding?.setModel(xmlModel)
    }

    /**
     * 倒计时结束仍在配对中，显示配对失败
     */
    private fun retryPairing() {
        // Skips when failure is already shown or the screen is back at step 1, so a late timeout
        // cannot overwrite the instruction screen.
        if (!xmlModel.isFailed.get() && xmlModel.step.get() != 1) {
            xmlModel.isPairing.set(false)
            xmlModel.isFailed.set(true)
            updateState(2)
        }
    }

    /**
     * 配对结束，显示配对成功
     */
    private fun resetPairing() {
        xmlModel.isPairing.set(false)
        xmlModel.isFailed.set(false)
        updateState(2)
    }

    /**
     * 配对失败时，点击取消倒计时并退出页面
     * 第二步点击退出页面
     * 第一步点击开始配对
     */
    private fun onNextClicked() {
        // Failure is checked before the step because the failure view also sits at step 2.
        if (xmlModel.isFailed.get()) {
            countDownTimer?.cancel()
            countDownTimer?.onFinish()
            finish()
        } else when (xmlModel.step.get()) {
            2 -> {
                countDownTimer?.cancel()
                finish()
            }
            1 -> {
                startPairing()
            }
        }
    }

    /**
     * 监听设备上报的state，等待中收到0时配对结束
     */
    override fun didDeviceDataReceive(fromTid: String?, toTid: String?, listInfo: ArrayList<Cmd.DataCmd<Any>>?) {
        super.didDeviceDataReceive(fromTid, toTid, listInfo)
        // Only reports whose sender matches the device mac are considered, and only the first
        // "state" entry among them is read.
        if (fromTid == device?.mac) {
            listInfo!!.firstOrNull { it.name == "state" }?.apply {
                // The state value is cast straight to Int; a value of 0 is the one that ends
                // pairing.
                val state = data as Int
                // The flag is set only when the pairing view starts and is cleared on the first 0,
                // on failure or on return to step 1, so later 0 reports do not run resetPairing.
                if (waitingForState && state == 0) {
                    waitingForState = false
                    resetPairing()
                }
            }
        }
    }

    override fun initView() {
        device = intent.getSerializableExtra("object") as Device?
    }

    /**
     * 发送operation指令，成功后进入配对中状态
     */
    private fun startPairing() {
        // The screen changes only after the SDK reports success; on error it stays at step 1 and a
        // dialog may be shown.
        sendControlCommand(device, 0x18) {
            xmlModel.isPairing.set(true)
            xmlModel.isFailed.set(false)
            updateState(state = 2)
        }
    }

    /**
     * 请求设备控制API
     * @param success 控制操作成功后回调
     */
    private fun sendControlCommand(device: Device?, operation: Int, success: () -> Unit) {
        // The request is registered with the base activity through addObservable; the error dialog
        // appears only for codes that DeviceHelper.isValidCode accepts.
        addObservable(
            id3Sdk.doRequestDeviceControl(
                device?.mac, device?.deviceType,
                arrayListOf(Cmd.Factory.createCmd("operation", operation)), 0
            ).success {
                success()
            }.error {
                if (DeviceHelper.isValidCode(it.code)) {
                    CustomDialog.showMessageDialog(this, it.message)
                }
            }
        )
    }

    /**
     * 1：初始提示；2：根据状态显示配对失败、配对中或配对成功
     */
    private fun updateState(state: Int) {
        // The step is stored before the views change, so retryPairing, onNextClicked and
        // onBackPressed read the new value.
        xmlModel.step.set(state)
        when (state) {
            1 -> {
                waitingForState = false
                xmlModel.isPairing.set(false)
                xmlModel.isFailed.set(false)
                xmlModel.title.set(getString(R.string.add_remote_for_device_title))
                xmlModel.description.set(getString(R.string.add_remote_for_device_des))
                xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.device_pair_remote_p2))
            }
            2 -> {
                // Failure takes priority over pairing, and success is the case where neither flag
                // is set.
                if (xmlModel.isFailed.get()) {
                    xmlModel.title.set(getString(R.string.device_pair_fail))
                    xmlModel.description.set(getString(R.string.add_remote_for_device_failed_des))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                    // Clearing the flag stops a late 0 report from turning a shown failure into
                    // success.
                    waitingForState = false
                    binding?.let {
                        it.ivStatus.clearAnimation()
                    }
                    countDownTimer?.cancel()
                } else if (xmlModel.isPairing.get()) {
                    xmlModel.title.set(getString(R.string.add_remote_for_device_title))
                    xmlModel.description.set(getString(R.string.device_remote_progress))
                    xmlModel.image.set(null)
                    val rotateAnimation = RotateAnimation(
                        0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    val lin = LinearInterpolator()
                    rotateAnimation.interpolator = lin
                    rotateAnimation.repeatCount = Animation.INFINITE
                    rotateAnimation.duration = 2000
                    binding?.let {
                        it.ivStatus.animation = rotateAnimation
                    }
                    binding?.ivStatus?.animate()
                    // Starting the timer here restarts the full 20 s countdown each time the
                    // pairing view is entered.
                    countDownTimer?.start()
                    waitingForState = true
                } else {
                    // On success the back control is hidden, and the next button, which closes the
                    // page at step 2, becomes the way out.
                    setBackVisible(false)
                    xmlModel.title.set(getString(R.string.device_pair_ok))
                    xmlModel.description.set(getString(R.string.add_remote_for_device_ok_des))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                    binding?.let {
                        it.ivStatus.clearAnimation()
                    }
                    countDownTimer?.cancel()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Backing out while pairing stops the spinner and timer and runs the timeout path, which
        // marks the attempt failed while the step is still 2.
        if (xmlModel.isPairing.get()) {
            binding?.let {
                it.ivStatus.clearAnimation()
            }
            countDownTimer?.cancel()
            countDownTimer?.onFinish()
        }
        // From step 2 this returns to step 1, whose branch clears both flags again; at step 1 the
        // activity closes normally.
        if (xmlModel.step.get() > 1) {
            xmlModel.isPairing.set(true)
            xmlModel.isFailed.set(false)
            updateState(xmlModel.step.get() - 1)
        } else {
            super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // Every start, including a return from the background, resets the screen to the step 1
        // instruction.
        updateState(1)
    }

    companion object Launcher {
        /**
         * The device is passed as a serializable extra under "object", the key initView reads.
         */
        fun start(activity: Activity, device: Device?) {
            val intent = Intent(activity, DeviceAddRemoteActivity::class.java)
            intent.putExtra("object", device)
            activity.startActivity(intent)
        }
    }
}
