/*
 * Base activity that inflates a data-binding layout, runs subclass setup hooks in a fixed order,
 * and acts as the ID3Sdk listener while in the foreground. Requests started through addObservable
 * are subscribed at once and disposed together in onDestroy. MQTT connection changes from the SDK
 * refresh an offline icon on the toolbar title. Incoming device data can trigger a one-time
 * firmware version check that offers an update screen. One lazily built loading dialog is reused
 * by all the show and dismiss helpers.
 */
package com.solmeno.id3.ui.base

import android.bluetooth.le.ScanResult
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.solmeno.id3.sdk.ID3Sdk
import com.solmeno.id3.sdk.SDKListener
import com.solmeno.id3.sdk.data.AppVersion
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.User
import com.solmeno.id3.sdk.data.mqttmsg.MqMsgMessage
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.sdk.service.ApiObservable
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.hub.HubUpdateActivity
import com.solmeno.id3.ui.module.login.WelcomeActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.solmeno.id3.ui.view.LoadingDialog
import com.smarthome.app.connector.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityHelper
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import unnamed.DeviceCache
import unnamed.DeviceHelper
import unnamed.PushMessage
import unnamed.StatusBarHelper
import unnamed.ViewUtil

abstract class BaseBindingActivity<B : ViewDataBinding?> : AppCompatActivity(), SDKListener {
    var loadingDialog: LoadingDialog? = null
        private set
    var binding: B? = null
        protected set
    private val tag = "ID3SDK_UI"
    private val limitSettingKey = "com.connector.device.limitSetting"
    /**
     * Holds every request started through addObservable so onDestroy can dispose them all; entries
     * are never removed, so the list grows for the activity's lifetime.
     */
    private val observables: MutableList<ApiObservable<*>?> = ArrayList()

    /**
     * The SDK singleton is fetched on first use of id3Sdk rather than at construction.
     */
    private val id3SdkLazy = lazy {
        ID3Sdk.getInstance()
    }

    val id3Sdk: ID3Sdk get() = id3SdkLazy.value

    var toolbar: Toolbar? = null
        private set
    private var titleText: TextView? = null
    var titleBackView: TextView? = null
        private set

    /**
     * Uptime of the last token refresh attempt; it starts at 0, so the first attempt only needs an
     * uptime of at least refreshIntervalMs.
     */
    private var lastRefreshTime: Long = 0
    private val refreshIntervalMs: Long = 5000

    abstract fun getLayoutId(): Int
    open fun afterInit() {
    }

    /**
     * Reads the extras of the starting intent, before initView.
     */
    open fun readIntent() {
    }

    abstract fun initView()
    abstract fun initData()

    /**
     * Runs after initView, so subclasses cannot rely on toolbar, titleText or titleBackView inside
     * initView. Layouts without R.id.titlebar skip all of this, leaving those fields null and the
     * title and back helpers doing nothing.
     */
    open fun initToolbar() {
        toolbar = findViewById(R.id.titlebar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            toolbar!!.setNavigationOnClickListener { onBackPressed() }
            titleText = toolbar?.findViewById(R.id.titleName)
            titleBackView = toolbar?.findViewById(R.id.titleBack)
            // The default action bar title is hidden only when the layout supplies its own
            // titleName view, which onTitleChanged then fills.
            if (titleText != null) {
                val actionBar = supportActionBar
                if (actionBar != null) {
                    actionBar.setDisplayShowTitleEnabled(false)
                }
            }
            titleBackView?.setOnClickListener { onBackPressed() }
            if (usesTitleBarLayout()) {
                val titleBarLayout = findViewById<View>(R.id.titlebarLayout)
                if (titleBarLayout != null) {
                    ViewUtil.adjustForStatusBar(titleBarLayout)
                }
            }
            // The custom titleBack view serves as the visible back control, and the action bar's
            // own up arrow is turned off.
            setBackVisible(true)
            val actionBar = supportActionBar
            if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(false)
        }
    }

    fun setBackVisible(visible: Boolean) {
        if (titleBackView != null) {
            titleBackView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows the dialog with an empty message only when it is absent or hidden, so a message that
     * is already visible is not replaced.
     */
    fun showLoadingIfHidden() {
        if (loadingDialog == null || !loadingDialog!!.isShowing) {
            showLoading("")
        }
    }

    fun showLoading(message: String = "") {
        showLoadingDialog(message, true)
    }

    fun showLoadingWithProgress(progress: Int) {
        showLoadingDialog("", true, progress)
    }

    /**
     * The dialog is built once, and cancelable is applied only at creation, so later calls cannot
     * change it.
     */
    fun showLoadingDialog(message: String, cancelable: Boolean, progress: Int? = null) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).setLoadingDrawable(ContextCompat.getDrawable(this, R.drawable.loading))
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.setCancelable(cancelable)
        }
        // Nothing is shown once the activity is finishing, although the dialog may still have been
        // created just above.
        if (isFinishing) return
        // A dialog that is already showing is dismissed and shown again so the new message or
        // progress takes effect.
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
        loadingDialog?.setMessage(message)
        if (progress == null) {
            loadingDialog?.show()
        } else {
            loadingDialog?.setTimeOutListener {
                onLoadingCancelled()
            }
            loadingDialog?.show(progress)
        }
    }

    /**
     * Called by the SDK when the session needs a new login. Example: an attempt at uptime 10000 ms
     * sets lastRefreshTime to 10000, so a call at 12000 is ignored because 12000 < 15000, while a
     * call at 15000 runs. On success the user is asked to retry. On failure the app goes to
     * MainActivity unless the current screen is already MainActivity or WelcomeActivity.
     */
    override fun didNeedReLogin() {
        // Only attempt a token refresh once per interval
        if (SystemClock.uptimeMillis() >= lastRefreshTime + refreshIntervalMs) {
            lastRefreshTime = SystemClock.uptimeMillis()
            val observable = id3Sdk.doRequestRefreshToken().success { response: User? ->
                CustomDialog.showReminder(this, getString(R.string.please_try_again))
            }.error { e: ApiException? ->
                if (this is MainActivity || this is WelcomeActivity) return@error
                MainActivity.launcher.start(this)
            }
            addObservable(observable)
        }
    }

    /**
     * Device callbacks do nothing by default; subclasses override the ones they need.
     */
    override fun didDeviceOnline(deviceId: String?, name: String?) {}
    override fun didDeviceOffline(deviceId: String?, name: String?) {}
    override fun didDeviceBind(deviceId: String?, name: String?, deviceList: ArrayList<Device>?) {}
    override fun didDevicePair(success: Boolean, error: ApiException?, result: String?, action: String?, device: Device?) {}
    override fun didDeviceStatusReceive(deviceId: String?, name: String?, dataList: ArrayList<Cmd.DataCmd<Any>>?) {}
    override fun didDeviceUpdate(deviceId: String?, name: String?) {}
    override fun didDeviceUpdateMsgReceive(deviceId: String?, name: String?, progress: String?, description: String?) {}
    override fun didChildDeviceDelete(success: Boolean, error: ApiException?, result: String?, action: String?) {}
    override fun didDeviceVersionUpdate(success: Boolean, error: ApiException?, result: String?, action: String?) {}
    override fun didDeviceVersionUpdateProgress(error: ApiException?, result: String?, action: String?, progress: Int) {}
    override fun didDeviceWifiSetResult(success: Boolean, error: ApiException?, result: String?, action: String?) {}
    override fun didDeviceApConfigResult(success: Boolean, error: ApiException?, result: String?, action: String?) {}
    /**
     * Every incoming device data report may start the firmware check in checkDeviceVersion.
     */
    override fun didDeviceDataReceive(deviceId: String?, name: String?, dataList: ArrayList<Cmd.DataCmd<Any>>?) {
        checkDeviceVersion(deviceId)
    }

    override fun didBluetoothDeviceDataReceive(result: ScanResult?) {}
    override fun didMqConnectionStateChanged(isConnected: Boolean) {
        refreshTitleStatus()
    }

    override fun didBleConnectionStateChanged(isConnected: Boolean) {}
    override fun msgReceive(mqMessage: MqMsgMessage?) {}

    /**
     * Subscribes immediately and returns the same observable so callers can chain it; only
     * observables passed here are disposed in onDestroy.
     */
    fun <T> addObservable(observable: ApiObservable<T>): ApiObservable<T> {
        observables.add(observable)
        observable.subscribe()
        return observable
    }

    /**
     * Does nothing when the activity is finishing or when no dialog has been created yet.
     */
    fun dismissLoadingDialog() {
        if (isFinishing) return
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
    }

    /**
     * Order matters: binding is set before any hook and readIntent runs before initView. Because
     * initToolbar follows initView, the toolbar fields are only usable from initData and
     * afterInit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldSetStatusBar()) {
            StatusBarHelper.setTransparent(this)
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        readIntent()
        initView()
        initToolbar()
        initData()
        afterInit()
    }

    /**
     * Disposes every request registered through addObservable, including ones that have already
     * finished.
     */
    override fun onDestroy() {
        for (observable in observables) {
            observable?.dispose()
        }
        super.onDestroy()
    }

    /**
     * Registers this activity as the SDK listener on each resume so the foreground activity
     * receives callbacks. It also re-syncs the title icon in case the connection changed while the
     * activity was paused.
     */
    override fun onResume() {
        super.onResume()
        id3Sdk.setSDKListener(this)
        refreshTitleStatus()
    }

    /**
     * Copies setTitle into the custom title view, since the action bar's own title is hidden.
     */
    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        titleText?.text = title
    }

    /**
     * Runs only for a device that the cache marks as calculating and that is online. The cache
     * entry is removed first, so later data reports for the same device skip it.
     */
    fun checkDeviceVersion(deviceId: String?) {
        val device = id3Sdk.getDevice(deviceId)
        if (DeviceCache.getInstance().isCalculating(deviceId) && device.isOnline) {
            DeviceCache.getInstance().remove(deviceId)
            // Only devices whose deviceType equals this exact string get a firmware check.
            if ("22000005" == device.deviceType) {
                // Ask the server for a newer firmware only once per device
                if (DeviceCache.getInstance().needsVersionCheck(device.mac)) {
                    DeviceCache.getInstance().markVersionChecked(device.mac)
                    // Looks up the version by mac and type with an empty first argument, and
                    // errors are ignored. The dialog appears only when the device firmware is
                    // older than lastVersion, and a null description is shown as empty text.
                    // Choosing yes opens HubUpdateActivity for this device.
                    val observable = id3Sdk.doRequestDeviceVersion("", device.mac, device.deviceType)
                        .success { versionInfo: AppVersion ->
                            if (DeviceHelper.isOlderVersion(device.fwVersion.toString(), versionInfo.lastVersion)) {
                                CustomDialog.showYesNoDialog(this, getString(R.string.dialog_title_tips),
                                    getString(R.string.dialog_message_version_device, if (versionInfo.description == null) "" else versionInfo.description), { dialog: DialogInterface?, which: Int ->
                                        HubUpdateActivity.start(this@BaseBindingActivity, device, versionInfo)
                                    })
                            }
                        }.error { e: ApiException? -> }
                    addObservable(observable)
                }
            }
        }
    }

    /**
     * Subclasses return false to keep the default status bar instead of a transparent one.
     */
    open fun shouldSetStatusBar(): Boolean {
        return true
    }

    /**
     * When this returns true, initToolbar pads titlebarLayout for the status bar.
     */
    open fun usesTitleBarLayout(): Boolean {
        return true
    }

    /**
     * Does nothing while logged out. View changes are posted through runOnUiThread, so SDK
     * callbacks can call this from any thread.
     */
    fun refreshTitleStatus() {
        if (!id3Sdk.isLoginedIn) return
        if (id3Sdk.isMqttConnected) {
            runOnUiThread {
                titleText?.setCompoundDrawables(null, null, null, null)
                if (this !is MainActivity) {
                    titleText?.setPadding(0, 0, 0, 0)
                }
            }
        } else {
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_offline_gray)
            // setCompoundDrawables needs explicit bounds, so the icon is sized to its intrinsic
            // dimensions.
            drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            runOnUiThread {
                titleText?.setCompoundDrawables(null, null, drawable, null)
                if (this !is MainActivity) {
                    // Outside MainActivity, a 33 dp left padding is added while the offline icon
                    // shows and is reset to 0 when connected.
                    titleText?.setPadding(ActivityHelper.dpToPx(this, 33F), 0, 0, 0)
                }
            }
        }
    }

    /**
     * Called when the progress loading dialog times out; it does nothing by default.
     */
    open fun onLoadingCancelled() {}

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun pushEvent(pushMessage: PushMessage) {
        throw NullPointerException()
    }
}
