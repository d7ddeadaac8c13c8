/*
 * Walks the user through moving an existing Wi-Fi tubular motor onto a new network, extending
 * DeviceAddWifiTubularMotorActivity and overriding its step rendering, back handling and
 * configuration request. setStep writes the title, description, image, step label and flags for
 * each step into the shared xmlModel. startApConfig sets the connecting flags, shows step 7 and
 * sends the SSID, password and device MAC through id3Sdk. Step 7 then shows progress, failure or
 * success depending on isConnecting and isFailed. The device comes from the "object" extra that
 * start adds and initView reads, so it may be null.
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

class DeviceUpdateWifiTubularMotorActivity : DeviceAddWifiTubularMotorActivity() {
    /**
     * Set once in initView; when null, the MAC sent to the SDK is null and the step 5 image falls
     * back to type 1.
     */
    private var device: Device? = null

    override fun setStep(step: Int) {
        setBackVisible(true)
        // Step 1 is skipped: show the network list, or go straight to the password step when none was found
        if (step == 1) {
            // The recursive call renders the real step and the return skips the rest, so step 1
            // itself is never stored in currentStep by this method.
            if (scanResults.size == 0) {
                setStep(3)
            } else {
                setStep(2)
            }
            return
        }
        xmlModel.currentStep.set(step)
        // The label shows one less than the internal step, so step 3 reads as 2; when scanResults
        // is empty, steps 3 to 7 relabel with step - 2 to close the gap left by the skipped list
        // (step 4 then reads 2 instead of 3).
        xmlModel.stepText.set(
            getString(
                R.string.stepFormat, (step - 1)
            )
        )
        when (step) {
            1 -> {
                xmlModel.title.set(getString(R.string.add_device_step1))
                xmlModel.description.set(getString(R.string.add_device_step1_des))
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                xmlModel.isHintVisible.set(false)
            }

            2 -> {
                xmlModel.title.set(getString(R.string.add_device_step3_title))
                xmlModel.description.set("")
                xmlModel.buttonText.set(getString(R.string.rescan))
                xmlModel.image.set(null)
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                // Clearing password and ssid on the list step means a network chosen afterwards
                // starts with empty fields.
                xmlModel.password.set("")
                xmlModel.ssid.set("")
                xmlModel.isHintVisible.set(false)
            }

            3 -> {
                xmlModel.isHintVisible.set(false)
                xmlModel.title.set(getString(R.string.enter_wifi_network_password))
                // The SSID field is prefilled from currentSsid, which is held by the parent
                // activity.
                xmlModel.ssid.set(currentSsid)
                xmlModel.buttonText.set(getString(R.string.connect))
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(
                        getString(
                            R.string.stepFormat, (step - 2)
                        )
                    )
                }
            }

            4 -> {
                xmlModel.isHintVisible.set(false)
                xmlModel.title.set(getString(R.string.add_device_step3))
                xmlModel.description.set(getString(R.string.add_device_step3_des))
                xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.add_device_step_2))
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(
                        getString(
                            R.string.stepFormat, (step - 2)
                        )
                    )
                }
            }

            5 -> {
                xmlModel.isHintVisible.set(false)
                xmlModel.title.set(
                    getString(
                        if (this.motorMode) R.string.add_wifi_tubular_by_motor else R.string.add_device_step4_r
                    )
                )
                xmlModel.description.set(
                    getString(
                        if (this.motorMode) R.string.add_device_step4_motor_des else if (this.venetianMode) R.string.add_device_step5_r_des else R.string.add_device_step4_r_des
                    )
                )
                // Defaults to 1 and is replaced by the device's "type" command data parsed as an
                // Int, so data "2" selects the venetian GIF; non-numeric data makes toInt throw.
                var type = 1
                device?.let {
                    val cmd = it.getCmd("type")
                    if (cmd != null && cmd.data != null) {
                        type = cmd.data.toString().toInt()
                    }
                }

                // motorMode takes precedence over the device type when picking the animation.
                xmlModel.image.set(
                    GifDrawable.createFromResource(
                        resources, if (this.motorMode) R.drawable.gif_wifi_motor else if (type == 1) R.drawable.gif_remote_roller else R.drawable.gif_romote_venetian
                    )
                )
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(
                        getString(
                            R.string.stepFormat, (step - 2)
                        )
                    )
                }
            }

            6 -> {
                xmlModel.title.set(getString(R.string.add_wifi_tubular_step02_title))
                xmlModel.description.set(getString(R.string.add_wifi_curtain_step02_des))
                xmlModel.image.set(GifDrawable.createFromResource(resources, DeviceHelper.wifiSetIcon))
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                // Comparing against Boolean.TRUE treats a null isSamsungDevice as false, so the
                // hint shows only when it is exactly true.
                xmlModel.isHintVisible.set(java.lang.Boolean.TRUE == DeviceHelper.isSamsungDevice)
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(
                        getString(
                            R.string.stepFormat, (step - 2)
                        )
                    )
                }
            }

            7 -> {
                xmlModel.isHintVisible.set(false)
                // Back is hidden on the result step, and onBackPressed also ignores presses while
                // on step 7.
                setBackVisible(false)
                // Failure is checked before connecting, so if both flags are set the error screen
                // wins.
                if (xmlModel.isFailed.get()) {
                    xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_error))
                    xmlModel.description.set(getString(R.string.add_wifi_curtain_step04_des_error))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                    binding?.ivConnecting?.clearAnimation()
                    countDownTimer?.cancel()
                } else if (xmlModel.isConnecting.get()) {
                    xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_progress))
                    xmlModel.description.set(getString(R.string.add_wifi_curtain_step04_des_progress))
                    xmlModel.image.set(null)

                    // Spins the connecting image around its own centre once every 2 seconds,
                    // repeating until the failure or success branch calls clearAnimation.
                    val animation = RotateAnimation(
                        0f,
                        360f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    animation.interpolator = LinearInterpolator()
                    animation.repeatCount = Animation.INFINITE
                    animation.duration = 2000
                    binding?.ivConnecting?.animation = animation
                    binding?.ivConnecting?.animate()

                    // The timer runs only while connecting; both other branches cancel it.
                    countDownTimer?.start()
                } else {
                    xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_success))
                    xmlModel.description.set(getString(R.string.add_wifi_curtain_step04_des_success))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                    binding?.ivConnecting?.clearAnimation()
                    countDownTimer?.cancel()
                }
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(
                        getString(
                            R.string.stepFormat, (step - 2)
                        )
                    )
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // A missing extra yields null here rather than an exception, because the cast is to the
        // nullable type.
        device = intent.getSerializableExtra("object") as Device?
    }

    override fun startApConfig() {
        this.currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        // An empty password needs confirmation first; the dialog callback repeats the same
        // sequence as the direct path below.
        if (xmlModel.password.get().isNullOrEmpty()) {
            CustomDialog.showYesNoDialog(
                this,
                getString(R.string.dialog_title_reminder),
                getString(R.string.dialog_message_wifi_password_null)
            ) { _, _ ->
                xmlModel.isConnecting.set(true)
                // The flags must be set before setStep(7) because that step picks its progress,
                // failure or success view from them.
                xmlModel.isFailed.set(false)
                setStep(7)
                id3Sdk.doRequestDeviceWifiSet(
                    xmlModel.ssid.get(),
                    xmlModel.password.get(),
                    device?.mac,
                    "22000002"
                )
            }
            return
        }
        xmlModel.isConnecting.set(true)
        xmlModel.isFailed.set(false)
        setStep(7)
        // Sends the chosen SSID, password and the device MAC (possibly null) to start the Wi-Fi
        // change.
        id3Sdk.doRequestDeviceWifiSet(xmlModel.ssid.get(), xmlModel.password.get(), device?.mac, "22000002")
    }

    override fun onBackPressed() {
        // Back is ignored while the result step is shown.
        if (xmlModel.currentStep.get() == 7) return
        if (xmlModel.currentStep.get() > 2) {
            xmlModel.isConnecting.set(false)
            xmlModel.isFailed.set(false)
            // Step 3 with no scan results was the first visible step, so back leaves the activity;
            // otherwise it goes back one step, for example from 4 to 3, or from 3 to the list at
            // 2.
            if (xmlModel.currentStep.get() == 3 && scanResults.size == 0) {
                finish()
            } else {
                setStep(xmlModel.currentStep.get() - 1)
            }
        } else {
            // Steps 2 and below have nothing before them, so back closes the activity.
            finish()
        }
    }

    /**
     * Returns false unconditionally for this update flow.
     */
    override fun showWrongDeviceTypeDialog(): Boolean
        = false

    override fun navigateToDeviceSettings() {
        // Finishing returns to whatever started this activity instead of opening another screen.
        finish()
    }

    override fun cancelApConfig() {
        // Cancelling stops the SDK's pending Wi-Fi set request.
        id3Sdk.stopDeviceWifiSet()
    }

    companion object {

        fun start(activity: Activity, device: Device?) {
            val intent = Intent(activity, DeviceUpdateWifiTubularMotorActivity::class.java)
            // The extra is added only for a non-null device; initView then reads null when it is
            // absent.
            if (device != null) {
                intent.putExtra("object", device)
            }
            activity.startActivity(intent)
        }
    }
}
