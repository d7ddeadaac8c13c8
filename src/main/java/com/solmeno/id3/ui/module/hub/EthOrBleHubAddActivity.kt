/*
 * Drives a step-by-step setup for a hub. The hub is reached over Bluetooth LE, joined to the
 * network either with Wi‑Fi credentials or in wired mode, and then bound to the current home. The
 * integer in xmlModel.step is the state everything keys on: setStep redraws the bound view model
 * for a step, advanceStep and onBackPressed move between steps, and SDK callbacks push the flow
 * forward. Configuration runs startApConfig → didDeviceApConfigResult → bindDeviceToHome →
 * onBindComplete, while a two-minute CountDownTimer turns a stalled attempt into the failure page.
 * One RecyclerView adapter lists either BLE hubs or Wi‑Fi networks, depending on the step.
 */
package com.solmeno.id3.ui.module.hub

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceAddEthBleBridgeBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel
import com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ActivityHelper
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver
import unnamed.PermissionRequester
import unnamed.ScanConditionChecker
import java.io.Serializable
import kotlin.math.abs

/**
 * 添加以太网/蓝牙网关流程：0:欢迎页 1:ble扫描 2:ble已连接
 * 3:wifi扫描（有线模式为有线结果页） 4:输入wifi密码（有线模式为配置结果页） 5:配网绑定结果页
 */
class EthOrBleHubAddActivity :
    BaseSingleRecyclerViewActivity<ActivityDeviceAddEthBleBridgeBinding>(),
    EasyPermissions.PermissionCallbacks {
    /**
     * Bound to the layout in initData. Besides the displayed text, it holds step, ethernet,
     * connecting and failed, which the flow logic reads back as its own state.
     */
    private val xmlModel by lazy {
        DeviceAddWifiXmlModel()
    }

    /**
     * Spinner for the scan icon, created on the first scan and reused by every later scan.
     */
    private var spinAnimation: RotateAnimation? = null
    /**
     * Set only from the "object" intent extra. When it is non-null, BLE scanning is skipped, and
     * back-navigation and the reconnect prompt behave differently.
     */
    private var bluetoothDevice: BluetoothDevice? = null
    private var countDownTimer: CountDownTimer? = null
    private var customDialog: CustomDialog? = null
    /**
     * Created once in startBleScan and reused, so onDestroy can remove that same instance from the
     * decor view's queue.
     */
    private var scanRunnable: Runnable? = null
    private var extra: String? = null
    /**
     * Updated by didBleConnectionStateChanged; startApConfig sends nothing while this is false.
     */
    private var bleConnected = false
    private var connectMode = 1
    /**
     * The hub MAC and key come from a successful didDeviceApConfigResult and are used for binding
     * and for looking up the device afterwards.
     */
    private var mac: String? = null
    private var deviceKey: String? = null
    /**
     * selectedSsid is the network shown on step 4. It starts as the phone's current SSID and is
     * replaced when a scan result is tapped.
     */
    private var selectedSsid: String? = ""
    private var currentSsid: String? = ""
    private var wifiManager: WifiManager? = null

    /**
     * bleAddresses mirrors bleScanResults by address, so a hub reported many times during one scan
     * is listed once; startBleScan clears both lists.
     */
    private val bleScanResults = ArrayList<ScanResult>()
    private val bleAddresses = ArrayList<String>()

    /**
     * True only between registerReceiver in startScanAnimation and the matching
     * unregisterReceiver, so the receiver is never unregistered twice or before it was registered.
     */
    private var scanning = false
    private val wifiResults = arrayListOf<android.net.wifi.ScanResult>()
    /**
     * Lazy, so the same receiver instance is registered and later unregistered. A scan-results
     * broadcast ends the scan state and reloads the list.
     */
    private val scanReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                        stopWifiScan()
                        loadWifiScanResults()
                    }
                }

            }

        }
    }

    /**
     * Builds a two-minute timer that ticks every second, without starting it. updateResultView
     * starts it for the progress view and cancels it on success or failure.
     */
    override fun afterInit() {
        super.afterInit()
        //失败后cancel
        countDownTimer = object : CountDownTimer(2 * 60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, truncated: 119500 ms becomes "119".
                xmlModel.countdown.set((millisUntilFinished / 1000).toString())
            }

            override fun onFinish() {
                xmlModel.countdown.set("0")
                // On expiry, pending BLE requests are stopped before the failure page is shown.
                stopBleRequests()
                retryStepOnFailure()
            }
        }
    }

    //超时失败后显示失败结果页
    private fun retryStepOnFailure() {
        // Marks the attempt failed only while its result page is showing and not yet failed: step
        // 4 in wired mode, step 5 in Wi‑Fi mode. From any other step it does nothing, so a late
        // timeout or error cannot overwrite a page the user has left.
        if (xmlModel.ethernet.get()) {
            if (xmlModel.failed.get().not() && xmlModel.step.get() == 4) {
                xmlModel.connecting.set(false)
                xmlModel.failed.set(true)
                setStep(4)
            }
        } else {
            if (xmlModel.failed.get().not() && xmlModel.step.get() == 5) {
                xmlModel.connecting.set(false)
                xmlModel.failed.set(true)
                setStep(5)
            }
        }
    }

    /**
     * Returns true when it has just requested write-storage permission, which happens only below
     * API level Q and only when not yet granted. The caller then waits for the EasyPermissions
     * callbacks, which navigate on grant and on denial alike.
     */
    private fun ensureStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionRequester.requestPermissions(
                    this,
                    102,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    null
                )
                return true
            }
        }
        return false
    }

    private fun continueAfterPermission() {
        if (ensureStoragePermission()) return
        navigateToHubSettings()
    }

    /**
     * Finishes this activity after opening settings, so back does not return to the finished flow.
     */
    private fun navigateToHubSettings() {
        HubSettingActivity.start(this, id3Sdk.getDevice(mac), extra)
        finish()
    }

    override fun initView() {
        // Both SSIDs start as the phone's current Wi‑Fi network; onResume refreshes them while on
        // the Wi‑Fi steps.
        selectedSsid = id3Sdk.getCurentWifiSSID()
        currentSsid = id3Sdk.getCurentWifiSSID()
        extra = intent.getStringExtra("extra")
        bluetoothDevice = intent.getParcelableExtra("object")
        // With a device passed in, the flow jumps to step 2 and connects at once behind a loading
        // dialog, which didBleConnectionStateChanged later dismisses. Without one, it opens on the
        // welcome step.
        bluetoothDevice?.run {
            setStep(2)
            val msg = getString(R.string.connnect_device)
            showLoading(msg)
            id3Sdk.doConnectBloothDevice(bluetoothDevice)
        } ?: run {
            //1、初始欢迎页
            setStep(0)
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun setStep(step: Int) {
        // Every step change shows the back button again; updateResultView hides it for result
        // views.
        setBackVisible(true)
        xmlModel.step.set(step)
        // stepText carries the step number; steps 4 and 5 may lower it by one further down.
        xmlModel.stepText.set(getString(R.string.stepFormat, step))
        when (step) {

            //欢迎页
            0 -> {
                xmlModel.ethernet.set(false)
                xmlModel.listVisible.set(false)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                xmlModel.ethernet.set(false)
                xmlModel.title.set("")
                xmlModel.description.set(getString(R.string.add_bledevice_step0_des))
                xmlModel.descriptionGray.set(getString(R.string.add_bledevice_step0_des_gray))
            }

            //ble扫描
            1 -> {
                xmlModel.ethernet.set(false)
                xmlModel.title.set(getString(R.string.add_bledevice_step1_title))
                xmlModel.description.set("")
                xmlModel.listVisible.set(true)
                startScanAnimation()
            }

            //ble连接
            2 -> {
                xmlModel.ethernet.set(false)
                xmlModel.title.set(getString(R.string.add_bledevice_step2_title))
                xmlModel.description.set("")
                xmlModel.listVisible.set(false)
            }

            //wifi扫描
            3 -> {
                // In wired mode, step 3 is the wired result page with no list, so no Wi‑Fi scan is
                // loaded.
                if (xmlModel.ethernet.get()) {
                    xmlModel.listVisible.set(false)
                    //有线弹成功页
                    xmlModel.connecting.set(false)
                    xmlModel.failed.set(false)
                    xmlModel.title.set(getString(R.string.add_bledevice_step4_title))
                    xmlModel.description.set(getString(R.string.add_bledevice_step4_des))
                } else {
                    // Shows the system's cached scan results at once instead of waiting for a new
                    // scan. loadWifiScanResults also assigns wifiManager, which the rescan path
                    // uses.
                    adapter.clear()
                    loadWifiScanResults()
                    xmlModel.listVisible.set(true)
                    xmlModel.title.set(getString(R.string.add_bledevice_step3_title))
                    xmlModel.description.set("")
                    xmlModel.buttonText.set(getString(R.string.rescan))
                    // Clears the old credentials and result icon, so coming back here by
                    // back-navigation starts clean.
                    xmlModel.resultIcon.set(null)
                    xmlModel.connecting.set(false)
                    xmlModel.password.set("")
                    xmlModel.ssid.set("")
                }

            }

            //输入密码
            4 -> {
                xmlModel.buttonText.set(getString(R.string.connect))
                if (xmlModel.ethernet.get()) {
                    updateResultView()
                } else {
                    xmlModel.title.set(getString(R.string.enter_wifi_network_password))
                    xmlModel.ssid.set(selectedSsid)
                    // With no scan results, the list step counts as skipped, so the shown number
                    // drops by one: step 4 displays as 3.
                    if (wifiResults.size == 0) {
                        xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                    }
                }
                xmlModel.listVisible.set(false)
            }

            //绑定+结果页
            5 -> {
                // Step 5 is the Wi‑Fi result page; its content depends on connecting and failed,
                // which the caller sets before switching here.
                updateResultView()
                if (wifiResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
        }
    }

    override fun initData() {
        // Connects the view model's click hooks to this activity before binding it, so the
        // layout's buttons reach these handlers.
        xmlModel.setConnectClick { onConnectClick(it) }
        xmlModel.setNextClick { onNextClick(it) }
        xmlModel.setRescaneClick { onRescanClick(it) }
        xmlModel.setTryAgainClick { onTryAgainClick(it) }
        xmlModel.setEthClick { onEthClick(it) }
        binding?.xmlModel = xmlModel
    }

    private fun onConnectClick(v: View) {
        startApConfig()
    }

    private fun onNextClick(v: View) {
        clearFocus()
        advanceStep()
    }

    private fun clearFocus() {
        currentFocus?.run {
            ActivityHelper.hideKeyboard(this)
        }
    }

    private fun advanceStep() {
        // Once an attempt has failed, the main button closes the activity instead of advancing.
        if (xmlModel.failed.get()) {
            finish()
            return
        }
        when (xmlModel.step.get()) {

            //欢迎页、ble连接后进入下一步
            0, 2 -> setStep(xmlModel.step.get() + 1)

            //连接
            3 -> startApConfig()

            //wifi输入密码
            4 -> {
                // 有线直接进入设置
                if (xmlModel.ethernet.get()) {
                    // While the wired configuration is still running, the button does nothing.
                    // Once done, and only if the SDK returns a device for mac, it continues to
                    // settings, possibly after a storage permission request.
                    if (xmlModel.connecting.get()) return

                    id3Sdk.getDevice(mac)?.run {
                        continueAfterPermission()
                    }
                    return
                }
                val password = xmlModel.password.get()

                // A null password skips both checks. An empty one asks here, and confirming skips
                // the empty-password dialog in startApConfig.
                if (password != null && password.length == 0) {
                    CustomDialog.showConfirmDialog(this,
                        getString(R.string.reminder),
                        getString(R.string.dialog_message_password_empty),
                        getString(R.string.yes),
                        { dialog, which -> onSecondDialogConfirm(dialog, which) },
                        getString(R.string.no),
                        { dialog, which -> onSecondDialogCancel(dialog, which) });

                    return
                }

                // Leading or trailing spaces go through only after the user confirms.
                // onFirstDialogConfirm then calls startApConfig without the confirmed flag, whose
                // own empty check cannot fire for a non-empty password.
                if (password != null && ActivityHelper.hasLeadingOrTrailingSpace(password)) {
                    CustomDialog.showConfirmDialog(this,
                        getString(R.string.reminder),
                        getString(R.string.dialog_message_password_first_last_space),
                        getString(R.string.yes),
                        { dialog, which -> onFirstDialogConfirm(dialog, which) },
                        getString(R.string.no),
                        { dialog, which -> onFirstDialogCancel(dialog, which) })
                    return

                }
                startApConfig()
            }

            //配网完成进入设置
            5 -> {
                // Same guard as the wired case on step 4: nothing happens while connecting, and
                // settings open only for a device known by mac.
                if (xmlModel.connecting.get()) return
                id3Sdk.getDevice(mac)?.run {
                    continueAfterPermission()
                }
            }
        }
    }

    private fun onFirstDialogConfirm(dialog: DialogInterface?, which: Int) {
        startApConfig()
    }

    private fun onFirstDialogCancel(dialog: DialogInterface?, which: Int) {

    }

    /**
     * Passes true so that startApConfig does not ask about the empty password a second time.
     */
    private fun onSecondDialogConfirm(dialog: DialogInterface?, which: Int) {
        startApConfig(true)
    }

    private fun onSecondDialogCancel(dialog: DialogInterface?, which: Int) {

    }

    private fun onRescanClick(v: View) {
        startScanAnimation()
    }

    private fun startScanAnimation() {
        xmlModel.scanFinished.set(false)
        xmlModel.buttonText.set("")
        // At step 3 the refresh is a Wi‑Fi scan, whose results arrive through scanReceiver. Every
        // other step runs a BLE scan, whose results arrive through didBluetoothDeviceDataReceive.
        if (xmlModel.step.get() == 3) {
            wifiManager?.startScan()
            val filter = IntentFilter()
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            registerReceiver(scanReceiver, filter)
            scanning = true

        } else {
            adapter.clear()
            startBleScan()
        }

        // The spinner turns 720 degrees every 2000 ms and repeats up to 1000 times. stopBleScan or
        // stopWifiScan clears it when the scan ends.
        if (spinAnimation == null) {
            spinAnimation = RotateAnimation(
                -360.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).also {
                it.interpolator = LinearInterpolator()
                it.duration = 2000
                it.repeatCount = 1000
            }
        }
        binding?.iconImage?.run {
            setAnimation(spinAnimation)
        }
        binding?.iconImage?.animate()
    }

    private fun onTryAgainClick(v: View) {
        resetFlow()
    }

    private fun resetFlow() {
        // Cancels the timer and calls its onFinish directly, which sets the countdown to "0" and
        // runs stopBleRequests and retryStepOnFailure. The flow then restarts from the welcome
        // step.
        countDownTimer?.cancel()
        countDownTimer?.onFinish()
        stopBleRequests()
        setStep(0)
    }

    private fun onEthClick(v: View) {
        // The flag must be set before setStep(3), so that step shows the wired page instead of
        // scanning for Wi‑Fi.
        xmlModel.ethernet.set(true)
        setStep(3)
    }

    /**
     * Builds one row for either list. Wi‑Fi results get a signal icon chosen from their RSSI; BLE
     * results get a fixed hub icon and the advertised device name.
     */
    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val model = WifiItemXmlModel()
        when (item) {
            is android.net.wifi.ScanResult -> {
                model.isBle.set(false)
                val ssid = item.SSID
                model.name.set(ssid)
                val resId = DeviceIconResolver.getWifiIconForRssi(item.level)
                val drawable = ContextCompat.getDrawable(this, resId)
                model.icon.set(drawable)
            }

            is ScanResult -> {
                model.isBle.set(true)
                val name = item.device.name
                model.iconRes.set(R.drawable.ic_add_7006_hub)
                model.name.set(name)

            }
        }

        model.setItemClick {
            onItemClick(item, it)
        }
        return model
    }

    private fun onItemClick(item: Any?, view: View) {
        when (item) {
            is android.net.wifi.ScanResult -> {
                // Tapping a network records its SSID, stops the scan and moves from step 3 to step
                // 4, where the password is entered.
                selectedSsid = item.SSID
                stopWifiScan()
                setStep(xmlModel.step.get() + 1)
            }

            is ScanResult -> {
                // Tapping a hub stops the scan and connects; the step changes only when
                // didBleConnectionStateChanged reports the outcome.
                stopBleScan()
                if (item.device != null) {
                    showLoadingIfHidden()
                    id3Sdk.doConnectBloothDevice(item.device)
                }
            }
        }
    }

    private fun startApConfig(passwordConfirmed: Boolean = false) {
        clearFocus()

        // Nothing is sent without a live BLE link; a reminder is shown and the step stays as it
        // is.
        if (bleConnected == false) {
            CustomDialog.showReminder(this, getString(R.string.connect_hub_failed))
            return
        }
        // Wired mode sends the current ssid and password fields with mode 2 and waits on step 4;
        // Wi‑Fi mode sends them with mode 1 and waits on step 5. In both, setConnectingState runs
        // before setStep, so the result view opens in its progress state and starts the timer.
        if (xmlModel.ethernet.get()) {
            setConnectingState()
            setStep(4)
            id3Sdk.doRequestDeviceApConfigByBlue(
                xmlModel.ssid.get(),
                xmlModel.password.get(),
                "02000001",
                2
            )
        } else {
            // An empty or null password not yet confirmed needs a confirmation; the confirm
            // callback does the same as the else branch.
            if (!passwordConfirmed && xmlModel.password.get().isNullOrEmpty()) {
                CustomDialog.showYesNoDialog(this,
                    getString(R.string.dialog_title_reminder),
                    getString(R.string.dialog_message_wifi_password_null),
                    { dialog, which ->
                        setConnectingState()
                        setStep(5)
                        id3Sdk.doRequestDeviceApConfigByBlue(
                            xmlModel.ssid.get(),
                            xmlModel.password.get(),
                            "02000001",
                            1
                        )
                    })
            } else {
                setConnectingState()
                setStep(5)
                id3Sdk.doRequestDeviceApConfigByBlue(
                    xmlModel.ssid.get(),
                    xmlModel.password.get(),
                    "02000001",
                    1
                )
            }
        }

    }

    /**
     * Picks one of three result views from failed and connecting. Failed shows the error page,
     * connecting shows a spinning icon and starts the two-minute timer, and anything else shows
     * success. Both finished views stop the spinner and cancel the timer, and back stays hidden in
     * all three.
     */
    private fun updateResultView() {
        setBackVisible(false)

        if (xmlModel.failed.get()) {
            xmlModel.title.set(getString(R.string.add_ble_title_error))
            xmlModel.description.set(getString(R.string.add_wifi_curtain_step04_des_error))
            xmlModel.resultIcon
                .set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
            binding?.closeImage?.run {
                clearAnimation()
            }
            countDownTimer?.cancel()
        } else {
            //在每个正在连接的场景，全局的增加120s倒计时功能，并在结果页展示给用户
            if (xmlModel.connecting.get()) {
                xmlModel.title.set(getString(R.string.add_ble_title_progress))
                xmlModel.description.set(getString(R.string.add_ble_des_progress))
                xmlModel.resultIcon.set(null)
                val animation = RotateAnimation(
                    0.0f, 360.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                ).also {
                    it.interpolator = LinearInterpolator()
                    // Unlike the scan spinner, this one repeats without limit until a finished
                    // view clears it.
                    it.repeatCount = Animation.INFINITE
                    it.duration = 2000
                }

                binding?.closeImage?.run {
                    setAnimation(animation)
                }
                binding?.closeImage?.animate()
                countDownTimer?.start()
            } else {
                xmlModel.title.set(getString(R.string.add_ble_step05_title_success))
                xmlModel.description.set(getString(R.string.add_ble_step05_des_success))
                xmlModel.resultIcon
                    .set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                binding?.closeImage?.run {
                    clearAnimation()
                }
                countDownTimer?.cancel()
            }
        }

    }

    private fun startBleScan() {
        if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
            // When ScanConditionChecker reports the conditions unmet, a dialog is shown and no
            // scan starts.
            if (!ScanConditionChecker.isReady(this)) {
                ActivityHelper.showScanConditionDialog(this)
                return
            }
            // Stops any running scan and clears both lists first, so results from an earlier scan
            // do not mix in.
            id3Sdk.doStopBloothDevice()
            bleScanResults.clear()
            bleAddresses.clear()

            id3Sdk.doScanBloothDevice()
            if (scanRunnable == null) scanRunnable = Runnable { onScanTimeout() }
            // onScanTimeout stops the scan after 5 seconds; each new scan posts another delayed
            // stop.
            window.decorView.postDelayed(scanRunnable, 5 * 1000L)
        } else {
            //提醒弹窗
            ActivityHelper.showBluetoothDisabledDialog(this)
        }
    }

    private fun onScanTimeout() {
        stopBleScan()
    }

    private fun setConnectingState() {
        xmlModel.connecting.set(true)
        xmlModel.failed.set(false)
    }

    /**
     * Binds using the current home's code plus the mac and key stored from the configuration
     * result. Success goes to onBindComplete and any error to retryStepOnFailure; addObservable
     * hands the request to the base class.
     */
    private fun bindDeviceToHome() {
        val observable =
            id3Sdk.doRequestBindDeviceToHome(id3Sdk.getCurrentHome()?.code, mac, deviceKey)
                .success { bound ->
                    onBindComplete()
                }
                .error { exception ->
                    retryStepOnFailure()
                }
        addObservable(observable)
    }

    private fun onBindComplete() {
        // In wired mode the success is applied only while still on step 4 and not failed, so a
        // result arriving after a timeout does not replace the failure page. Wi‑Fi mode always
        // shows success on step 5 and stops pending BLE requests.
        if (xmlModel.ethernet.get()) {
            if (xmlModel.failed.get()) return
            if (xmlModel.step.get() == 4) {
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                setStep(4)
            }
        } else {
            xmlModel.connecting.set(false)
            xmlModel.failed.set(false)
            setStep(5)
            stopBleRequests()
        }

    }

    private fun stopBleRequests() {
        id3Sdk.stopDelayRequestBle()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On a touch-down that ActivityHelper says should hide the keyboard, the keyboard is
        // closed; the touch then passes on as normal.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (ActivityHelper.shouldHideKeyboard(currentFocus, ev)) {
                clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun stopBleScan() {
        id3Sdk.doStopBloothDevice()
        // Only the BLE list step gets the "rescan" label back; scanFinished and the icon reset
        // apply on every step.
        if (xmlModel.step.get() == 1) {
            xmlModel.buttonText.set(getString(R.string.rescan))
        }
        xmlModel.scanFinished.set(true)
        binding?.iconImage?.run {
            clearAnimation()
        }
    }

    private fun stopWifiScan() {
        // Unregisters only when a registration is outstanding, so this can run both from the
        // broadcast and from a tapped item.
        if (scanning) {
            unregisterReceiver(scanReceiver)
            scanning = false
        }
        //扫描结束，恢复scan文本
        if (xmlModel.step.get() == 3) {
            xmlModel.buttonText.set(getString(R.string.rescan))
        }
        xmlModel.scanFinished.set(true)
        binding?.iconImage?.run {
            clearAnimation()
        }
    }

    private fun loadWifiScanResults() {
        // Reads the system's last scan results. Blank SSIDs and frequencies from 4901 to 5899 MHz
        // are dropped, the rest are sorted by signal, and DeviceHelper.deduplicateScanResults
        // filters them before they replace the list.
        wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        wifiResults.clear()
        wifiResults.addAll(
            DeviceHelper
                .deduplicateScanResults(
                    wifiManager!!.getScanResults().filter { result ->
                        result.SSID.length > 0
                    }.filter { result ->
                        result.frequency < 4901 || result.frequency >= 5900
                    }.sortedWith(SignalStrengthComparator())
                )
        )
        adapter.setData(wifiResults)
    }

    override fun onBackPressed() {

        // Back does nothing on result pages: step 5, or step 4 in wired mode. Above step 2 it goes
        // back one step and clears connecting and failed, so Wi‑Fi step 4 returns to step 3 with
        // the list reloaded. Step 2 returns to a fresh BLE scan only when no device was passed in.
        // Step 1 returns to welcome. Otherwise the activity closes.
        if (xmlModel.step.get() != 5 && !(xmlModel.ethernet.get() && xmlModel.step.get() == 4)) {
            if (xmlModel.step.get() > 2) {
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                setStep(xmlModel.step.get() - 1)
            } else if (xmlModel.step.get() == 2 && bluetoothDevice == null) {
                stopBleRequests()
                setStep(xmlModel.step.get() - 1)
                adapter.clear()
                startScanAnimation()
            } else if (xmlModel.step.get() == 1) {
                setStep(0)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // Releases the receiver, the pending scan timeout, the timer, the BLE scan and any pending
        // BLE requests.
        if (scanning) {
            unregisterReceiver(scanReceiver)
        }
        window.decorView.removeCallbacks(scanRunnable)
        countDownTimer?.cancel()
        id3Sdk.doStopBloothDevice()
        stopBleRequests()
        if (xmlModel.connecting.get()) {
            binding?.closeImage?.run {
                clearAnimation()
            }
        }
        super.onDestroy()
    }

    /**
     * Any connection change dismisses the loading dialog, and connecting moves to step 2. A
     * disconnect only matters on step 1, where a reminder is shown; its button resets to step 1
     * only when the activity was opened with a device.
     */
    override fun didBleConnectionStateChanged(connected: Boolean) {
        bleConnected = connected
        dismissLoadingDialog()
        when (connected) {
            false -> {
                if (xmlModel.step.get() == 1) {
                    CustomDialog.showReminderWithListener(
                        this,
                        getString(R.string.connect_hub_failed)
                    ) { _, _ ->
                        bluetoothDevice?.run {
                            setStep(1)
                        }
                    }
                }
            }

            true -> {
                setStep(2)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun didBluetoothDeviceDataReceive(result: ScanResult?) {
        // A hub is listed only if its advertised name is non-empty, starts with "Conn" and splits
        // on "_" into exactly three parts whose third is "7006", such as "Conn_A_7006". An address
        // already listed is ignored.
        result ?: return
        val bluetoothDevice = result.device
        val deviceName = bluetoothDevice?.name.takeIf {
            TextUtils.isEmpty(it).not()
        } ?: return
        val address = bluetoothDevice?.address
        val splitedArray = deviceName.split("_")
        val nameIndex = (if (splitedArray.size == 3) {
            splitedArray[2]
        } else {
            "-1"
        })
        if (!deviceName.startsWith("Conn")) {
            return
        }
        val splitedLength = deviceName.split("_").size
        if (splitedLength != 3) {
            return
        }
        if (nameIndex == "7006" && bleAddresses.contains(address).not()) {
            bleScanResults.add(result)
            bleAddresses.add(address!!)
            adapter.add(result)
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_wifi
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun getRecyclerView(): RecyclerView {
        return binding?.recyclerView!!
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_add_eth_ble_bridge
    }

    /**
     * Both outcomes navigate, so a denied storage permission does not block the flow.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        navigateToHubSettings()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        navigateToHubSettings()
    }

    override fun didDeviceApConfigResult(
        success: Boolean,
        exception: ApiException?,
        macAddress: String?,
        key: String?
    ) {
        // A success with a non-empty MAC stores the MAC and key and starts binding. A success
        // without a MAC, or any failure, takes the failure path, which acts only on the result
        // step.
        when (success) {
            true -> {
                if (!TextUtils.isEmpty(macAddress)) {
                    mac = macAddress
                    deviceKey = key
                    bindDeviceToHome()
                } else
                    retryStepOnFailure()
            }

            else -> retryStepOnFailure()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // Wired mode skips the Wi‑Fi refresh below.
        if (xmlModel.ethernet.get()) return
        val ssid =
            id3Sdk.getCurentWifiSSID()
        // Closes customDialog if it is showing.
        customDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }

        // Reads as step 3, or step 4 with no scan results, because && binds tighter than ||. In
        // those cases the SSIDs are reset to the current network, and a tip appears when the
        // active network is not Wi‑Fi. The page is then redrawn as step 4 when there are no
        // results, or as step 3 with a reloaded list.
        if (xmlModel.step.get() == 3 || xmlModel.step.get() == 4 && wifiResults.size == 0) {
            selectedSsid = ssid
            currentSsid = ssid
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
           if (networkInfo==null||networkInfo.type != ConnectivityManager.TYPE_WIFI) {
                CustomDialog.showReminder(this, getString(R.string.dialog_message_softap_wifi_tip))
            }
            //无数据弹出错误页
            if (wifiResults.size == 0) {
                setStep(4)
            } else {
                setStep(3)
            }
        }
    }

    /**
     * Sorts by absolute RSSI, ascending. Wi‑Fi levels are negative dBm, so -40 comes before -70
     * and the strongest networks are listed first.
     */
    private class SignalStrengthComparator : Comparator<android.net.wifi.ScanResult> {
        override fun compare(lhs: android.net.wifi.ScanResult, rhs: android.net.wifi.ScanResult) =
            compareValues(abs(lhs.level), abs(rhs.level))
    }

    companion object {
        /**
         * Starts the flow without a device, so it opens on the welcome step. Each extra goes
         * through the matching putExtra overload; a value that matches no branch, such as a null
         * extra, is not added.
         */
        fun start(ac: Activity?, extra: String?) {
            ac?.startActivity(Intent(ac, EthOrBleHubAddActivity::class.java).also { intent ->
                arrayOf(
                    "extra" to extra,
                ).forEach {
                    val value: Any? = it.second
                    when (value) {
                        is String -> intent.putExtra(it.first, value)
                        is Int -> intent.putExtra(it.first, value)
                        is Long -> intent.putExtra(it.first, value)
                        is Double -> intent.putExtra(it.first, value)
                        is Float -> intent.putExtra(it.first, value)
                        is Boolean -> intent.putExtra(it.first, value)
                        is Serializable -> intent.putExtra(it.first, value)
                        is Parcelable -> intent.putExtra(it.first, value)
                    }

                }
            })
        }

        /**
         * Starts the flow with a BLE device stored under "object", which initView reads to connect
         * at once on step 2.
         */
        fun startWithBleDevice(
            ac: Activity?,
            extra: String?,
            tag: String?, mBluetoothDevice: BluetoothDevice
        ) {
            ac?.startActivity(
                Intent(
                    ac,
                    EthOrBleHubAddActivity::class.java
                ).also { intent ->
                    arrayOf(
                        "extra" to extra,
                        "tag" to tag,
                        "object" to mBluetoothDevice
                    ).forEach {
                        val value = it.second
                        when (value) {
                            is String -> intent.putExtra(it.first, value)
                            is Int -> intent.putExtra(it.first, value)
                            is Long -> intent.putExtra(it.first, value)
                            is Double -> intent.putExtra(it.first, value)
                            is Float -> intent.putExtra(it.first, value)
                            is Boolean -> intent.putExtra(it.first, value)
                            is Serializable -> intent.putExtra(it.first, value)
                            is Parcelable -> intent.putExtra(it.first, value)
                        }
                    }
                })
        }
    }


}
