/*
 * Lists the current home's devices grouped under room headers, lets the user drag devices into a
 * new order within a room, and offers a menu for adding hubs and devices. onStart builds one flat
 * list in which each non-empty room is followed by its devices, and hands it to the adapter. The
 * adapter picks a holder by whether an item is a Room. The ItemTouchHelper hands drag moves to the
 * WrapperAdapter, which calls the ItemTouchHelperAdapter set in initRecyclerView; that swaps items
 * and sends the room's new device order to id3Sdk. editMode hides the add button and is copied
 * into each device row's model.
 */
package com.solmeno.id3.ui.module.device

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceManageBinding
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiCurtainActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiModuleActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiTubularMotorActivity
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel
import com.solmeno.id3.ui.module.hub.HubAddActivity
import com.solmeno.id3.ui.utils.Utils
import com.solmeno.id3.ui.view.BottomMenuDialog
import com.solmeno.id3.ui.view.CustomDialog
import com.libra.superrecyclerview.WrapperAdapter
import com.libra.superrecyclerview.helper.ItemTouchHelperAdapter
import com.libra.superrecyclerview.helper.OnStartDragListener
import com.smarthome.app.connector.R
import java.util.Collections
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver

class DeviceManageActivity : BaseSingleRecyclerViewActivity<ActivityDeviceManageBinding>(), OnStartDragListener {
    /**
     * Set in readIntent from whether the current home is shared.
     */
    private var editMode = false
    /**
     * Stays null until initRecyclerView runs; onStartDrag does nothing while it is null.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun initView() {
        // The button's visibility only matches the home's shared state if readIntent has already
        // set editMode.
        if(editMode){
            binding?.addButton?.visibility = View.GONE
        }else{
            binding?.addButton?.visibility = View.VISIBLE
        }

        binding?.addButton?.setOnClickListener { showAddMenu() }
    }

    private fun showAddMenu() {
        // At the device limit only a reminder is shown and the menu never opens.
        if(Utils.isDeviceMaxLimit()){
            CustomDialog.showReminder(this,getString(R.string.max_limit_device))
        }else{
            BottomMenuDialog.Builder()
                .setHeader(getString(R.string.add), ContextCompat.getDrawable(this, R.drawable.ic_back))
                .addItem(getString(R.string.device)){
                    val hostList = id3Sdk.getHostList(id3Sdk.currentHome?.code)
                    // With no hub in the home a device can't be added, so the user is offered the
                    // hub setup screen instead.
                    if(hostList.size == 0){
                        CustomDialog.showYesNoDialog(
                            this,
                            getString(R.string.dialog_title_attention),
                            getString(R.string.dialog_message_addhub)
                        ) { _, _ -> HubAddActivity.start(this@DeviceManageActivity) }
                    }else{
                        // One online hub is enough; for example, with two hubs that are both
                        // offline only an OK dialog appears.
                        if(hostList.any { it.isOnline }){
                            DeviceAddActivity.start(this)
                        }else{
                            CustomDialog.showOkDialog(this,
                                getString(R.string.dialog_title_attention),
                                getString(R.string.dialog_message_hub_all_offline)
                            )
                        }

                    }
            }
                .addItem(getString(R.string.wifiReceiver)){DeviceAddWifiModuleActivity.start(this)}
                .addItem(getString(R.string.wifiCurtain)){DeviceAddWifiCurtainActivity.start(this)}
                .addItem(getString(R.string.wifi_tubular_motor)){DeviceAddWifiTubularMotorActivity.start(this)}
                .build().show(supportFragmentManager)
        }
    }

    private fun openDeviceSetting(device: Device) {
        DeviceSettingActivity.start(this, device)
    }

    override fun getLayoutId(): Int = R.layout.activity_device_manage
    override fun getItemLayoutId(): Int = R.layout.item_device_manager
    private val roomLayout: Int get() = R.layout.item_device_manager_room

    override fun createAdapter(): BaseAdapter {
        return object : BaseAdapter() {
            /**
             * Type 1 marks room headers and type 2 every other item, which onCreateViewHolder uses
             * to pick the layout and holder class.
             */
            override fun getItemViewType(position: Int): Int {
                return if (getItem(position) is Room) {
                    1
                } else {
                    2
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseBindingViewHolder {
                val holder: BaseBindingViewHolder
                if (viewType == 1) {
                    holder = RoomItemViewHolder(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(this@DeviceManageActivity),
                            roomLayout,
                            parent,
                            false
                        )
                    )
                } else {
                    holder = DeviceItemViewHolder(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(this@DeviceManageActivity),
                            getItemLayoutId(),
                            parent,
                            false
                        )
                    )
                }
                // The holder just built is also stored in viewHolder before it is returned.
                viewHolder = holder
                return viewHolder!!
            }
        }
    }

    /**
     * Returns an empty model; each row's content is filled in by its holder's createModel.
     */
    override fun createItemModel(
        position: Int,
        item: Any?,
        binding: ViewDataBinding
    ): BaseXmlModel = DeviceManageItemXmlModel()

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)
    /**
     * Throws if the binding is null, so it must not be called before the binding exists.
     */
    override fun getRecyclerView(): RecyclerView = binding?.recyclerView!!

    override fun initRecyclerView() {
        super.initRecyclerView()
        // The cast only holds if super.initRecyclerView installed a WrapperAdapter on the view.
        val wrapperAdapter = getRecyclerView().adapter as WrapperAdapter
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            // Only up and down drags are allowed and swipe flags are 0, which is why onSwiped is
            // empty.
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int = makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

            // Returns whatever wrapperAdapter.onItemMove returns for the two positions.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean = wrapperAdapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        })
        itemTouchHelper?.attachToRecyclerView(getRecyclerView())
        wrapperAdapter.setItemTouchHelperAdapter(object : ItemTouchHelperAdapter {
            override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
                // Only a device moved within its own room is swapped: a move onto or of a room
                // header is refused, as it would put a header inside the range sent below.
                if (adapter.getItem(fromPosition) !is Device || adapter.getItem(toPosition) !is Device) return false
                // The swap happens before the range is measured, so the list read below already
                // holds the new order.
                Collections.swap(adapter.items, fromPosition, toPosition)
                var index2 = Math.max(fromPosition, toPosition)
                val index1 = Math.min(fromPosition, toPosition)
                // Moves that touch position 0 or the last item skip the sync but still return
                // true. Example: for [RoomA, d1, d2, d3, RoomB, d4], moving 1 to 2 gives index1 1
                // and index2 2; index2 grows to 3 and stops at RoomB, and start stays at 1 because
                // RoomA sits before it, so d1..d3 are sent.
                if (index1 > 0 && index2 < adapter.itemCount - 1) {
                    // widen the range to the neighbouring items of the same type, so the whole room gets reordered
                    var type = adapter.getItem(index2)?.javaClass
                    // The second condition stops index2 one short of the list's final item.
                    while (type == adapter.getItem(index2 + 1)?.javaClass && index2 + 1 != adapter.itemCount - 1) {
                        index2++
                    }
                    type = adapter.getItem(index1)?.javaClass
                    var start = index1
                    // This loop ends at a room header: onStart always puts a header before its
                    // devices, so it cannot run past position 0.
                    while (type == adapter.getItem(start - 1)?.javaClass) {
                        start--
                    }
                    val devices = ArrayList<Device>()
                    for (index in start..index2) {
                        devices.add(adapter.getItem(index) as Device)
                    }
                    // Sends the whole room's devices, in their new order, not just the two swapped
                    // ones.
                    id3Sdk.orderRoomDeviceList(devices)
                    return true
                }
                return true
            }

            override fun onItemDismiss(position: Int) {
            }
        })
    }

    override fun readIntent() {
        // A shared home puts the screen into editMode.
        editMode = DeviceHelper.isCurrentHomeShared()
    }
    override fun initData() {}
    /**
     * Runs on every onStart, so after coming back from the add or setting screens the list is
     * rebuilt from id3Sdk.
     */
    override fun onStart() {
        super.onStart()
        val items = mutableListOf<Any>()
        val unassignedRoom = DeviceHelper.createUnassignedRoom(this)
        // The unassigned room comes first, and like other rooms it is listed only when it has
        // devices.
        if (unassignedRoom.devices.isNotEmpty()) {
            items.add(unassignedRoom)
            items.addAll(unassignedRoom.devices)
        }
        for (room in id3Sdk.roomListInHome) {
            val devices = id3Sdk.getDeviceListInRoom(room.code)
            if (devices.isNotEmpty()) {
                items.add(room)
                items.addAll(devices)
            }
        }
        adapter.setData(items)
        // An empty list hides the RecyclerView; emptyLayout is changed only when editMode is on.
        if(items.size == 0){
            getRecyclerView().visibility = View.GONE
            if(editMode){
                binding?.emptyLayout?.visibility = View.GONE
            }
        }else{
            getRecyclerView().visibility = View.VISIBLE
            if(editMode){
                binding?.emptyLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called from a row's order click and from touching its drag handle.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        if (itemTouchHelper == null) {
            return
        }
        itemTouchHelper?.startDrag(viewHolder)
    }

    companion object

    /**
     * Binds one device row: its icon, name, settings and drag actions, divider and edit mode.
     */
    inner class DeviceItemViewHolder(binding: ViewDataBinding) :
        BaseBindingViewHolder(binding) {
        override fun createModel(position: Int, item: Any?): BaseXmlModel {
            val model = DeviceManageItemXmlModel()
            val drag = itemView?.findViewById<ImageView?>(R.id.drag)
            if (item is Device) {
                // Stores the device's room, looked up through id3Sdk, in the room field.
                room = id3Sdk.getRoom(item)
                // A device with no logo of its own gets an icon based on the device; otherwise its
                // logo is looked up in the device-type icon array.
                if(item.deviceLogo == null){
                    model.logo().set(DeviceIconResolver.getDeviceIcon(item))
                }else{
                    model.logo().set(DeviceIconResolver.getIconFromArray(this@DeviceManageActivity, item.deviceLogo, DeviceIconResolver.DEVICE_TYPE))
                }

                model.title().set(DeviceHelper.getDisplayName(item))
                model.setSettingClick {
                    openDeviceSetting(item)
                }
                // Returns true so the click counts as handled once the drag has started.
                model.setOrderClick {
                    onStartDrag(this@DeviceItemViewHolder)
                    return@setOrderClick true
                }
                drag?.setOnTouchListener(object : View.OnTouchListener{
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        // Pressing the drag handle starts the drag at once. Every branch returns
                        // false, so the touch is never consumed, and lifting the finger calls
                        // performClick on the handle.
                        when (event?.action) {
                            MotionEvent.ACTION_DOWN -> {
                                onStartDrag(this@DeviceItemViewHolder)
                                return false
                            }
                            MotionEvent.ACTION_UP -> v?.performClick()
                        }
                        return false
                    }
                })
                // The divider is hidden on the last row and on a row followed by a room header, so
                // lines only separate devices within one room.
                if (position == adapter.itemCount - 1) {
                    model.divider().set(false)
                } else if (adapter.getItem(position + 1) is Room) {
                    model.divider().set(false)
                } else {
                    model.divider().set(true)
                }
                model.editMode().set(editMode)
            }
            return model
        }

        /**
         * Room of the device this holder last bound, set in createModel.
         */
        var room: Room? = null

    }

    /**
     * Binds a room header row: its title is the room name and it never shows a divider.
     */
    inner class RoomItemViewHolder(binding: ViewDataBinding) :
        BaseBindingViewHolder(binding) {
        override fun createModel(position: Int, item: Any?): BaseXmlModel {
            val model = DeviceManageItemXmlModel()
            if (item is Room) {
                model.title().set(item.name)
                model.divider().set(false)
            }
            return model
        }
    }
}
