/*
 * Runs the Wi-Fi switch add flow as a subclass of the Wi-Fi curtain flow, overriding its step,
 * connect and permission hooks. setStep turns a step number from 1 to 5 into the title,
 * description, icon, button text and flags held in xmlModel, which the screen shows.
 * checkPasswordAndConnect moves to step 5 and asks id3Sdk to configure the device access point
 * with the type code "22000007". checkDeviceTypeMismatch reads that code from the current SSID and
 * may send the user to another device's add page. openDeviceSettings passes the device and the
 * Room stored under the "object" extra to DeviceSettingActivity.
 */
package com.solmeno.id3.ui.module.device.wifi

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import java.io.Serializable
import pl.droidsonroids.gif.GifDrawable
import unnamed.ActivityHelper
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper

class DeviceAddWifiSwitchActivity : DeviceAddWifiCurtainActivity() {

    /** Starters for this activity. */
    companion object {
        /**
         * Start [DeviceAddWifiSwitchActivity].
         *
         * @param activity the [Activity] to start the activity
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, DeviceAddWifiSwitchActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Start [DeviceAddWifiSwitchActivity] with the specified [Room] object.
         *
         * @param activity the [Activity] to start the activity
         * @param room the [Room] object to use in the device adding process
         */
        fun startWithRoom(activity: Activity, room : Room?) {
            val intent = Intent(activity, DeviceAddWifiSwitchActivity::class.java)
            // The room is stored only when it is Serializable; a null room fails this check, so no
            // extra is added and openDeviceSettings later reads null.
            if(room is Serializable) {
                intent.putExtra("object", room)
            }
            activity.startActivity(intent)
        }
    }

    override fun checkPermissionAndOpenSettings() {
        // When ensureWritePermission returns true, the settings page is not opened here; both
        // permission callbacks below open it whatever the outcome.
        if(ensureWritePermission()) {
            return
        }

        openDeviceSettings()
    }

    override fun checkPasswordAndConnect(){
        // Hides the keyboard only when some view currently has focus.
        currentFocus?.let { ActivityHelper.hideKeyboard(it) }

        val password = xmlModel.password().get()
        // For a null or empty password, the connect steps run only from the dialog's callback;
        // otherwise they run at once.
        if (password.isNullOrEmpty()) {
            CustomDialog.showYesNoDialog(
                    this,
                    getString(R.string.dialog_title_reminder),
                    getString(R.string.dialog_message_wifi_password_null)
            ) { _, _ ->
                xmlModel.connecting().set(true)
                xmlModel.failed().set(false)
                setStep(5)

                id3Sdk.doRequestDeviceApConfig(xmlModel.ssid().get(), xmlModel.password().get(), "22000007")
            }
        } else {
            // connecting must be true and failed false before setStep(5), so step 5 takes its
            // progress branch and starts the spinner and countdown.
            xmlModel.connecting().set(true)
            xmlModel.failed().set(false)
            setStep(5)

            // The type code is the same literal that checkDeviceTypeMismatch compares against the
            // SSID's third part.
            id3Sdk.doRequestDeviceApConfig(xmlModel.ssid().get(), xmlModel.password().get(), "22000007")
        }
    }

    override fun setStep(step: Int) {
        // Each step shows the back button again; only step 5 hides it.
        setBackVisible(true)
        xmlModel.step().set(step)
        xmlModel.stepText().set(getString(R.string.stepFormat, step))
        when (step) {
            1 -> {
                // Step 1 clears the SSID, password, icon and status flags, so a rescan starts from
                // a blank form.
                binding?.btnAction?.visibility = View.VISIBLE; xmlModel.title().set(getString(R.string.add_device_step3_title))
                xmlModel.description().set("")
                xmlModel.buttonText().set(getString(R.string.rescan))
                xmlModel.icon().set(null)
                xmlModel.connecting().set(false)
                xmlModel.failed().set(false)
                xmlModel.password().set("")
                xmlModel.ssid().set("")
            }
            2 -> {
                xmlModel.title().set(getString(R.string.enter_wifi_network_password))
                xmlModel.ssid().set(selectedSsid)
                xmlModel.buttonText().set(getString(R.string.connect))
                // With no scan results the shown step number drops by one, so step 2 displays as
                // 1; steps 3, 4 and 5 do the same.
                if (scanResults.size == 0) {
                    xmlModel.stepText().set(getString(R.string.stepFormat, step - 1))
                }
            }
            3 -> {
                xmlModel.title().set(getString(R.string.add_wifi_curtain_step01_title))
                xmlModel.description().set(getString(R.string.add_wifi_switch_step01_des))
                xmlModel.icon().set(GifDrawable.createFromResource(resources, R.drawable.gif_wifi_module))
                xmlModel.isSamsungDevice().set(false)
                xmlModel.connecting().set(false)
                xmlModel.failed().set(false)

                if (scanResults.size == 0) {
                    xmlModel.stepText().set(getString(R.string.stepFormat, step - 1))
                }
            }
            4 -> {
                xmlModel.title().set(getString(R.string.add_wifi_switch_step02_title))
                xmlModel.description().set(getString(R.string.add_wifi_curtain_step02_des))
                xmlModel.icon().set(GifDrawable.createFromResource(resources, DeviceHelper.wifiSetIcon))
                // A null value from DeviceHelper counts as not a Samsung device.
                xmlModel.isSamsungDevice().set(DeviceHelper.isSamsungDevice ?: false)
                xmlModel.connecting().set(false)
                xmlModel.failed().set(false)

                if (scanResults.size == 0) {
                    xmlModel.stepText().set(getString(R.string.stepFormat, step - 1))
                }
            }
            5 -> {
                xmlModel.isSamsungDevice().set(false)
                setBackVisible(false)
                // failed is checked before connecting, so the error screen wins when both are set;
                // success shows only when both are false.
                if (xmlModel.failed().get()) {
                    xmlModel.title().set(getString(R.string.add_wifi_switch_step04_title_error))
                    xmlModel.description().set(getString(R.string.add_wifi_switch_step04_des_error))
                    xmlModel.icon().set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                } else if (xmlModel.connecting().get()) {
                    xmlModel.title().set(getString(R.string.add_wifi_switch_step04_title_progress))
                    xmlModel.description().set(getString(R.string.add_wifi_switch_step04_des_progress))
                    xmlModel.icon().set(null)
                    // Spins the loader about its own centre, one turn per 2000 ms, repeating until
                    // the failed or success branch clears it.
                    val animation = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    animation.interpolator = LinearInterpolator()
                    animation.repeatCount = Animation.INFINITE
                    animation.duration = 2000
                    binding?.ivLoading?.setAnimation(animation)
                    binding?.ivLoading?.animate()
                    // The countdown is started only in the progress branch and cancelled in the
                    // other two; a null timer is skipped.
                    countDownTimer?.start()
                } else {
                    xmlModel.title().set(getString(R.string.add_wifi_switch_step04_title_success))
                    xmlModel.description().set(getString(R.string.add_wifi_switch_step04_des_success))
                    xmlModel.icon().set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                }

                if (scanResults.size == 0) {
                    xmlModel.stepText().set(getString(R.string.stepFormat, step - 1))
                }
            }
        }
    }

    override fun openDeviceSettings() {
        val device = id3Sdk.getDevice(deviceMac)
        // Gives null when no room extra was stored.
        val room = intent.getSerializableExtra("object") as Room?
        DeviceSettingActivity.startAdd(this, device, room)
        // Finishing removes this add screen, so back from settings does not return here.
        finish()
    }

    override fun checkDeviceTypeMismatch(): Boolean {
        val currentDeviceSSID = id3Sdk.getCurentWifiSSID()
        // The device AP SSID has the form <prefix>_<id>_<deviceType>
        val ssidParts = currentDeviceSSID.split("_")
        val ssidSplitLength = ssidParts.size
        if(ssidSplitLength == 3 && ssidParts[2] == "22000007") {
            return false;
        }
        // No device type can be read from this SSID
        if (ssidSplitLength < 3) {
            return false
        }

        // Set by either button so the dismiss listener does not start a second connect after a
        // button already acted.
        var buttonClicked = false

        CustomDialog.showTwoButtonDialog(
                this,
                getString(R.string.reminder),
                getString(
                        R.string.dialog_message_check_device_type,
                        getString(R.string.wifiSwitch),
                        getDeviceTypeName(this, ssidParts[2])
                ),
                { _, _ ->
                    buttonClicked = true
                    // Opens the add page for the type read from the SSID and closes this one.
                    navigateToAddPage(ssidParts[2])
                    finish()
                },
                { _, _ ->
                    buttonClicked = true
                    // The user chose to go on with this device type, so the connect flow
                    // continues.
                    checkPasswordAndConnect()
                }).setOnDismissListener {
            // Dismissing without pressing a button still proceeds to connect.
            if (buttonClicked) {
                return@setOnDismissListener
            } else checkPasswordAndConnect()
        }
        // true means the dialog now decides what happens next; false means no dialog was shown.
        return true
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Granted and denied both lead to the settings page.
        openDeviceSettings()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        openDeviceSettings()
    }
}
