/*
 * Walks the user through adding a Wi-Fi curtain device in numbered steps, where the `step` value
 * in `DeviceAddWifiXmlModel` drives the page and `setStep` fills in its title, text, image and
 * buttons. Steps 1 to 4 pick a network, enter its password, turn on the module and join its
 * hotspot; step 5 starts hotspot configuration through `id3Sdk` and shows progress, success or
 * failure. SDK callbacks, a 120-second timer and the home-binding request all end in
 * `handleConfigSuccess` or `handleConfigFailure`. Those set the `connecting` and `failed` flags
 * before `setStep(5)` reads them. A scan receiver, focus and resume hooks, and permission
 * callbacks move the flow along.
 */
package com.solmeno.id3.ui.module.device.wifi

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceAddWifiCurtainBinding
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel
import com.solmeno.id3.ui.module.hub.HubAddActivity
import com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import pl.droidsonroids.gif.GifDrawable
import pub.devrel.easypermissions.EasyPermissions
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver
import unnamed.PermissionRequester
import unnamed.ActivityHelper
import java.io.Serializable

/**
 * Steps 1 to 5 are held in `xmlModel.step`. When the scan list is empty, step 1 is skipped and the
 * shown step number is one less than the internal one.
 */
open class DeviceAddWifiCurtainActivity : BaseSingleRecyclerViewActivity<ActivityDeviceAddWifiCurtainBinding>(),
    EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * Opens the page with no room extra, so `openDeviceSettings` and `navigateToAddPage` later
         * read a null room.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, DeviceAddWifiCurtainActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Puts the optional room under the "object" extra that `openDeviceSettings` and
         * `navigateToAddPage` read back. The first matching type branch wins, and a null room
         * matches no branch, so no extra is added.
         */
        fun startWithRoom(activity: Activity, room: Room?) {
            val pairs = arrayOf<Pair<String, Any?>>("object" to room)
            val intent = Intent(activity, DeviceAddWifiCurtainActivity::class.java)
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

    /**
     * Built in `initData`, started when step 5 enters its connecting state, and cancelled on
     * success, failure, retry or destroy.
     */
    var countDownTimer: CountDownTimer? = null
        private set
    val xmlModel by lazy {
        DeviceAddWifiXmlModel()
    }


    /**
     * The network chosen from the list or read from the phone. Step 2 copies it into
     * `xmlModel.ssid`, which `checkPasswordAndConnect` sends to the SDK.
     */
    var selectedSsid: String? = ""
    /**
     * `onWindowFocusChanged` compares against this value to tell whether the phone has switched
     * networks while on step 4.
     */
    var lastWifiSsid: String? = ""//上次记录的WiFi名称

    /**
     * Set in `loadScanResults`, which `onStart` calls. `startWifiScan` relies on that having run,
     * since a null manager skips `startScan` through the safe call.
     */
    var wifiManager: WifiManager? = null

    /**
     * Filtered, sorted list shown in the adapter. Whether it is empty decides between the list
     * path (steps 1 and 2) and the hotspot path (starting at step 2 or 3) throughout the flow.
     */
    val scanResults = arrayListOf<ScanResult>()

    /**
     * Tracks registration so `stopWifiScan` and `onDestroy` only unregister once. Unregistering a
     * receiver that is not registered throws `IllegalArgumentException`.
     */
    var scanReceiverRegistered = false

    //广播接收WiFi扫描结果
    private val scanReceiver by lazy {
        // Handles one scan result. It unregisters itself through `stopWifiScan` before reloading,
        // so each `startWifiScan` gets a single refresh.
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                        stopWifiScan()//终止扫描
                        //刷新适配器
                        loadScanResults()
                    }
                }
            }
        }
    }

    override fun getItemLayoutId() = R.layout.item_wifi

    override fun getRecyclerView(): RecyclerView {
        return binding!!.rv
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * A 120-second countdown that ticks every second. Reaching zero stops the hotspot
     * configuration and shows the failure page if step 5 is still waiting.
     */
    override fun initData() {
        super.initData()
        countDownTimer = object : CountDownTimer(120 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 119500 ms left shows "119".
                xmlModel.countDown.set((millisUntilFinished / 1000L).toString())
            }

            override fun onFinish() {
                xmlModel.countDown.set("0")
                stopApConfig()//停止配置
                handleConfigFailure()//处理配网不成功
            }
        }
    }

    override fun initView() {
        //获取当前网络
        selectedSsid = id3Sdk.getCurentWifiSSID()
        lastWifiSsid = id3Sdk.getCurentWifiSSID()
    }

    override fun bindListeners() {
        xmlModel.setConnectClick {
            checkPasswordAndConnect()
        }

        xmlModel.setNextClick {
            goNextStep()
        }

        xmlModel.setRescaneClick { startWifiScan() }

        xmlModel.setTryAgainClick {
            retryConnection()
        }

        binding?.setXmlModel(xmlModel)
    }

    open fun goNextStep() {
        currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        // On the failure page the next button closes the activity instead of moving on.
        if (xmlModel.failed.get()) {
            //失败界面
            finish()
        } else {
            // While step 5 is connecting, the next button does nothing, so a second configuration
            // request cannot be started.
            if (xmlModel.step.get() == 5 && xmlModel.connecting.get()) {
                //正在配网
            } else {
                when (xmlModel.step.get()) {
                    // With no scanned networks, step 1 jumps by two straight to step 3. Otherwise
                    // it goes to the password step 2.
                    1 -> {
                        if (scanResults.size == 0)//热点设置
                            setStep(xmlModel.step.get() + 2)
                        else//wifi设置
                            setStep(xmlModel.step.get() + 1)
                    }
                    2 -> {
                        // An empty password needs a confirm dialog first. Choosing "no" keeps the
                        // user on step 2.
                        if (xmlModel.password.get()?.isEmpty() == true) {
                            CustomDialog.showConfirmDialog(
                                this,
                                getString(R.string.reminder),
                                getString(R.string.dialog_message_password_empty),
                                getString(R.string.yes),
                                DialogInterface.OnClickListener { _, _ ->
                                    setStep(xmlModel.step.get() + 1)//wifi设置
                                },
                                getString(R.string.no),
                                DialogInterface.OnClickListener { _, _ ->
                                })
                        } else {
                            val password = xmlModel.password.get()
                            //判断密码两端是否有空格，给予提示
                            if (password != null && ActivityHelper.hasLeadingOrTrailingSpace(password)) {
                                CustomDialog.showConfirmDialog(
                                    this,
                                    getString(R.string.reminder),
                                    getString(R.string.dialog_message_password_first_last_space),
                                    getString(R.string.yes),
                                    DialogInterface.OnClickListener { _, _ ->
                                        setStep(xmlModel.step.get() + 1)//wifi设置
                                    },
                                    getString(R.string.no),
                                    DialogInterface.OnClickListener { _, _ ->
                                    })
                            } else {
                                setStep(xmlModel.step.get() + 1)//wifi设置
                            }
                        }
                    }
                    3 -> {
                        setStep(xmlModel.step.get() + 1)//添加设备
                    }
                    // Step 4 opens the system Wi-Fi settings. The move forward happens in
                    // `onWindowFocusChanged` when the user returns on the device hotspot.
                    4 -> {
                        //打开WiFi设置
                        ActivityHelper.openWifiSettings(this)
                    }
                    // Reached only on the success page, since failure and connecting were handled
                    // above. If the SDK has no device for `deviceMac`, it logs and stays.
                    5 -> {
                        //完成添加
                        id3Sdk.getDevice(deviceMac) ?: run {
                            Log.w(localClassName, String.format("mac:%s not find", deviceMac))
                            return
                        }
                        checkPermissionAndOpenSettings()
                    }
                }
            }
        }
    }

    open fun checkPermissionAndOpenSettings() {
        // When a permission request has been started, the permission callbacks open settings later
        // instead.
        if (ensureWritePermission()) return
        openDeviceSettings()
    }

    /**
     * Returns true only when it has just asked for storage permission. On Android 10 (Q) and
     * newer, or when permission is already held, it returns false and the caller goes straight on.
     */
    open fun ensureWritePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return false
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val hasWritePermission = EasyPermissions.hasPermissions(
            this,
            permission
        )
        if (hasWritePermission) return false
        // Request code 102 comes back through `onRequestPermissionsResult`, which forwards to
        // EasyPermissions and then to the callbacks below.
        PermissionRequester.requestPermissions(this, 102, arrayOf(permission), null)
        return true
    }

    /**
     * Denial is not a blocker: settings open either way.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        openDeviceSettings()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        openDeviceSettings()
    }

    /**
     * Hands the newly added device and the optional room to the settings page, then closes this
     * page so back does not return to the result.
     */
    open fun openDeviceSettings() {
        this.let {
            DeviceSettingActivity.startAdd(
                it, id3Sdk.getDevice(deviceMac), intent.getSerializableExtra("object") as Room?
            )
            finish()
        }
    }

    /**
     * Cancelling and then calling `onFinish` by hand stops the SDK configuration. Because step is
     * still 5 and `failed` is false, it also runs `handleConfigFailure` once before `failed` is
     * cleared and the flow returns to step 1, or step 2 on the hotspot path.
     */
    fun retryConnection() {
        countDownTimer?.cancel()
        countDownTimer?.onFinish()
        xmlModel.failed.set(false)
        if (scanResults.size == 0)//热点设置
            setStep(2)
        else//wifi设置
            setStep(1)
    }

    //扫描wifi item点击回调
    fun onScanItemSelected(any: Any?) {
        // Only a real `ScanResult` updates the chosen SSID and ends any running scan. The step
        // still advances either way.
        if (any is ScanResult) {
            selectedSsid = any.SSID
            stopWifiScan()
        }
        goNextStep()
    }


    /**
     * Each row shows the SSID and an icon chosen from the RSSI level. The click passes the raw
     * value back to `onScanItemSelected`.
     */
    override fun createItemModel(position: Int, value: Any?, binding: ViewDataBinding): BaseXmlModel {
        return WifiItemXmlModel().apply {
            if (value is ScanResult) {
                ssid.set(value.SSID)
                icon.set(
                    ContextCompat.getDrawable(
                        this@DeviceAddWifiCurtainActivity,
                        DeviceIconResolver.getWifiIconForRssi(value.level)
                    )
                )
            }
            itemClick = View.OnClickListener {
                onScanItemSelected(value)
            }
        }
    }

    //加载Wi-Fi列表
    open fun loadScanResults() {
        // Fetched from the application context on every load. This is also where `wifiManager`
        // first becomes non-null for `startWifiScan`.
        wifiManager = applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        scanResults.clear()
        // Drops empty SSIDs and any frequency from 4901 to 5899 MHz, so 5180 is dropped and 2437
        // kept. It then sorts strongest first before passing the list to `DeviceHelper` for
        // deduplication.
        scanResults.addAll(
            DeviceHelper.deduplicateScanResults(
                wifiManager?.scanResults!!
                    .filter { it.SSID.isNotEmpty() }
                    .filterNot { it.frequency in 4901 until 5900 }
                    .sortedWith(SignalStrengthComparator())
            )
        )
        // The adapter gets the same list instance that the step logic checks for emptiness.
        adapter.setData(scanResults)
    }

    var rotateAnimation: RotateAnimation? = null

    /**
     * Starts a scan, listens for its results, and disables the rescan button while a refresh icon
     * spins until `stopWifiScan` runs.
     */
    fun startWifiScan() {
        wifiManager?.startScan()
        val intentFilter = IntentFilter().apply {
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        }
        registerReceiver(scanReceiver, intentFilter)
        scanReceiverRegistered = true
        xmlModel.rescanEnabled.set(false)
        xmlModel.buttonText.set("")
        // 设置旋转动画
        if (rotateAnimation == null) {
            // The animation is created once and reused. It turns from -360 to 360 degrees, 720
            // degrees every 2000 ms, repeated up to 1000 times.
            rotateAnimation = RotateAnimation(-360f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
                interpolator = LinearInterpolator()
            }
            rotateAnimation?.duration = 2000
            rotateAnimation?.repeatCount = 1000
        }
        binding?.iv?.setAnimation(rotateAnimation)
        binding?.iv?.animate()
    }

    /**
     * Called from the receiver, from a list pick, or indirectly on resume. It re-enables rescan
     * whether or not a scan was running.
     */
    fun stopWifiScan() {
        if (scanReceiverRegistered) {
            unregisterReceiver(scanReceiver)
            scanReceiverRegistered = false
        }
        //刷新UI
        xmlModel.buttonText.set(getString(R.string.rescan))
        xmlModel.rescanEnabled.set(true)
        binding?.iv?.clearAnimation()
    }


    /**
     * Every change of page goes through here. For step 5, callers must set `connecting` and
     * `failed` first, because that branch picks failure, progress or success from those flags.
     */
    open fun setStep(step: Int) {
        setBackVisible(true)
        xmlModel.step.set(step)
        xmlModel.stepText.set(getString(R.string.stepFormat, step))

        when (step) {
            // Returning to the list clears the entered password and SSID, so a later step 2 starts
            // empty apart from `selectedSsid`.
            1 -> {//wifi-refresh
                xmlModel.tipVisible.set(false)
                xmlModel.title.set(getString(R.string.add_device_step3_title))
                xmlModel.desc.set("")
                xmlModel.buttonText.set(getString(R.string.rescan))
                xmlModel.image.set(null)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                xmlModel.password.set("")
                xmlModel.ssid.set("")
            }

            2 -> {//wifi-set
                xmlModel.tipVisible.set(false)
                xmlModel.title.set(getString(R.string.enter_wifi_network_password))
                xmlModel.ssid.set(selectedSsid)
                xmlModel.buttonText.set(getString(R.string.connect))
                // On the hotspot path step 1 is never shown, so the label is shifted down by one:
                // internal step 2 displays as step 1.
                if (scanResults.size == 0)//热点设置
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
            }

            3 -> {//wifi-module-turn-on
                xmlModel.title.set(getString(R.string.add_wifi_curtain_step01_title))
                xmlModel.desc.set(getString(R.string.add_wifi_curtain_step01_des))
                xmlModel.image.set(GifDrawable.createFromResource(resources, R.drawable.gif_wifi_curtain))
                xmlModel.tipVisible.set(false)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                if (scanResults.size == 0)//热点设置
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
            }

            4 -> {//wifi-set-connect
                xmlModel.title.set(getString(R.string.add_wifi_curtain_step02_title))
                xmlModel.desc.set(getString(R.string.add_wifi_curtain_step02_des))
                xmlModel.image.set(GifDrawable.createFromResource(resources, DeviceHelper.wifiSetIcon))
                // The extra tip appears only when `DeviceHelper.isSamsungDevice` is true; null
                // counts as false.
                xmlModel.tipVisible.set(DeviceHelper.isSamsungDevice ?: false)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)

                if (scanResults.size == 0)//热点设置
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
            }

            5 -> {//wifi-connect
                // Back is hidden on the result page, and `onBackPressed` also ignores step 5.
                setBackVisible(false)
                xmlModel.tipVisible.set(false)
                if (xmlModel.failed.get()) {
                    //失败
                    xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_error))
                    xmlModel.desc.set(getString(R.string.add_wifi_curtain_step04_des_error))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))

                    // Failure and success both stop the spinner and timer that the connecting
                    // branch started.
                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                } else if (xmlModel.connecting.get()) {
                    //进行中
                    xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_progress))
                    xmlModel.desc.set(getString(R.string.add_wifi_curtain_step04_des_progress))
                    //loading图标
                    xmlModel.image.set(null)

                    // 设置旋转动画
                    val rotateAnimation = RotateAnimation(
                        0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
                    val interpolator = LinearInterpolator()
                    rotateAnimation.interpolator = interpolator
                    rotateAnimation.repeatCount = Animation.INFINITE
                    rotateAnimation.duration = 2000
                    binding?.ivLoading?.setAnimation(rotateAnimation)
                    binding?.ivLoading?.animate()
                    // Starting the timer here ties the 120-second limit to the start of each
                    // connecting attempt.
                    countDownTimer?.start()
                } else {
                    //成功
                    xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_success))
                    xmlModel.desc.set(getString(R.string.add_wifi_curtain_step04_des_success))
                    xmlModel.image.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))

                    binding?.ivLoading?.clearAnimation()
                    countDownTimer?.cancel()
                }

                if (scanResults.size == 0)//热点设置
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
            }
        }
    }

    //检查密码是否为空,为空时先弹窗确认,否则直接开始配网
    open fun checkPasswordAndConnect() {
        currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        // Both branches do the same work, but an empty or null password first asks the user to
        // confirm. The request sends the SSID shown on step 2 and the same type code that
        // `checkDeviceTypeMismatch` checks for.
        if (xmlModel.password.get().isNullOrEmpty()) {
            CustomDialog.showYesNoDialog(
                this,
                getString(R.string.dialog_title_reminder),
                getString(R.string.dialog_message_wifi_password_null),
            ) { _, _ ->
                xmlModel.connecting.set(true)
                xmlModel.failed.set(false)
                setStep(5)
                id3Sdk.doRequestDeviceApConfig(
                    xmlModel.ssid.get(), xmlModel.password.get(), "22000000"
                )
            }
        } else {
            xmlModel.connecting.set(true)
            xmlModel.failed.set(false)
            setStep(5)
            id3Sdk.doRequestDeviceApConfig(
                xmlModel.ssid.get(), xmlModel.password.get(), "22000000"
            )
        }
    }

    /**
     * Called by the timer's `onFinish`, including the forced call in `retryConnection`.
     */
    open fun stopApConfig() {
        id3Sdk.stopDeviceApConfig()
    }

    /**
     * Acts only on step 5 and only once: a timeout after an SDK error, or the reverse, does not
     * redraw the failure page twice.
     */
    open fun handleConfigFailure() {
        if (!xmlModel.failed.get()) {
            if (xmlModel.step.get() == 5) {
                xmlModel.connecting.set(false)
                xmlModel.failed.set(true)
                setStep(5)
            }
        }
    }

    /**
     * Unlike failure, this runs on any step and always shows the success page.
     */
    open fun handleConfigSuccess() {
        xmlModel.connecting.set(false)
        xmlModel.failed.set(false)
        setStep(5)
    }

    /**
     * A successful hotspot result still needs a MAC address. With one, the device is bound to the
     * current home before success shows. Without one, it counts as failure.
     */
    override fun didDeviceApConfigResult(
        isSuccess: Boolean,
        error: ApiException?,
        mac: String?,
        id: String?
    ) {
        if (isSuccess) {
            if (!TextUtils.isEmpty(mac)) {
                // Stored before binding because `bindDeviceToHome`, `goNextStep` and
                // `openDeviceSettings` all read these fields.
                deviceMac = mac
                deviceId = id
                bindDeviceToHome()
            } else {
                handleConfigFailure()
            }
        } else {
            handleConfigFailure()
        }
    }

    fun bindDeviceToHome() {
        // A missing current home sends a null home code to the SDK, and the result comes back
        // through the same success or error handlers.
        val home = id3Sdk.currentHome
        val homeCode = home?.code

        // Success shows the success page; a failed bind shows the failure page, as the device is
        // then not in the home.
        val bindDevice = id3Sdk.doRequestBindDeviceToHome(homeCode, deviceMac, deviceId)
            .success {
                handleConfigSuccess()
            }
            .error {
                handleConfigFailure()
            }
        // The request is registered through `addObservable` from the base activity.
        addObservable(bindDevice)
    }

    /**
     * Written only by the SDK result callbacks. `goNextStep` and `openDeviceSettings` use it to
     * look up the added device.
     */
    var deviceMac: String? = null
        private set
    private var deviceId: String? = null

    /**
     * This result path skips home binding and goes straight to success, storing the MAC and id for
     * the settings page.
     */
    override fun didDeviceWifiSetResult(
        isSuccess: Boolean,
        error: ApiException?,
        mac: String?,
        id: String?
    ) {
        if (isSuccess) {
            deviceMac = mac
            deviceId = id
            handleConfigSuccess()
        } else {
            handleConfigFailure()
        }
    }

    /**
     * Any touch-down may hide the keyboard when `ActivityHelper` judges it outside the focused
     * view. The event is always passed on to `super`.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            val v: View? = currentFocus
            if (ActivityHelper.shouldHideKeyboard(v, ev)) {
                v?.let { ActivityHelper.hideKeyboard(it) }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    //onCreate之后,onWindowFocusChanged之前
    public override fun onResume() {
        super.onResume()
        val newSsid = id3Sdk.getCurentWifiSSID()
        // A reminder left from `onWindowFocusChanged` is closed when the page comes back.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        if (xmlModel.step.get() == 1 || (xmlModel.step.get() == 2 && scanResults.size == 0)) {
            // 设置连接信息,获取当前网络
            selectedSsid = newSsid
            lastWifiSsid = newSsid
            val activeNetwork = (this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            // Warns when the active network is missing or is not Wi-Fi, but still re-enters the
            // step below.
            if (activeNetwork == null || ConnectivityManager.TYPE_WIFI != activeNetwork.type) {
                CustomDialog.showReminder(this, getString(R.string.dialog_message_softap_wifi_tip))
            }
            if (scanResults.size == 0)//热点设置
                setStep(2)
            else//wifi设置
                setStep(1)
        }
    }

    /**
     * Reloads the list each time the page becomes visible, which also decides which path
     * `onResume` takes next.
     */
    override fun onStart() {
        super.onStart()
        loadScanResults()
    }

    // 监听 焦点变化
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Only step 4 watches focus, which returns after the user leaves for Wi-Fi settings
            // opened by `goNextStep`.
            if (xmlModel.step.get() == 4) {//添加设备
                //对比上次记录的ssid，相同说明没有切换过WiFi
                if (!lastWifiSsid.equals(id3Sdk.getCurentWifiSSID())) {
                    val newSsid = id3Sdk.getCurentWifiSSID()
                    // The network counts as the device hotspot when it has one of the listed
                    // prefixes and 3 underscore parts, like "Conn_a_b", or starts with "KN_Conn"
                    // and has 4 parts. `checkDeviceTypeMismatch` relies on these part counts.
                    if (!newSsid.isNullOrEmpty() && ((newSsid.startsWith("Conn") || newSsid.startsWith("Brel") || newSsid.startsWith("acomax")) && newSsid.split("_").size == 3
                        || newSsid.startsWith("KN_Conn") && newSsid.split("_").size == 4)
                    ) {
                        if (dialog?.isShowing == true) {
                            dialog?.dismiss()
                        }
                        if (checkDeviceTypeMismatch()) {
                            return
                        }
                        checkPasswordAndConnect()//配置密码等
                    } else {
                        // On any other network, the new SSID is stored so the reminder is not
                        // shown again until the network changes once more. The existing dialog is
                        // reused when there is one.
                        lastWifiSsid = newSsid
                        if (dialog != null) {
                            if (!dialog!!.isShowing)
                                dialog!!.show()
                        } else {
                            dialog = CustomDialog.showReminder(this, getString(R.string.dialog_message_softap_wifi))
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by `onResume` and `onWindowFocusChanged` so the hotspot reminder is dismissed,
     * reshown or created only once.
     */
    var dialog: CustomDialog? = null

    //检测设备类型是否一致,false不弹信息,继续执行后续，true弹出提示dialog，需要提供是否可执行后续
    open fun checkDeviceTypeMismatch(): Boolean {
        //通过WiFi名称判断，设备类型码在第3段，KN_Conn开头的在第4段
        val currentDeviceTypeName = getString(R.string.wifiCurtain)
        // Called only after the pattern check in `onWindowFocusChanged`, so the split has 3 or 4
        // parts and the type is the last part. A matching type returns false so the caller
        // connects at once.
        val newSsid = id3Sdk.getCurentWifiSSID()
        val list = newSsid.split("_")
        var currentDeviceType: String = ""
        if (list.size == 3 && list[2] == "22000000") {
            return false
        }
        if (list.size == 4) {
            if (list[3] == "22000000")
                return false
            currentDeviceType = list[3]
        } else {
            currentDeviceType = list[2]
        }
        // The dismiss listener may also fire after a button is tapped. This flag makes a plain
        // dismiss continue connecting only when neither button ran.
        var isClick = false
        CustomDialog.showTwoButtonDialog(
            this,
            getString(R.string.reminder),
            getString(R.string.dialog_message_check_device_type, currentDeviceTypeName, getDeviceTypeName(this, currentDeviceType)),
            { _, _ ->
                isClick = true
                // Jumps to the add page for the hotspot's own type and closes this one.
                navigateToAddPage(currentDeviceType)
                finish()
            },
            { _, _ ->
                isClick = true
                checkPasswordAndConnect()
            }).setOnDismissListener {
            if (!isClick) {
                checkPasswordAndConnect()
            }
        }
        // True means the dialog now owns the next step, so `onWindowFocusChanged` must return
        // without connecting.
        return true
    }

    /**
     * Maps a type code to its display name for the mismatch dialog. Unlisted codes and a null
     * context return null.
     */
    fun getDeviceTypeName(context: Context?, currentDeviceType: String): String? {
        if ("22000000" == currentDeviceType) {
            return context?.getString(R.string.wifiCurtain)
        } else if ("22000005" == currentDeviceType) {
            return context?.getString(R.string.wifiReceiver)
        } else if ("22000002" == currentDeviceType) {
            return context?.getString(R.string.wifi_tubular_motor)
        } else if ("02000001" == currentDeviceType) {
            return context?.getString(R.string.hub)
        } else if ("22000007" == currentDeviceType) {
            return context?.getString(R.string.wifiSwitch)
        } else return null
    }

    /**
     * Opens the add page that matches the code, passing the same room extra on. An unlisted code
     * opens nothing.
     */
    fun navigateToAddPage(currentDeviceType: String?) {
        when (currentDeviceType) {
            "02000001" -> {
                HubAddActivity.start(this)
            }

            "22000000" -> {
                startWithRoom(this, intent.getSerializableExtra("object") as Room?)
            }

            "22000005" -> {
                DeviceAddWifiModuleActivity.startWithRoom(this, intent.getSerializableExtra("object") as Room?)
            }

            "22000002" -> {
                DeviceAddWifiTubularMotorActivity.startWithRoom(this, intent.getSerializableExtra("object") as Room?)
            }

            "22000007" -> {
                DeviceAddWifiSwitchActivity.startWithRoom(this, intent.getSerializableExtra("object") as Room?)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer and receiver would otherwise keep calling into this destroyed page. The
        // receiver is unregistered only if a scan was still pending.
        countDownTimer?.cancel()
        //正在扫描时注销广播
        if (scanReceiverRegistered)
            unregisterReceiver(scanReceiver)
        //本页面销毁时清除正在执行的动画
        if (xmlModel.connecting.get())
            binding?.ivLoading?.clearAnimation()
    }

    //手机物理系统返回按钮监听处理
    override fun onBackPressed() {
        // Back from step 4 goes to 3. Back from step 3 goes to 1 on the list path, or 2 on the
        // hotspot path. Step 2 on the hotspot path, and step 1, leave the activity.
        if (xmlModel.step.get() == 5) {//添加结果页，点击系统回退，不做任何处理
            return
        }
        if (xmlModel.step.get() > 1) {
            // Going back always clears the connecting and failure flags, so the earlier page does
            // not carry the result state.
            xmlModel.connecting.set(false)
            xmlModel.failed.set(false)
            if (xmlModel.step.get() == 3) {
                if (scanResults.size == 0)//热点设置
                    setStep(2)
                else//wifi设置
                    setStep(1)
            } else if (xmlModel.step.get() == 2 && scanResults.size == 0) {
                super.onBackPressed()
            } else {
                setStep(xmlModel.step.get() - 1)
            }
        } else
            super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Needed so EasyPermissions turns the result of request 102 into `onPermissionsGranted` or
        // `onPermissionsDenied`.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    //自定义比较器：根据绝对值排序
    //因为 wifi扫描的rssi值是负数，越大信号越好
    class SignalStrengthComparator : Comparator<ScanResult> {
        /**
         * Sorts by the absolute RSSI in ascending order. For example -40 compares as 40 and -70 as
         * 70, so -40 comes first and the strongest networks lead the list.
         */
        override fun compare(a: ScanResult, b: ScanResult): Int {
            val valueA = Math.abs(a.level)
            val valueB = Math.abs(b.level)
            return valueA.compareTo(valueB)
        }
    }

    override fun getLayoutId() = R.layout.activity_device_add_wifi_curtain
}
