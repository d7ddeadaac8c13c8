/*
 * Runs a step-by-step Wi-Fi pairing wizard for a module device, building on the curtain wizard and
 * replacing its step rendering, password check, device-type check and permission handling. setStep
 * writes titles, images, flags and step labels into the observable fields of xmlModel, and the
 * bound layout shows them. Pairing starts in checkPasswordAndConnect, which moves to step 5 in its
 * connecting state and calls id3Sdk.doRequestDeviceApConfig with the SSID, the password and the
 * type code "22000005". After the permission check, openNextPage picks the next screen from the
 * device state and closes this one.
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
import com.solmeno.id3.ui.module.device.position.DeviceWifiReceiverPositionActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import pl.droidsonroids.gif.GifDrawable
import unnamed.ActivityHelper
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper

/**
 * Wifi模块配网操作步骤页面
 */
class DeviceAddWifiModuleActivity : DeviceAddWifiCurtainActivity() {
    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, DeviceAddWifiModuleActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * The room goes into the "object" extra only when it is non-null; openNextPage reads the
         * same key back as Room?, so a missing room is passed on as null.
         */
        fun startWithRoom(activity: Activity, room: Room?) {
            val intent = Intent(activity, DeviceAddWifiModuleActivity::class.java)
            room?.let { intent.putExtra("object", it) }
            activity.startActivity(intent)
        }
    }

    /**
     * When ensureWritePermission returns true this returns early; both permission callbacks below
     * also lead to openNextPage.
     */
    override fun checkPermissionAndOpenSettings() {
        if (ensureWritePermission()) {
            return
        }
        // 不需要等待权限申请，直接打开下一个页面
        openNextPage()
    }

    //检查密码并连接到设备
    override fun checkPasswordAndConnect() {
        currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        // isNullOrEmpty treats a null password and an empty one alike; connecting then goes ahead
        // only if the user confirms in the yes/no dialog.
        if (xmlModel.password.get().isNullOrEmpty()) {
            // 密码为空，提醒是否需要继续
            CustomDialog.showYesNoDialog(this,
                    getString(R.string.dialog_title_reminder),
                    getString(R.string.dialog_message_wifi_password_null)) { _, _ ->
                // 仍然尝试连接
                xmlModel.isConnecting.set(true)
                // isFailed has to be cleared before setStep(5), because step 5 checks isFailed
                // before isConnecting, and a leftover failure would show the error screen instead
                // of the spinner.
                xmlModel.isFailed.set(false)
                setStep(5)
                id3Sdk.doRequestDeviceApConfig(xmlModel.ssid.get(), xmlModel.password.get(), "22000005")
            }
        } else {
            // 尝试连接
            xmlModel.isConnecting.set(true)
            xmlModel.isFailed.set(false)
            setStep(5)
            id3Sdk.doRequestDeviceApConfig(xmlModel.ssid.get(), xmlModel.password.get(), "22000005")
        }
    }

    /**
     * Every step first shows the back button; step 5 hides it again. For steps 2 to 5 the label
     * drops by one when scanResults is empty, so step 3 is shown as step 2.
     */
    override fun setStep(step: Int) {
        // 退出按钮可见性
        setBackVisible(true)
        // 设置步骤
        xmlModel.step.set(step)
        xmlModel.stepText.set(getString(R.string.stepFormat, step))

        when (step) {
            1 -> { // 1. 第一步正在扫描WiFi
                binding?.btnAction?.visibility = View.VISIBLE
                xmlModel.title.set(getString(R.string.add_device_step3_title))
                xmlModel.description.set("")
                xmlModel.buttonText.set(getString(R.string.rescan))
                xmlModel.image.set(null)
                xmlModel.showTip.set(false)
                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)
                // Clearing password and SSID means a rescan starts without the previous input.
                xmlModel.password.set("")
                xmlModel.ssid.set("")
            }

            2 -> { // 2. 第二步输入密码
                xmlModel.showTip.set(false)
                xmlModel.title.set(getString(R.string.enter_wifi_network_password))
                // selectedSsid comes from the inherited wizard state and fills the SSID that
                // checkPasswordAndConnect later sends.
                xmlModel.ssid.set(selectedSsid)
                xmlModel.buttonText.set(getString(R.string.connect))
                // 当前步骤的设置
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }

            3 -> { // 3. 第三步将设备添加到wifi
                xmlModel.title.set(getString(R.string.add_wifi_curtain_step01_title))
                xmlModel.description.set(getString(R.string.add_wifi_receiver_step01_des))
                xmlModel.image.set(GifDrawable.createFromResource(resources, R.drawable.gif_wifi_module))

                xmlModel.isConnecting.set(false)
                xmlModel.showTip.set(false)
                xmlModel.isFailed.set(false)

                // 当前步骤的设置
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }

            4 -> { // 4. 第四步连接中提示用户一些知识
                xmlModel.title.set(getString(R.string.add_wifi_receiver_step02_title))
                xmlModel.description.set(getString(R.string.add_wifi_curtain_step02_des))
                xmlModel.image.set(GifDrawable.createFromResource(resources, DeviceHelper.wifiSetIcon))
                // A null isSamsungDevice counts as false, which keeps the tip hidden.
                xmlModel.showTip.set(DeviceHelper.isSamsungDevice ?: false)

                xmlModel.isConnecting.set(false)
                xmlModel.isFailed.set(false)

                // 当前步骤的设置
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }

            5 -> { // 5. 第五步请求连接，根据连接的结果提示成功还是失败
                setBackVisible(false)
                xmlModel.showTip.set(false)
                // The order of checks sets priority: failure first, then in progress, and success
                // only when both flags are false.
                if (xmlModel.isFailed.get()) {
                    // 失败
                    xmlModel.title.set(getString(R.string.add_wifi_receiver_step04_title_error))
                    xmlModel.description.set(getString(R.string.add_wifi_receiver_step04_des_error))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                } else if (xmlModel.isConnecting.get()) {
                    // 进度
                    xmlModel.title.set(getString(R.string.add_wifi_receiver_step04_title_progress))
                    xmlModel.description.set(getString(R.string.add_wifi_receiver_step04_des_progress))
                    xmlModel.image.set(null)
                    //旋转和动画时长
                    val animation: Animation = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    //设置动画类型，匀速
                    animation.interpolator = LinearInterpolator()
                    //设置动画播放次数，0代表播放一次，-1代表无限循环
                    animation.repeatCount = Animation.INFINITE
                    //设置动画时长
                    animation.duration = 2000L
                    binding?.ivLoading?.animation = animation
                    binding?.ivLoading?.animate()
                    // The timer runs only while connecting; the failure and success branches
                    // cancel it and stop the spinner.
                    countDownTimer?.start()
                } else {
                    // 成功
                    xmlModel.title.set(getString(R.string.add_wifi_receiver_step04_title_success))
                    xmlModel.description.set(getString(R.string.add_wifi_receiver_step04_des_success))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                }

                // 当前步骤的设置
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
        }
    }

    //打开下一个页面
    fun openNextPage() {
        // A remote device that is not in the moving state goes to the receiver position settings;
        // every other case goes to the add-device settings page. Both pass on the room from the
        // launching intent.
        val device = id3Sdk.getDevice(deviceMac)
        if (!DeviceHelper.isMovingState(device) && DeviceHelper.isRemoteDevice(device)) {
            // 无线接收器主页
            DeviceWifiReceiverPositionActivity.startForSettings(
                this,
                device, intent.getSerializableExtra("object") as Room?
            )
        } else {
            // 其它-进入配置页面
            DeviceSettingActivity.startAdd(
                this,
                device, intent.getSerializableExtra("object") as Room?
            )
        }
        // Finishing removes the wizard, so going back from the next page does not return here.
        finish()
    }


    //检查设备类型是否匹配
    override fun checkDeviceTypeMismatch(): Boolean {
        // The SSID is split on "_" and matches only with exactly three parts and a third part of
        // "22000005", so "AB_CD_22000005" returns false with no dialog, while "AB_CD_22000001"
        // shows "22000001" as the detected type.
        val currentWifiSSID = id3Sdk.curentWifiSSID
        val parts = currentWifiSSID.split("_")
        if (parts.size == 3 && parts[2] == "22000005") {
            return false
        }
        //检查到要配网的设备类型不符合预期
        var isClick = false
        val deviceName = getString(R.string.wifiReceiver)
        // When the SSID has no third segment, getOrNull returns null and orEmpty turns it into an
        // empty type.
        val currentDeviceType = parts.getOrNull(2).orEmpty()
        val dialog = CustomDialog.showTwoButtonDialog(
            this,
            getString(R.string.reminder),
            getString(
                R.string.dialog_message_check_device_type,
                deviceName,
                getDeviceTypeName(this, currentDeviceType)
            ),
            { _, _ ->
                isClick = true
                // This switches to the add flow for the detected type and finishes this wizard.
                navigateToAddPage(currentDeviceType)
                finish()
            },
            { _, _ ->
                isClick = true
                // The other button ignores the mismatch and connects anyway.
                checkPasswordAndConnect()
            }
        )
        //未点击按钮而关闭时，仍然尝试连接
        dialog.setOnDismissListener {
            if (!isClick) {
                checkPasswordAndConnect()
            }
        }
        // Returning true reports a mismatch to the caller; from here on, connecting happens only
        // through the dialog callbacks.
        return true
    }

    // 权限被拒绝时通知的方法
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A denied permission still moves on, so the next page opens whatever the user answers.
        openNextPage()
    }

    // 权限被授予时通知的方法
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        openNextPage()
    }

}
