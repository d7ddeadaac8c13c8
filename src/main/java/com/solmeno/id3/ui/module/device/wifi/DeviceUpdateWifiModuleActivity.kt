/*
 * Walks the user through a numbered wizard that sends Wi‑Fi credentials to a device given by the
 * caller, with text and images for a Wi‑Fi receiver, on top of DeviceAddWifiCurtainActivity. The
 * device comes in through the "object" intent extra, and initView stores it. setStep writes the
 * title, description, image and flag values for each step into the observable fields of xmlModel.
 * checkPasswordAndConnect marks the attempt as connecting before it enters step 5, then gives the
 * SSID, the password and the device's mac to id3Sdk.doRequestDeviceWifiSet.
 */
package com.solmeno.id3.ui.module.device.wifi

import android.app.Activity
import android.content.Intent
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import pl.droidsonroids.gif.GifDrawable
import unnamed.ActivityHelper
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper

class DeviceUpdateWifiModuleActivity : DeviceAddWifiCurtainActivity() {

    companion object Launcher {
        /**
         * The extra is written only for a non-null device. If it is left out, the device field
         * stays null, and the request later sends a null mac.
         */
        fun start(activity: Activity, device: Device?) {
            val intent = Intent(activity, DeviceUpdateWifiModuleActivity::class.java)
            if (device != null) {
                intent.putExtra("object", device)
            }
            activity.startActivity(intent)
        }
    }


    /**
     * Filled from the launching intent in initView. Its mac is the target of every request made in
     * checkPasswordAndConnect.
     */
    private var device: Device? = null

    /**
     * Both paths run the same sequence: set the flags, show step 5, then send the request. An
     * empty password only adds a confirmation dialog first.
     */
    override fun checkPasswordAndConnect() {

        currentFocus?.let {
            ActivityHelper.hideKeyboard(it)
        }

        val password = xmlModel.password.get()
        // isNullOrEmpty treats null and "" the same. The request then depends on the dialog
        // calling this listener.
        if (password.isNullOrEmpty()) {
            // show alert dialog for null password.
            CustomDialog.showYesNoDialog(
                this,
                getString(R.string.dialog_title_reminder),
                getString(R.string.dialog_message_wifi_password_null)
            ) { _, _ ->
                xmlModel.isConnecting.set(true)
                xmlModel.isFailed.set(false)
                setStep(5)
                id3Sdk.doRequestDeviceWifiSet(xmlModel.ssid.get(), xmlModel.password.get(), device?.mac, "22000005")
            }

        } else {
            // isConnecting true with isFailed false must be set before setStep(5), because that is
            // how step 5 picks the spinner branch and starts the timer. Reversing the order would
            // show a result before the request begins.
            xmlModel.isConnecting.set(true)
            xmlModel.isFailed.set(false)
            setStep(5)
            id3Sdk.doRequestDeviceWifiSet(xmlModel.ssid.get(), xmlModel.password.get(), device?.mac, "22000005")

        }
    }

    override fun initView() {
        super.initView()

        // Read after super.initView(), so the base initView runs while device is still null. A
        // missing extra gives null through the as Device? cast.
        device = intent.getSerializableExtra("object") as Device?

    }

    override fun setStep(step: Int) {
        // The back control is turned back on at every step, and only step 5 turns it off. A
        // failure or success result therefore keeps it hidden.
        setBackVisible(true)
        xmlModel.currentStep.set(step)
        when (step) {
            1 -> {
                //SetWifiStep1
                xmlModel.title.set(getString(R.string.add_device_step3_title))
                xmlModel.description.set("")
                xmlModel.buttonText.set(getString(R.string.rescan))
                xmlModel.image.set(null)
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                // Resetting the SSID and password on rescan stops the old values from being sent
                // with a newly chosen network.
                xmlModel.password.set("")
                xmlModel.ssid.set("")

            }
            2 -> {
                //SetWifiStep2
                xmlModel.title.set(getString(R.string.enter_wifi_network_password))
                xmlModel.ssid.set(selectedSsid)
                xmlModel.buttonText.set(getString(R.string.connect))
                // stepText is written only when scanResults is empty, as the step minus one; for
                // example, step 3 shows 2. In all other cases it keeps its earlier text.
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }

            }
            3 ->  { //wifi receiver


                //Wifi Receiver 1st step
                xmlModel.title.set(getString(R.string.add_wifi_curtain_step01_title))
                xmlModel.description.set(getString(R.string.add_wifi_receiver_step01_des))
                xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_wifi_receiver))
                xmlModel.tipVisible.set(false)
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
            4 -> {

                //Wifi Receiver 2nd step
                xmlModel.title.set(getString(R.string.add_wifi_receiver_step02_title))
                xmlModel.description.set(getString(R.string.add_wifi_curtain_step02_des))
                xmlModel.image.set(GifDrawable.createFromResource(resources, DeviceHelper.wifiSetIcon))
                // The Elvis operator turns a null isSamsungDevice into false, so the tip is hidden
                // unless it is explicitly true.
                xmlModel.tipVisible.set(DeviceHelper.isSamsungDevice ?: false)
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }

            }
            5 -> {

                //Wifi Receiver 3rd step
                xmlModel.tipVisible.set(false)
                setBackVisible(false)
                // The failure check comes first, so a failure shows its error even if isConnecting
                // has not been cleared. The progress view needs isConnecting true, and success is
                // the case left when it is false.
                if (xmlModel.isFailed.get()) {
                    xmlModel.title.set(getString(R.string.add_wifi_receiver_step04_title_error))
                    xmlModel.description.set(getString(R.string.add_wifi_receiver_step04_des_error))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                } else if (xmlModel.isConnecting.get()) {
                    xmlModel.title.set(getString(R.string.add_wifi_receiver_step04_title_progress))
                    xmlModel.description.set(getString(R.string.add_wifi_receiver_step04_des_progress))
                    xmlModel.image.set(null)
                    // The spinner pivots on its centre (0.5 relative to itself on both axes) and
                    // turns 360 degrees per 2000 ms, linearly and without end. Only clearAnimation
                    // in the failure or success branch stops it.
                    val rotateAnimation = RotateAnimation(
                        0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    rotateAnimation.interpolator = LinearInterpolator()
                    rotateAnimation.repeatCount = Animation.INFINITE
                    rotateAnimation.duration = 2000
                    binding?.ivLoading?.animation = rotateAnimation
                    binding?.ivLoading?.animate()
                    // The timer is started only in the progress branch and cancelled in both end
                    // branches. Nothing happens while countDownTimer is null.
                    countDownTimer?.start()
                } else if (!xmlModel.isConnecting.get()) {
                    xmlModel.title.set(getString(R.string.wifi_update_successful_title))
                    xmlModel.description.set(getString(R.string.wifi_update_successful_des))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                }
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
        }
    }



    /**
     * Finishes the activity instead of going to settings.
     */
    override fun checkPermissionAndOpenSettings() {
        finish()
    }

    /**
     * Stops any Wi‑Fi set request in progress in the SDK.
     */
    override fun stopApConfig() {
        id3Sdk.stopDeviceWifiSet()
    }

    /**
     * Always returns false, so no device type mismatch is ever reported.
     */
    override fun checkDeviceTypeMismatch(): Boolean {
        return false
    }

}
