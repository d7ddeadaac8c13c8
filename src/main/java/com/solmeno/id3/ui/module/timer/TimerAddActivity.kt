/*
 * Lets the user pick one device or one scene as the target of a new timer, then opens
 * TimerSettingActivity with that choice. The "tag" extra, read in readIntent, sets mode, and the
 * other methods branch on it; with the initial -1 they take the scene path. In device mode the
 * recycler gets a WrapperAdapter around an ExpandAdapter, with rooms as groups and their devices
 * as children, built from roomList and roomDeviceMap. In scene mode the base single adapter holds
 * the SDK scene list. Click handlers store a single choice and refresh the list so checkmarks
 * redraw, and goNext, bound to xmlModel.emptyClick, launches settings for the stored choice.
 */
package com.solmeno.id3.ui.module.timer

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityTimerAddBinding
import com.solmeno.id3.ui.databinding.ItemDeviceExistChildBinding
import com.solmeno.id3.ui.databinding.ItemDeviceExistGroupBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddItemXmlModel
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.libra.superrecyclerview.WrapperAdapter
import com.libra.superrecyclerview.expand.ExpandAdapter
import com.libra.superrecyclerview.expand.ExpandItem
import com.smarthome.app.connector.R
import androidx.databinding.DataBindingUtil
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver

class TimerAddActivity : BaseSingleRecyclerViewActivity<ActivityTimerAddBinding>() {

    /**
     * Group order for the expandable list. It is rebuilt together with roomDeviceMap in
     * refreshDeviceList.
     */
    private val roomList: MutableList<Room> = ArrayList()
    /**
     * Maps each listed Room, including the unassigned pseudo-room, to its filtered devices. Only
     * rooms with at least one remaining device get an entry.
     */
    private val roomDeviceMap = ArrayMap<Any, List<Device>>()
    /**
     * Holds at most one device, because every valid click clears it before adding.
     */
    private var selectedDeviceList = ArrayList<Device>()
    /**
     * Holds at most one scene, because every scene click clears it before adding.
     */
    private var selectedSceneList = ArrayList<Scene>()

    /**
     * Stays -1 until readIntent runs.
     */
    private var mode = -1
    /**
     * Adapter position of the chosen scene. -1 means none, and goNext then skips the scene launch.
     */
    private var selectedScenePosition = -1
    /**
     * Set only after a device passes the click-time checks. goNext requires it alongside a
     * non-empty selectedDeviceList.
     */
    private var deviceChosen = false
    val xmlModel: TimerAddXmlModel by lazy { TimerAddXmlModel() }

    /**
     * Stays null in scene mode, because only the device branch of initRecyclerView assigns it.
     */
    private var expandAdapter: ExpandAdapter<*>? = null

    companion object Launcher {
        val MODE_DEVICE = 0
        val MODE_SCENE = 1

        /**
         * Both launchers pass the mode under the "tag" extra, which readIntent reads.
         */
        fun startDeviceTimer(activity: Activity) {
            val intent = Intent(activity, TimerAddActivity::class.java)
                    .putExtra("tag", MODE_DEVICE)
            activity.startActivity(intent)
        }

        fun startSceneTimer(activity: Activity) {
            val intent = Intent(activity, TimerAddActivity::class.java)
                    .putExtra("tag", MODE_SCENE)
            activity.startActivity(intent)
        }
    }

    override fun readIntent() {
        val intent = intent
        // A missing extra falls back to device mode. Any value other than 0 gets the scene title
        // here.
        mode = intent.getIntExtra("tag", MODE_DEVICE)
        if (mode == MODE_DEVICE) {
            setTitle(getString(R.string.add_new_device_timer))
        } else {
            setTitle(getString(R.string.add_new_scene_timer))
        }
    }

    override fun initView() {
        if (mode == MODE_DEVICE) {
            // In device mode the next action starts disabled. The device click handler enables it
            // once a device is selected.
            xmlModel.enabled.set(false)
        }
        xmlModel.emptyClick = View.OnClickListener { goNext() }
        binding?.setModel(xmlModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_timer_add
    }

    override fun getRecyclerView(): RecyclerView {
        // Throws if the binding has not been inflated yet.
        return binding?.recyclerView!!
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_device_scene_choose
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        // Device rows are drawn by the expand adapter, so the base adapter only needs an empty
        // model here.
        if (mode == MODE_DEVICE) {
            return BaseXmlModel()
        }

        val model = TimerAddItemXmlModel()
        if (item != null) {
            val scene = item as Scene
            model.sceneName.set(scene.sceneName)
            model.sceneLogo.set(DeviceIconResolver.getIconFromArray(this,
                    scene.sceneLogo, DeviceIconResolver.SCENE_TYPE))
            // contains relies on Scene equality, so the checkmark survives the fresh model built
            // on each rebind.
            if (selectedSceneList.contains(scene)) {
                model.checked.set(true)
            } else {
                model.checked.set(false)
            }
            // Replaces the selection with this scene and remembers its position. The full refresh
            // unchecks the previously chosen row.
            model.setChildItemClick {
                selectedSceneList.clear()
                selectedSceneList.add(scene)
                selectedScenePosition = position
                adapter.notifyDataSetChanged()
            }
        }
        return model
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // Device mode swaps the recycler's layout manager and adapter for a WrapperAdapter around
        // the expand adapter.
        if (mode == MODE_DEVICE) {
            getRecyclerView().layoutManager = createLayoutManager()
            val decoration = createItemDecoration()
            if (decoration != null) {
                getRecyclerView().addItemDecoration(decoration)
            }
            expandAdapter = createExpandAdapter()
            getRecyclerView().adapter = WrapperAdapter(this, expandAdapter)

            // Must run before setList, which receives the freshly rebuilt roomList and
            // roomDeviceMap.
            refreshDeviceList()
            expandAdapter?.setList(roomList, roomDeviceMap, true)
            roomList.isEmpty()
        } else {
            // scene mode
            val sceneList = id3Sdk.sceneList
            adapter.setData(sceneList)
            adapter.items!!.isEmpty()
        }
    }

    fun goNext() {
        // The two launches are independent checks. Each mode fills only its own selection state,
        // so normally just one of them fires.
        if (selectedScenePosition != -1) {
            // scene mode
            val scene = adapter.getItem(selectedScenePosition) as Scene
            TimerSettingActivity.startWithScene(this, null, scene)
        }
        if (selectedDeviceList.size > 0 && deviceChosen) {
            val device = selectedDeviceList[0]
            TimerSettingActivity.startWithDevice(this, null, device)
        }
    }

    /**
     * Clears and refills both room collections, then shows or hides the scroll container. The
     * unassigned room is added first, so it is the first group. Devices are removed through
     * iterators, which mutates the lists the helpers returned.
     */
    fun refreshDeviceList() {
        roomList.clear()
        roomDeviceMap.clear()

        // Unassigned room
        val unassigned = DeviceHelper.createUnassignedRoom(this)
        if (!unassigned.devices.isEmpty()) {
            val unassignedDevices = unassigned.devices
            if (!unassignedDevices.isEmpty()) {
                val iter = unassignedDevices.iterator()
                while (iter.hasNext()) {
                    val dev = iter.next()
                    // Unassigned devices drop only the type-25 check, whatever the mode.
                    if (DeviceHelper.isType25Device(dev)) {
                        iter.remove()
                    }
                }
            }
            if (!unassignedDevices.isEmpty()) {
                roomList.add(unassigned)
                roomDeviceMap.put(unassigned, unassignedDevices)
            }
        }

        // Regular rooms
        val rooms = id3Sdk.roomListInHome
        for (room in rooms) {
            val devices = id3Sdk.getDeviceListInRoom(room.code)
            if (!devices.isEmpty()) {
                // Regular rooms drop curtain and type-25 devices only in device mode. A room whose
                // two devices are both DC117 curtains ends up empty and is left out.
                if (mode == MODE_DEVICE) {
                    // Device mode: drop the filtered device types
                    val iter = devices.iterator()
                    while (iter.hasNext()) {
                        val dev = iter.next()
                        if (DeviceHelper.isDc117Curtain(dev) || DeviceHelper.isType25Device(dev)) {
                            iter.remove()
                        }
                    }
                }
                if (!devices.isEmpty()) {
                    roomList.add(room)
                    roomDeviceMap.put(room, devices)
                }
            }
        }

        // Show the list container only when there are rooms
        if (roomList.isEmpty()) {
            binding?.scrollView?.visibility = View.GONE
        } else {
            binding?.scrollView?.visibility = View.VISIBLE
        }
    }

    /**
     * Parent and child holders inflate the group and child layouts. Each bind builds a new
     * DeviceExistItemXmlModel and sets it on the typed binding, so the holders' own createModel
     * results go unused.
     */
    fun createExpandAdapter(): ExpandAdapter<*> {
        return object : ExpandAdapter<BaseBindingViewHolder>() {

            override fun onCreateParentViewHolder(parent: ViewGroup?, viewType: Int): BaseBindingViewHolder {
                val v: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this@TimerAddActivity),
                        R.layout.item_device_exist_group, parent, false)
                return object : BaseBindingViewHolder(v) { override fun createModel(position: Int, item: Any?) = BaseXmlModel() }
            }

            override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): BaseBindingViewHolder {
                val v: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this@TimerAddActivity),
                        R.layout.item_device_exist_child, parent, false)
                return object : BaseBindingViewHolder(v) { override fun createModel(position: Int, item: Any?) = BaseXmlModel() }
            }

            override fun onBindParentViewHolder(holder: BaseBindingViewHolder?,
                                                item: Any?, expand: Boolean,
                                                parentPosition: Int, index: Int) {
                val model = DeviceExistItemXmlModel()
                // A null item still gets a model, with a null group name.
                if (item == null || item is Room) {
                    val room = item as Room?
                    model.groupName.set(room?.name)
                    // The arrow state follows the expand flag passed in by the adapter.
                    model.groupExpanded.set(expand)
                }
                val binding = holder?.binding as ItemDeviceExistGroupBinding?
                binding?.model = model
                holder?.binding?.executePendingBindings()
            }

            override fun onBindChildViewHolder(holder: BaseBindingViewHolder?,
                                               item: ExpandItem?, position: Int) {
                val model = DeviceExistItemXmlModel()
                if (item != null) {
                    val device = item.child as Device
                    // A device without a logo falls back to an icon resolved from the device
                    // itself.
                    if (device.deviceLogo == null) {
                        model.deviceLogo.set(DeviceIconResolver.getDeviceIcon(device))
                    } else {
                        model.deviceLogo.set(DeviceIconResolver.getIconFromArray(this@TimerAddActivity,
                                device.deviceLogo, DeviceIconResolver.DEVICE_TYPE))
                    }
                    model.deviceName.set(DeviceHelper.getDisplayName(device))

                    // Checked state comes from selection membership, so notifyDataSetChanged
                    // redraws only the chosen device as checked.
                    if (selectedDeviceList.contains(device)) {
                        model.checked.set(true)
                    } else {
                        model.checked.set(false)
                    }

                    DeviceHelper.isControlType(device)

                    model.setChildItemClick {
                        // Validate the device before it can be selected
                        if (DeviceHelper.isWifiOnly(device)) {
                            if (device.deviceType == "10000001") {
                                if (!DeviceHelper.isMovingState(device, "currentState_B")) {
                                    CustomDialog.showMessage(this@TimerAddActivity,
                                            getString(R.string.dialog_message_subset_point_not_set))
                                    return@setChildItemClick
                                }
                            } else {
                                if (!DeviceHelper.isMovingState(device) && !DeviceHelper.isBlindType(device)) {
                                    CustomDialog.showMessage(this@TimerAddActivity,
                                            getString(R.string.dialog_message_subset_point_not_set))
                                    return@setChildItemClick
                                }
                            }
                        }

                        // Select device
                        deviceChosen = true
                        selectedDeviceList.clear()
                        selectedDeviceList.add(device)
                        xmlModel.enabled.set(true)
                        expandAdapter?.notifyDataSetChanged()
                    }

                    model.showArrow.set(false)
                    // Show/hide divider
                    if (position == expandAdapter!!.getItemCount() - 1) {
                        model.showDivider.set(false)
                    } else {
                        val nextItem = expandAdapter!!.getItem(position + 1)
                        if (nextItem.isParent) {
                            model.showDivider.set(false)
                        } else {
                            model.showDivider.set(true)
                        }
                    }
                }
                val binding = holder?.binding as ItemDeviceExistChildBinding?
                binding?.model = model
                holder?.binding?.executePendingBindings()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 4 with RESULT_OK closes this screen. Any other result leaves it open,
        // so the user can pick again.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            finish()
        }
    }
}
