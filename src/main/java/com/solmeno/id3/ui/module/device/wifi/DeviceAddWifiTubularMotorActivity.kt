/*
 * Runs a seven-step wizard that connects a tubular motor to the home WiFi and binds it to the
 * current home. xmlModel.stepNumber holds the current step, and setStep redraws the screen for it.
 * onNextClick, onBackPressed, onResume and onWindowFocusChanged move between steps. At step 6 the
 * user joins the motor's own access point in system settings. When focus returns on a matching
 * SSID, startApConfig sends the SSID and password through id3Sdk. The SDK result callbacks, the
 * home-binding request and a 120-second CountDownTimer then end step 7 in success or failure. Scan
 * results and the device-type list are rebuilt together in loadScanResults.
 */
package com.solmeno.id3.ui.module.device.wifi

import android.Manifest
import android.annotation.SuppressLint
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
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeivceAddWifiTubularMotorBinding
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.position.DevicePositionActivity
import com.solmeno.id3.ui.module.device.position.DevicePositionAutoActivity
import com.solmeno.id3.ui.module.device.position.DeviceSetLimitStepActivity
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel
import com.solmeno.id3.ui.module.hub.HubAddActivity
import com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.libra.superrecyclerview.WrapperAdapter
import com.smarthome.app.connector.R
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ActivityHelper
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver
import unnamed.PermissionRequester
import pl.droidsonroids.gif.GifDrawable
import java.io.Serializable
import kotlin.math.abs

/**
 * Adds a WiFi tubular motor: WiFi selection, password entry, pairing instructions,
 * connection to the device's SoftAP, AP configuration and binding the device to the home.
 */
open class DeviceAddWifiTubularMotorActivity :
    BaseSingleRecyclerViewActivity<ActivityDeivceAddWifiTubularMotorBinding>(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Holds all observable screen state shared by the layout and every method here: step number,
     * texts, icon, password, SSID and the connecting/failed flags that decide what step 7 shows.
     */
    val xmlModel by lazy { DeviceAddWifiXmlModel() }

    override fun getRecyclerView(): RecyclerView {
        // Throws if the binding is not yet inflated, so it may only be called after layout setup.
        return binding?.rvWifi!!
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_deivce_add_wifi_tubular_motor
    }

    override fun getItemLayoutId(): Int = R.layout.item_wifi

    override fun initView() {
        // Both SSIDs start as the phone's current network, so the check at step 6 only reacts once
        // the phone has switched to a different network.
        currentSsid = id3Sdk.curentWifiSSID
        previousSsid = id3Sdk.curentWifiSSID
    }

    override fun initData() {
        with(xmlModel) {
            // Each button of the shared layout is routed to one flow method; which buttons are
            // visible per step is left to the layout's binding of xmlModel.
            connectClick = View.OnClickListener { startApConfig() }
            nextClick = View.OnClickListener { onNextClick() }
            rescaneClick = View.OnClickListener { startWifiScan() }
            hubPairClick = View.OnClickListener { enableMotorMode() }
            remtoePairClick = View.OnClickListener { disableMotorMode() }
            modeClick = View.OnClickListener { toggleVenetianMode() }
            tryAgainClick = View.OnClickListener { retryConnect() }
        }
        binding?.setXmlModel(xmlModel)
    }

    /**
     * The base class sets up the WiFi list; the second list of device types is then built on its
     * own adapter.
     */
    override fun initRecyclerView() {
        super.initRecyclerView()
        initDeviceRecyclerView()
    }

    private fun enableMotorMode() {
        // Both pairing choices lead to step 5 and differ only in this flag, which picks the title,
        // description and animation there.
        motorMode = true
        setStep(5)
    }

    private fun disableMotorMode() {
        motorMode = false
        setStep(5)
    }

    private fun toggleVenetianMode() {
        // Flips between the two remote-pairing descriptions and redraws step 5 at once.
        venetianMode = !venetianMode
        setStep(5)
    }

    // region flow
    private fun onNextClick() {
        currentFocus?.let { v ->
            ActivityHelper.hideKeyboard(v)
        }

        // After a failed connection, the primary button closes the screen instead of advancing.
        if (xmlModel.failed.get()) {
            finish()
            return
        }
                // There is no case for step 4, so the primary button does nothing there; step 4 is
                // left through the pair buttons that jump to step 5.
                val stepNumber = xmlModel.stepNumber.get()
                when (stepNumber) {
                    1 -> {
                        if (scanResults.isEmpty()) {
                            // With no networks found, the WiFi list step is skipped; for example
                            // step 1 plus 2 lands on step 3, where the SSID comes from
                            // currentSsid.
                            setStep(xmlModel.stepNumber.get() + 2)
                        } else {
                            setStep(xmlModel.stepNumber.get() + 1)
                        }
                    }
                    2 -> setStep(xmlModel.stepNumber.get() + 1)
                    3 -> {
                        // A null password skips this check because the comparison with true fails;
                        // only an empty string triggers the confirmation.
                        if (xmlModel.password.get()?.isEmpty() == true) {
                            var title = getString(R.string.reminder)
                            val msg = getString(R.string.dialog_message_password_empty)
                            val positive = getString(R.string.yes)
                            val negative = getString(R.string.no)
                            // Yes accepts the empty password and advances to step 4; No leaves the
                            // user on step 3 to type one.
                            CustomDialog.showChoiceDialog(this, title, msg, positive, DialogInterface.OnClickListener { _, _ ->
                                setStep(xmlModel.stepNumber.get() + 1)
                            }, negative, DialogInterface.OnClickListener { _, _ -> })
                            return
                        }
                        val password = xmlModel.password.get()
                        // Same confirm-or-stay pattern as the empty check, for a password that
                        // starts or ends with a space.
                        if (password != null && ActivityHelper.hasLeadingOrTrailingSpace(password)) {
                            val title = getString(R.string.reminder)
                            val msg = getString(R.string.dialog_message_password_first_last_space)
                            val positive = getString(R.string.yes)
                            val negative = getString(R.string.no)
                            CustomDialog.showChoiceDialog(this, title, msg, positive, DialogInterface.OnClickListener { _, _ ->
                                setStep(xmlModel.stepNumber.get() + 1)
                            }, negative, DialogInterface.OnClickListener { _, _ -> })
                            return
                        }
                        setStep(xmlModel.stepNumber.get() + 1)
                    }
                    5 -> {
                        setStep(xmlModel.stepNumber.get() + 1)
                    }
                    // Step 6 only sends the user to system WiFi settings; the flow continues in
                    // onWindowFocusChanged when they come back.
                    6 -> ActivityHelper.openWifiSettings(this)
                    7 -> {
                        // While the request is still running the button is ignored, so a press
                        // cannot skip ahead of the result.
                        if (xmlModel.connecting.get()) {
                            return
                        }
                        // Step 7 moves on only after a result has arrived. deviceMac must name a
                        // device the SDK knows; otherwise the screen closes.
                        if (id3Sdk.getDevice(deviceMac) != null) {
                            // Asks for storage permission first where needed; either way
                            // navigation to the device screen follows.
                            checkPasswordAndConnect()
                        } else {
                            finish()
                        }
                    }
                }
    }
    /**
     * Starts the AP configuration with the value of the selected device-type row. deviceTypes must
     * already be filled by loadScanResults, or the index lookup fails.
     */
    protected open fun startApConfig() {
        currentFocus?.let { v ->
            ActivityHelper.hideKeyboard(v)
        }
        // selectedPosition indexes the list built from the resource arrays; its "value" entry is
        // the integer from the type-value array.
        var iconType = deviceTypes[selectedPosition]["value"] as Int
        // An empty password is not refused: a message dialog is shown and the configuration starts
        // only after it is acknowledged.
        if (xmlModel.password.get().isNullOrEmpty()) {
            val title = getString(R.string.dialog_title_reminder)
            val msg = getString(R.string.dialog_message_wifi_password_null)
            CustomDialog.showMessageDialog(this, title, msg, DialogInterface.OnClickListener { _, _ ->
                xmlModel.connecting.set(true)
                xmlModel.failed.set(false)
                setStep(7)
                // The device type code here is the same one getDeviceTypeName maps to the tubular
                // motor name.
                id3Sdk.doRequestDeviceApConfig(xmlModel.ssid.get(), xmlModel.password.get(), "22000002", iconType, null)
            })
        } else {
            xmlModel.connecting.set(true)
            xmlModel.failed.set(false)
            setStep(7)
            id3Sdk.doRequestDeviceApConfig(xmlModel.ssid.get(), xmlModel.password.get(), "22000002", iconType, null)
        }

    }

    private fun checkPasswordAndConnect() {
        // When a permission request was started, navigation waits for the permission callbacks,
        // which both call navigateToDeviceSettings.
        if (requestWriteStoragePermission()) {
            return
        }
        navigateToDeviceSettings()
    }
    private fun retryConnect() {
        // The timer is stopped and its finish handler run directly, so the SDK configuration is
        // stopped and the countdown reads 0. onApConfigFailed returns early when the screen
        // already shows failure.
        countDownTimer?.cancel()
        countDownTimer?.onFinish()
        setStep(1)
    }

        /**
         * Sets the step number and label, then fills title, description, icon and flags for that
         * step. The label shows one less from step 3 on when the scan list is empty. For example,
         * step 5 with no networks is labelled with 4, since step 2 was skipped.
         */
        @SuppressLint("StringFormatInvalid")
        protected open fun setStep(step: Int) {
        // Back is shown for every step and hidden again only in the step 7 branch.
        setBackVisible(true)
        xmlModel.stepNumber.set(step)
        xmlModel.stepLabel.set(getString(R.string.stepFormat, step))
        when (step) {
            1 -> {
                xmlModel.title.set(getString(R.string.add_device_step1))
                xmlModel.description.set(getString(R.string.add_device_step1_des))
                xmlModel.secondaryVisible.set(false)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
            }

            2 -> {
                xmlModel.title.set(getString(R.string.add_device_step3_title))
                // Clearing password and SSID here means choosing a network always starts the
                // password step from empty fields.
                xmlModel.description.set("")
                xmlModel.primaryText.set(getString(R.string.rescan))
                xmlModel.icon.set(null)
                xmlModel.secondaryVisible.set(false)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                xmlModel.password.set("")
                xmlModel.ssid.set("")
            }
            3 -> {
                xmlModel.title.set(getString(R.string.enter_wifi_network_password))
                // The SSID comes from the tapped network, or from the phone's current network when
                // the list step was skipped.
                xmlModel.ssid.set(currentSsid)
                xmlModel.primaryText.set(getString(R.string.connect))
                xmlModel.secondaryVisible.set(false)
                if (scanResults.isEmpty()) {
                    xmlModel.stepLabel.set(getString(R.string.stepFormat, step - 1))
                }
            }
            4 -> {
                xmlModel.title.set(getString(R.string.add_device_step3))
                xmlModel.description.set(getString(R.string.add_device_step3_des))
                xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.add_device_step_2))
                xmlModel.secondaryVisible.set(false)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                if (scanResults.isEmpty()) {
                    xmlModel.stepLabel.set(getString(R.string.stepFormat, step - 1))
                }
            }
            5 -> {
                // Title, description and animation are chosen from motorMode, venetianMode and
                // selectedPosition. For example, motorMode false, venetianMode true and position 1
                // give the step-5 remote text and the venetian animation.
                xmlModel.title.set(if (motorMode) getString(R.string.add_wifi_tubular_by_motor) else {
                    getString(R.string.add_device_step4_r)
                })
                xmlModel.description.set(if (motorMode) {
                    getString(R.string.add_device_step4_motor_des)
                } else {
                    if (venetianMode) {
                        getString(R.string.add_device_step5_r_des)
                    } else {
                        getString(R.string.add_device_step4_r_des)
                    }
                }
                )
                // Position 0 of the device-type list gets the roller animation; every other
                // position gets the venetian one.
                xmlModel.icon.set(if (motorMode)  GifDrawable.createFromResource(resources, R.drawable.gif_wifi_motor) else {
                    if (selectedPosition == 0) GifDrawable.createFromResource(resources, R.drawable.gif_remote_roller) else GifDrawable.createFromResource(resources, R.drawable.gif_romote_venetian)
                })
                xmlModel.secondaryVisible.set(false)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                if (scanResults.isEmpty()) {
                    xmlModel.stepLabel.set(getString(R.string.stepFormat, step - 1))
                }
            }
            6 -> {
                xmlModel.title.set(getString(R.string.add_wifi_tubular_step02_title))
                xmlModel.description.set(getString(R.string.add_wifi_curtain_step02_des))
                xmlModel.icon.set(GifDrawable.createFromResource(resources, DeviceHelper.wifiSetIcon))
                // The secondary element is shown only when the helper's device flag is true; null
                // counts as false.
                xmlModel.secondaryVisible.set(DeviceHelper.isSamsungDevice ?: false)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                if (scanResults.isEmpty()) {
                    xmlModel.stepLabel.set(getString(R.string.stepFormat, step - 1))
                }
            }
            7 -> {
                xmlModel.secondaryVisible.set(false)
                setBackVisible(false)
                // failed is checked before connecting, so a failure always wins even if connecting
                // were still set.
                if (xmlModel.failed.get()) {
                    xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_error))
                    xmlModel.description.set(getString(R.string.add_wifi_curtain_step04_des_error))
                    xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                    binding?.ivConnecting?.clearAnimation()
                    // Stopping the timer here keeps its finish handler from firing after the
                    // result is already shown.
                    countDownTimer?.cancel()
                } else if (xmlModel.connecting.get()) {
                    xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_progress))
                    xmlModel.description.set(getString(R.string.add_wifi_curtain_step04_des_progress))
                    xmlModel.icon.set(null)
                    // Spins the connecting image once every 2000 ms around its centre, repeating
                    // until cleared in the failure or success branch or in onDestroy.
                    val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    animation.interpolator = LinearInterpolator()
                    animation.repeatCount = Animation.INFINITE
                    animation.duration = 2000
                    binding?.ivConnecting?.animation = animation
                    binding?.ivConnecting?.animate()
                    // The 120-second countdown starts only in the connecting state; countDownTimer
                    // is null until afterInit has run.
                    countDownTimer?.start()
                } else {
                    xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_success))
                    xmlModel.description.set(getString(R.string.add_wifi_curtain_step04_des_success))
                    xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                    binding?.ivConnecting?.clearAnimation()
                    countDownTimer?.cancel()
                }
                if (scanResults.isEmpty()) {
                    xmlModel.stepLabel.set(getString(R.string.stepFormat, step - 1))
                }
            }
        }
    }

    override fun afterInit() {
        super.afterInit()
        // 120 * 1000 ms with 1000 ms ticks shows the seconds left, from about 119 down, then
        // forces a failure at 0.
        countDownTimer = object : CountDownTimer(120 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                xmlModel.countdown.set("${millisUntilFinished / 1000}")
            }

            override fun onFinish() {
                xmlModel.countdown.set("0")
                // Stops the SDK configuration before marking failure, so a late SDK result cannot
                // arrive after the timeout.
                cancelApConfig()
                onApConfigFailed()
            }
        }
    }

    var countDownTimer: CountDownTimer? = null
        private set

    private fun onApConfigFailed() {
        // Ignores repeated failures and failures outside step 7, such as a timer finishing after
        // the user has left that step.
        if (xmlModel.failed.get() || xmlModel.stepNumber.get() != 7) {
            return
        }
        xmlModel.connecting.set(false)
        xmlModel.failed.set(true)
        setStep(7)
    }

    protected open fun cancelApConfig() {
        // Subclasses can override this to stop a different configuration request.
        id3Sdk.stopDeviceApConfig()
    }

    /**
     * Clears connecting and failed so setStep(7) takes its success branch and stops the timer.
     */
    private fun onWifiSetSuccess() {
        xmlModel.connecting.set(false)
        xmlModel.failed.set(false)
        setStep(7)
    }
    // endregion

    // region default
    private var selectedPosition: Int = 0
    var motorMode = false
        private set
    var venetianMode = false
        private set
    /**
     * One tip dialog is reused across focus changes and dismissed again in onResume.
     */
    var dialog: CustomDialog? = null

    /**
     * Set only by the SDK result callbacks and later used to look up the device for binding and
     * navigation.
     */
    private var deviceMac: String? = null
    /**
     * Holds the deviceType string from the SDK result, not a numeric id, and is sent with the bind
     * request.
     */
    private var deviceId: String? = null

    // WiFi Manager
    private var wifiManager: WifiManager? = null
    /**
     * Guards unregisterReceiver, because unregistering a receiver that is not registered throws.
     */
    private var receiverRegistered = false
    private var rotateAnimation: RotateAnimation? = null
    private var deviceAdapter: BaseAdapter? = null

    /**
     * SSID the password is entered for: the tapped network, or the phone's current network.
     */
    var currentSsid: String? = ""
        private set
    /**
     * Last SSID seen at step 6, so each return from settings reacts only when the network has
     * changed since then.
     */
    private var previousSsid: String? = ""

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Only step 6 with a changed SSID is handled; in every other case nothing happens
            // here.
            val wifiSwitch = previousSsid == id3Sdk.curentWifiSSID
            if (xmlModel.stepNumber.get() == 6 && !wifiSwitch) {
                val curentWifiSSID: String? = id3Sdk.curentWifiSSID
                // An access point is accepted when its name has one of the listed prefixes and
                // three underscore parts, or starts with "KN_Conn" and has four parts. A name like
                // "Conn_a_b" splits into three parts and is accepted.
                if (!curentWifiSSID.isNullOrEmpty() && (((curentWifiSSID.startsWith("Conn") ||
                                curentWifiSSID.startsWith("Brel")  || curentWifiSSID.startsWith("acomax")) && curentWifiSSID.split("_").size == 3) || (curentWifiSSID.startsWith("KN_Conn") && (curentWifiSSID.split("_").size == 4)))) {
                    if (dialog?.isShowing == true) {
                        dialog?.dismiss()
                    }
                    // A dialog about a different device type returns here; the configuration then
                    // starts from that dialog's buttons or its dismiss listener.
                    if (showWrongDeviceTypeDialog()) {
                        return
                    }

                    startApConfig()
                } else {
                    // Any other network is remembered so the same SSID does not trigger the tip
                    // again. The tip asks the user to join the device's access point.
                    previousSsid = curentWifiSSID
                    if (dialog != null) {
                        if (!dialog!!.isShowing) {
                            dialog?.show()
                        }
                    } else {
                        dialog =
                            CustomDialog.showTipDialog(this, getString(R.string.dialog_message_softap_wifi))
                    }
                }
            }
        }
    }

    /**
     * Returns false when the access point's type code matches; otherwise it shows a dialog and
     * returns true. The code is the third part of a three-part SSID or the fourth part of a
     * four-part one. For example, in a three-part name ending in "_22000005" the dialog names the
     * WiFi receiver from getDeviceTypeName.
     */
    protected open fun showWrongDeviceTypeDialog(): Boolean {
        val wifiSSID = id3Sdk.curentWifiSSID

        val split = wifiSSID.split("_")

        // Both SSID formats accepted by onWindowFocusChanged are handled, so the code position
        // depends on the part count.
        if ((split.size == 3 && split[2] == "22000002") || (split.size == 4 && split[3] == "22000002")) {
            return false
        }
        var dialogClick = false
        val selectedType = getString(R.string.wifi_tubular_motor)
        val type = if (split.size == 4) split[3] else split[2]
        val title = getString(R.string.reminder)
        val msg = getString(R.string.dialog_message_check_device_type, selectedType, getDeviceTypeName(this,type))
        // Confirm opens the add screen for the detected type and closes this one; the other button
        // continues with the motor configuration anyway.
        val dialog = CustomDialog.showConfirmDialog(this, title, msg, DialogInterface.OnClickListener { _, _ ->
            dialogClick = true

            navigateToDeviceAddByType(type)

            finish()
        }, DialogInterface.OnClickListener { _, _ ->
            dialogClick = true
            startApConfig()
        })
        // dialogClick records that a button ran, so closing the dialog without a button also
        // continues, but a button press does not start the configuration a second time.
        dialog.setOnDismissListener {
            if (!dialogClick) {
                startApConfig()
            }
        }
        return true
    }

    private fun navigateToDeviceAddByType(type: String?) {
        // An unknown type code opens nothing, although the caller still finishes this activity.
        when(type) {
            "02000001" -> {
                HubAddActivity.start(this)
            }
            "22000000" -> {
                // The room passed to this screen under "object" is handed on, so the new add flow
                // keeps the same room.
                DeviceAddWifiCurtainActivity.startWithRoom(this, intent.getSerializableExtra("object") as Room?)
            }
            "22000005" -> {
                DeviceAddWifiModuleActivity.startWithRoom(this, intent.getSerializableExtra("object") as Room?)
            }
            "22000002" -> {
                 startWithRoom(this, intent.getSerializableExtra("object") as Room?)
            }
        }
    }

    private fun requestWriteStoragePermission(): Boolean {
        // Permission is only requested below Android Q and only when not yet granted; request code
        // 102 ties the result to the EasyPermissions callbacks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionRequester.requestPermissions(this, 102, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), null)
            return true
        }
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        navigateToDeviceSettings()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A denial also continues, so the permission never blocks leaving the flow.
        navigateToDeviceSettings()
    }
    // endregion

    /** Broadcast receiver that stops the scan UI and reloads the WiFi scan results */
    val scanReceiver: BroadcastReceiver by lazy {
        // Created lazily once, so registerReceiver and unregisterReceiver always get the same
        // instance.
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                        // Unregisters first, so each scan delivers at most one reload.
                        resetScanState()
                        loadScanResults()
                    }
                }
            }
        }
    }

    /**
     * Backs the WiFi list; its emptiness also decides whether step 2 is skipped and how step
     * labels and back navigation count.
     */
    val scanResults = ArrayList<ScanResult>()

    /**
     * One map per device type with keys name, uri, checked and value, built from three parallel
     * resource arrays.
     */
    private var deviceTypes: ArrayList<HashMap<String, Any>> = arrayListOf()

    private fun initDeviceRecyclerView() {
        getDeviceRecyclerView().layoutManager = createLayoutManager()
        deviceAdapter = object : BaseAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
                // Rows are inflated with data binding; each holder builds its model through
                // createDeviceItemModel.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this@DeviceAddWifiTubularMotorActivity), getDeviceItemLayoutRes(), parent, false)
                return object : BaseBindingViewHolder(binding) {
                    override fun createModel(position: Int, data: Any?): BaseXmlModel {
                        return createDeviceItemModel(position, data, binding)
                    }
                }
            }
        }
        // Nested scrolling is off so this list scrolls with its parent instead of on its own.
        getDeviceRecyclerView().isNestedScrollingEnabled = false
        getDeviceRecyclerView().adapter = WrapperAdapter(this, deviceAdapter!!)
    }

    private fun loadScanResults() {
                // wifiManager is first set here, so startWifiScan does nothing before the first
                // load in onStart.
                wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                scanResults.clear()
                // Empty SSIDs are dropped, as are frequencies from 4901 to 5899 MHz, which keeps
                // 2.4 GHz networks. Sorting by the absolute RSSI puts stronger signals first: -40
                // dBm comes before -70 dBm.
                scanResults.addAll(DeviceHelper.deduplicateScanResults(
                        wifiManager?.scanResults!!
                            .filter { it.SSID.isNotEmpty() }
                            .filter { it.frequency !in 4901..5899 }
                            .sortedWith(compareBy { abs(it.level) })))
                adapter.setData(scanResults)

                    // The device-type list is rebuilt on every load, but selectedPosition is kept,
                    // so the checked row stays the same.
                    deviceTypes.clear()
                val resources = resources
                val deviceTypeNames = resources.getStringArray(R.array.tubular_motor_device_type)
                val iconIds = resources.obtainTypedArray(R.array.tubular_motor_device_type_ico)
                val typeIds = resources.getIntArray(R.array.tubular_motor_device_type_value)
                for (i in deviceTypeNames.indices) {
                    val typeName = deviceTypeNames[i]
                    val typeInfo = HashMap<String, Any>()
                    typeInfo["name"] = typeName
                    // Index i of the names, icons and values arrays describes one type, so the
                    // three arrays must have matching order; a missing icon yields 0.
                    typeInfo["uri"] = iconIds.getResourceId(i, 0)
                    typeInfo["checked"] = false
                    typeInfo["value"] = typeIds[i]
                    deviceTypes.add(typeInfo)
                }
                // The TypedArray must be recycled once the resource ids are read.
                iconIds.recycle()
                deviceAdapter?.setData(deviceTypes)
    }

    private fun createDeviceItemModel(position: Int, data: Any?, binding: ViewDataBinding): BaseXmlModel {
        val model = DeviceOrHubItemXmlModel()
        if (data is HashMap<*, *>) {
            model.icon.set(data["uri"])
            model.name.set(data["name"] as String)
            // The check mark comes from selectedPosition, not from the "checked" entry of the map.
            model.checked.set(selectedPosition == position)
        }

        model.detailVisible.set(false)

        model.setChildItemClick(View.OnClickListener { selectDeviceType(position, data, binding) })

        // The divider is hidden on the last row; an unknown item count counts as 0.
        if (position == (deviceAdapter?.itemCount ?: 0) - 1) {
            model.dividerVisible.set(false)
        } else {
            model.dividerVisible.set(true)
        }

        return model
    }
    private fun selectDeviceType(position: Int, data: Any?, binding: ViewDataBinding) {
        if (data is HashMap<*, *>) {
            // Tapping the already selected row changes nothing.
            if (selectedPosition == position) {
                return
            }

            val old = selectedPosition
            // Both the old and the new row are rebound, so one check mark is removed and the other
            // drawn.
            deviceAdapter?.notifyItemChanged(old)
            selectedPosition = position
            deviceAdapter?.notifyItemChanged(selectedPosition)
        }

    }

    private fun getDeviceItemLayoutRes(): Int {
        return R.layout.item_device_or_hub
    }

    private fun getDeviceRecyclerView(): RecyclerView {
        return binding?.rvDeviceType!!
    }

    private fun resetScanState() {
        if (receiverRegistered) {
            this.unregisterReceiver(scanReceiver)
            receiverRegistered = false
        }
        xmlModel.primaryText.set(getString(R.string.rescan))
        xmlModel.rescanVisible.set(true)
        binding?.ivScan?.clearAnimation()
    }

    // Start WiFi scan
    private fun startWifiScan() {
        // Starts the scan before registering, and relies on the broadcast arriving after
        // registration.
        wifiManager?.startScan()
        // Register WiFi scan broadcast

            val intentFilter = IntentFilter()
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)

            registerReceiver(scanReceiver, intentFilter)

        // Every scan registers the receiver and sets the flag; resetScanState clears both when
        // results arrive.
        receiverRegistered = true
        xmlModel.rescanVisible.set(false)
        xmlModel.primaryText.set("")
        //start scan animation
        if (rotateAnimation == null) {
            rotateAnimation = RotateAnimation(-360f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotateAnimation?.let {
                it.interpolator = LinearInterpolator()
                it.duration = 2000
                it.repeatCount = 1000
            }
        }
        binding?.ivScan?.animation = rotateAnimation
        binding?.ivScan?.animate()
    }

    override fun onStart() {
        super.onStart()
        // Reloads networks and device types each time the screen becomes visible, including after
        // returning from system settings.
        loadScanResults()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Hides the keyboard on a touch the helper classes as outside the input, and still passes
        // the event on.
        if (event != null && event.action == MotionEvent.ACTION_DOWN && ActivityHelper.shouldHideKeyboard(currentFocus, event)) {
            currentFocus?.let { v ->
                ActivityHelper.hideKeyboard(v)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onBackPressed() {
        // Back is ignored during step 7, whether connecting, failed or done.
        if (xmlModel.stepNumber.get() == 7) {
            return
        }
        if (xmlModel.stepNumber.get() > 1) {
            xmlModel.connecting.set(false)
            xmlModel.failed.set(false)
            if (scanResults.isEmpty()) {
                // Mirrors the forward skip: with no networks, step 3 returns to step 1 instead of
                // the empty list step.
                if (xmlModel.stepNumber.get() == 3) {
                    setStep(xmlModel.stepNumber.get() - 2)
                } else {
                    setStep(xmlModel.stepNumber.get() - 1)
                }
            } else {
                setStep(xmlModel.stepNumber.get() - 1)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its finish handler cannot touch the SDK or the model after the
        // activity is gone.
        countDownTimer?.cancel()
        if (receiverRegistered) {
            unregisterReceiver(scanReceiver)
        }
        if (xmlModel.connecting.get()) {
            binding?.ivConnecting?.clearAnimation()
        }

    }

    override fun onResume() {
        super.onResume()
        val curentWifiSSID = id3Sdk.curentWifiSSID

        // The tip dialog is closed whenever the screen resumes; onWindowFocusChanged may show it
        // again.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        // && binds tighter than ||, so this runs on step 1, or on step 3 only when the list step
        // was skipped.
        if (xmlModel.stepNumber.get() == 1 || xmlModel.stepNumber.get() == 3 && scanResults.isEmpty()) {
            currentSsid = curentWifiSSID
            previousSsid = id3Sdk.curentWifiSSID
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetInfo = connectivityManager.activeNetworkInfo
            // Warns when there is no active network or it is not WiFi, since the motor needs the
            // phone's WiFi SSID.
            if (activeNetInfo == null || ConnectivityManager.TYPE_WIFI != activeNetInfo.type) {
                CustomDialog.showTipDialog(this, getString(R.string.dialog_message_softap_wifi_tip))
            }
            // Redraws the same step so step 3 shows the newly read SSID.
            if (xmlModel.stepNumber.get() == 3) {
                setStep(3)
            } else {
                setStep(1)
            }
        }
    }

    /**
     * Opens the next screen from the device state. Devices that are not moving and have non-empty
     * deviceData other than "{}" go to one of the position or limit screens; all others go to the
     * device settings screen. The activity always finishes afterwards.
     */
    protected open fun navigateToDeviceSettings() {
        val device = id3Sdk.getDevice(deviceMac)

        if (!DeviceHelper.isMovingState(device) && !TextUtils.isEmpty(device?.deviceData) && device?.deviceData != "{}") {
            // One specific sign code has its own automatic position screen; the others are split
            // by active or running state, then by limit setting.
            if (device.deviceSignCode == "DD1402B") {
                DevicePositionAutoActivity.launch(this, device, intent.getSerializableExtra("object") as Room?)
            } else if (DeviceHelper.isActive(device)) {
                DevicePositionActivity.startOpenFromSetting(this, device, intent.getSerializableExtra("object") as Room?)
            } else if (DeviceHelper.isRunning(device)) {
                DevicePositionActivity.startCloseFromSetting(this, device, intent.getSerializableExtra("object") as Room?)
            } else {
                DeviceSetLimitStepActivity.start(this, device, intent.getSerializableExtra("object") as Room?)
            }
        } else {
            DeviceSettingActivity.startAdd(this, id3Sdk.getDevice(deviceMac), intent.getSerializableExtra("object") as Room?)
        }
        finish()
    }

    /**
     * Maps the type codes used here to display names; any other code, including null, gives the
     * literal text "Unknown".
     */
    fun getDeviceTypeName(context: Context?, deviceType: String?): String? {
        return if ("22000000" == deviceType) {
            context?.getString(R.string.wifiCurtain)
        } else if ("22000005" == deviceType) {
            context?.getString(R.string.wifiReceiver)
        } else if ("22000002" == deviceType) {
            context?.getString(R.string.wifi_tubular_motor)
        } else if ("02000001" == deviceType) {
            context?.getString(R.string.hub)
        } else "Unknown"
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, DeviceAddWifiTubularMotorActivity::class.java)
            activity.startActivity(intent)
        }

        fun startWithRoom(activity: Activity, room: Room?) {
            val intent = Intent(activity, DeviceAddWifiTubularMotorActivity::class.java)
            if (room != null) {
                // Stored under "object", the key every navigation method here reads the room back
                // from.
                intent.putExtra("object", room as Serializable)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * A success without a MAC is treated as a failure, because binding and navigation both need
     * deviceMac.
     */
    override fun didDeviceApConfigResult(success: Boolean, e: ApiException?, mac: String?, deviceType: String?) {
        if (success) {
            if (!TextUtils.isEmpty(mac)) {
                deviceMac = mac
                deviceId = deviceType
                // Success here is not shown yet; the bind request decides between the success and
                // the failure screen.
                bindDeviceToHome()
            } else {
                onApConfigFailed()
            }
        } else {
            onApConfigFailed()
        }
    }
    /**
     * Unlike the AP configuration result, this success shows the success screen directly without a
     * bind request.
     */
    override fun didDeviceWifiSetResult(
        success: Boolean,
        e: ApiException?,
        mac: String?,
        deviceType: String?
    ) {
        if (success) {
            deviceMac = mac
            deviceId = deviceType
            onWifiSetSuccess()
        } else {
            onApConfigFailed()
        }
    }

    /**
     * Binds to the current home's code, which is null when no home is set.
     */
    private fun bindDeviceToHome() {
        // The success callback shows the success screen; a failed bind shows the failure screen.
        addObservable(id3Sdk.doRequestBindDeviceToHome(id3Sdk.currentHome?.code, deviceMac, deviceId)
                .success {
                    onWifiSetSuccess()
                }
                .error {
                    onApConfigFailed()
                })
    }

    private fun onWifiItemSelected(data: Any?) {
        if (data is ScanResult) {
            // Only a scanned network sets the SSID and stops the scan UI; onNextClick runs in both
            // cases and, from step 2, moves to the password step.
            currentSsid = data.SSID
            resetScanState()
        }
        onNextClick()
    }

    override fun createItemModel(position: Int, data: Any?, binding: ViewDataBinding): BaseXmlModel {
        val model = WifiItemXmlModel()
        if (data is ScanResult) {
            model.ssid.set(data.SSID)
            // The signal icon is chosen by the helper from the raw RSSI level of the scan result.
            model.signalIcon.set(ContextCompat.getDrawable(this, DeviceIconResolver.getWifiIconForRssi(data.level)))
        }

        // Tapping a row passes its data to onWifiItemSelected.
        model.setItemClick { onWifiItemSelected(data) }

        return model
    }

}
