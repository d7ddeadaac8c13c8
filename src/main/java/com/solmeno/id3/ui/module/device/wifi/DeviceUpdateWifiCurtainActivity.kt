/*
 * Runs a numbered wizard that sends Wi‑Fi credentials to a device handed over by the caller,
 * reusing the screen and helpers of DeviceAddWifiCurtainActivity. Launcher.start puts the device
 * into the "object" extra, and initView reads it back. Each call to setStep writes the step's
 * title, text, image and flags into the observable fields of xmlModel. checkPasswordAndConnect
 * sets the isConnecting and isFailed flags before it moves to step 5, so step 5 can choose between
 * progress, failure and success. It then passes the SSID, the password and the device's mac to
 * id3Sdk.doRequestDeviceWifiSet, and stopApConfig stops that SDK request.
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

class DeviceUpdateWifiCurtainActivity : DeviceAddWifiCurtainActivity() {

    companion object Launcher {
        /**
         * The device goes under the "object" key only when it is non-null, and initView reads the
         * same key. A null device therefore leaves the device field null, and the later request
         * carries a null mac.
         */
        fun start(activity: Activity, device: Device?) {
            val intent = Intent(activity, DeviceUpdateWifiCurtainActivity::class.java)
            if (device != null) {
                intent.putExtra("object", device)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Assigned once in initView. checkPasswordAndConnect reads its mac, so initView must have run
     * before the user can trigger a connect.
     */
    private var device: Device? = null

    /**
     * Hides the keyboard if a view has focus. On an empty password it asks first; otherwise it
     * goes ahead at once. Both paths run the same flag, step and request sequence.
     */
    override fun checkPasswordAndConnect() {
        currentFocus?.let {
            ActivityHelper.hideKeyboard(it)
        }

        val password = xmlModel.password.get()
        // Null and "" both count as empty. In that case the request is sent only when the dialog
        // calls this listener.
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
                id3Sdk.doRequestDeviceWifiSet(xmlModel.ssid.get(), xmlModel.password.get(), device?.mac, "22000000")
            }

        } else {
            // The flags must be set before setStep(5), because step 5 picks its branch from them.
            // isFailed false with isConnecting true selects the spinner and starts the timer
            // before the SDK request is made.
            xmlModel.isConnecting.set(true)
            xmlModel.isFailed.set(false)
            setStep(5)
            id3Sdk.doRequestDeviceWifiSet(xmlModel.ssid.get(), xmlModel.password.get(), device?.mac, "22000000")

        }
    }

    override fun initView() {
        super.initView()

        // The cast to Device? gives null when the extra is absent. It runs after super.initView(),
        // so code inside the base initView still sees device as null.
        device = intent.getSerializableExtra("object") as Device?

    }

    /**
     * Each step first turns the back control on. Only step 5 turns it off again, so back stays
     * available until a request has been made.
     */
    override fun setStep(step: Int) {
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
                // Clearing the password and the SSID on rescan stops the last entry from carrying
                // into the next connect.
                xmlModel.password.set("")
                xmlModel.ssid.set("")

            }
            2 -> {
                //SetWifiStep2
                xmlModel.title.set(getString(R.string.enter_wifi_network_password))
                xmlModel.ssid.set(selectedSsid)
                xmlModel.buttonText.set(getString(R.string.connect))
                // stepText changes only when scanResults is empty, and then shows one less than
                // the step; for example, step 2 shows 1. Otherwise it keeps whatever value it had
                // before.
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }

            }
            3 ->  { //wifi curtain

                //wifi curtain 1st step
                xmlModel.title.set(getString(R.string.add_wifi_curtain_step01_title))
                xmlModel.description.set(getString(R.string.add_wifi_curtain_step01_des))
                xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_wifi_curtain_add_01))
                xmlModel.tipVisible.set(false)
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
            4 -> {

                //wifi curtain 2nd step
                xmlModel.title.set(getString(R.string.add_wifi_curtain_step02_title))
                xmlModel.description.set(getString(R.string.add_wifi_curtain_step02_des))
                xmlModel.image.set(GifDrawable.createFromResource(resources, DeviceHelper.wifiSetIcon))
                // A null isSamsungDevice counts as false, so the tip shows only when it is
                // explicitly true.
                xmlModel.tipVisible.set(DeviceHelper.isSamsungDevice ?: false)
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }

            }
            5 -> {

                //wifi curtain 3rd step
                xmlModel.tipVisible.set(false)
                setBackVisible(false)
                // Failure is checked first, so an error shows even while isConnecting is still
                // true. The next branch is the in-progress view, and the last branch, reached when
                // not connecting, is success.
                if (xmlModel.isFailed.get()) {
                    xmlModel.title.set(getString(R.string.wifi_update_failed))
                    xmlModel.description.set(getString(R.string.wifi_update_error))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                } else if (xmlModel.isConnecting.get()) {
                    xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_progress))
                    xmlModel.description.set(getString(R.string.add_wifi_curtain_step04_des_progress))
                    xmlModel.image.set(null)
                    // The spinner turns about its own centre (0.5 of the view's width and height),
                    // one full turn every 2000 ms at a steady speed. It repeats until the failure
                    // or success branch clears it.
                    val rotateAnimation = RotateAnimation(
                        0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    rotateAnimation.interpolator = LinearInterpolator()
                    rotateAnimation.repeatCount = Animation.INFINITE
                    rotateAnimation.duration = 2000
                    binding?.ivLoading?.animation = rotateAnimation
                    binding?.ivLoading?.animate()
                    // The timer is started here and cancelled in both end branches. The safe call
                    // skips it while countDownTimer is null.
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
     * Ends the activity instead of opening any settings screen.
     */
    override fun checkPermissionAndOpenSettings() {
        finish()
    }

    /**
     * Stops the Wi‑Fi set request through the SDK.
     */
    override fun stopApConfig() {
        id3Sdk.stopDeviceWifiSet()
    }

    /**
     * Reports no type mismatch on every call.
     */
    override fun checkDeviceTypeMismatch(): Boolean {
        return false
    }

}
