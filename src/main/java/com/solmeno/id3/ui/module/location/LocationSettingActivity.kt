/*
 * Lets the user create a new home location or edit an existing one, covering its name, map
 * position, readable address, hubs and the accounts it is shared with. readIntent turns the
 * "object" extra into home, where null means a new location. initData sets the view-model flags
 * and click handlers for three cases: new, owned, or shared by another account. afterInit builds
 * the hub list, loads the shared accounts and resolves an address through GPSLocationClient, whose
 * success and fail callbacks are set up in initLocation. requestLocation and onPermissionsGranted
 * work as a pair through pendingLocate when permission is missing, and results from the name, map,
 * account and GPS-settings screens return through onActivityResult request codes.
 */
package com.solmeno.id3.ui.module.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.sdk.data.response.GetAuthorizedResponse
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityLocationSettingBinding
import com.solmeno.id3.ui.module.home.DeviceAddView
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.hub.HubSettingActivity
import com.solmeno.id3.ui.module.hub.xmlmodel.HubItemXmlModel
import com.solmeno.id3.ui.module.location.xmlmodel.LocationAccountItemXmlModel
import com.solmeno.id3.ui.module.location.xmlmodel.LocationSettingXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.google.android.gms.maps.model.LatLng
import com.libra.superrecyclerview.WrapperAdapter
import com.smarthome.app.connector.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ActivityHelper
import androidx.databinding.DataBindingUtil
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver
import androidx.lifecycle.lifecycleScope
import com.solmeno.id3.ui.utils.GPSLocationClient

class LocationSettingActivity : BaseSingleRecyclerViewActivity<ActivityLocationSettingBinding>(), EasyPermissions.PermissionCallbacks {

    /**
     * The single bound model. Its isShared flag is also read by createHubItemModel and
     * loadAuthorizedAccounts, and its latitude and longitude are what saveLocation sends.
     */
    private val viewModel by lazy { LocationSettingXmlModel() }
    /**
     * Overwritten with the account adapter's current items each time openAccountList runs.
     */
    private var accounts = ArrayList<GetAuthorizedResponse.DestAccount>()
    /**
     * Counts consecutive GPS failures. After three retries the fourth failure shows the GPS error
     * and resets the count to 0, and a success also resets it.
     */
    private var retryCount = 0
    private var gpsFailed = false
    /**
     * Set by requestLocation when location permission is missing. onPermissionsGranted consumes it
     * once and replays requestLocation.
     */
    private var pendingLocate = false

    companion object {
        /**
         * With a null code no extra is added, so readIntent sees null and treats the screen as a
         * new location.
         */
        fun start(activity: Activity, code: String?) =
            activity.startActivity(Intent(activity, LocationSettingActivity::class.java).apply {
                code?.let {
                    putExtra("object", it)
                }
            })
    }

    /**
     * Stays null until initHubRecyclerView runs, so the device callbacks reach it through safe
     * calls.
     */
    private var hubAdapter: BaseAdapter? = null
    /**
     * Null for a new location. Several flows change its lat and lng in place or reload it from the
     * SDK after a server update.
     */
    private var home: Home? = null
    private var homeCode: String? = null
    /**
     * Created lazily in several places. Until one of them runs, the geocoder and start calls made
     * through it do nothing.
     */
    private var locationHelper: GPSLocationClient? = null

    override fun getLayoutId(): Int
        = R.layout.activity_location_setting

    override fun getRecyclerView(): RecyclerView
        = binding!!.recyclerView

    val hubRecyclerView: RecyclerView
        get() = binding!!.recyclerViewHub

    val hubItemLayoutRes: Int
        get() = R.layout.item_hub

    /**
     * Used only by confirmRemoveLocation, to delete local home data off the main thread.
     */
    val ioContext: CoroutineContext
        get() = Dispatchers.IO

    override fun getItemLayoutId(): Int
        = R.layout.item_location_account

    /**
     * Returns a new instance on every call, which lets initHubRecyclerView reuse it. A
     * RecyclerView LayoutManager cannot be attached to two lists at once.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * Deletion is blocked while the home still has hubs or single Wi-Fi devices, and each
     * combination gets its own reminder. Only a home with neither gets the confirm dialog, the
     * delete request and, on success, finish.
     */
    fun confirmDeleteHome(home: Home?) {
        val hubList = id3Sdk.getHostList(home?.code)
        val deviceList = id3Sdk.getDeviceListInHome(home?.code)
        // Every device in the home is cast to Device here. Only those flagged isSingleItem count
        // as Wi-Fi devices.
        val onWifiList = deviceList.filter { (it as Device).isSingleItem }
        when {
            hubList.size > 0 && onWifiList.isNotEmpty() -> CustomDialog.showReminder(this, getString(R.string.dialog_message_not_delete_home))
            hubList.size > 0 -> CustomDialog.showReminder(this, getString(R.string.dialog_message_not_delete_home_host))
            onWifiList.isNotEmpty() -> CustomDialog.showReminder(this, getString(R.string.dialog_message_not_delete_home_wifi_device))
            else -> CustomDialog.showConfirmDialog(this, getString(R.string.dialog_title_delete_location),
                getString(R.string.dialog_message_delete_location),
                getString(R.string.delete)) { _, _ ->

                showLoadingIfHidden()
                addObservable(id3Sdk.doRequestDeleteHome(home?.code)
                    .success {
                        dismissLoadingDialog()
                        finish()
                    }
                    .error {
                        dismissLoadingDialog()
                        // Server errors are shown only when DeviceHelper accepts the error code.
                        // Otherwise the failure is silent apart from hiding the loader.
                        if (DeviceHelper.isValidCode(it.code))
                            CustomDialog.showReminder(this, it.message)
                    })
            }
        }
    }

    /**
     * Builds one shared-account row. The delete click captures the bind position, which
     * confirmDeleteAccount later passes to adapter.removeAt.
     */
    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val model = LocationAccountItemXmlModel()
        if (item != null && item is GetAuthorizedResponse.DestAccount) {
            model.loginName.set(item.loginName)
            model.logo.set(item.logo)
            model.setDeleteClick { confirmDeleteAccount(item.loginName, home, position) }
        }
        return model
    }

    /**
     * Swaps the matching hub row for a fresh Device from the SDK. The return inside the inline
     * forEachIndexed leaves the whole method, so only the first row whose mac matches is updated.
     */
    override fun didDeviceDataReceive(mac: String?, dataType: String?, data: ArrayList<Cmd.DataCmd<Any>>?) {
        super.didDeviceDataReceive(mac, dataType, data)
        val list = hubAdapter?.items ?: return
        list.forEachIndexed { index, it ->
            if (it is Device && it.mac == mac) {
                hubAdapter?.updateItem(index, id3Sdk.getDevice(mac))
                hubAdapter?.notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Marks the matching hub offline in place with 0 and redraws only that row. Unlike
     * didDeviceDataReceive, it does not call super.
     */
    override fun didDeviceOffline(mac: String?, sn: String?) {
        hubAdapter?.items?.forEachIndexed { index, it ->
            if (it is Device && it.mac == mac) {
                it.setDeviceOnline(0)
                hubAdapter?.notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Mirror of didDeviceOffline: the matching hub is set to 1 and its row redrawn.
     */
    override fun didDeviceOnline(mac: String?, sn: String?) {
        hubAdapter?.items?.forEachIndexed { index, it ->
            if (it is Device && it.mac == mac) {
                it.setDeviceOnline(1)
                hubAdapter?.notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Sets up the second, hub-only list next to the account list the base class manages. The add
     * button here opens the hub-only add view.
     */
    private fun initHubRecyclerView() {
        binding?.addLocationButton?.setOnClickListener {
            openAddDevice()
        }
        hubRecyclerView.layoutManager = createLayoutManager()
        hubAdapter = object : BaseAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this@LocationSettingActivity), hubItemLayoutRes, parent, false)
                return object : BaseBindingViewHolder(binding) {
                    override fun createModel(position: Int, item: Any?): BaseXmlModel {
                        // Each holder hands model creation to createHubItemModel, which fills the
                        // model only for host devices.
                        return createHubItemModel(position, item, binding)
                    }
                }
            }
        }
        // Nested scrolling is turned off so the surrounding scroll view scrolls the whole page as
        // one.
        hubRecyclerView.isNestedScrollingEnabled = false
        hubRecyclerView.adapter = WrapperAdapter(this, hubAdapter)
    }

    /**
     * Success and error run the same steps: stop the refresh spinner and reload hubs from the
     * SDK's host list for this home. The list therefore still shows what the SDK already holds
     * when the request fails.
     */
    fun loadAreasWithDevices() {
        addObservable(id3Sdk.areasWithDevices
            .success {
                binding?.swipeRefreshLayout?.isRefreshing = false

                hubAdapter?.setData(id3Sdk.getHostList(home?.code))
                // The hub section is hidden only when there are no hubs and adding devices is also
                // disallowed, which initData sets for shared homes.
                if (hubAdapter?.items?.isEmpty() == true && !viewModel.canAddDevice.get())
                    viewModel.showHubs.set(false)
            }
            .error {
                binding?.swipeRefreshLayout?.isRefreshing = false

                hubAdapter?.setData(id3Sdk.getHostList(home?.code))
                if (hubAdapter?.items?.isEmpty() == true && !viewModel.canAddDevice.get())
                    viewModel.showHubs.set(false)

            })
    }

    /**
     * A saved home with both coordinates non-zero gets its address synchronously through
     * getAddress and returns, with no permission check and no server update. For example, lat 31.2
     * and lng 121.5 take this path. Any other case sets up the asynchronous callbacks and
     * continues into requestLocation.
     */
    private fun initLocation() {
        if (home != null && home?.lat != 0.0 && home?.lng != 0.0) {
            if (locationHelper == null)
                locationHelper = GPSLocationClient(applicationContext)
            // Because of the guard above these elvis returns cannot fire. They only turn the
            // nullable reads into plain doubles.
            val latitude = home?.lat ?: return
            val longitude = home?.lng ?: return
            var cityAddress = locationHelper?.getAddress(latitude, longitude)
            cityAddress?.let {
                showAddressText(it)
            }
            return
        }

        // On success the address is shown and the coordinates go into the model. For an existing
        // home the owner controls, the new position is also sent to the server and home is
        // reloaded. For a new home the coordinates wait for saveLocation.
        locationHelper = GPSLocationClient(applicationContext)
            .success {
                retryCount = 0
                showAddressText(it)
                viewModel.latitude.set(it.latitude)
                viewModel.longitude.set(it.longitude)
                if (home != null && !viewModel.isShared.get()) {
                    showLoadingIfHidden()
                    addObservable(id3Sdk.doRequestUpdateHome(home?.code, home?.name, null, it.longitude, it.latitude).success {
                        dismissLoadingDialog()
                        home = id3Sdk.getHome(home?.code)
                    }.error {
                        dismissLoadingDialog()
                        CustomDialog.showReminder(this, it.message)
                    })
                }
            }
            .fail {
                // On the first three failures the count is raised and the stored home position is
                // geocoded again; with no home, nothing is retried. On the fourth failure the
                // error dialog is shown and the count reset.
                if (retryCount < 3) {
                    retryCount++
                    if (home != null) {
                        // A missing coordinate falls back to 0.0.
                        locationHelper?.geocoder(home?.lat ?: 0.0, home?.lng ?: 0.0)
                    }
                } else {
                    retryCount = 0
                    gpsFailed = false
                    CustomDialog.showReminder(this, getString(R.string.dialog_message_gps_error))
                }
            }
        // Must come after the assignment above, so that the geocoder and start calls in
        // requestLocation reach the helper that has the callbacks.
        requestLocation()

    }

    /**
     * Picks where the address comes from: a saved home with either coordinate non-zero uses its
     * stored position, anything else asks for the current fix. Without location permission,
     * nothing is resolved here; pendingLocate is set and the work runs later from
     * onPermissionsGranted.
     */
    private fun requestLocation() {
        // A saved home with a position other than (0, 0) resolves its own address
        if (home != null && !(home?.lat == 0.0 && home?.lng == 0.0)) {
            // The model is filled from the home's stored position even when permission is missing,
            // so saving still keeps it.
            viewModel.latitude.set(home!!.lat)
            viewModel.longitude.set(home!!.lng)
            if (ActivityHelper.hasLocationPermission(this)) {
                if (!GPSLocationClient.isGpsEnabled(this)) {
                    showGpsSettingsDialog()
                    return
                }
                // A home at lat 0 and lng 121.5 fails the first check in initLocation but passes
                // here, so it is geocoded instead of read synchronously.
                locationHelper?.geocoder(home!!.lat, home!!.lng)
                return
            }
            pendingLocate = true
            return
        }
        if (ActivityHelper.hasLocationPermission(this)) {
            if (!GPSLocationClient.isGpsEnabled(this)) {
                showGpsSettingsDialog()
                return
            }
            locationHelper?.start()
            return
        }
        pendingLocate = true
    }

    /**
     * Returns true when either location permission is missing and the dialog has been shown, so
     * callers stop. Returns false when both are granted. With isGotoHome, either button also
     * finishes the screen. Request code 102 matches the rationale handling in
     * onRequestPermissionsResult.
     */
    private fun checkLocationPermission(isGotoHome: Boolean): Boolean {
        if (!EasyPermissions.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            CustomDialog.showTwoButtonDialog(this, getString(R.string.dialog_title_allow_permission),
                getString(R.string.permission_open_gps_des),
                getString(R.string.dialog_permission_btn_setting),
                { dialogInterface, which ->
                    EasyPermissions.requestPermissions(this, getString(R.string.permission_location_des), 102, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                    if (isGotoHome) {
                        finish()
                    }
                }, getString(R.string.dialog_permission_btn_deny)) { dialogInterface, which ->
                if (isGotoHome) {
                    finish()
                }
            }.setCancelable(false)
            return true
        }
        return false
    }

    /**
     * The settings button opens the system location settings with request code 257, and the deny
     * button does nothing. The dialog cannot be cancelled. Code 257 is handled only in the
     * non-RESULT_OK branch of onActivityResult.
     */
    private fun showGpsSettingsDialog() {
        CustomDialog.showTwoButtonDialog(this, getString(R.string.dialog_title_allow_permission),
            getString(R.string.permission_open_gps_des),
            getString(R.string.dialog_permission_btn_setting),
            { dialogInterface, which ->
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 257)
            }, getString(R.string.dialog_permission_btn_deny)) { dialogInterface, which ->
        }.setCancelable(false)
    }

    override fun afterInit() {
        super.afterInit()
        initHubRecyclerView()
        loadAuthorizedAccounts()
        initLocation()
    }

    /**
     * The raw code is kept in homeCode. A missing extra changes only the title and leaves home
     * null.
     */
    override fun readIntent() {
        homeCode = intent.getStringExtra("object")
        if (homeCode == null) {
            setTitle(getString(R.string.title_add_new_location))
        } else {
            home = id3Sdk.getHome(homeCode)
        }
    }

    /**
     * Swipe refresh is enabled only when the page is scrolled to the top, and it is disabled while
     * a refresh runs on a scrolled page.
     */
    override fun initData() {
        binding?.swipeRefreshLayout?.setColorSchemeResources(com.smarthome.app.connector.R.color.colorAccent)
        binding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == 0) {
                binding?.swipeRefreshLayout?.isEnabled = true
            } else if (binding?.swipeRefreshLayout?.isRefreshing == true) {
                binding?.swipeRefreshLayout?.isEnabled = false
            }
        })
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // Both loads only start requests through addObservable, so the async blocks just fire
            // them side by side and their results arrive in their own callbacks.
            lifecycleScope.launch {
                async { loadAreasWithDevices() }
                async { loadAuthorizedAccounts() }
            }
        }
        // Defaults before the case checks below. A new home gets no delete button, no hub section
        // and no address, but may add devices.
        viewModel.homeName.set(home?.name)
        viewModel.isNewHome.set(home == null)
        viewModel.showDelete.set(home != null)
        viewModel.showHubs.set(home != null)
        viewModel.canAddDevice.set(true)
        viewModel.showAddress.set(false)
        viewModel.isShared.set(isDefaultLocation())
        // For an owned home, delete, address and device adding are on, and a default home then
        // loses delete again. For a shared home device adding is off, and delete is later switched
        // back on to act as "remove location". That order means a shared default home still shows
        // delete.
        if (home != null) {
            if (!isDefaultLocation()) {
                viewModel.showDelete.set(true)
                viewModel.showAddress.set(true)
                viewModel.canAddDevice.set(true)
            } else {
                viewModel.showDelete.set(false)
                viewModel.canAddDevice.set(false)
            }
            if (home?.isDefault == true) {
                viewModel.showDelete.set(false)
            }
        }
        // Only homes not shared by another account can change name, position or shared accounts.
        // Delete on a shared home cancels this account's access through sharedBy, and does nothing
        // when sharedBy is null.
        if (!isDefaultLocation()) {
            viewModel.setNameClick { editName(viewModel.homeName.get()) }
            viewModel.setLocationClick { openLocationMap() }
            viewModel.setDeleteClick { confirmDeleteHome(home) }
            viewModel.setAddAccountClick { openAccountList(home) }
        } else {
            viewModel.showDelete.set(true)
            viewModel.setDeleteClick {
                home?.sharedBy?.let {
                    confirmRemoveLocation(it, home)
                }
            }
        }
        binding?.setModel(viewModel)
    }

    /**
     * Items that are not hosts get an empty model. Hosts get a title with an offline suffix, a
     * settings click and an icon.
     */
    private fun createHubItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val model = HubItemXmlModel()
        if (item != null && item is Device) {
            if (item.isHost) {
                model.title.set(DeviceHelper.getDisplayName(item) + if (item.isOnline) "" else "(${getString(R.string.offline)})")
                model.setSettingClick { openHubSettings(item) }
                // The divider is hidden on the last row. For example, with 3 hubs, position 2
                // hides it.
                if (position == (hubAdapter?.itemCount ?: 0) - 1) {
                    model.showDivider.set(false)
                } else {
                    model.showDivider.set(true)
                }
                model.defaultLocation.set(viewModel.isShared.get())
                model.icon.set(DeviceIconResolver.getWifiIcon(item))
                val firmwareVersion = DeviceHelper.getFirmwareVersion(item)
                // The update badge needs an owned location, an online hub and a non-empty
                // fwVersion. fwVersion is compared part by part as numbers against
                // DeviceHelper.getFirmwareVersion.
                model.updateAvailable.set(!model.defaultLocation.get() && item.isOnline && !item.fwVersion.isNullOrEmpty() && DeviceHelper.isOlderVersion(item.fwVersion!!, firmwareVersion))
            }
        }
        return model
    }

    /**
     * The Done item is added only while creating a new location.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (home == null) {
            menu?.add(Menu.NONE, Menu.FIRST + 1, Menu.NONE, getString(R.string.done))
                ?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every menu item, whatever its id, runs saveLocation before the base handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        saveLocation()
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        // Only the first result is checked. A denial of request 102 shows the permission
        // rationale.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            when (requestCode) {
                102 -> ActivityHelper.showPermissionRationale(this)
            }
        }
    }

    /**
     * An empty name stops here with a reminder. Otherwise a new home is added, or the existing one
     * updated, using the model's name and coordinates, and both calls pass longitude before
     * latitude.
     */
    private fun saveLocation() {
        if (TextUtils.isEmpty(viewModel.homeName.get())) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_input_name))
            return
        }
        if (home == null) {
            showLoadingIfHidden()
            addObservable(id3Sdk.doRequestAddHome(viewModel.homeName.get(), null, viewModel.longitude.get(), viewModel.latitude.get())
                .success {
                    dismissLoadingDialog()
                    // After adding a home, the screen finishes at once if permissions are granted.
                    // Otherwise it finishes from the permission dialog's buttons.
                    if (!checkLocationPermission(true))
                        finish()
                }
                .error {
                    dismissLoadingDialog()
                    if (DeviceHelper.isValidCode(it.code))
                        CustomDialog.showReminder(this, it.message)
                })
        } else {
            showLoadingIfHidden()
            addObservable(id3Sdk.doRequestUpdateHome(home?.code, viewModel.homeName.get(), null, viewModel.longitude.get(), viewModel.latitude.get())
                .success {
                    dismissLoadingDialog()
                    finish()
                }
                .error {
                    dismissLoadingDialog()
                    if (DeviceHelper.isValidCode(it.code))
                        CustomDialog.showReminder(this, it.message)
                })
        }
    }

    @SuppressLint("MissingPermission")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // A missing name extra becomes an empty string, which saveLocation then
                    // rejects.
                    viewModel.homeName.set(data?.getStringExtra("object") ?: "")
                }
                2 -> {
                    // The picked position goes into both the model and home, and is geocoded. When
                    // both values are non-zero, the address is also read synchronously.
                    val latLng = data?.getParcelableExtra<LatLng>("object")
                    if (latLng != null) {
                        viewModel.latitude.set(latLng.latitude)
                        viewModel.longitude.set(latLng.longitude)
                        home?.lng = latLng.longitude
                        home?.lat = latLng.latitude
                        locationHelper?.geocoder(latLng.latitude, latLng.longitude)
                        if (latLng.latitude != 0.0 && latLng.longitude != 0.0) {
                            if (locationHelper == null)
                                locationHelper = GPSLocationClient(applicationContext)
                            val latitude = latLng.latitude
                            val longitude = latLng.longitude
                            var cityAddress = locationHelper?.getAddress(latitude, longitude)
                            cityAddress?.let { showAddressText(it) }
                        }
                    }
                }
                3 -> {
                    showLoadingIfHidden()
                    // Reloads the shared accounts.
                    loadAuthorizedAccounts()
                }
                4 -> {
                    val latLng = data?.getParcelableExtra<LatLng>("object")
                    // Only a position with both values non-zero is applied. It updates home and
                    // the address text but not the view model.
                    if (latLng != null && latLng.latitude != 0.0 && latLng.longitude != 0.0) {
                        home?.lng = latLng.longitude
                        home?.lat = latLng.latitude
                        if (locationHelper == null)
                            locationHelper = GPSLocationClient(applicationContext)
                        val latitude = latLng.latitude
                        val longitude = latLng.longitude
                        var cityAddress = locationHelper?.getAddress(latitude, longitude)
                        cityAddress?.let { showAddressText(it) }
                    }
                }

            }
        } else {
            when (requestCode) {
                257 -> {
                    // Only latitude is tested here, so a home at lat 0 and lng 121.5 asks for a
                    // fresh fix instead of geocoding. If GPS is still off, a reminder closes the
                    // screen.
                    if (GPSLocationClient.isGpsEnabled(this)) {
                        if (home?.lat != null && home?.lat != 0.0) {
                            home?.lat?.let { viewModel.latitude.set(it) }
                            home?.lng?.let { viewModel.longitude.set(it) }
                            val latitude = home?.lat
                            val longitude = home?.lng
                            if (latitude != null && longitude != null) {
                                locationHelper?.geocoder(latitude, longitude)
                            }
                        } else {
                            locationHelper?.start()
                        }
                    } else {
                        CustomDialog.showReminderWithListener(this,
                            getString(R.string.permission_open_gps_des)) { _, _ -> finish() }
                    }
                }
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // The flag is cleared before replaying, so a later grant does not run requestLocation a
        // second time.
        if (pendingLocate) {
            pendingLocate = false
            requestLocation()
        }
    }

    override fun onStart() {
        super.onStart()
        // The hub list is reloaded each time the screen becomes visible again, for example on
        // return from HubSettingActivity.
        loadAreasWithDevices()
    }

    private fun openLocationMap() {
        // Stops at the permission dialog if location permission is missing. A new home opens the
        // map at the model's coordinates, and an existing one opens it with the home itself.
        if (checkLocationPermission(false)) {
            return
        }
        if (home == null) {
            LocationMapActivity.startWithLocation(this, LatLng(viewModel.latitude.get(), viewModel.longitude.get()))
        } else {
            LocationMapActivity.startWithHome(this, home!!)
        }
    }

    private fun editName(name: String?) {
        // A new home gets its name back through onActivityResult code 1. An existing home is
        // renamed on the server at once through the callback.
        if (home == null) {
            NameActivity.start(this, name, 1)
        } else {
            NameActivity.startWithCallback(this, name, 1) {
                renameHome(it)
            }
        }
    }

    /**
     * Shows locality plus subLocality or thoroughfare, falling back to adminArea plus
     * subAdminArea. For example, locality "A" with subLocality "B" gives "A,B". With no locality,
     * subAdminArea "S" and adminArea "R" give "R,S".
     */
    private fun showAddressText(cityAddress: Address) {
        if (!cityAddress.locality.isNullOrEmpty()) {
            if (!cityAddress.subLocality.isNullOrEmpty()) {
                viewModel.addressText.set("${cityAddress.locality},${cityAddress.subLocality}")
            } else if (!cityAddress.thoroughfare.isNullOrEmpty()) {
                viewModel.addressText.set("${cityAddress.locality},${cityAddress.thoroughfare}")
            } else viewModel.addressText.set(cityAddress.locality)
            return
        } else if (!cityAddress.subAdminArea.isNullOrEmpty()) {
            viewModel.addressText.set("${cityAddress.adminArea},${cityAddress.subAdminArea}")
        } else viewModel.addressText.set(cityAddress.adminArea)
    }

    private fun openAddDevice() {
        DeviceAddView(this)
            .setHubOnly()
            .show()
    }

    /**
     * Cancels this account's access to the shared home. On success the home's local data is
     * deleted on the IO dispatcher in a new scope, and the screen finishes without waiting for it.
     */
    private fun confirmRemoveLocation(account: String, home: Home?) {
        CustomDialog.showConfirmDialog(this, getString(R.string.dialog_title_remove_location),
            getString(R.string.dialog_des_remove_location),
            getString(R.string.remove)) { dialogInterface, which ->
            showLoadingIfHidden()
            addObservable(id3Sdk.doRequestCancelRoomAuthority(account, arrayListOf(home))
                .success {
                    dismissLoadingDialog()
                    CoroutineScope(ioContext).launch {
                        id3Sdk.deleteByHomeCode(home?.code)
                    }
                    finish()
                }
                .error {
                    dismissLoadingDialog()
                    if (DeviceHelper.isValidCode(it.code))
                        CustomDialog.showReminder(this, it.message)
                })
        }
    }

    private fun openHubSettings(device: Device) {
        HubSettingActivity.start(this, device, home?.code)
    }

    private fun openAccountList(home: Home?) {
        // The limit is checked against the number of account rows shown. Below it, the non-null
        // login names already shared are passed to LocationAccountActivity.
        if (DeviceHelper.isCountLimitReached(adapter.itemCount)) {
            CustomDialog.showReminder(this, getString(R.string.max_limit_user_share))
        } else {
            var loginNames = ArrayList<String>()
            accounts = adapter.items as ArrayList<GetAuthorizedResponse.DestAccount>
            accounts.forEach {
                if (it != null)
                    if (it.loginName != null)
                        loginNames.add(it.loginName!!)
            }
            LocationAccountActivity.start(this, loginNames, home)
        }
    }

    private fun isDefaultLocation(): Boolean {
        // True when DeviceHelper reports the home as shared by another account. initData copies
        // this into viewModel.isShared.
        return DeviceHelper.isHomeSharedByOther(home)
    }

    private fun loadAuthorizedAccounts() {
        // Runs only for an existing home this account owns. On success it replaces the account
        // list.
        if (home != null && !viewModel.isShared.get()) {
            showLoadingIfHidden()
            addObservable(id3Sdk.doRequestGetHomeAuthorized(home?.code)
                .success {
                    dismissLoadingDialog()
                    adapter.setData(it)
                }
                .error {
                    dismissLoadingDialog()
                    if (DeviceHelper.isValidCode(it.code))
                        CustomDialog.showReminder(this, it.message)
                })
        }
    }

    private fun renameHome(newName: String?) {
        // A missing coordinate is sent as 0.0. The name screen's ok or fail callback is invoked,
        // and home is reloaded from the SDK afterwards.
        addObservable(id3Sdk.doRequestUpdateHome(home?.code, newName, null, home?.lng ?: 0.0, home?.lat ?: 0.0)
            .success {
                NameActivity.currentNoti()?.ok?.invoke()
                viewModel.homeName.set(newName)
                home = id3Sdk.getHome(home?.code)
            }
            .error {
                NameActivity.currentNoti()?.fail?.invoke(it?.message)
            })
    }

    private fun confirmDeleteAccount(account: String, home: Home?, position: Int) {
        CustomDialog.showConfirmDialog(this, getString(R.string.dialog_title_delete_account),
            getString(R.string.dialog_message_delete_account),
            getString(R.string.delete)) { _, _ ->
            showLoadingIfHidden()
            // On success the row at the position captured when it was bound is removed, without a
            // reload.
            addObservable(id3Sdk.doRequestCancelRoomAuthority(account, arrayListOf(home))
                .success {
                    dismissLoadingDialog()
                    adapter.removeAt(position)
                }
                .error {
                    dismissLoadingDialog()
                    if (DeviceHelper.isValidCode(it.code))
                        CustomDialog.showReminder(this, it.message)
                })
        }
    }

    /**
     * Denial is handled in onRequestPermissionsResult instead, by showing the rationale for
     * request 102.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

}
