/*
 * Shows the current home's timers as a list, above a seven-column grid of weekday checkboxes that
 * narrows the list to timers repeating on the checked days. initRecyclerView builds the grid from
 * the week_data string array with every day checked, and onStart loads the sorted timers into the
 * main adapter. createItemModel fills each row: it derives the time text and a scene or device
 * description from the timer's rule, and wires the row's settings and delete actions. The full
 * list stays in timers while the adapter may hold a filtered subset, so deletions update both and
 * the filter is rebuilt from the checked states in weekItems.
 */
package com.solmeno.id3.ui.module.timer

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.sdk.service.ApiObservable
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityTimerManagerBinding
import com.solmeno.id3.ui.databinding.ItemTimerDayBinding
import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.libra.superrecyclerview.WrapperAdapter
import com.smarthome.app.connector.R

import androidx.databinding.DataBindingUtil
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver

/**
 * The layout holds two lists: the inherited single recycler view shows timer rows, and
 * recyclerViewSecond shows the weekday grid driven by weekAdapter.
 */
class TimerManagerActivity : BaseSingleRecyclerViewActivity<ActivityTimerManagerBinding>() {

    /**
     * Inner adapter of the weekday grid; it stays null until createTimerAdapter runs from
     * initRecyclerView.
     */
    private var weekAdapter: BaseAdapter? = null

    /**
     * Whether the current home is shared, set in initData and copied into each row model's shared
     * flag.
     */
    private var userFlag = false

    /**
     * Created on first access through timerModel, so initView and filterTimersByDay both write the
     * title of the same instance.
     */
    private val timerManageModel: Lazy<TimerManageXmlModel> = lazy {
        TimerManageXmlModel()
    }

    /**
     * One model per weekday, in week_data order; their checked fields are bound to the grid
     * checkboxes and are where filterTimersByDay reads the day selection from.
     */
    private val weekItems = ArrayList<TimerSettingItemXmlModel>()
    /**
     * The full sorted timer list from the last onStart, minus deleted timers; the adapter may show
     * only part of it.
     */
    private val timers = ArrayList<Timer>()

    companion object {
        // Starts the screen with no extras, because the timers are read from the SDK in onStart.
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, TimerManagerActivity::class.java))
        }
    }

    /**
     * The inner adapter is stored in the weekAdapter field through apply, because the RecyclerView
     * only sees it wrapped in WrapperAdapter and initRecyclerView still needs to call setData on
     * it.
     */
    private fun createTimerAdapter(): BaseAdapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
            // Each newly created holder replaces the activity's viewHolder field, so that field
            // refers only to the latest holder.
            this@TimerManagerActivity.viewHolder = object : BaseBindingViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(this@TimerManagerActivity),
                    dayItemLayoutId, parent, false
                )
            ) {
                override fun createModel(position: Int, data: Any?): BaseXmlModel {
                    // The cast holds because every holder created here inflates item_timer_day.
                    return createTimerModel(position, data, binding as ItemTimerDayBinding)
                }
            }
            return this@TimerManagerActivity.viewHolder!!
        }
    }.apply { weekAdapter = this }

    private fun createTimerModel(
        position: Int, item: Any?, binding: ItemTimerDayBinding
    ): BaseXmlModel {
        // The listener is set again on every bind. A click toggles the day's box, then re-runs the
        // filter using the checked states as they are at that moment.
        binding.checkCheck.setOnClickListener { filterTimersByDay() }
        // Returning the week item itself makes the bound checkbox and weekItems share one checked
        // field; an item that is not a model gets a fresh model with no link to weekItems.
        return item as? BaseXmlModel ?: TimerSettingItemXmlModel()
    }

    fun toHexPair(`val`: Int): String {
        // Pads values 0 to 15 to two hex digits, so 10 gives "0a" while 255 gives "ff".
        return if (`val` < 0x10) "0" + `val`.toString(16) else `val`.toString(16)
    }

    override fun initView() {
        // Every day starts checked, so the title first names all timers.
        timerModel.title.set(getString(R.string.all_the_timers))
        binding?.setModel(timerModel)
    }

    override fun createItemModel(
        position: Int, data: Any?, binding: ViewDataBinding
    ): BaseXmlModel = SceneSettingItemXmlModel().apply {
        if (data is Timer) {
            val timer = data
            // Sunrise is checked before sunset; both show the event name with its offset, and any
            // other timer shows its fixed hour and minute.
            val time = when {
                timer.isSunrise -> DeviceHelper.formatTimeOffset(
                    this@TimerManagerActivity,
                    getString(R.string.Sunrise), timer.timeOffset
                )

                timer.isSunset -> DeviceHelper.formatTimeOffset(
                    this@TimerManagerActivity, getString(R.string.Sunset),
                    timer.timeOffset
                )

                else -> DeviceHelper.formatTime(
                    this@TimerManagerActivity, timer.hour, timer.minite
                )
            }
            timeText.set(time)

            // A non-empty sceneCode makes the row describe the scene; otherwise the row describes
            // the device found by the rule's mac.
            val rule = timer.rule
            val sceneCode = rule?.sceneCode
            if (sceneCode.isNullOrEmpty()) {
                val device = id3Sdk.getDevice(rule?.mac)
                // Smart curtains keep their operation under operation_B; the value is parsed
                // through Float so "3.0" becomes 3, and a missing command gives -1.
                val devOp = if (DeviceHelper.isSmartCurtain(device)) {
                    rule?.getCmd("operation_B")?.data
                        ?.toString()?.toFloat()?.toInt() ?: -1
                } else {
                    rule?.getCmd("operation")?.data
                        ?.toString()?.toFloat()?.toInt() ?: -1
                }
                // 特殊处理收藏情况
                if (12 == devOp) {
                    name.set(
                        DeviceHelper.getDisplayName(
                            device
                        ) + " " + getString(R.string.favorite)
                    )
                } else if (DeviceHelper.isSpecialAwning(device) ||
                    DeviceHelper.isFullControl(device)
                ) {
                    // Awnings and full-control devices show a switch label for devOp rather than a
                    // position.
                    name.set(
                        DeviceHelper.getDisplayName(
                            device
                        ) + " " + DeviceHelper.getSwitchText(
                            this@TimerManagerActivity, devOp
                        )
                    )
                } else {
                    if (DeviceHelper.isSmartCurtain(device)) {
                        // Each position defaults to 0 when the rule lacks that command.
                        val topPosition = rule?.getCmd("targetPosition_T")?.data
                            ?.toString()?.toFloat()?.toInt() ?: 0
                        val bottomPosition = rule?.getCmd("targetPosition_B")?.data
                            ?.toString()?.toFloat()?.toInt() ?: 0
                        name.set(
                            DeviceHelper.getDisplayName(
                                device
                            ) + " " + DeviceHelper.getPercentText(
                                this@TimerManagerActivity, topPosition, bottomPosition
                            )
                        )
                    } else if (DeviceHelper.isSpecialModel(device)) {
                        // Each missing colour channel defaults to 0xFF, which toColorString turns
                        // into #ffffff.
                        val lightLevel = rule?.getCmd("lightLevel")?.data
                            ?.toString()?.toFloat()?.toInt() ?: 0
                        val colorText = if (DeviceHelper.hasDimmerFeature(device)) {
                            val r = rule?.getCmd("lightColourR")?.data
                                ?.toString()?.toFloat()?.toInt() ?: 0xFF
                            val g = rule?.getCmd("lightColourG")?.data
                                ?.toString()?.toFloat()?.toInt() ?: 0xFF
                            val b = rule?.getCmd("lightColourB")?.data
                                ?.toString()?.toFloat()?.toInt() ?: 0xFF
                            toColorString(r, g, b)
                        } else {
                            ""
                        }
                        // Wireless devices label the light level; other devices label the
                        // operation code.
                        val statusText = if (DeviceHelper.hasWirelessMode(device)) {
                            DeviceHelper.getStatusLabel(
                                this@TimerManagerActivity,
                                lightLevel, device.deviceType, device
                            )
                        } else {
                            DeviceHelper.getStatusText(
                                this@TimerManagerActivity,
                                devOp, device
                            )
                        }

                        // Unlike the other device branches, this name starts with the status text
                        // and leaves out the display name; the repeat text and colour follow.
                        if (DeviceHelper.isLightEnabled(device)) {
                            name.set(
                                statusText + ", " + DeviceHelper.getSwitchStatusText(
                                    this@TimerManagerActivity, lightLevel, device
                                ) + " " + DeviceHelper.getRepeatText(
                                    this@TimerManagerActivity, timer
                                ) + " " + colorText
                            )
                        } else {
                            name.set(
                                statusText + " " + DeviceHelper.getRepeatText(
                                    this@TimerManagerActivity, timer
                                )
                            )
                        }
                    } else if (!DeviceHelper.hasWirelessMode(device) || (DeviceHelper.isBlindType(
                            device
                        ) && devOp != -1)
                    ) {
                        // Reached by devices without wireless mode, and by blind types whose rule
                        // has an operation code (devOp is not -1).
                        name.set(
                            DeviceHelper.getDisplayName(
                                device
                            ) + " " + DeviceHelper.getStatusText(
                                this@TimerManagerActivity, devOp, device
                            )
                        )
                    } else {
                        // Only reached when the device has wireless mode and is not a blind with
                        // an operation code.
                        if (DeviceHelper.hasWirelessMode(device)) {
                            // Position defaults to 0 when the rule has no targetPosition.
                            val pos = rule?.getCmd("targetPosition")?.data
                                ?.toString()?.toFloat()?.toInt() ?: 0

                            if (DeviceHelper.isControlType(device)) {
                                val angle = rule?.getCmd("targetAngle")?.data
                                    ?.toString()?.toFloat()?.toInt() ?: 0
                                // mark is the raw data of the device's own type command; the
                                // comparison matches only when that data equals the Int 0x0F.
                                val mark = device?.getCmd("type")?.data
                                // Any of the three cases gives a status label; for example, a
                                // sensor at pos 100 that is not a remote gets the
                                // position-and-angle description instead, because 100 is not below
                                // 80.
                                if (mark == 0x0F && pos < 80 ||
                                    DeviceHelper.isSensorType(device) && pos != 100 ||
                                    DeviceHelper.isRemoteDevice(device)
                                ) {
                                    name.set(
                                        DeviceHelper.getDisplayName(
                                            device
                                        ) + " " + DeviceHelper.getStatusLabel(
                                            this@TimerManagerActivity,
                                            pos, device.deviceType, device
                                        )
                                    )
                                } else {
                                    name.set(
                                        DeviceHelper.getDisplayName(
                                            device
                                        ) + " " + DeviceHelper.getPositionDescription(
                                            this@TimerManagerActivity,
                                            pos, angle, device?.deviceType
                                        )
                                    )
                                }
                            } else {
                                // Other wireless devices pass pos through invertPosition before it
                                // is labelled.
                                name.set(
                                    DeviceHelper.getDisplayName(
                                        device
                                    ) + " " + DeviceHelper.getStatusLabel(
                                        this@TimerManagerActivity,
                                        DeviceHelper.invertPosition(
                                            device, pos
                                        ), device?.deviceType, device
                                    )
                                )
                            }

                            // Hub types overwrite the name set above with an angle of pos times
                            // 1.8, so 50 gives 90 and 100 gives 180.
                            if (DeviceHelper.isHubType(device)) {
                                name.set(
                                    DeviceHelper.getDisplayName(
                                        device
                                    ) + " " + DeviceHelper.formatAngle((pos * 1.8).toInt())
                                )
                            }
                        }
                    }

                }
                // Devices without a logo get the resolver's default icon; a device with a logo
                // takes its icon from the device icon array.
                if (device?.deviceLogo == null) {
                    icon.set(DeviceIconResolver.getDeviceIcon(device))
                } else {
                    icon.set(
                        DeviceIconResolver.getIconFromArray(
                            this@TimerManagerActivity, device?.deviceLogo,
                            DeviceIconResolver.DEVICE_TYPE
                        )
                    )
                }
            } else {
                // If no scene matches the code, the name is set to null and a null logo goes to
                // the icon lookup.
                val scene = id3Sdk.getScene(rule?.sceneCode)
                name.set(scene?.sceneName)

                icon.set(
                    DeviceIconResolver.getIconFromArray(
                        this@TimerManagerActivity, scene?.sceneLogo,
                        DeviceIconResolver.SCENE_TYPE
                    )
                )
            }

            repeatText.set(DeviceHelper.getRepeatText(this@TimerManagerActivity, timer))
            // Both actions receive the Timer itself, which openSettings and showDeleteDialog cast
            // back.
            settingClick = View.OnClickListener { openSettings(data) }
            cancelClick = View.OnClickListener { showDeleteDialog(data) }
            // The divider is hidden only on the last row the adapter holds at bind time, e.g.
            // position 2 of 3 rows, so after filtering it follows the filtered count.
            if (position == adapter.itemCount - 1) {
                dividerVisible.set(false)
            } else {
                dividerVisible.set(true)
            }
            shared.set(userFlag)
        }
    }

    fun toColorString(red: Int, green: Int, blue: Int): String {
        // Joins the three channels as lowercase hex, e.g. (255, 0, 16) gives #ff0010.
        return "#" + toHexPair(red) + toHexPair(green) + toHexPair(blue)
    }

    private fun openSettings(data: Any) {
        // The cast relies on settingClick being created only for Timer rows.
        TimerSettingActivity.start(this, data as Timer)
    }

    private fun clearTimer(data: Timer) {
        // The loading dialog is dismissed in both the success and error callbacks.
        showLoading()
        val observable: ApiObservable<String> = id3Sdk.doRequestDeleteTimer(data.timerCode)
            .success { successMessage: String? ->
                dismissLoadingDialog()
                // Removing the timer from both the full list and the adapter keeps any filtered
                // view correct without a reload.
                timers.remove(data)
                adapter.remove(data)
            }
            .error { exception: ApiException ->
                dismissLoadingDialog()
                // An error is shown only when isValidCode accepts its code; any other failure just
                // closes the loader.
                if (DeviceHelper.isValidCode(exception.code)) {
                    CustomDialog.showReminder(this@TimerManagerActivity, exception.message)
                }
            }
        addObservable(observable)
    }

    override fun initRecyclerView() {
        // The base setup runs first for the timer list; the weekday grid is set up after it.
        super.initRecyclerView()

        weekRecyclerView.layoutManager = createWeekLayoutManager()
        // Each week_data entry becomes one checked day model, and its index later maps to a loop
        // mark.
        resources.getStringArray(R.array.week_data).forEach {
            TimerSettingItemXmlModel().apply {
                title.set(it)
                checked.set(true)
                weekItems.add(this)
            }
        }
       weekRecyclerView.adapter =
            WrapperAdapter(this@TimerManagerActivity, createTimerAdapter())
       weekAdapter?.setData(weekItems)
    }

    /**
     * Timers are reloaded and sorted on every start, so changes made in TimerSettingActivity
     * appear when returning. A day filter in use is applied again to the reloaded list.
     */
    override fun onStart() {
        super.onStart()
        timers.clear()
        timers.addAll(DeviceHelper.sortTimers(id3Sdk.timerList))
        adapter.setData(timers)
        if (weekItems.any { !it.checked.get() }) filterTimersByDay()
    }

    private fun showDeleteDialog(data: Any) {
        // clearTimer is reached only through this dialog's callback, which casts data back to
        // Timer.
        CustomDialog.showYesCancelDialog(
            this@TimerManagerActivity,
            getString(R.string.dialog_title_delete_timer),
            getString(R.string.dialog_message_delete_timer),
            getString(R.string.delete)
        ) { di: DialogInterface?, i: Int -> clearTimer(data as Timer) }
    }

    /**
     * A timer is kept when any of its loop marks matches a checked day, and the break means a
     * timer repeating on several checked days is added once; e.g. loopMark [1, 3] with only index
     * 3 checked is kept.
     */
    private fun filterTimersByDay() {
        val filterTimers = ArrayList<Timer>()
        timers.forEach { timer ->
            val markList = timer.loopMark
            for ((index, item) in weekItems.withIndex()) {
                // the first week item is matched by loop mark 7
                val code = if (index == 0) 7 else index
                if (markList.contains(code) && item.checked.get()) {
                    filterTimers.add(timer)
                    break
                }
            }
        }
        // Only the adapter gets the filtered list, and timers keeps every timer for the next pass;
        // with no day checked the list is empty.
        adapter.setData(filterTimers)

        // Each checked day's title is appended after a space, so checked days A and B give " A B";
        // with none checked the title stays empty.
        timerModel.title.set("")
        var allSelect = true
        weekItems.forEach {
            if (it.checked.get()) {
                timerModel.title.set(
                    "${timerModel.title.get()} ${it.title.get()}"
                )
            } else {
                allSelect = false
            }
        }
        // When every day is checked, the joined day titles are replaced by the all-timers string.
        if (allSelect) {
            timerModel.title.set(getString(R.string.all_the_timers))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_timer_manager

    override fun initData() {
        // Each row model built after this copies the value into its shared flag.
        userFlag = DeviceHelper.isCurrentHomeShared()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    private fun createWeekLayoutManager(): RecyclerView.LayoutManager {
        // Seven columns put the weekday models in a single row when week_data has seven entries.
        return GridLayoutManager(this, 7)
    }

    override fun getItemLayoutId(): Int = R.layout.item_time_manage

    /**
     * Throws if binding is null; weekRecyclerView does the same.
     */
    override fun getRecyclerView(): RecyclerView = binding?.recyclerView!!

    private val dayItemLayoutId: Int = R.layout.item_timer_day

    private val weekRecyclerView: RecyclerView
        get() = binding?.recyclerViewSecond!!

    /**
     * Reading this property creates the lazy model on first use.
     */
    private val timerModel: TimerManageXmlModel
        get() = timerManageModel.value
}
