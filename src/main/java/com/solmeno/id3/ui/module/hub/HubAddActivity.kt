/*
 * Runs the step-by-step flow for adding a hub over Wi-Fi. It reuses the curtain-adding activity it
 * extends and overrides that activity's step screens, password check and device-type check. The
 * Launcher functions put optional "extra" and "tag" strings into the intent, and initView reads
 * them back, falling back to "DD7002B" when no tag was sent. setStep rewrites the inherited
 * xmlModel observable fields for steps 1 to 5. Step 5 picks its failed, connecting or success view
 * from isFailed and isConnecting, so callers set those flags before calling setStep(5).
 */
package com.solmeno.id3.ui.module.hub

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiCurtainActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import java.io.Serializable
import pl.droidsonroids.gif.GifDrawable
import unnamed.DeviceHelper
import unnamed.ActivityHelper

class HubAddActivity : DeviceAddWifiCurtainActivity() {

    /**
     * Launch helpers; both do nothing when the given activity is null.
     */
    companion object Launcher {

        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, HubAddActivity::class.java))
        }

        fun startWithExtras(activity: Activity?, extra: String?, tag: String?) {
            // Each value is a String?, so a non-null value goes through the String branch, and a
            // null value matches no branch and is left out of the intent, which initView then
            // reads as null.
            val pairs = arrayOf<Pair<String, Any?>>(
                "extra" to extra,
                "tag" to tag
            )
            if (activity != null) {
                val intent = Intent(activity, HubAddActivity::class.java)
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
    }

    /**
     * Opaque string read from the "extra" intent key and passed unchanged to HubSettingActivity.
     */
    private var extraData: String? = null
    /**
     * Hub model code from the "tag" intent key; it decides which animation step 3 shows.
     */
    private var deviceType: String? = null

    /**
     * Opens hub settings only when ensureWritePermission returns false; otherwise this override
     * does nothing further here.
     */
    override fun checkPermissionAndOpenSettings() {
        if (!ensureWritePermission()) {
            goToHubSettings()
        }
    }

    override fun checkPasswordAndConnect() {
        currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        // The expression `?.isEmpty() != false` is true both for null (null != false) and for "",
        // so a missing password and an empty one both get the confirmation dialog.
        if (xmlModel.password.get()?.isEmpty() != false) {
            CustomDialog.showYesNoDialog(
                this,
                getString(R.string.dialog_title_reminder),
                getString(R.string.dialog_message_wifi_password_null)
            ) { _, _ ->
                xmlModel.isConnecting.set(true)
                xmlModel.isFailed.set(false)
                // The flags are set before setStep(5) so that step 5 takes its connecting branch
                // and starts the animation and timer.
                setStep(5)
                // This is the same code that checkDeviceTypeMismatch expects as the third segment
                // of the device SSID.
                id3Sdk.doRequestDeviceApConfig(xmlModel.ssid.get(), xmlModel.password.get(), "02000001")
            }
        } else {
            xmlModel.isConnecting.set(true)
            xmlModel.isFailed.set(false)
            setStep(5)
            id3Sdk.doRequestDeviceApConfig(xmlModel.ssid.get(), xmlModel.password.get(), "02000001")
        }
    }

    override fun initView() {
        super.initView()
        extraData = intent.getStringExtra("extra")
        // A missing "tag" extra (null) falls back to "DD7002B", which step 3 maps to the gif_hub
        // animation.
        deviceType = intent.getStringExtra("tag") ?: "DD7002B"
    }

    /**
     * Every call shows the back button and stores the step. Each branch then resets the title,
     * description, image and flags, so earlier screen state does not leak into the new step.
     */
    override fun setStep(step: Int) {
        setBackVisible(true)
        xmlModel.currentStep.set(step)
        xmlModel.stepText.set(String.format(getString(R.string.stepFormat), step))
        when (step) {
            1 -> {//开始扫描
                xmlModel.title.set(getString(R.string.add_hub_step03_title))
                xmlModel.description.set("")
                xmlModel.buttonText.set(getString(R.string.rescan))
                xmlModel.image.set(null)
                xmlModel.showSettingsTip.set(false)
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                xmlModel.password.set("")
                xmlModel.ssid.set("")
            }

            2 -> {//选择WiFi网络
                xmlModel.title.set(getString(R.string.add_hub_step04_title))
                xmlModel.ssid.set(selectedSsid)
                xmlModel.description.set("")
                xmlModel.buttonText.set(getString(R.string.connect))
                xmlModel.image.set(null)
                xmlModel.showSettingsTip.set(false)
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                // With no scan results the shown number is one lower than the step, so step 2 is
                // labelled 1, and the same holds in steps 3 to 5.
                if (scanResults.isEmpty())
                    xmlModel.stepText.set(String.format(getString(R.string.stepFormat), step - 1))
            }

            3 -> {//设备进入AP模式
                xmlModel.title.set(getString(R.string.add_hub_step01_title))
                xmlModel.description.set(getString(R.string.add_hub_step01_des))
                // A tag outside the four listed values, or a null tag, leaves the image field
                // unchanged from the previous step.
                deviceType?.let {
                    when (it) {
                        "DD1554B", "DD1554" -> {
                            xmlModel.image.set(
                                GifDrawable.createFromResource(
                                    resources,
                                    R.drawable.gif_usb_hub
                                )
                            )
                        }

                        "DD7002B", "DD7002F" -> {
                            xmlModel.image.set(
                                GifDrawable.createFromResource(
                                    resources,
                                    R.drawable.gif_hub
                                )
                            )
                        }
                    }
                }

                xmlModel.showSettingsTip.set(false)
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                if (scanResults.isEmpty())
                    xmlModel.stepText.set(String.format(getString(R.string.stepFormat), step - 1))
            }

            4 -> {
                xmlModel.title.set(getString(R.string.add_hub_step02_title))
                xmlModel.description.set(getString(R.string.add_hub_step02_des))
                xmlModel.image.set(
                    GifDrawable.createFromResource(
                        resources,
                        DeviceHelper.wifiSetIcon
                    )
                )
                // A null from isSamsungDevice is treated as false, so the settings tip stays
                // hidden.
                xmlModel.showSettingsTip.set(DeviceHelper.isSamsungDevice ?: false)
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                if (scanResults.isEmpty())
                    xmlModel.stepText.set(String.format(getString(R.string.stepFormat), step - 1))
            }

            5 -> {//连接Hub
                // The back button is hidden for every step 5 state. This overrides the true set at
                // the top of setStep.
                setBackVisible(false)
                xmlModel.showSettingsTip.set(false)
                // isFailed is checked first, so the failure screen wins even when isConnecting is
                // still true.
                if (xmlModel.isFailed.get()) {
                    xmlModel.title.set(getString(R.string.connect_hub_failed))
                    xmlModel.description.set(getString(R.string.add_hub_error))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                } else if (xmlModel.isConnecting.get()) {
                    xmlModel.title.set(getString(R.string.connecting_hub))
                    xmlModel.description.set(getString(R.string.add_hub_step05_des))
                    xmlModel.image.set(null)
                    // Builds one full turn around the view centre that lasts 2000 ms and repeats
                    // with no end at a constant speed.
                    val rotateAnimation = RotateAnimation(
                        0F, 360F,
                        Animation.RELATIVE_TO_SELF, 0.5F,
                        Animation.RELATIVE_TO_SELF, 0.5F
                    )
                    rotateAnimation.interpolator = LinearInterpolator()
                    rotateAnimation.repeatCount = Animation.INFINITE
                    rotateAnimation.duration = 2000
                    binding?.ivLoading?.animation = rotateAnimation
                    binding?.ivLoading?.animate()
                    // The timer is started only in this branch and is cancelled in the failure and
                    // success branches; a null timer is skipped.
                    countDownTimer?.start()
                } else {
                    xmlModel.title.set(getString(R.string.connect_hub_successful_title))
                    xmlModel.description.set(getString(R.string.connect_hub_successful_des))
                    xmlModel.image.set(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_connect_success
                        )
                    )
                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                }
                if (scanResults.isEmpty())
                    xmlModel.stepText.set(String.format(getString(R.string.stepFormat), step - 1))
            }
        }
    }

    /**
     * Looks up the device by the inherited deviceMac and forwards extraData. It then finishes, so
     * Back does not return to this flow.
     */
    fun goToHubSettings() {
        HubSettingActivity.start(this, id3Sdk.getDevice(deviceMac), extraData)
        finish()
    }

    override fun checkDeviceTypeMismatch(): Boolean {
        // Example: "X_Y_02000001" splits into three parts ending in the expected code, so the
        // method returns false. "X_Y" has two parts, so getOrElse gives "" and the dialog is
        // shown.
        val ssid = id3Sdk.curentWifiSSID
        val ssids = ssid.split("_")
        if (ssids.size != 3 || ssids[2] != "02000001") {
            // The flag stops the dismiss listener from calling checkPasswordAndConnect again after
            // a button callback has already run. Dismissing without pressing a button still
            // continues the connection.
            var isClick = false
            val deviceName = getString(R.string.hub)
            val realDeviceName = getDeviceTypeName(this, ssids.getOrElse(2) { "" })
            CustomDialog.showTwoButtonDialog(
                this,
                getString(R.string.reminder),
                getString(R.string.dialog_message_check_device_type, deviceName, realDeviceName),
                { dialog, _ ->
                    isClick = true
                    // Sends the user to the add page for the type found in the SSID and finishes
                    // this flow.
                    navigateToAddPage(ssids.getOrElse(2) { "" })
                    finish()
                },
                { dialog, _ ->
                    isClick = true
                    checkPasswordAndConnect()
                }

            ).setOnDismissListener {
                if (!isClick) {
                    checkPasswordAndConnect()
                }
            }
            // Returns true only to report that the dialog is shown; connecting then depends on the
            // user's choice or a dismissal.
            return true
        }
        return false
    }

    /**
     * Denied and granted permissions both lead to the hub settings screen.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        goToHubSettings()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        goToHubSettings()
    }

}
