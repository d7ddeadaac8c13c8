/*
 * Runs a firmware update for one device as a small state machine over four flags of a bound model:
 * ready, updating, failed and succeeded. The device and target version arrive as extras from
 * start, and initView shows the ready state before initData binds the model and wires the button
 * to startUpdate. The request's outcome arrives later through the progress and finished callbacks,
 * while a delayed runnable on the decor view turns silence into a failure.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.view.View
import com.solmeno.id3.sdk.data.AppVersion
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityHubUpdateBinding
import com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel
import com.smarthome.app.connector.R

class DeviceUpdateActivity : BaseBindingActivity<ActivityHubUpdateBinding>() {

    /**
     * Read from the "object" extra; when absent, the request is sent with a null mac and type.
     */
    var device: Device? = null

    var appVersion: AppVersion? = null

    val xmlModel by lazy { HubUpdateXmlModel() }

    override fun getLayoutId(): Int = R.layout.activity_hub_update

    override fun initView() {
        device = intent.getSerializableExtra("object") as Device?
        appVersion = intent.getSerializableExtra("extra") as AppVersion?

        showReadyState()
    }

    override fun initData() {
        xmlModel.statusText.set(getString(R.string.update))
        xmlModel.updateClick = View.OnClickListener { startUpdate() }

        binding?.model = xmlModel
    }

    private fun startUpdate() {
        // rebooting is set only by showUpdateSuccess, so this press returns RESULT_OK with the
        // version under "extra" and closes the screen.
        if (xmlModel.rebooting.get()) {
            val intent = Intent()
            intent.putExtra("extra", appVersion)
            setResult(Activity.RESULT_OK, intent)
            finish()
            return
        }
        // installing is true only in the failed state, so a retry clears the progress left by the
        // previous attempt.
        if (xmlModel.installing.get()) {
            xmlModel.progress.set(0)
        }

        showUpdatingState()

        // Success here means only that the request was accepted; the outcome comes via
        // didDeviceVersionUpdate, so a 120000 ms (two minute) timeout is armed.
        val observable = id3Sdk.doRequestDeviceVersionUpdate(device?.mac, device?.deviceType, appVersion?.versionCode)
                .success { window.decorView.postDelayed(timeoutRunnable, 120000) }
                .error { showUpdateFailed(it?.message) }

        addObservable(observable)
    }

    private val timeoutRunnable = Runnable {
        showUpdateFailed(getString(R.string.dialog_message_update_timeout))
    }

    override fun didDeviceVersionUpdate(success: Boolean, e: ApiException?, mac: String?, deviceType: String?) {
        // Cleared first so a pending timeout cannot overwrite the state shown next.
        window.decorView.removeCallbacks(timeoutRunnable)
        if (success) {
            showUpdateSuccess()
        } else {
            showUpdateFailed(e?.message)
        }
    }

    override fun didDeviceVersionUpdateProgress(e: ApiException?, mac: String?, deviceType: String?, progress: Int) {
        // Progress counts only while updating; late events after success or failure are ignored.
        // Each event pushes the deadline to 480000 ms (eight minutes) from now.
        if (xmlModel.checking.get()) {
            xmlModel.progress.set(progress)
            window.decorView.removeCallbacks(timeoutRunnable)
            window.decorView.postDelayed(timeoutRunnable, 480000)
        }
    }

    /**
     * Failed state: installing marks it for startUpdate, back is enabled again and the button
     * becomes a retry; a null message is formatted as the text null.
     */
    private fun showUpdateFailed(message: String?) {
        titleBackView!!.isEnabled = true
        xmlModel.downloading.set(true)
        xmlModel.checking.set(false)
        xmlModel.installing.set(true)
        xmlModel.rebooting.set(false)

        xmlModel.currentVersion.set("")
        xmlModel.latestVersion.set("")
        xmlModel.releaseNotes.set(String.format(getString(R.string.update_failed_des), message))
        xmlModel.statusText.set(getString(R.string.tryAgain))
    }

    private fun showReadyState() {
        xmlModel.downloading.set(true)
        xmlModel.checking.set(false)
        xmlModel.installing.set(false)
        xmlModel.rebooting.set(false)

        val string = String.format(getString(R.string.firmware_version, appVersion?.lastVersion))
        xmlModel.statusText.set(getString(R.string.update))
        xmlModel.currentVersion.set(string)
        xmlModel.latestVersion.set(appVersion?.description)
        xmlModel.releaseNotes.set("")
    }

    private fun showUpdateSuccess() {
        titleBackView!!.isEnabled = true
        xmlModel.downloading.set(true)
        xmlModel.checking.set(false)
        xmlModel.installing.set(false)
        xmlModel.rebooting.set(true)

        xmlModel.statusText.set(getString(R.string.done))
        xmlModel.currentVersion.set("")
        xmlModel.latestVersion.set("")
        xmlModel.releaseNotes.set(getString(R.string.update_firmware_successful))
    }

    /**
     * checking is the only true flag here, which the progress callback and onBackPressed test;
     * back is blocked for the same span.
     */
    private fun showUpdatingState() {
        titleBackView!!.isEnabled = false

        xmlModel.downloading.set(false)
        xmlModel.checking.set(true)
        xmlModel.installing.set(false)
        xmlModel.rebooting.set(false)

        val string = String.format(getString(R.string.firmware_version, appVersion?.lastVersion))
        xmlModel.currentVersion.set(string)
        xmlModel.latestVersion.set("")
        xmlModel.releaseNotes.set("")
    }

    override fun onBackPressed() {
        if (xmlModel.checking.get()) {
            return
        }
        super.onBackPressed()
    }

    companion object {

        fun start(activity: Activity, device: Device?, version: AppVersion?) {
            val intent = Intent(activity, DeviceUpdateActivity::class.java)
            // null values are not put into the intent
            if (device != null) intent.putExtra("object", device)
            if (version != null) intent.putExtra("extra", version)
            activity.startActivityForResult(intent, 17)
        }
    }
}
