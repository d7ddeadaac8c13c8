/*
 * Lists the rooms of the current home in a recycler view, lets the user reorder them by dragging,
 * and opens the settings screen to add or edit a room. The shared-home flag is read first and
 * controls whether the add button is visible; it is also copied into every row model. Each row
 * model wires the settings click, the long-press drag and the drag-handle touch to this activity.
 * An item touch helper attached to the wrapper adapter reports moves to swapRooms, which swaps the
 * items and sends the new order to the SDK.
 */
package com.solmeno.id3.ui.module.room

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityRoomManageBinding
import com.solmeno.id3.ui.module.room.xmlmodel.RoomManageItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.libra.superrecyclerview.WrapperAdapter
import com.libra.superrecyclerview.helper.ItemTouchHelperAdapter
import com.libra.superrecyclerview.helper.OnStartDragListener
import com.libra.superrecyclerview.helper.SimpleItemTouchHelperCallback
import com.smarthome.app.connector.R
import androidx.databinding.DataBindingUtil
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver
import java.util.Collections

open class RoomManageActivity : BaseSingleRecyclerViewActivity<ActivityRoomManageBinding>(), OnStartDragListener {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RoomManageActivity::class.java))
        }
    }

    /**
     * Set from whether the current home is shared. When true, the add button is hidden, and the
     * value is copied into every row model.
     */
    private var editMode = false
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun getLayoutId() = R.layout.activity_room_manage

    override fun readIntent() {
        editMode = DeviceHelper.isCurrentHomeShared()
    }

    override fun initView() {
        val addRoomButton = binding?.addButton

        if (editMode) {
            addRoomButton?.visibility = View.GONE
        } else {
            addRoomButton?.visibility = View.VISIBLE
        }

        addRoomButton?.setOnClickListener {
            onAddRoomClick()
        }
    }

    override fun bindListeners() {
        // do nothing
    }

    override fun getItemLayoutId() = R.layout.item_room_manager

    override fun getRecyclerView() = binding!!.recyclerView

    /**
     * The view holder builds its row model through createItemModel, passing the holder itself so
     * the model can reach the drag handle in the item view.
     */
    override fun createAdapter(): BaseAdapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this@RoomManageActivity),
                getItemLayoutId(),
                parent,
                false
            )

            viewHolder = object : BaseBindingViewHolder(binding) {
                init {
                    // The item binding is sized by the activity before any row is bound.
                    this@RoomManageActivity.adjustItemSize(this.binding)
                }

                override fun createModel(position: Int, item: Any?): BaseXmlModel {
                    return createItemModel(position, item, this)
                }
            }

            return viewHolder!!
        }
    }

    override fun createItemModel(
        position: Int,
        item: Any?,
        binding: ViewDataBinding
    ) = RoomManageItemXmlModel()

    override fun createLayoutManager() = LinearLayoutManager(this)

    override fun initRecyclerView() {
        super.initRecyclerView()

        // The recycler view's adapter must be a WrapperAdapter, or this cast throws.
        val adapter = getRecyclerView().adapter as WrapperAdapter

        // register touch helper for drag and drop reordering
        itemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(adapter))
        // The helper is created and attached here, so onStartDrag does nothing before
        // initRecyclerView has run.
        itemTouchHelper!!.attachToRecyclerView(getRecyclerView())

        adapter.setItemTouchHelperAdapter(object : ItemTouchHelperAdapter {
            override fun onItemDismiss(position: Int) {
                // do nothing
            }

            // A reported move becomes a swap of the two positions, and its result is returned to
            // the touch helper adapter.
            override fun onItemMove(fromPosition: Int, toPosition: Int) =
                swapRooms(fromPosition, toPosition)
        })
    }

    override fun onStart() {
        super.onStart()

        // The rooms are reloaded on every start, so changes made in the settings screen show up
        // when the user returns.
        loadRooms()
    }

    open fun onAddRoomClick() {
        // Once the helper reports the room limit, a message is shown instead of the settings
        // screen. A null room opens the screen to create a new room.
        if (DeviceHelper.isRoomLimitReached()) {
            CustomDialog.showMessage(
                this,
                getString(R.string.max_limit_room)
            )
        } else {
            RoomSettingActivity.start(this, null)
        }
    }

    fun isEditMode() = editMode

    override fun onStartDrag(holder: RecyclerView.ViewHolder?) {
        itemTouchHelper?.startDrag(holder!!)
    }

    fun openRoomSettings(room: Room?) {
        RoomSettingActivity.start(this, room)
    }

    /**
     * Only Room items are filled in. Any other item gets an empty model.
     */
    open fun createItemModel(position: Int, item: Any?, holder: RecyclerView.ViewHolder?): BaseXmlModel {
        val model = RoomManageItemXmlModel()
        val dragHandle = holder?.itemView?.findViewById<ImageView>(R.id.drag)

        if (item is Room) {
            model.logo.set(
                DeviceIconResolver.getIconFromArray(
                    this,
                    item.logo,
                    DeviceIconResolver.ROOM_TYPE
                )
            )

            model.roomName.set(item.name)

            model.settingClick = View.OnClickListener { openRoomSettings(item) }
            // Both a long press on the row and a press on the drag handle start dragging this
            // holder.
            model.orderClick = View.OnLongClickListener { onStartDrag(holder); true }

            dragHandle?.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> onStartDrag(holder)

                    MotionEvent.ACTION_UP -> view.performClick()

                    else -> {
                        // do nothing
                    }
                }

                // The touch is not consumed, so other handlers of the handle still receive it.
                false
            }

            // Only the last row hides its divider. With 3 rooms, position 2 gets none and
            // positions 0 and 1 show one.
            if (position == adapter.itemCount - 1) {
                model.showDivider.set(false)
            } else {
                model.showDivider.set(true)
            }

            model.editMode.set(editMode)
        }

        return model
    }

    /**
     * The adapter data is replaced with the SDK's room list for the current home.
     */
    open fun loadRooms() {
        adapter.setData(id3Sdk.roomListInHome)
    }

    open fun swapRooms(fromPosition: Int, toPosition: Int): Boolean {
        // Each position must be below the item count. For [A, B, C], swapping 0 and 2 gives [C, B,
        // A], and the whole reordered list is sent to the SDK. Out-of-range moves change nothing
        // and return false.
        if (fromPosition < adapter.itemCount && toPosition < adapter.itemCount) {
            Collections.swap(adapter.items, fromPosition, toPosition)

            id3Sdk.orderRoomList(adapter.items as ArrayList<Room>)

            return true
        }

        return false
    }

}
