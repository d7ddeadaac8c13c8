/*
 * Shows and edits the settings of one hub, either an existing one or, when the "tag" extra is
 * true, a hub that has just been added. initView reads the device, add flag and home id from the
 * launch intent. initData copies device and home fields into HubSettingXmlModel and wires its
 * click listeners, and onStart reloads the device from id3Sdk so the firmware fields stay current.
 * Rename, firmware check, Wi-Fi update and delete each either open another screen or start an
 * id3Sdk request registered through addObservable, whose callbacks update the model, show dialogs
 * or finish. In add mode, the done item saves the name, then checks firmware before the screen
 * closes.
 */
package com.solmeno.id3.ui.module.hub

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.solmeno.id3.sdk.data.AppVersion
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityHubSettingBinding
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.hub.xmlmodel.HubSettingXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.DeviceHelper
import java.io.Serializable

class HubSettingActivity : BaseBindingActivity<ActivityHubSettingBinding>() {

    /**
     * Replaced in onStart by a fresh lookup keyed on its mac, so later requests use the latest
     * device state.
     */
    private var device: Device? = null
    private var addMode = false
    private var homeId: String? = null
    /**
     * Set only by onDeviceInfoLoaded and read by checkFirmwareUpdate; once true it stays true for
     * this activity instance.
     */
    private var offline = false

    private val xmlModel by lazy { HubSettingXmlModel() }

    override fun getLayoutId(): Int = R.layout.activity_hub_setting

    override fun initView() {
        intent.run {
            // A missing extra leaves device null, and later requests then receive null mac and
            // type.
            device = getSerializableExtra("object") as Device?
            addMode = getBooleanExtra("tag", false)
            homeId = getStringExtra("extra")
        }

        if (addMode) title = getString(R.string.add_hub)
    }

    override fun initToolbar() {
        super.initToolbar()
        if (addMode) {
            // In add mode the back button is hidden, so the screen is meant to be left through the
            // done item.
            setBackVisible(false)
        }
    }

    override fun initData() {
        if (!addMode) {
            // The ip field holds the hub name; in add mode it starts empty, so saveSettings
            // refuses to save until a name is entered.
            xmlModel.ip.set(DeviceHelper.getDisplayName(device))
        }

        xmlModel.serialNumber.set(device?.ssid)

        val home = id3Sdk.getHome(homeId)
        xmlModel.name.set(home?.name)

        // The model fields are filled as follows: version from mac, model from intranet, and
        // wifiName from fwVersion.
        xmlModel.version.set(device?.mac)
        xmlModel.model.set(device?.intranet)
        xmlModel.wifiName.set(device?.fwVersion)

        xmlModel.nameClick = View.OnClickListener { onRenameClick(it) }
        xmlModel.updateWifiClick = View.OnClickListener { onUpdateWifiClick(it) }
        xmlModel.firmwareClick = View.OnClickListener { onFirmwareClick(it) }
        xmlModel.deleteClick = View.OnClickListener { onDeleteClick(it) }

        xmlModel.powerOn.set(addMode)
        // busy is computed only when a firmware string is present, because isOlderVersion receives
        // it through a non-null assertion.
        if (!xmlModel.wifiName.get().isNullOrEmpty()) {
            val last = DeviceHelper.getFirmwareVersion(device)
            // busy is true only when the hub is online and the stored version is older than
            // DeviceHelper.getFirmwareVersion.
            val busy = device?.isOnline == true && DeviceHelper.isOlderVersion(xmlModel.wifiName.get()!!, last)
            xmlModel.busy.set(busy)
        }

        // For this sign code, online is forced false, which makes openUpdateWifi return without
        // opening anything.
        if ("DD7005" == device?.deviceSignCode) {
            xmlModel.online.set(false)
        }

        // The model is bound only after every field and listener is set, so the first layout pass
        // sees complete data.
        binding?.setModel(xmlModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // A returned name that matches a non-null alias of another host in the home shows a
            // reminder and keeps the old name.
            1 -> {
                val name = data?.getStringExtra("object")
                val hostList = id3Sdk.getHostList(homeId)
                for (host in hostList) {
                    if (host.deviceAlias != null && host.deviceAlias == name) {
                        CustomDialog.showReminder(
                            this, getString(R.string.dialog_message_name_exist)
                        )
                        return
                    }
                }
                xmlModel.ip.set(name)
            }

            17 -> {
                // Unlike initData and onStart, this path does not require the device to be online;
                // a blank lastVersion gives busy false.
                val version = data?.getSerializableExtra("extra") as AppVersion?
                xmlModel.wifiName.set(version?.lastVersion)

                val last = DeviceHelper.getFirmwareVersion(device)
                val busy = !version?.lastVersion.isNullOrBlank() &&
                        DeviceHelper.isOlderVersion(version!!.lastVersion!!, last)
                xmlModel.busy.set(busy)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The done item, with id 2, is added only in add mode.
        if (addMode && menu != null) {
            val menuItem = menu.add(Menu.NONE, 2, 0, getString(R.string.done))
            menuItem?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selected menu item triggers saveSettings before the base class handles it.
        saveSettings()
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The block runs only when a device was passed in; serialNumber is refreshed even when
        // fwVersion is empty.
        device?.also {
            device = id3Sdk.getDevice(device?.mac)
            if (!TextUtils.isEmpty(device?.fwVersion)) {
                xmlModel.wifiName.set(device?.fwVersion)

                val last = DeviceHelper.getFirmwareVersion(device)
                // wifiName was just set from a non-empty fwVersion, so the non-null assertion
                // holds here.
                val busy = device?.isOnline == true &&
                        DeviceHelper.isOlderVersion(xmlModel.wifiName.get()!!, last)
                xmlModel.busy.set(busy)
            }
            xmlModel.serialNumber.set(device?.ssid)
        }
    }


    private fun saveSettings() {
        // An empty name shows a reminder and sends no request.
        if (TextUtils.isEmpty(xmlModel.ip.get())) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_input_name))
            return
        }

        showLoadingIfHidden()
        // On success, the save flow continues into checkVersion, which decides whether the screen
        // closes or offers an update.
        val observable = id3Sdk.doRequestDeviceUpdateInHome(
            device?.mac, device?.deviceType, xmlModel.ip.get(), null, homeId
        ).success { onDeviceUpdated(it) }
            .error { onDeviceUpdateError(it) }

        addObservable(observable)
    }

    private fun onDeviceUpdated(device: Device?) {
        dismissLoadingDialog()
        checkVersion()
    }

    private fun onDeviceUpdateError(e: ApiException) {
        dismissLoadingDialog()
        // Errors whose code DeviceHelper.isValidCode rejects are dropped silently after the
        // loading dialog closes.
        if (DeviceHelper.isValidCode(e.code)) {
            CustomDialog.showReminder(this, e.message)
        }
    }


    private fun checkFirmwareUpdate() {
        // Only an explicit false blocks here; a null device or a null isOnline falls through to
        // the signal check unless the offline flag is set.
        if (device?.isOnline == false || offline) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_hub_offline))
            return
        }

        val rssi = DeviceHelper.getSignalLevel(device)
        // Signal levels 0 and 1 count as too weak; for example, level 1 stops with a reminder,
        // while level 2 goes on to the version request.
        if (rssi == 0 || rssi == 1) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_hub_rssi_weak))
            return
        }

        showLoadingIfHidden()
        val observable = id3Sdk.doRequestDeviceVersion("", device?.mac, device?.deviceType)
            .success { onVersionLoaded(it) }
            .error { onVersionError(it) }

        addObservable(observable)
    }

    private fun onVersionLoaded(version: AppVersion) {
        dismissLoadingDialog()

        val unfit = version.lastVersion?.contains(version.productLineCode) == false
        if (unfit) {
            version.productLineCode
        }

        // fwVersion.toString() turns a null into the text "null", so a device without a firmware
        // string opens the update screen whenever lastVersion differs from that text.
        if (device?.fwVersion.toString() != version.lastVersion) {
            HubUpdateActivity.start(this, device, version)
        } else {
            CustomDialog.showOkDialog(
                this, getString(R.string.reminder), getString(R.string.dialog_message_version_isnew)
            )
        }
    }

    private fun onVersionError(e: ApiException) {
        dismissLoadingDialog()
        if (DeviceHelper.isValidCode(e.code)) {
            CustomDialog.showReminder(this, e.message)
        }
    }


    /**
     * In add mode, NameActivity only returns the name. Otherwise, the callback saves it to the
     * server at once through renameDevice.
     */
    private fun renameHub(name: String?) {
        if (addMode) {
            NameActivity.start(this, name, 2)
        } else {
            NameActivity.startWithCallback(this, name, 2) { rename -> onRenameSaved(rename) }
        }
    }

    private fun onRenameSaved(name: String?) {
        renameDevice(name)
    }

    private fun openUpdateWifi() {
        if (!xmlModel.online.get()) return
        HubUpdateWifiActivity.start(this, device)
    }

    /**
     * Failures here are reported back through NameActivity's current notifier instead of a dialog,
     * so the name screen stays open to show them.
     */
    private fun renameDevice(name: String?) {
        val hostList = id3Sdk.getHostList(homeId)
        for (host in hostList) {
            if (host.deviceAlias != null && host.deviceAlias == name) {
                NameActivity.currentNoti()?.fail?.invoke(getString(R.string.dialog_message_name_exist))
                return
            }
        }

        val observable = id3Sdk.doRequestDeviceUpdateInHome(
            device?.mac, device?.deviceType, name, null, homeId
        ).success { onNameSaved(name, it) }
            .error { onRenameError(it) }

        addObservable(observable)
    }

    private fun onNameSaved(name: String?, updated: Device) {
        // The local name changes only after the server accepts it, and then NameActivity is told
        // to finish successfully.
        xmlModel.ip.set(name)
        NameActivity.currentNoti()?.ok?.invoke()
    }

    private fun onRenameError(e: ApiException?) {
        NameActivity.currentNoti()?.fail?.invoke(e?.message)
    }

    private fun loadDeviceInfo() {
        // Device info is fetched first so checkFirmwareUpdate sees a fresh offline flag; both
        // success and error go on to that check.
        showLoadingIfHidden()
        val observable = id3Sdk.doRequestGetDeviceInfo(device?.mac, device?.deviceType)
            .success { onDeviceInfoLoaded(it) }
            .error { onDeviceInfoError(it) }

        addObservable(observable)
    }

    private fun onDeviceInfoLoaded(device: Device?) {
        if (device?.isOnline == false) {
            offline = true
        }
        dismissLoadingDialog()
        checkFirmwareUpdate()
    }

    private fun onDeviceInfoError(e: ApiException) {
        dismissLoadingDialog()
        checkFirmwareUpdate()
    }

    private fun checkVersion() {
        // Called only after a successful save. A version error or an up-to-date firmware closes
        // the screen.
        val observable = id3Sdk.doRequestDeviceVersion("", device?.mac, device?.deviceType)
            .success { showFirmwarePrompt(it) }
            .error { onVersionCheckError(it) }

        addObservable(observable)
    }

    private fun showFirmwarePrompt(version: AppVersion) {
        if (device?.fwVersion.toString() != version.lastVersion) {
            val title = getString(R.string.dialog_title_tips)
            val message = getString(R.string.dialog_message_version, version.description ?: "")

            // Confirming opens the update screen, and the dismiss listener finishes this activity
            // once the dialog closes.
            CustomDialog.showYesNoDialog(this, title, message) { _: DialogInterface?, _: Int ->
                onFirmwareDialogConfirm(version)
            }?.setOnDismissListener { onFirmwareDialogDismiss(it) }
        } else {
            finish()
        }
    }

    private fun onFirmwareDialogConfirm(version: AppVersion) {
        HubUpdateActivity.start(this, device, version)
    }

    private fun onFirmwareDialogDismiss(dialog: DialogInterface?) {
        finish()
    }

    private fun onVersionCheckError(e: ApiException) {
        finish()
    }


    private fun confirmDelete() {
        val title = getString(R.string.dialog_title_delete_hub)
        val message = getString(R.string.dialog_message_delete_hub)
        val btnValue = getString(R.string.delete)

        // Deletion is requested only after the user confirms with the delete button.
        CustomDialog.showYesCancelDialog(
            this, title, message, btnValue
        ) { _: DialogInterface?, _: Int -> onDeleteConfirmed() }
    }

    private fun onDeleteConfirmed() {
        showLoadingIfHidden()
        val observable = id3Sdk.doRequestDeviceDelete(device)
            .success { onDeleteSuccess(it) }
            .error { onDeleteError(it) }

        addObservable(observable)
    }

    /**
     * The returned flag is not inspected; any success response closes the screen.
     */
    private fun onDeleteSuccess(deleted: Boolean) {
        dismissLoadingDialog()
        finish()
    }

    private fun onDeleteError(e: ApiException) {
        dismissLoadingDialog()
        if (DeviceHelper.isValidCode(e.code)) {
            CustomDialog.showReminder(this, e.message)
        }
    }


    /**
     * These public handlers are reached through the listeners stored in xmlModel in initData.
     */
    fun onRenameClick(view: View) {
        renameHub(xmlModel.ip.get())
    }

    fun onUpdateWifiClick(view: View) {
        openUpdateWifi()
    }

    fun onFirmwareClick(view: View) {
        loadDeviceInfo()
    }

    fun onDeleteClick(view: View) {
        confirmDelete()
    }


    /**
     * The extra keys written here ("object", "tag", "extra") must match those read in initView.
     */
    companion object Launcher {

        /**
         * Opens the settings of an existing hub.
         */
        fun start(activity: Activity, device: Device?, homeId: String?) {
            val intent = Intent(activity, HubSettingActivity::class.java)
            if (device != null) intent.putExtra("object", device as Serializable)
            if (homeId != null) intent.putExtra("extra", homeId)
            activity.startActivity(intent)
        }

        /**
         * Opens the settings for a newly added hub.
         */
        fun startForNewHub(
            activity: Activity, device: Device?, homeId: String?,
        ) {
            val intent = Intent(activity, HubSettingActivity::class.java)
            if (device != null) intent.putExtra("object", device as Serializable)
            // Setting this flag switches the activity into add mode, with a done item and no back
            // button.
            intent.putExtra("tag", true)
            if (homeId != null) intent.putExtra("extra", homeId)
            activity.startActivity(intent)
        }

    }

}
