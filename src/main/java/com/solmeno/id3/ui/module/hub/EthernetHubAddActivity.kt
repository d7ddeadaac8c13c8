/*
 * Runs the last two steps of adding a wired hub, reusing the Wi-Fi curtain add screen it extends.
 * Step 4 shows instructions. Step 5 shows a connecting, failed or success state, chosen from the
 * xmlModel flags connecting and failed. Next at step 4 sends a config request through id3Sdk and
 * moves to step 5. Next at step 5, once no longer connecting, looks up the device by deviceMac and
 * ends in HubSettingActivity. The inherited countDownTimer runs only while step 5 shows the
 * connecting state.
 */
package com.solmeno.id3.ui.module.hub

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiCurtainActivity
import com.smarthome.app.connector.R
import pl.droidsonroids.gif.GifDrawable
import androidx.core.content.ContextCompat

class EthernetHubAddActivity : DeviceAddWifiCurtainActivity() {

    var extraValue: String? = null
    var tagValue: String? = null

    /**
     * The private extension helpers let bindListeners reach retryConnect, which is private, and
     * goNextStep from the click lambdas.
     */
    companion object Launcher {

        private fun EthernetHubAddActivity.handleTryAgainClick(view: View) = retryConnect()

        private fun EthernetHubAddActivity.handleNextClick(view: View) = goNextStep()

        fun start(
            activity: Activity?,
            extra: String?
        ) {
            // A null activity makes the launch a no-op.
            if (activity == null) return
            val intent = Intent(activity, EthernetHubAddActivity::class.java)
            // A null extra is not put into the intent
            if (extra != null) {
                intent.putExtra("extra", extra)
            }
            activity.startActivity(intent)
        }
    }

    override fun checkDeviceTypeMismatch(): Boolean = true

    /**
     * Calling onFinish directly after cancel runs the timer's finish handling now rather than at
     * expiry. Then setStep(4) clears both connecting and failed.
     */
    private fun retryConnect() {
        val countDownTimer  = this.countDownTimer
        countDownTimer?.cancel()
        countDownTimer?.onFinish()
        setStep(4)
    }

    /**
     * Both flags are set before setStep(5), so setStep takes the connecting branch, which starts
     * the spinner and the timer. The current SSID is passed for both of the first two arguments.
     */
    override fun checkPasswordAndConnect() {
        xmlModel.connecting.set(true)
        xmlModel.failed.set(false)
        setStep(5)
        id3Sdk.doRequestDeviceApConfig(
            id3Sdk.curentWifiSSID,
            id3Sdk.curentWifiSSID,
            "02000001",
            true
        )
    }

    override fun checkPermissionAndOpenSettings() {
        // When ensureWritePermission returns true, settings are not opened here. Both permission
        // callbacks below open them instead.
        if (ensureWritePermission()) {
            return
        }
        openHubSettings()
    }

    override fun initView() {
        super.initView()
        extraValue = intent.getStringExtra("extra")
        // A missing "tag" extra falls back to a fixed default.
        tagValue = intent.getStringExtra("tag") ?: "DD7002B"
    }

    override fun bindListeners() {
        xmlModel.setNextClick { view -> handleNextClick(view) }
        xmlModel.setTryAgainClick { view -> handleTryAgainClick(view) }
        binding?.setXmlModel(xmlModel)
    }

    /**
     * The visible step number is step minus 3, so step 4 shows 1 and step 5 shows 2. The back
     * button is shown first and then hidden only for step 5. Any other step value updates only
     * step and stepText.
     */
    override fun setStep(step: Int) {
        setBackVisible(true)
        xmlModel.step.set(step)
        xmlModel.stepText
            .set(String.format(getString(R.string.stepFormat), step - 3))
        when (step) {
            4 -> {
                xmlModel.title
                    .set(getString(R.string.add_ethernet_hub_step01_title))
                xmlModel.description
                    .set(getString(R.string.add_ethernet_hub_step01_des))
                xmlModel.icon
                    .set(GifDrawable.createFromResource(resources, R.drawable.gif_poe_bridge))
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
            }
            5 -> {
                setBackVisible(false)
                // failed is tested before connecting, so failed wins when both are true.
                if (xmlModel.failed.get()) {
                    xmlModel.title
                        .set(getString(R.string.connect_hub_failed))
                    xmlModel.description
                        .set(getString(R.string.add_hub_error))
                    xmlModel.icon
                        .set(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_connect_fail
                            )
                        )
                    binding?.ivLoading
                        ?.clearAnimation()
                    countDownTimer?.cancel()
                } else if (xmlModel.connecting.get()) {
                    xmlModel.title
                        .set(getString(R.string.connecting_hub))
                    xmlModel.description
                        .set(getString(R.string.add_hub_step05_des))
                    xmlModel.icon.set(null)
                    // One full turn about the view's own centre, with the pivot at 0.5 of width
                    // and height.
                    val rotateAnimation = RotateAnimation(
                        0f,
                        360f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    ).apply {
                        interpolator = LinearInterpolator()
                        // An infinite repeat count keeps the 2000 ms full turn around the view's
                        // centre going until clearAnimation is called.
                        repeatCount = Animation.INFINITE
                        duration = 2000
                    }
                    binding?.ivLoading
                        ?.setAnimation(rotateAnimation)
                    binding?.ivLoading
                        ?.animate()
                    // The timer starts only in the connecting state. Both the failed and success
                    // branches cancel it.
                    countDownTimer?.start()
                } else {
                    xmlModel.title
                        .set(getString(R.string.connect_hub_successful_title))
                    xmlModel.description
                        .set(getString(R.string.connect_hub_successful_des))
                    xmlModel.icon
                        .set(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_connect_success
                            )
                        )
                    binding?.ivLoading
                        ?.clearAnimation()
                    countDownTimer?.cancel()
                }
            }
        }
    }

    override fun goNextStep() {
        // After a failure, Next closes the screen whatever the step is.
        if (xmlModel.failed.get()) {
            finish()
            return
        }
        when (xmlModel.step.get()) {
            4 -> {
                checkPasswordAndConnect()
            }
            5 -> {
                // Next does nothing while a connection is still in progress.
                if (!xmlModel.connecting.get()) {
                    val device = id3Sdk.getDevice(deviceMac)
                    if (device != null) {
                        checkPermissionAndOpenSettings()
                    } else {
                        // If the MAC has no device, the screen stays at step 5 and a toast reports
                        // the failure.
                        Log.e("EthernetHubAddActivity", "mac:%s not find".format(deviceMac))
                        Toast.makeText(this, getString(R.string.connect_hub_failed), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    fun openHubSettings() {
        // The device is looked up again here, so the value passed can be null if the lookup no
        // longer finds it. finish() removes this screen so back does not return to the add flow.
        HubSettingActivity.start(this, id3Sdk.getDevice(deviceMac), extraValue)
        finish()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) =
        openHubSettings()

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) =
        openHubSettings()

    override fun onBackPressed() {
        // Back is ignored during step 5, whether it shows connecting, failed or success. Steps
        // above 5 clear both flags and go back one step. Step 4 and below close the screen.
        if (xmlModel.step.get() == 5) return
        if (xmlModel.step.get() > 4) {
            xmlModel.connecting
                .set(false)
            xmlModel.failed
                .set(false)
            setStep(xmlModel.step.get() - 1)
        } else {
            finish()
        }
    }


    override fun onResume() {
        // Step 1 is replaced by step 4 before super.onResume runs, so this screen never shows the
        // earlier steps.
        if (xmlModel.step.get() == 1) {
            setStep(4)
        }
        super.onResume()
    }
}
