/*
 * Runs the same five-step Wi-Fi update screen as the receiver variant, but for a switch device,
 * with switch texts and a different fixed type string in the request. It extends the curtain add
 * activity, replacing its step content and switching off its device type mismatch check. The
 * Device passed to start is read back in initView, and its MAC goes with the SSID and password
 * into id3Sdk.doRequestDeviceWifiSet. The step 5 view is chosen from the failed and connecting
 * flags, which checkPasswordAndConnect sets just before switching to that step.
 */
package com.solmeno.id3.ui.module.device.wifi

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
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
import java.io.Serializable

class DeviceUpdateWifiSwitchActivity : DeviceAddWifiCurtainActivity() {

    /**
     * Null when the screen is started without a device, and the request then sends a null MAC.
     */
    private var device: Device? = null

    /**
     * Always reports no mismatch, so whatever the parent decides from this result never rejects
     * the device here.
     */
    override fun checkDeviceTypeMismatch(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        device = intent.getSerializableExtra("object") as Device?
    }

    override fun setStep(step: Int) {
        // Back is shown at the start of each step and hidden again inside step 5.
        setBackVisible(true)
        xmlModel.step.set(step)
        when (step) {
            // Resets both flags and clears the SSID and password, so a rescan begins with an empty
            // form.
            1 -> {
                xmlModel.title.set(getString(R.string.add_device_step3_title))
                xmlModel.description.set("")
                xmlModel.buttonText.set(getString(R.string.rescan))
                xmlModel.icon.set(null)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                xmlModel.password.set("")
                xmlModel.ssid.set("")
            }
            2 -> {
                xmlModel.title.set(getString(R.string.enter_wifi_network_password))
                // selectedSsid is copied into the model because the connect request reads the SSID
                // from xmlModel, not from the selection.
                xmlModel.ssid.set(selectedSsid)
                xmlModel.buttonText.set(getString(R.string.connect))

                // When the scan found nothing, the shown step number is one lower, so step 3 is
                // formatted as 2.
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
            3 -> {
                xmlModel.title.set(getString(R.string.add_wifi_curtain_step01_title))
                xmlModel.description.set(getString(R.string.add_wifi_switch_step01_des))
                xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_wifi_receiver))
                xmlModel.progressVisible.set(false)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)

                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
            4 -> {
                xmlModel.title.set(getString(R.string.add_wifi_switch_step02_title))
                xmlModel.description.set(getString(R.string.add_wifi_curtain_step02_des))
                xmlModel.icon.set(GifDrawable.createFromResource(resources, DeviceHelper.wifiSetIcon))
                // Comparing with true keeps a null Samsung flag from showing the progress view.
                xmlModel.progressVisible.set(DeviceHelper.isSamsungDevice == true)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)

                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
            5 -> {
                xmlModel.progressVisible.set(false)
                setBackVisible(false)

                // The failed flag wins over connecting, so an error replaces the spinner even
                // while connecting is still set.
                if (xmlModel.failed.get()) {
                    xmlModel.title.set(getString(R.string.add_wifi_switch_step04_title_error))
                    xmlModel.description.set(getString(R.string.add_wifi_switch_step04_des_error))
                    xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))

                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                } else {
                    if (xmlModel.connecting.get()) {
                        xmlModel.title.set(getString(R.string.add_wifi_switch_step04_title_progress))
                        xmlModel.description.set(getString(R.string.add_wifi_switch_step04_des_progress))
                        xmlModel.icon.set(null)

                        // Spins the loading icon around its own center once per 2000 ms with no
                        // end; only the error or success branch clears it.
                        val rotateAnimation = RotateAnimation(
                            0.0f, 360.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                        rotateAnimation.interpolator = LinearInterpolator()
                        rotateAnimation.repeatCount = Animation.INFINITE
                        rotateAnimation.duration = 2000
                        binding?.ivLoading?.animation = rotateAnimation
                        binding?.ivLoading?.animate()
                        // The countdown runs only while the progress view is up, and both final
                        // branches cancel it.
                        countDownTimer?.start()
                    } else {
                        xmlModel.title.set(getString(R.string.wifi_update_successful_title))
                        xmlModel.description.set(getString(R.string.wifi_update_successful_des))
                        xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))

                        binding?.ivLoading?.clearAnimation()
                        countDownTimer?.cancel()
                    }
                }

                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
        }
    }

    override fun checkPermissionAndOpenSettings() {
        // Closes the screen in place of the parent's permission and settings handling.
        finish()
    }

    override fun stopApConfig() {
        // Stops the SDK's device Wi-Fi setting when configuration is stopped.
        id3Sdk.stopDeviceWifiSet()
    }

    override fun checkPasswordAndConnect() {
        // close keyboard
        currentFocus?.let { ActivityHelper.hideKeyboard(it) }

        // An empty password is sent only from the reminder dialog's callback; otherwise the same
        // sequence runs at once.
        if (xmlModel.password.get().isNullOrEmpty()) {
            CustomDialog.showYesNoDialog(this, getString(R.string.dialog_title_reminder), getString(R.string.dialog_message_wifi_password_null)
            ) { _, _ ->
                xmlModel.connecting.set(true)
                xmlModel.failed.set(false)
                setStep(5)
                id3Sdk.doRequestDeviceWifiSet(xmlModel.ssid.get(), xmlModel.password.get(), device?.mac, "22000007")
            }
        } else {
            // Setting connecting true and failed false first makes setStep(5) show the progress
            // view before the request starts.
            xmlModel.connecting.set(true)
            xmlModel.failed.set(false)
            setStep(5)
            id3Sdk.doRequestDeviceWifiSet(xmlModel.ssid.get(), xmlModel.password.get(), device?.mac, "22000007")
        }
    }

    companion object {

        /**
         * putExtra chooses its overload from the device's runtime type, and a null device matches
         * neither branch.
         */
        fun start(activity: Activity, device: Device?) {
            val intent = Intent(activity, DeviceUpdateWifiSwitchActivity::class.java)
            // a null device adds no extra
            when (val value: Any? = device) {
                is Serializable -> intent.putExtra("object", value)
                is Parcelable -> intent.putExtra("object", value)
            }
            activity.startActivity(intent)
        }
    }
}
