/*
 * Shows the current home's timers as a list of flip cards, plus a trailing "add" row for users who
 * do not hold a shared home. refreshList reads the SDK's cached home, device and timer lists,
 * sorts the timers and feeds them to the adapter. createItemModel then builds one
 * TimerItemXmlModel per row, with a time text, a description, a logo and click handlers.
 * Pull-to-refresh calls loadAllData, which fires the network requests; a successful timer request
 * calls refreshList again. expandedTimerCodes and the two shared flip animators, loaded in
 * loadAnimators, link the card faces across rebinds.
 */
package com.solmeno.id3.ui.module.home

import android.Manifest
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.ui.base.BaseRecyclerViewFragment
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.FragmentRecyclerviewBinding
import com.solmeno.id3.ui.databinding.ItemTimerBinding
import com.solmeno.id3.ui.databinding.LayoutEmptyMainBinding
import com.solmeno.id3.ui.module.home.xmlmodel.TimerItemXmlModel
import com.solmeno.id3.ui.module.location.LocationMapActivity
import com.solmeno.id3.ui.module.timer.TimerAddActivity
import com.solmeno.id3.ui.module.timer.TimerSettingActivity
import com.solmeno.id3.ui.view.BottomMenuDialog
import com.solmeno.id3.ui.view.CustomDialog
import com.libra.superrecyclerview.SuperRecyclerView
import com.smarthome.app.connector.R
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ActivityHelper
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver
import androidx.lifecycle.lifecycleScope

class TimerFragment : BaseRecyclerViewFragment<FragmentRecyclerviewBinding>() {
    /**
     * Recomputed on every refreshList call from whether the current home is shared. When true, no
     * add row is appended and each item model is marked as guest.
     */
    private var isGuest = false
    /**
     * Both animators stay null until loadAnimators runs, so flipCard does nothing before that. One
     * pair of animators is shared by every card in the list.
     */
    private var sceneDownAnim: AnimatorSet? = null
    private var sceneUpAnim: AnimatorSet? = null
    /**
     * Holds the timerCode of each card that should show its back face. createItemModel reads it to
     * restore the face when a view is rebound, and onDestroyView empties it. It is public, so
     * entries can be added from outside this class.
     */
    val expandedTimerCodes = HashSet<String>()

    companion object Factory {
        // The arguments bundle is empty; the fragment takes all its data from the SDK.
        fun createFragment(): TimerFragment {
            val args = Bundle()
            val fragment = TimerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_recyclerview

    override fun getItemLayoutId(): Int
        = R.layout.item_timer

    override fun onRefresh() {
        loadAllData()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override val recyclerView: SuperRecyclerView
        get() = binding!!.recyclerView

    override fun createItemModel(
        position: Int,
        item: Any?,
        binding: ViewDataBinding
    ): BaseXmlModel {
        val itemModel = TimerItemXmlModel()

        // The last position is the add row only because refreshList appends a blank Timer for
        // non-guests. For example, with 3 timers itemCount is 4, so position 3 becomes the add
        // row. Guests get no placeholder, so this check is skipped for them.
        if (!isGuest && position == adapter.itemCount - 1) {
            itemModel.addView.set(true)
            itemModel.itemClick = View.OnClickListener { showAddMenu() }
            (binding as ItemTimerBinding).itemLayout.setTag(R.id.indexTag, "AddView")
            return itemModel
        }

        if (item is Timer) {
            // Format time display
            val timeText = when {
                // Sunset and sunrise timers take precedence over hour and minute and are shown as
                // an offset from that event.
                item.isSunset -> DeviceHelper.formatTimeOffset(requireContext(), getString(R.string.Sunset), item.timeOffset)
                item.isSunrise -> DeviceHelper.formatTimeOffset(requireContext(), getString(R.string.Sunrise), item.timeOffset)
                else -> DeviceHelper.formatTime(activity, item.hour, item.minite)
            }
            itemModel.timeText.set(timeText)

            // Build description and logo
            val rule = item.rule
            // A null or empty sceneCode means the timer targets a device. A null rule also lands
            // here, and its mac falls back to "".
            if (rule?.sceneCode.isNullOrEmpty()) {
                // Device-targeted timer
                val device = id3Sdk.getDevice(rule?.mac ?: "")
                val deviceType = device?.getCmd("type")?.data
                // Curtains read operation_B instead of operation. Values go through toString,
                // toFloat and toInt, so "1.0" becomes 1 and a missing command gives -1. A
                // non-numeric string makes toFloat throw.
                val operationValue = if (DeviceHelper.isSmartCurtain(device)) {
                    rule?.getCmd("operation_B")?.data?.toString()?.toFloat()?.toInt() ?: -1
                } else {
                    rule?.getCmd("operation")?.data?.toString()?.toFloat()?.toInt() ?: -1
                }

                when {
                    // The value 12 is checked first, so it overrides every device-type branch
                    // below.
                    operationValue == 12 -> {
                        itemModel.description.set(DeviceHelper.getDisplayName(device) + " " + getString(R.string.favorite))
                    }
                    DeviceHelper.isSpecialAwning(device) -> {
                        itemModel.description.set(DeviceHelper.getDisplayName(device) + " " + DeviceHelper.getSwitchText(context,operationValue))
                    }
                    DeviceHelper.isSmartCurtain(device) -> {
                        // A missing top or bottom target position is treated as 0.
                        val topPos = rule?.getCmd("targetPosition_T")?.data?.toString()?.toFloat()?.toInt() ?: 0
                        val bottomPos = rule?.getCmd("targetPosition_B")?.data?.toString()?.toFloat()?.toInt() ?: 0
                        itemModel.description.set(DeviceHelper.getDisplayName(device) + " " + DeviceHelper.getPercentText(context,topPos, bottomPos))
                    }
                    DeviceHelper.isSpecialModel(device) -> {
                        val brightness = rule?.getCmd("lightLevel")?.data?.toString()?.toFloat()?.toInt() ?: 0
                        val position = rule?.getCmd("targetPosition")?.data?.toString()?.toFloat()?.toInt() ?: 0
                        
                        // The colour text is built only for dimmer devices. Each missing channel
                        // defaults to 255, so the default result is "#ffffff".
                        val colorText = if (DeviceHelper.hasDimmerFeature(device)) {
                            val r = rule?.getCmd("lightColourR")?.data?.toString()?.toFloat()?.toInt() ?: 255
                            val g = rule?.getCmd("lightColourG")?.data?.toString()?.toFloat()?.toInt() ?: 255
                            val b = rule?.getCmd("lightColourB")?.data?.toString()?.toFloat()?.toInt() ?: 255
                            toColorString(r, g, b)
                        } else ""
                        
                        // Wireless-mode devices describe their position as a status label; the
                        // others describe the operation value.
                        val statusText = if (DeviceHelper.hasWirelessMode(device)) {
                            DeviceHelper.getStatusLabel(requireContext(), position, device?.deviceType, device)
                        } else {
                            DeviceHelper.getStatusText(context,operationValue, device)
                        }
                        
                        // Brightness and colour are appended only when the light is enabled.
                        if (DeviceHelper.isLightEnabled(device)) {
                            itemModel.description.set(DeviceHelper.getDisplayName(device) + " " + statusText + ", " + DeviceHelper.getSwitchStatusText(context,brightness, device) + ", " + colorText)
                        } else {
                            itemModel.description.set(DeviceHelper.getDisplayName(device) + " " + statusText)
                        }
                    }
                    // Reached only when no earlier branch matched. Blind types qualify only when
                    // the rule has no operation command, which makes operationValue -1.
                    DeviceHelper.hasWirelessMode(device) && (!DeviceHelper.isBlindType(device) || operationValue == -1) -> {
                        if (DeviceHelper.hasWirelessMode(device)) {
                            val position = rule?.getCmd("targetPosition")?.data?.toString()?.toFloat()?.toInt() ?: 0
                            if (DeviceHelper.isControlType(device)) {
                                val angle = rule?.getCmd("targetAngle")?.data?.toString()?.toFloat()?.toInt() ?: 0
                                // A device of type 15 below 80, a sensor type not at 100, or a
                                // remote device gets a status label. Other control-type devices
                                // get a position and angle description.
                                if ((deviceType?.toString()?.toFloatOrNull()?.toInt() == 15 && position < 80) || 
                                    (DeviceHelper.isSensorType(device) && position != 100) ||
                                    DeviceHelper.isRemoteDevice(device)) {
                                    itemModel.description.set(DeviceHelper.getDisplayName(device) + " " + DeviceHelper.getStatusLabel(context,position, device?.deviceType, device))
                                } else {
                                    itemModel.description.set(DeviceHelper.getDisplayName(device) + " " + DeviceHelper.getPositionDescription(context,position, angle, device?.deviceType))
                                }
                            } else {
                                // Non-control devices pass their position through invertPosition
                                // before it is turned into a label.
                                itemModel.description.set(DeviceHelper.getDisplayName(device) + " " + DeviceHelper.getStatusLabel(this@TimerFragment.context,DeviceHelper.invertPosition(device, position), device?.deviceType, device))
                            }
                            if (DeviceHelper.isHubType(device)) {
                                // For hub types this replaces the description set above with an
                                // angle of position × 1.8. For example, a position of 50 gives 90
                                // and 100 gives 180.
                                itemModel.description.set(DeviceHelper.getDisplayName(device) + " " + DeviceHelper.formatAngle((position * 1.8).toInt()))
                            }
                        }
                    }
                    else -> {
                        itemModel.description.set(DeviceHelper.getDisplayName(device) + " " + DeviceHelper.getStatusText(context,operationValue, device))
                    }
                }

                // Set device logo
                if (device?.deviceLogo == null) {
                    // Without a stored logo the icon is resolved from the device itself. Otherwise
                    // the stored logo selects an entry from the device icon array.
                    itemModel.logo.set(DeviceIconResolver.getDeviceIcon(device))
                } else {
                    itemModel.logo.set(DeviceIconResolver.getIconFromArray(context,device?.deviceLogo, DeviceIconResolver.DEVICE_TYPE))
                }
            } else {
                // Scene timer
                val scene = id3Sdk.getScene(rule?.sceneCode ?: "")
                // If the scene is not in the SDK cache, the description is set to null.
                itemModel.description.set(scene?.sceneName)
                itemModel.logo.set(DeviceIconResolver.getIconFromArray(context,scene?.sceneLogo, DeviceIconResolver.SCENE_TYPE))
            }

            // Set repeat text
            itemModel.repeatText.set(DeviceHelper.getRepeatText(context,item))

            // Set switch status
            itemModel.switchOn.set(item.timerStatus == 1)

            // Set click handlers
            itemModel.switchClick = View.OnClickListener { changeTimerStatus(item, itemModel.switchOn.get()) }

            // Setup camera distance for flip animation
            val whiteBind = binding as ItemTimerBinding
            // The camera distance scales with screen density so the rotateX flip is not clipped.
            // For example, a density of 2.0 gives 32000.
            val distance = resources.displayMetrics.density * 16000
            whiteBind.backLayout.cameraDistance = distance
            whiteBind.frontLayout.cameraDistance = distance

            // Set initial flip state
            if (expandedTimerCodes.contains(item.timerCode)) {
                // Alpha and rotation are set directly because a recycled view keeps the values of
                // the row it showed before. The hidden face is rotated 180° and made transparent.
                itemModel.frontVisible.set(false)
                itemModel.backVisible.set(true)
                whiteBind.frontLayout.alpha = 0f
                whiteBind.backLayout.alpha = 1f
                whiteBind.frontLayout.rotationX = 180f
                whiteBind.backLayout.rotationX = 0f
            } else {
                itemModel.frontVisible.set(true)
                itemModel.backVisible.set(false)
                whiteBind.frontLayout.alpha = 1f
                whiteBind.backLayout.alpha = 0f
                whiteBind.frontLayout.rotationX = 0f
                whiteBind.backLayout.rotationX = 180f
            }

            // The close button flips back to front with isDown false, and a tap on the item flips
            // front to back. Both are ignored while clickEnabled is false.
            itemModel.closeClick = View.OnClickListener {
                if (clickEnabled) {
                    flipCard(whiteBind.backLayout, whiteBind.frontLayout, itemModel, false, item)
                }
            }
            itemModel.itemClick = View.OnClickListener {
                if (clickEnabled) {
                    flipCard(whiteBind.frontLayout, whiteBind.backLayout, itemModel, true, item)
                }
            }
            itemModel.settingClick = View.OnClickListener { openTimerSetting(item) }
            itemModel.guest.set(isGuest)
        }
        return itemModel
    }

    fun setupViews() {
    }

    override fun setupEmptyView() {
        super.setupEmptyView()
        // Binds the base class's empty view to its layout binding; the result may be null, hence
        // the safe calls.
        val emptyBind = DataBindingUtil.bind(recyclerView.emptyView) as LayoutEmptyMainBinding?
        emptyBind?.helloText?.text = getString(
            R.string.hello_user_format, DeviceHelper.getNickOrEmailPrefix(id3Sdk.curUser)
        )
        emptyBind?.addButton?.setOnClickListener {
            // With no homes loaded, the button reloads data instead of opening the device-add
            // view.
            if (id3Sdk.homeList.size == 0) {
                showLoading()
                loadAllData()
            } else {
                DeviceAddView(requireActivity()).show()
            }
        }
    }

    private fun showAddMenu() {
        val home = id3Sdk.currentHome

        // A home with both latitude and longitude at 0.0 counts as having no location. In that
        // case the user is sent to set a location, or asked for permission, before any timer can
        // be added.
        if (home.lng != 0.0 || home.lat != 0.0) {
            // The limit is checked before the menu opens, so the user sees a dialog instead of the
            // add options.
            if (DeviceHelper.sensorTimerLimitReached()) {
                CustomDialog.show(context, getString(R.string.max_limit_timer))
                return
            }

            BottomMenuDialog.Builder()
                .setTitle(
                    getString(R.string.add),
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
                )
                .addItem(getString(R.string.deviceTimer)) { v ->
                    TimerAddActivity.startDeviceTimer(requireActivity())
                }
                .addItem(getString(R.string.sceneTimer)) { v ->
                    TimerAddActivity.startSceneTimer(requireActivity())
                }
                .build().show(requireActivity().supportFragmentManager)
        } else {
            if (EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                LocationMapActivity.startWithHome(requireActivity(), home)
            } else {
                // Request code 102 identifies this location permission request in the permission
                // callback.
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.permission_location_des),
                    102,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        }
    }

    private fun changeTimerStatus(item: Timer?, isOn: Boolean) {
        showLoading()
        // Sends 1 for on and 0 for off. The local Timer's timerStatus changes only on success; on
        // error it keeps its old value.
        var observable = id3Sdk.doRequestChangeTimerStatus(item?.timerCode, if (isOn) 1 else 0)
            .success {
                dismissLoading()
                item?.timerStatus = if (isOn) 1 else 0
            }
            .error { e ->
                dismissLoading()
                // An error dialog is shown only for codes that isValidCode accepts.
                if (DeviceHelper.isValidCode(e.code)) {
                    CustomDialog.show(context, e.message)
                }
            }
        // The request is handed to the base class through addObservable.
        addObservable(observable)
    }

    override fun loadAnimators() {
        super.loadAnimators()
        // Both resources must hold animator sets; a null result leaves flipCard without that
        // animation.
        sceneDownAnim = AnimatorInflater.loadAnimator(context, R.anim.scene_down) as AnimatorSet?
        sceneUpAnim = AnimatorInflater.loadAnimator(context, R.anim.scene_up) as AnimatorSet?
    }

    /**
     * Read by the card click handlers before flipCard runs; nothing in this class sets it to
     * false.
     */
    var clickEnabled = true
    @Synchronized
    private fun flipCard(
        leftView: View,
        rightView: View,
        selectedSwitch: TimerItemXmlModel,
        isDown: Boolean,
        item: Timer?
    ) {
        // The listener is added to the shared up animation before both animators are retargeted.
        // @Synchronized keeps two flips on this fragment from interleaving.
        sceneUpAnim?.addListener(FlipAnimListener(isDown, selectedSwitch, this, item))
        // The down animation moves the outgoing face and the up animation moves the incoming face,
        // and the two start together.
        sceneDownAnim?.setTarget(leftView)
        sceneUpAnim?.setTarget(rightView)
        sceneDownAnim?.start()
        sceneUpAnim?.start()
    }

    private fun loadTimers() {
        // On success refreshList re-reads the SDK's timerList, which this request has refreshed.
        val observable = id3Sdk.doRequestGetTimerList()
            .success {
                dismissLoading()
                stopRefresh()
                refreshList()
            }
            .error { e ->
                dismissLoading()
                stopRefresh()
                // The error toast appears only when MQTT is connected and the code passes
                // isValidCode.
                if (id3Sdk.isMqttConnected && DeviceHelper.isValidCode(e.code)) {
                    activity?.let { ActivityHelper.showToast(it, e.message) }
                }
            }
        addObservable(observable)
    }

    override fun onDestroyView() {
        // Emptying the set makes a recreated view start with every card front side up.
        expandedTimerCodes.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Rebuilds the list from cached SDK data each time the fragment starts, without a network
        // call.
        refreshList()
    }

    override fun isRefreshEnabled(): Boolean
        = true

    fun onViewReady() {
    }

    override fun refreshList() {
        isGuest = DeviceHelper.isCurrentHomeShared()

        // Host and device lists are fetched only to decide whether the empty view is shown.
        val hostList = id3Sdk.getHostList(id3Sdk.currentHome?.code)
        id3Sdk.roomListInHome
        val hostDeviceList = id3Sdk.getDeviceListInHome(id3Sdk.currentHome?.code)

        // Only non-guests with no hosts and no devices see the empty view. Guests always get the
        // list, even when it has no timers.
        val isEmpty = !isGuest && hostList.isEmpty() && hostDeviceList.isEmpty()
        if (isEmpty) {
            recyclerView.showEmpty()
        } else {
            recyclerView.hideEmpty()

            val timers = id3Sdk.timerList
            // sortTimers must return a mutable list, since the placeholder is appended to it.
            val items = DeviceHelper.sortTimers(timers)

            if (!isGuest) {
                // This blank Timer has no fields set and is rendered as the add row by
                // createItemModel.
                items.add(Timer())
            }
            adapter.setData(items)
        }
    }

    private fun toHex2(i: Int): String {
        // Pads to two hex digits, so 5 becomes "05" and 171 becomes "ab". A value above 255 gives
        // three digits.
        return if (i < 16) "0" + Integer.toString(i, 16) else Integer.toString(i, 16)
    }

    // Builds a "#rrggbb" color string from the three components
    private fun toColorString(red: Int, green: Int, blue: Int): String {
        return "#" + toHex2(red) + toHex2(green) + toHex2(blue)
    }

    private fun openTimerSetting(item: Timer?) {
        TimerSettingActivity.start(requireActivity(), item)
    }

    private fun loadAllData() {
        // Each doAsync block runs its request from a background thread, and the four can finish in
        // any order. Only loadTimers ends by calling refreshList on success.
        lifecycleScope.launch {
            doAsync {
                val getAllDevice = id3Sdk.doRequestDeviceListWithChild()
                addObservable(getAllDevice)
            }

            doAsync {
                val options = id3Sdk.areasWithDevices
                addObservable(options)
            }

            doAsync {
                val list = id3Sdk.doRequestGetScenes()
                addObservable(list)
            }

            doAsync {
                loadTimers()
            }
        }
    }
}
