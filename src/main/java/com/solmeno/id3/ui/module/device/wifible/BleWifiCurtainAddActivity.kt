/*
 * Runs a step-by-step setup that connects to a Bluetooth device, lets the user pick a Wi-Fi
 * network from a filtered scan list, sends that network's name and password to the device over
 * BLE, then binds the device to the current home. The step number and the connecting and
 * connectFailed flags in the shared xmlModel decide what the screen shows, and setStep redraws
 * from them. Button clicks and SDK callbacks change those flags and then call setStep again. A
 * 120-second countdown runs while the connect request is in progress and marks the attempt as
 * failed when it expires. When the request is sent depends on isBleConnected and pendingConnect,
 * because the BLE link may come up before or after the user presses connect.
 */
package com.solmeno.id3.ui.module.device.wifible

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceBleAddWifiCurtainBinding
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiCurtainActivity
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel
import com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ActivityHelper
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver
import kotlin.math.abs

class BleWifiCurtainAddActivity : BaseSingleRecyclerViewActivity<ActivityDeviceBleAddWifiCurtainBinding>(), EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * A null activity does nothing. The extra string is added only when it is non-null, and
         * the Bluetooth device always goes under the "object" key, which initData reads back.
         */
        fun start(activity: Activity?, extra: String?, bluetoothDevice: BluetoothDevice) {
            if (activity == null) return
            val intent = Intent(activity, BleWifiCurtainAddActivity::class.java)
            if (extra != null) {
                intent.putExtra("extra", extra)
            }
            intent.putExtra("object", bluetoothDevice)
            activity.startActivity(intent)
        }
    }

    /**
     * Assigned again on every loadScanResults call, which onStart runs, so startWifiScan uses the
     * manager from the last load.
     */
    private var wifiManager: WifiManager? = null
    /**
     * Holds the filtered, sorted list that the adapter shows. setStep also checks its size to
     * shift the displayed step number.
     */
    private val scanResults: ArrayList<ScanResult> = ArrayList()
    /**
     * Built on the first scan and reused by later scans. Step 3's spinner builds its own animation
     * instead.
     */
    private var rotateAnimation: RotateAnimation? = null
    private var isReceiverRegistered = false
    private var extra: String? = null
    private var bluetoothDevice: BluetoothDevice? = null
    private val xmlModel: DeviceAddWifiXmlModel by lazy { DeviceAddWifiXmlModel() }
    private var lastWifiSsid: String? = ""
    /**
     * Starts as the phone's current SSID and is replaced when a list item is tapped. setStep(2)
     * copies it into hubMac, which is what the connect request sends.
     */
    private var selectedSsid: String? = ""
    private var deviceMac: String? = null
    private var deviceId: String? = null
    private var countDownTimer: CountDownTimer? = null //配网倒计时
    /**
     * Set only by didBleConnectionStateChanged. goNextStep reads it to decide whether to send the
     * request now or wait for the connection.
     */
    private var isBleConnected = false
    private var pendingConnect = false      // 标记是否正在等待 BLE 连接后自动发起配网

    //关闭ap配网
    private fun stopApConfig() {
        // Called when the countdown expires and when a result resets step 3 to its success state.
        id3Sdk.stopDelayRequestBle()
    }

    override fun onBackPressed() {
        // Back is ignored on step 3, so the user cannot leave while a result is pending or shown.
        // From step 2, back goes to step 1 with both flags cleared.
        if (xmlModel.step.get() == 3) {
            return
        }
        if (xmlModel.step.get() > 1) {
            xmlModel.connecting.set(false)
            xmlModel.connectFailed.set(false)
            setStep(xmlModel.step.get() - 1)
        } else {
            super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // Every return to the foreground resets the flow to step 1, unless step 3 is showing, and
        // reloads the list from the last scan results.
        if (xmlModel.step.get() != 3) {
            setStep(1)
        }
        this.loadScanResults()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is registered only while a scan is running, so the flag prevents
        // unregistering a receiver that is not registered.
        if (isReceiverRegistered) {
            unregisterReceiver(scanReceiver)
        }
        // moreProgress only animates while connecting, so that is the only case that needs clearing.
        if (xmlModel.connecting.get()) {
            binding?.moreProgress?.clearAnimation()
        }
        // Cancelling the timer keeps onFinish from calling stopApConfig and markConnectFailed
        // after the activity is gone.
        countDownTimer?.cancel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_ble_add_wifi_curtain
    }

    override fun initData() {
        extra = intent.getStringExtra("extra")
        bluetoothDevice = intent.getParcelableExtra("object")
        bluetoothDevice?.let {
            // The result of this connection attempt arrives later through
            // didBleConnectionStateChanged. Until then isBleConnected is false.
            id3Sdk.doConnectBloothDevice(it) // 连接蓝牙后 didBleConnectionStateChanged 回调触发配网
        }
        selectedSsid = id3Sdk.getCurentWifiSSID()
        lastWifiSsid = id3Sdk.getCurentWifiSSID()
    }

    override fun bindListeners() {
        xmlModel.setTryAgainClick {
            retryConnection()
        }

        xmlModel.setNextClick {
            goNextStep()
        }

        xmlModel.setRescaneClick {
            startWifiScan()
        }

        val binding = binding
        binding?.setModel(xmlModel)
    }

    override fun afterInit() {
        super.afterInit()
        // The timer runs for 120 s and ticks once per second. For example, a tick with 119,500 ms
        // left shows "119". It is only created here; setStep(3) starts it in the connecting branch
        // and cancels it in the failure and success branches.
        countDownTimer = object : CountDownTimer(120 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                xmlModel.countdownText.set("${millisUntilFinished / 1000}")
            }

            override fun onFinish() {
                xmlModel.countdownText.set("0")
                stopApConfig()
                markConnectFailed()
            }
        }
    }

    private fun setStep(i: Int) {
        // Only step 3 hides back in this method.
        setBackVisible(true)
        // Every caller relies on this method to redraw the screen from step, connecting and
        // connectFailed. Setting the flags without calling it leaves the screen stale.
        xmlModel.step.set(i)
        xmlModel.stepText.set(String.format(getString(R.string.stepFormat), i))
        when (i) {
            1 -> {
                xmlModel.title.set(getString(R.string.add_ble_wifi_step03_title))
                xmlModel.description.set("")
                xmlModel.buttonText.set(getString(R.string.rescan))
                xmlModel.icon.set(null)
                xmlModel.connecting.set(false)
                xmlModel.connectFailed.set(false)
                xmlModel.password.set("")
                xmlModel.hubMac.set("")
            }
            2 -> {
                xmlModel.title.set(getString(R.string.add_hub_step04_title))
                // The network name shown and edited on step 2 is stored in hubMac, and
                // doRequestDeviceApTypeByBlue sends that field.
                xmlModel.hubMac.set(selectedSsid)
                xmlModel.description.set("")
                xmlModel.buttonText.set(getString(R.string.connect))
                xmlModel.icon.set(null)
                xmlModel.connecting.set(false)
                xmlModel.connectFailed.set(false)
                // With an empty scan list, step 2 is displayed as step 1, and step 3 below as step
                // 2.
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(String.format(getString(R.string.stepFormat), i - 1))
                }
            }
            3 -> {
                setBackVisible(false)

                // connectFailed is checked before connecting. markConnectFailed clears connecting
                // anyway, and when both flags are false the success branch is shown.
                when {
                    xmlModel.connectFailed.get() -> {
                        xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_error))
                        xmlModel.description.set(getString(R.string.add_wifi_curtain_step04_des_error))
                        xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                        binding?.moreProgress?.clearAnimation()
                        countDownTimer?.cancel()
                    }
                    xmlModel.connecting.get() -> {
                        xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_progress))
                        xmlModel.description.set(getString(R.string.add_wifi_curtain_step04_des_progress))
                        xmlModel.icon.set(null)
                        val rotateAnimation = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
                            interpolator = LinearInterpolator()
                            repeatCount = RotateAnimation.INFINITE
                            duration = 2000
                        }
                        binding?.moreProgress?.animation = rotateAnimation
                        binding?.moreProgress?.animate()
                        // Calling start again begins the countdown at 120 s once more, so every
                        // retry gets the full time.
                        countDownTimer?.start()
                    }
                    else -> {
                        xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_success))
                        xmlModel.description.set(getString(R.string.add_wifi_curtain_step04_des_success))
                        xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                        binding?.moreProgress?.clearAnimation()
                        countDownTimer?.cancel()
                    }
                }

                if (scanResults.size == 0) {
                    xmlModel.stepText.set(String.format(getString(R.string.stepFormat), i - 1))
                }
            }
        }
    }

    private fun startConnecting() {
        // The flags must be set before setStep(3) so that the connecting branch is chosen, which
        // starts the spinner and the countdown.
        xmlModel.connecting.set(true)
        xmlModel.connectFailed.set(false)
        setStep(3)
    }

    private fun stopScanAnimation() {
        // Runs when scan results arrive and when the user picks a network, so the rescan button
        // comes back enabled either way.
        if (isReceiverRegistered) {
            unregisterReceiver(scanReceiver)
            isReceiverRegistered = false
        }
        xmlModel.buttonText.set(getString(R.string.rescan))
        xmlModel.rescanEnabled.set(true)
        binding?.iconImage?.clearAnimation()
    }

    private fun startWifiScan() {
        // wifiManager is null until loadScanResults has run once. In that case nothing is scanned,
        // but the receiver and animation are still set up.
        wifiManager?.startScan()
        val intentFilter = IntentFilter().apply {
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        }
        registerReceiver(scanReceiver, intentFilter)
        isReceiverRegistered = true
        // The rescan button is disabled and its text cleared until the receiver or an item
        // selection calls stopScanAnimation.
        xmlModel.rescanEnabled.set(false)
        xmlModel.buttonText.set("")
        if (rotateAnimation == null) {
            rotateAnimation = RotateAnimation(-360f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
                interpolator = LinearInterpolator()
                duration = 2000
                // Each cycle turns the icon from -360 to 360 degrees in 2000 ms, which is two full
                // turns, and the animation repeats up to 1000 times.
                repeatCount = 1000
            }
        }
        binding?.iconImage?.animation = rotateAnimation
        binding?.iconImage?.animate()
    }

    private val scanReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // On new results, the receiver is unregistered first and then the list is rebuilt
                // from the fresh scan.
                if (intent?.action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) {
                    stopScanAnimation()
                    loadScanResults()
                }
            }
        }
    }

    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val model = WifiItemXmlModel()
        // Any item that is not a ScanResult gets a model with no SSID or icon, but it can still be
        // clicked.
        if (item is ScanResult) {
            model.ssid.set(item.SSID)
            model.icon.set(ContextCompat.getDrawable(this, DeviceIconResolver.getWifiIconForRssi(item.level)))
        }
        model.setItemClick {
            onScanItemSelected(item)
        }
        return model
    }

    private fun onScanItemSelected(item: Any?) {
        if (item is ScanResult) {
            // A click on anything else keeps the previous selectedSsid and still moves to the next
            // step.
            selectedSsid = item.SSID
            stopScanAnimation()
        }
        goNextStep()
    }

    private fun checkPasswordAndConnect() {
        currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        // A null or empty password asks for confirmation here; an empty one confirmed on step 2
        // does not come here.
        if (xmlModel.password.get().isNullOrEmpty()) {
            CustomDialog.showYesNoDialog(
                this,
                title = getString(R.string.dialog_title_reminder),
                message = getString(R.string.dialog_message_wifi_password_null)
            ) { _, _ ->
                startConnecting()
                // The outcome comes back through didDeviceApConfigResult or
                // didDeviceWifiSetResult, unless the countdown runs out first.
                id3Sdk.doRequestDeviceApTypeByBlue(xmlModel.hubMac.get(), xmlModel.password.get(), "22000000", 1)
            }
        } else {
            startConnecting()
            id3Sdk.doRequestDeviceApTypeByBlue(xmlModel.hubMac.get(), xmlModel.password.get(), "22000000", 1)
        }
    }

    private fun goNextStep() {
        currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        // Once an attempt has failed, the next button only closes this screen.
        if (xmlModel.connectFailed.get()) {
            finish()
            return
        }
        when (xmlModel.step.get()) {
            1 -> {
                // With an empty scan list there is no network to pick, so the SSID and password
                // are entered on step 2.
                if (scanResults.size == 0) {
                    setStep(xmlModel.step.get() + 1)
                } else {
                    setStep(xmlModel.step.get() + 1)
                }
            }
            2 -> {
                val password = xmlModel.password.get()
                // This is true only for a non-null empty string. A null password skips this dialog
                // and is caught later by checkPasswordAndConnect.
                if (password?.isEmpty() == true) {
                    CustomDialog.showConfirmDialog(
                        this,
                        title = getString(R.string.reminder),
                        message = getString(R.string.dialog_message_password_empty),
                        positiveText = getString(R.string.yes),
                        positiveButtonClick = { _, _ ->
                            if (isBleConnected) {
                                pendingConnect = false
                                startConnecting()
                                id3Sdk.doRequestDeviceApTypeByBlue(xmlModel.hubMac.get(), xmlModel.password.get(), "22000000", 1)
                            } else {
                                // The request is not sent here. didBleConnectionStateChanged sends
                                // it once the link is up, while step 3 shows the connecting state.
                                pendingConnect = true
                                startConnecting()
                            }
                        },
                        negativeText = getString(R.string.no),
                        negativeButtonClick = { _, _ -> }
                    )
                    return
                }
                val pwd = xmlModel.password.get()
                // A password with spaces at either end needs explicit confirmation before it is
                // used.
                if (pwd != null && ActivityHelper.hasLeadingOrTrailingSpace(pwd)) {
                    CustomDialog.showConfirmDialog(
                        this,
                        title = getString(R.string.reminder),
                        message = getString(R.string.dialog_message_password_first_last_space),
                        positiveText = getString(R.string.yes),
                        positiveButtonClick = { _, _ ->
                            if (isBleConnected) {
                                pendingConnect = false
                                checkPasswordAndConnect()
                            } else {
                                // This path skips the empty-password dialog in
                                // checkPasswordAndConnect. The request goes out from the BLE
                                // callback with the password as it stands.
                                pendingConnect = true
                                startConnecting()
                            }
                        },
                        negativeText = getString(R.string.no),
                        negativeButtonClick = { _, _ -> }
                    )
                } else {
                    // When BLE is already up, the request is sent right away; otherwise sending is
                    // deferred.
                    if (isBleConnected) {
                        pendingConnect = false
                        checkPasswordAndConnect()
                    } else {
                        pendingConnect = true
                        startConnecting()
                    }
                }
            }
            3 -> {
                // Next does nothing while the request or the countdown is still running.
                if (xmlModel.connecting.get()) return
                // Only a device that the SDK can find by deviceMac moves on to its settings;
                // otherwise a warning is logged and the screen stays.
                if (id3Sdk.getDevice(deviceMac) != null) {
                    handleConfigFailure()
                } else {
                    Log.w(localClassName, String.format("mac:%s not find", deviceMac))
                }
            }
        }
    }

    private fun handleConfigFailure() {
        // A true result stops here. Both permission callbacks below open the device settings,
        // whether permission is granted or denied.
        if (ActivityHelper.requestPermissionsIfNeeded(this)) {
            return
        }
        openDeviceSettings()
    }

    private fun markConnectFailed() {
        // Acts at most once per attempt and only on step 3. This way a timeout after a failure, or
        // a late callback on another step, does not redraw the screen.
        if (!xmlModel.connectFailed.get() && xmlModel.step.get() == 3) {
            xmlModel.connecting.set(false)
            xmlModel.connectFailed.set(true)
            setStep(3)
        }
    }

    private fun resetConnectFailure() {
        // Clears both flags so that setStep(3) chooses its success branch, which also stops the
        // spinner and cancels the countdown.
        stopApConfig()
        xmlModel.connecting.set(false)
        xmlModel.connectFailed.set(false)
        setStep(3)
    }

    private fun openDeviceSettings() {
        val device = id3Sdk.getDevice(deviceMac)
        // The device is looked up by deviceMac, so it can be null if no result has set deviceMac.
        // finish() keeps back from returning to this flow.
        DeviceSettingActivity.startAdd(this, device, intent.getSerializableExtra("object") as Room?)
        finish()
    }

    private fun retryConnection() {
        // Starts a different add flow and closes this one instead of retrying in place.
        DeviceAddWifiCurtainActivity.start(this)
        finish()
    }

    private fun loadScanResults() {
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        scanResults.clear()
        // The non-null assertion throws if the manager returns a null list.
        var results = wifiManager?.scanResults!!
        // 过滤无名称和 5G 频段的 WiFi
        results = results.filter { it.SSID.isNotEmpty() }
        // The range 4901 until 5900 excludes 4901 through 5899 MHz. For example, 2437 is kept and
        // 5180 is dropped.
        results = results.filter { it.frequency !in 4901 until 5900 }
        // The list is sorted before deduplicating and is then handed to the adapter, replacing the
        // previous list.
        scanResults.addAll(DeviceHelper.deduplicateScanResults(results.sortedWith(SignalComparator())))
        adapter.setData(scanResults)
    }

    private class SignalComparator : Comparator<ScanResult> {
        /**
         * Signal levels are negative dBm, so ordering by absolute value puts the strongest first.
         * For example, -40 (40) comes before -70 (70).
         */
        override fun compare(o1: ScanResult, o2: ScanResult): Int =
            abs(o1.level).compareTo(abs(o2.level))
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_wifi
    }

    override fun getRecyclerView(): RecyclerView {
        return binding?.recyclerView!!
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
    }

    override fun didBleConnectionStateChanged(connected: Boolean) {
        isBleConnected = connected
        // Losing the link at any step shows a dialog, and confirming it closes the activity.
        if (!connected) {
            CustomDialog.showTitledDialog(
                this,
                getString(R.string.connect_hub_failed)
            ) { _, _ ->
                finish()
            }
        } else if (pendingConnect) {
            // pendingConnect is cleared here, so later connected callbacks do not send the same
            // request again.
            pendingConnect = false
            // The password sent here is whatever the field holds, which may be empty or null if
            // the user confirmed that.
            id3Sdk.doRequestDeviceApTypeByBlue(xmlModel.hubMac.get(), xmlModel.password.get(), "22000000", 1)
        }
    }

    override fun didDeviceApConfigResult(success: Boolean, error: ApiException?, devMac: String?, devId: String?) {
        if (success) {
            // A success without a device MAC is treated as a failure, because binding needs the
            // MAC.
            if (!TextUtils.isEmpty(devMac)) {
                deviceMac = devMac
                deviceId = devId
                bindDeviceToHome()
            } else {
                markConnectFailed()
            }
        } else {
            markConnectFailed()
        }
    }

    override fun didDeviceWifiSetResult(success: Boolean, error: ApiException?, devMac: String?, devId: String?) {
        // Unlike the AP result, this success skips binding and goes straight to the success
        // screen.
        if (success) {
            deviceMac = devMac
            deviceId = devId
            resetConnectFailure()
        } else {
            markConnectFailed()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Granted or denied, the flow continues to the device settings.
        openDeviceSettings()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        openDeviceSettings()
    }

    private fun bindDeviceToHome() {
        // The bind uses the current home's code, which may be null, together with the MAC and id
        // stored from the config result.
        val disposable = id3Sdk.doRequestBindDeviceToHome(
            id3Sdk.getCurrentHome()?.code,
            deviceMac,
            deviceId
        )
            .success {
                // The success outcome of the bind request clears the connecting and failed flags,
                // so step 3 shows its success branch.
                resetConnectFailure()
            }
            .error {
                markConnectFailed()
            }
        // Registering the request through addObservable ties it to the activity's subscriptions.
        addObservable(disposable)
    }
}
