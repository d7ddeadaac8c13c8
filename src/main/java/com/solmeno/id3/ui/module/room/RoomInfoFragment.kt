/*
 * Shows one room's devices as folding list cells and turns taps, bar releases and colour picks
 * into device-control requests. createItemModel builds a model for each Device. It picks one
 * control layout from the device's kind and its reported commands, then wires each control to
 * sendDeviceCommand, setPosition, setAngle, setBrightness, setColor or setTopBottomPosition. Most
 * of these mark the MAC in pendingMacs, show loading and send the request through id3Sdk. State
 * reports come back through onDeviceStateChanged, which clears the pending, timeout and offline
 * marks and posts a DeviceRefreshTask to redraw that row; a full reload goes through
 * onDeviceListLoaded and refreshList. The MAC sets, timeoutTasks, controlState and the single
 * Handler are shared by all these paths, and a reload that arrives while a cell is folding waits
 * until the folding listener runs.
 */
package com.solmeno.id3.ui.module.room

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseRecyclerViewFragment
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.FragmentRecyclerviewBinding
import com.solmeno.id3.ui.databinding.ItemRoomBinding
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.position.DevicePointActivity
import com.solmeno.id3.ui.module.device.position.DevicePositionActivity
import com.solmeno.id3.ui.module.device.position.DevicePositionAutoActivity
import com.solmeno.id3.ui.module.device.position.DeviceSetLimitStepActivity
import com.solmeno.id3.ui.module.home.xmlmodel.RoomItemXmlModel
import com.solmeno.id3.ui.view.ColorBarView
import com.solmeno.id3.ui.view.CustomDialog
import com.solmeno.id3.ui.view.DeviceSeekBar
import com.solmeno.id3.ui.view.flodingcell.ScrollSpeedLinearLayoutManger
import com.libra.superrecyclerview.SuperRecyclerView
import com.smarthome.app.connector.R
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync
import androidx.core.content.ContextCompat
import unnamed.DeviceCache
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver
import unnamed.ActivityHelper

/**
 * Must be hosted by RoomInfoActivity, because several paths cast activity to it for loading state
 * and the current room code; any other host would throw ClassCastException.
 */
class RoomInfoFragment : BaseRecyclerViewFragment<FragmentRecyclerviewBinding>() {
    /**
     * Room whose devices are listed. It is read from the arguments in readArguments, used by
     * refreshList for the device query, and compared with the activity's current room code before
     * a timeout marks a device offline.
     */
    private var room: Room? = null

    /**
     * Set from DeviceHelper.isCurrentHomeShared() in readArguments and copied into every item
     * model; nothing else here reads it.
     */
    private var mqttSupported = false

    /**
     * One queue holds both DeviceRefreshTask and OperationTimeoutTask runnables, so each
     * removeCallbacksAndMessages(null) below drops pending row refreshes as well as timeouts.
     */
    private var handler = Handler()

    /**
     * -1 when idle; it becomes 5 only when handleDeviceSelected sends the hidden-device request. A
     * state report, an expired timeout, openDeviceSetting or onDestroyView sets it back to -1.
     * While it is 5, a list reload posts the timeouts again instead of discarding them, and the
     * next state report shows the reminder and battery dialogs.
     */
    private var controlState = -1
    /**
     * True from the moment a cell starts toggling until its folding listener fires;
     * onDeviceListLoaded reads it to decide whether a reload must wait.
     */
    @Volatile
    private var isFolding: Boolean = false
    /**
     * Set when a device list arrives mid-fold; the folding listener consumes it and performs the
     * deferred reload.
     */
    private var pendingRefresh = false

    /**
     * Raised only by openDeviceSetting while controlState is 5, and always together with
     * pendingDevice, which onResume dereferences with !! when this flag is true.
     */
    private var awaitingSettingResult = false

    /**
     * MACs with a control request still waiting for a state report. It is a list, so repeated
     * commands add the same MAC again and each remove drops only one copy. An OperationTimeoutTask
     * marks a MAC offline only while the MAC is still here.
     */
    private var pendingMacs: ArrayList<String> = ArrayList()
    /**
     * Device position captured when a position, angle or top/bottom request is sent; the entry is
     * removed when such a request fails.
     */
    private var pendingTargets = HashMap<String, Int>()
    /**
     * At most one OperationTimeoutTask per MAC. Removing an entry does not unpost its runnable.
     * For that reason every site that clears this map also clears the handler queue, and
     * cancelTimeout unposts the one task it removes.
     */
    private val timeoutTasks = HashMap<String, OperationTimeoutTask>()

    /**
     * MACs whose timeout fired without a report. createItemModel draws them with the offline icon
     * until onDeviceStateChanged removes them.
     */
    private val offlineMacs = HashSet<String>()

    /**
     * MACs whose cells should be unfolded when their rows are bound again; the set is emptied
     * whenever the list is rebuilt.
     */
    private val expandedMacs = HashSet<String>()
    /**
     * Device whose hidden-device selection was cancelled by opening its settings; onResume looks
     * it up again to repeat the selection.
     */
    private var pendingDevice: Device? = null

    companion object {
        /**
         * The room is stored under the "object" key, the same key read in readArguments and
         * openPositionSetting, so it must be Serializable and it travels with the fragment's
         * arguments.
         */
        fun newInstance(room: Room?): RoomInfoFragment {
            val bundle = Bundle()
            bundle.putSerializable("object", room)
            val fragment = RoomInfoFragment()
            fragment.arguments = bundle
            fragment.tag
            return fragment
        }
    }

    /**
     * Removes the MAC's timeout from both the map and the handler queue; does nothing when no task
     * is registered.
     */
    private fun cancelTimeout(mac: String) {
        val task = timeoutTasks.remove(mac)
        if (task != null) {
            handler.removeCallbacks(task)
        }
    }

    /**
     * Builds the bound model for one row; non-Device items get an empty model. For a Device,
     * shared icons and texts are set first. Exactly one control layout is then picked, in this
     * order: none for type-25 devices, a switch for special awnings, on/off buttons for
     * full-control devices, light controls for the special model, position and angle bars for
     * wireless devices that are not idle, and an operation-only view otherwise. Click and fold
     * handling are wired last for every Device row.
     */
    override fun createItemModel(position: Int, item: Any?, container: ViewDataBinding): BaseXmlModel {
        val model = RoomItemXmlModel()
        val binding = container as ItemRoomBinding
        if (item is Device) {
            model.name.set(DeviceHelper.getDisplayName(item))

            if (item.deviceLogo == null) {
                model.icon.set(DeviceIconResolver.getDeviceIcon(item))
            } else {
                model.icon.set(DeviceIconResolver.getIconFromArray(context, item.deviceLogo, DeviceIconResolver.DEVICE_TYPE))
            }

            // A row counts as offline when the device reports offline and is not reachable on the
            // LAN, or when its timeout has fired. Battery and signal icons are set only in the
            // online case, so an offline row gets no battery icon from this method.
            if ((!item.isOnline && !id3Sdk.isLan(item)) || offlineMacs.contains(item.mac)) {
                model.signalIcon.set(ContextCompat.getDrawable(requireContext(), R.drawable.ic_offline))
            } else {
                model.batteryIcon.set(ContextCompat.getDrawable(requireContext(), DeviceIconResolver.getBatteryIcon(item)))
                model.signalIcon.set(ContextCompat.getDrawable(requireContext(), DeviceIconResolver.getSignalIcon(item)))
            }

            // The clock icon shows when the SDK holds at least one timer for this MAC; otherwise
            // it is cleared explicitly.
            if (id3Sdk.getDeviceTimerList(item.mac).size > 0) {
                model.timerIcon.set(ContextCompat.getDrawable(requireContext(), R.drawable.ic_clock))
            } else {
                model.timerIcon.set(null)
            }
            val hasWireless = DeviceHelper.hasWirelessMode(item)
            val isFullOpen = DeviceHelper.isFullyOpen(item)
            // Device type 22000000 judges motion with isSingleItemMoving; all other types use
            // isRunning.
            val isStopped = if (item.deviceType == "22000000") {
                !DeviceHelper.isSingleItemMoving(item)
            } else {
                !DeviceHelper.isRunning(item)
            }
            // isIdle decides below whether a wireless device gets position controls. It is true
            // when the device is fully open, when a blind is stopped, or when a remote device is
            // not running.
            val isIdle = isFullOpen || (DeviceHelper.isBlindType(item) && isStopped) ||
                    (DeviceHelper.isRemoteDevice(item) && !DeviceHelper.isRunning(item))
            // The raw data of the "type" command, kept unconverted; the later checks against 0x0F,
            // 0x05, 0x1B and 0x0D are equality checks on this Any? value.
            val cmdType = item.getCmd("type")?.data
            model.deviceCategory.set(DeviceHelper.getDeviceCategory(item))
            model.iconCategory.set(DeviceHelper.getIconCategory(item))
            // Type-25 devices get no control layout; their item click opens the settings screen
            // instead.
            if (!DeviceHelper.isType25Device(item)) {
                if (DeviceHelper.isSpecialAwning(item)) {
                    model.switchVisible.set(true)
                    if (!item.isSubSet) {
                        // Operation data is parsed through a float, so both 1 and "1.0" give 1,
                        // and a missing command counts as 0. The switch is on only for 1, and the
                        // status texts are skipped for subset devices.
                        val operation = item.getCmd("operation")?.data?.toString()?.toFloat() ?: 0f
                        model.switchOn.set(operation.toInt() == 1)
                        val statusText = DeviceHelper.getSwitchText(context, operation.toInt())
                        model.statusText.set(statusText)
                        model.detailText.set(statusText)
                    }
                    // onSwitchClick reads switchOn at the moment of the click, not the value set
                    // here.
                    model.setSwitchClick({ view -> this.onSwitchClick(item, model, view) })
                } else if (DeviceHelper.isFullControl(item)) {
                    model.switchButtonsVisible.set(true)
                    val operation = item.getCmd("operation")?.data?.toString()?.toFloat() ?: 0f
                    // Each button is highlighted only when operation equals its own code; any
                    // value other than 0 or 1 leaves both buttons unhighlighted.
                    model.switchOnBackground.set(ContextCompat.getDrawable(requireContext(), DeviceHelper.getButtonBackground(operation.toInt() == 1)))
                    model.switchOffBackground.set(ContextCompat.getDrawable(requireContext(), DeviceHelper.getButtonBackground(operation.toInt() == 0)))
                    val statusText = DeviceHelper.getSwitchText(context, operation.toInt())
                    model.statusText.set(statusText)
                    model.detailText.set(statusText)
                    model.setSwitchOnClick { view -> this.onSwitchOnClick(item, view) }
                    model.setSwitchOffClick { view -> this.onSwitchOffClick(item, view) }
                } else if (DeviceHelper.isSpecialModel(item)) {
                    model.lightVisible.set(true)
                    model.positionVisible.set(DeviceHelper.hasWirelessMode(item))
                    // Brightness is read through getPosition with the "lightLevel" key; a missing
                    // value gives 0.
                    val lightLevel = getPosition(item, "lightLevel")
                    getPosition(item)
                    if (DeviceHelper.hasWirelessMode(item)) {
                        // The wireless state is read straight from "currentPosition", not through
                        // getPosition, and is shown on the second bar.
                        val currentState = item.getCmd("currentPosition")?.data?.toString()?.toFloat()?.toInt() ?: 0
                        model.secondProgress.set(currentState)
                        model.detailText.set(DeviceHelper.getStatusLabel(requireContext(), currentState, item.deviceType, item))
                    } else {
                        val operation = item.getCmd("operation")?.data?.toString()?.toFloat() ?: 0f
                        model.detailText.set(DeviceHelper.getStatusText(requireContext(), operation.toInt(), item))
                    }
                    model.lightIcon.set(DeviceHelper.getLightIcon(item))
                    // The full-light state is true only at exactly 100.
                    model.lightFull.set(lightLevel == 100)
                    model.progress.set(lightLevel)
                    model.deviceCategory.set(DeviceHelper.getDeviceCategory(item))
                    model.dimmerEnabled.set(DeviceHelper.hasDimmerFeature(item))
                    binding.lightSeekBar.setBtnBackgroundByProgress(false)
                    model.statusStyle.set(1)
                    model.leftStatusIcon.set(ContextCompat.getDrawable(requireContext(), R.drawable.selector_light_open))
                    model.rightStatusIcon.set(ContextCompat.getDrawable(requireContext(), R.drawable.selector_light_close))
                    model.setOnLeftStatusClick { this.onLeftStatusSeek(item, it) }
                    model.setOnRightStatusClick { this.onRightStatusSeek(item, it) }
                    model.setOnLightSeekBarChange(object : DeviceSeekBar.ProgressListener {
                        override fun onTrackingStarted(seekBar: DeviceSeekBar?) {}
                        override fun onTrackingStopped(seekBar: DeviceSeekBar?) {
                            setBrightness(item, seekBar?.progress)
                        }
                        override fun onProgressChanged(seekBar: DeviceSeekBar?) {}
                    })
                    // A missing "lightEnable" command counts as enabled.
                    if (isLightEnabled(item)) {
                        model.lightEnabled.set(true)
                    } else {
                        model.lightEnabled.set(false)
                    }
                    // Missing channels default to 255, 0 and 0, so a device that reports no colour
                    // shows pure red on the colour bar.
                    val lightR = item.getCmd("lightColourR")?.data?.toString()?.toFloat()?.toInt() ?: 0xFF
                    val lightG = item.getCmd("lightColourG")?.data?.toString()?.toFloat()?.toInt() ?: 0x00
                    val lightB = item.getCmd("lightColourB")?.data?.toString()?.toFloat()?.toInt() ?: 0x00
                    binding.colorBar.setCurrentColor(Color.rgb(lightR, lightG, lightB))
                    binding.colorBar.setOnColorChangerListener(object : ColorBarView.ColorChangeListener {
                        override fun onColorChanging(color: Int) {}
                        // Only the final colour is sent; intermediate values while dragging are
                        // ignored. The colour int is split into its 0-255 channels for setColor.
                        override fun onColorChanged(color: Int) {
                            val r = Color.red(color)
                            val g = Color.green(color)
                            val b = Color.blue(color)
                            setColor(item, r, g, b)
                        }
                    })
                    model.setOnSeekBarChange(object : DeviceSeekBar.ProgressListener {
                        override fun onTrackingStarted(seekBar: DeviceSeekBar?) {}
                        override fun onTrackingStopped(seekBar: DeviceSeekBar?) {
                            val rawValue = seekBar?.progress ?: 0
                            // The released progress is passed through DeviceHelper.invertPosition
                            // before it is sent as the target position.
                            setPosition(item, DeviceHelper.invertPosition(item, rawValue))
                        }
                        override fun onProgressChanged(seekBar: DeviceSeekBar?) {}
                    })
                } else {
                    // Position layout, shown only for wireless devices that are not idle.
                    if (hasWireless && !isIdle) {
                        model.positionVisible.set(true)
                        model.angleVisible.set(DeviceHelper.isControlType(item))
                        model.awningMode.set(DeviceHelper.isAwning(item))
                        model.remoteMode.set(DeviceHelper.isRemoteDevice(item))
                        model.motorMode.set(DeviceHelper.isMotorCurtain(item) || DeviceHelper.isHubWireless(item))
                        val currentPosition = getPosition(item)
                        // Awnings derive the angle from the position at 1.8 per percent, so 50%
                        // shows 90; other devices read "currentAngle".
                        val currentAngle = if (model.awningMode.get()) (currentPosition * 1.8).toInt() else getCurrentAngle(item)
                        model.progress.set(currentPosition)
                        model.angle.set(currentAngle)

                        // Status text precedence: the remote label first, then the
                        // position-and-angle text, then the awning angle, then the default label.
                        val statusText = if (model.remoteMode.get()) {
                            DeviceHelper.getStatusLabel(context, currentPosition, item.deviceType, item)
                        } else if (model.angleVisible.get()) {
                            DeviceHelper.getPositionDescription(context, currentPosition, currentAngle, item.deviceType)
                        } else if (model.awningMode.get()) {
                            DeviceHelper.formatAngle(currentAngle)
                        } else {
                            DeviceHelper.getStatusLabel(context, currentPosition, item.deviceType, item)
                        }
                        model.statusText.set(statusText)
                        model.detailText.set(statusText)

                        // For type 0x0F the bar background switches at 80, the same threshold
                        // DeviceProgressListener uses to snap a release to 100.
                        if (cmdType == 0x0F) {
                            if (currentPosition >= 80) {
                                binding.positionSeekBar.setOtherBgColor(Color.WHITE)
                                model.highPosition.set(true)
                            } else {
                                binding.positionSeekBar.setOtherBgColor(ContextCompat.getColor(requireContext(), R.color.deviceOffline))
                                model.highPosition.set(false)
                            }
                        }
                        // New listener objects are created on each bind, so they hold this bind's
                        // model and device.
                        model.setOnSeekBarChange(
                            DeviceProgressListener(
                                cmdType,
                                model,
                                item,
                                this
                            )
                        )
                        model.setOnAngleSeekBarChange(
                            DimmerProgressListener(
                                model,
                                this,
                                item
                            )
                        )
                        // Device type 10000001 has separate top and bottom rails. The first bar
                        // holds the top position and the second bar the bottom one, and the
                        // combined percentage text replaces the status text chosen above.
                        if (("10000001" == item.deviceType)) {
                            model.tdbuMode.set(true)
                            val tdPosition = getPosition(item, "currentPosition_T")
                            val bdPosition = getPosition(item, "currentPosition_B")
                            val percentText = DeviceHelper.getPercentText(context, tdPosition, bdPosition)
                            model.statusText.set(percentText)
                            model.detailText.set(percentText)
                            model.progress.set(tdPosition)
                            model.secondProgress.set(bdPosition)
                            model.setOnTDBUSeekBarChange(object : DeviceSeekBar.ProgressListener {
                                override fun onTrackingStarted(seekBar: DeviceSeekBar?) {}
                                override fun onTrackingStopped(seekBar: DeviceSeekBar?) {
                                    val progress = seekBar?.progress
                                    val secondProgress = seekBar?.secondProgress
                                    // Both rail positions are passed on release;
                                    // setTopBottomPosition sends only the ones that differ from
                                    // the device's current values.
                                    setTopBottomPosition(item, progress, secondProgress)
                                }

                                override fun onProgressChanged(seekBar: DeviceSeekBar?) {}
                            })
                        }
                        model.hubMode.set(DeviceHelper.isHubType(item))
                        model.setFavoriteClick { view -> this@RoomInfoFragment.onFavoriteClick(item, view) }
                        model.statusStyle.set(1)
                        model.leftStatusIcon.set(ContextCompat.getDrawable(requireContext(), DeviceIconResolver.getOpenStatusIcon(item)))
                        model.rightStatusIcon.set(ContextCompat.getDrawable(requireContext(), DeviceIconResolver.getCloseStatusIcon(item)))
                        model.centerStatusIcon.set(ContextCompat.getDrawable(requireContext(), DeviceIconResolver.getCloseIconForType(item)))
                        model.setOnLeftStatusClick { view -> onLeftStatusClick(item, cmdType, view) }
                        model.setOnRightStatusClick { view -> onRightStatusClick(item, cmdType, view) }
                        model.setOnCenterStatusClick { view -> onCenterClick(item, view) }
                        // The angle button icons follow the same precedence as onAngleLeftClick
                        // and onAngleRightClick: awning first, then top/bottom, then the 0x05 and
                        // 0x1B types, then the generic minus and plus icons.
                        val leftAngleDrawable = if (model.awningMode.get()) {
                            ContextCompat.getDrawable(requireContext(), DeviceIconResolver.getOpenStatusIcon(item))
                        } else if (model.tdbuMode.get()) {
                            ContextCompat.getDrawable(requireContext(), R.drawable.selector_status_open_9)
                        } else if (cmdType == 0x05) {
                            ContextCompat.getDrawable(requireContext(), R.drawable.selector_status_close_5)
                        } else if (cmdType == 0x1B) {
                            ContextCompat.getDrawable(requireContext(), R.drawable.selector_status_open_10)
                        } else {
                            ContextCompat.getDrawable(requireContext(), R.drawable.selector_status_angle_minus)
                        }
                        val rightAngleDrawable = if (model.awningMode.get()) {
                            ContextCompat.getDrawable(requireContext(), DeviceIconResolver.getCloseStatusIcon(item))
                        } else if (model.tdbuMode.get()) {
                            ContextCompat.getDrawable(requireContext(), R.drawable.selector_status_close_9)
                        } else if (cmdType == 0x05) {
                            ContextCompat.getDrawable(requireContext(), R.drawable.selector_status_open_5)
                        } else if (cmdType == 0x1B) {
                            ContextCompat.getDrawable(requireContext(), R.drawable.selector_status_close_10)
                        } else {
                            ContextCompat.getDrawable(requireContext(), R.drawable.selector_status_angle_plus)
                        }
                        model.angleStatusStyle.set(1)
                        model.angleLeftIcon.set(leftAngleDrawable)
                        model.angleRightIcon.set(rightAngleDrawable)
                        model.setOnAngleLeftStatusClick { view -> onAngleLeftClick(model, item, cmdType, view) }
                        model.setOnAngleRightStatusClick { view -> onAngleRightClick(model, item, cmdType, view) }
                        // Remote devices also get the point buttons in the position layout.
                        if (model.remoteMode.get()) {
                            model.pointVisible.set(true)
                        }
                    } else {
                        // Operation-only layout, used for devices without wireless positioning and
                        // for idle ones.
                        model.positionVisible.set(false)
                        val operation = item.getCmd("operation")?.data?.toString()?.toFloat()?.toInt() ?: 0
                        // The status text is blank only when the device is idle and a subset; in
                        // that case both texts start empty.
                        var statusText = if (!isIdle || !item.isSubSet) {
                            DeviceHelper.getStatusText(context, operation, item)
                        } else {
                            ""
                        }
                        var detailText = statusText
                        if (DeviceHelper.isDc117Curtain(item)) {
                            val lightLevel = getPosition(item)
                            // While in operation 2, the fully open/closed and middle positions get their own labels
                            if (operation == 2) {
                                // For example, at position 100 the detail text gets " 100%"
                                // appended and the status uses the position label. At 50 only the
                                // status becomes "50%". Any other position keeps both texts.
                                if (lightLevel == 0 || lightLevel == 100) {
                                    detailText += " $lightLevel%"
                                    statusText = DeviceHelper.getStatusLabel(requireContext(), lightLevel)
                                } else if (lightLevel == 50) {
                                    statusText = "$lightLevel%"
                                }
                            }
                            model.dc117Mode.set(true)
                        }
                        // In this layout the bar progress carries the operation code, not a
                        // position.
                        model.progress.set(operation)
                        model.statusText.set(statusText)
                        model.detailText.set(detailText)
                        binding.operationSeekBar.setBtnBackgroundByProgress(false)
                        // && binds tighter than ||, so point buttons show for BLE or remote
                        // devices of a control type, and for every motor curtain or hub-wireless
                        // device.
                        if ((DeviceHelper.isBleMode(item) || DeviceHelper.isRemoteDevice(item)) && DeviceHelper.isControlType(item) ||
                            DeviceHelper.isMotorCurtain(item) || DeviceHelper.isHubWireless(item)
                        ) {
                            model.pointVisible.set(true)
                        }
                    }
                }
            }
            // These common handlers are set on every Device row, whichever layout was chosen, and
            // all of them go through sendDeviceCommand.
            model.setOpenClick { view -> onOpenClick(item, view) }
            model.setCloseClick { view -> onCloseClick(item, view) }
            model.setPauseClick { view -> onPauseClick(item, view) }
            model.setUpPointClick { view -> onUpPointClick(item, view) }
            model.setDownPointClick { view -> onDownPointClick(item, view) }
            model.setCircleClick { view -> onCircleClick(item, view) }

            // Rows are recycled, so every bind sets the fold state explicitly. Unfolding is posted
            // to run after layout; if it throws, the MAC is dropped from expandedMacs and the cell
            // is folded instead.
            if (expandedMacs.contains(item.mac)) {
                val contentLayout = binding.foldingCell.findViewById<LinearLayout>(R.id.content_layout)
                contentLayout.visibility = View.VISIBLE
                binding.foldingCell.post {
                    try {
                        binding.foldingCell.unfold(true)
                    } catch (e: Exception) {
                        expandedMacs.remove(item.mac)
                        binding.foldingCell.fold(true)
                    }
                }
            } else {
                binding.foldingCell.post {
                    binding.foldingCell.fold(true)
                }
            }

            // Folding forgets the expansion, the pending request and its timeout, then locks list
            // scrolling until the folding listener unlocks it.
            model.setFoldClick {
                val deviceMac = item.mac
                expandedMacs.remove(deviceMac)
                pendingMacs.remove(deviceMac)
                cancelTimeout(deviceMac)
                val layoutManager = recyclerView.getRecyclerView().layoutManager as ScrollSpeedLinearLayoutManger
                layoutManager.setScrollEnabled(false)
                isFolding = true
                binding.foldingCell.toggle(false)
            }

            // Expanding records the MAC in expandedMacs and pendingMacs before the toggle, so a
            // rebind during the animation keeps the cell open; handleDeviceSelected then runs.
            model.setItemClick {
                val device = item
                if (DeviceHelper.isType25Device(device)) {
                    openDeviceSetting(device)
                } else {
                    val mac = device.mac
                    expandedMacs.add(mac)
                    pendingMacs.add(mac)
                    val layoutManager = recyclerView.getRecyclerView().layoutManager as ScrollSpeedLinearLayoutManger
                    layoutManager.setScrollEnabled(false)
                    isFolding = true
                    binding.foldingCell.toggle(false)
                    handleDeviceSelected(device)
                }
            }

            // Runs when a fold or unfold finishes. It clears isFolding and scrolls one row further
            // when this row is second-to-last visible; for example, row 6 with row 7 last visible
            // scrolls to 7. It then unlocks scrolling and performs any reload deferred by
            // onDeviceListLoaded, using the same steps as that method.
            binding.foldingCell.setFoldingListener { _ ->
                isFolding = false
                val recyclerView = this@RoomInfoFragment.binding?.recyclerView!!.recyclerView
                val layoutManager = recyclerView.layoutManager as ScrollSpeedLinearLayoutManger
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                if (position == lastVisible - 1) {
                    recyclerView.smoothScrollToPosition(position + 1)
                }
                val listViewLayoutManager = this@RoomInfoFragment.recyclerView.recyclerView.layoutManager as ScrollSpeedLinearLayoutManger
                listViewLayoutManager.setScrollEnabled(true)
                if (pendingRefresh) {
                    pendingRefresh = false
                    expandedMacs.clear()
                    handler.removeCallbacksAndMessages(null)
                    // Timeout tasks survive the queue wipe only while a hidden-device selection is
                    // outstanding, and they restart with a fresh 15-second delay.
                    if (controlState == 5) timeoutTasks.values.forEach { handler.postDelayed(it, (15 * 1000).toLong()) } else timeoutTasks.clear()
                    refreshList()
                }
            }
            model.settingIcon.set(ContextCompat.getDrawable(requireContext(), R.drawable.ic_room_setting))
            model.setSettingClick { view -> openDeviceSetting(item) }
            model.setUnFoldClick { view -> }
            model.mqttSupported.set(mqttSupported)
        }
        return model
    }

    /**
     * If a hidden-device selection is outstanding, it is cancelled: controlState returns to -1,
     * every queued task is dropped, and the device is remembered so onResume can repeat the
     * selection. The settings screen opens in every case.
     */
    private fun openDeviceSetting(device: Device?) {
        if (controlState == 5) {
            controlState = -1
            timeoutTasks.clear()
            handler.removeCallbacksAndMessages(null)
            pendingMacs.remove(device?.mac)
            awaitingSettingResult = true
            this.pendingDevice = device
        }
        DeviceSettingActivity.start(activity, device)
    }

    /**
     * Returns 0 when the command or its data is missing; otherwise the value is parsed through a
     * float, so "45.7" gives 45.
     */
    private fun getCurrentAngle(device: Device?): Int {
        val cmd = device?.getCmd("currentAngle")
        if (cmd == null || cmd.data == null) {
            return 0
        }
        return cmd.data?.toString()?.toFloat()?.toInt() ?: 0
    }

    /**
     * Reads an integer position from the given command key, "currentPosition" by default, with 0
     * for missing data. For device type 22000002 whose type command is 0x08, positions in 0..100
     * are inverted, so 30 becomes 70; values outside that range are returned unchanged.
     */
    fun getPosition(device: Device?, cmdKey: String? = null): Int {
        val key = cmdKey ?: "currentPosition"
        val cmd = device?.getCmd(key)
        var position = cmd?.data?.toString()?.toFloat()?.toInt() ?: 0
        val typeVal = if (device != null) device.getCmd("type")?.data?.toString()?.toInt() else null
        if (device?.deviceType == "22000002" && typeVal != null) {
            if (typeVal == 0x08 && position in 0..100) {
                position = 100 - position
            }
        }
        return position
    }

    /**
     * Starts four background requests through Anko's doAsync. Only the device list result is
     * handled here, via loadDeviceList, and it is what ends the pull-to-refresh indicator.
     */
    override fun onRefresh() {
        lifecycleScope.launch {
            doAsync { loadDeviceList() }
            doAsync { id3Sdk.doRequestSceneList() }
            doAsync { id3Sdk.doRequestTimerList() }
            doAsync { id3Sdk.doRequestRoomList() }
        }
    }

    /**
     * Fetches the device list including child devices. Success rebuilds the list through
     * onDeviceListLoaded and failure goes to onDeviceListError; both stop the refresh indicator.
     */
    fun loadDeviceList() {
        addObservable(id3Sdk.doRequestDeviceListWithChild()
            .success { onDeviceListLoaded(it) }
            .error { onDeviceListError(it) })
    }

    /**
     * Handles one device's state report. The MAC is cleared from pendingMacs, from its timeout and
     * from the offline set, so the row can draw online again. mac must not be null. If the device
     * is listed, a DeviceRefreshTask redraws only that row. When a hidden-device selection was
     * outstanding, it ends here: the activity stops its per-device loading, Wi-Fi-only devices may
     * get the point-setting reminder, and a battery level of exactly 0 or 10 raises the empty or
     * low battery dialog.
     */
    fun onDeviceStateChanged(mac: String?, deviceType: String?, params: ArrayList<Cmd.DataCmd<Any>>?) {
        // The loading overlay is dismissed here only when MQTT is not connected, the MAC was
        // pending and the activity is loading.
        if (!id3Sdk.isMqttConnected && pendingMacs.contains(mac) && (activity as RoomInfoActivity).isLoading()) {
            dismissLoading()
        }
        pendingMacs.remove(mac)
        cancelTimeout(mac!!)
        offlineMacs.remove(mac)
        // A probe carrying only mac and deviceType is used for the adapter lookup. It is replaced
        // by the SDK's device only when the row exists, so the checks below may see the probe.
        var target = Device()
        target.mac = mac
        target.deviceType = deviceType

        if (adapter.indexOf(target) != -1) {
            target = id3Sdk.getDevice(mac)
            val refreshTask = DeviceRefreshTask()
            refreshTask.setTarget(target.mac, target.deviceType)
            handler.post(refreshTask)
        }

        // A device still marked in DeviceCache as calculating limits loses that mark once it
        // reports as running.
        if (DeviceCache.getInstance().isCalculating(mac) && DeviceHelper.isRunning(target)) {
            DeviceCache.getInstance().remove(mac)
        }

        if (controlState == 5) {
            controlState = -1
            (activity as RoomInfoActivity).stopDeviceLoading(mac)
            if (DeviceHelper.isWifiOnly(target)) {
                if ("10000001" == deviceType) {
                    if (!DeviceHelper.isMovingState(target, "currentState_B")) {
                        CustomDialog.showReminder(context, getString(R.string.dialog_message_subset_point_set))
                    }
                } else if (!DeviceHelper.isRunning(target) && !DeviceHelper.isBlindType(target)) {
                    CustomDialog.showReminder(context, getString(R.string.dialog_message_subset_point_set))
                }
            }
            val batteryPercent = DeviceHelper.getBatteryPercent(target)
            when (batteryPercent) {
                0 -> CustomDialog.showOkDialog(requireContext(), getString(R.string.dialog_title_empty_power), getString(R.string.dialog_message_empty_power))
                10 -> CustomDialog.showOkDialog(requireContext(), getString(R.string.dialog_title_low_power), getString(R.string.dialog_message_low_power))
            }
        }
    }

    /**
     * Dismisses loading only when this MAC was pending and the activity shows loading; otherwise
     * the MAC stays pending and its timeout can still mark it offline.
     */
    fun onDeviceDisconnected(mac: String?, deviceType: String?, params: ArrayList<Cmd.DataCmd<Any>>?) {
        if (pendingMacs.contains(mac) && (activity as RoomInfoActivity).isLoading()) {
            dismissLoading()
            pendingMacs.remove(mac)
        }
    }

    /**
     * Redraws the row after an info change without touching the pending, timeout or offline marks.
     */
    fun onDeviceInfoChanged(mac: String?, deviceType: String?) {
        val target = Device()
        target.mac = mac
        target.deviceType = deviceType

        if (adapter.indexOf(target) != -1) {
            val device = id3Sdk.getDevice(mac)
            val refreshTask = DeviceRefreshTask()
            refreshTask.setTarget(device.mac, device.deviceType)
            handler.post(refreshTask)
        }
    }

    /**
     * Drops the expansion and all queued tasks, then rebuilds the list; pendingMacs, offlineMacs
     * and controlState are left as they are.
     */
    fun clearPendingState() {
        expandedMacs.clear()
        timeoutTasks.clear()
        handler.removeCallbacksAndMessages(null)
        refreshList()
    }

    /**
     * Sends a target angle. Operator precedence makes the condition (not Wi-Fi-only and not type
     * 22000002) or running; when it is false, only the point-setting reminder shows. Device type
     * 10000002 also gets targetPosition 100 in the same request. The MAC is marked pending before
     * the request is sent.
     */
    private fun setAngle(device: Device?, angle: Int?) {
        val isWifiOnly = DeviceHelper.isWifiOnly(device)
        val isVerticalBlind = "22000002" == device?.deviceType
        if (!isWifiOnly && !isVerticalBlind || DeviceHelper.isRunning(device)) {
            pendingMacs.add(device?.mac!!)
            pendingTargets[device.mac] = getPosition(device)
            val commandList = arrayListOf<Cmd.DataCmd<Any>>(Cmd.Factory.createCmd("targetAngle", angle))
            if ("10000002" == device.deviceType) {
                commandList.add(Cmd.Factory.createCmd("targetPosition", 100))
            }
            showLoadingWithProgress(5)
            addObservable(id3Sdk.doRequestDeviceControl(device.mac, device.deviceType, commandList)
                .success { onAngleSet(it) }
                .error { onAngleControlError(device, it) })
        } else {
            CustomDialog.showReminder(context, getString(R.string.dialog_message_subset_point_set))
        }
    }

    /**
     * Sends all three channels in one request. Unlike the position commands, it does not add the
     * MAC to pendingMacs.
     */
    private fun setColor(device: Device?, r: Int, g: Int, b: Int) {
        val params = ArrayList<Cmd.DataCmd<Any>>()
        params.add(Cmd.Factory.createCmd("lightColourR", r))
        params.add(Cmd.Factory.createCmd("lightColourG", g))
        params.add(Cmd.Factory.createCmd("lightColourB", b))
        showLoadingIfHidden()
        addObservable(id3Sdk.doRequestDeviceControl(device!!.mac, device.deviceType, params)).success { onColorSet(it) }.error { onColorError(it) }
    }

    /**
     * level is null when the seek bar is null, and it is passed to createCmd as is; the MAC is not
     * marked pending.
     */
    private fun setBrightness(device: Device?, level: Int?) {
        showLoadingWithProgress(5)
        val params = ArrayList<Cmd.DataCmd<Any>>()
        params.add(Cmd.Factory.createCmd("lightLevel", level))
        addObservable(id3Sdk.doRequestDeviceControl(device!!.mac, device.deviceType, params)).success { onBrightnessSet(it) }.error { onBrightnessError(it) }
    }

    /**
     * A missing command counts as 1. The value is parsed through a double, so "1.0" also counts as
     * enabled.
     */
    fun isLightEnabled(device: Device?): Boolean {
        val cmd = device?.getCmd("lightEnable")
        val value = cmd?.data?.toString()?.toDouble()?.toInt() ?: 1
        return value == 1
    }

    /**
     * Device type 10000001 sends 0x0C on "operation_B"; all other types send it on "operation".
     */
    private fun onFavoriteClick(device: Device, view: View) {
        if ("10000001" == device.deviceType) {
            sendDeviceCommand(device, 0x0C, "operation_B")
        } else {
            sendDeviceCommand(device, 0x0C)
        }
    }

    /**
     * Awnings use the opposite codes: their open sends 0x00 and their close sends 0x01, the
     * reverse of other devices.
     */
    private fun onOpenClick(device: Device, view: View) {
        sendDeviceCommand(device, if (DeviceHelper.isAwning(device)) 0x00 else 0x01)
    }

    private fun onCloseClick(device: Device, view: View) {
        sendDeviceCommand(device, if (DeviceHelper.isAwning(device)) 0x01 else 0x00)
    }

    /**
     * Sends 0x01 when switchOn reads true at click time, and 0x00 otherwise.
     */
    private fun onSwitchClick(device: Device, model: RoomItemXmlModel, view: View) {
        sendDeviceCommand(device, if (model.switchOn.get()) 0x01 else 0x00)
    }

    private fun onSwitchOnClick(device: Device, view: View) {
        sendDeviceCommand(device, 0x01)
    }

    private fun onSwitchOffClick(device: Device, view: View) {
        sendDeviceCommand(device, 0x00)
    }

    private fun onPauseClick(device: Device, view: View) {
        sendDeviceCommand(device, 0x02)
    }

    private fun onUpPointClick(device: Device, view: View) {
        sendDeviceCommand(device, 0x07)
    }

    private fun onDownPointClick(device: Device, view: View) {
        sendDeviceCommand(device, 0x08)
    }

    private fun onCircleClick(device: Device, view: View) {
        sendDeviceCommand(device, 0x03)
    }

    /**
     * Left status button by device type: 10000000 sends 0x00 when its type is 0x0D and 0x01
     * otherwise; 10000001 moves both rails to 0; 22000002 sends 0x00 for type 0x08 and 0x01
     * otherwise; all other types send 0x01.
     */
    private fun onLeftStatusClick(device: Device, cmdType: Any?, view: View) {
        when (device.deviceType) {
            "10000000" -> {
                if (cmdType == 0x0D) {
                    sendDeviceCommand(device, 0x00)
                } else {
                    sendDeviceCommand(device, 0x01)
                }
            }
            "10000001" -> {
                setTopBottomPosition(device, 0, 0)
            }
            "22000002" -> {
                val type = device.getCmd("type")?.data?.toString()?.toInt()
                if (type == 0x08) {
                    sendDeviceCommand(device, 0x00)
                } else {
                    sendDeviceCommand(device, 0x01)
                }
            }
            "22000000" -> {
                sendDeviceCommand(device, 0x01)
            }
            else -> {
                sendDeviceCommand(device, 0x01)
            }
        }
    }

    /**
     * Right status button by device type: 10000000 sends 0x01 for types 0x0D and 0x0C and 0x00
     * otherwise; 10000001 sets top 0 and bottom 100; 22000002 sends 0x01 for type 0x08 and 0x00
     * otherwise; 22000000 sends 0x01, as on the left; all other types send 0x00.
     */
    private fun onRightStatusClick(device: Device, cmdType: Any?, view: View) {
        when (device.deviceType) {
            "10000000" -> {
                if (cmdType == 0x0D || cmdType == 0x0C) {
                    sendDeviceCommand(device, 0x01)
                } else {
                    sendDeviceCommand(device, 0x00)
                }
            }
            "10000001" -> {
                setTopBottomPosition(device, 0, 100)
            }
            "22000002" -> {
                val type = device.getCmd("type")?.data?.toString()?.toInt()
                if (type == 0x08) {
                    sendDeviceCommand(device, 0x01)
                } else {
                    sendDeviceCommand(device, 0x00)
                }
            }
            "22000000" -> {
                sendDeviceCommand(device, 0x01)
            }
            else -> {
                sendDeviceCommand(device, 0x00)
            }
        }
    }

    /**
     * In the light layout, the left and right status buttons set brightness to 0 and 100.
     */
    private fun onLeftStatusSeek(device: Device, view: View) {
        setBrightness(device, 0)
    }

    private fun onRightStatusSeek(device: Device, view: View) {
        setBrightness(device, 100)
    }

    /**
     * The center status button sends 0x00.
     */
    private fun onCenterClick(device: Device, view: View) {
        sendDeviceCommand(device, 0x00)
    }

    private class DeviceRefreshTaskPlaceholder

    /**
     * Posted to the handler to redraw one row. It stores only the MAC and looks the device up
     * again at run time, so it draws whatever the SDK holds then. It does nothing when detached or
     * when the device is no longer in the adapter.
     */
    inner class DeviceRefreshTask : Runnable {
        private var mac: String? = null
        private var type: String? = null

        fun setTarget(mac: String, type: String?) {
            this.mac = mac
            this.type = type
        }

        override fun run() {
            if (activity == null) return
            if (mac == null) return
            val device = id3Sdk.getDevice(mac)
            val position = adapter.indexOf(device)
            if (position != -1) {
                adapter.updateItem(position, device)
            }
        }
    }

    /**
     * Sends a target position and, optionally, an angle. The default angle -1 means no angle is
     * sent; any other value, null included, adds targetAngle. For example, setPosition(d, 100, 0)
     * sends position 100 and angle 0, while setPosition(d, 40) sends only position 40. Nothing is
     * sent while DeviceCache is calculating limits. Wi-Fi-only, type 22000002 and remote devices
     * are controlled only while running; otherwise the reminder shows.
     */
    private fun setPosition(device: Device?, position: Int?, angle: Int? = -1) {
        if (DeviceCache.getInstance().isCalculating(device?.mac)) {
            CustomDialog.showReminder(context, getString(R.string.dialog_message_calculating_position_limits))
        } else if (DeviceHelper.isWifiOnly(device) || "22000002" == device?.deviceType || DeviceHelper.isRemoteDevice(device)) {
            if (DeviceHelper.isRunning(device)) {
                pendingMacs.add(device?.mac!!)
                pendingTargets[device.mac] = getPosition(device)
                showLoadingWithProgress(5)
                val params = ArrayList<Cmd.DataCmd<Any>>()
                params.add(Cmd.Factory.createCmd("targetPosition", position))
                if (angle == null || angle != -1) {
                    params.add(Cmd.Factory.createCmd("targetAngle", angle))
                }
                addObservable(id3Sdk.doRequestDeviceControl(device.mac, device.deviceType, params)
                    .success { onPositionSet(it) }
                    .error { onPositionError(device, it) })
            } else {
                CustomDialog.showReminder(context, getString(R.string.dialog_message_subset_point_set))
            }
        } else {
            pendingMacs.add(device?.mac!!)
            pendingTargets[device.mac] = getPosition(device)
            showLoadingWithProgress(5)
            val params = ArrayList<Cmd.DataCmd<Any>>()
            params.add(Cmd.Factory.createCmd("targetPosition", position))
            if (angle == null || angle != -1) {
                params.add(Cmd.Factory.createCmd("targetAngle", angle))
            }
            addObservable(id3Sdk.doRequestDeviceControl(device.mac, device.deviceType, params)
                .success { onPositionSet(it) }
                .error { onPositionError(device, it) })
        }
    }

    /**
     * Each success handler only removes the loading overlay; the row itself changes when the
     * device's state report arrives.
     */
    private fun onAngleSet(result: Boolean?) {
        dismissLoading()
    }

    private fun onColorSet(result: Boolean?) {
        dismissLoading()
    }

    private fun onBrightnessSet(result: Boolean?) {
        dismissLoading()
    }

    private fun onOperationSet(result: Boolean?) {
        dismissLoading()
    }

    private fun onPositionSet(result: Boolean?) {
        dismissLoading()
    }

    private fun onPointSet(result: Boolean?) {
        dismissLoading()
    }

    /**
     * Acts only when MQTT is connected and the code passes isValidCode: the MAC stops being
     * pending and loading is dismissed, and any message other than "Http connection exception" is
     * shown. In every other case nothing changes, so the loading overlay stays.
     */
    private fun onAngleControlError(device: Device, ex: ApiException) {
        if (id3Sdk.isMqttConnected && DeviceHelper.isValidCode(ex.code)) {
            pendingMacs.remove(device.mac)
            pendingTargets.remove(device.mac)
            dismissLoading()
            if ("Http connection exception" != ex.message) {
                CustomDialog.showReminder(context, ex.message)
            }
        }
    }

    /**
     * Colour and brightness failures only dismiss loading, with no message.
     */
    private fun onColorError(ex: ApiException) {
        dismissLoading()
    }

    private fun onBrightnessError(ex: ApiException) {
        dismissLoading()
    }

    /**
     * Used for the hidden-device request. It shows the message under the same conditions as the
     * other handlers but leaves loading untouched.
     */
    private fun showControlError(ex: ApiException) {
        if (id3Sdk.isMqttConnected && DeviceHelper.isValidCode(ex.code) && "Http connection exception" != ex.message) {
            CustomDialog.showReminder(context, ex.message)
        }
    }

    /**
     * Same rules as onPositionError, except that the MAC stays in pendingMacs.
     */
    private fun onOperationError(ex: ApiException) {
        if (id3Sdk.isMqttConnected && DeviceHelper.isValidCode(ex.code)) {
            dismissLoading()
            if ("Http connection exception" != ex.message) {
                CustomDialog.showReminder(context, ex.message)
            }
        }
    }

    private fun onPositionError(device: Device, ex: ApiException) {
        if (id3Sdk.isMqttConnected && DeviceHelper.isValidCode(ex.code)) {
            pendingMacs.remove(device.mac)
            pendingTargets.remove(device.mac)
            dismissLoading()
            if ("Http connection exception" != ex.message) {
                CustomDialog.showReminder(context, ex.message)
            }
        }
    }

    /**
     * Picks the position-setting screen in this order: sign code DD1402B opens the automatic
     * screen, then active devices, then running devices, and every other device goes to the
     * limit-step screen. The room passed on is read again from the arguments.
     */
    fun openPositionSetting(device: Device) {
        val isTilting = device.deviceSignCode == "DD1402B"
        if (isTilting) {
            DevicePositionAutoActivity.launch(activity, device, arguments?.getSerializable("object") as Room?)
        } else if (DeviceHelper.isActive(device)) {
            activity?.let {
                DevicePositionActivity.startOpenNoFrom(it, device, arguments?.getSerializable("object") as Room?)
            }
        } else if (DeviceHelper.isRunning(device)) {
            activity?.let {
                DevicePositionActivity.startCloseNoFrom(it, device, arguments?.getSerializable("object") as Room?)
            }
        } else {
            activity?.let {
                DeviceSetLimitStepActivity.start(it, device, arguments?.getSerializable("object") as Room?)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_recyclerview
    /**
     * Reads the room stored by newInstance; room is null when the argument is missing.
     */
    override fun readArguments() {
        mqttSupported = DeviceHelper.isCurrentHomeShared()
        room = arguments?.getSerializable("object") as Room?
    }

    /**
     * Drops pending MACs, the expansion, the timeouts and all queued tasks, and resets
     * controlState; offlineMacs and pendingTargets are kept.
     */
    override fun onDestroyView() {
        pendingMacs.clear()
        expandedMacs.clear()
        timeoutTasks.clear()
        controlState = -1
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun getItemLayoutId(): Int = R.layout.item_room


    /**
     * After the settings screen opened by openDeviceSetting, the remembered device is fetched
     * again and selected anew. It is marked pending first, as an item click does.
     */
    override fun onResume() {
        super.onResume()
        if (awaitingSettingResult) {
            awaitingSettingResult = false
            val updatedDevice = id3Sdk.getDevice(pendingDevice!!.mac)
            if (updatedDevice != null) {
                pendingMacs.add(updatedDevice.mac)
                handleDeviceSelected(updatedDevice)
            }
        }
    }

    /**
     * Rebuilds the list from the SDK each time the fragment starts, without issuing a request from
     * here.
     */
    override fun onStart() {
        super.onStart()
        refreshList()
    }

    /**
     * The unassigned room is built by DeviceHelper and may have no device list, in which case an
     * empty list is shown; any other room loads its devices by room code. The empty view is hidden
     * in both cases.
     */
    override fun refreshList() {
        if (DeviceHelper.isUnassignedRoom(context, room)) {
            val unassignedRoom = DeviceHelper.createUnassignedRoom(context)
            adapter.setData(unassignedRoom.devices ?: arrayListOf<Device>())
        } else {
            adapter.setData(id3Sdk.getDeviceListInRoom(room?.code))
        }
        recyclerView.hideEmpty()
    }

    /**
     * Selection by device kind. Single items ask for fresh device info and, if the device is not
     * moving, offer point or subset setup; types 22000005 and 22000000 do nothing. Hidden devices
     * get operation 0x05 with a 15-second OperationTimeoutTask and controlState 5, sent on
     * "operation_B" for type 10000001. Type 10000011 gets 0x05 with no timeout. Any other device
     * is only expanded.
     */
    private fun handleDeviceSelected(device: Device) {
        if (device.isSingleItem) {
            when (device.deviceType) {
                "22000005" -> {
                }
                "22000000" -> {
                }
                "22000002" -> {
                    if (!DeviceHelper.isRunning(device)) {
                        addObservable(id3Sdk.doRequestGetDeviceInfo(device.mac, device.deviceType).success { showSubsetDialog(device, it) }.error { onDeviceInfoError(it) })
                    }
                }
                else -> {
                    if (!DeviceHelper.isSingleItemMoving(device)) {
                        addObservable(id3Sdk.doRequestGetDeviceInfo(device.mac, device.deviceType).success { showPointSetDialog(device, it) }.error { onPointInfoError(it) })
                    }
                }
            }
        } else if (DeviceHelper.isHiddenDevice(device)) {
            // The timeout is registered before the request is sent, and showControlError does not
            // cancel it, so a failed send still ends in the timeout path.
            controlState = 5
            val timeoutTask = OperationTimeoutTask()
            timeoutTask.setTarget(device.mac, device.deviceType)
            timeoutTasks[device.mac] = timeoutTask
            handler.postDelayed(timeoutTask, (15 * 1000).toLong())

            val operationCmd = if ("10000001" == device.deviceType) "operation_B" else "operation"
            val cmds = arrayListOf(Cmd.Factory.createCmd(operationCmd, 0x05))
            addObservable(id3Sdk.doRequestDeviceControl(device.mac, device.deviceType, cmds)
                .success { onOperationResult(it) }
                .error { showControlError(it) })
        } else if ("10000011" == device.deviceType) {
            addObservable(id3Sdk.doRequestDeviceControl(device.mac, device.deviceType, arrayListOf(Cmd.Factory.createCmd("operation", 0x05)))
                .success { onNoopSuccess(it) }
                .error { showStatusError(it) })
        }
    }

    /**
     * Must stay a ScrollSpeedLinearLayoutManger, because the fold handlers cast to it to lock and
     * unlock scrolling.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = ScrollSpeedLinearLayoutManger(context)

    override fun isRefreshEnabled(): Boolean = true

    fun showTimeoutDialog() {
        CustomDialog.showReminder(requireActivity(), getString(R.string.dialog_message_timeout))
    }

    fun onListReady() {
    }

    /**
     * Throws when binding is null.
     */
    override val recyclerView: SuperRecyclerView get() = binding?.recyclerView!!

    private fun onDeviceListLoaded(devices: ArrayList<Device>?) {
        stopRefresh()
        // A reload that arrives mid-fold is deferred to the folding listener. Otherwise expansion
        // and every queued task are dropped before rebuilding; the timeout of a hidden-device
        // selection still awaiting its report is posted again.
        if (isFolding) {
            pendingRefresh = true
        } else {
            expandedMacs.clear()
            handler.removeCallbacksAndMessages(null)
            if (controlState == 5) timeoutTasks.values.forEach { handler.postDelayed(it, (15 * 1000).toLong()) } else timeoutTasks.clear()
            refreshList()
        }
    }

    /**
     * Shows a toast only when MQTT is connected and the code is valid; the list keeps its current
     * contents.
     */
    private fun onDeviceListError(ex: ApiException) {
        stopRefresh()
        if (id3Sdk.isMqttConnected && DeviceHelper.isValidCode(ex.code)) {
            activity?.let { ActivityHelper.showToast(it, ex.message) }
        }
    }

    private fun onPointInfoError(ex: ApiException) {
    }

    private fun onDeviceInfoError(ex: ApiException) {
    }

    private fun onOperationResult(result: Boolean?) {
    }

    /**
     * Error path for top/bottom requests, with the same rules as onPositionError.
     */
    private fun onPositionSetError(device: Device, ex: ApiException) {
        if (id3Sdk.isMqttConnected && DeviceHelper.isValidCode(ex.code)) {
            pendingMacs.remove(device.mac)
            pendingTargets.remove(device.mac)
            dismissLoading()
            if ("Http connection exception" != ex.message) {
                CustomDialog.showReminder(context, ex.message)
            }
        }
    }

    private fun onNoopSuccess(result: Boolean?) {
    }

    private fun showStatusError(ex: ApiException) {
        if (id3Sdk.isMqttConnected && DeviceHelper.isValidCode(ex.code) && "Http connection exception" != ex.message) {
            CustomDialog.showReminder(context, ex.message)
        }
    }

    /**
     * Checks the freshly fetched copy, not the listed one, before asking. The dialog cannot be
     * cancelled; Yes opens position setting for the listed device and Skip does nothing.
     */
    private fun showSubsetDialog(original: Device, updated: Device) {
        if (!DeviceHelper.isRunning(updated)) {
            context?.let {
                CustomDialog.showConfirmDialog(it,
                    getString(R.string.reminder),
                    getString(R.string.dialog_message_subset_point_set),
                    getString(R.string.yes),
                    { _, _ -> openPositionSetting(original) },
                    getString(R.string.skip),
                    { _, _ -> }).setCancelable(false)
            }
        }
    }

    /**
     * Left angle button. Awnings send 0x01. Top/bottom devices keep the top at 0 and send the gap
     * between the bars as the bottom, so top 30 and bottom 80 send bottom 50. Types 5 and 0x1B go
     * to position 100 with angle 0. Other devices send 0x07.
     */
    private fun onAngleLeftClick(model: RoomItemXmlModel, device: Device, cmdType: Any?, view: View) {
        if (model.awningMode.get()) {
            sendDeviceCommand(device, 0x01)
        } else if (model.tdbuMode.get()) {
            val position = model.progress.get()
            val calculatedBottomPosition = model.secondProgress.get() - position
            setTopBottomPosition(device, 0, calculatedBottomPosition)
        } else if (cmdType == 5 || cmdType == 0x1B) {
            setPosition(device, 100, 0)
        } else {
            sendDeviceCommand(device, 0x07)
        }
    }

    /**
     * Right angle button. Awnings send 0x00. Top/bottom devices move the top by the space left
     * below the bottom rail and send bottom 100, so top 30 and bottom 80 send top 50. Types 5 and
     * 0x1B go to position 100 with angle 90. Other devices send 0x08.
     */
    private fun onAngleRightClick(model: RoomItemXmlModel, device: Device, cmdType: Any?, view: View) {
        if (model.awningMode.get()) {
            sendDeviceCommand(device, 0x00)
        } else if (model.tdbuMode.get()) {
            val position = 100 - model.secondProgress.get()
            setTopBottomPosition(device, position + model.progress.get(), 100)
        } else if (cmdType == 5 || cmdType == 0x1B) {
            setPosition(device, 100, 90)
        } else {
            sendDeviceCommand(device, 0x08)
        }
    }

    /**
     * Requires isMovingState on "currentState_B"; otherwise only the reminder shows. Only rails
     * whose requested value differs from the current one are sent, and nothing is sent when
     * neither differs. For example, with top 0 and bottom 100 already, a request for 0 and 100
     * shows no loading and sends nothing.
     */
    private fun setTopBottomPosition(device: Device?, topPos: Int?, bottomPos: Int?) {
        if (!DeviceHelper.isMovingState(device, "currentState_B")) {
            CustomDialog.showReminder(context, getString(R.string.dialog_message_subset_point_set))
        } else {
            val currentPositionT = getPosition(device, "currentPosition_T")
            val currentPositionB = getPosition(device, "currentPosition_B")
            val params = ArrayList<Cmd.DataCmd<Any>>()
            if (topPos != null && topPos != currentPositionT) {
                params.add(Cmd.Factory.createCmd("targetPosition_T", topPos))
            }
            if (bottomPos != null && bottomPos != currentPositionB) {
                params.add(Cmd.Factory.createCmd("targetPosition_B", bottomPos))
            }
            if (params.size > 0) {
                pendingMacs.add(device?.mac!!)
                pendingTargets[device.mac] = currentPositionT + currentPositionB * currentPositionT + currentPositionB
                showLoadingWithProgress(5)
                addObservable(id3Sdk.doRequestDeviceControl(device.mac, device.deviceType, params).success { onPointSet(it) }.error { onPositionSetError(device, it) })
            }
        }
    }

    /**
     * Common path for single operation codes, sent on "operation" unless another key is given. It
     * is blocked with a reminder while DeviceCache is calculating limits; otherwise the MAC is
     * marked pending and loading shows before the request is sent.
     */
    private fun sendDeviceCommand(device: Device?, operation: Int, key: String? = null) {
        if (DeviceCache.getInstance().isCalculating(device?.mac)) {
            CustomDialog.showReminder(context, getString(R.string.dialog_message_calculating_position_limits))
        } else {
            pendingMacs.add(device?.mac!!)
            showLoadingWithProgress(5)
            addObservable(id3Sdk.doRequestDeviceControl(device.mac, device.deviceType, arrayListOf(Cmd.Factory.createCmd(key ?: "operation", operation)))
                .success { onOperationSet(it) }
                .error { onOperationError(it) })
        }
    }

    /**
     * Asks only when the freshly fetched copy is not moving; yes opens point setting for the
     * listed device.
     */
    private fun showPointSetDialog(original: Device, updated: Device) {
        if (!DeviceHelper.isSingleItemMoving(updated)) {
            CustomDialog.showYesNoDialog(context,
                getString(R.string.dialog_title_reminder),
                getString(R.string.dialog_message_singleitem_point_set)
            ) { _, _ -> DevicePointActivity.start(activity, original) }
        }
    }

    /**
     * Handles release of the position bar. Type 0x0F snaps: a release at 80 or more sends 100, and
     * anything lower sends -1. Other types invert the progress through DeviceHelper. Awnings,
     * hub-wireless devices and rows without an angle bar send the result as a position only.
     */
    internal inner class DeviceProgressListener(
        private val type: Any?,
        private val model: RoomItemXmlModel,
        private val device: Device,
        private val fragment: RoomInfoFragment
    ) : DeviceSeekBar.ProgressListener {

        override fun onTrackingStarted(seekBar: DeviceSeekBar?) {}

        override fun onProgressChanged(seekBar: DeviceSeekBar?) {}

        override fun onTrackingStopped(seekBar: DeviceSeekBar?) {
            val progress = seekBar?.progress!!
            val position = if (type == 0x0F) {
                if (progress >= 80) 100 else -1
            } else {
                DeviceHelper.invertPosition(device, progress)
            }

            if (model.awningMode.get()) {
                fragment.setPosition(device, position, -1)
            } else if (model.tdbuMode.get()) {
                val currentPositionB = getPosition(device, "currentPosition_B")
                fragment.setPosition(device, position, currentPositionB)
            } else if (DeviceHelper.isHubWireless(device) || !model.angleVisible.get()) {
                fragment.setPosition(device, position, -1)
            } else {
                // A device with an angle bar gets the position as an angle and the target position
                // is sent as -1. With a position of 50, the angle sent is 90.
                val angle = (position * 1.8).toInt()
                fragment.setPosition(device, -1, angle)
            }
        }
    }

    /**
     * Handles release of the angle bar. Awnings send the raw progress as the angle with no target
     * position. Other devices divide it by 1.8 before setAngle, so 90 becomes 50.
     */
    internal inner class DimmerProgressListener(
        private val model: RoomItemXmlModel,
        private val fragment: RoomInfoFragment,
        private val device: Device
    ) : DeviceSeekBar.ProgressListener {

        override fun onTrackingStarted(seekBar: DeviceSeekBar?) {}

        override fun onProgressChanged(seekBar: DeviceSeekBar?) {}

        override fun onTrackingStopped(seekBar: DeviceSeekBar?) {
            val position = seekBar?.progress!!
            if (model.awningMode.get()) {
                fragment.setPosition(device, -1, position)
            } else {
                fragment.setAngle(device, (position / 1.8).toInt())
            }
        }
    }

    /**
     * Runs 15 seconds after a hidden-device request unless a state report or a fold cancels it,
     * and ends an outstanding controlState 5. If the MAC is still pending and not yet offline, a
     * device loading shown by the activity is stopped. Otherwise, if the activity still shows this
     * fragment's room, the MAC is marked offline and the whole list is redrawn.
     */
    inner class OperationTimeoutTask : Runnable {
        private var type: String? = null
        private var mac: String? = null

        fun setTarget(mac: String, type: String?) {
            this.mac = mac
            this.type = type
        }

        override fun run() {
            if (activity == null) return
            if (mac == null) return

            if (controlState == 5) {
                (activity as RoomInfoActivity).stopDeviceLoading(mac!!)
                controlState = -1
            }

            if (pendingMacs.contains(mac!!) && !offlineMacs.contains(mac!!)) {
                if ((activity as RoomInfoActivity).isDeviceLoading(mac!!)) {
                    (activity as RoomInfoActivity).stopDeviceLoading(mac!!)
                } else if (activity == null) {
                    return
                } else if ((activity as RoomInfoActivity).currentRoomCode() != room?.code) {
                    return
                } else {
                    offlineMacs.add(mac!!)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
