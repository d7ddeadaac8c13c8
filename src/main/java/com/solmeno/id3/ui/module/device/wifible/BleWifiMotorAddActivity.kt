/*
 * Runs a four-step flow that puts a motor onto a Wi-Fi network over Bluetooth LE and then binds it
 * to the current home. initView starts the BLE connection, and onStart resets to step 0 and fills
 * two lists: nearby networks and motor types read from resources. Step 1 picks a network, and step
 * 2 takes the password and sends it with the chosen type's value through id3Sdk. Step 3 shows
 * progress under a 120-second countdown and ends in success or failure through the SDK callbacks;
 * after success, Next routes to a setup screen chosen from the device's state. The viewModel's
 * step, progress and failed flags are the shared state that setStep reads to decide what to show.
 */
package com.solmeno.id3.ui.module.device.wifible

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.sdk.service.ApiObservable
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceBleAddWifiMotorBinding
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.position.DevicePositionActivity
import com.solmeno.id3.ui.module.device.position.DevicePositionAutoActivity
import com.solmeno.id3.ui.module.device.position.DeviceSetLimitStepActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiTubularMotorActivity
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel
import com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.libra.superrecyclerview.WrapperAdapter
import com.smarthome.app.connector.R
import java.io.Serializable
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ActivityHelper
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver

class BleWifiMotorAddActivity : BaseSingleRecyclerViewActivity<ActivityDeviceBleAddWifiMotorBinding>(), EasyPermissions.PermissionCallbacks {

    /**
     * Set by loadWifiList, which runs in onStart, so a rescan from startScan normally finds it
     * assigned; until then startScan's call does nothing.
     */
    private var wifiManager: WifiManager? = null
    /**
     * Index into itemList of the chosen motor type; it starts at 0, so the first type is used if
     * none is picked, and it is not reset when itemList is rebuilt.
     */
    private var selectedIndex = 0
    /**
     * Created in afterInit, started when step 3 enters progress, and cancelled on success, on
     * failure or in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Filled from the SDK result callbacks; bindDeviceToHome sends it, and Next on step 3 looks
     * the device up by it.
     */
    private var deviceMac: String? = null
    private var deviceCode: String? = null
    /**
     * Records whether scanReceiver is registered, so stopScan and onDestroy unregister it only
     * when it is.
     */
    private var receiverRegistered = false
    private var rotateAnimation: RotateAnimation? = null
    private var deviceAdapter: BaseAdapter? = null
    private var extraValue: String? = null
    private var bluetoothDevice: BluetoothDevice? = null
    /**
     * Mirrors the last state from didBleConnectionStateChanged; step 2 sends the request at once
     * only when this is true.
     */
    private var bleConnected = false
    /**
     * Set when step 2 is confirmed before the BLE link is up; didBleConnectionStateChanged clears
     * it and sends the deferred request.
     */
    private var pendingWifiSet = false
    /**
     * Motor types built by loadWifiList, one map per entry with name, uri (a drawable resource
     * id), checked and value keys; value is the Int sent with the AP-type request.
     */
    private var itemList: ArrayList<HashMap<String, Any>> = ArrayList()
    /**
     * Starts as the phone's current SSID and is replaced when a network row is tapped; step 2
     * copies it into the SSID field.
     */
    private var selectedSsid: String? = ""
    private var currentSsid: String? = ""
    val viewModel: DeviceAddWifiXmlModel by lazy { DeviceAddWifiXmlModel() }
    private val scanResults = ArrayList<ScanResult>()
    /**
     * Handles the results of a scan started by startScan: it unregisters itself through stopScan
     * before both lists are rebuilt.
     */
    private val scanReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION == intent?.action) {
                    stopScan()
                    loadWifiList()
                }
            }
        }
    }

    /**
     * The base list, which shows scan results; the !! throws if the binding is not yet available.
     */
    override fun getRecyclerView(): RecyclerView
        = binding?.wifiList!!

    /**
     * Builds the 120 s timer, which ticks each second; onTick shows the whole seconds left, e.g.
     * 119400 ms gives "119". When time runs out, the pending BLE request is stopped and step 3
     * switches to failure.
     */
    override fun afterInit() {
        super.afterInit()
        countDownTimer = object : CountDownTimer(120000L, 1000L) {
            override fun onFinish() {
                viewModel.countdown().set("0")
                stopDelayRequest()
                showFailureStep()
            }

            override fun onTick(millisUntilFinished: Long) {
                viewModel.countdown().set((millisUntilFinished / 1000).toString())
            }
        }
    }

    /**
     * Moves step 3 from progress to failure, but only while step 3 is showing and the flow has not
     * already failed, so a repeated failure signal, or one that arrives on another step, changes
     * nothing.
     */
    private fun showFailureStep() {
        if (!viewModel.failed().get() && viewModel.step().get() == 3) {
            viewModel.progress().set(false)
            viewModel.failed().set(true)
            setStep(3)
        }
    }

    /**
     * Reads the extras put by start; a passed BluetoothDevice is connected right away, and the
     * outcome arrives in didBleConnectionStateChanged.
     */
    override fun initView() {
        extraValue = intent.getStringExtra("extra")
        bluetoothDevice = intent.getParcelableExtra("object")
        if (bluetoothDevice != null) {
            id3Sdk.doConnectBloothDevice(bluetoothDevice)
        }
        // Prefills the network with the phone's current one, so step 2 has an SSID even when no
        // row was tapped.
        selectedSsid = id3Sdk.getCurentWifiSSID()
        currentSsid = id3Sdk.getCurentWifiSSID()
    }

    /**
     * Runs once the device has reported its MAC over BLE; the bind request ends the flow in
     * success or in failure. The observable is handed to addObservable.
     */
    private fun bindDeviceToHome() {
        val observable: ApiObservable<Boolean> = id3Sdk.doRequestBindDeviceToHome(id3Sdk.currentHome?.code, deviceMac, deviceCode)
            .success { onWifiSetSuccess() }
            .error { showFailureStep() }
        addObservable(observable)
    }

    /**
     * Final success path for both SDK results: it stops the BLE delayed request and clears both
     * flags, so setStep(3) takes its success branch, which also cancels the countdown.
     */
    private fun onWifiSetSuccess() {
        stopDelayRequest()
        viewModel.progress().set(false)
        viewModel.failed().set(false)
        setStep(3)
    }

    /**
     * Tapping a network row records its SSID, ends any scan and then advances exactly like the
     * Next button; a row holding another item type goes straight to onNextClicked.
     */
    private fun onWifiItemSelected(any: Any?) {
        when (any) {
            is ScanResult -> {
                selectedSsid = any.SSID
                stopScan()
            }
        }
        onNextClicked()
    }

    /**
     * Drives the wizard from the current step, and after a failure Next closes the screen whatever
     * the step. Step 2 checks the password, then either sends the request now or marks it pending
     * until BLE connects; both routes enter step 3 in progress.
     */
    private fun onNextClicked() {
        if (currentFocus != null) {
            ActivityHelper.hideKeyboard(currentFocus!!)
        }

        if (viewModel.failed().get()) {
            finish()
            return
        }

        when (viewModel.step().get()) {
            // With no scan results there is no network to pick, so the SSID and password are
            // entered on step 2.
            0 -> setStep(viewModel.step().get() + 1)
            1 -> {
                if (scanResults.size == 0) {
                    setStep(viewModel.step().get() + 1)
                } else {
                    setStep(viewModel.step().get() + 1)
                }
            }
            2 -> {
                // An empty password needs confirmation first. On Yes the request is sent directly
                // instead of through requestApType, so its own empty-password dialog does not
                // appear a second time.
                if (viewModel.password().get()?.isEmpty() == true) {
                    CustomDialog.showConfirmDialog(
                        this,
                        getString(R.string.reminder),
                        getString(R.string.dialog_message_password_empty),
                        getString(R.string.yes),
                        { dialog, which ->
                            if (bleConnected) {
                                pendingWifiSet = false
                                // startWifiConfig runs before the request, so the progress view
                                // and countdown are already up when the device answers.
                                startWifiConfig()
                                id3Sdk.doRequestDeviceApTypeByBlue(viewModel.ssid().get(), viewModel.password().get(), "22000002", itemList[selectedIndex]["value"] as Int)
                            } else {
                                pendingWifiSet = true
                                startWifiConfig()
                            }
                        },
                        getString(R.string.no),
                        { dialog, which -> }
                    )
                    return
                }

                // A password with leading or trailing spaces is confirmed before use; a null
                // password passes both checks and is caught later in requestApType.
                if (viewModel.password().get()?.let { ActivityHelper.hasLeadingOrTrailingSpace(it) } == true) {
                    CustomDialog.showConfirmDialog(
                        this,
                        getString(R.string.reminder),
                        getString(R.string.dialog_message_password_first_last_space),
                        getString(R.string.yes),
                        { dialog, which ->
                            if (bleConnected) {
                                pendingWifiSet = false
                                requestApType()
                            } else {
                                pendingWifiSet = true
                                startWifiConfig()
                            }
                        },
                        getString(R.string.no),
                        { dialog, which -> }
                    )
                    return
                }

                if (bleConnected) {
                    pendingWifiSet = false
                    requestApType()
                } else {
                    // Without a link the request waits: step 3 and its countdown start now, and
                    // didBleConnectionStateChanged sends the request once connected. If the link
                    // never comes up, the countdown ends in failure.
                    pendingWifiSet = true
                    startWifiConfig()
                }
            }
            3 -> {
                // Next is ignored while the request is still running.
                if (viewModel.progress().get()) {
                    return
                }

                // When the SDK does not know the MAC, only a warning is logged and the screen
                // stays as it is.
                if (id3Sdk.getDevice(deviceMac) != null) {
                    checkLocationThenNavigate()
                } else {
                    Log.w(localClassName, String.format("mac:%s not find", deviceMac))
                }
            }
        }
    }

    /**
     * Wires the view model's buttons: Try again opens DeviceAddWifiTubularMotorActivity and closes
     * this screen, Next runs onNextClicked, and Rescan starts a new Wi-Fi scan.
     */
    override fun initData() {
        viewModel.setTryAgainClick({ goToTubularMotorAdd() })
        viewModel.setNextClick({ onNextClicked() })
        viewModel.setRescaneClick({ startScan() })
        binding?.setModel(viewModel)
    }

    /**
     * The receiver is registered after the scan request and stays registered until results arrive
     * or the screen is destroyed. The spinner is created once and reused: it turns from -360° to
     * 360° about the icon's centre, over 2 s, repeated 1000 times.
     */
    private fun startScan() {
        wifiManager?.startScan()

        val filter = IntentFilter()
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        registerReceiver(scanReceiver, filter)
        receiverRegistered = true

        viewModel.scanning().set(false)
        viewModel.buttonText().set("")

        if (rotateAnimation == null) {
            rotateAnimation = RotateAnimation(
                -360f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            rotateAnimation?.interpolator = LinearInterpolator()
            rotateAnimation?.duration = 2000
            rotateAnimation?.repeatCount = 1000
        }

        binding?.wifiIcon?.animation = rotateAnimation
        binding?.wifiIcon?.animate()
    }

    private fun goToTubularMotorAdd() {
        DeviceAddWifiTubularMotorActivity.start(this)
        finish()
    }

    /**
     * Chooses the setup screen from the device's cached state, checked in this order: a moving
     * device or one with no usable deviceData goes to settings, then one specific sign code goes
     * to automatic positioning, then active, then running, and otherwise the limit-step screen.
     * Every route finishes this activity.
     */
    private fun navigateToNextPage() {
        val device = id3Sdk.getDevice(deviceMac)

        // deviceData that is null, empty or exactly "{}" counts as having no data.
        if (DeviceHelper.isMovingState(device) || device?.deviceData.isNullOrEmpty() || device?.deviceData == "{}") {
            DeviceSettingActivity.startAdd(this, id3Sdk.getDevice(deviceMac), null)
            finish()
            return
        }

        if (device?.deviceSignCode == "DD1402B") {
            DevicePositionAutoActivity.launch(this, device, intent.getSerializableExtra("object") as Room?)
            finish()
            return
        }

        if (DeviceHelper.isActive(device)) {
            DevicePositionActivity.startOpenFromSetting(this, device, intent.getSerializableExtra("object") as Room?)
            finish()
            return
        }

        if (DeviceHelper.isRunning(device)) {
            DevicePositionActivity.startCloseFromSetting(this, device, intent.getSerializableExtra("object") as Room?)
            finish()
            return
        }

        DeviceSetLimitStepActivity.start(this, device, intent.getSerializableExtra("object") as Room?)
        finish()
    }

    /**
     * Row for one network in the Wi-Fi list: its SSID and an icon chosen from its signal level.
     * Any other item type gets an empty row that still advances when tapped.
     */
    override fun createItemModel(position: Int, any: Any?, binding: ViewDataBinding): BaseXmlModel {
        val wifiItemXmlModel = WifiItemXmlModel()

        when (any) {
            is ScanResult -> {
                wifiItemXmlModel.ssid.set(any.SSID)
                wifiItemXmlModel.icon.set(ContextCompat.getDrawable(this, DeviceIconResolver.getWifiIconForRssi(any.level)))
            }
        }

        wifiItemXmlModel.setItemClick { onWifiItemSelected(any) }
        return wifiItemXmlModel
    }

    /**
     * Once the base list is set up, the second list, which holds motor types, is built.
     */
    override fun initRecyclerView() {
        super.initRecyclerView()
        initDeviceRecyclerView()
    }

    /**
     * Row for one motor type. checked is recomputed from selectedIndex on every bind, which is why
     * selectItem only has to notify the two rows that changed. The row model is disabled but still
     * handles child clicks.
     */
    private fun createDeviceItemModel(position: Int, any: Any?, binding: ViewDataBinding): BaseXmlModel {
        val deviceOrHubItemXmlModel = DeviceOrHubItemXmlModel()

        when (any) {
            is HashMap<*, *> -> {
                deviceOrHubItemXmlModel.uri.set(any["uri"])
                deviceOrHubItemXmlModel.name.set(any["name"] as String)
                deviceOrHubItemXmlModel.checked.set(selectedIndex == position)
            }
        }

        deviceOrHubItemXmlModel.enabled.set(false)
        deviceOrHubItemXmlModel.setChildItemClick { selectItem(position, any, binding) }

        // The last row has no divider; with 3 types that is position 2. If deviceAdapter is null,
        // the bound is -1 and every row keeps its divider.
        if (position == (deviceAdapter?.itemCount ?: 0) - 1) {
            deviceOrHubItemXmlModel.divider.set(false)
        } else {
            deviceOrHubItemXmlModel.divider.set(true)
        }

        return deviceOrHubItemXmlModel
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun getItemLayoutId(): Int
        = R.layout.item_wifi

    /**
     * The second RecyclerView (wifiRecyclerView) holds motor types, not networks, using
     * item_device_or_hub rows; nested scrolling is turned off and the adapter is wrapped in
     * WrapperAdapter.
     */
    private fun initDeviceRecyclerView() {
        getDeviceRecyclerView().layoutManager = createLayoutManager()
        deviceAdapter = object : BaseAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this@BleWifiMotorAddActivity), getDeviceItemLayoutId(), parent, false)
                return object : BaseBindingViewHolder(binding) {
                    override fun createModel(pos: Int, any: Any?): BaseXmlModel {
                        return createDeviceItemModel(pos, any, binding)
                    }
                }
            }
        }
        getDeviceRecyclerView().isNestedScrollingEnabled = false
        getDeviceRecyclerView().adapter = WrapperAdapter(this, deviceAdapter)
    }

    /**
     * Refreshes both lists. Networks with an empty SSID or a frequency from 4901 to 5899 MHz are
     * dropped, then sorted strongest first and deduplicated through DeviceHelper before they reach
     * the adapter. Motor types are rebuilt from three parallel resource arrays read at the same
     * index, so the icon and value arrays need at least as many entries as the names array.
     */
    private fun loadWifiList() {
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        scanResults.clear()
        // networks in the 5 GHz band are left out
        val scanResultList = wifiManager?.scanResults!!
            .filter { it.SSID.length > 0 }
            .filter { !(it.frequency >= 4901 && it.frequency < 5900) }
            .sortedWith(SignalComparator())

        scanResults.addAll(DeviceHelper.deduplicateScanResults(scanResultList))
        adapter.setData(scanResults)

        itemList.clear()

        val deviceTypeNams = resources?.getStringArray(R.array.tubular_motor_device_type)
        val deviceTypeIds = resources?.obtainTypedArray(R.array.tubular_motor_device_type_ico)
        val deviceTypeValue = resources?.getIntArray(R.array.tubular_motor_device_type_value)

        val size = deviceTypeNams!!.size
        for (i in 0 until size) {
            val name = deviceTypeNams[i]
            val hashMap = HashMap<String, Any>()
            hashMap["name"] = name
            // getResourceId falls back to 0 when an entry is not a resource.
            hashMap["uri"] = deviceTypeIds!!.getResourceId(i, 0)
            hashMap["checked"] = false
            hashMap["value"] = deviceTypeValue!![i]
            itemList.add(hashMap)
        }

        // The TypedArray is recycled only after every id has been read, since it must not be used
        // after recycle.
        deviceTypeIds?.recycle()
        deviceAdapter?.setData(itemList)
    }

    private fun getDeviceRecyclerView(): RecyclerView {
        return binding?.wifiRecyclerView!!
    }

    private fun getDeviceItemLayoutId(): Int {
        return R.layout.item_device_or_hub
    }

    /**
     * Sends the Wi-Fi credentials and the selected type's value over BLE, after startWifiConfig
     * has put step 3 into progress. itemList must already contain selectedIndex, or the lookup
     * throws.
     */
    private fun requestApType() {
        if (currentFocus != null) {
            ActivityHelper.hideKeyboard(currentFocus!!)
        }

        val hashMap = itemList[selectedIndex]
        val value = hashMap["value"] as Int

        // An empty or null password asks here before anything is sent; the request goes out only
        // after Yes. An empty one confirmed on step 2 does not come here.
        if (viewModel.password().get().isNullOrEmpty()) {
            CustomDialog.showYesNoDialog(
                this,
                getString(R.string.dialog_title_reminder),
                getString(R.string.dialog_message_wifi_password_null)
            ) { dialog: DialogInterface?, which: Int ->
                startWifiConfig()
                id3Sdk.doRequestDeviceApTypeByBlue(
                    viewModel.ssid().get(),
                    viewModel.password().get(),
                    "22000002",
                    value
                )
            }
        } else {
            startWifiConfig()
            id3Sdk.doRequestDeviceApTypeByBlue(
                viewModel.ssid().get(),
                viewModel.password().get(),
                "22000002",
                value
            )
        }
    }

    /**
     * Moves the check mark: both the old and the new row are re-bound so that
     * createDeviceItemModel recomputes checked; tapping the row that is already selected does
     * nothing.
     */
    private fun selectItem(position: Int, any: Any?, binding: ViewDataBinding) {
        if (any is HashMap<*, *>) {
            if (selectedIndex != position) {
                deviceAdapter?.notifyItemChanged(selectedIndex)
                selectedIndex = position
                deviceAdapter?.notifyItemChanged(selectedIndex)
            }
        }
    }

    /**
     * When connecting was deferred in step 2, the AP-type request is sent here once, as soon as the
     * link comes up; losing the link at any point ends the flow through the dialog.
     */
    override fun didBleConnectionStateChanged(connected: Boolean) {
        bleConnected = connected
        if (!connected) {
            CustomDialog.showReminderWithListener(this, getString(R.string.connect_hub_failed),
                { dialog, which ->
                    finish()
                })
        } else if (pendingWifiSet) {
            pendingWifiSet = false
            // Sent without calling startWifiConfig, because step 3 was already entered when the
            // request was deferred.
            val hashMap = itemList[selectedIndex]
            val value = hashMap["value"] as Int
            id3Sdk.doRequestDeviceApTypeByBlue(
                viewModel.ssid().get(),
                viewModel.password().get(),
                "22000002",
                value
            )
        }
    }

    /**
     * Reply to the AP-type request: a success that carries a MAC goes on to bind the device to the
     * current home, while a success without a MAC is treated as a failure.
     */
    override fun didDeviceApConfigResult(
        success: Boolean,
        exception: ApiException?,
        deviceMac: String?,
        deviceDcode: String?
    ) {
        if (success) {
            if (!TextUtils.isEmpty(deviceMac)) {
                this.deviceMac = deviceMac
                this.deviceCode = deviceDcode
                bindDeviceToHome()
            } else {
                showFailureStep()
            }
        } else {
            showFailureStep()
        }
    }

    /**
     * Reply to a Wi-Fi set: success goes straight to the success view without binding, and the MAC
     * is stored as given, unlike didDeviceApConfigResult, which requires a non-empty one.
     */
    override fun didDeviceWifiSetResult(
        success: Boolean,
        exception: ApiException?,
        deviceMac: String?,
        deviceDcode: String?
    ) {
        if (success) {
            this.deviceMac = deviceMac
            this.deviceCode = deviceDcode
            onWifiSetSuccess()
        } else {
            showFailureStep()
        }
    }

    /**
     * Sets the step, its label and the texts for that step. Back is shown first and hidden again
     * only on step 3. Entering step 1 clears the SSID and password, so going back from step 2 to
     * step 1 loses them; step 2 fills the SSID from selectedSsid.
     */
    private fun setStep(step: Int) {
        setBackVisible(true)
        viewModel.step().set(step)
        viewModel.stepText().set(String.format(getString(R.string.stepFormat), step))

        when (step) {
            0 -> {
                viewModel.title().set(getString(R.string.add_device_step1))
                viewModel.description().set(getString(R.string.add_device_step1_des))
                viewModel.nextVisible().set(false)
                viewModel.progress().set(false)
                viewModel.failed().set(false)
            }
            1 -> {
                viewModel.title().set(getString(R.string.add_ble_wifi_step03_title))
                viewModel.description().set("")
                viewModel.buttonText().set(getString(R.string.rescan))
                viewModel.icon().set(null)
                viewModel.progress().set(false)
                viewModel.failed().set(false)
                viewModel.password().set("")
                viewModel.ssid().set("")
            }
            2 -> {
                viewModel.title().set(getString(R.string.add_hub_step04_title))
                viewModel.ssid().set(selectedSsid)
                viewModel.description().set("")
                viewModel.buttonText().set(getString(R.string.connect))
                viewModel.icon().set(null)
                viewModel.progress().set(false)
                viewModel.failed().set(false)
                // With no scan results the shown number is one lower than the internal step, e.g.
                // internal step 3 is shown as step 2.
                if (scanResults.size == 0) {
                    viewModel.stepText().set(String.format(getString(R.string.stepFormat), step - 1))
                }
            }
            3 -> {
                setBackVisible(false)
                // failed is checked before progress, so when both are true the failure view is
                // shown.
                when {
                    viewModel.failed().get() -> {
                        viewModel.title().set(getString(R.string.add_wifi_curtain_step04_title_error))
                        viewModel.description().set(getString(R.string.add_wifi_curtain_step04_des_error))
                        viewModel.icon().set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                        binding?.moreImage?.clearAnimation()
                        countDownTimer?.cancel()
                    }
                    viewModel.progress().get() -> {
                        viewModel.title().set(getString(R.string.add_wifi_curtain_step04_title_progress))
                        viewModel.description().set(getString(R.string.add_wifi_curtain_step04_des_progress))
                        viewModel.icon().set(null)

                        val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        animation.interpolator = LinearInterpolator()
                        animation.repeatCount = Animation.INFINITE
                        animation.duration = 2000
                        binding?.moreImage?.animation = animation
                        binding?.moreImage?.animate()
                        countDownTimer?.start()
                    }
                    else -> {
                        viewModel.title().set(getString(R.string.add_wifi_curtain_step04_title_success))
                        viewModel.description().set(getString(R.string.add_wifi_curtain_step04_des_success))
                        viewModel.icon().set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                        binding?.moreImage?.clearAnimation()
                        countDownTimer?.cancel()
                    }
                }

                if (scanResults.size == 0) {
                    viewModel.stepText().set(String.format(getString(R.string.stepFormat), step - 1))
                }
            }
        }
    }

    /**
     * Enters step 3 in progress mode, which starts the spinner and the countdown; callers then
     * send the BLE request or defer it.
     */
    private fun startWifiConfig() {
        viewModel.progress().set(true)
        viewModel.failed().set(false)
        setStep(3)
    }

    /**
     * Can be called when no scan is running: the receiver is unregistered only if it is
     * registered, and the scan UI is reset either way.
     */
    private fun stopScan() {
        if (receiverRegistered) {
            unregisterReceiver(scanReceiver)
            receiverRegistered = false
        }
        viewModel.buttonText().set(getString(R.string.rescan))
        viewModel.scanning().set(true)
        binding?.wifiIcon?.clearAnimation()
    }

    /**
     * Back does nothing on step 3, so that step is left only through its buttons; on steps 1 and 2
     * it clears both flags and goes back one step.
     */
    override fun onBackPressed() {
        when {
            viewModel.step().get() == 3 -> {}
            viewModel.step().get() > 0 -> {
                viewModel.progress().set(false)
                viewModel.failed().set(false)
                setStep(viewModel.step().get() - 1)
            }
            else -> super.onBackPressed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_ble_add_wifi_motor
    }

    /**
     * Stops whatever may still be running: the countdown and a registered receiver. The spinner is
     * cleared only if progress was showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        if (receiverRegistered) {
            unregisterReceiver(scanReceiver)
        }
        if (viewModel.progress().get()) {
            binding?.moreImage?.clearAnimation()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen restarts the flow at step 0, unless
        // step 3 is showing, with a fresh Wi-Fi list.
        if (viewModel.step().get() != 3) {
            setStep(0)
        }
        loadWifiList()
    }

    /**
     * With location services off, this returns without navigating, so Next on step 3 has no
     * effect.
     */
    private fun checkLocationThenNavigate() {
        if (ActivityHelper.isLocationDisabled(this)) {
            return
        }
        navigateToNextPage()
    }

    private fun stopDelayRequest() {
        id3Sdk.stopDelayRequestBle()
    }

    /**
     * Both permission outcomes lead to the same navigation.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        navigateToNextPage()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        navigateToNextPage()
    }

    companion object {
        /**
         * Does nothing when activity is null. initView reads the device back from the "object"
         * extra with getParcelableExtra.
         */
        fun start(activity: Activity?, key: String?, mBluetoothDevice: BluetoothDevice) {
            val pairs = arrayOf<Pair<String, Any?>>(
                "extra" to key,
                "object" to mBluetoothDevice
            )
            if (activity != null) {
                val intent = Intent(activity, BleWifiMotorAddActivity::class.java)
                // each extra is put with its own type; null values are skipped
                for (pair in pairs) {
                    when (val second = pair.second) {
                        is String -> intent.putExtra(pair.first, second)
                        is Int -> intent.putExtra(pair.first, second)
                        is Long -> intent.putExtra(pair.first, second)
                        is Double -> intent.putExtra(pair.first, second)
                        is Float -> intent.putExtra(pair.first, second)
                        is Boolean -> intent.putExtra(pair.first, second)
                        is Serializable -> intent.putExtra(pair.first, second)
                        is Parcelable -> intent.putExtra(pair.first, second)
                    }
                }
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Orders scan results by ascending absolute RSSI. Because levels are negative dBm, -45 (45)
     * comes before -70 (70), so the strongest network is first; a null result throws.
     */
    class SignalComparator : Comparator<ScanResult> {
        override fun compare(o1: ScanResult?, o2: ScanResult?): Int {
            return compareValues(Math.abs(o1!!.level), Math.abs(o2!!.level))
        }
    }
}
