/*
 * Edits an existing timer or creates a new one that runs a scene or a device action, either at a
 * clock time or at sunrise or sunset with an offset. readIntent takes the timer, device and scene
 * from the launching intent, and an existing timer's rule replaces the device or scene extras.
 * initView fills the shared TimerSettingXmlModel and wires controls chosen by the device kind, and
 * initData builds the weekday grid. Wheel listeners and click handlers keep the selected indices
 * and model fields current. saveTimer reads them back into a Timer with rule commands, then sends
 * it through id3Sdk or returns it to the caller.
 */
package com.solmeno.id3.ui.module.timer

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.sdk.utils.JSONUtils
import com.solmeno.id3.ui.app.loopView
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityTimerSettingBinding
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingXmlModel
import com.solmeno.id3.ui.view.ColorBarView
import com.solmeno.id3.ui.view.CustomDialog
import com.solmeno.id3.ui.view.DeviceSeekBar
import com.solmeno.id3.ui.view.TimerSeekBar
import com.smarthome.app.connector.R
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver
import java.util.Calendar

class TimerSettingActivity : BaseSingleRecyclerViewActivity<ActivityTimerSettingBinding>() {
    /**
     * The scene or device is the timer's target; saveTimer checks scene first, then device, and
     * returns the timer to the caller when both are null.
     */
    private var scene: Scene? = null
    private var device: Device? = null
    /**
     * A null timer means a new timer is being created; initView, initData and saveTimer each
     * branch on this.
     */
    private var timer: Timer? = null
    /**
     * Rule of the edited timer; its commands supply the initial control values, and it stays null
     * for a new timer.
     */
    private var rule: Rule? = null

    private val xmlModel by lazy { TimerSettingXmlModel() }

    /**
     * One model per weekday in the order of R.array.week_data; the list index is mapped to a day
     * number in initData and saveTimer.
     */
    private val dayItems = ArrayList<TimerSettingItemXmlModel>()

    /**
     * Indices last picked on the three wheels, seeded from the model in initView; saveTimer reads
     * hourIndex and minuteIndex as the hour and minute values.
     */
    private var amPmIndex: Int = 0
    private var hourIndex: Int = 0
    private var minuteIndex: Int = 0
    /**
     * Only meaningful for an existing timer; initView hides the offset control when it is false.
     */
    private var offsetSupported: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_timer_setting

    override fun getItemLayoutId(): Int = R.layout.item_timer_day

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Seven columns, so seven weekday entries fill one row.
        return GridLayoutManager(this, 7)
    }

    override fun getRecyclerView(): RecyclerView {
        return binding!!.recyclerView
    }

    /**
     * The adapter items are the TimerSettingItemXmlModel instances from dayItems; a fresh model is
     * used only when an item is not a BaseXmlModel.
     */
    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        return item as? BaseXmlModel ?: TimerSettingItemXmlModel()
    }

    override fun bindListeners() {
        // Each wheel is filled from the model's lists with its current index. The `!!` throws if
        // initView has not set amPmList, hourList and minuteList yet.
        binding?.hourWheel?.let { loopView(it, xmlModel.amPm.get(), xmlModel.amPmList.get()!!) }
        binding?.minuteWheel?.let { loopView(it, xmlModel.hour.get(), xmlModel.hourList.get()!!) }
        binding?.secondWheel?.let { loopView(it, xmlModel.minute.get(), xmlModel.minuteList.get()!!) }
        // The wheels write only into the index fields, not the model, so saveTimer must read the
        // indices.
        binding?.hourWheel?.setListener { value -> amPmIndex = value }
        binding?.minuteWheel?.setListener { value -> hourIndex = value }
        binding?.secondWheel?.setListener { value -> minuteIndex = value }
    }

    /**
     * Extras use the keys written by the Launcher methods: "object" for the timer, "tag" for the
     * device and "extra" for the scene.
     */
    override fun readIntent() {
        timer = intent.getSerializableExtra("object") as Timer?
        device = intent.getSerializableExtra("tag") as Device?
        scene = intent.getSerializableExtra("extra") as Scene?
        timer?.let {
            rule = it.rule
            // For an existing timer, a non-empty rule mac reloads the device from id3Sdk;
            // otherwise a non-empty sceneCode reloads the scene. Either one overwrites the value
            // taken from the intent.
            rule?.mac?.takeUnless { mac -> mac.isNullOrEmpty() }?.let {
                device = id3Sdk.getDevice(rule?.mac)
            } ?: run {
                rule?.sceneCode?.takeUnless { scene -> scene.isNullOrEmpty() }?.let {
                    scene = id3Sdk.getScene(rule?.sceneCode)
                }
            }
            // offsetSupported is set only when editing an existing timer. A new timer shows the
            // offset unconditionally (see offsetHidden in initView).
            offsetSupported = DeviceHelper.isCurrentHomeShared()
        } ?: setTitle(getString(R.string.addTimer))
    }

    /**
     * Fills the model in a fixed order: time fields, then device controls, then delete and offset
     * handlers. The model is bound to the layout last, once every field is set.
     */
    override fun initView() {
        timer?.let {
            with(xmlModel) {
                // Exactly one of the three mode flags is set from the timer; clock mode is the
                // fallback when the timer is neither sunrise nor sunset.
                offsetHidden.set(!offsetSupported)
                if (it.isSunrise) {
                    sunriseMode.set(true)
                } else if (it.isSunset) {
                    sunsetMode.set(true)
                } else {
                    clockMode.set(true)
                }

                val hour = it.hour
                this.hour.set(hour)
                minute.set(it.minite)
                // The AM/PM index is derived from the 24-hour value, for example hour 13 gives 1
                // (PM) and hour 11 gives 0.
                this.amPm.set(if (hour > 11) 1 else 0)
                amPmList.set(arrayListOf("AM", "PM"))

                val hours = ArrayList<String>()
                val minutes = ArrayList<String>()
                // Builds zero-padded labels "00" to "23" and "00" to "59", so a wheel index equals
                // the hour or minute value.
                for (i in 0..23) {
                    hours.add(if (i < 10) "0$i" else i.toString())
                }
                for (i in 0..59) {
                    minutes.add(if (i < 10) "0$i" else i.toString())
                }
                hourList.set(hours)
                minuteList.set(minutes)
                timeOffset.set(it.timeOffset)
            }
        } ?: run {
            xmlModel.apply {
                // A new timer always shows the offset control and starts in clock mode at the
                // current local time. timeOffset keeps the model's default value.
                offsetHidden.set(false)
                clockMode.set(true)
                sunriseMode.set(false)
                sunsetMode.set(false)

                val current = Calendar.getInstance()
                val hour = current.get(Calendar.HOUR_OF_DAY)
                val minute = current.get(Calendar.MINUTE)

                this.hour.set(hour)
                this.minute.set(minute)
                this.amPm.set(if (hour > 11) 1 else 0)
                amPmList.set(arrayListOf("AM", "PM"))

                val hours = ArrayList<String>()
                val minutes = ArrayList<String>()
                for (i in 0..23) {
                    hours.add(if (i < 10) "0$i" else i.toString())
                }
                for (i in 0..59) {
                    minutes.add(if (i < 10) "0$i" else i.toString())
                }
                hourList.set(hours)
                minuteList.set(minutes)
            }
        }

        // The indices are seeded from the model so that saving without touching the wheels keeps
        // the displayed time.
        amPmIndex = xmlModel.amPm.get()
        hourIndex = xmlModel.hour.get()
        minuteIndex = xmlModel.minute.get()

        device?.let {
            xmlModel.deviceVisible.set(true)
            xmlModel.deviceName.set(DeviceHelper.getDisplayName(it))
            xmlModel.deviceCategory.set(DeviceHelper.getDeviceCategory(it))
            xmlModel.iconCategory.set(DeviceHelper.getIconCategory(it))

            val hasWirelessMode = DeviceHelper.hasWirelessMode(it)
            val windowFavorite = DeviceHelper.isWindowActive(it)
            // Status is hidden for a blind that is not moving, using the single-item check for
            // deviceType "22000000" and the general moving check otherwise. It is also hidden for
            // a remote device that is not moving. A hidden status keeps the device out of the
            // wireless branch below.
            val statusHidden = (DeviceHelper.isBlindType(it) && (if (it.deviceType == "22000000") !DeviceHelper.isSingleItemMoving(it) else !DeviceHelper.isMovingState(
                it
            ))) || (DeviceHelper.isRemoteDevice(it) && !DeviceHelper.isMovingState(it))

            // The "type" command value is kept untyped; later checks compare it with Int values,
            // so a non-Int value never matches them.
            val subType = it.getCmd("type")?.data
            if (DeviceHelper.isSpecialAwning(it)) {
                xmlModel.awningMode.set(true)
                // Rule values are read through toString, toFloat and toInt, so "1.0" becomes 1. A
                // missing command gives 0, and a non-numeric string throws NumberFormatException.
                val operation = rule?.getCmd("operation")?.data?.toString()?.toFloat()?.toInt() ?: 0
                xmlModel.switchChecked.set(operation == 1)
                val switchText = DeviceHelper.getSwitchText(this, operation)
                xmlModel.position.set(operation)
                xmlModel.statusText.set(switchText)
                xmlModel.setSwitchClick { onSwitchClick(this, it) }
            } else if (DeviceHelper.isFullControl(it)) {
                xmlModel.switchOnOffVisible.set(true)
                val operation = rule?.getCmd("operation")?.data?.toString()?.toFloat()?.toInt() ?: 0
                xmlModel.switchOn.set(operation == 1)
                val switchText = DeviceHelper.getSwitchText(this, operation)
                xmlModel.position.set(operation)
                xmlModel.statusText.set(switchText)
                xmlModel.setSwitchOnClick { onSwitchOnClick(this, it) }
                xmlModel.setSwitchOffClick { onSwitchOffClick(this, it) }
            } else if (DeviceHelper.isSmartCurtain(it)) {
                xmlModel.dualCurtain.set(true)
                // A dual curtain keeps its top value in position and its bottom value in
                // secondPosition; saveTimer writes them back as targetPosition_T and
                // targetPosition_B.
                val positionT = rule?.getCmd("targetPosition_T")?.data?.toString()?.toFloat()?.toInt() ?: 0
                val positionB = rule?.getCmd("targetPosition_B")?.data?.toString()?.toFloat()?.toInt() ?: 0
                xmlModel.position.set(positionT)
                xmlModel.secondPosition.set(positionB)
                updateStatusText()
                // The dual seek bar updates both positions together and clears favorite, because
                // any manual change overrides the favorite command.
                xmlModel.setOnTDBUSeekBarChange(object : DeviceSeekBar.ProgressListener {
                    override fun onProgressChanged(deviceSeekBar: DeviceSeekBar?) {
                        xmlModel.favorite.set(false)
                        val top = deviceSeekBar?.progress ?: 0
                        val bottom = deviceSeekBar?.secondProgress ?: 0
                        xmlModel.position.set(top)
                        xmlModel.secondPosition.set(bottom)
                        updateStatusText()
                    }

                    override fun onTrackingStarted(deviceSeekBar: DeviceSeekBar?) {}

                    override fun onTrackingStopped(deviceSeekBar: DeviceSeekBar?) {}
                })
            } else if (DeviceHelper.isSpecialModel(it)) {
                // For this branch, secondPosition holds the light level rather than a second
                // curtain position. A missing red value defaults to 255 while green and blue
                // default to 0, giving a red start colour.
                xmlModel.deviceCategory.set(8)
                val lightLevel = rule?.getCmd("lightLevel")?.data?.toString()?.toFloat()?.toInt() ?: 0
                val red = rule?.getCmd("lightColourR")?.data?.toString()?.toFloat()?.toInt() ?: 255
                val green = rule?.getCmd("lightColourG")?.data?.toString()?.toFloat()?.toInt() ?: 0
                val blue = rule?.getCmd("lightColourB")?.data?.toString()?.toFloat()?.toInt() ?: 0
                val position = rule?.getCmd("targetPosition")?.data?.toString()?.toFloat()?.toInt() ?: 0
                val operation = rule?.getCmd("operation")?.data?.toString()?.toFloat()?.toInt() ?: 0

                xmlModel.red.set(red)
                xmlModel.green.set(green)
                xmlModel.blue.set(blue)
                xmlModel.secondPosition.set(lightLevel)
                // The light counts as on only at level 100; for example level 60 leaves lightOn
                // false.
                xmlModel.lightOn.set(lightLevel == 100)
                xmlModel.dimmerVisible.set(DeviceHelper.hasLightFeatures(it))

                if (DeviceHelper.isLightEnabled(it)) {
                    xmlModel.lightLevelText.set(DeviceHelper.getSwitchStatusText(this, lightLevel, it))
                    xmlModel.lightColorHex.set(formatColorHex(red, green, blue))
                } else {
                    xmlModel.lightLevelText.set("")
                    xmlModel.lightColorHex.set("")
                }

                xmlModel.configured.set(true)
                xmlModel.lightEnabled.set(DeviceHelper.isLightEnabled(it))
                xmlModel.wirelessMode.set(DeviceHelper.hasWirelessMode(it))
                // Without wireless mode the position comes from "operation", with it from
                // "targetPosition"; the status text uses the matching helper for each case.
                xmlModel.position.set(if (!DeviceHelper.hasWirelessMode(it)) operation else position)
                xmlModel.statusText.set(if (!DeviceHelper.hasWirelessMode(it)) DeviceHelper.getStatusText(this, xmlModel.position.get(), it) else DeviceHelper.getStatusLabel(this, xmlModel.position.get(), it.deviceType, it))
                xmlModel.dimmerFeature.set(DeviceHelper.hasDimmerFeature(it))

                // bindSimpleControls overwrites position with the operation limited to 0, 1 or 2
                // and replaces the status text set just above.
                if (!xmlModel.wirelessMode.get()) {
                    bindSimpleControls()
                }

                binding?.colorBarView?.setCurrentColor(Color.rgb(red, green, blue))
                // onColorChanged stores the final RGB values that saveTimer reads, while
                // onColorChanging only refreshes the hex label during dragging.
                binding?.colorBarView?.setOnColorChangerListener(object : ColorBarView.ColorChangeListener {
                    override fun onColorChanged(color: Int) {
                        xmlModel.red.set(Color.red(color))
                        xmlModel.green.set(Color.green(color))
                        xmlModel.blue.set(Color.blue(color))
                    }

                    override fun onColorChanging(color: Int) {
                        xmlModel.lightColorHex.set(formatColorHex(Color.red(color), Color.green(color), Color.blue(color)))
                    }
                })
                // Light level changes go into secondPosition, which saveTimer sends as
                // "lightLevel".
                xmlModel.setOnLightSeekBarChange(object : DeviceSeekBar.ProgressListener {
                    override fun onProgressChanged(deviceSeekBar: DeviceSeekBar?) {
                        xmlModel.favorite.set(false)
                        val progress = deviceSeekBar?.progress ?: 0
                        xmlModel.secondPosition.set(progress)
                        xmlModel.lightLevelText.set(DeviceHelper.getSwitchStatusText(this@TimerSettingActivity, progress, device))
                    }

                    override fun onTrackingStarted(deviceSeekBar: DeviceSeekBar?) {}

                    override fun onTrackingStopped(deviceSeekBar: DeviceSeekBar?) {}
                })
            } else if (hasWirelessMode && !statusHidden) {
                xmlModel.wirelessMode.set(true)
                xmlModel.hasAngle.set(DeviceHelper.isControlType(it))
                xmlModel.hubMode.set(DeviceHelper.isHubType(it))
                xmlModel.remoteDevice.set(DeviceHelper.isRemoteDevice(it))
                xmlModel.sensorMode.set(DeviceHelper.isSensorType(it))
                val targetPosition = rule?.getCmd("targetPosition")?.data?.toString()?.toFloat()?.toInt() ?: 0
                // The stored targetPosition passes through invertPosition for display, and
                // saveTimer passes the shown value through the same helper before saving.
                val invertedPosition = DeviceHelper.invertPosition(it, targetPosition)
                xmlModel.position.set(invertedPosition)
                // In hub mode the angle is derived from the position on a 0-180 scale, for example
                // position 50 gives (50 * 1.8).toInt() = 90. Otherwise it is read from
                // "targetAngle".
                xmlModel.angle.set(if (xmlModel.hubMode.get()) (invertedPosition * 1.8).toInt() else (rule?.getCmd("targetAngle")?.data?.toString()?.toFloat()?.toInt() ?: 0))
                updateStatusText()
            } else {
                bindSimpleControls()
            }

            // The main and angle seek bar listeners are attached for every device kind, whichever
            // branch ran above.
            xmlModel.setOnSeekBarChange(object : DeviceSeekBar.ProgressListener {
                override fun onProgressChanged(deviceSeekBar: DeviceSeekBar?) {
                    xmlModel.favorite.set(false)
                    val progress = deviceSeekBar?.progress ?: 0
                    xmlModel.position.set(progress)
                    updateStatusText()
                }

                override fun onTrackingStarted(deviceSeekBar: DeviceSeekBar?) {}

                override fun onTrackingStopped(deviceSeekBar: DeviceSeekBar?) {}
            })

            xmlModel.setOnAngleSeekBarChange(object : DeviceSeekBar.ProgressListener {
                override fun onProgressChanged(deviceSeekBar: DeviceSeekBar?) {
                    xmlModel.favorite.set(false)
                    val progress = deviceSeekBar?.progress ?: 0
                    if (xmlModel.hubMode.get()) {
                        // In hub mode the angle drives the position by the inverse of the load
                        // formula, for example angle 90 gives (90 / 1.8).toInt() = 50. A sensor
                        // always pins the position to 100.
                        xmlModel.position.set((progress / 1.8).toInt())
                    }
                    if (xmlModel.sensorMode.get()) {
                        xmlModel.position.set(100)
                    }
                    xmlModel.angle.set(progress)
                    updateStatusText()
                }

                override fun onTrackingStarted(deviceSeekBar: DeviceSeekBar?) {}

                override fun onTrackingStopped(deviceSeekBar: DeviceSeekBar?) {}
            })

            // Favorite is shown only when the device supports it and the saved operation equals
            // 12. In that case the status text is replaced with the favorite label.
            val operation = rule?.getCmd(if (xmlModel.dualCurtain.get()) "operation_B" else "operation")?.data?.toString()?.toFloat()?.toInt() ?: 0
            xmlModel.windowActive.set(windowFavorite)
            xmlModel.favorite.set(windowFavorite && operation == 12)
            if (xmlModel.favorite.get()) {
                xmlModel.statusText.set(getString(R.string.favorite))
            }
            // hasWirelessMode and statusHidden are captured now so the favorite toggle can later
            // restore the matching status text.
            xmlModel.setFavoriteClick { onFavoriteClick(this, hasWirelessMode, statusHidden, it) }

            xmlModel.layoutMode.set(1)
            xmlModel.openIcon.set(ContextCompat.getDrawable(this, DeviceIconResolver.getOpenStatusIcon(it)))
            xmlModel.closeIcon.set(ContextCompat.getDrawable(this, DeviceIconResolver.getCloseStatusIcon(it)))
            xmlModel.centerIcon.set(ContextCompat.getDrawable(this, DeviceIconResolver.getCloseIconForType(it)))
            xmlModel.setOnLeftStatusClick { onLeftStatusClick(this, subType, it) }
            xmlModel.setOnRightStatusClick { onRightStatusClick(this, subType, it) }
            xmlModel.setOnCenterStatusClick { onCenterStatusClick(this, it) }

            // The angle button icons depend on hub mode first and then on sub type 5 or 27; any
            // other value gets the generic minus and plus icons.
            val leftAngleIcon = when {
                xmlModel.hubMode.get() -> ContextCompat.getDrawable(this, DeviceIconResolver.getOpenStatusIcon(it))
                subType == 5 -> ContextCompat.getDrawable(this, R.drawable.selector_status_close_5)
                subType == 27 -> ContextCompat.getDrawable(this, R.drawable.selector_status_open_10)
                else -> ContextCompat.getDrawable(this, R.drawable.selector_status_angle_minus)
            }

            val rightAngleIcon = when {
                xmlModel.hubMode.get() -> ContextCompat.getDrawable(this, DeviceIconResolver.getCloseStatusIcon(it))
                subType == 5 -> ContextCompat.getDrawable(this, R.drawable.selector_status_open_5)
                subType == 27 -> ContextCompat.getDrawable(this, R.drawable.selector_status_close_10)
                else -> ContextCompat.getDrawable(this, R.drawable.selector_status_angle_plus)
            }

            xmlModel.angleVisibility.set(1)
            xmlModel.angleLeftIcon.set(leftAngleIcon)
            xmlModel.angleRightIcon.set(rightAngleIcon)
            xmlModel.setOnAngleLeftStatusClick { onAngleLeftClick(this, it) }
            xmlModel.setOnAngleRightStatusClick { onAngleRightClick(this, it) }
        } ?: run {
            xmlModel.deviceVisible.set(false)
        }

        // The delete handler is set even for a new timer, in which case the delete request
        // receives a null timer code.
        xmlModel.setDeleteClick { onDeleteClick(this, it) }

        // The offset label is built from the model's timeOffset, and the offset seek bar keeps
        // both the value and the label in step.
        xmlModel.offsetText.set(DeviceHelper.formatTimeOffset(this, "", xmlModel.timeOffset.get(), true))
        xmlModel.setOnOffsetSeekBarChange(object : TimerSeekBar.ProgressListener {
            override fun onProgressChanged(timerSeekBar: TimerSeekBar?) {
                val value = timerSeekBar?.progress ?: 0
                xmlModel.timeOffset.set(value)
                xmlModel.offsetText.set(DeviceHelper.formatTimeOffset(this@TimerSettingActivity, "", value, true))
            }

            override fun onStartTracking(timerSeekBar: TimerSeekBar?) {}

            override fun onStopTracking(timerSeekBar: TimerSeekBar?) {}
        })

        binding?.setModel(xmlModel)
    }

    /**
     * Builds the weekday items after the base class setup has run, then hands them to the adapter.
     */
    override fun initData() {
        super.initData()

        val weekData = resources.getStringArray(R.array.week_data)
        timer?.let {
            val loopMark = it.loopMark

            for (i in weekData.indices) {
                // Index 0 of week_data is treated as day 7 and every other index as its own
                // number, so a loopMark containing 7 checks the first entry.
                val day = if (i == 0) 7 else i
                val model = TimerSettingItemXmlModel()
                model.title.set(weekData[i])
                model.checked.set(loopMark.contains(day))
                dayItems.add(model)
            }
        } ?: run {
            // A new timer starts with every day checked.
            for (item in weekData) {
                val model = TimerSettingItemXmlModel()
                model.title.set(item)
                model.checked.set(true)
                dayItems.add(model)
            }
        }

        adapter.setData(dayItems)
    }

    /**
     * Builds the timer from the current model and indices, then chooses the target. With a scene
     * or device it sends an add-or-update request with a loading indicator and registers the
     * request through addObservable. With neither, it returns the timer to the caller in the
     * result intent without a request.
     */
    fun saveTimer() {
        // An existing timer is updated in place; otherwise a new Timer is filled.
        val current = timer ?: Timer()

        // Area code, alias and repeat flag are written with the same values on every save; only
        // days, time, offset and rule depend on the screen.
        current.areaCode = id3Sdk.currentHome?.code
        current.setTimerAlias("Timer")

        val currentRepeat = ArrayList<Int>()
        current.setRepeat(1)

        // Collects the indices of checked days, which the next block converts to day numbers; for
        // example checked indices 0 and 2 become [7, 2].
        ArrayList<Int>().apply {
            for (position in dayItems.indices) {
                if (dayItems[position].checked.get()) {
                    add(position)
                }
            }
        }.also {
            for (position in it) {
                // This is the same index-to-day mapping as initData: position 0 is saved as 7.
                // If no day is checked, days is saved as an empty list.
                currentRepeat.add(if (position == 0) 7 else position)
            }
        }

        // The day list is serialised with JSONUtils before being stored on the timer.
        current.days = JSONUtils.toJson(currentRepeat)
        // Clock mode writes hour:minute:0 without zero padding, for example hourIndex 7 and
        // minuteIndex 5 give "7:5:0". Sunrise writes "0", sunset writes "1", and an hour index of
        // 24 is stored as 0.
        current.time = if (xmlModel.clockMode.get()) String.format("%d:%d:%d", if (hourIndex == 24) 0 else hourIndex, minuteIndex, 0) else if (xmlModel.sunriseMode.get()) "0" else "1"
        // The offset is kept only for sunrise or sunset; a clock timer always saves 0.
        current.timeOffset = if (xmlModel.sunriseMode.get() || xmlModel.sunsetMode.get()) xmlModel.timeOffset.get() else 0

        scene?.let { scene ->
            current.setRule(scene.sceneCode)
            showLoading()
            id3Sdk.doRequestAddOrUpdateTimer(current).success { onSaveSuccess(this, it) }
                .error { e -> onSaveFailure(this, e) }.also {
                    addObservable(it)
                }
        } ?: run {
            // The device branch builds a command list from the same model fields that initView
            // filled for that device kind.
            device?.let { device ->
                val data = device.getCmd("type")?.data
                val cmds = ArrayList<Cmd.DataCmd<Any>>()

                // This branch order (awning, sensor, smart curtain, special model, wireless,
                // simple) matches the order in initView. Each device type therefore writes
                // back exactly the keys it was loaded from.
                if (DeviceHelper.isSpecialAwning(device) || DeviceHelper.isFullControl(device)) {
                    cmds.add(Cmd.Factory.createCmd("operation", xmlModel.position.get()))
                } else if (DeviceHelper.isSmartCurtain(device)) {
                    cmds.add(Cmd.Factory.createCmd("targetPosition_T", xmlModel.position.get()))
                    cmds.add(Cmd.Factory.createCmd("targetPosition_B", xmlModel.secondPosition.get()))
                } else if (DeviceHelper.isSpecialModel(device)) {
                    if (DeviceHelper.hasWirelessMode(device)) {
                        cmds.add(Cmd.Factory.createCmd("targetPosition", xmlModel.position.get()))
                    } else {
                        cmds.add(Cmd.Factory.createCmd("operation", xmlModel.position.get()))
                    }
                    if (DeviceHelper.isLightEnabled(device)) {
                        cmds.add(Cmd.Factory.createCmd("lightLevel", xmlModel.secondPosition.get()))
                        if (DeviceHelper.hasDimmerFeature(device)) {
                            cmds.add(Cmd.Factory.createCmd("lightColourR", xmlModel.red.get()))
                            cmds.add(Cmd.Factory.createCmd("lightColourG", xmlModel.green.get()))
                            cmds.add(Cmd.Factory.createCmd("lightColourB", xmlModel.blue.get()))
                        }
                    }
                } else if (xmlModel.wirelessMode.get()) {
                    // For wireless devices the shown position goes back through invertPosition
                    // before saving.
                    cmds.add(Cmd.Factory.createCmd("targetPosition", DeviceHelper.invertPosition(device, xmlModel.position.get())))
                    // The angle is sent only when angle control exists, the position is not below
                    // 80 for sub type 15, and for a sensor only at position 100. For example type
                    // 15 at position 60 sends no "targetAngle".
                    if (xmlModel.hasAngle.get() && (data !is Int || data != 15 || xmlModel.position.get() >= 80) && (!xmlModel.sensorMode.get() || xmlModel.position.get() == 100)) {
                        cmds.add(Cmd.Factory.createCmd("targetAngle", xmlModel.angle.get()))
                    }
                } else {
                    cmds.add(Cmd.Factory.createCmd("operation", xmlModel.position.get()))
                }

                // Favorite replaces every command built above with one operation command of value
                // 12. A dual curtain uses "operation_B", which matches the key read back for the
                // favorite check in initView.
                if (xmlModel.favorite.get()) {
                    cmds.clear()
                    cmds.add(Cmd.Factory.createCmd(if (xmlModel.dualCurtain.get()) "operation_B" else "operation", 12))
                }

                // The rule ties the timer to the device's mac and type together with the built
                // commands.
                current.setRule(device.mac, device.deviceType, cmds)
                showLoading()
                id3Sdk.doRequestAddOrUpdateTimer(current).success { onDeviceSaveSuccess(this, it) }
                    .error { e -> onDeviceSaveFailure(this, e) }.also {
                        addObservable(it)
                    }
            } ?: run {
                // With no scene and no device, the timer goes back to the caller under the
                // "object" key with RESULT_OK, and the screen closes.
                Intent().apply {
                    putExtra("object", current)
                    setResult(Activity.RESULT_OK, this)
                    finish()
                }
            }
        }
    }

    /**
     * Shows a yes/cancel dialog; the delete request is sent only through onDeleteConfirmed from
     * the dialog's callback.
     */
    fun showDeleteDialog(timer: Timer?) {
        CustomDialog.showYesCancelDialog(this, getString(R.string.dialog_title_delete_timer), getString(R.string.dialog_message_delete_timer), getString(R.string.delete)) { dialog, which ->
            onDeleteConfirmed(this, timer, dialog, which)
        }
    }

    /**
     * Sets up the open, close and pause controls. The saved operation is limited to 1, 2 or 0, so
     * any other value such as 12 shows as 0.
     */
    fun bindSimpleControls() {
        with(xmlModel) {
            wirelessMode.set(false)
            val operation = rule?.getCmd("operation")?.data?.toString()?.toFloat()?.toInt() ?: 0
            when (operation) {
                1 -> {
                    position.set(1)
                }

                2 -> {
                    position.set(2)
                }

                else -> {
                    position.set(0)
                }
            }
            // The status text is built from the raw operation value, before it is limited to 0, 1
            // or 2.
            statusText.set(DeviceHelper.getStatusText(this@TimerSettingActivity, operation, device))
            setOpenClick { onOpenClick(this@TimerSettingActivity, it) }
            setCloseClick { onCloseClick(this@TimerSettingActivity, it) }
            setPauseClick { onPauseClick(this@TimerSettingActivity, it) }
        }
    }

    /**
     * Formats a 0-255 channel as two lowercase hex digits, for example 10 gives "0a" and 255 gives
     * "ff".
     */
    fun toHexByte(value: Int): String {
        return if (value < 16) "0" + Integer.toString(value, 16) else Integer.toString(value, 16)
    }

    /**
     * For example (255, 0, 0) gives "#ff0000".
     */
    fun formatColorHex(red: Int, green: Int, blue: Int): String {
        return "#" + toHexByte(red) + toHexByte(green) + toHexByte(blue)
    }

    /**
     * Rebuilds the status text from position, secondPosition and angle. The branches are checked
     * in order, so the special-model and remote checks win over the dual-curtain, sensor, angle
     * and hub checks.
     */
    private fun updateStatusText() {
        with(xmlModel) {
            // Status text is recomputed only in wireless mode, for a dual curtain or for a
            // configured special model. Otherwise the existing text is left as it is.
            if (wirelessMode.get() || dualCurtain.get()) {
                val top = position.get()
                val bottom = secondPosition.get()
                val angleValue = angle.get()
                val subType = device?.getCmd("type")?.data
                // For a special model this also refreshes the light level text as a side effect.
                val statusText = if (DeviceHelper.isSpecialModel(device)) {
                    lightLevelText.set(DeviceHelper.getSwitchStatusText(this@TimerSettingActivity, secondPosition.get(), device))
                    if (!DeviceHelper.hasWirelessMode(device)) {
                        DeviceHelper.getStatusText(this@TimerSettingActivity, position.get(), device)
                    } else {
                        DeviceHelper.getStatusLabel(this@TimerSettingActivity, top, device?.deviceType, device)
                    }
                } else if (remoteDevice.get()) {
                    DeviceHelper.getStatusLabel(this@TimerSettingActivity, top, device?.deviceType, device)
                } else if (dualCurtain.get()) {
                    DeviceHelper.getPercentText(this@TimerSettingActivity, top, bottom)
                } else if (sensorMode.get()) {
                    if (top == 100) DeviceHelper.getPositionDescription(this@TimerSettingActivity, top, angleValue, device?.deviceType) else DeviceHelper.getStatusLabel(this@TimerSettingActivity, top, device?.deviceType, device)
                } else if (hasAngle.get()) {
                    // Angle control is disabled below 80% for this sub type
                    if (subType is Int && subType == 15 && top < 80) {
                        // Below 80% the angle seek bar stops accepting input and uses the offline
                        // colour; at 80% or above it is re-enabled with a white background.
                        binding?.seekBar2?.isControl = false
                        binding?.seekBar2?.otherBgColor = ContextCompat.getColor(this@TimerSettingActivity, R.color.deviceOffline)
                        DeviceHelper.getStatusLabel(this@TimerSettingActivity, top, device?.deviceType, device)
                    } else {
                        binding?.seekBar2?.isControl = true
                        binding?.seekBar2?.otherBgColor = Color.WHITE
                        DeviceHelper.getPositionDescription(this@TimerSettingActivity, top, angleValue, device?.deviceType)
                    }
                } else if (hubMode.get()) {
                    DeviceHelper.formatAngle(angleValue)
                } else {
                    DeviceHelper.getStatusLabel(this@TimerSettingActivity, top, device?.deviceType, device)
                }
                this.statusText.set(statusText)
            } else if (configured.get()) {
                statusText.set(DeviceHelper.getStatusText(this@TimerSettingActivity, position.get(), device))
                lightLevelText.set(DeviceHelper.getSwitchStatusText(this@TimerSettingActivity, secondPosition.get(), device))
            }
        }
    }

    /**
     * In hub mode the left button sets angle 0 and forwards the click to the model's
     * angleLeftClickListener. A sensor is set to position 100 with angle 0 and its status text is
     * refreshed.
     */
    private fun onAngleLeftClick(activity: TimerSettingActivity, v: View?) {
        activity.xmlModel.also { model ->
            if (model.hubMode.get()) {
                model.angle.set(0)
                model.angleLeftClickListener?.onClick(v)
            }
            if (model.sensorMode.get()) {
                model.favorite.set(false)
                model.position.set(100)
                model.angle.set(0)
                activity.updateStatusText()
            }
        }
    }

    /**
     * Mirror of onAngleLeftClick: hub mode sets angle 180, and a sensor is set to position 100
     * with angle 90.
     */
    private fun onAngleRightClick(activity: TimerSettingActivity, v: View?) {
        activity.xmlModel.also { model ->
            if (model.hubMode.get()) {
                model.angle.set(180)
                model.angleRightClickListener?.onClick(v)
            }
            if (model.sensorMode.get()) {
                model.favorite.set(false)
                model.position.set(100)
                model.angle.set(90)
                activity.updateStatusText()
            }
        }
    }

    private fun onDeleteClick(activity: TimerSettingActivity, v: View?) {
        activity.showDeleteDialog(activity.timer)
    }

    /**
     * Reads switchChecked and maps it to position 1 (on) or 0 (off), with the matching label.
     */
    private fun onSwitchClick(activity: TimerSettingActivity, v: View?) {
        activity.xmlModel.also { model ->
            if (model.switchChecked.get()) {
                model.position.set(1)
                model.statusText.set(activity.getString(R.string.switch_on))
            } else {
                model.position.set(0)
                model.statusText.set(activity.getString(R.string.switch_off))
            }
        }
    }

    /**
     * The on and off handlers set both switchOn and position, so the saved "operation" is 1 or 0.
     */
    private fun onSwitchOnClick(activity: TimerSettingActivity, v: View?) {
        activity.xmlModel.also { model ->
            model.switchOn.set(true)
            model.position.set(1)
            model.statusText.set(activity.getString(R.string.switch_on))
        }
    }

    private fun onSwitchOffClick(activity: TimerSettingActivity, v: View?) {
        activity.xmlModel.also { model ->
            model.switchOn.set(false)
            model.position.set(0)
            model.statusText.set(activity.getString(R.string.switch_off))
        }
    }

    /**
     * Toggles favorite. Turning it on shows the favorite label; turning it off recomputes the
     * status for wireless or dual-curtain devices, or restores the position and label from the
     * rule's saved operation.
     */
    private fun onFavoriteClick(activity: TimerSettingActivity, hasWirelessMode: Boolean, statusHidden: Boolean, v: View?) {
        activity.xmlModel.also { model ->
            model.favorite.set(!model.favorite.get())
            if (model.favorite.get()) {
                model.statusText.set(activity.getString(R.string.favorite))
            } else if (hasWirelessMode && !statusHidden || model.dualCurtain.get()) {
                activity.updateStatusText()
            } else {
                // Saved operation 1 maps to open and 2 to pause; 0 and every other value map to
                // close with position 0. This resets any manual position chosen before favorite
                // was toggled.
                val operation = activity.rule?.getCmd("operation")?.data?.toString()?.toFloat()?.toInt() ?: 0
                when (operation) {
                    1 -> {
                        model.position.set(1)
                        model.statusText.set(activity.getString(R.string.open))
                    }

                    2 -> {
                        model.position.set(2)
                        model.statusText.set(activity.getString(R.string.pause))
                    }

                    0 -> {
                        model.position.set(0)
                        model.statusText.set(activity.getString(R.string.close))
                    }

                    else -> {
                        model.position.set(0)
                        model.statusText.set(activity.getString(R.string.close))
                    }
                }
            }
        }
    }

    /**
     * Every status button clears favorite, so saving sends the chosen position instead of
     * operation 12.
     */
    private fun onLeftStatusClick(activity: TimerSettingActivity, subType: Any?, v: View?) {
        activity.xmlModel.also { model ->
            model.favorite.set(false)
            // These device types set their own values and return early, skipping the sub type rule
            // below.
            when (activity.device?.deviceType) {
                "10000001" -> {
                    model.position.set(0)
                    model.secondPosition.set(0)
                    activity.updateStatusText()
                    return
                }

                "10000011" -> {
                    model.secondPosition.set(0)
                    model.lightOn.set(false)
                    activity.updateStatusText()
                    return
                }

                "22000000" -> {
                    model.position.set(100)
                    activity.updateStatusText()
                    return
                }
            }

            // Sub type 13 gets position 100 from the left button, and every other sub type gets 0.
            if (subType == 13) {
                model.position.set(100)
            } else {
                model.position.set(0)
            }
            activity.updateStatusText()
        }
    }

    /**
     * Each device type sets its own position or light values; an unmatched type, or a device with
     * no type, gets position 100.
     */
    private fun onRightStatusClick(activity: TimerSettingActivity, subType: Any?, v: View?) {
        activity.xmlModel.also { model ->
            model.favorite.set(false)
            activity.device?.deviceType?.let {
                when (it) {
                    "22000000" -> {
                        model.position.set(100)
                    }

                    "10000000" -> {
                        // For deviceType "10000000", sub types 13 and 12 get position 0 from the
                        // right button, and other sub types get 100.
                        if (subType == 13 || subType == 12) {
                            model.position.set(0)
                        } else {
                            model.position.set(100)
                        }
                    }

                    "10000001" -> {
                        model.position.set(0)
                        model.secondPosition.set(100)
                    }

                    "10000011" -> {
                        model.secondPosition.set(100)
                        model.lightOn.set(true)
                    }

                    else -> model.position.set(100)
                }
            } ?: model.position.set(100)
            activity.updateStatusText()
        }
    }

    /**
     * The centre button sets position 0 for deviceType "22000000" and 100 for every other type.
     */
    private fun onCenterStatusClick(activity: TimerSettingActivity, v: View?) {
        activity.xmlModel.also { model ->
            model.favorite.set(false)
            if (activity.device?.deviceType == "22000000") {
                model.position.set(0)
            } else {
                model.position.set(100)
            }
            activity.updateStatusText()
        }
    }

    /**
     * The open, close and pause handlers set position 1, 0 and 2, the same values
     * bindSimpleControls reads from "operation".
     */
    private fun onOpenClick(activity: TimerSettingActivity, v: View?) {
        activity.xmlModel.also { model ->
            model.position.set(1)
            model.statusText.set(DeviceHelper.getStatusText(activity, 1, activity.device))
        }
    }

    private fun onCloseClick(activity: TimerSettingActivity, v: View?) {
        activity.xmlModel.also { model ->
            model.position.set(0)
            model.statusText.set(DeviceHelper.getStatusText(activity, 0, activity.device))
        }
    }

    private fun onPauseClick(activity: TimerSettingActivity, v: View?) {
        activity.xmlModel.also { model ->
            model.position.set(2)
            model.statusText.set(DeviceHelper.getStatusText(activity, 2, activity.device))
        }
    }

    /**
     * Sends the delete request with the timer's code and registers it through addObservable; the
     * dialog and button arguments are not used.
     */
    private fun onDeleteConfirmed(activity: TimerSettingActivity, timer: Timer?, dialog: DialogInterface, which: Int) {
        activity.showLoading()
        activity.id3Sdk.doRequestDeleteTimer(timer?.timerCode).success { onDeleteSuccess(activity, it) }
            .error { e -> onDeleteFailure(activity, e) }.also {
                activity.addObservable(it)
            }
    }

    /**
     * Delete success closes the screen without setting a result, while the save paths set
     * RESULT_OK.
     */
    private fun onDeleteSuccess(activity: TimerSettingActivity, result: String?) {
        activity.dismissLoadingDialog()
        activity.finish()
    }

    /**
     * An error message is shown only when isValidCode accepts the exception code; otherwise the
     * loading indicator is dismissed without a message.
     */
    private fun onDeleteFailure(activity: TimerSettingActivity, exception: ApiException) {
        activity.dismissLoadingDialog()
        if (DeviceHelper.isValidCode(exception.code)) {
            CustomDialog.showReminder(activity, exception.message)
        }
    }

    /**
     * Scene and device saves both end with RESULT_OK so the caller can reload its timers.
     */
    private fun onSaveSuccess(activity: TimerSettingActivity, result: String?) {
        activity.dismissLoadingDialog()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    private fun onSaveFailure(activity: TimerSettingActivity, exception: ApiException) {
        activity.dismissLoadingDialog()
        if (DeviceHelper.isValidCode(exception.code)) {
            CustomDialog.showReminder(activity, exception.message)
        }
    }

    private fun onDeviceSaveSuccess(activity: TimerSettingActivity, result: String?) {
        activity.dismissLoadingDialog()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    private fun onDeviceSaveFailure(activity: TimerSettingActivity, exception: ApiException) {
        activity.dismissLoadingDialog()
        if (DeviceHelper.isValidCode(exception.code)) {
            CustomDialog.showReminder(activity, exception.message)
        }
    }

    /**
     * Adds a single Done action, shown in the app bar when there is room.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(Menu.NONE, Menu.FIRST + 1, 0, getString(R.string.done))?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The item is not inspected, so every menu item selection runs saveTimer.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        saveTimer()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every launcher uses request code 4 and the extra keys that readIntent reads; a null timer,
     * device or scene is simply left out of the intent.
     */
    companion object Launcher {
        fun start(activity: Activity, timer: Timer?) {
            Intent(activity, TimerSettingActivity::class.java).apply {
                timer?.let { putExtra("object", it) }
                activity.startActivityForResult(this, 4)
            }
        }

        fun startWithDevice(activity: Activity, timer: Timer?, device: Device?) {
            Intent(activity, TimerSettingActivity::class.java).apply {
                timer?.let { putExtra("object", it) }
                device?.let { putExtra("tag", it) }
                activity.startActivityForResult(this, 4)
            }
        }

        fun startWithScene(activity: Activity, timer: Timer?, scene: Scene?) {
            Intent(activity, TimerSettingActivity::class.java).apply {
                timer?.let { putExtra("object", it) }
                scene?.let { putExtra("extra", it) }
                activity.startActivityForResult(this, 4)
            }
        }
    }
}
