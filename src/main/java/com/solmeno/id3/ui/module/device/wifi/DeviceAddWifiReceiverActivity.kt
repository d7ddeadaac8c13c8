/*
 * Runs the add flow for a Wi-Fi receiver as a subclass of the curtain add activity, reusing its
 * binding, xmlModel, scanResults, countDownTimer and id3Sdk. start and startWithRoom open the
 * screen. setStep then redraws the observable xmlModel fields for each numbered step.
 * checkDeviceTypeMismatch reads the current Wi-Fi name and, when its third underscore-separated
 * part names another type, asks the user whether to switch flows. checkPasswordAndConnect sets the
 * connecting flags, shows step 5 and sends the network name, password and the receiver's type code
 * through id3Sdk, and step 5 picks its failure, progress or success view from those flags.
 */
package com.solmeno.id3.ui.module.device.wifi

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import java.io.Serializable
import pl.droidsonroids.gif.GifDrawable
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import unnamed.ActivityHelper

class DeviceAddWifiReceiverActivity : DeviceAddWifiCurtainActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DeviceAddWifiReceiverActivity::class.java))
        }

        fun startWithRoom(activity: Activity, room: Room?){
            // The room goes under the key "object". A null room matches no branch of the when, so
            // no extra is added, and a Room is added only if it is Serializable or Parcelable.
            val pairs = arrayOf<Pair<String, Any?>>("object" to room)
            val intent = Intent(activity, DeviceAddWifiReceiverActivity::class.java)
            for (pair in pairs) {
                when (val value = pair.second) {
                    is String -> intent.putExtra(pair.first, value)
                    is Int -> intent.putExtra(pair.first, value)
                    is Long -> intent.putExtra(pair.first, value)
                    is Double -> intent.putExtra(pair.first, value)
                    is Float -> intent.putExtra(pair.first, value)
                    is Boolean -> intent.putExtra(pair.first, value)
                    is Serializable -> intent.putExtra(pair.first, value)
                    is Parcelable -> intent.putExtra(pair.first, value)
                }
            }
            activity.startActivity(intent)
        }
    }

    override fun checkDeviceTypeMismatch(): Boolean {
        val ssid = id3Sdk.getCurentWifiSSID()
        // Example: "x_y_22000001" splits into three parts whose third matches, so there is no
        // mismatch. "x_y" has two parts and also returns false. "x_y_21000000" shows the dialog,
        // as does any four-part name, even one whose third part matches.
        val typeArray = ssid.split("_")
        // "22000001" is the device type code of the Wi-Fi receiver
        if (typeArray.size == 3 && typeArray[2] == "22000001") return false
        if (typeArray.size < 3) return false
        val versionType = typeArray[2]
        // isClicked lets the dismiss listener tell a button press from a plain dismissal. A
        // dismissal with no press still goes on to connect, so the flow never stalls here.
        var isClicked = false
        CustomDialog.showTwoButtonDialog(this, getString(R.string.reminder),
                getString(R.string.dialog_message_check_device_type, getString(R.string.wifi_Receiver), getDeviceTypeName(this@DeviceAddWifiReceiverActivity, versionType)),
                { _, _ ->
                    isClicked = true
                    // The type code read from the network name picks the other add page, and
                    // finish closes this one.
                    navigateToAddPage(versionType)
                    finish()
                },
                { _, _ ->
                    isClicked = true
                    checkPasswordAndConnect()
                })
                .setOnDismissListener { if (isClicked) return@setOnDismissListener else checkPasswordAndConnect() }
        // The dialog does not block, so true is returned before the user answers, and the dialog
        // callbacks carry the flow on.
        return true
    }

    /**
     * Only the fields set in a branch change, and the others keep the values of the previous step.
     * For example, step 2 leaves the image and description as step 1 left them.
     */
    override fun setStep(step: Int) {
        setBackVisible(true)
        xmlModel.step.set(step)
        xmlModel.stepText.set(getString(R.string.stepFormat, step))
        when (step) {
            1 -> {
                binding?.btnAction?.visibility = View.VISIBLE
                xmlModel.title.set(getString(R.string.add_device_step3_title))
                xmlModel.description.set("")
                xmlModel.buttonText.set(getString(R.string.rescan))
                xmlModel.image.set(null)
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                xmlModel.password.set("")
                xmlModel.ssid.set("")
            }
            2 -> {
                xmlModel.title.set(getString(R.string.enter_wifi_network_password))
                xmlModel.ssid.set(selectedSsid)
                xmlModel.buttonText.set(getString(R.string.connect))
                if (scanResults.isEmpty()) {
                    // With no scan results the shown number is one lower, so step 2 displays as 1
                    // and step 5 as 4.
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
            3 -> {
                xmlModel.title.set(getString(R.string.add_wifi_recriver_step01_title))
                xmlModel.description.set(getString(R.string.add_wifi_receiver_dc721c_step01_des))
                xmlModel.image.set(GifDrawable.createFromResource(resources, R.drawable.gif_wifi_receiver))
                xmlModel.showTip.set(false)
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                if (scanResults.isEmpty()) xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
            }
            4 -> {
                xmlModel.title.set(getString(R.string.add_wifi_receiver_step02_title))
                xmlModel.description.set(getString(R.string.add_wifi_curtain_step02_des))
                xmlModel.image.set(GifDrawable.createFromResource(resources, DeviceHelper.wifiSetIcon))
                // A null isSamsungDevice is treated as false, so the tip stays hidden.
                xmlModel.showTip.set(DeviceHelper.isSamsungDevice ?: false)
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                if (scanResults.isEmpty()) xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
            }
            5 -> {
                setBackVisible(false)
                xmlModel.showTip.set(false)
                // isFailed is checked before isConnecting, so the failure view wins when both are
                // true.
                if (xmlModel.isFailed.get()) {
                    xmlModel.title.set(getString(R.string.add_wifi_receiver_step04_title_error))
                    xmlModel.description.set(getString(R.string.add_wifi_receiver_step04_des_error))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                    binding?.ivLoading?.clearAnimation()
                    // The spinner and the timer started in the progress branch are both stopped
                    // once a result view is shown.
                    countDownTimer?.cancel()
                } else if (xmlModel.isConnecting.get()) {
                    xmlModel.title.set(getString(R.string.add_wifi_receiver_step04_title_progress))
                    xmlModel.description.set(getString(R.string.add_wifi_receiver_step04_des_progress))
                    xmlModel.image.set(null)
                    // This spins the loader around its own centre: one full turn every 2000 ms,
                    // repeated without end.
                    var mRotateAnimation = RotateAnimation(
                            0f,
                            360f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f)
                    val lin = LinearInterpolator()
                    mRotateAnimation.interpolator = lin
                    mRotateAnimation.repeatCount = Animation.INFINITE
                    mRotateAnimation.duration = 2000
                    // setAnimation attaches the rotation, and the timer starts together with it,
                    // so both run only while the progress view is up.
                    binding?.ivLoading?.setAnimation(mRotateAnimation)
                    binding?.ivLoading?.animate()
                    countDownTimer?.start()
                } else {
                    xmlModel.title.set(getString(R.string.add_wifi_receiver_step04_title_success))
                    xmlModel.description.set(getString(R.string.add_wifi_receiver_step04_des_success))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                }
                if (scanResults.isEmpty()) xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
            }
        }
    }

    override fun checkPasswordAndConnect() {
        // The keyboard is hidden before any dialog so it does not cover it.
        currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        // A null or empty password needs confirmation first. Only the dialog's positive button
        // connects, and the other choice leaves the current step as it is.
        if (xmlModel.password.get().isNullOrEmpty()) {
            CustomDialog.showYesNoDialog(
                    this@DeviceAddWifiReceiverActivity,
                    getString(R.string.dialog_title_reminder),
                    getString(R.string.dialog_message_wifi_password_null),
                    { _, _ ->
                        xmlModel.isConnecting.set(true)
                        xmlModel.isFailed.set(false)
                        setStep(5)
                        id3Sdk.doRequestDeviceApConfig(xmlModel.ssid.get(), xmlModel.password.get(), "22000001")
                    })
        } else {
            // The flags must be set before setStep(5), because step 5 reads them to choose the
            // progress view. The request is sent after that view is shown.
            xmlModel.isConnecting.set(true)
            xmlModel.isFailed.set(false)
            setStep(5)
            id3Sdk.doRequestDeviceApConfig(xmlModel.ssid.get(), xmlModel.password.get(), "22000001")
        }
    }
}
