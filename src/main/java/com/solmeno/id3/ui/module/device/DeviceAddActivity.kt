/*
 * Runs a five-step add-device wizard in one activity, with a single list that shows device types
 * on step 1 and hubs on step 2. Button clicks go through onNextClick, which acts on the current
 * step held in DeviceAddXmlModel, and showStep rewrites that model's title, text, icon and flags
 * for each step. From step 4, startAddChild asks the SDK to pair a child under the chosen hub; the
 * didDevicePair callback checks the result, and bindDeviceToHome then attaches the device to the
 * current home. Errors from the request, the callback or the bind, and the end of the 30-second
 * timer, all go through onConnectFail, which either retries once in the other mode or shows the
 * failure screen. After success, the next click opens a follow-up setup activity chosen from the
 * device's capabilities.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceAddBinding
import com.solmeno.id3.ui.module.device.position.DevicePositionActivity
import com.solmeno.id3.ui.module.device.position.DeviceSetLimitStepActivity
import com.solmeno.id3.ui.module.device.position.DeviceWifiReceiverPositionActivity
import com.solmeno.id3.ui.module.device.tdbu.DeviceTDBUSetLimitStepActivity
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.libra.superrecyclerview.SuperRecyclerView
import com.smarthome.app.connector.R
import pl.droidsonroids.gif.GifDrawable
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper

class DeviceAddActivity : BaseRecyclerViewActivity<ActivityDeviceAddBinding>() {
    companion object Launcher {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DeviceAddActivity::class.java))
        }

        /**
         * The room goes under the "object" extra, which openNextSettingPage reads back and passes
         * to the follow-up activity. A null room adds no extra, so that later read gives null.
         */
        fun startWithRoom(activity: Activity, room: Room?) {
            activity.startActivity(Intent(activity, DeviceAddActivity::class.java).apply {
                if (room != null) putExtra("object", room)
            })
        }
    }

    /**
     * Created once in afterInit and started only by the pairing branch of showStep(5). It is
     * cancelled on success, failure, back, onStart and onDestroy.
     */
    private var timer: CountDownTimer? = null
    /**
     * Hub MAC recorded when the add-child request succeeds; didDevicePair ignores reports whose
     * parent MAC differs from it.
     */
    private var pendingMac: String? = null
    /**
     * Type and MAC of the newly paired child, set by didDevicePair and used both to bind the
     * device and to look it up afterwards.
     */
    private var deviceType: String? = null
    private var deviceMac: String? = null

    /**
     * Device type expected from pairing, chosen in startAddChild from the type value; a paired
     * device whose type differs counts as a failure.
     */
    private var pairCode: String? = null

    /**
     * There are separate indexes for the two list contents: type rows on step 1 and hub rows on
     * step 2. Each one indexes into whichever list is currently shown.
     */
    private var selectedTypePosition: Int = 0
    private var checkedHostPosition: Int = 0
    /**
     * Wherever both flags are read, motor mode takes precedence over remote mode.
     */
    private var isMotorMode: Boolean = false
    private var isRemoteMode: Boolean = false
    /**
     * Set on step 2 from a prefix of the hub's sign code; it turns off skipping on step 4 and
     * rules out the automatic retry.
     */
    private var isSpecialHost: Boolean = false

    /**
     * Allows one automatic flip of remote mode after a failure. It is never reset in this class,
     * so a later failure shows the failure screen.
     */
    private var hasRetried = false
    /**
     * True when the chosen hub jumps from step 2 straight to step 4. It shifts the displayed step
     * numbers and makes back from step 4 return to step 2.
     */
    private var skipStep = false

    /**
     * Step 1 rows with the keys name, uri, checked and value; value is the numeric device type
     * used for icons, pair codes and the add request.
     */
    private var typeItems = ArrayList<HashMap<String, Any>>()
    private var hostList = ArrayList<Device>()

    private val addXmlModel by lazy { DeviceAddXmlModel() }

    /**
     * Hub pairing selects motor mode and remote pairing selects roller mode, and both land on step
     * 4; the mode button flips remote mode.
     */
    override fun bindListeners() {
        getXmlModel().nextClick = View.OnClickListener { v -> onNextButtonClick(v) }
        getXmlModel().hubPairClick = View.OnClickListener { v -> onHubPairClick(v) }
        getXmlModel().remtoePairClick = View.OnClickListener { v -> onRemotePairClick(v) }
        getXmlModel().modeClick = View.OnClickListener { v -> onModeClick(v) }
        this.binding?.xmlModel = getXmlModel()
    }

    /**
     * With both flags false, showStep(5) hides the back button, stops the spinner and the timer,
     * and shows the success text and icon.
     */
    private fun resetStepState() {
        getXmlModel().getStep5Pairing().set(false)
        getXmlModel().getPairFailed().set(false)
        showStep(5)
    }

    /**
     * A click on the failure screen stops the timer and closes the wizard. Its onFinish call
     * reaches onConnectFail, which does nothing once the failed flag is set.
     */
    private fun onNextClick() {
        if (this.getXmlModel().getPairFailed().get()) {
            this.timer?.cancel()
            this.timer?.onFinish()
            this.finish()
        } else {
            when(this.getXmlModel().getCurrentStep().get()){
                1 -> this.showStep(this.getXmlModel().getCurrentStep().get() + 1)
                2 -> {
                    // Nothing happens unless a hub exists at the checked position and is online.
                    val selectedHost = this.hostList.getOrNull(this.checkedHostPosition) ?: return
                    if (!selectedHost.isOnline()) return

                    // Counts home devices whose parent is this hub, skipping single items. A hub
                    // with 30 or more children gets a limit dialog, and the wizard stays on step
                    // 2.
                    var childCount = 0
                    for (d in this.id3Sdk.deviceListInHome) {
                        if (d.isSingleItem()) continue
                        val parent = this.id3Sdk.getParentDeviceByChild(d.mac)
                        if (parent != null && parent.mac == selectedHost.mac) {
                             childCount += 1
                        }
                    }
                    if (childCount >= 30) {
                        CustomDialog.show(this, getString(R.string.max_limit_device))
                        return
                    }

                    this.isSpecialHost = selectedHost.deviceSignCode.startsWith("DD1554")
                    // Hubs flagged by DeviceHelper.isDisabled skip step 3 and force motor mode.
                    // For other hubs, flags left over from such a hub are cleared before moving on
                    // to step 3.
                    if (DeviceHelper.isDisabled(selectedHost.deviceSignCode)) {
                        this.skipStep = true
                        this.isMotorMode = true
                        this.showStep(this.getXmlModel().getCurrentStep().get() + 2)
                    } else {
                        if (this.skipStep) {
                            this.skipStep = false
                            this.isMotorMode = false
                        }
                        this.showStep(this.getXmlModel().getCurrentStep().get() + 1)
                    }
                }
                3 -> this.showStep(this.getXmlModel().getCurrentStep().get() + 1)
                // On step 4 the click starts pairing; on step 5 it moves on only after pairing has
                // finished.
                4 -> this.startAddChild()
                5 -> this.checkDeviceAndNext()
            }
        }
    }

    /**
     * The two mode setters and the toggle all redraw step 4, so its title, text, icon and skip
     * flag follow the new mode.
     */
    private fun setMotorMode() {
        isMotorMode = true
        this.showStep(4)
    }

    private fun setRollerMode() {
        isMotorMode = false
        this.showStep(4)
    }

    private fun toggleRemoteMode() {
        isRemoteMode = !isRemoteMode
        this.showStep(4)
    }

    /**
     * Type values 2 and 22 use the venetian animations and other values use the roller ones.
     * Example: value 22 with remote on and motor off gives gif_remote; value 5 with both off gives
     * gif_remote_roller.
     */
    private fun getDeviceIconRes(): Int {
        val typeValue = this.typeItems[selectedTypePosition]["value"] as Int
        return if (typeValue == 2 || typeValue == 22) {
            if (isMotorMode) {
                R.drawable.gif_motor_venetian
            } else if (isRemoteMode) {
                 R.drawable.gif_remote
            } else {
                 R.drawable.gif_romote_venetian
            }
        } else {
            if (isMotorMode) {
                 R.drawable.gif_motor_roller
            } else if (isRemoteMode) {
                 R.drawable.gif_remote
            } else {
                 R.drawable.gif_remote_roller
            }
        }
    }

    /**
     * The shared adapter holds HashMap rows on step 1 and Device rows on step 2, so the item's
     * class decides which index moves. Notifying both the old and the new row makes
     * createItemModel redraw both check marks.
     */
    private fun onChildItemSelected(position: Int, item: Any?, binding: ViewDataBinding) {
        if (item is HashMap<*,*>) {
            if (this.selectedTypePosition != position) {
                this.adapter.notifyItemChanged(this.selectedTypePosition)
                this.selectedTypePosition = position
                this.adapter.notifyItemChanged(this.selectedTypePosition)
            }
        } else if (item is Device) {
            if (this.checkedHostPosition != position) {
                this.adapter.notifyItemChanged(this.checkedHostPosition)
                this.checkedHostPosition = position
                this.adapter.notifyItemChanged(this.checkedHostPosition)
            }
        }
    }

    /**
     * Every step first records its number and title. With skipStep set, steps above 3 are shown
     * one lower: step 4 displays as 3 and step 5 as 4, matching the skipped step 3.
     */
    private fun showStep(step: Int) {
        this.getXmlModel().getCurrentStep().set(step)
        this.getXmlModel().getStepTitle().set(String.format(getString(R.string.stepFormat).toString(), if (this.skipStep && step > 3) step - 1 else step))

        when (step) {
            1 -> {
                this.getXmlModel().getTitle().set(getString(R.string.add_device_step1))
                this.getXmlModel().getContent().set(getString(R.string.add_device_step1_des))
                this.getXmlModel().getStep5Pairing().set(false)
                this.getXmlModel().getPairFailed().set(false)
                // The type list is rebuilt from three parallel resource arrays each time step 1 is
                // shown. A missing icon falls back to device1 and a missing value falls back to 1.
                this.typeItems.clear()

                val types = resources?.getStringArray(R.array.device_type)
                val typeIcons = resources?.obtainTypedArray(R.array.device_type_ico)
                val typeValues = resources?.getIntArray(R.array.device_type_value)

                types?.forEachIndexed { idx, name ->
                    typeItems.add(
                        hashMapOf(
                            "name" to name,
                            "uri" to (typeIcons?.getResourceId(idx, 0) ?: R.drawable.device1),
                            "checked" to false,
                            "value" to (typeValues?.get(idx) ?: 1)
                        )
                    )
                }
                // The typed array is recycled only after its icon ids have been copied into the
                // maps.
                typeIcons?.recycle()
                this.adapter.setData(typeItems)
            }
            2 -> {
                this.getXmlModel().getTitle().set(getString(R.string.add_device_step2))
                this.getXmlModel().getContent().set(getString(R.string.add_device_step2_des))
                this.getXmlModel().getStep5Pairing().set(false)
                this.getXmlModel().getPairFailed().set(false)
                // The hub list is fetched again on every visit; loadHostList hides the loading
                // dialog on both outcomes.
                this.showLoadingIfHidden()
                this.loadHostList()
            }
            3 -> {
                this.getXmlModel().getTitle().set(getString(R.string.add_device_step3))
                this.getXmlModel().getContent().set(getString(R.string.add_device_step3_des))
                this.getXmlModel().getIcon().set(ContextCompat.getDrawable(this, R.drawable.add_device_step_2))
                this.getXmlModel().getStep5Pairing().set(false)
                this.getXmlModel().getPairFailed().set(false)
            }
            4 -> {
                this.getXmlModel().getStep5Pairing().set(false)
                this.getXmlModel().getPairFailed().set(false)
                val typeVal = this.typeItems[selectedTypePosition]["value"] as Int
                // The custom type is value 8 at list position 9, the same pair that selects a
                // different pair code in startAddChild.
                if (typeVal == 8 && this.selectedTypePosition == 9) {
                    this.getXmlModel().getCustomType().set(true)
                } else {
                    this.getXmlModel().getCustomType().set(false)
                }
                // Skipping is offered only for a non-custom device in roller mode on a hub that is
                // not the special one.
                this.getXmlModel().getIsCanSkip().set(!(this.isMotorMode || this.isSpecialHost || this.getXmlModel().getCustomType().get()))

                this.getXmlModel().getTitle().set(getString(if (!this.isMotorMode) R.string.add_device_step4_r else R.string.add_device_step4))
                this.getXmlModel().getContent().set(getString(
                    if (this.isMotorMode) R.string.add_device_step4_motor_des
                    else if (this.isRemoteMode) R.string.add_device_step5_r_des
                    else R.string.add_device_step4_r_des
                ))
                this.getXmlModel().getIcon().set(GifDrawable.createFromResource(resources, getDeviceIconRes()))
            }
            5 -> {
                // Step 5 has three screens chosen by the flags: failed, pairing in progress, or
                // success when both flags are false.
                if (this.getXmlModel().getPairFailed().get()) {
                    this.getXmlModel().getTitle().set(getString(R.string.device_pair_fail))
                    this.getXmlModel().getContent().set(getString(R.string.device_pair_fail_des))
                    this.getXmlModel().getIcon().set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                    this.binding?.moreProgress?.clearAnimation()
                    this.timer?.cancel()
                } else if (this.getXmlModel().getStep5Pairing().get()) {
                    this.getXmlModel().getTitle().set(getString(if (!this.isMotorMode) R.string.add_device_step4_r else R.string.add_device_step4))
                    this.getXmlModel().getContent().set(getString(R.string.device_pair_progress))
                    this.getXmlModel().getIcon().set(null)

                    // Spins the progress view about its centre, one turn every two seconds,
                    // without end.
                    val rotateAnim = RotateAnimation(
                        0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f
                    )
                    rotateAnim.interpolator = LinearInterpolator()
                    rotateAnim.repeatCount = RotateAnimation.INFINITE
                    rotateAnim.duration = 2000L
                    this.binding?.moreProgress?.setAnimation(rotateAnim)
                    this.binding?.moreProgress?.animate()
                    // Starts the 30-second countdown; if it runs out, onConnectFail runs.
                    this.timer?.start()
                } else {
                    // Back is hidden on success; the next click goes on to the follow-up page.
                    this.setBackVisible(false)
                    this.getXmlModel().getTitle().set(getString(R.string.device_pair_ok))
                    this.getXmlModel().getContent().set(getString(R.string.device_pair_ok_des))
                    this.getXmlModel().getIcon().set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                    this.binding?.moreProgress?.clearAnimation()
                    this.timer?.cancel()
                }
            }
        }
    }

    /**
     * The flags and showStep(5) are set before the request, so the progress screen and the timer
     * start at once.
     */
    private fun startAddChild() {
        this.getXmlModel().getStep5Pairing().set(true)
        this.getXmlModel().getPairFailed().set(false)
        this.getXmlModel().getIsCanSkip().set(false)
        this.showStep(5)

        val typeTag = this.typeItems[selectedTypePosition]["value"] as Int
        val selectedParent = this.hostList[this.checkedHostPosition]
        // Example mapping: 5 and 27 give 10000002, 63 gives 10000011, and 9 gives 10000001. Value
        // 8 gives 10000011 only at position 9; all other cases give 10000000.
        this.pairCode = when (typeTag) {
            5, 27 -> "10000002"
            63 -> "10000011"
            8 -> if (selectedTypePosition == 9) "10000011" else "10000000"
            9 -> "10000001"
            else -> "10000000"
        }
        // canPair is 0 only when motor mode is off and remote mode is on, and 1 otherwise.
        val canPair = if (!this.isMotorMode && this.isRemoteMode) 0 else 1
        this.addObservable(this.id3Sdk.doRequestDeviceAddChild(
            selectedParent.mac,
            selectedParent.deviceType,
            "",
            this.pairCode,
            typeTag,
            canPair
        ).success { _ ->
            this.pendingMac = selectedParent.mac
        }.error { e ->
            this.onConnectFail()
        })
    }

    /**
     * Ignored once failure is already shown or while step 4 is on screen, so repeated reports act
     * only once. The first failure outside motor mode on an ordinary hub flips remote mode and
     * returns to step 4; any other failure shows the step 5 failure screen.
     */
    private fun onConnectFail() {
        if (!this.getXmlModel().getPairFailed().get() && this.getXmlModel().getCurrentStep().get() != 4) {
            this.getXmlModel().getStep5Pairing().set(false)
            this.getXmlModel().getPairFailed().set(true)
            if (!this.hasRetried && !this.isMotorMode && !this.isSpecialHost) {
                this.hasRetried = true
                this.getXmlModel().getIsCanSkip().set(true)
                this.toggleRemoteMode()
            } else {
                this.getXmlModel().getIsCanSkip().set(false)
                this.showStep(5)
            }
        }
    }

    /**
     * Does nothing while pairing runs. If the SDK has no device for deviceMac, the wizard stays
     * where it is and only logs a warning.
     */
    private fun checkDeviceAndNext() {
        if (this.getXmlModel().getStep5Pairing().get()) return
        val targetDev = this.id3Sdk.getDevice(this.deviceMac)
        if (targetDev != null) {
            this.openNextSettingPage()
        } else {
            Log.w(this.localClassName, String.format("mac:%s not find", this.deviceMac))
        }
    }

    /**
     * Decides whether the device goes to DeviceSettingActivity. Devices without wireless mode
     * always do, as do WiFi-only ones whose type command data is 12 to 15. Other WiFi-only or
     * remote devices go there only when moving, read from currentState_B on smart curtains and
     * from currentState otherwise.
     */
    private fun openNextSettingPage() {
        val targetDev = this.id3Sdk.getDevice(this.deviceMac)
        val ledValue = targetDev.getCmd("type")?.data
        val isSt = DeviceHelper.isSmartCurtain(targetDev)

        val needsSetLimit = when {
            DeviceHelper.hasWirelessMode(targetDev) -> {
                when {
                    DeviceHelper.isWifiOnly(targetDev) && (ledValue == 12 || ledValue == 13 || ledValue == 14 || ledValue == 15) -> true
                    DeviceHelper.isWifiOnly(targetDev) || DeviceHelper.isRemoteDevice(targetDev) -> {
                        val stateKey = if (isSt) "currentState_B" else "currentState"
                        DeviceHelper.isMovingState(targetDev, stateKey)
                    }
                    else -> false
                }
            }
            else -> true
        }

        // The room comes from the launch extra and may be null. The routes are tried in order and
        // each one finishes this activity: the settings page, then smart curtains, remote devices,
        // active, running, and finally the limit steps.
        val currentRoom = this.intent.getSerializableExtra("object") as Room?
        when {
            needsSetLimit -> {
                DeviceSettingActivity.startAdd(this, targetDev, currentRoom)
                this.finish()
            }
            isSt -> {
                DeviceTDBUSetLimitStepActivity.start(this, targetDev, currentRoom)
                this.finish()
            }
            DeviceHelper.isRemoteDevice(targetDev) -> {
                DeviceWifiReceiverPositionActivity.startForSettings(this, targetDev, currentRoom)
                this.finish()
            }
            DeviceHelper.isActive(targetDev) -> {
                DevicePositionActivity.startOpenFromSetting(this, targetDev, currentRoom)
                this.finish()
            }
            DeviceHelper.isRunning(targetDev) -> {
                DevicePositionActivity.startCloseFromSetting(this, targetDev, currentRoom)
                this.finish()
            }
            else -> {
                DeviceSetLimitStepActivity.start(this, targetDev, currentRoom)
                this.finish()
            }
        }
    }

    /**
     * Pair reports for other hubs are ignored. A report counts only if it says success and the
     * device type equals pairCode; for example, pairCode 10000002 with a reported type of 10000000
     * goes to onConnectFail.
     */
    override fun didDevicePair(success: Boolean, error: ApiException?, parentMac: String?, childType: String?, device: Device?) {
        if (parentMac == this.pendingMac) {
            if (success && this.pairCode != null && this.pairCode == device?.deviceType) {
                this.deviceMac = device?.mac
                this.deviceType = device?.deviceType
                this.bindDeviceToHome()
                return
            }
            this.onConnectFail()
        }
    }

    /**
     * Success clears the pairing and failed flags, so showStep(5) takes the success branch. An
     * error takes the failure path.
     */
    private fun bindDeviceToHome() {
        this.addObservable(this.id3Sdk.doRequestBindDeviceToHome(
            this.id3Sdk.currentHome?.code,
            this.deviceMac,
            this.deviceType
        ).success { _ ->
            this.resetStepState()
        }.error { e ->
            this.onConnectFail()
        })
    }

    /**
     * One 30-second timer that ticks every second. onTick shows whole seconds left, so 29400 ms
     * shows 29, and onFinish shows 0 and reports a failure.
     */
    override fun afterInit() {
        super.afterInit()
        this.timer = object : CountDownTimer(30000L, 1000L) {
            override fun onFinish() {
                this@DeviceAddActivity.getXmlModel().getTime().set("0")
                this@DeviceAddActivity.onConnectFail()
            }

            override fun onTick(millisUntilFinished: Long) {
                this@DeviceAddActivity.getXmlModel().getTime().set((millisUntilFinished / 1000).toString())
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_device_add

    /**
     * The binding must exist by the time the base class asks for the list view, or the non-null
     * assertion throws.
     */
    override fun getRecyclerView(): SuperRecyclerView = this.binding?.recyclerView!!

    override fun getItemLayoutId(): Int = R.layout.item_device_or_hub

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    private fun getXmlModel(): DeviceAddXmlModel = addXmlModel

    /**
     * Type rows are checked by selectedTypePosition, not by the map's checked entry. Hub rows are
     * checked only when online and selected, and offline hubs get a suffix; the last row hides its
     * divider.
     */
    override fun createItemModel(pos: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val itemXmlModel = DeviceOrHubItemXmlModel()
        if (item is HashMap<*, *>) {
            itemXmlModel.getIcon().set(item["uri"])
            itemXmlModel.getName().set(item["name"] as String)
            itemXmlModel.getChecked().set(this.selectedTypePosition == pos)
        } else if (item is Device) {
            itemXmlModel.getIcon().set(R.drawable.ic_hub)
            itemXmlModel.getName().set(DeviceHelper.getDisplayName(item) + (if (item.isOnline()) "" else ("(" + this.getString(R.string.offline) + ")")))
            itemXmlModel.getChecked().set(item.isOnline() && this.checkedHostPosition == pos)
        }
        itemXmlModel.getEdited().set(false)
        itemXmlModel.childItemClick = View.OnClickListener { v -> this.onChildItemSelected(pos, item, binding) }
        if (pos == this.adapter.itemCount - 1) {
            itemXmlModel.getDividerVisible().set(false)
        } else {
            itemXmlModel.getDividerVisible().set(true)
        }
        return itemXmlModel
    }

    private fun onNextButtonClick(v: View?) = this.onNextClick()

    private fun onHubPairClick(v: View?) = this.setMotorMode()

    private fun onRemotePairClick(v: View?) = this.setRollerMode()

    private fun onModeClick(v: View?) = this.toggleRemoteMode()

    /**
     * Pull-to-refresh reloads hubs only on step 2; on other steps it just stops the spinner.
     */
    override fun onRefresh() {
        if (this.getXmlModel().getCurrentStep().get() == 2) {
            this.loadHostList()
        } else {
            this.stopRefresh()
        }
    }

    /**
     * Both success and error read the hub list from the SDK for the current home, so an error
     * still shows whatever the SDK already holds. A single hub is selected automatically.
     */
    private fun loadHostList() {
        this.addObservable(this.id3Sdk.doRequestDeviceListWithChild()
            .success { deviceList ->
                this.dismissLoadingDialog()
                this.stopRefresh()
                this.hostList = this.id3Sdk.getHostList(this.id3Sdk.currentHome?.code)
                if (this.hostList.size == 1) {
                    this.checkedHostPosition = 0
                }
                this.adapter.setData(hostList)
            }.error { e ->
                this.dismissLoadingDialog()
                this.stopRefresh()
                this.hostList = this.id3Sdk.getHostList(this.id3Sdk.currentHome?.code)
                if (this.hostList.size == 1) {
                    this.checkedHostPosition = 0
                }
                this.adapter.setData(hostList)
            })
    }

    override fun isRefreshEnabled(): Boolean = true

    override fun initView() {}

    /**
     * Each time the activity becomes visible, the timer and the animation stop and the wizard
     * shows step 1. The mode and retry flags keep their values.
     */
    override fun onStart() {
        super.onStart()
        this.timer?.cancel()
        this.binding?.moreProgress?.clearAnimation()
        this.showStep(1)
    }

    /**
     * Cancelling here stops a pending onFinish from calling onConnectFail after the activity is
     * gone.
     */
    override fun onDestroy() {
        this.timer?.cancel()
        super.onDestroy()
    }

    /**
     * Leaving a pairing screen first ends it through onFinish and onConnectFail. Any step above 1
     * then goes back one step, or two steps from step 4 when step 3 was skipped. The earlier
     * steps' showStep branches clear the flags set here, and on step 1 the activity closes.
     */
    override fun onBackPressed() {
        if (this.getXmlModel().getStep5Pairing().get()) {
            this.binding?.moreProgress?.clearAnimation()
            this.timer?.cancel()
            this.timer?.onFinish()
        }
        if (this.getXmlModel().getCurrentStep().get() > 1) {
            this.getXmlModel().getStep5Pairing().set(true)
            this.getXmlModel().getPairFailed().set(false)
            this.getXmlModel().getIsCanSkip().set(false)
            if (this.skipStep && this.getXmlModel().getCurrentStep().get() == 4) {
                this.showStep(this.getXmlModel().getCurrentStep().get() - 2)
            } else {
                this.showStep(this.getXmlModel().getCurrentStep().get() - 1)
            }
        } else {
            super.onBackPressed()
        }
    }
}
