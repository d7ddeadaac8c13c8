/*
 * Provisions a hub's Wi-Fi over Bluetooth, reusing a Wi-Fi curtain add flow from the parent class
 * and overriding its step handling. start() packs the extras, and initView reads them and begins a
 * Bluetooth connection to the given device. The user picks an SSID on step 1 and a password on
 * step 2; goNextStep then sends doRequestDeviceApConfigByBlue and shows step 3 as connecting,
 * failed or successful. hubConnected and connectPending link goNextStep to
 * didBleConnectionStateChanged, so a password submitted before the link is up is sent once the
 * connect callback arrives. Callers set the isConnecting and isFailed flags first, then call
 * setStep(3), which picks the screen from them.
 */
package com.solmeno.id3.ui.module.hub

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.util.Log
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiCurtainActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.ActivityHelper
import androidx.core.content.ContextCompat

/**
 * Description: BLE Hub配網
 */
class BleHubAddActivity : DeviceAddWifiCurtainActivity() {

    /**
     * Passed on unchanged to HubSettingActivity and HubAddActivity.
     */
    var extraData: String? = null
    /**
     * Defaults to "DD7002B" when the intent has no tag; it is also handed to HubAddActivity on
     * retry.
     */
    var deviceTag: String? = null
    var bluetoothDevice: BluetoothDevice? = null
    /**
     * Mirrors the last Bluetooth state callback; goNextStep reads it to choose between sending the
     * config now or deferring it.
     */
    var hubConnected: Boolean = false
    /**
     * Set when the password is submitted while the hub is not connected; the connect callback then
     * sends the request when this is true.
     */
    var connectPending: Boolean = false
    /**
     * Passed as the last argument of every config request; initView switches it to 2 for the
     * "DD7006" tag.
     */
    var apConfigType = 1

    companion object {
        fun start(
            context: Activity?,
            extraData: String?,
            tag: String?,
            mBluetoothDevice: BluetoothDevice,
        ) {
            // With a null context nothing is started.
            context?.run {
                Intent(this, BleHubAddActivity::class.java).run {
                    // null values are not put into the intent
                    extraData?.let { putExtra("extra", it) }
                    tag?.let { putExtra("tag", it) }
                    // The device is always put, unlike the nullable strings above.
                    putExtra("object", mBluetoothDevice)
                    context.startActivity(this)
                }
            }
        }
    }

    /**
     * Opens hub settings here only when ensureWritePermission returns false; both permission
     * callbacks at the end open the same page.
     */
    override fun checkPermissionAndOpenSettings() {
        if (!ensureWritePermission()) {
            this.openHubSettings()
        }
    }

    /**
     * Sets isConnecting true and isFailed false before setStep(3), so step 3 takes its spinner
     * branch and starts the countdown timer.
     */
    fun resetConnectionState() {
        xmlModel.isConnecting().set(true)
        xmlModel.isFailed().set(false)
        setStep(3)
    }

    /**
     * Sends the config with the current SSID and password; an empty or null password needs a yes
     * in a dialog first, and any other answer sends nothing.
     */
    override fun checkPasswordAndConnect() {
        currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        val password = xmlModel.password().get()
        if (password.isNullOrEmpty()) {
            val title = getString(R.string.dialog_title_reminder)
            val content = getString(R.string.dialog_message_wifi_password_null)
            CustomDialog.showYesNoDialog(this, title, content) { _, _ ->
                resetConnectionState()
                id3Sdk.doRequestDeviceApConfigByBlue(
                    xmlModel.ssid().get(),
                    xmlModel.password().get(),
                    "02000001",
                    apConfigType
                )
            }
        } else {
            resetConnectionState()
            id3Sdk.doRequestDeviceApConfigByBlue(
                xmlModel.ssid().get(),
                xmlModel.password().get(),
                "02000001",
                apConfigType
            )
        }
    }

    override fun initView() {
        super.initView()
        // Extras are read after super.initView so the parent's setup runs first.
        extraData = intent.getStringExtra("extra")
        // Example: tag "DD7006" gives apConfigType 2, while a missing tag becomes "DD7002B" and
        // keeps apConfigType at 1.
        deviceTag = intent.getStringExtra("tag") ?: "DD7002B"
        if (deviceTag == "DD7006") apConfigType = 2
        bluetoothDevice = intent.getParcelableExtra("object")
        // The connection starts at once; its outcome arrives through didBleConnectionStateChanged.
        bluetoothDevice?.let {  id3Sdk.doConnectBloothDevice(it) }
    }

    /**
     * Acts only on the first failure while on step 3; a repeated failure callback, or one arriving
     * on step 1 or 2, changes nothing.
     */
    override fun handleConfigFailure() {
        if (!xmlModel.isFailed().get() && xmlModel.step().get() == 3) {
            xmlModel.isConnecting().set(false)
            xmlModel.isFailed().set(true)
            setStep(3)
        }
    }

    /**
     * Stops the pending Bluetooth request, then clears both flags so setStep(3) takes the success
     * branch, which stops the animation and cancels the timer.
     */
    override fun handleConfigSuccess() {
        stopApConfig()
        xmlModel.isConnecting().set(false)
        xmlModel.isFailed().set(false)
        setStep(3)
    }

    override fun bindListeners() {
        super.bindListeners()
        // Try again restarts the whole hub add flow in HubAddActivity and closes this screen.
        xmlModel.setTryAgainClick {
            this.launchHubAdd()
        }
    }

    override fun goNextStep() {
        currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        // In the failed state the button closes the activity, whatever the step.
        if (xmlModel.isFailed().get()) {
            this.finish()
            return
        }
        when (xmlModel.step().get()) {
            1 -> {
                if (scanResults.isEmpty()) {
                    // With no scan results there is no SSID list to pick from, so the SSID is
                    // entered on step 2.
                    setStep(xmlModel.step().get() + 1)
                } else {
                    setStep(xmlModel.step().get() + 1)
                }
            }
            2 -> {
                val password = xmlModel.password().get()
                // Empty passwords and ones with leading or trailing spaces need a confirmation
                // first. Choosing yes then sends the request as for a normal password.
                if (password?.isEmpty() == true) {
                    val title = getString(R.string.reminder)
                    val des = getString(R.string.dialog_message_password_empty)
                    val yes = getString(R.string.yes)
                    CustomDialog.showConfirmDialog(this, title, des, yes, { _, _ ->
                        if (hubConnected) {
                            connectPending = false
                            resetConnectionState()
                            id3Sdk.doRequestDeviceApConfigByBlue(
                                xmlModel.ssid().get(),
                                xmlModel.password().get(),
                                "02000001",
                                apConfigType
                            )
                        } else {
                            connectPending = true
                            resetConnectionState()
                        }
                    }, this.getString(R.string.no), { _, _ ->
                        // nothing to do
                    })
                    return
                }

                val currentPassword = xmlModel.password().get()
                // Example: " abc" or "abc " brings up this dialog; yes goes through
                // checkPasswordAndConnect, which sends directly because the password is not empty.
                if (currentPassword != null && ActivityHelper.hasLeadingOrTrailingSpace(currentPassword)) {
                    val title = getString(R.string.reminder)
                    val des = getString(R.string.dialog_message_password_first_last_space)
                    val yes = getString(R.string.yes)
                    CustomDialog.showConfirmDialog(this, title, des, yes, { _, _ ->
                        if (hubConnected) {
                            connectPending = false
                            checkPasswordAndConnect()
                        } else {
                            connectPending = true
                            resetConnectionState()
                        }
                    }, this.getString(R.string.no), { _, _ ->
                        // nothing to do
                    })
                    return
                }

                // The normal path for a password that needs no confirmation.
                if (hubConnected) {
                    connectPending = false
                    checkPasswordAndConnect()
                } else {
                    connectPending = true
                    resetConnectionState()
                }
            }
            3 -> {
                // Reached only in the success state, because failure already returned and a
                // running connection is ignored. If the SDK has no device for deviceMac, only a
                // warning is logged and the screen stays.
                if (!xmlModel.isConnecting().get()) {
                    val device = id3Sdk.getDevice(deviceMac)
                    if (device != null) {
                        checkPermissionAndOpenSettings()
                    } else {
                        Log.w(localClassName, String.format("mac:%s not find", deviceMac))
                    }
                }
            }
        }
    }

    override fun didBleConnectionStateChanged(
        connected: Boolean
    ) {
        // Any disconnect, on any step, ends in a dialog that closes the activity.
        hubConnected = connected
        if (!connected) {
            val des = getString(R.string.connect_hub_failed)
            CustomDialog.showReminderWithListener(this, des) { _, _ ->
               this.finish()
            }
        } else if (connectPending) {
            // The deferred request from goNextStep is sent here once the hub connects.
            id3Sdk.doRequestDeviceApConfigByBlue(
                xmlModel.ssid().get(),
                xmlModel.password().get(),
                "02000001",
                apConfigType
            )
        }
    }

    override fun setStep(step: Int) {
        // Back is shown on every step; step 3 hides it again below.
        setBackVisible(true)
        xmlModel.step().set(step)
        xmlModel.stepText().set(String.format(getString(R.string.stepFormat), step))
        when (step) {
            1 -> {
                xmlModel.title().set(getString(R.string.add_hub_step03_title))
                xmlModel.description().set("")
                xmlModel.buttonText().set(getString(R.string.rescan))
                xmlModel.image().set(null)
                xmlModel.isConnecting().set(false)
                xmlModel.isFailed().set(false)
                // Going back to step 1 clears the SSID and password so a rescan starts fresh.
                xmlModel.password().set("")
                xmlModel.ssid().set("")
            }
            2 -> {
                xmlModel.title().set(getString(R.string.add_hub_step04_title))
                // Step 2 fills the SSID from the parent's selectedSsid.
                xmlModel.ssid().set(selectedSsid)
                xmlModel.description().set("")
                xmlModel.buttonText().set(getString(R.string.connect))
                xmlModel.image().set(null)
                xmlModel.isConnecting().set(false)
                xmlModel.isFailed().set(false)
                // Example: with no scan results step 2 is shown as step 1.
                if (scanResults.isEmpty()) {
                    xmlModel.stepText().set(
                        String.format(
                            getString(R.string.stepFormat),
                            step - 1
                        )
                    )
                }
            }
            3 -> {
                setBackVisible(false)
                // isFailed is checked before isConnecting, so a failure wins even if the
                // connecting flag is still set.
                if (xmlModel.isFailed().get()) {
                    xmlModel.title().set(getString(R.string.connect_hub_failed))
                    xmlModel.description()
                        .set(getString(com.smarthome.app.connector.R.string.add_hub_error))
                    xmlModel.image().set(
                        ContextCompat.getDrawable(
                            this, com.smarthome.app.connector.R.drawable.ic_connect_fail
                        )
                    )
                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                } else if (xmlModel.isConnecting().get()) {
                    xmlModel.title().set(getString(R.string.connecting_hub))
                    xmlModel.description().set(getString(R.string.add_hub_step05_des))
                    xmlModel.image().set(null)
                    // One full turn about the image centre every 2000 ms, repeating without end.
                    val animation = RotateAnimation(
                        0f,
                        360f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    ).apply {
                        interpolator = LinearInterpolator()
                        repeatCount = Animation.INFINITE
                        duration = 2000
                    }
                    binding?.ivLoading?.run {
                        setAnimation(animation)
                        animate()
                    }
                    // The timer starts only in the connecting state and is cancelled in both other
                    // branches.
                    countDownTimer?.start()
                } else {
                    xmlModel.title().set(getString(R.string.connect_hub_successful_title))
                    xmlModel.description().set(getString(R.string.connect_hub_successful_des))
                    xmlModel.image().set(
                        ContextCompat.getDrawable(
                            this, com.smarthome.app.connector.R.drawable.ic_connect_success
                        )
                    )
                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                }

                // Without scan results the shown number is one lower, as on step 2. Step
                // 3 then reads as step 2.
                if (scanResults.isEmpty()) {
                    xmlModel.stepText().set(
                        String.format(
                            getString(R.string.stepFormat),
                            step - 1
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns true only when it shows the mismatch dialog. Example: "a_b_02000001" or "a_b"
     * returns false; "a_b_c" or "a_b_c_d" shows the dialog with type code "c".
     */
    override fun checkDeviceTypeMismatch(): Boolean {
        var ssid = id3Sdk.getCurentWifiSSID()
        var ssids = ssid.split("_")
        // A matching SSID has exactly three "_"-separated parts whose third is the same code sent
        // in every config request. On a match, or when the SSID has fewer than three parts, no
        // dialog is shown and false is returned.
        if (ssids.size < 3 || (ssids.size == 3 && ssids[2] == "02000001")) {
            return false
        } else {
            var isClick = false
            // The first button moves to the add page for the detected type; the second carries on
            // with the config.
            CustomDialog.showTwoButtonDialog(this, getString(R.string.reminder),
                this.getString(R.string.dialog_message_check_device_type,getString(R.string.hub),
                    this.getDeviceTypeName(
                        this,
                        ssids[2]
                    )
                ),
                { dialog, which ->
                    isClick = true
                    navigateToAddPage(ssids[2])
                    finish()
                },
                { dialog, which ->
                    isClick = true
                    this.checkPasswordAndConnect()
                }
            ).setOnDismissListener {
                // isClick keeps a dismiss that follows a button press from sending the config a
                // second time; a dismiss without any press also carries on with the config.
                if (isClick) return@setOnDismissListener
                this.checkPasswordAndConnect()
            }
            return true
        }
    }

    fun openHubSettings() {
        // The device is looked up again by deviceMac and may be null; this screen closes after
        // starting settings.
        HubSettingActivity.start(this, id3Sdk.getDevice(deviceMac),extraData)
        finish()
    }

    private fun launchHubAdd() {
        HubAddActivity.startWithExtras(this,extraData, deviceTag)
        finish()
    }

    override fun stopApConfig() {
        // Used by handleConfigSuccess to stop the delayed Bluetooth request.
        id3Sdk.stopDelayRequestBle()
    }

    /**
     * Denied and granted both lead to hub settings, so the outcome does not change where the flow
     * goes.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        this.openHubSettings()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        this.openHubSettings()
    }
}
