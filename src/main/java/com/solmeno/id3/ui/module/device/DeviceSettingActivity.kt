/*
 * Shows and edits the settings of one device, both while a new device is being added (addMode) and
 * for a device that already exists. readIntent reads the device, room and mode from the extras,
 * initView fills the bound DeviceSettingXmlModel and attaches click handlers, and
 * setupDeviceState, reached through initData, reads the device's state and may warn that positions
 * are not yet set. The screen holds two lists: the base class's list of timers, refilled in
 * onStart, and a second list of scene-panel key slots that setSceneList builds into the parallel
 * sceneItems and sceneCodes. SDK requests are registered with addObservable, and most success and
 * error handlers live in the companion object, each taking the activity as a parameter. For an
 * existing device, name, picture and room changes go to the server as soon as they are picked; in
 * add mode they wait for the Done item, which runs checkAndSave and then onRoomUpdated.
 */
package com.solmeno.id3.ui.module.device

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.AppVersion
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Key
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceSettingBinding
import com.solmeno.id3.ui.module.device.position.DeviceAddRemoteActivity
import com.solmeno.id3.ui.module.device.position.DevicePointActivity
import com.solmeno.id3.ui.module.device.position.DevicePositionAutoActivity
import com.solmeno.id3.ui.module.device.position.DevicePositionWaringActivity
import com.solmeno.id3.ui.module.device.position.DeviceSwitchModeActivity
import com.solmeno.id3.ui.module.device.position.DeviceTiltActivity
import com.solmeno.id3.ui.module.device.position.DeviceWifiReceiverPositionActivity
import com.solmeno.id3.ui.module.device.tdbu.DeviceTDBUSetLimitStepActivity
import com.solmeno.id3.ui.module.device.tdbu.TDBUActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceUpdateWifiCurtainActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceUpdateWifiModuleActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceUpdateWifiReceiverActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceUpdateWifiSwitchActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceUpdateWifiTubularMotorActivity
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSettingXmlModel
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.home.PictureActivity
import com.solmeno.id3.ui.module.hub.HubUpdateActivity
import com.solmeno.id3.ui.module.location.LocationMapActivity
import com.solmeno.id3.ui.module.room.RoomChooseActivity
import com.solmeno.id3.ui.module.scene.SceneChooseActivity
import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel
import com.solmeno.id3.ui.module.timer.TimerSettingActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.libra.superrecyclerview.WrapperAdapter
import com.smarthome.app.connector.R
import pub.devrel.easypermissions.EasyPermissions
import unnamed.DeviceCache
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver
import unnamed.ActivityHelper
import androidx.databinding.DataBindingUtil
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale

/**
 * The timer list uses the base class's adapter together with createItemModel and getItemLayoutId.
 * The scene-slot list is a second adapter that this class creates in setupRecyclerView and fills
 * itself.
 */
class DeviceSettingActivity : BaseSingleRecyclerViewActivity<ActivityDeviceSettingBinding>() {

    /**
     * Set from the "tag" extra, which only startAdd puts. When true, the back button is hidden, a
     * Done menu item is added, and the name, picture and room pickers open without a server
     * update.
     */
    private var addMode: Boolean = false
    /**
     * In add mode this comes from the "extra" extra. Otherwise readIntent replaces it with the
     * SDK's room for the device, or with an unassigned placeholder from DeviceHelper.
     */
    private var room: Room? = null
    /**
     * Replaced by a fresh SDK copy in didDeviceDataReceive, onActivityResult, onStart and some
     * success handlers. These lookups can return null, so most reads go through safe calls.
     */
    private var device: Device? = null
    /**
     * Assigned in setupRecyclerView and wrapped in a WrapperAdapter on the second recycler view.
     * setSceneList and onSceneSetSuccess push sceneItems into it.
     */
    private var sceneAdapter: BaseAdapter? = null
    /**
     * Holds whichever view holder the scene adapter created last. Every new holder overwrites it.
     */
    private var sceneHolder: BaseBindingViewHolder? = null
    /**
     * Set by onDeviceInfoLoaded to true when the freshly loaded device reports offline. While it
     * is true, checkDeviceVersion shows the offline reminder instead of requesting a version.
     */
    private var offlineChecked = false
    /**
     * Created on first access. The model is then shared by initView, the click handlers,
     * onActivityResult and the companion handlers, which all write into the same instance.
     */
    private val xmlModel: Lazy<DeviceSettingXmlModel> = lazy { DeviceSettingXmlModel() }
    /**
     * Closes the loading dialog, warns that the device is offline and marks the cached device
     * offline with setDeviceOnline(0). It is removed from the decor view in didDeviceDataReceive
     * when operation 5 is pending, and in onDestroy.
     */
    private val offlineTimeout = Runnable {
        this.dismissLoadingDialog()
        CustomDialog.showReminder(this, getString(R.string.dialog_message_limits_device_offline))
        this.device?.setDeviceOnline(0)
    }

    /**
     * onOperationSuccess stores the last successfully sent operation code here, and -1 means none.
     * didDeviceDataReceive acts only when the value is 5 and then resets it to -1.
     */
    private var pendingOperation: Int = -1
    /**
     * Number of keys on the scene panel, which decides how many slots setSceneList fills. It
     * starts at 4 and is replaced by the device's numberOfKeys, or 4 if that is null, only when
     * powerOn is set in initView.
     */
    private var keyCount: Int = 4

    /**
     * Reached from both onDeviceInfoLoaded and onDeviceInfoError. A null device does not count as
     * offline here, because only isOnline == false on a non-null device sets deviceOffline.
     */
    private fun checkDeviceVersion() {
        val deviceOffline = this.device?.isOnline == false
        if (!deviceOffline && !this.offlineChecked) {
            // Signal levels 0 and 1 count as too weak for a version check and show the weak-signal
            // reminder. Every other level goes on to the request.
            val signalLevel = DeviceHelper.getSignalLevel(device)
            if (signalLevel != 0 && signalLevel != 1) {

                // The loading dialog shown here is closed by both onFirmwareVersionFetched and
                // onVersionCheckError.
                showLoadingIfHidden()
                addObservable(id3Sdk.doRequestDeviceVersion("", this.device?.mac, this.device?.deviceType)
                    .success { onFirmwareVersionFetched(this, it) }
                    .error { onVersionCheckError(this, it) })
            } else {
                // Weak signal: no request is sent and the loading state is left unchanged.
                CustomDialog.showReminder(this, getString(R.string.dialog_message_hub_rssi_weak))
            }
        } else {
            // This reminder is shown both when the cached device is offline and when a fresh info
            // load found it offline (offlineChecked).
            CustomDialog.showReminder(this, getString(R.string.dialog_message_wifi_device_offline))
        }
    }

    /**
     * Has the same effect as offlineTimeout, but is held separately. checkVersionForUpdate and
     * onDestroy remove it from the decor view.
     */
    private val versionTimeout = Runnable {
        this.dismissLoadingDialog()
        CustomDialog.showReminder(this, getString(R.string.dialog_message_limits_device_offline))
        this.device?.setDeviceOnline(0)
    }

    /**
     * Called only from initView when powerOn is set. The key list in the response goes through
     * onSceneListLoaded into setSceneList, which builds the slot rows.
     */
    private fun loadScenePanel() {
        showLoadingIfHidden()

        // The constant "10000009" is passed to the SDK as it stands, together with the room code
        // and the device mac.
        addObservable(id3Sdk.doRequestgetRoomScenePanel(room?.code, device?.mac, "10000009")
            .success { onSceneListLoaded(this, it) }
            .error { onSceneListError(this, it) })
    }

    /**
     * Does nothing when no device came in the intent. Otherwise setupDeviceState reads the
     * device's state.
     */
    override fun initData() {
        this.device?.also {
            setupDeviceState(it)
        }
    }

    /**
     * The extra keys match the ones start and startAdd put. start never puts "extra", so in edit
     * mode room stays null until it is looked up below.
     */
    override fun readIntent() {
        this.room = intent.getSerializableExtra("extra") as Room?
        this.device = intent.getSerializableExtra("object") as Device?
        this.addMode = intent.getBooleanExtra("tag", false)
        // In add mode the picture picker starts with the tab that DeviceIconResolver maps from the
        // device type. showPosition and showSwitch make checkAndSave send that tab index as the
        // icon.
        if (this.addMode) {
            title = getString(R.string.title_add_device)
            xmlModel.value.showPosition.set(true)
            xmlModel.value.showSwitch.set(true)

            xmlModel.value.selectedTab.set(DeviceIconResolver.mapDeviceTypeCode(this.device))
        } else {
            // This room later decides in updateDeviceName whether the home-level or the room-level
            // update request is used.
            this.room = id3Sdk.getRoom(this.device) ?: DeviceHelper.createUnassignedRoom(this)

            // A device without an alias gets the last four characters of its mac as its name,
            // shown at once and sent to the server. For example, mac "A1B2C3D4E5F6" gives "E5F6".
            val devName = this.device?.deviceAlias ?: ""
            if (TextUtils.isEmpty(devName)) {
                val mac = this.device?.mac ?: ""
                val last4 = mac.substring(mac.length - 4, mac.length).toString()
                xmlModel.value.deviceName.set((last4))
                updateDeviceName(last4)
            }
        }
    }

    /**
     * For an existing device in edit mode, the picker's callback goes through onPictureChosen to
     * updateDeviceImage, which sends the picture at once. Otherwise nothing is sent here, and the
     * chosen icon reaches the server only through checkAndSave.
     */
    fun chooseImage() {
        val dev = this.device
        if (dev != null && !this.addMode) {
            PictureActivity.startWithCallback(this, DeviceIconResolver.DEVICE_TYPE) { data ->
                onPictureChosen(this, data)
            }
        } else {
            PictureActivity.start(this, DeviceIconResolver.DEVICE_TYPE)
        }
    }

    /**
     * In add mode the back button is hidden, so the user leaves through the Done item, which saves
     * the device.
     */
    override fun afterInit() {
        super.afterInit()
        if (this.addMode) {
            setBackVisible(false)
        }
    }

    /**
     * The 3 is passed to NameActivity as it stands. With a callback, the chosen name goes through
     * onNameChosen to updateDeviceName; without one, onActivityResult request 1 only sets the
     * model.
     */
    fun chooseName(name: String?) {
        val dev = this.device
        if (dev != null && !this.addMode) {
            NameActivity.startWithCallback(this, name, 3) { data ->
                onNameChosen(this, data)
            }
        } else {
            NameActivity.start(this, name, 3)
        }
    }

    /**
     * Starts the room picker with the room currently shown. In edit mode the callback binds the
     * device to the picked room through bindRoom; otherwise onActivityResult request 3 stores the
     * room in the model for checkAndSave.
     */
    fun chooseRoom() {
        val dev = this.device
        if (dev != null && !this.addMode) {
            RoomChooseActivity.startForResult(this, xmlModel.value.room.get()) { data ->
                onRoomChosen(this, data)
            }
        } else {
            RoomChooseActivity.startForResult(this, xmlModel.value.room.get())
        }
    }

    /**
     * Sends a single "operation" command carrying operate. The trailing 0 is passed as it stands.
     */
    fun sendOperation(device: Device?, operate: Int, function: () -> Unit) {
        addObservable(id3Sdk.doRequestDeviceControl(device?.mac, device?.deviceType,
                arrayListOf(
                        Cmd.Factory.createCmd("operation", operate)
                ), 0)
            .success {
                // On success onOperationSuccess first records operate in pendingOperation and then
                // runs function. On error function is not run, and a message is shown only for
                // codes that DeviceHelper.isValidCode accepts.
                onOperationSuccess(this, operate, function, it)
            }
            .error {
                onOperationError(this, it)
            })
    }

    /**
     * Fills the bound model from the device and the mode and attaches every click listener.
     * Several visibility flags are set more than once below, and the later check wins, so the
     * order of these blocks decides what the user sees.
     */
    override fun initView() {

        // With no custom logo the default icon for the device type is used. Otherwise the logo is
        // resolved through the device-type icon array.
        if (this.device?.deviceLogo == null) {

            xmlModel.value.deviceInfo.set(DeviceIconResolver.getDeviceIcon(this.device))
        }
        else{
            xmlModel.value.deviceInfo.set(DeviceIconResolver.getIconFromArray(this, this.device?.deviceLogo, DeviceIconResolver.DEVICE_TYPE))
        }

        // Edit mode: the device already exists on the server.
        if (!this.addMode) {

            xmlModel.value.visibleOnMain.set(!DeviceHelper.isHiddenDevice(this.device))
            xmlModel.value.deviceName.set(DeviceHelper.getDisplayName(this.device))
            xmlModel.value.hasRemoteVisible.set(true)
            // The device type codes are matched as they stand. Types not listed keep the defaults
            // set above.
            when (this.device?.deviceType) {
                "22000002" -> {
                    xmlModel.value.paired.set(true)

                    if (this.device?.deviceSignCode == "DD1402B") {
                        xmlModel.value.lightSettingVisible.set(true)
                    }
                }
                "10000011" -> {
                    xmlModel.value.rotationVisible.set(false)
                    xmlModel.value.autoVisible.set(false)
                    xmlModel.value.lightVisible.set(true)
                    // This listener reads the current lightEnable state on each click, so the
                    // dialog always offers the opposite of the present state.
                    xmlModel.value.lightSettingClick = View.OnClickListener {
                        showLightStateDialog(isLightEnabled(this.device) , this.device)
                    }

                    xmlModel.value.lightStatusText.set("")
                }
                "22000005", "22000007" -> {
                    // The stored switchMode value is looked up in the type's int array, and the
                    // label at the same index is shown. For example, if the int array holds 0, 1,
                    // 2 and switchMode is 2, the third label is chosen; a missing command counts
                    // as 0.
                    val switchModeMode = this.device?.getCmd("switchMode")?.data?.toString()?.toInt() ?: 0
                    val stringValues = if (device?.deviceType == "22000007") resources.getStringArray(R.array.device_switch_mode_22000007) else resources.getStringArray(R.array.device_switch_mode)
                    val arrayValues = if (device?.deviceType == "22000007") resources.getIntArray(R.array.device_switch_mode_type_22000007) else resources.getIntArray(R.array.device_switch_mode_type)
                    // If no array entry equals the stored value, selectedSwitchMode stays empty,
                    // and for a non-DC117 "22000005" device checkAndSave then refuses to save.
                    arrayValues.forEachIndexed { ind, i ->
                        if (i == switchModeMode) {
                            xmlModel.value.selectedSwitchMode.set(stringValues[ind])
                        }
                    }

                    xmlModel.value.rotationVisible.set(true)
                    if (device?.deviceType == "22000005") {
                        xmlModel.value.switchVisible.set(true)

                        if (DeviceHelper.isDc117Curtain(this.device)) {
                            xmlModel.value.autoModeVisible.set(false)
                            xmlModel.value.hasRemoteVisible.set(false)
                        }
                    } else if (device?.deviceType == "22000007") {
                        xmlModel.value.autoVisible.set(false)
                    }
                }
            }

            // The advanced section is shown only in edit mode.
            xmlModel.value.showAdvanced.set(true)

            xmlModel.value.room.set(this.room)
            xmlModel.value.serialNumber.set(this.device?.mac)

            // Only single items show their Wi-Fi network, their address line as the title and
            // their firmware version, and only they enable the timer.
            if (this.device?.isSingleItem == true) {
                xmlModel.value.titleText.set(this.device?.intranet)
                xmlModel.value.timerEnabled.set(true)
                xmlModel.value.ssid.set(this.device?.ssid)
                xmlModel.value.wifiInfoVisible.set(true)
                xmlModel.value.firmwareVersionVisible.set(true)
                xmlModel.value.firmwareVersion.set(this.device?.fwVersion)
            }

            // Expanded only for devices whose "type" command is the Int 2, 5 or 27 (see
            // isRotatingType).
            xmlModel.value.expanded.set(isRotatingType(this.device))

            // When the device is a child of another device, the parent's display name is shown and
            // the paired row becomes visible.
            val mom = id3Sdk.getParentDeviceByChild(this.device?.mac)
            if (mom != null) {
                xmlModel.value.pairedVisible.set(true)
                xmlModel.value.parentName.set(DeviceHelper.getDisplayName(mom))
            }

            // These checks run after the type-specific block, so a special-type device with
            // wireless mode ends with rotation and auto shown and auto mode hidden, whatever the
            // block above set.
            if (DeviceHelper.isSpecialType(this.device)) {
                xmlModel.value.firmwareVisible.set(true)

                if (DeviceHelper.hasWirelessMode(this.device)){
                    xmlModel.value.rotationVisible.set(true)
                    xmlModel.value.autoModeVisible.set(false)
                    xmlModel.value.autoVisible.set(true)
                }
            }
            // Remote devices never show point setting. DC117 curtains hide both auto rows, and all
            // other remote devices show them.
            if (DeviceHelper.isRemoteDevice(this.device)) {
                xmlModel.value.pointSettingVisible.set(false)
                xmlModel.value.rotationVisible.set(true)
                xmlModel.value.switchVisible.set(true)

                if (!DeviceHelper.isDc117Curtain(this.device)) {
                    xmlModel.value.autoModeVisible.set(true)
                    xmlModel.value.autoVisible.set(true)
                } else {
                    xmlModel.value.autoModeVisible.set(false)
                    xmlModel.value.autoVisible.set(false)
                }
            }

            // Runs last, so for wireless hub devices autoModeVisible is always false. The switch
            // row stays only when the hub is also BLE.
            if (DeviceHelper.isHubWireless(this.device)) {
                xmlModel.value.autoModeVisible.set(false)
                xmlModel.value.autoVisible.set(true)
                if (!DeviceHelper.isHubBle(this.device)){
                    xmlModel.value.switchVisible.set(false)
                }
            }
        } else {
            // Add mode: the device is not yet shown on the main screen and keeps the room passed
            // in the intent.
            xmlModel.value.visibleOnMain.set(false)
            xmlModel.value.room.set(this.room)

            if (this.device?.deviceType == "22000005") {
                if (DeviceHelper.isDc117Curtain(this.device)) {
                    xmlModel.value.rotationVisible.set(false)
                    xmlModel.value.hasRemoteVisible.set(false)
                } else {
                    xmlModel.value.rotationVisible.set(true)
                    xmlModel.value.autoModeVisible.set(true)
                    xmlModel.value.autoVisible.set(true)
                }
            } else if (this.device?.deviceType == "22000007") {
                xmlModel.value.rotationVisible.set(true)
                xmlModel.value.autoVisible.set(false)
            }
        }

        // Sensor-type devices get the scene panel: its slots are loaded from the server, the key
        // count comes from the device, and the remote row is hidden.
        val rulePowerOn = DeviceHelper.isSensorType(this.device)
        xmlModel.value.powerOn.set(rulePowerOn)
        if (xmlModel.value.powerOn.get()) {
            loadScenePanel()
            keyCount = this.device?.numberOfKeys ?: 4
            xmlModel.value.hasRemoteVisible.set(false)
        }

        // Smart curtains report their state under "currentState_B" and all other devices under
        // "currentState", so every state flag reads from the matching key.
        val rulePercent = DeviceHelper.isSmartCurtain(this.device)
        val label = if (rulePercent) "currentState_B" else "currentState"
        xmlModel.value.showFavorite.set(DeviceHelper.isRunning(this.device, label))
        xmlModel.value.locked.set(DeviceHelper.isActive(this.device, label))
        xmlModel.value.positionSet.set(DeviceHelper.isClosed(this.device))
        xmlModel.value.scanning.set(DeviceHelper.isMovingState(this.device, label))

        xmlModel.value.nameClick = View.OnClickListener {
            chooseName(xmlModel.value.deviceName.get())
        }
        xmlModel.value.iconClick = View.OnClickListener {
            chooseImage()
        }
        xmlModel.value.roomClick = View.OnClickListener {
            chooseRoom()
        }

        xmlModel.value.addRemoteClick = View.OnClickListener {
            showAddRemoteDialog()
        }

        xmlModel.value.addTimerClick = View.OnClickListener {
            openTimerAdd(this.device)
        }
        // Operation codes 5 and 6 are handed to confirmOperation as they stand, and both branches
        // pass the same code.
        xmlModel.value.topPositionClick = View.OnClickListener {
            if (DeviceHelper.isSmartCurtain(device)) {
                confirmOperation(device, 5)
            } else {
                confirmOperation(device, 5)
            }
        }
        xmlModel.value.bottomPositionClick = View.OnClickListener {
            if (DeviceHelper.isSmartCurtain(device)) {
                confirmOperation(device, 6)

            } else {
                confirmOperation(device, 6)
            }
        }
        // The favourite position can be used only when showFavorite and locked are both set and
        // the device is not fully open. Smart curtains then open the TDBU screen, and other
        // devices confirm operation 7.
        xmlModel.value.favPositionClick = View.OnClickListener {
            if (xmlModel.value.showFavorite.get() && xmlModel.value.locked.get() && !DeviceHelper.isFullyOpen(this.device)) {
                if (DeviceHelper.isSmartCurtain(this.device)) {
                    openTDBU(this.device)
                } else {
                    confirmOperation(this.device, 7)
                }
            } else {
                // Otherwise a reminder is shown whose text depends on whether the device is a
                // single item.
                CustomDialog.showReminder(
                    this,
                    getString(if (this.device?.isSingleItem == true) R.string.dialog_message_singleitem_point_set else R.string.dialog_message_subset_point_not_set)
                )
            }
        }

        xmlModel.value.autoPositionClick = View.OnClickListener {
            confirmAdjust(this.device)
        }
        xmlModel.value.tiltPositionClick = View.OnClickListener {
            showTiltDialog()
        }
        xmlModel.value.updateWifiClick = View.OnClickListener {
            openWifiUpdate()
        }
        xmlModel.value.firmwareClick = View.OnClickListener {
            // Firmware
            loadDeviceInfoForFirmware()
        }
        xmlModel.value.switchModeClick = View.OnClickListener {
            // Switch Input Mode
            showSwitchModeDialog()
        }
        xmlModel.value.rotationDirectionClick = View.OnClickListener {
            showRotationDialog()
        }
        xmlModel.value.autoSetLimitClick = View.OnClickListener {
            showAutoSetLimitDialog()
        }

        xmlModel.value.deleteClick = View.OnClickListener {
            deleteDevice(this.device)
        }

        // setModel runs after every listener field has been assigned, and those fields are plain
        // assignments rather than observable set calls.
        binding?.setModel(xmlModel.value)
    }

    /**
     * Returns true only when the "type" command's data is an Int equal to 2, 5 or 27. A value of
     * another class, such as a Double 2.0, gives false, and so does a null device.
     */
    private fun isRotatingType(device: Device?): Boolean {
        if (device == null) return false
        val type = device.getCmd("type")?.data
        if ("22000002" == device.deviceType && type is Int && 2 == type) return true
        return type is Int && 2 == type || type is Int && 5 == type || type is Int && 27 == type
    }

    /**
     * Only single items and Wi-Fi-only devices are handled; any other device leaves the model
     * unchanged. A single item must be online, or be in add mode, for its state to be read.
     */
    private fun setupDeviceState(device: Device) {
        if (device.isSingleItem) {
            if (device.isOnline || this.addMode) {
                when (device.deviceType) {
                    "22000002" -> {
                        if (!this.addMode) {
                            xmlModel.value.pointSettingVisible.set(true)

                            if (device.deviceSignCode == "DD1402B") {
                                xmlModel.value.lightSettingVisible.set(true)
                            }
                        }
                        // These flags use the default state key, not the "currentState_B" key that
                        // smart curtains use elsewhere.
                        xmlModel.value.showFavorite.set(DeviceHelper.isRunning(device))
                        xmlModel.value.locked.set(DeviceHelper.isActive(device))
                        xmlModel.value.positionSet.set(DeviceHelper.isClosed(device))
                        xmlModel.value.scanning.set(DeviceHelper.isMovingState(device))
                        // The device info is refetched only while the cached state is not moving
                        // and in edit mode. onSingleItemInfo checks the fresh copy again before it
                        // reminds the user to set points.
                        if (!DeviceHelper.isMovingState(device) && !this.addMode) {
                            // Errors are ignored, so a failed fetch only skips the reminder.
                            addObservable(id3Sdk.doRequestGetDeviceInfo(device.mac, device.deviceType)
                                .success {
                                    onSingleItemInfo(this, it)
                                }
                                .error {
                                    // do nothing.
                                })
                        }

                    }
                    "22000000" -> {
                        if (!this.addMode) {
                            xmlModel.value.pointSettingVisible.set(true)
                        }
                        xmlModel.value.positionSet.set(DeviceHelper.isClosed(device))

                        // The same refetch as above, but the moving test is isSingleItemMoving,
                        // and onCurtainInfo shows the reminder.
                        if (!DeviceHelper.isSingleItemMoving(device) && !this.addMode) {
                            addObservable(id3Sdk.doRequestGetDeviceInfo(device.mac, device.deviceType)
                                .success {
                                    onCurtainInfo(this, it)
                                }
                                .error {
                                    // do nothing.
                                })
                        }
                    }
                    "22000005" -> {
                        // no point check for this type
                    }
                    else -> {

                        // Unlike the branches above, this refetch has no addMode check.
                        // onPointInfoLoaded offers to open the point-setting screen for the device
                        // passed in.
                        if (!DeviceHelper.isSingleItemMoving(device)) {
                            addObservable(id3Sdk.doRequestGetDeviceInfo(device.mac, device.deviceType)
                                .success {
                                    onPointInfoLoaded(this, device, it)
                                }
                                .error {
                                    // do nothing.
                                })
                        }
                    }
                }

            } else {
                CustomDialog.showReminder(this, getString(R.string.dialog_message_limits_device_offline))
            }
        } else if (DeviceHelper.isWifiOnly(device)) {

            // The "from" extra is the doFullClose flag given to start. When true, the state is
            // read even if the cached device is offline.
            val fromAwning = intent.getBooleanExtra("from", false)

            if (device.isOnline || fromAwning) {
                val rulePercent = DeviceHelper.isSmartCurtain(device)
                if (!this.addMode) {
                    // Point setting is hidden for blind types that are not the special type, and
                    // for remote devices. All other Wi-Fi devices show it.
                    if (DeviceHelper.isBlindType(device) && !DeviceHelper.isSpecialType(device) || DeviceHelper.isRemoteDevice(device)) {
                        xmlModel.value.pointSettingVisible.set(false)
                    } else {
                        xmlModel.value.pointSettingVisible.set(true)
                    }
                }
                val label = if (rulePercent) "currentState_B" else "currentState"
                xmlModel.value.showFavorite.set(DeviceHelper.isRunning(device, label))
                xmlModel.value.locked.set(DeviceHelper.isActive(device, label))
                xmlModel.value.positionSet.set(DeviceHelper.isClosed(device))
                xmlModel.value.scanning.set(DeviceHelper.isMovingState(device, label))

                // && binds tighter than ||. A smart curtain not moving on "currentState_B" gets
                // the reminder even in add mode; any other device needs not-moving, edit mode and
                // a non-blind type.
                if (!DeviceHelper.isMovingState(device) && !this.addMode && !DeviceHelper.isBlindType(device) && !rulePercent
                    || rulePercent && !DeviceHelper.isMovingState(device, "currentState_B")) {
                    CustomDialog.showReminder(this, getString(R.string.dialog_message_subset_point_not_set))
                }
            } else {
                CustomDialog.showReminder(this, getString(R.string.dialog_message_limits_device_offline))
            }
        }
    }

    /**
     * item is one of the maps built by addSceneItem, addEmptySceneItem or updateSceneItem, with
     * "code" and "Scene" keys. Any other item gives an empty row model.
     */
    fun createSceneItemModel(position: Int, item: Any?, holder: ViewDataBinding): BaseXmlModel {
        val headItem = SceneSettingItemXmlModel()
        if (item is HashMap<*, *>) {
            val code = item["code"] as String
            val scene = item["Scene"] as Scene
            // Channels are numbered from 1, so the row at position 0 is titled with "1".
            headItem.title.set(getString(R.string.channel, (position + 1).toString()))
            // An empty code shows the unassigned label. Otherwise the row shows the name of the
            // scene held in the map.
            if (!TextUtils.isEmpty(code)) {
                headItem.content.set(scene?.sceneName)
            } else {
                headItem.content.set(getString(R.string.unassigned))
            }

            // The chosen scene comes back through SceneSelectionHandler, which is given this
            // activity, the current scene and this row's position.
            headItem.settingClick = View.OnClickListener {
                SceneChooseActivity.launch(this, scene, SceneSelectionHandler(this, scene, position))
            }

            // The divider is hidden only on the last row of the scene adapter.
            if (position == sceneAdapter?.itemCount!!.minus(1)) {
                headItem.dividerVisible.set(false)
            } else {
                headItem.dividerVisible.set(true)
            }

        }
        return headItem
    }

    /**
     * Every holder it creates is stored with setSceneHolder, and its rows are built by
     * createSceneItemModel using the four-slot item layout.
     */
    fun createSceneAdapter(): BaseAdapter {
        return object : BaseAdapter() {
            override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseBindingViewHolder {
                val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(this@DeviceSettingActivity),
                    getSceneItemFourLayoutId(), viewGroup, false
                )
                setSceneHolder(object : BaseBindingViewHolder(itemBinding) {
                    override fun createModel(position: Int, item: Any?): BaseXmlModel {
                        return createSceneItemModel(position, item, binding)
                    }
                })
                return getSceneHolder()!!
            }
        }
    }



    /**
     * Appends slots to sceneItems and sceneCodes, keeping both at the same length and order, then
     * hands sceneItems to the scene adapter. With no keys, it adds 2 empty slots, plus 2 more when
     * keyCount is at least 4 and 2 more at 6; keyCount 6 gives 6 empty slots.
     */
    private fun setSceneList(scenes: List<Key>) {
        if (scenes.isEmpty()) {
            addEmptySceneItem()
            addEmptySceneItem()
            if (keyCount >= 4) {
                addEmptySceneItem()
                addEmptySceneItem()

                if (keyCount >= 6) {
                    addEmptySceneItem()
                    addEmptySceneItem()
                }
            }

            sceneAdapter?.setData(sceneItems)

        } else {
            // With keyCount 4, one key gives 1 assigned and 3 empty slots, two keys give 2 and 2,
            // three give 3 and 1, and four give 4. The i-th entry of the list supplies its key
            // number i+1.
            when (scenes.size) {
                1 -> {
                    addSceneItem(scenes, 0)

                    if (keyCount >= 2) {
                        addEmptySceneItem()
                    }
                    if (keyCount == 4) {
                        addEmptySceneItem()
                        addEmptySceneItem()
                    }
                }
                2 -> {
                    addSceneItem(scenes, 0)
                    addSceneItem(scenes, 1)
                    if (keyCount == 4) {
                        addEmptySceneItem()
                        addEmptySceneItem()
                    }
                }
                3 -> {
                    addSceneItem(scenes, 0)
                    addSceneItem(scenes, 1)
                    if (keyCount >= 4) {
                        addSceneItem(scenes, 2)
                        addEmptySceneItem()
                        if (keyCount >= 6) {
                            addEmptySceneItem()
                            addEmptySceneItem()
                        }
                    }
                }
                4 -> {
                    addSceneItem(scenes, 0)
                    addSceneItem(scenes, 1)
                    if (keyCount >= 4) {
                        addSceneItem(scenes, 2)
                        addSceneItem(scenes, 3)
                    }
                }
                // Five or six keys fill four slots, and the fifth and sixth slots are filled only
                // when keyCount is exactly 6. A list longer than 6 adds no slots but still calls
                // setData.
                5 -> {
                    addSceneItem(scenes, 0)
                    addSceneItem(scenes, 1)
                    addSceneItem(scenes, 2)
                    addSceneItem(scenes, 3)
                    if (keyCount == 6) {
                        addSceneItem(scenes, 4)
                        addEmptySceneItem()
                    }
                }
                6 -> {
                    addSceneItem(scenes, 0)
                    addSceneItem(scenes, 1)
                    addSceneItem(scenes, 2)
                    addSceneItem(scenes, 3)
                    if (keyCount == 6) {
                        addSceneItem(scenes, 4)
                        addSceneItem(scenes, 5)
                    }
                }
            }

            sceneAdapter?.setData(sceneItems)
        }
    }

    fun updateSceneItem(scene: Scene, position: Int) {
        // A copy of sceneCodes holding the change is sent whole. sceneCodes and sceneItems change
        // only when the request succeeds. Below API 24 no request is sent and nothing changes.
        val newCodes = LinkedList(sceneCodes)
        // position must be an index that already exists in sceneCodes, or the LinkedList set
        // throws before any request is made.
        newCodes[position] = scene.sceneCode

        val sceneNew = HashMap<String, Any>()
        // An empty scene code clears the slot: the map holds a blank Scene and "", which
        // createSceneItemModel shows as unassigned.
        if (scene.sceneCode.isEmpty()) {
            sceneNew["Scene"] = Scene()
            sceneNew["code"] = ""
        } else {
            sceneNew["Scene"] = scene
            sceneNew["code"] = scene.sceneCode
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            addObservable(id3Sdk.doRequestSetRoomScenePanel(room?.code, device?.mac, device?.deviceType, newCodes)
                .success {
                    // sceneCodes is updated here, before onSceneSetSuccess swaps the map in
                    // sceneItems, so the two lists match again once both steps have run.
                    sceneCodes[position] = scene.sceneCode
                    onSceneSetSuccess(this, position, sceneNew, it)
                }
                .error {
                    onSceneSetError(this, it)
                })
        }
    }

    /**
     * Sends the current name, the "uri" entry as text and the shown room's code. On success
     * onDeviceImageUpdated shows the "ico" entry; on failure onDeviceImageError goes back to the
     * icon resolved from deviceLogo.
     */
    fun updateDeviceImage(data: HashMap<String, Any>?) {
        addObservable(id3Sdk.doRequestDeviceUpdateInRoom(this.device?.mac, this.device?.deviceType, xmlModel.value.deviceName.get(), data?.get("uri").toString(), xmlModel.value.room.get()?.code)
            .success {
                onDeviceImageUpdated(this, data, it)
            }
            .error {
                onDeviceImageError(this, it)
            })

    }

    /**
     * Opens the timer editor with an existing timer. openTimerAdd opens it with null to create a
     * new one.
     */
    private fun openTimerSetting(timer: Timer) {
        TimerSettingActivity.startWithDevice(this, timer, this.device)
    }

    /**
     * Only a device whose isOnline is true gets the confirmation. A null device shows the offline
     * reminder, and cancelling does nothing.
     */
    fun confirmAdjust(device: Device?) {
        if (device?.isOnline == true) {
            CustomDialog.showYesNoDialog(this, getString(R.string.saved),
                getString(R.string.dialog_message_adjust),
                getString(R.string.yes), { _, _ ->
                    DevicePositionAutoActivity.launchForResult(this, device)
                }, getString(R.string.cancel)
            ) { _, _ ->
            }
        } else {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_limits_device_offline))
        }
    }

    /**
     * After confirmation openLimitSetting picks the limit screen by device type and passes
     * operation to it as the request.
     */
    fun confirmOperation(device: Device?, operation: Int) {
        if (device != null && device.isOnline) {
            CustomDialog.showYesNoDialog(this, getString(R.string.saved),
                getString(R.string.dialog_message_adjust),
                getString(R.string.yes), { di, which ->
                    openLimitSetting(device, this, operation, di, which)
                }, getString(R.string.cancel)
            ) { _, _ ->
            }
        } else {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_limits_device_offline))
        }
    }

    /**
     * Opens the TDBU screen by the device's mac when the device is online. Otherwise it shows the
     * offline reminder.
     */
    fun openTDBU(device: Device?) {
        if (device != null && device.isOnline) {
            TDBUActivity.launch(this, device.mac)
        } else {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_limits_device_offline))
        }
    }

    /**
     * After confirmation the timer is deleted on the server by its code. Only a successful delete
     * removes it from the list adapter.
     */
    private fun showTimerDeleteDialog(timer: Timer) {
        CustomDialog.showYesCancelDialog(this, getString(R.string.dialog_title_delete_timer),
            getString(R.string.dialog_message_delete_timer),
            getString(R.string.delete)
        ) { _, _ ->

            showLoadingIfHidden()
            addObservable(id3Sdk.doRequestDeleteTimer(timer.timerCode)
                .success {
                    onTimerDeleted(this, timer, it)
                }
                .error {
                    onTimerDeleteError(this, it)
                })

        }
    }

    /**
     * Only data whose source equals this device's mac is handled, so nothing runs while device is
     * null. The cached copy is swapped for the SDK's fresh one, so the flags below read current
     * values.
     */
    override fun didDeviceDataReceive(from: String?, mac: String?, list: ArrayList<Cmd.DataCmd<Any>>?) {
        // The base class handles the data first, before this activity refreshes its own state.
        super.didDeviceDataReceive(from, mac, list)
        if (from != null && from == this.device?.mac) {
            this.device = id3Sdk.getDevice(from)
            if (this.device == null) return
            if (!this.device!!.isOnline) {
                // Receiving data from the device is taken as proof that it is online, so the
                // cached copy is marked online with setDeviceOnline(1).
                this.device?.setDeviceOnline(1)
            }

            val ruleWifi = DeviceHelper.isWifiOnly(this.device)
            val ruleBlind = DeviceHelper.isBlindType(this.device)
            val ruleHub = "22000002" == this.device?.deviceType
            val ruleSpecial = DeviceHelper.isSpecialType(this.device)
            val rulePercent = DeviceHelper.isSmartCurtain(this.device)

            // The state flags are refreshed only for the hub type "22000002", the special type,
            // smart curtains, and Wi-Fi-only devices that are not blinds. For example, a
            // Wi-Fi-only blind of none of those kinds is skipped.
            if ((!ruleWifi || ruleBlind) && !ruleHub && !ruleSpecial && !rulePercent) {
                // do nothing
            } else {
                // Point setting is shown only in edit mode and only for devices that are not
                // remote.
                if (!this.addMode && !DeviceHelper.isRemoteDevice(this.device)) {
                    xmlModel.value.pointSettingVisible.set(true)
                } else {
                    xmlModel.value.pointSettingVisible.set(false)
                }
                val label = if (rulePercent) "currentState_B" else "currentState"
                xmlModel.value.showFavorite.set(DeviceHelper.isRunning(this.device, label))
                xmlModel.value.locked.set(DeviceHelper.isActive(this.device, label))
                xmlModel.value.positionSet.set(DeviceHelper.isClosed(this.device))
                xmlModel.value.scanning.set(DeviceHelper.isMovingState(this.device, label))
            }

            // A device reply after operation 5 cancels the offline timeout and closes the loading
            // dialog. It clears the pending code, so later data for the same device does not
            // repeat this step.
            if (pendingOperation == 5) {
                this.window.decorView.removeCallbacks(offlineTimeout)
                dismissLoadingDialog()

                pendingOperation = -1
                // A Wi-Fi-only device in edit mode that is still not moving after operation 5 is
                // reminded that its points are not set.
                if (DeviceHelper.isWifiOnly(this.device) && !DeviceHelper.isMovingState(this.device) && !this.addMode
                ) {// confirm point
                    CustomDialog.showReminder(
                        this,
                        getString(R.string.dialog_message_subset_point_not_set)
                    )
                }
            }
        }
    }


    /**
     * Used both by the name picker's callback and by readIntent for the generated name. Success
     * and failure are reported back to NameActivity through currentNoti, which may be null.
     */
    private fun updateDeviceName(name: String?) {

        var alias: String? = null
        this.device?.deviceAlias?.also {
            alias = it.lowercase(Locale.getDefault())
        }
        // The duplicate check is skipped when the new name equals the current alias ignoring case.
        // For example, renaming "Kitchen" to "kitchen" is sent even though hasDeviceNamed finds a
        // match.
        if (name?.lowercase(Locale.getDefault()) != alias && DeviceHelper.hasDeviceNamed(name)) {
            NameActivity.currentNoti()?.fail?.invoke(getString(R.string.error_same_device_name))
        } else {
            // A device in the unassigned room is updated at home level with the current home's
            // code. Otherwise the room-level request uses the code of the room shown in the model.
            val roomCode = if (DeviceHelper.isUnassignedRoom(this, room)) {
                id3Sdk.currentHome.code
            } else {
                xmlModel.value.room.get()?.code
            }

            if (DeviceHelper.isUnassignedRoom(this, room)) {
                addObservable(id3Sdk
                    .doRequestDeviceUpdateInHome(device?.mac, device?.deviceType, name, null, roomCode)
                    .success { onNameUpdated(this, name, it) }
                    .error { onNameUpdateError(this, it) })
            } else {
                addObservable(id3Sdk
                    .doRequestDeviceUpdateInRoom(device?.mac, device?.deviceType, name, null, roomCode)
                    .success { onNameUpdatedInRoom(this, name, it) }
                    .error { onNameUpdateInRoomError(this, it) })
            }
        }
    }

    /**
     * Binds the device to the picked room on the server. The model shows the new room only after
     * success, and on error it goes back to the SDK's room for the device.
     */
    private fun bindRoom(room: Room?) {

        addObservable(id3Sdk.doRequestBindDeviceToRoom(room?.code, device?.mac, device?.deviceType)
            .success {
                onRoomBound(this, room, it)
            }
            .error {
                onRoomBindError(this, it)
            })
    }

    /**
     * The current switchMode value is passed to the picker, which may be null when the command is
     * missing. The chosen index comes back through onSwitchModeChosen to setSwitchMode.
     */
    fun showSwitchModeDialog() {
        val integer = this.device?.getCmd("switchMode")?.data?.toString()?.toInt()
        DeviceSwitchModeActivity.start(this, this.device?.deviceType, integer){
            onSwitchModeChosen(this, it)
        }
    }

    /**
     * Type "10000000" and devices whose "type" is 5 or 27 first send operation 21 and open the
     * tilt flow from TiltLauncher once it succeeds. Every other device opens DeviceTiltActivity
     * directly.
     */
    fun showTiltDialog() {
        CustomDialog.showYesCancelDialog(this, getString(R.string.reminder),
            getString(R.string.dialog_tilt_set_des),
            getString(R.string.yes)
        ) { di, i ->
            if (device?.deviceType == "10000000" || isSpecialTubularCheck(device)) {
                sendOperation(device, 21, TiltLauncher(this))
            } else {
                DeviceTiltActivity.start(this, device)
            }
        }
    }

    /**
     * True only when the "type" command's data is the Int 5 or 27. A null device or a missing
     * command gives false.
     */
    fun isSpecialTubularCheck(device: Device?): Boolean {
        if (device == null) return false
        val type = device.getCmd("type")?.data
        return type is Int && 5 == type || type is Int && 27 == type
    }

    /**
     * After confirmation this opens the Wi-Fi receiver position screen for the device. Cancelling
     * does nothing.
     */
    fun showAutoSetLimitDialog() {
        CustomDialog.showYesCancelDialog(this, getString(R.string.reminder),
            getString(R.string.dialog_auto_set_limit_des),
            getString(R.string.yes)
        ) { di, i ->
            DeviceWifiReceiverPositionActivity.start(this, device)
        }
    }

    /**
     * Confirming goes to onRotationDirectionConfirmed, which sends operation 3 and closes the
     * screen when it succeeds.
     */
    fun showRotationDialog() {
        CustomDialog.showConfirmDialog(this, getString(R.string.rotationDirection),
            getString(R.string.dialog_message_rotation_direction)
        ) { di, which ->
            onRotationDirectionConfirmed(this, di, which)
        }
    }

    /**
     * The dialog offers the opposite of the current state: an enabled light sends lightEnable 0,
     * and a disabled one sends 1. Both outcomes only close the loading dialog; the model is not
     * updated here.
     */
    fun showLightStateDialog(isLightEnabled: Boolean, device: Device?){
        var message = getString(R.string.dialog_des_change_light_state_on)
        var lightState = 1
        if(isLightEnabled){
            message = getString(R.string.dialog_des_change_light_state_off)
            lightState = 0
        }
        CustomDialog.showYesCancelDialog(this, getString(R.string.dialog_title_change_light_state),
            message, getString(R.string.ok)
        ) { di, i ->
            showLoadingWithProgress(5)
            val cmds: ArrayList<Cmd.DataCmd<Any>> = ArrayList()
            cmds.add(Cmd.Factory.createCmd("lightEnable", lightState))

            // device must not be null here, because it is dereferenced with !!.
            addObservable(id3Sdk.doRequestDeviceControl(device!!.mac, device.deviceType, cmds))
                .success {
                    onLightStateSet(this, it)
                }
                .error {
                    onLightStateError(this, it)
                }
        }

    }

    /**
     * The value is parsed through Double before Int, so "1.0" reads as 1 and "0.9" as 0. A missing
     * command counts as 1, which is enabled.
     */
    fun isLightEnabled(device: Device?): Boolean{
        val iLightState = device?.getCmd("lightEnable")?.data?.toString()?.toDouble()?.toInt() ?: 1
        return iLightState == 1
    }

    /**
     * Request codes 1 to 3 are handled only when the result is OK. Codes 5 to 8 refresh the device
     * state whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    val name = data?.getStringExtra("object")
                    // A duplicate name shows a reminder and returns at once, so the base class
                    // never sees this result.
                    if (DeviceHelper.hasDeviceNamed(name)) {
                        CustomDialog.showReminder(this, getString(R.string.error_same_device_name))
                        return
                    } else {
                        xmlModel.value.deviceName.set(name)
                    }
                }
                2 -> {
                    xmlModel.value.showPosition.set(true)
                    // A string extra means a custom picture and turns showSwitch off. Otherwise an
                    // int icon and its tab index "picInex" are read and showSwitch is turned on,
                    // which decides what checkAndSave sends as the icon.
                    var icon: Any? = data?.getStringExtra("object")
                    if (icon == null) {
                        icon = data?.getIntExtra("object", 0)
                        xmlModel.value.showSwitch.set(true)
                        xmlModel.value.selectedTab.set(data?.getIntExtra("picInex", 0)!!)
                    } else {
                        xmlModel.value.showSwitch.set(false)
                    }
                    xmlModel.value.deviceInfo.set(icon)
                }
                3 -> {
                    xmlModel.value.room.set(data?.getSerializableExtra("object") as Room?)
                }
            }
        }
        // These codes come back from the limit and position screens. The device is refetched so
        // that the flags below reflect the new limits.
        if (requestCode == 5 || requestCode == 6 || requestCode == 7 || requestCode == 8) {
            this.device = id3Sdk.getDevice(this.device?.mac)
            // When the device can no longer be found, the method returns without calling the base
            // class.
            if (this.device == null) return
            if (DeviceHelper.isSmartCurtain(this.device)) {
                if (!this.addMode) {
                    xmlModel.value.pointSettingVisible.set(true)
                }
                xmlModel.value.showFavorite.set(
                    DeviceHelper.isRunning(
                        this.device,
                        "currentState_B"
                    )
                )
                xmlModel.value.locked.set(
                    DeviceHelper.isActive(
                        this.device,
                        "currentState_B"
                    )
                )
                xmlModel.value.positionSet.set(DeviceHelper.isClosed(this.device))
            } else if (DeviceHelper.isSpecialType(this.device)) {
                if (!this.addMode) {
                    xmlModel.value.pointSettingVisible.set(true)
                }
                xmlModel.value.positionSet.set(DeviceHelper.isClosed(this.device))
            } else if (DeviceHelper.isWifiOnly(this.device) && !DeviceHelper.isBlindType(this.device) || "22000002" == this.device?.deviceType) {
                if (!this.addMode) {
                    xmlModel.value.pointSettingVisible.set(true)
                }

                xmlModel.value.showFavorite.set(DeviceHelper.isRunning(this.device))
                xmlModel.value.locked.set(DeviceHelper.isActive(this.device))
                xmlModel.value.positionSet.set(DeviceHelper.isClosed(this.device))
                xmlModel.value.scanning.set(DeviceHelper.isMovingState(this.device))
            } else {
                // Devices that match none of the branches go to the base class here and return, so
                // super runs only once on this path.
                super.onActivityResult(requestCode, resultCode, data)
                return
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupRecyclerView reads the binding through !!, so it has to run after super.onCreate
        // has set the binding up.
        setupRecyclerView()
    }

    @SuppressLint("NewApi")
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The Done item, id 2, is added only in add mode or when no device was passed.
        if (this.device == null || this.addMode) {
            val item = menu?.add(Menu.NONE, 2, Menu.NONE, getString(R.string.done))
            item?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes both pending runnables so that neither can show a dialog or change the device
        // after the activity is gone.
        this.window.decorView.removeCallbacks(offlineTimeout)
        this.window.decorView.removeCallbacks(versionTimeout)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selected item, whatever its id, runs checkAndSave before the base class handles
        // it.
        checkAndSave()
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        if (this.device != null) {
            // The timer list is reloaded, sorted, on every start, so timers created or edited in
            // other screens show up when the user returns.
            adapter.setData(DeviceHelper.sortTimers(id3Sdk.getDeviceTimerList(this.device?.mac)))

            // For single items the cached device is refetched to pick up a new firmware version
            // and Wi-Fi network. An empty version leaves the one already shown.
            if (this.device!!.isSingleItem) {
                this.device = id3Sdk.getDevice(device?.mac)
                if (!device?.fwVersion.isNullOrEmpty()) {
                    xmlModel.value.firmwareVersion.set(device?.fwVersion)
                }
                xmlModel.value.ssid.set(device?.ssid)
            }

        }
    }

    // update device and go back
    private fun checkAndSave() {
        // Checks run in this order, and each failure shows a reminder and stops before any request
        // is sent: a name, then a room when the home has rooms, then a switch mode for non-DC117
        // "22000005" devices.
        if (xmlModel.value.deviceName.get().isNullOrEmpty()) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_input_name))
            return
        }

        if (id3Sdk.roomListInHome.size > 0 && xmlModel.value.room.get() == null) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_select_room))
            return
        }

        if (DeviceHelper.isDc117Curtain(this.device) || this.device?.deviceType != "22000005") {
            // do nothing
        } else {
            if (xmlModel.value.selectedSwitchMode.get().isNullOrEmpty()) {
                CustomDialog.showReminder(this, getString(R.string.dialog_message_select_switch_mode))
                return
            }
        }

        showLoadingIfHidden()

        val hasPositon = xmlModel.value.showPosition.get()
        // The icon sent depends on the picker flags. showPosition false sends null; showSwitch
        // true sends the tab index as text, for example 3 becomes "3"; otherwise deviceInfo is
        // sent as text.
        val gotIcon = if (hasPositon) {
            if (xmlModel.value.showSwitch.get()) {
                xmlModel.value.selectedTab.get().toString()
            } else {
                xmlModel.value.deviceInfo.get().toString()
            }
        } else null

        addObservable(id3Sdk.doRequestDeviceUpdateInRoom(
            device?.mac,
            device?.deviceType,
            xmlModel.value.deviceName.get(),
            gotIcon,
            xmlModel.value.room.get()?.code
        )
            .success {
                // On success onRoomUpdated hides the picture flag and either checks the firmware,
                // sends the tilt operation, or closes the screen.
                onRoomUpdated(this, it)
            }
            .error {
                onRoomUpdateError(this, it)
            })
    }

    private fun deleteDevice(device: Device?) {
        // A sub-set device cannot be deleted while MQTT is disconnected, and the user is told so
        // before any confirmation.
        if (device != null && device.isSubSet && !id3Sdk.isMqttConnected) {
            CustomDialog.showReminder(this,
                getString(R.string.dialog_message_failed_delete_device))
            return
        }

        CustomDialog.showYesCancelDialog(this, getString(R.string.dialog_title_delete_device),
            getString(R.string.dialog_message_delete_device),
            getString(R.string.delete)
        ) { _, _ ->
            showLoadingIfHidden()
            addObservable(id3Sdk.doRequestDeviceDelete(device)
                .success {
                    // A sub-set device's delete is finished later in didChildDeviceDelete. Every
                    // other device closes the screen as soon as the request succeeds.
                    if (device?.isSubSet != true) {
                        this.dismissLoadingDialog()
                        finish()
                    }
                }
                .error {
                    onDeleteError(this, it)
                })

        }
    }

    /**
     * Ends a sub-set device delete. Success closes the screen, and failure shows the exception's
     * message with the loading dialog closed.
     */
    override fun didChildDeviceDelete(success: Boolean, e: ApiException?, id: String?, cmdId: String?) {
        if(success){
            this.dismissLoadingDialog()
            finish()
        }else {
            this.dismissLoadingDialog()
            CustomDialog.showReminder(this, e?.message)
        }
    }

    override fun didDeviceUpdateMsgReceive(messageType: String?, messageFrom: String?, messageContent: String?, from: String?) {
        super.didDeviceUpdateMsgReceive(messageType, messageFrom, messageContent, from)
        // The message content is treated as the device's current version string, and a null
        // message is ignored.
        messageContent?.also {
            checkVersionForUpdate(it)
        }
    }

    /**
     * An update message arrived, so versionTimeout is cancelled. onUpdateVersionResult compares
     * the given version with the server's latest version.
     */
    private fun checkVersionForUpdate(verson: String) {
        this.window.decorView.removeCallbacks(versionTimeout)
        addObservable(id3Sdk.doRequestDeviceVersion("", this.device?.mac, this.device?.deviceType)
            .success { onUpdateVersionResult(verson, this, it) }
            .error { onVersionUpdateError(this, it) })
    }

    private fun setSwitchMode(value: Int?) {
        // value is an index into the type array, and the int at that index is sent. For example,
        // index 1 sends valueTypes[1], and null counts as index 0.
        val valueTypes = if (this.device?.deviceType == "22000007") resources.getIntArray(R.array.device_switch_mode_type_22000007) else resources.getIntArray(R.array.device_switch_mode_type)
        val type = valueTypes[value ?: 0]
        addObservable(id3Sdk.doRequestDeviceControl(this.device?.mac, this.device?.deviceType,
                arrayListOf(
                        Cmd.Factory.createCmd("switchMode", type)
                ), 0)
            .success {
                onSwitchModeSet(this, value, it)
            }
            .error {
                onSwitchModeError(it)
            })
    }


    /**
     * Builds one timer row. The title is a sunrise or sunset offset, or the clock time. The
     * content text is picked by a chain of device checks, where the first match wins.
     */
    override fun createItemModel(position: Int, item: Any?, holder: ViewDataBinding): BaseXmlModel {
        val headItem = SceneSettingItemXmlModel()
        if (item is Timer) {
            headItem.title.set(if (item.isSunrise) DeviceHelper.formatTimeOffset(this, getString(R.string.Sunrise), item.timeOffset) else if (item.isSunset) DeviceHelper.formatTimeOffset(this, getString(R.string.Sunset), item.timeOffset) else DeviceHelper.formatTime(this, item.hour, item.minite))
            headItem.icon.set(R.drawable.ic_clock)

            val rule = item.rule
            val typeCmd = this.device?.getCmd("type")?.data
            // The timer's operation code is read from "operation_B" for smart curtains and from
            // "operation" otherwise. It is parsed through Float, so "12.0" gives 12; a missing
            // rule or command gives -1.
            val wrap = if (DeviceHelper.isSmartCurtain(this.device))  (if (rule == null) -1 else rule.getCmd("operation_B")?.data?.toString()?.toFloat()?.toInt() ?: -1) else (if (rule == null) -1 else rule.getCmd("operation")?.data?.toString()?.toFloat()?.toInt() ?: -1)

            // Code 12 is shown as the favourite position, whatever the device kind.
            if (12 == wrap) {
                headItem.content.set(getString(R.string.favorite) + " " + DeviceHelper.getRepeatText(this, item))
            } else if (DeviceHelper.isSpecialAwning(this.device) || DeviceHelper.isFullControl(this.device)) {
                headItem.content.set(DeviceHelper.getSwitchText(this, wrap) + " " + DeviceHelper.getRepeatText(this, item))
            } else if (DeviceHelper.isSpecialModel(this.device)) {
                // A missing light level counts as 0, and each missing colour channel counts as
                // 255. The colour is added only when the device has the dimmer feature.
                val lightLevel = rule?.getCmd("lightLevel")?.data?.toString()?.toFloat()?.toInt() ?: 0
                val color = if (DeviceHelper.hasDimmerFeature( this.device)) {
                    val rVal = rule?.getCmd(
                        "lightColourR")?.data?.toString()?.toFloat()?.toInt() ?: 255
                    val gVal = rule?.getCmd(
                        "lightColourG")?.data?.toString()?.toFloat()?.toInt() ?: 255
                    val bVal = rule?.getCmd(
                        "lightColourB")?.data?.toString()?.toFloat()?.toInt() ?: 255

                    // For example, r 255, g 128, b 0 gives "#ff8000".
                    toHexColor(rVal, gVal, bVal)
                } else ""
                val position = if (DeviceHelper.hasWirelessMode(this.device)) {
                    DeviceHelper.getStatusLabel(
                        this,
                        lightLevel,
                        device?.deviceType,
                        device
                    )
                } else {
                    DeviceHelper.getStatusText(this, wrap, device)
                }
                // With the light enabled, the content becomes position, light status, repeat text
                // and colour. Otherwise it is only position and repeat text.
                if (DeviceHelper.isLightEnabled(this.device)){
                    headItem.content.set(position +", "+ DeviceHelper.getSwitchStatusText(this, lightLevel, this.device) +" "+ DeviceHelper.getRepeatText(this, item) +" "+ color)
                } else{
                    headItem.content.set(position+" "+ DeviceHelper.getRepeatText(this, item))
                }
            } else if (DeviceHelper.isSmartCurtain(this.device)) {
                // Smart curtains show both target positions, and each missing one counts as 0.
                val topPosition = rule?.getCmd("targetPosition_T")?.data?.toString()?.toFloat()?.toInt() ?: 0
                val bottomPosition = rule?.getCmd("targetPosition_B")?.data?.toString()?.toFloat()?.toInt() ?: 0
                headItem.content.set(DeviceHelper.getPercentText(this, topPosition, bottomPosition) + " " + DeviceHelper.getRepeatText(this, item))
            } else if (DeviceHelper.hasWirelessMode(this.device) && (!DeviceHelper.isBlindType(this.device) || wrap == -1)) {
                if (DeviceHelper.hasWirelessMode(this.device)) {
                    val lightLevel = rule?.getCmd("targetPosition")?.data?.toString()?.toFloat()?.toInt() ?: 0
                    if (DeviceHelper.isControlType(this.device)) {
                        val targetAngle = rule?.getCmd("targetAngle")?.data?.toString()?.toFloat()?.toInt() ?: 0
                        // The plain status label is used for type 15 below 80, for sensor types
                        // not at 100, and for remote devices. Otherwise the position description
                        // also includes the target angle.
                        if (typeCmd == 15 && lightLevel < 80 || DeviceHelper.isSensorType(this.device) && lightLevel != 100 || DeviceHelper.isRemoteDevice(this.device)) {
                            headItem.content.set(DeviceHelper.getStatusLabel(this, lightLevel,  device?.deviceType) + ' ' + DeviceHelper.getRepeatText(this, item))
                        } else {
                            headItem.content.set(DeviceHelper.getPositionDescription(this, lightLevel, targetAngle,
                                    device?.deviceType) + ' ' + DeviceHelper.getRepeatText(this, item))
                        }
                    } else {
                        headItem.content.set(DeviceHelper.getStatusLabel(this, DeviceHelper.invertPosition(this.device, lightLevel),
                                device?.deviceType, this.device) + ' ' + DeviceHelper.getRepeatText(this, item))
                    }

                    // Hub types replace the content with an angle of level times 1.8. For example,
                    // 50 becomes 90.
                    if (DeviceHelper.isHubType(this.device)) {
                        headItem.content.set(DeviceHelper.formatAngle((lightLevel * 1.8).toInt()) + " " + DeviceHelper.getRepeatText(this, item))
                    }
                }
            } else {
                headItem.content.set(DeviceHelper.getStatusText(this, wrap, this.device) + " " + DeviceHelper.getRepeatText(this, item))
            }

            headItem.settingClick = View.OnClickListener {
                openTimerSetting(item as Timer)
            }

            headItem.cancelClick = View.OnClickListener {
                showTimerDeleteDialog(item as Timer)
            }

            // The divider is hidden only on the last timer row.
            if (position == adapter.itemCount - 1) {
                headItem.dividerVisible.set(false)
            } else {
                headItem.dividerVisible.set(true)
            }
        }
        return headItem
    }

    /**
     * Wi-Fi-only devices need their position state before a timer can be added, and type
     * "10000001" checks "currentState_B". Then the timer limit and the home location are checked,
     * and the timer editor opens only when all of them pass.
     */
    fun openTimerAdd(device: Device?) {
        if (DeviceHelper.isWifiOnly(device)) {
            if (device?.deviceType == "10000001") {
                if (!DeviceHelper.isMovingState(device, "currentState_B")) {
                    CustomDialog.showReminder(this, getString(R.string.dialog_message_subset_point_not_set))
                    return
                }
            } else {
                if (!DeviceHelper.isMovingState(device) && !DeviceHelper.isBlindType(device)) {
                    CustomDialog.showReminder(this, getString(R.string.dialog_message_subset_point_not_set))
                    return
                }
            }
        }

        if (DeviceHelper.sensorTimerLimitReached()) {
            CustomDialog.showReminder(this, getString(R.string.max_limit_timer))
            return
        }

        val home = id3Sdk.currentHome
        // A home at 0,0 has no location yet. The map opens when location permissions are granted,
        // and otherwise they are requested with request code 102; either way no timer editor
        // opens.
        if (home.lng == 0.0 && home.lat == 0.0) {
            if (EasyPermissions.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
                LocationMapActivity.startWithHome(this, home)
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_location_des), 102, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"
                )
            }
            return
        }
        TimerSettingActivity.startWithDevice(this, null, device)
    }

    /**
     * Pads single hex digits to two. For example, 9 gives "09" and 171 gives "ab"; values above
     * 255 give more than two digits.
     */
    fun toHexByte(value: Int): String {
        return if (value < 0x10) {
            "0" + value.toString(16)
        } else {
            value.toString(16)
        }
    }

    /**
     * Joins three channels into a "#rrggbb" string. For example, 0, 255, 16 gives "#00ff10".
     */
    fun toHexColor(r: Int, g: Int, b: Int) : String{
        return "#"+toHexByte(r)+toHexByte(g)+toHexByte(b)
    }


    /**
     * Nothing happens while ActivityHelper reports the action as blocked. Each supported type
     * opens its own Wi-Fi update screen, and any other type does nothing.
     */
    fun openWifiUpdate() {
        if (ActivityHelper.isActionBlocked(this)) return
        when (device?.deviceType) {
            "22000000" -> {
                DeviceUpdateWifiCurtainActivity.start(this, this.device)
            }
            "22000001" -> {
                DeviceUpdateWifiReceiverActivity.start(this, this.device)
            }
            "22000002" -> {
                DeviceUpdateWifiTubularMotorActivity.start(this, this.device)
            }
            "22000005" -> {
                DeviceUpdateWifiModuleActivity.start(this, this.device)
            }
            "22000007" -> {
                DeviceUpdateWifiSwitchActivity.start(this, this.device)
            }
        }
    }

    /**
     * Reloads the device before the firmware check. Both outcomes go on to checkDeviceVersion, and
     * only success updates offlineChecked.
     */
    fun loadDeviceInfoForFirmware() {
        showLoadingIfHidden()

        addObservable(id3Sdk.doRequestGetDeviceInfo(device?.mac, device?.deviceType)
            .success {
                onDeviceInfoLoaded(this, it)
            }
            .error {
                onDeviceInfoError(this, it)
            })
    }

    /**
     * Used after saving a single item. The screen closes on every outcome: at once when the
     * version matches or on error, or after the update dialog is dismissed.
     */
    fun checkVersionAndFinish() {
        addObservable(id3Sdk.doRequestDeviceVersion("", this.device?.mac, this.device?.deviceType)
            .success {
                onDeviceVersionChecked(this, it)
            }
            .error {
                onVersionErrorFinish(this, it)
            })
    }

    override fun getRecyclerView(): RecyclerView {
        // The binding must not be null here, because it is read through !!.
        return binding?.recyclerView!!
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * Called from the scene adapter each time it creates a holder.
     */
    fun setSceneHolder(viewHolder: BaseBindingViewHolder?) {
        this.sceneHolder = viewHolder
    }

    /**
     * sceneCodes and sceneItems are parallel: index i in both describes slot i. updateSceneItem
     * copies sceneCodes, and the two success steps replace index i in each.
     */
    val sceneCodes: LinkedList<String> = LinkedList()
    val sceneItems: ArrayList<HashMap<String, Any>> = ArrayList()

    /**
     * _index i reads key number i+1 from the i-th element of scenes, so scenes must hold more than
     * _index entries. A missing key gives "".
     */
    fun addSceneItem(scenes: List<Key>, _index: Int) {
        val key = when (_index) {
            0 -> scenes[_index].key_1
            1 -> scenes[_index].key_2
            2 -> scenes[_index].key_3
            3 -> scenes[_index].key_4
            4 -> scenes[_index].key_5
            5 -> scenes[_index].key_6
            else -> null
        }

        val scene = key ?: ""
        val keyScene = HashMap<String, Any>()

        // An unknown code still keeps its code, but the slot gets a blank Scene with no name.
        keyScene["Scene"] = id3Sdk.getScene(scene) ?: Scene()
        keyScene["code"] = scene
        sceneItems.add(keyScene)
        sceneCodes.add(scene)
    }

    /**
     * Adds an unassigned slot to both lists, with a blank Scene and an empty code.
     */
    fun addEmptySceneItem() {
        val keyScene = HashMap<String, Any>()
        keyScene["Scene"] = Scene()
        keyScene["code"] = ""
        sceneItems.add(keyScene)
        sceneCodes.add("")
    }

    /**
     * After confirmation this opens the screen for adding a remote to the device. Cancelling does
     * nothing.
     */
    private fun showAddRemoteDialog() {
        CustomDialog.showYesCancelDialog(this, getString(R.string.reminder), getString(R.string.dialog_add_remote_des), getString(R.string.yes)) { _, _ ->
            DeviceAddRemoteActivity.start(this, device)
        }
    }

    /**
     * Gives callers outside the activity, such as the handlers it passes its own instance to, the
     * same lazily created model that initView fills.
     */
    fun getXmlModel(): DeviceSettingXmlModel {
        return xmlModel.value
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_setting
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_scene_device
    }

    fun getSceneItemFourLayoutId(): Int {
        return R.layout.item_scene_device_four
    }

    fun getSecondRecyclerView(): RecyclerView {
        return binding?.secondRecyclerView!!
    }

    fun createListLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    fun setupRecyclerView() {
        getSecondRecyclerView().layoutManager = createListLayoutManager()
        // The item decoration from the base class is added only to the timer list, not to the
        // scene list.
        createItemDecoration()?.also { getRecyclerView().addItemDecoration(it) }

        this.sceneAdapter = createSceneAdapter()
        // Nested scrolling is turned off on the scene list, and its adapter is wrapped in a
        // WrapperAdapter.
        getSecondRecyclerView().isNestedScrollingEnabled = false

        getSecondRecyclerView().adapter = WrapperAdapter(this, this.sceneAdapter)
    }

    fun getSceneHolder(): BaseBindingViewHolder? {
        return this.sceneHolder
    }

    /**
     * Callback functions that take the activity as a parameter. They can reach its private members
     * because they are declared inside the class.
     */
    companion object {
        fun getDevice(activity: DeviceSettingActivity): Device? = activity.device

        /**
         * The entry point through which a chosen scene is written: it calls updateSceneItem for
         * the slot at index.
         */
        fun onSceneChosen(activity: DeviceSettingActivity, scene: Scene, index: Int) {
            activity.updateSceneItem(scene, index)
        }

        /**
         * A null activity is ignored. doFullClose travels as the "from" extra, which lets
         * setupDeviceState read a Wi-Fi device's state even while it is offline.
         */
        fun start(activity: Activity?, device: Device?, doFullClose: Boolean = false) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, DeviceSettingActivity::class.java)
            intent.putExtra("object", device)
            intent.putExtra("from", doFullClose)
            activity.startActivity(intent)
        }

        /**
         * Opens the screen in add mode for a device not yet saved, with the given room as its
         * starting room.
         */
        fun startAdd(activity: Activity, device: Device?, room: Room?) {
            val intent = Intent(activity, DeviceSettingActivity::class.java)
            intent.putExtra("object", device)
            intent.putExtra("extra", room)
            intent.putExtra("tag", true)
            activity.startActivity(intent)
        }

        fun onFirmwareVersionFetched(activity: DeviceSettingActivity, it: AppVersion) {
            activity.dismissLoadingDialog()
            val ruleNew = it.lastVersion != null && !it.lastVersion.contains(it.productLineCode)
            if (ruleNew) {
                it.productLineCode
            }

            // fwVersion is compared as text, so any difference from the latest version, not only
            // an older one, opens the hub update screen.
            if (activity.device?.fwVersion.toString() != it.lastVersion) {
                HubUpdateActivity.start(activity, activity.device, it)
            } else {
                CustomDialog.showOkDialog(activity,
                    activity.getString(R.string.reminder),
                    activity.getString(R.string.dialog_message_version_isnew)
                )
            }
        }

        fun onVersionCheckError(activity: DeviceSettingActivity, it: ApiException) {
            activity.dismissLoadingDialog()
            // Error codes that DeviceHelper.isValidCode rejects close the loading dialog without
            // any message.
            if (DeviceHelper.isValidCode(it.code)) {
                CustomDialog.showReminder(activity, it.message)
            }
        }

        fun onSceneListLoaded(activity: DeviceSettingActivity, it: List<Key>) {
            // The slots are built before the loading dialog closes.
            activity.setSceneList(it)
            activity.dismissLoadingDialog()
        }

        fun onSceneListError(activity: DeviceSettingActivity, e: ApiException) {
            activity.dismissLoadingDialog()
            if (DeviceHelper.isValidCode(e.code)) {
                CustomDialog.showReminder(activity, e.message)
            }
        }

        fun onOperationSuccess(activity: DeviceSettingActivity, operate: Int, function: () -> Unit, b: Boolean?) {
            // The operation code is recorded before function runs, so anything function starts
            // already sees the pending code.
            activity.pendingOperation = operate
            function.invoke()
        }

        fun onOperationError(activity: DeviceSettingActivity, e: ApiException) {
            if (DeviceHelper.isValidCode(e.code)) {
                CustomDialog.showReminder(activity, e.message)
            }
        }

        fun openLimitSetting(device: Device, activity: DeviceSettingActivity, operation: Int, dialog: DialogInterface, which: Int) {
            // Type "10000001" opens the TDBU limit step screen, and every other type opens the
            // position warning screen. Both get operation and return a result.
            if (device.deviceType == "10000001") {
                DeviceTDBUSetLimitStepActivity.startForResult(activity, operation, device)
            } else {
                DevicePositionWaringActivity.launchForResult(activity, operation, device)
            }
        }

        fun onUpdateVersionResult(verson: String, activity: DeviceSettingActivity, it: AppVersion) {
            // If the reported version differs from the latest one, a confirm dialog offers the
            // update. The loading dialog stays up until the dialog is confirmed or dismissed.
            if (verson != it.lastVersion) {
                val dialog = CustomDialog.showConfirmDialog(activity,
                    activity.getString(R.string.dialog_title_tips),
                    activity.getString(R.string.dialog_message_version, it.description ?: "")
                ) { di, i ->
                    activity.dismissLoadingDialog()
                    DeviceUpdateActivity.start(activity, activity.device, it)
                }
                dialog?.setOnDismissListener {
                    activity.dismissLoadingDialog()
                }
            } else {
                activity.dismissLoadingDialog()
                CustomDialog.showOkDialog(activity,
                    activity.getString(R.string.reminder),
                    activity.getString(R.string.dialog_message_version_isnew)
                )
            }
        }

        fun onVersionUpdateError(activity: DeviceSettingActivity, it: ApiException) {
            activity.dismissLoadingDialog()
            if (DeviceHelper.isValidCode(it.code)) {
                CustomDialog.showReminder(activity, it.message)
            }
        }

        fun onSwitchModeSet(activity: DeviceSettingActivity, value: Int?, it: Boolean?) {
            // The switch-mode picker is told of success before the label is updated. The label
            // uses the same index as setSwitchMode, so the label and type arrays must line up
            // index by index.
            DeviceSwitchModeActivity.notifier?.ok?.invoke()
            val stringValues = if (activity.device?.deviceType == "22000007") {
                activity.resources.getStringArray(R.array.device_switch_mode_22000007)
            } else {
                activity.resources.getStringArray(R.array.device_switch_mode)
            }
            activity.xmlModel.value.selectedSwitchMode.set(stringValues[value ?: 0])
            ActivityHelper.closeAfterSuccess(activity)
        }

        fun onSwitchModeError(it: ApiException) {
            // Failures are passed back to the switch-mode picker only for codes that isValidCode
            // accepts.
            if (DeviceHelper.isValidCode(it.code))
                DeviceSwitchModeActivity.notifier?.fail?.invoke(it.message)
        }

        fun onDeviceInfoLoaded(activity: DeviceSettingActivity, it: Device) {
            // offlineChecked follows the freshly loaded online flag, so checkDeviceVersion can
            // refuse an offline device even when the cached copy says online.
            activity.offlineChecked = !it.isOnline

            activity.dismissLoadingDialog()
            activity.checkDeviceVersion()
        }

        fun onDeviceInfoError(activity: DeviceSettingActivity, it: ApiException) {
            activity.dismissLoadingDialog()
            activity.checkDeviceVersion()
        }

        fun onDeviceVersionChecked(activity: DeviceSettingActivity, it: AppVersion) {
            if (activity.device?.fwVersion.toString() != it.lastVersion) {
                // A "22000005" device that DeviceCache still lists as calculating is removed from
                // the cache, and the screen closes without offering the update.
                if ("22000005" == activity.device?.deviceType && DeviceCache.getInstance().isCalculating(activity.device?.mac)) {
                    DeviceCache.getInstance().remove(activity.device?.mac)
                    activity.finish()
                    return
                }
                // Dismissing this dialog, whether or not the update was chosen, closes the screen
                // through onVersionDialogDismissed.
                CustomDialog.showConfirmDialog(activity,
                    activity.getString(R.string.dialog_title_tips),
                    String.format(activity.getString(R.string.dialog_message_version_device), it.description
                            ?: "")
                ) { di, i ->
                    openHubUpdate(activity, it, di, i)
                }?.setOnDismissListener { di -> onVersionDialogDismissed(activity, di) }
            } else {
                activity.finish()
            }
        }

        fun openHubUpdate(activity: DeviceSettingActivity, it: AppVersion, di: DialogInterface, i: Int) {
            HubUpdateActivity.start(activity, activity.device, it)
        }

        fun onVersionDialogDismissed(activity: DeviceSettingActivity, di: DialogInterface) {
            activity.finish()
        }

        fun onVersionErrorFinish(activity: DeviceSettingActivity, it: ApiException) {
            activity.finish()
        }

        fun onTimerDeleted(activity: DeviceSettingActivity, timer: Timer, it: String?) {
            activity.dismissLoadingDialog()
            // Removes the deleted timer object from the list adapter.
            activity.adapter.remove(timer)
        }

        fun onTimerDeleteError(activity: DeviceSettingActivity, it: ApiException) {
            activity.dismissLoadingDialog()
            if (DeviceHelper.isValidCode(it.code)) {
                CustomDialog.showReminder(activity, it.message)
            }
        }

        fun onSceneSetSuccess(activity: DeviceSettingActivity, position: Int, sceneNew: HashMap<String, Any>, b: Boolean?) {
            // Swaps in the new slot map and re-sets the whole list, so the row shows the new scene
            // name or the unassigned label.
            activity.sceneItems[position] = sceneNew
            activity.sceneAdapter?.setData(activity.sceneItems)
            activity.dismissLoadingDialog()
        }

        fun onSceneSetError(activity: DeviceSettingActivity, it: ApiException) {
            activity.dismissLoadingDialog()
            if (DeviceHelper.isValidCode(it.code)) {
                CustomDialog.showReminder(activity, it.message)
            }
        }

        fun onDeviceImageUpdated(activity: DeviceSettingActivity, data: HashMap<String, Any>?, it: Device?) {
            PictureActivity.getNoti()?.ok?.invoke()
            // A returned device replaces the cached one. A null result keeps the old copy.
            if (it != null) activity.device = it
            activity.xmlModel.value.deviceInfo.set(data?.get("ico"))
        }

        fun onDeviceImageError(activity: DeviceSettingActivity, it: ApiException?) {
            PictureActivity.getNoti()?.fail?.invoke(it?.message)
            activity.xmlModel.value.deviceInfo.set(DeviceIconResolver.getIconFromArray(activity, activity.device?.deviceLogo, DeviceIconResolver.DEVICE_TYPE))
        }

        /**
         * Tells the name picker about success and then shows the new name.
         */
        fun onNameUpdated(activity: DeviceSettingActivity, name: String?, it: Device?) {
            NameActivity.currentNoti()?.ok?.invoke()
            if (it != null) activity.device = it
            activity.xmlModel.value.deviceName.set(name)
        }

        fun onNameUpdatedInRoom(activity: DeviceSettingActivity, name: String?, it: Device?) {
            NameActivity.currentNoti()?.ok?.invoke()
            if (it != null) activity.device = it
            activity.xmlModel.value.deviceName.set(name)
        }

        /**
         * On failure the picker gets the message, and the field goes back to the device's current
         * display name.
         */
        fun onNameUpdateError(activity: DeviceSettingActivity, it: ApiException?) {
            NameActivity.currentNoti()?.fail?.invoke(it?.message)
            activity.xmlModel.value.deviceName.set(DeviceHelper.getDisplayName(activity.device))
        }

        fun onNameUpdateInRoomError(activity: DeviceSettingActivity, it: ApiException?) {
            NameActivity.currentNoti()?.fail?.invoke(it?.message)
            activity.xmlModel.value.deviceName.set(DeviceHelper.getDisplayName(activity.device))
        }

        /**
         * Single items check their firmware before closing. Wi-Fi devices of type 5 or 27 first
         * send operation 21 and, once it succeeds, open the tilt wizard and close.
         */
        fun onRoomUpdated(activity: DeviceSettingActivity, it: Device?) {

            activity.dismissLoadingDialog()

            // Clearing this flag makes any later save send a null icon unless a picture is chosen
            // again.
            activity.xmlModel.value.showPosition.set(false)

            if (activity.device?.isSingleItem == true) {
                activity.checkVersionAndFinish()
            } else {
                if (DeviceHelper.isWifiOnly(activity.device) && activity.isSpecialTubularCheck(activity.device)) {
                    activity.sendOperation(activity.device, 21, TiltAndFinishAction(activity))
                } else {
                    activity.finish()
                }
            }
        }

        fun onRoomUpdateError(activity: DeviceSettingActivity, it: ApiException) {
            activity.dismissLoadingDialog()
            if (DeviceHelper.isValidCode(it.code)) {
                CustomDialog.showReminder(activity, it.message)
            }
        }

        fun onRoomBound(activity: DeviceSettingActivity, r: Room?, it: Boolean?) {
            // The room picker is told of success before the new room is shown.
            RoomChooseActivity.getNotiCallbacks()?.ok?.invoke()
            activity.xmlModel.value.room.set(r)
        }

        fun onRoomBindError(activity: DeviceSettingActivity, it: ApiException?) {
            // On failure the room picker gets the message, and the shown room goes back to the
            // SDK's room for the device.
            RoomChooseActivity.getNotiCallbacks()?.fail?.invoke(it?.message)
            val room = activity.id3Sdk.getRoom(activity.device)
            activity.xmlModel.value.room.set(room)
        }

        fun onSingleItemInfo(activity: DeviceSettingActivity, it: Device?) {
            // The reminder uses the freshly fetched copy, and it is shown only in edit mode.
            if (!DeviceHelper.isMovingState(it)) {
                if (!activity.addMode) {
                    CustomDialog.showReminder(activity, activity.getString(R.string.dialog_message_singleitem_point_set))
                }
            }
        }

        fun onCurtainInfo(activity: DeviceSettingActivity, it: Device?) {
            if (!DeviceHelper.isSingleItemMoving(it) && !activity.addMode) {
                CustomDialog.showReminder(
                    activity,
                    activity.getString(R.string.dialog_message_singleitem_point_set)
                )
            }
        }

        fun onPointInfoLoaded(activity: DeviceSettingActivity, device: Device, it: Device?) {
            // The fresh copy decides whether to ask. Confirming opens point setting for the device
            // that setupDeviceState passed in.
            if (!DeviceHelper.isSingleItemMoving(it)) {
                CustomDialog.showConfirmDialog(activity,
                    activity.getString(R.string.dialog_title_reminder),
                    activity.getString(R.string.dialog_message_singleitem_point_set)
                ) { _, _ -> openPointSetting(activity, device) }
            }
        }

        fun openPointSetting(activity: DeviceSettingActivity, device: Device) {
            DevicePointActivity.start(activity, device)
        }

        fun onDeleteError(activity: DeviceSettingActivity, it: ApiException) {
            activity.dismissLoadingDialog()
            if (DeviceHelper.isValidCode(it.code)) {
                CustomDialog.showReminder(activity, it.message)
            }
        }

        fun onNameChosen(activity: DeviceSettingActivity, name: String?) {
            activity.updateDeviceName(name)
        }

        fun onPictureChosen(activity: DeviceSettingActivity, data: HashMap<String, Any>?) {
            activity.updateDeviceImage(data)
        }

        fun onRoomChosen(activity: DeviceSettingActivity, room: Room?) {
            activity.bindRoom(room)
        }

        fun onSwitchModeChosen(activity: DeviceSettingActivity, value: Int?) {
            activity.setSwitchMode(value)
        }

        /**
         * Sends operation 3 as a single "operation" command. Success closes the loading dialog and
         * the screen through closeAfterSuccess.
         */
        fun onRotationDirectionConfirmed(activity: DeviceSettingActivity, dialog: DialogInterface, which: Int) {
            activity.showLoadingIfHidden()
            activity.addObservable(activity.id3Sdk
                .doRequestDeviceControl(activity.device?.mac, activity.device?.deviceType,
                    arrayListOf(
                        Cmd.Factory.createCmd("operation", 3)
                    ), 0)
                .success {
                    onRotationSuccess(activity, it)
                }
                .error {
                    onRotationError(activity, it)
                })
        }

        fun onRotationSuccess(activity: DeviceSettingActivity, it: Boolean?) {
            activity.dismissLoadingDialog()
            ActivityHelper.closeAfterSuccess(activity)
        }

        fun onRotationError(activity: DeviceSettingActivity, it: ApiException) {
            activity.dismissLoadingDialog()
            if (DeviceHelper.isValidCode(it.code)) {
                CustomDialog.showReminder(activity, it.message)
            }
        }

        /**
         * Success only closes the loading dialog; the light row is not updated here.
         */
        fun onLightStateSet(activity: DeviceSettingActivity, it: Boolean?) {
            activity.dismissLoadingDialog()
        }

        /**
         * Failures also only close the loading dialog, and no message is shown.
         */
        fun onLightStateError(activity: DeviceSettingActivity, it: ApiException) {
            activity.dismissLoadingDialog()
        }
    }

}
