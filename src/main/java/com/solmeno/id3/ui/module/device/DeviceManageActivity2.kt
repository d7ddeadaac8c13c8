/*
 * Shows the current home's devices grouped under room headers in an expandable list, and lets the
 * user reorder devices within one room by dragging. rebuildList reads rooms and devices from the
 * SDK into parallel collections, which setList hands to the ExpandAdapter at setup, on each device
 * update and on returning from a pause. The ExpandAdapter sits inside a WrapperAdapter and binds
 * room headers and device rows to fresh DeviceManageItemXmlModel instances. A drag is accepted
 * only while the target stays inside the dragged device's room, and the swapped order is then sent
 * to the SDK.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceManageBinding
import com.solmeno.id3.ui.databinding.ItemDeviceManagerBinding
import com.solmeno.id3.ui.databinding.ItemDeviceManagerRoomBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel
import com.solmeno.id3.ui.module.home.DeviceAddView
import com.libra.superrecyclerview.WrapperAdapter
import com.libra.superrecyclerview.expand.ExpandAdapter
import com.libra.superrecyclerview.expand.ExpandItem
import com.libra.superrecyclerview.helper.ItemTouchHelperAdapter
import com.libra.superrecyclerview.helper.OnStartDragListener
import com.smarthome.app.connector.R
import androidx.databinding.DataBindingUtil
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver
import java.util.Collections

class DeviceManageActivity2 : BaseSingleRecyclerViewActivity<ActivityDeviceManageBinding>(), OnStartDragListener {
    private var editMode: Boolean = false
    override fun getLayoutId(): Int
        = R.layout.activity_device_manage
    override fun getItemLayoutId(): Int = R.layout.item_device_manager
    val titleRes: Int
        get() = 0
    private var mTouchHelper: ItemTouchHelper? = null
    private var mAdapter: ExpandAdapter<*>? = null
    private var isPause: Boolean = false
    /**
     * mRooms keeps the shown rooms in display order, and mRoomDevices maps each room to its
     * devices. mRoomPositions maps each room to the flat index of its first device, and mFlatItems
     * interleaves each room header with its devices. mOldFlatItems holds the device list of the
     * room being reordered.
     */
    private val mRooms: ArrayList<Room>
    private val mRoomDevices: ArrayMap<Any, List<*>>
    private val mRoomPositions: ArrayMap<Any, Int>
    private var mFlatItems: ArrayList<Any>
    private var mOldFlatItems: ArrayList<Any>

    init {
        mRooms = ArrayList()
        mRoomDevices = ArrayMap()
        mRoomPositions = ArrayMap()
        mFlatItems = ArrayList()
        mOldFlatItems = ArrayList()
    }

    override fun bindListeners() {
        // editMode comes from readIntent: true when the current home is shared, and then the add
        // button is hidden.
        if (editMode) {
            binding?.btnAdd?.setVisibility(View.GONE)
        } else {
            binding?.btnAdd?.setVisibility(View.VISIBLE)
        }
        binding?.btnAdd?.setOnClickListener(View.OnClickListener { v -> DeviceAddView(this@DeviceManageActivity2).show() })
    }

    override fun readIntent() {
        editMode = DeviceHelper.isCurrentHomeShared()
    }

    override fun initRecyclerView() {
        getRecyclerView().setLayoutManager(createLayoutManager())
        val decor: RecyclerView.ItemDecoration? = createItemDecoration()
        if (decor != null) {
            getRecyclerView().addItemDecoration(decor)
        }
        mAdapter = createExpandAdapter()
        getRecyclerView().setAdapter(WrapperAdapter(this, mAdapter))
        rebuildList()
        // rebuildList must run before setList so the maps are filled. initItemTouchHelper must
        // come after setAdapter, because it casts the installed adapter to WrapperAdapter.
        mAdapter?.setList(mRooms, mRoomDevices, true)
        initItemTouchHelper()
    }

    override fun didDeviceUpdate(deviceCode: String?, deviceName: String?) {
        rebuildList()
        mAdapter?.setList(mRooms, mRoomDevices, true)
    }

    override fun initData() {}
    override fun onPause() {
        isPause = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The flag limits a rebuild to resumes that follow onPause, so the first resume after
        // creation does not repeat the load done in initRecyclerView.
        if (isPause) {
            isPause = false
            rebuildList()
            mAdapter?.setList(mRooms, mRoomDevices, true)
        }
    }

    override fun onStartDrag(vh: RecyclerView.ViewHolder?) {
        if (mTouchHelper != null) {
            // Throws if vh is null once a touch helper exists.
            mTouchHelper?.startDrag(vh!!)
        }
    }

    private fun initItemTouchHelper() {
        // This local shadows the mAdapter field, so inside this method mAdapter is the
        // WrapperAdapter, not the ExpandAdapter.
        val mAdapter: WrapperAdapter = getRecyclerView().getAdapter() as WrapperAdapter
        val callback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Only vertical drags are allowed; swipe flags are 0, which is why onSwiped is
                // empty.
                return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // ItemTouchHelper treats a true result as an accepted move and a false one as a
                // rejected move.
                return mAdapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }
        mTouchHelper = ItemTouchHelper(callback)
        mTouchHelper?.attachToRecyclerView(getRecyclerView())
        mAdapter.setItemTouchHelperAdapter(object : ItemTouchHelperAdapter {
            override fun onItemDismiss(position: Int) {}
            override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
                // Falls back to a newly created unassigned room when the SDK returns no room for
                // the device.
                val room: Room = id3Sdk.getRoom(mFlatItems[fromPosition] as Device)
                    ?: DeviceHelper.createUnassignedRoom(this@DeviceManageActivity2)
                val roomPost: Int = mRoomPositions[room] as Int
                mOldFlatItems = mRoomDevices[room] as ArrayList<Any>
                // Positions are turned into indexes within the room. Example: flat list [R0, d0,
                // d1, d2, R1, e0] gives R0 a position of 1. Moving 2→3 becomes 1→2 and is swapped,
                // while 3→4 becomes 3, which is not below size 3, so the move is rejected and
                // cannot cross into the next room.
                if (toPosition - roomPost < 0 || toPosition - roomPost >= mOldFlatItems.size) return false
                return swapItems(fromPosition - roomPost, toPosition - roomPost)
            }
        })
    }

    private fun swapItems(fromPosition: Int, toPosition: Int): Boolean {
        // mOldFlatItems is the same list object stored in mRoomDevices, not a copy, so the swap
        // changes the room's stored device order before it is sent to orderRoomDeviceList.
        Collections.swap(mOldFlatItems, fromPosition, toPosition)
        id3Sdk.orderRoomDeviceList(mOldFlatItems as ArrayList<Device>)
        return true
    }

    private fun rebuildList() {
        // All four collections are cleared first, so each call rebuilds from the SDK and leaves no
        // stale rooms or positions.
        mRooms.clear()
        mRoomDevices.clear()
        mRoomPositions.clear()
        mFlatItems.clear()
        // create unassigned room
        val unassignedRoom: Room = DeviceHelper.createUnassignedRoom(this)
        if (!unassignedRoom.getDevices().isEmpty()) {
            mRooms.add(unassignedRoom)
            mRoomDevices.put(unassignedRoom, unassignedRoom.getDevices())
            mFlatItems.add(unassignedRoom)
            // Storing the size after adding the header records the index of the room's first
            // device, not of the header.
            mRoomPositions.put(unassignedRoom, mFlatItems.size)
            mFlatItems.addAll(unassignedRoom.getDevices())
        }
        for (room in id3Sdk.getRoomListInHome()) {
            val devices: List<Device> = id3Sdk.getDeviceListInRoom(room.getCode())
            // Rooms without devices are left out entirely: they get no header, no map entry and no
            // position.
            if (!devices.isEmpty()) {
                mRooms.add(room)
                mRoomDevices.put(room, devices)
                mFlatItems.add(room)
                mRoomPositions.put(room, mFlatItems.size)
                mFlatItems.addAll(devices)
            }
        }
        // With no rooms left, the list is hidden, and in shared-home mode the edit layout is
        // hidden as well.
        if (mRooms.isEmpty()) {
            getRecyclerView().setVisibility(View.GONE)
            if (editMode) {
                binding?.editLayout?.setVisibility(View.GONE)
            }
        } else {
            getRecyclerView().setVisibility(View.VISIBLE)
            if (editMode) {
                binding?.editLayout?.setVisibility(View.VISIBLE)
            }
        }
        for (room in mRooms) {
            val list: List<*>? = mRoomDevices[room]
            if (list != null) {
                list.size
            }
        }
    }

    override fun getRecyclerView(): RecyclerView {
        // Throws if binding is not yet set, so callers need the layout to be bound first.
        return binding?.recyclerView!!
    }

    override fun createItemModel(viewType: Int, data: Any?, binding: ViewDataBinding): BaseXmlModel {
        return BaseXmlModel()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    private fun openDeviceSettings(device: Device) {
        DeviceSettingActivity.start(this, device)
    }

    private fun createExpandAdapter(): ExpandAdapter<*> {
        return object : ExpandAdapter<BaseBindingViewHolder>() {
            override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): BaseBindingViewHolder {
                val binding: ViewDataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this@DeviceManageActivity2),
                    R.layout.item_device_manager, parent, false
                )
                // Anonymous subclasses of the open inner holder classes are created here, so each
                // holder can reach the activity's members.
                return object : DeviceItemViewHolder(binding) {}
            }

            override fun onCreateParentViewHolder(parent: ViewGroup?, viewType: Int): BaseBindingViewHolder {
                val binding: ViewDataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this@DeviceManageActivity2),
                    R.layout.item_device_manager_room, parent, false
                )
                return object : RoomItemViewHolder(binding) {}
            }

            override fun onBindChildViewHolder(holder: BaseBindingViewHolder?, item: ExpandItem?, position: Int) {
                val model = DeviceManageItemXmlModel()
                val imgDragView: ImageView? = holder?.itemView?.findViewById(R.id.drag)
                if (item != null) {
                    val device: Device = item.getChild() as Device
                    if (holder is DeviceItemViewHolder) {
                        // The holder's room is refreshed on every bind and may be null when the
                        // SDK has no room for the device.
                        holder.room = id3Sdk.getRoom(device)
                    }
                    // Devices with no logo get an icon chosen from the device itself; otherwise
                    // the logo value is resolved through DeviceIconResolver's icon array for
                    // DEVICE_TYPE.
                    if (device.getDeviceLogo() == null) {
                        model.icon.set(DeviceIconResolver.getDeviceIcon(device))
                    } else {
                        model.icon.set(
                            (DeviceIconResolver.getIconFromArray(
                                this@DeviceManageActivity2,
                                device.getDeviceLogo(), DeviceIconResolver.DEVICE_TYPE
                            ))
                        )
                    }
                    model.title.set(DeviceHelper.getDisplayName(device))
                    model.settingClick = View.OnClickListener {
                        openDeviceSettings(device)
                    }
                    model.orderClick = View.OnLongClickListener {
                        onStartDrag(holder)
                        true
                    }
                    // ACTION_DOWN on the drag handle starts a drag right away, unlike the long
                    // click on the row. Returning false lets the touch event keep going to other
                    // handlers.
                    imgDragView?.setOnTouchListener(View.OnTouchListener { v, event ->
                        when (event.getAction()) {
                            MotionEvent.ACTION_DOWN -> onStartDrag(holder)
                            MotionEvent.ACTION_UP -> v.performClick()
                        }
                        false
                    })
                    // A divider shows only when the next adapter item is another device. It is
                    // hidden on the last item and before a room header: in [R0, d0, d1, R1, e0],
                    // d0 gets one, while d1 and e0 do not.
                    if (position == mAdapter!!.getItemCount() - 1) {
                        model.divider.set(false)
                    } else {
                        if (mAdapter!!.getItem(position + 1).isParent()) {
                            model.divider.set(false)
                        } else {
                            model.divider.set(true)
                        }
                    }
                    // In shared-home mode, editMode is passed to each row's model.
                    model.editable.set(editMode)
                }
                (holder?.binding as ItemDeviceManagerBinding?)?.setModel(model)
                holder?.binding?.executePendingBindings()
            }

            override fun onBindParentViewHolder(
                holder: BaseBindingViewHolder?,
                parent: Any?, isExpand: Boolean, sizeOfChildren: Int, groupPosition: Int
            ) {
                val model = DeviceManageItemXmlModel()
                val room: Any? = parent
                // Headers whose data is not a Room still get an empty model bound.
                if (room is Room) {
                    model.title.set(room.getName())
                    model.expanded.set(isExpand)
                }
                (holder?.binding as ItemDeviceManagerRoomBinding?)?.setModel(model)
                holder?.binding?.executePendingBindings()
            }
        }
    }

    /**
     * Open inner class, so the adapter can create anonymous subclasses bound to this activity.
     */
    open inner class DeviceItemViewHolder(binding: ViewDataBinding) : BaseBindingViewHolder(binding) {
        var room: Room? = null

        override fun createModel(viewType: Int, data: Any?): BaseXmlModel {
            return BaseXmlModel()
        }
    }

    open inner class RoomItemViewHolder(binding: ViewDataBinding) : BaseBindingViewHolder(binding) {
        override fun createModel(viewType: Int, data: Any?): BaseXmlModel {
            return BaseXmlModel()
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DeviceManageActivity2::class.java))
        }
    }
}
