/*
 * Runs a five-step wizard that pairs a light or blind child device to a hub and binds it to the
 * current home. The shared xmlModel holds the current step and the pairing and pairFailed flags,
 * and goToStep draws each screen from them. Callers therefore set the flags before calling
 * goToStep. Step 4's Next sends the add-child request; didDevicePair then checks the paired
 * device's type and calls bindDeviceToHome, whose success shows the success screen. Errors, type
 * mismatches and the 30-second countdown all end in retryPairing. On the success screen, Next
 * opens a follow-up setup page chosen from the device's capabilities.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.Log
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceAddLightBlindBinding
import com.solmeno.id3.ui.module.device.position.DevicePositionActivity
import com.solmeno.id3.ui.module.device.position.DeviceSetLimitStepActivity
import com.solmeno.id3.ui.module.device.position.DeviceWifiReceiverPositionActivity
import com.solmeno.id3.ui.module.device.tdbu.DeviceTDBUSetLimitStepActivity
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import pl.droidsonroids.gif.GifDrawable
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import java.io.Serializable

class DeviceAddLightBlindsActivity :
    BaseSingleRecyclerViewActivity<ActivityDeviceAddLightBlindBinding>() {
    /**
     * One map per device type, rebuilt on step 1 with keys name, uri, checked and value; value is
     * the type code sent with the pairing request.
     */
    private var typeItems = ArrayList<HashMap<String, Any>>()

    /**
     * Hubs of the current home, reloaded each time step 2 is shown.
     */
    private var hostDevices: ArrayList<Device> = ArrayList()
    /**
     * Index into typeItems; rows use it to show the checked mark, and getPairGifRes and
     * addChildDevice read its value.
     */
    var selectedTypePosition: Int = 0
    /**
     * Set by the hub pair button and cleared by the remote pair button; it picks the step 4 texts
     * and gif, and when true it disables retry and keeps the request flag at 1.
     */
    var isMotorMode: Boolean = false


    /**
     * Index into hostDevices of the chosen hub, read on step 2's Next and by addChildDevice.
     */
    var checkedHostPosition: Int = 0
    /**
     * Filled from the device reported by didDevicePair; used for the home bind and for the
     * follow-up page.
     */
    var pairedMac: String? = null
    var pairedDeviceType: String? = null
    /**
     * Becomes true after the first failed remote attempt, so a second failure goes straight to the
     * failure screen.
     */
    var hasStartedPairing: Boolean = false

    /**
     * Device type the new child must report; didDevicePair treats any other type as a failure.
     */
    var targetDeviceCode: String? = null
    /**
     * Set only when the add-child request succeeds; pair events whose mac differs from it are
     * ignored.
     */
    var hostMac: String? = null
    var isRemoteMode: Boolean = false
    var countDownTimer: CountDownTimer? = null
    /**
     * True when the chosen hub's sign code is "DD1554"; like motor mode, it turns off the
     * remote-mode retry.
     */
    var isDd1554Device: Boolean = false
    /**
     * Guards onStart so returning to the activity does not reset the wizard.
     */
    private var wizardStarted: Boolean = false
    private val xmlModel by lazy {
        DeviceAddXmlModel()
    }

    companion object Launcher {
        fun start(activity: Activity) {
            val intent = Intent(activity, DeviceAddLightBlindsActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Stores the room under the "object" key as Serializable, or else as Parcelable; a null
         * room adds no extra. navigateToNextPage reads it back with getSerializableExtra.
         */
        fun startWithRoom(activity: Activity, room: Room?) {
            val intent = Intent(activity, DeviceAddLightBlindsActivity::class.java)
            if (room is Serializable) {
                val s: Serializable = room
                intent.putExtra("object", s)
            } else if (room is Parcelable) {
                val p: Parcelable = room
                intent.putExtra("object", p)
            }
            activity.startActivity(intent)
        }
    }

    private fun onNextClick() {
        // On the failure screen Next closes the activity. The timer's onFinish calls retryPairing,
        // which returns at once because pairFailed is already true.
        if (xmlModel.pairFailed.get()) {
            countDownTimer?.cancel()
            countDownTimer?.onFinish()
            finish()
            return
        }
        val currentStep = xmlModel.step.get()
        when (currentStep) {
            1 -> goToStep(currentStep + 1)

            2 -> {
                // Step 2 does not advance when no hub is at the checked index or the hub is
                // offline.
                val hostDev = hostDevices.getOrNull(checkedHostPosition) ?: return
                if (!hostDev.isOnline) {
                    return
                }


                // Counts the home's devices whose parent is this hub, skipping single items. With
                // 30 children already linked, the limit dialog shows and the wizard stays on step
                // 2.
                var count = 0
                for (childDev in id3Sdk.deviceListInHome) {
                    if (childDev.isSingleItem) {
                        continue
                    }
                    val parent = id3Sdk.getParentDeviceByChild(childDev.mac)
                    if (parent != null && parent.mac == hostDev.mac) {
                        count++
                    }
                }
                if (count >= 30) {
                    CustomDialog.show(this, getString(R.string.max_limit_device))
                    return
                }
                isDd1554Device = "DD1554" == hostDev.deviceSignCode
                goToStep(currentStep + 1)
            }

            3 -> goToStep(currentStep + 1)

            4 -> {
                // Step 4's Next starts pairing.
                addChildDevice()
            }

            // Acts only once pairing has ended. If the paired mac is not yet in the SDK's device
            // list, it logs a warning and stays on the screen.
            5 -> if (!xmlModel.pairing.get()) {
                val pairedDevice = id3Sdk.getDevice(pairedMac)
                if (pairedDevice != null) {
                    navigateToNextPage()
                } else {
                    Log.w(localClassName, String.format("mac:%s not find", pairedMac))
                }
            }

            else -> {}
        }
    }

    /**
     * Motor mode, then step 4 is redrawn with the motor texts and gif.
     */
    private fun onHubPairClick() {
        isMotorMode = true
        goToStep(4)
    }

    private fun onRemotePairClick() {
        isMotorMode = false
        goToStep(4)
    }

    override fun afterInit() {
        super.afterInit()
        // Ticks every 1000 ms over 30000 ms; remaining milliseconds are shown as whole seconds,
        // e.g. 12500 shows 12. Running out counts as a failed attempt through retryPairing.
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                xmlModel.countdownText.set(seconds.toString())
            }

            override fun onFinish() {
                xmlModel.countdownText.set("0")
                retryPairing()
            }
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_device_add_light_blind

    override fun getItemLayoutId(): Int
        = R.layout.item_device_or_hub

    override fun initView() = Unit

    override fun initData() {
        // The layout's buttons call back into these handlers through xmlModel; binding the model
        // last lets the views read the handlers already set.
        xmlModel.setNextClick {
            onNextClick()
        }
        xmlModel.setHubPairClick {
            onHubPairClick()
        }
        xmlModel.setRemtoePairClick {
            onRemotePairClick()
        }
        xmlModel.setModeClick {
            toggleRemoteMode()
        }
        binding?.xmlModel = xmlModel
    }

    /**
     * Flips between the two remote pairing variants and redraws step 4 with the matching texts and
     * gif.
     */
    fun toggleRemoteMode() {
        isRemoteMode = !isRemoteMode
        goToStep(4)
    }

    /**
     * Type values 2 and 22 use the venetian gifs, all others the roller gifs; within each set
     * motor mode wins over remote mode. For example value 22, not motor, remote mode gives
     * gif_remote. It needs typeItems to be filled, since it indexes it directly.
     */
    fun getPairGifRes(): Int {
        val `val` =
            typeItems[selectedTypePosition]["value"] as Int
        if (2 == `val` || 22 == `val`) {
            if (isMotorMode) {
                return R.drawable.gif_motor_venetian
            } else if (isRemoteMode) {
                return R.drawable.gif_remote
            } else {
                return R.drawable.gif_romote_venetian
            }
        } else if (isMotorMode) {
            return R.drawable.gif_motor_roller
        } else if (isRemoteMode) {
            return R.drawable.gif_remote
        } else {
            return R.drawable.gif_remote_roller
        }
    }

    /**
     * One adapter shows both type maps and hub devices, so the item's class tells which selection
     * to move. The old and new rows are refreshed so that createItemModel redraws their checked
     * state.
     */
    private fun onChildItemSelected(position: Int, item: Any?, binding: ViewDataBinding) {
        if (item is HashMap<*, *>) {
            if (selectedTypePosition != position) {
                adapter.notifyItemChanged(selectedTypePosition)
                selectedTypePosition = position
                adapter.notifyItemChanged(selectedTypePosition)
            }
        } else if (item is Device) {
            if (checkedHostPosition != position) {
                adapter.notifyItemChanged(checkedHostPosition)
                checkedHostPosition = position
                adapter.notifyItemChanged(checkedHostPosition)
            }
        }
    }

    /**
     * Type rows are checked by selectedTypePosition. Hub rows get an offline suffix, and only an
     * online hub can show as checked. The divider is hidden on the last row only.
     */
    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val xmlModel:DeviceOrHubItemXmlModel = DeviceOrHubItemXmlModel()
        if (item is HashMap<*, *>) {
            xmlModel.iconResource.set(item["uri"])
            xmlModel.name.set(item["name"] as String)
            xmlModel.checked.set(selectedTypePosition == position)
        } else if (item is Device) {
            xmlModel.iconResource.set(R.drawable.ic_hub)
            var name = DeviceHelper.getDisplayName(item)
            if (!item.isOnline) {
                name = name + "(" + this.getString(R.string.offline) + ")"
            }
            xmlModel.name.set(name)
            xmlModel.checked.set(item.isOnline && checkedHostPosition == position)
        }
        xmlModel.showArrow.set(false)
        xmlModel.setChildItemClick { onChildItemSelected(position, item, binding) }
        if (position == adapter.itemCount - 1) {
            xmlModel.showDivider.set(false)
        } else {
            xmlModel.showDivider.set(true)
        }
        return xmlModel
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun getRecyclerView(): RecyclerView {
        return binding!!.recyclerView
    }

    /**
     * The step is stored before drawing. Step 5 draws the failure, progress or success screen from
     * pairFailed and pairing, in that order of priority.
     */
    fun goToStep(step: Int) {
        xmlModel.step.set(step)
        when (step) {
            1 -> {
                xmlModel.titleText.set(getString(R.string.add_device_step1))
                xmlModel.descriptionText.set(getString(R.string.add_device_step1_des))
                xmlModel.pairing.set(false)
                xmlModel.pairFailed.set(false)
                // Built from three parallel resource arrays read by the same index. device1 and
                // the value 1 are used only when the icon or value array itself is null.
                typeItems.clear()
                val types =
                    resources?.getStringArray(R.array.device_type)
                val names = resources?.obtainTypedArray(R.array.device_type_ico)
                val values = resources?.getIntArray(R.array.device_type_value)
                if (types != null) {
                    for (i in types.indices) {
                        val item = HashMap<String, Any>()
                        item["name"] = types[i]
                        item["uri"] = names?.getResourceId(i, 0) ?: R.drawable.device1
                        item["checked"] = false
                        item["value"] = values?.get(i) ?: 1
                        typeItems.add(item)
                    }
                }
                // The typed array is released once its resource ids have been copied into the
                // maps.
                names?.recycle()
                adapter.setData(typeItems)
            }

            2 -> {
                xmlModel.titleText.set(getString(R.string.add_device_step2))
                xmlModel.descriptionText.set(getString(R.string.add_device_step2_des))
                xmlModel.pairing.set(false)
                xmlModel.pairFailed.set(false)
                // A single hub is preselected. Otherwise checkedHostPosition keeps its previous
                // value, which starts at 0.
                hostDevices = id3Sdk.getHostList(id3Sdk.currentHome?.code)
                if (hostDevices.size == 1) {
                    checkedHostPosition = 0
                }
                adapter.setData(hostDevices)
            }

            3 -> {
                xmlModel.titleText.set(getString(R.string.add_device_step3))
                xmlModel.descriptionText.set(getString(R.string.add_device_step3_des))
                xmlModel.iconDrawable.set(ContextCompat.getDrawable(this, R.drawable.add_device_step_2))
                xmlModel.pairing.set(false)
                xmlModel.pairFailed.set(false)
            }

            4 -> {
                xmlModel.pairing.set(false)
                xmlModel.pairFailed.set(false)
                // Retry is offered only for remote pairing on a hub other than DD1554.
                xmlModel.canRetry.set(!(isMotorMode || isDd1554Device))
                xmlModel.titleText.set(
                    getString(
                        if (!isMotorMode) R.string.add_device_step4_r else R.string.add_device_step4
                    )
                )
                xmlModel.descriptionText.set(
                    getString(
                        if (isMotorMode) R.string.add_device_step4_motor_des else (if (isRemoteMode) R.string.add_device_step5_r_des else R.string.add_device_step4_r_des)
                    )
                )
                xmlModel.iconDrawable.set(GifDrawable.createFromResource(getResources(), getPairGifRes()))
            }

            5 -> if (xmlModel.pairFailed.get()) {
                xmlModel.titleText.set(getString(R.string.device_pair_fail))
                xmlModel.descriptionText.set(getString(R.string.device_pair_fail_des))
                xmlModel.iconDrawable.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                binding?.iconImage?.clearAnimation()
                countDownTimer?.cancel()
            } else if (xmlModel.pairing.get()) {
                xmlModel.titleText.set(
                    getString(
                        if (!isMotorMode) R.string.add_device_step4_r else R.string.add_device_step4
                    )
                )
                xmlModel.descriptionText.set(getString(R.string.device_pair_progress))
                xmlModel.iconDrawable.set(null)
                // Spins the icon about its centre once every 2000 ms without end, and starts the
                // 30-second countdown alongside it.
                val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                animation.interpolator = LinearInterpolator()
                animation.repeatCount = Animation.INFINITE
                animation.duration = 2000
                binding?.iconImage?.setAnimation(animation)
                binding?.iconImage?.animate()
                countDownTimer?.start()
            } else {
                // After success the back control is hidden, so the user leaves through Next.
                setBackVisible(false)
                xmlModel.titleText.set(getString(R.string.device_pair_ok))
                xmlModel.descriptionText.set(getString(R.string.device_pair_ok_des))
                xmlModel.iconDrawable.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                binding?.iconImage?.clearAnimation()
                countDownTimer?.cancel()
            }
        }
    }

    /**
     * Does nothing when a failure is already shown or step 4 is on screen. The first failure in
     * plain remote pairing (not motor, not DD1554) marks hasStartedPairing and returns to step 4
     * in the other remote mode. Any later failure, or any failure in motor or DD1554 mode, shows
     * the failure screen with retry off. For example, a first timeout goes back to step 4, and a
     * second timeout shows the failure screen.
     */
    fun retryPairing() {
        if (!xmlModel.pairFailed.get()) {
            val step = xmlModel.step.get()
            if (step != 4) {
                xmlModel.pairing.set(false)
                xmlModel.pairFailed.set(true)
                if (hasStartedPairing || isMotorMode || isDd1554Device) {
                    xmlModel.canRetry.set(false)
                    goToStep(5)
                } else {
                    hasStartedPairing = true
                    xmlModel.canRetry.set(true)
                    toggleRemoteMode()
                }
            }
        }
    }

    fun addChildDevice() {
        // The flags are set before goToStep(5) so the progress screen and countdown appear before
        // the request is sent.
        xmlModel.pairing.set(true)
        xmlModel.pairFailed.set(false)
        xmlModel.canRetry.set(false)
        goToStep(5)
        val selectedDeviceValue =
            typeItems[selectedTypePosition]["value"] as Int
        val hostDev = hostDevices[checkedHostPosition]
        when (selectedDeviceValue) {
            // Maps the chosen type value to the device type expected back: 5 or 27 give
            // "10000002", 9 gives "10000001", and every other value gives "10000011".
            5, 27 -> targetDeviceCode = "10000002"
            9 -> targetDeviceCode = "10000001"
            else -> targetDeviceCode = "10000011"
        }
        // 0 only when pairing through the remote without the motor
        var flag = 1
        if (!isMotorMode) {
            flag = if (isRemoteMode) 0 else 1
        }
        // Asks the hub to accept a new child of the target type. On success the hub mac is kept to
        // filter pair events; on error the attempt counts as failed.
        val disposable = id3Sdk.doRequestDeviceAddChild(
            hostDev.mac,
            hostDev.deviceType,
            "",
            targetDeviceCode,
            selectedDeviceValue,
            flag
        )
            .success { hostMac = hostDev.mac }
            .error { retryPairing() }
        addObservable(disposable)
    }

    /**
     * Pair events for another hub are ignored. A failed event, a missing target code or a
     * different device type counts as a failed attempt. Otherwise the device's mac and type are
     * kept and the home bind starts.
     */
    override fun didDevicePair(
        success: Boolean,
        exception: ApiException?,
        mac: String?,
        deviceType: String?,
        device: Device?
    ) {
        if (!(mac != hostMac)) {
            if (!success || targetDeviceCode == null || targetDeviceCode != device?.deviceType) {
                retryPairing()
            } else {
                pairedMac = device?.mac
                pairedDeviceType = device?.deviceType
                bindDeviceToHome()
            }
        }
    }

    /**
     * Clearing both flags makes step 5 draw the success screen.
     */
    fun onBindDone() {
        xmlModel.pairing.set(false)
        xmlModel.pairFailed.set(false)
        goToStep(5)
    }

    /**
     * While pairing, the animation and timer stop, and onFinish runs retryPairing, which can move
     * the wizard to step 4 or 5 first. The step is read afterwards, and any step above 1 goes back
     * one step; step 1 leaves the activity.
     */
    override fun onBackPressed() {
        if (xmlModel.pairing.get()) {
            binding?.iconImage?.clearAnimation()
            countDownTimer?.cancel()
            countDownTimer?.onFinish()
        }
        val step = xmlModel.step.get()
        if (step > 1) {
            xmlModel.pairing.set(true)
            xmlModel.pairFailed.set(false)
            xmlModel.canRetry.set(false)
            goToStep(step - 1)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * onStart runs again each time the activity returns to the foreground; the wizard starts at
     * step 1 only the first time.
     */
    override fun onStart() {
        super.onStart()
        if (!wizardStarted) {
            wizardStarted = true
            goToStep(1)
        }
    }

    /**
     * Cancelling stops further ticks and the onFinish retry from running after the activity is
     * gone.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Goes straight to settings when the device has no wireless mode, or is Wi-Fi only with an Int
     * "type" value from 12 to 15 (e.g. 13). It also does so when a Wi-Fi-only or remote device is
     * in a moving state, read from "currentState_B" for smart curtains and "currentState"
     * otherwise. Every other device opens a limit or position setup page, and the wizard then
     * closes.
     */
    private fun navigateToNextPage() {
        val device = id3Sdk.getDevice(pairedMac)
        val params = device.getCmd("type")?.getData()
        val isSmartCurtain = DeviceHelper.isSmartCurtain(device)
        val direct = if (!DeviceHelper.hasWirelessMode(device)) {
            true
        } else if (DeviceHelper.isWifiOnly(device) && params is Int && params >= 12 && params <= 15) {
            true
        } else {
            if ((DeviceHelper.isWifiOnly(device) ||
                        DeviceHelper.isRemoteDevice(device))
            ) {
                DeviceHelper.isMovingState(
                    device,
                    if (isSmartCurtain) {
                        "currentState_B"
                    } else {
                        "currentState"
                    },
                    )
            } else {
                false
            }
        }
        // The room passed to startWithRoom, or null when none was given.
        val room = intent.getSerializableExtra("object") as Room?
        if (direct) {
            DeviceSettingActivity.startAdd(this, device, room)
            finish()
            return
        }
        // Picks the setup page by the first match: smart curtain, remote device, active, running,
        // or else the limit-step page.
        if (isSmartCurtain) {
            DeviceTDBUSetLimitStepActivity.start(this, device, room)
        } else if (DeviceHelper.isRemoteDevice(device)) {
            DeviceWifiReceiverPositionActivity.startForSettings(this, device, room)
        } else if (DeviceHelper.isActive(device)) {
            DevicePositionActivity.startOpenFromSetting(this, device, room)
        } else if (DeviceHelper.isRunning(device)) {
            DevicePositionActivity.startCloseFromSetting(this, device, room)
        } else {
            DeviceSetLimitStepActivity.start(this, device, room)
        }
        finish()
    }

    /**
     * Needs pairedMac and pairedDeviceType from didDevicePair; binds that device to the current
     * home.
     */
    fun bindDeviceToHome() {
        // A bind error takes the failure path; only success leads to the success screen.
        val disposable =
            id3Sdk.doRequestBindDeviceToHome(
                id3Sdk.currentHome?.code,
                pairedMac, pairedDeviceType)
                .success { onBindDone() }
                .error { retryPairing() }
        addObservable(disposable)
    }
}
