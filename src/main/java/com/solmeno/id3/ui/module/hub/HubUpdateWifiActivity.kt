package com.solmeno.id3.ui.module.hub

import android.app.Activity
import android.content.Intent
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiCurtainActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R

import pl.droidsonroids.gif.GifDrawable

import unnamed.ActivityHelper
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper

/**
 * Drives a hub's Wi-Fi update through the wifi-curtain add flow. It swaps the texts and icons for
 * each step and sends the new network to the device through id3Sdk.
 */
class HubUpdateWifiActivity : DeviceAddWifiCurtainActivity() {
    companion object Launcher {
        /**
         * A null activity makes this do nothing. The device travels under the "object" key, which
         * initView reads back.
         */
        fun start(activity: Activity?, device: Device?) {
            if (activity != null) {
                val intent = Intent(activity, HubUpdateWifiActivity::class.java)
                if (device != null) {
                    // Without a device the screen still starts; the sign code then takes its
                    // default in initView.
                    intent.putExtra("object", device)
                }
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Both fields are filled in initView, from the launching intent.
     */
    private var device: Device? = null
    private var deviceSignCode: String? = null

    /**
     * Reports no type mismatch for every device.
     */
    override fun checkDeviceTypeMismatch() = false

    //操作步骤
    override fun setStep(step: Int) {
        // Every step starts with back visible; step 5 hides it again.
        setBackVisible(true)
        xmlModel.step.set(step)
        when (step) {
            3 -> {
                xmlModel.title.set(getString(R.string.add_hub_step01_title))
                xmlModel.description.set(getString(R.string.add_hub_step01_des))
                // Hub and USB dongle models show different setup animations
                when (deviceSignCode) {
                    "DD7002B" -> {
                        // With initView's default "DD7002B", this hub animation is the one shown.
                        // A sign code outside the four cases keeps whatever icon was set before.
                        xmlModel.icon.set(GifDrawable.createFromResource(resources, R.drawable.gif_hub))
                    }
                    "DD7002F" -> {
                        xmlModel.icon.set(GifDrawable.createFromResource(resources, R.drawable.gif_hub))
                    }
                    "DD1554B" -> {
                        xmlModel.icon.set(GifDrawable.createFromResource(resources, R.drawable.gif_usb_hub))
                    }
                    "DD1554" -> {
                        xmlModel.icon.set(GifDrawable.createFromResource(resources, R.drawable.gif_usb_hub))
                    }
                }

                xmlModel.loading.set(false)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                // The step label shows step minus one, and only while scanResults is empty. For
                // example, step 3 formats 2 and step 5 formats 4.
                if (scanResults.size == 0) xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
            }
            4 -> {
                xmlModel.title.set(getString(R.string.add_hub_step02_title))
                xmlModel.description.set(getString(R.string.add_hub_step02_des))
                xmlModel.icon.set(GifDrawable.createFromResource(resources, DeviceHelper.wifiSetIcon))
                // The loading flag is on only when isSamsungDevice is true; a null value counts as
                // false.
                xmlModel.loading.set(DeviceHelper.isSamsungDevice ?: false)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                if (scanResults.size == 0) xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
            }
            // Step 1 clears the typed ssid and password and offers a rescan. It leaves stepText
            // unchanged.
            1 -> {
                xmlModel.title.set(getString(R.string.add_hub_step03_title))
                xmlModel.description.set("")
                xmlModel.buttonText.set(getString(R.string.rescan))
                xmlModel.icon.set(null)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                xmlModel.password.set("")
                xmlModel.ssid.set("")
            }
            2 -> {
                xmlModel.title.set(getString(R.string.add_hub_step04_title))
                // The ssid comes from selectedSsid, which is the network picked in the list step.
                xmlModel.ssid.set(selectedSsid)
                xmlModel.description.set("")
                xmlModel.buttonText.set(getString(R.string.connect))
                xmlModel.icon.set(null)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                if (scanResults.size == 0) xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
            }
            5 -> {
                xmlModel.loading.set(false)
                setBackVisible(false)
                // The failed flag is tested before connecting, so a failure wins if both are set.
                // The connect paths clear failed and set connecting before calling setStep(5), so
                // they land in the spinner branch.
                if (xmlModel.failed.get()) {
                    xmlModel.title.set(getString(R.string.wifi_update_failed))
                    xmlModel.description.set(getString(R.string.wifi_update_error))
                    xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                } else if (xmlModel.connecting.get()) {
                    xmlModel.title.set(getString(R.string.connecting_hub))
                    xmlModel.description.set(getString(R.string.add_hub_step05_des))
                    xmlModel.icon.set(null)
                    // Turns the loading image about its own centre, once every 2000 ms, at
                    // constant speed, without end.
                    val rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    rotateAnimation.interpolator = LinearInterpolator()
                    rotateAnimation.repeatCount = Animation.INFINITE
                    rotateAnimation.duration = 2000
                    binding?.ivLoading?.animation = rotateAnimation
                    binding?.ivLoading?.animate()
                    // The timer starts only in the connecting branch. The failure and success
                    // branches cancel it and stop the spin.
                    countDownTimer?.start()
                } else {
                    xmlModel.title.set(getString(R.string.wifi_update_successful_title))
                    xmlModel.description.set(getString(R.string.wifi_update_successful_des))
                    xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                }
                if (scanResults.size == 0) xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
            }
        }
    }

    override fun initView() {
        super.initView()
        // If the extra is absent this yields null, and the next line then falls back to "DD7002B".
        device = intent.getSerializableExtra("object") as Device?
        deviceSignCode = device?.deviceSignCode ?: "DD7002B"
    }

    /**
     * This screen closes itself here rather than checking permissions.
     */
    override fun checkPermissionAndOpenSettings() {
        finish()
    }

    /**
     * Hides the keyboard first so it does not cover the dialog or the progress view.
     */
    override fun checkPasswordAndConnect() {
        currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        val pwd = xmlModel.password.get()
        if (pwd.isNullOrEmpty()) {
            // An empty or null password is still allowed. The same connect steps then run from the
            // dialog callback instead of at once.
            CustomDialog.showYesNoDialog(this,
                    getString(R.string.dialog_title_reminder),
                    getString(R.string.dialog_message_wifi_password_null)) { _, _ ->
                xmlModel.connecting.set(true)
                xmlModel.failed.set(false)
                setStep(5)
                // The mac is null when no device was passed in. The ssid and password are read
                // again from xmlModel at call time.
                id3Sdk.doRequestDeviceWifiSet(xmlModel.ssid.get(), xmlModel.password.get(), device?.mac, "02000001")
            }
        } else {
            // The flags must be set before setStep(5), because step 5 picks its screen from them.
            // The SDK request is sent only after that screen is shown.
            xmlModel.connecting.set(true)
            xmlModel.failed.set(false)
            setStep(5)
            id3Sdk.doRequestDeviceWifiSet(xmlModel.ssid.get(), xmlModel.password.get(), device?.mac, "02000001")
        }
    }

    override fun stopApConfig() {
        // Delegates stopping the Wi-Fi set to the SDK.
        id3Sdk.stopDeviceWifiSet()
    }
}
