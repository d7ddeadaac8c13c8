/*
 * Lets the user tick devices of the current home, listed under their rooms, and hands the choice
 * back. The companion keeps the launch callbacks and a static noti, which is set in onStart and
 * cleared in onDestroy and carries ok and fail handlers built on the running activity. readIntent
 * fills rules or devices, initData loads the rooms, and each child row either ticks a device or
 * edits a rule through bindRule. Done sends a copy of that list to a callback or back as the
 * activity result.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import com.libra.superrecyclerview.WrapperAdapter
import com.libra.superrecyclerview.expand.ExpandAdapter
import com.libra.superrecyclerview.expand.ExpandItem
import com.smarthome.app.connector.R
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.ui.app.Noti
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.databinding.ActivityDeviceExistBinding
import com.solmeno.id3.ui.databinding.ItemDeviceExistChildBinding
import com.solmeno.id3.ui.databinding.ItemDeviceExistGroupBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import kotlin.jvm.internal.Ref
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver

/**
 * Picks devices of the current home, grouped by room. For a scene every ticked device gets a rule
 * whose target state its row sets; for a room the ticked devices are the answer. Done hands the
 * list to the callback, when there is one, and the caller reports back through noti; otherwise it
 * returns under "object" on request code 3.
 */
class DeviceExistActivity : BaseBindingActivity<ActivityDeviceExistBinding>() {

    /**
     * Companion state outlives any instance: the callbacks stay set until an onDestroy with
     * isFinishing true clears them.
     */
    companion object {
        var noti: Noti? = null
            private set
        private var rulesCallback: ((ArrayList<Rule>) -> Unit)? = null
        private var devicesCallback: ((ArrayList<Device>) -> Unit)? = null

        fun current(): Noti? = noti

        /**
         * Clears both callbacks before launching on request code 3, so a plain start ends on Done
         * in setResult; the rules go under "object" and may be null.
         */
        fun start(activity: Activity, rules: ArrayList<Rule>?) {
            rulesCallback = null
            devicesCallback = null
            activity.startActivityForResult(Intent(activity, DeviceExistActivity::class.java).putExtra("object", rules), 3)
        }

        /**
         * The callback is set after start, because start clears it.
         */
        fun startWithCallback(activity: Activity, rules: ArrayList<Rule>?, callback: (ArrayList<Rule>) -> Unit) {
            start(activity, rules)
            rulesCallback = callback
        }

        /**
         * Devices for a room: those it holds come ticked.
         */
        fun launchForDevices(activity: Activity, room: Room?, devices: ArrayList<Device>?, callback: (ArrayList<Device>) -> Unit) {
            rulesCallback = null
            devicesCallback = callback
            val intent = Intent(activity, DeviceExistActivity::class.java)
                .putExtra("tag", true).putExtra("extra", devices ?: arrayListOf<Device>())
            activity.startActivityForResult(intent, 3)
        }

        /**
         * Returns the live list, not a copy, so the caller sees later ticks and its own changes
         * reach the activity.
         */
        fun getRuleList(activity: DeviceExistActivity): MutableList<Rule> = activity.rules

        /**
         * The caller saved the picked list, so the screen closes.
         */
        fun resetRules(activity: DeviceExistActivity) {
            activity.rules.clear()
            // Done showed a loading dialog while the callback ran; it is dismissed before the
            // screen closes.
            activity.dismissLoadingDialog()
            activity.finish()
        }

        fun updateStatus(activity: DeviceExistActivity, status: String?) {
            activity.dismissLoadingDialog()
            // Dismisses the Done loading dialog first, then shows status, which may be null, in a
            // reminder.
            CustomDialog.showReminder(activity, status)
        }
    }

    /**
     * Rules ticked so far, seeded from the "object" extra; bindRule finds a device's rule here by
     * mac.
     */
    private val rules = ArrayList<Rule>()
    /**
     * The ticked devices when picking for a room, null when picking rules.
     */
    private var devices: ArrayList<Device>? = null
    private val rooms = ArrayList<Room>()
    /**
     * Keyed by the same Room objects held in rooms, including the unassigned room built in
     * initData; both go to setList together.
     */
    private val roomDevices = ArrayMap<Any, List<Device>>()

    private val expandAdapter = object : ExpandAdapter<BaseBindingViewHolder>() {
        override fun onCreateParentViewHolder(parent: ViewGroup?, viewType: Int): BaseBindingViewHolder =
            holder(DataBindingUtil.inflate(LayoutInflater.from(this@DeviceExistActivity), R.layout.item_device_exist_group, parent, false))

        override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): BaseBindingViewHolder =
            holder(DataBindingUtil.inflate(LayoutInflater.from(this@DeviceExistActivity), R.layout.item_device_exist_child, parent, false))

        override fun onBindParentViewHolder(holder: BaseBindingViewHolder?, item: Any?, expand: Boolean, parentPosition: Int, index: Int) {
            // A fresh model for each bind, so nothing from a recycled row's previous room carries
            // over.
            val model = DeviceExistItemXmlModel()
            model.groupName.set((item as Room?)?.name)
            (holder?.binding as ItemDeviceExistGroupBinding).model = model
            holder.binding.executePendingBindings()
        }

        override fun onBindChildViewHolder(holder: BaseBindingViewHolder?, item: ExpandItem?, position: Int) {
            // Every child item is cast to Device; a null or other item throws here.
            val device = item?.child as Device
            val model = DeviceExistItemXmlModel()
            // A device without a logo gets its default icon from getDeviceIcon; otherwise the icon
            // comes from its logo through getIconFromArray.
            model.imageUri.set(if (device.deviceLogo == null) DeviceIconResolver.getDeviceIcon(device)
                else DeviceIconResolver.getIconFromArray(this@DeviceExistActivity, device.deviceLogo, DeviceIconResolver.DEVICE_TYPE))
            model.textValue.set(DeviceHelper.getDisplayName(device))
            // True only when a next row exists and is a child, so the last device of each room
            // gets false. With rows [room A, d1, d2, room B, d3], d1 gets true while d2 and d3 get
            // false.
            model.visible.set(position + 1 < itemCount && !getItem(position + 1).isParent)
            val picked = devices
            if (picked != null) {
                // The tick is shown before the listener is added, so showing a saved tick adds
                // nothing; ObservableBoolean notifies only on a real change, so a device is not
                // added twice.
                model.checkState.set(picked.contains(device))
                onChange(model.checkState) { if (model.checkState.get()) picked.add(device) else picked.remove(device) }
            } else {
                bindRule(holder!!, model, device)
            }
            (holder?.binding as ItemDeviceExistChildBinding).model = model
            holder.binding.executePendingBindings()
        }
    }

    /**
     * Wraps an inflated row binding; both create methods use it.
     */
    private fun holder(binding: androidx.databinding.ViewDataBinding) = object : BaseBindingViewHolder(binding) {
        override fun createModel(position: Int, item: Any?) = DeviceExistItemXmlModel()
    }

    /**
     * Runs action on every property change of field; the callback is not removed here, so it lives
     * as long as the model.
     */
    private fun onChange(field: ObservableBoolean, action: () -> Unit) {
        field.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = action()
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_device_exist

    @Suppress("UNCHECKED_CAST")
    override fun readIntent() {
        (intent.getSerializableExtra("object") as ArrayList<Rule>?)?.let { rules.addAll(it) }
        // Only launchForDevices sets tag, so after any other start devices stays null, which means
        // rule mode.
        if (intent.getBooleanExtra("tag", false)) {
            devices = intent.getSerializableExtra("extra") as ArrayList<Device>
        }
    }

    override fun initView() {
        // The list sits inside the layout's recyclerView widget; the expand adapter is wrapped in
        // a WrapperAdapter before it is attached.
        val list = binding!!.recyclerView.recyclerView
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = WrapperAdapter(this, expandAdapter)
    }

    override fun initData() {
        // The unassigned room comes first and only when it has devices; rooms below are skipped
        // the same way, so no empty group shows.
        val unassigned = DeviceHelper.createUnassignedRoom(this)
        if (unassigned.devices.isNotEmpty()) {
            rooms.add(unassigned)
            roomDevices[unassigned] = unassigned.devices
        }
        for (room in id3Sdk.roomListInHome) {
            val list = id3Sdk.getDeviceListInRoom(room.code)
            if (list.isNotEmpty()) {
                rooms.add(room)
                roomDevices[room] = list
            }
        }
        expandAdapter.setList(rooms, roomDevices, true)
    }

    override fun onStart() {
        super.onStart()
        // Rebuilt on each start, so current() returns the handlers of the activity started last.
        noti = object : Noti {
            override var ok: (() -> Unit)? = ResetCallback(this@DeviceExistActivity)
            override var fail: ((String?) -> Unit)? = StatusCallback(this@DeviceExistActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        noti = null
        // On a recreation such as a rotation isFinishing is false, so the callbacks survive for
        // the new instance.
        if (isFinishing) {
            rulesCallback = null
            devicesCallback = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Item id 1 is the Done action that onOptionsItemSelected checks.
        menu?.add(Menu.NONE, 1, Menu.NONE, getString(R.string.done))?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Device mode with a callback, rule mode with a callback, or else a result. The callback
        // paths leave the screen open under a loading dialog until resetRules or updateStatus
        // dismisses it. Each path sends a copy, so later ticks don't change what was sent.
        if (item.itemId == 1) {
            val picked = devices
            val devicesDone = devicesCallback
            val rulesDone = rulesCallback
            if (picked != null && devicesDone != null) {
                showLoading()
                devicesDone(ArrayList(picked))
            } else if (picked == null && rulesDone != null) {
                showLoading()
                rulesDone(ArrayList(rules))
            } else {
                // With no matching callback the list returns under "object": the picked devices in
                // device mode, else a copy of rules.
                setResult(Activity.RESULT_OK, Intent().putExtra("object", picked ?: ArrayList(rules)))
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Formats each channel as two uppercase hex digits, so (255, 128, 0) gives "#FF8000"; a value
     * above 255 takes more than two digits.
     */
    fun formatRgb(r: Int, g: Int, b: Int): String = String.format("#%02X%02X%02X", r, g, b)

    /**
     * A row of the scene picker: ticking it puts the device's rule in the list, and its controls,
     * shown while ticked, set the rule's commands. They start from the rule given, else from the
     * device's state.
     */
    private fun bindRule(holder: BaseBindingViewHolder, model: DeviceExistItemXmlModel, device: Device) {
        val binding = holder.binding as ItemDeviceExistChildBinding
        // Held in a Ref, so the listeners built below and the tick callback share one rule object.
        val rule = Ref.ObjectRef<Rule>()
        // Reuses the rule already in rules for this mac, so a rule given at start keeps its
        // commands; otherwise a new rule for the device that is not yet in the list.
        rule.element = rules.firstOrNull { it.mac == device.mac } ?: Rule().apply {
            mac = device.mac
            deviceType = device.deviceType
        }
        // Reads the rule's command first, then the device's state command, and parses its data as
        // a float and truncates it. Data "37.6" gives 37; a missing or unparseable value gives
        // default.
        fun value(key: String, state: String, default: Int = 0): Int =
            (rule.element.getCmd(key) ?: device.getCmd(state))?.data?.toString()?.toFloatOrNull()?.toInt() ?: default
        // Only red defaults to 255, so a device with no colour stored in either place starts at
        // (255, 0, 0).
        val colorR = Ref.IntRef().apply { element = value("lightColourR", "lightColourR", 255) }
        val colorG = Ref.IntRef().apply { element = value("lightColourG", "lightColourG") }
        val colorB = Ref.IntRef().apply { element = value("lightColourB", "lightColourB") }
        val cmdType = device.getCmd("type")?.data
        // Commands put into an empty rule when its row is ticked, built from the values read at
        // bind time.
        val defaults = ArrayList<Cmd.DataCmd<Any>>()
        model.statusMode.set(1)
        model.leftDrawable.set(ContextCompat.getDrawable(this, DeviceIconResolver.getOpenStatusIcon(device)))
        model.rightDrawableB.set(ContextCompat.getDrawable(this, DeviceIconResolver.getCloseStatusIcon(device)))
        // Four kinds of row: the special model with an optional light, type 10000001 in wireless
        // mode with two positions, other wireless-mode devices with an optional angle, and devices
        // with open, pause and close only.
        if (DeviceHelper.isSpecialModel(device)) {
            model.stateB.set(true)
            model.touchEnabled.set(true)
            model.position.set(value("targetPosition", "currentPosition"))
            model.minValue.set(model.position.get())
            model.progressListenerC = ComplexSeekListener(rule, device, model, cmdType, false, false, colorR, colorG, colorB, this, false, holder)
            defaults.add(Cmd.Factory.createCmd("targetPosition", model.position.get()))
            if (DeviceHelper.isLightEnabled(device)) {
                model.stateE.set(true)
                model.secondFlag.set(true)
                model.stateD.set(DeviceHelper.hasDimmerFeature(device))
                model.secondary.set(value("lightLevel", "lightLevel"))
                model.maxValue.set(model.secondary.get())
                model.progressListenerB = LightSeekListener(rule, true, model, device, colorR, colorG, colorB, this)
                // The colour bar starts at the colour read above, red when none was found.
                binding.colorSeekBar.setCurrentColor(Color.rgb(colorR.element, colorG.element, colorB.element))
                binding.colorSeekBar.setOnColorChangerListener(ColorPickListener(this, model, device, colorR, colorG, colorB, rule))
            }
        } else if ("10000001" == device.deviceType && DeviceHelper.hasWirelessMode(device)) {
            model.touchEnabled.set(true)
            model.enabledState.set(true)
            model.position.set(value("targetPosition_T", "currentPosition_T"))
            model.secondary.set(value("targetPosition_B", "currentPosition_B"))
            model.minValue.set(model.position.get())
            model.maxValue.set(model.secondary.get())
            model.progressListenerD = PositionSeekListener(rule, model, this)
            // Both positions become defaults, so ticking this row without moving the bars still
            // sends two targets.
            defaults.add(Cmd.Factory.createCmd("targetPosition_T", model.position.get()))
            defaults.add(Cmd.Factory.createCmd("targetPosition_B", model.secondary.get()))
        } else if (DeviceHelper.hasWirelessMode(device)) {
            val hasAngle = DeviceHelper.isControlType(device)
            model.touchEnabled.set(true)
            model.enabledState.set(true)
            model.position.set(value("targetPosition", "currentPosition"))
            model.minValue.set(model.position.get())
            model.progressListenerD = ComplexSeekListener(rule, device, model, cmdType, false, hasAngle, colorR, colorG, colorB, this, false, holder)
            defaults.add(Cmd.Factory.createCmd("targetPosition", model.position.get()))
            if (hasAngle) {
                model.enabledB.set(true)
                model.angle.set(value("targetAngle", "currentAngle"))
                model.statusB.set(model.angle.get())
                model.statusFlag.set(1)
                binding.seekBarA.max = 180
                model.progressListenerA = AngleSeekListener(rule, false, model, this, false, device)
            }
        } else {
            // No position: the bar's ends open and close, its middle pauses.
            val operation = Ref.IntRef().apply { element = value("operation", "operation", 1) }
            // Each press replaces all of the rule's commands with a single operation command and
            // adds the rule if it is missing, so the last press wins.
            val send = { op: Int ->
                operation.element = op
                rule.element.cmdList.clear()
                rule.element.addCmd(Cmd.Factory.createCmd("operation", op))
                if (!rules.contains(rule.element)) {
                    rules.add(rule.element)
                }
            }
            model.seekListenerA = View.OnClickListener { send(1) }
            model.seekListenerD = View.OnClickListener { send(0) }
            model.seekListenerC = View.OnClickListener { send(2) }
            // The default uses operation as read at bind time; later presses write to the rule
            // directly.
            defaults.add(Cmd.Factory.createCmd("operation", operation.element))
        }
        // Ticked when the rule came from start or a control already added it.
        model.checkState.set(rules.contains(rule.element))
        model.arrowState.set(model.checkState.get())
        // Unticking removes the rule but keeps its commands, so ticking again in the same bind
        // brings them back. Defaults go in only when the rule has no commands, so commands from a
        // given rule or a control are kept.
        onChange(model.checkState) {
            model.arrowState.set(model.checkState.get())
            if (!model.checkState.get()) {
                rules.remove(rule.element)
            } else if (!rules.contains(rule.element)) {
                if (rule.element.cmdList.isEmpty()) {
                    defaults.forEach { rule.element.addCmd(it) }
                }
                rules.add(rule.element)
            }
        }
    }
}
