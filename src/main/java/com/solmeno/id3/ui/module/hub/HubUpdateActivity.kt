/*
 * Runs the firmware update screen for one hub device. It sends the update request through id3Sdk,
 * then shows staged progress driven by timers, SDK callbacks and periodic device-info polls. The
 * HubUpdateXmlModel flags (downloading, checking, installing, rebooting) are set together by the
 * show* methods to form screen states. percent holds the current stage, 0, 1 or 2, and picks which
 * bar moves: progress, totalSize or downloadedBytes. Success means the device reports a fwVersion
 * different from the baseline kept in errorText, and the screen closes out only once
 * downloadedBytes reaches 100. createTimers runs in initData and must run before startTimers or
 * any smoothTimer use, since the timers are null until then.
 */
package com.solmeno.id3.ui.module.hub

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import com.solmeno.id3.sdk.data.AppVersion
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityHubUpdateBinding
import com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel
import com.smarthome.app.connector.R
import java.io.Serializable

class HubUpdateActivity : BaseBindingActivity<ActivityHubUpdateBinding>() {

    companion object {
        /**
         * A null device or version matches no branch of the when, so no extra is written for it.
         * initView reads both keys back with getSerializableExtra. After a successful update,
         * startUpdate returns RESULT_OK with the AppVersion under "extra" for request code 17.
         */
        fun start(activity: Activity, device: Device?, version: AppVersion?) {
            val extras = arrayOf<Pair<String, Any?>>("object" to device, "extra" to version)
            val intent = Intent(activity, HubUpdateActivity::class.java)
            for (extra in extras) {
                when (val value = extra.second) {
                    is String -> intent.putExtra(extra.first, value)
                    is Int -> intent.putExtra(extra.first, value)
                    is Long -> intent.putExtra(extra.first, value)
                    is Double -> intent.putExtra(extra.first, value)
                    is Float -> intent.putExtra(extra.first, value)
                    is Boolean -> intent.putExtra(extra.first, value)
                    is Serializable -> intent.putExtra(extra.first, value)
                    is Parcelable -> intent.putExtra(extra.first, value)
                }
            }
            activity.startActivityForResult(intent, 17)
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_hub_update

    private var device: Device? = null
    private var appVersion: AppVersion? = null

    private val xmlModel: HubUpdateXmlModel by lazy { HubUpdateXmlModel() }

    override fun initView() {
        device = intent.getSerializableExtra("object") as Device?
        appVersion = intent.getSerializableExtra("extra") as AppVersion?
        showReadyState()
    }

    override fun initData() {
        xmlModel.statusText.set(getString(R.string.update))
        xmlModel.updateClick = View.OnClickListener { onUpdateClick(it) }
        // errorText keeps the firmware version from before the update as a baseline.
        // didDeviceDataReceive and onDeviceInfoReceived compare fresh fwVersion values against it
        // to tell that the new firmware is running.
        xmlModel.errorText.set(device?.fwVersion)
        binding?.model = xmlModel
        createTimers()
    }

    /**
     * One button has three roles, chosen by state: after success (rebooting) it returns the result
     * and finishes; after failure (installing) it clears the bars and retries; otherwise it starts
     * the first attempt.
     */
    private fun startUpdate() {
        if (xmlModel.rebooting.get()) {
            val data = Intent().apply {
                putExtra("extra", appVersion)
            }
            setResult(Activity.RESULT_OK, data)
            finish()
            return
        }
        // Setting percent back to 0 makes the retry restart from the first stage's bar.
        if (xmlModel.installing.get()) {
            xmlModel.progress.set(0)
            xmlModel.totalSize.set(0)
            xmlModel.downloadedBytes.set(0)
            xmlModel.percent.set(0)
        }
        showUpdating()
        // Timers and the timeout start only after the request succeeds; startTimers ignores the
        // Boolean result.
        id3Sdk.doRequestDeviceVersionUpdate(
            device?.mac,
            device?.deviceType,
            appVersion?.versionCode
        )
            .success { startTimers(it) }
            .error { onUpdateError(it) }
            .let { addObservable(it) }
    }

    override fun didDeviceDataReceive(
        mac: String?,
        deviceType: String?,
        cmds: ArrayList<Cmd.DataCmd<Any>>?
    ) {
        super.didDeviceDataReceive(mac, deviceType, cmds)
        if (mac == device?.mac) {
            // The rebooting check keeps success from running twice. Setting percent to 2 jumps
            // straight to the last stage, and showUpdateSuccess then lets smoothTimer fill
            // whatever bars are still short.
            if (!xmlModel.rebooting.get() && id3Sdk.getDevice(mac).fwVersion != xmlModel.errorText.get()) {
                xmlModel.percent.set(2)
                showUpdateSuccess()
            }
        }
    }

    override fun didDeviceVersionUpdate(
        success: Boolean,
        error: ApiException?,
        mac: String?,
        deviceType: String?
    ) {
        if (mac != device?.mac) {
            return
        }
        // Once the SDK reports a result, the eight-minute timeout is dropped. A failure is ignored
        // while installing is already true, so a repeated failure does not redraw the failed
        // screen.
        window.decorView.removeCallbacks(timeoutRunnable)
        if (success) {
            xmlModel.percent.set(1)
            smoothTimer?.start()
        } else {
            if (!xmlModel.installing.get()) {
                showUpdateFailed(error?.message)
            }
        }
    }

    private var progressTimer: CountDownTimer? = null
    private var refreshTimer: CountDownTimer? = null
    private var animator: ValueAnimator? = null
    private var progress: Int = 0

    private var smoothTimer: CountDownTimer? = null

    private var canAdvance: Boolean = true

    override fun didDeviceVersionUpdateProgress(
        error: ApiException?,
        mac: String?,
        deviceType: String?,
        newProgress: Int
    ) {
        if (mac != device?.mac) {
            return
        }
        // Reports count only while an update is running. If a report is below the shown bar,
        // canAdvance pauses progressTimer's simulated steps. Example: the bar shows 40 and the
        // device reports 30; canAdvance goes false, ticks add nothing, and since 40 never equals
        // 30 the bar stays paused until a report of 40 or more arrives.
        if (xmlModel.checking.get()) {
            progress = newProgress
            if (newProgress >= xmlModel.progress.get()) {
                canAdvance = true
                xmlModel.progress.set(newProgress)
            } else {
                canAdvance = false
            }
            // A report of exactly 95 counts as the end of stage 0: the bar is forced to 100 and
            // the stage moves to 1.
            if (newProgress == 95) {
                xmlModel.progress.set(100)
                xmlModel.percent.set(1)
            }
        }
    }

    private val timeoutRunnable: Runnable = Runnable {
        onUpdateTimeout()
    }

    private fun createTimers() {
        // percent holds the current update stage (0, 1, 2); each stage advances its own bar
        progressTimer = object : CountDownTimer(480000, 20000) {
            override fun onTick(millisUntilFinished: Long) {
                when(xmlModel.percent.get()) {
                    0 -> {
                        var p = xmlModel.progress.get()
                        if (p < 95 && canAdvance) {
                            xmlModel.progress.set(p + 5)
                        }
                        if (xmlModel.progress.get() == progress) {
                            canAdvance = true
                        }
                    }
                    1 -> {
                        var p = xmlModel.totalSize.get()
                        if (p < 100) {
                            xmlModel.totalSize.set(p + 5)
                        } else if (p == 100) {
                            xmlModel.percent.set(2)
                        }
                    }
                    2 -> {
                        var p = xmlModel.downloadedBytes.get()
                        if (p < 95) {
                            xmlModel.downloadedBytes.set(p + 5)
                        }
                    }
                }
            }

            override fun onFinish() {

            }
        }
        // Polls device info every 30 s for the same eight minutes, so onDeviceInfoReceived can
        // spot the new firmware even without a data push.
        refreshTimer = object : CountDownTimer(480000, 30000) {
            override fun onFinish() {

            }

            override fun onTick(millisUntilFinished: Long) {
                requestDeviceInfo()
            }
        }
        // Runs 10 s with 50 ms ticks, adding 5 per tick to the bars in order; a later bar moves
        // only once percent has reached its stage. onFinish calls showUpdateSuccess, which
        // restarts this timer while downloadedBytes is below 100.
        smoothTimer = object : CountDownTimer(10000, 50) {
            override fun onFinish() {
                showUpdateSuccess()
            }

            override fun onTick(millisUntilFinished: Long) {
                var p = xmlModel.progress.get()
                var tp = xmlModel.totalSize.get()
                var dp = xmlModel.downloadedBytes.get()
                if (p < 100) {
                    xmlModel.progress.set(p + 5)
                } else if (tp < 100 && xmlModel.percent.get() > 0) {
                    xmlModel.totalSize.set(tp + 5)
                } else if (dp < 100 && xmlModel.percent.get() > 1) {
                    xmlModel.downloadedBytes.set(dp + 5)
                } else {
                    // Example: progress is 100 while percent is 0, so the timer cancels itself and
                    // moves to stage 1. It stays stopped until something starts it again;
                    // meanwhile progressTimer's stage-1 branch keeps advancing totalSize.
                    if (p == 100 && xmlModel.percent.get() == 0) {
                        smoothTimer?.cancel()
                        xmlModel.percent.set(1)
                    } else if (tp == 100 && xmlModel.percent.get() == 1) {
                        smoothTimer?.cancel()
                        xmlModel.percent.set(2)
                    } else {
                        showUpdateSuccess()
                        smoothTimer?.cancel()
                    }
                }
            }
        }
    }

    private fun requestDeviceInfo() {
        id3Sdk.doRequestGetDeviceInfo(device?.mac, device?.deviceType)
            .success { onDeviceInfoReceived(it) }
            .error { onDeviceInfoError(it) }
            .let { addObservable(it) }
    }

    /**
     * Back is blocked during an update, matching the disabled titleBackView set in showUpdating.
     */
    override fun onBackPressed() {
        if (xmlModel.checking.get()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timeout, the timers and the animator are stopped so none of their callbacks touch
        // the model after the activity is gone.
        window.decorView.removeCallbacks(timeoutRunnable)
        progressTimer?.cancel()
        refreshTimer?.cancel()
        animator?.cancel()
        smoothTimer?.cancel()
    }

    /**
     * installing set to true marks the failed state. startUpdate uses it to clear the bars on
     * retry, and didDeviceVersionUpdate uses it to ignore later failures. Back is enabled again
     * here.
     */
    private fun showUpdateFailed(message: String?) {
        titleBackView!!.isEnabled = true
        xmlModel.downloading.set(true)
        xmlModel.checking.set(false)
        xmlModel.rebooting.set(false)
        xmlModel.installing.set(true)
        xmlModel.currentVersion.set("")
        xmlModel.latestVersion.set("")
        xmlModel.releaseNotes.set(String.format(getString(R.string.update_failed_des), message))
        xmlModel.statusText.set(getString(R.string.tryAgain))
        window.decorView.removeCallbacks(timeoutRunnable)
        progressTimer?.cancel()
        refreshTimer?.cancel()
    }

    private fun showReadyState() {
        xmlModel.downloading.set(true)
        xmlModel.checking.set(false)
        xmlModel.rebooting.set(false)
        xmlModel.installing.set(false)
        xmlModel.statusText.set(getString(R.string.update))
        xmlModel.currentVersion.set(String.format(getString(R.string.firmware_version, appVersion?.lastVersion)))
        xmlModel.latestVersion.set(appVersion?.description)
        xmlModel.releaseNotes.set("")
        xmlModel.failed.set(true)
    }

    /**
     * This acts as a gate: until downloadedBytes is 100 it only (re)starts smoothTimer, whose
     * ticks or onFinish call back here. rebooting set to true below marks completion, so the next
     * button press returns the result.
     */
    private fun showUpdateSuccess() {
        if (xmlModel.downloadedBytes.get() != 100) {
            smoothTimer?.start()
            return
        }
        window.decorView.removeCallbacks(timeoutRunnable)
        progressTimer?.cancel()
        refreshTimer?.cancel()
        smoothTimer?.cancel()
        titleBackView!!.isEnabled = true
        xmlModel.downloading.set(true)
        xmlModel.checking.set(false)
        xmlModel.rebooting.set(true)
        xmlModel.installing.set(false)
        xmlModel.currentVersion.set("")
        xmlModel.latestVersion.set("")
        xmlModel.releaseNotes.set(
            getString(R.string.update_firmware_successful)
        )
        xmlModel.statusText.set(getString(R.string.done))
    }

    /**
     * checking set to true is what lets progress callbacks through and keeps back blocked.
     */
    private fun showUpdating() {
        titleBackView!!.isEnabled = false
        xmlModel.downloading.set(false)
        xmlModel.checking.set(true)
        xmlModel.installing.set(false)
        xmlModel.rebooting.set(false)
        xmlModel.currentVersion.set(
            String.format(
                getString(R.string.firmware_version, appVersion?.lastVersion)
            )
        )
        xmlModel.latestVersion.set("")
        xmlModel.releaseNotes.set("")
    }

    private fun startTimers(b: Boolean?) {
        // 8 * 60 * 1000 = 480000 ms, the same span as progressTimer and refreshTimer.
        window.decorView.postDelayed(timeoutRunnable, 8 * 60 * 1000)
        progressTimer?.start()
        refreshTimer?.start()
        animator?.start()

    }

    private fun onDeviceInfoReceived(device: Device) {
        // An unchanged firmware version means the device has not switched yet, so polling
        // continues.
        if (device.fwVersion == xmlModel.errorText.get()) {
            return
        }
        if (!xmlModel.rebooting.get()) {
            xmlModel.percent.set(2)
            showUpdateSuccess()
        }
    }

    private fun onDeviceInfoError(error: ApiException?) {
    }

    private fun onUpdateError(error: ApiException?) {
        showUpdateFailed(error?.message)
    }

    private fun onUpdateClick(view: View) {
        startUpdate()
    }

    private fun onUpdateTimeout() {
        showUpdateFailed(getString(R.string.dialog_message_update_timeout))
    }
}
