/*
 * Shows the current home's rooms as a list in which each room row is a folding cell; opening it
 * reveals a level slider and a stop button that send commands to every device in that room.
 * refreshList builds the list from SDK state, with the unassigned room first and a placeholder add
 * row last unless the home is shared, and createItemModel binds each position. Open cells are
 * tracked in unfoldedRoomCodes and slider values in roomLevels, both keyed by room code. While a
 * fold animation runs, folding is true and scrolling is off, so a refresh arriving then is
 * deferred through refreshPending until the folding listener fires.
 */
package com.solmeno.id3.ui.module.home

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.ui.base.BaseRecyclerViewFragment
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.FragmentRecyclerviewBinding
import com.solmeno.id3.ui.databinding.ItemRoomBinding
import com.solmeno.id3.ui.databinding.LayoutEmptyMainBinding
import com.solmeno.id3.ui.module.home.xmlmodel.RoomItemXmlModel
import com.solmeno.id3.ui.module.room.RoomInfoActivity
import com.solmeno.id3.ui.module.room.RoomSettingActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.solmeno.id3.ui.view.DeviceSeekBar
import com.solmeno.id3.ui.view.flodingcell.ScrollSpeedLinearLayoutManger
import com.libra.superrecyclerview.SuperRecyclerView
import com.smarthome.app.connector.R
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver
import unnamed.ActivityHelper

/**
 * Room list of the current home.
 */
class RoomFragment : BaseRecyclerViewFragment<FragmentRecyclerviewBinding>() {

    /**
     * Set when room data arrives during a fold animation; the folding listener clears it and runs
     * the deferred refreshList.
     */
    private var refreshPending = false
    /**
     * Recomputed on every refreshList from whether the current home is shared; it decides whether
     * the add row exists and whether the rows are read-only.
     */
    private var readOnly = false

    /**
     * Written by the fold and unfold clicks and by the folding listener, and read in the success
     * callback of loadAreasWithDevices.
     */
    @Volatile
    private var folding = false
    /**
     * Codes of rooms whose cell should bind open; cleared by refreshList and onDestroyView, so
     * after a refresh every cell binds folded.
     */
    private val unfoldedRoomCodes: HashSet<String> = hashSetOf()
    /**
     * Slider level per room code; rooms without an entry show 50. refreshList does not clear it,
     * so levels survive a refresh.
     */
    private val roomLevels = HashMap<String, Int>()

    companion object Factory {
        // Attaches an empty argument Bundle.
        fun createFragment(): RoomFragment {
            val fragment = RoomFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun createItemModel(position: Int, item: Any?, dataBinding: ViewDataBinding): BaseXmlModel {
        val model = RoomItemXmlModel()

        val isShared = readOnly
        // The trailing "add" row exists only when the home is not shared, because refreshList
        // appends the placeholder Room() only in that case. So the last position means "add" only
        // under the same condition.
        if (!isShared && position == adapter.itemCount - 1) {
            model.isAddItem.set(true)
            model.setItemClick { _ -> openAddRoom() }
            (dataBinding as ItemRoomBinding).itemLayout.setTag(R.id.indexTag, "AddView")
        } else if (item is Room) {
            model.isUnassigned.set(DeviceHelper.isUnassignedRoom(context, item))
            model.name.set(item.name)
            model.icon.set(DeviceIconResolver.getIconFromArray(context,
                item.logo, DeviceIconResolver.ROOM_TYPE))

            model.settingIcon.set(ContextCompat.getDrawable(requireContext(), R.drawable.ic_room_setting))

            // Zero or one device uses deviceFormat and two or more use devicesFormat, e.g. 3
            // devices gives devicesFormat with 3.
            val deviceSize = item.devices?.size ?: 0
            if (deviceSize > 1) {
                model.deviceCountText.set(getString(R.string.devicesFormat, deviceSize))
            } else {
                model.deviceCountText.set(getString(R.string.deviceFormat, deviceSize))
            }

            val level = roomLevels[item.code] ?: 50
            model.level.set(level)
            model.levelText.set(DeviceHelper.getStatusLabel(context, level))

            // Fold state is applied through post so it runs after the cell is laid out; if
            // unfolding throws, the room is dropped from the open set and folded so that state and
            // view agree.
            if (unfoldedRoomCodes.contains(item.code)) {
                (dataBinding as ItemRoomBinding).foldingCell.post {
                    try {
                        dataBinding.foldingCell.unfold(true)
                    } catch (e: Exception) {
                        unfoldedRoomCodes.remove(item.code)
                        dataBinding.foldingCell.fold(true)
                    }
                }
            } else {
                (dataBinding as ItemRoomBinding).foldingCell.post {
                    dataBinding.foldingCell.fold(true)
                }
            }

            // The code is removed before the animation starts; scrolling is disabled and folding
            // is set so that incoming refreshes wait until the listener re-enables both.
            model.setFoldClick { _ ->
                unfoldedRoomCodes.remove(item.code)
                (recyclerView.recyclerView.layoutManager as ScrollSpeedLinearLayoutManger).setScrollEnabled(false)
                folding = true
                (dataBinding as ItemRoomBinding).foldingCell.toggle(false)
            }
            // The current slider value is stored here, which also makes onProgressChanged keep
            // this room's entry up to date from now on.
            model.setUnFoldClick { _ ->
                unfoldedRoomCodes.add(item.code)
                roomLevels[item.code] = model.level.get()
                (recyclerView.recyclerView.layoutManager as ScrollSpeedLinearLayoutManger).setScrollEnabled(false)
                folding = true
                (dataBinding as ItemRoomBinding).foldingCell.toggle(false)
            }
            (dataBinding as ItemRoomBinding).foldingCell.setFoldingListener { isFolding ->
                folding = false
                // After a fold or unfold ends, if this row is just above the last visible one, the
                // list scrolls one row on; e.g. last visible 5 and position 4 scrolls to 5.
                if (position == (recyclerView.recyclerView.layoutManager
                        as ScrollSpeedLinearLayoutManger).findLastVisibleItemPosition() - 1) {
                    recyclerView.recyclerView.smoothScrollToPosition(position + 1)
                }
                (recyclerView.recyclerView.layoutManager as ScrollSpeedLinearLayoutManger).setScrollEnabled(true)

                // Replays a refresh that loadAreasWithDevices deferred while this animation ran.
                if (refreshPending) {
                    refreshPending = false
                    refreshList()
                }
            }
            // Settings are not opened for the unassigned room.
            model.setSettingClick { _ ->
                if (!model.isUnassigned.get()) {
                    openRoomSettings(item)
                }
            }
            model.setItemClick { _ -> openRoomInfo(item) }

            // Dragging only updates the label and level; a command is sent once, when tracking
            // stops.
            model.setOnSeekBarChange(object : DeviceSeekBar.ProgressListener {
                override fun onTrackingStopped(seekBar: DeviceSeekBar?) {
                    sendRoomLevel(item, seekBar?.progress ?: 0)
                }

                override fun onProgressChanged(seekBar: DeviceSeekBar?) {
                    val progress = seekBar?.progress ?: 0
                    model.level.set(progress)
                    model.levelText.set(DeviceHelper.getStatusLabel(context, progress))
                    // Only rooms that already have an entry, meaning they were unfolded at least
                    // once, persist slider moves.
                    if (roomLevels.containsKey(item.code)) {
                        roomLevels[item.code] = model.level.get()
                    }
                }

                override fun onTrackingStarted(seekBar: DeviceSeekBar?) {
                }
            })

            model.isReadOnly.set(readOnly)
            model.isControlVisible.set(true)
            // The favorite button of a room row sends a stop to the room's active devices.
            model.setFavoriteClick { _ -> sendRoomStop(item) }
        }
        return model
    }

    @SuppressLint("StringFormatInvalid")
    override fun setupEmptyView() {
        super.setupEmptyView()
        val emptyView = DataBindingUtil.bind<LayoutEmptyMainBinding>(recyclerView.emptyView)
        // Greets the user by nickname or by the e-mail prefix from the SDK.
        emptyView?.helloText?.text = getString(R.string.hello_user_format, DeviceHelper.getNickOrEmailPrefix(id3Sdk.curUser))
        emptyView?.addButton?.setOnClickListener {
            // With no homes loaded, the button reloads all data instead of opening the add-device
            // view.
            if (id3Sdk.homeList.size == 0) {
                showLoading()
                loadAllCollections()
            } else {
                DeviceAddView(requireActivity()).show()
            }
        }
    }

    private fun openAddRoom() {
        // When the room limit is reached, a message is shown and no screen is opened.
        if (DeviceHelper.isRoomLimitReached()) {
            CustomDialog.showMessage(context, getString(R.string.max_limit_room))
            return
        }
        RoomSettingActivity.start(activity, null)
    }

    private fun sendRoomLevel(room: Room, level: Int) {
        // Devices are looked up by room code, but the unassigned room, matched by its display
        // name, carries its own device list.
        var deviceList = id3Sdk.getDeviceListInRoom(room.code)
        if (room.name == getString(R.string.unassigned)) {
            deviceList = room.devices
        }
        if (deviceList.size == 0) {
            return
        }
        // Devices in wireless mode get an absolute position from the inverted percent; one type
        // gets a top target of 0 plus a bottom target, another gets lightLevel, and the rest get a
        // position passed through invertPosition.
        deviceList.forEach {
            var cmd: ArrayList<Cmd.DataCmd<Any>>? = null
            if (DeviceHelper.hasWirelessMode(it)) {
                val invertedLevel = DeviceHelper.getInvertedPercent(it.deviceType, level)
                cmd = if (it.deviceType == "10000001") {
                    arrayListOf(
                            Cmd.Factory.createCmd("targetPosition_T", 0),
                            Cmd.Factory.createCmd("targetPosition_B", invertedLevel))
                } else if (it.deviceType == "10000011") {
                    arrayListOf(Cmd.Factory.createCmd("lightLevel", invertedLevel))
                } else {
                    arrayListOf(Cmd.Factory.createCmd("targetPosition", DeviceHelper.invertPosition(it, invertedLevel)))
                }
            } else if (level == 0) {
                cmd = if (DeviceHelper.isAwning(it)) {
                    arrayListOf(Cmd.Factory.createCmd("operation", 0))
                } else {
                    arrayListOf(Cmd.Factory.createCmd("operation", 1))
                }
            } else if (level == 100) {
                cmd = if (DeviceHelper.isAwning(it)) {
                    arrayListOf(Cmd.Factory.createCmd("operation", 1))
                } else {
                    arrayListOf(Cmd.Factory.createCmd("operation", 0))
                }
            }

            // Each request is registered through addObservable, one per device that has a command.
            if (cmd != null) {
                addObservable(id3Sdk.doRequestDeviceControl(it.mac, it.deviceType, cmd))
            }
        }
    }

    private fun sendRoomStop(room: Room) {
        var deviceList = id3Sdk.getDeviceListInRoom(room.code)
        if (room.name == getString(R.string.unassigned)) {
            deviceList = room.devices
        }
        if (deviceList.size == 0) {
            return
        }

        val ruleList = arrayListOf<Rule>()
        deviceList.forEach {
            // Only devices reported active get the stop operation; one device type uses the
            // operation_B key instead of operation.
            if (DeviceHelper.isWindowActive(it)) {
                ruleList.add(Rule().apply {
                    mac = it.mac
                    deviceType = it.deviceType
                    if (it.deviceType == "10000001") {
                        addCmd(Cmd.Factory.createCmd("operation_B", 12))
                    } else {
                        addCmd(Cmd.Factory.createCmd("operation", 12))
                    }
                })

                val cmd = if (it.deviceType == "10000001") {
                    arrayListOf(Cmd.Factory.createCmd("operation_B", 12))
                } else {
                    arrayListOf(Cmd.Factory.createCmd("operation", 12))
                }

                addObservable(id3Sdk.doRequestDeviceControl(it.mac, it.deviceType, cmd))
            }
        }
    }

    private fun loadAreasWithDevices() {
        // On both success and error, the loading state and the pull-to-refresh spinner are ended
        // first.
        addObservable(id3Sdk.areasWithDevices.success { result ->
            dismissLoading()
            stopRefresh()
            // a running fold animation defers the refresh until it has finished
            if (folding) {
                refreshPending = true
            } else {
                refreshList()
            }
        }.error { e ->
            dismissLoading()
            stopRefresh()
            // An error toast appears only while MQTT is connected and the error code passes
            // isValidCode.
            if (id3Sdk.isMqttConnected() && DeviceHelper.isValidCode(e.code)) {
                activity?.let { ActivityHelper.showToast(it, e.message) }
            }
        })
    }

    override fun onDestroyView() {
        // Open cells are forgotten when the view is destroyed, so a recreated view starts folded.
        unfoldedRoomCodes.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The list is rebuilt from cached SDK state each time the fragment starts, without a
        // network request.
        refreshList()
    }

    override fun refreshList() {
        // Rebound rows will fold, because no room is kept open across a rebuild.
        unfoldedRoomCodes.clear()
        readOnly = DeviceHelper.isCurrentHomeShared()
        val hostList = id3Sdk.getHostList(id3Sdk.currentHome?.code)
        val roomList = id3Sdk.roomListInHome
        val deviceList = id3Sdk.getDeviceListInHome(id3Sdk.currentHome?.code)

        // The empty view is shown only for a home that is not shared and has no hosts and no
        // devices; a shared home always shows the list.
        if (!readOnly && hostList.isEmpty() && deviceList.isEmpty()) {
            recyclerView.showEmpty()
        } else {
            recyclerView.hideEmpty()
            // The unassigned room goes to index 0 only when it holds devices.
            val unassignedRoom = DeviceHelper.createUnassignedRoom(context)
            if (!unassignedRoom.devices.isEmpty()) {
                roomList.add(0, unassignedRoom)
            }

            if (!readOnly) {
                // The placeholder Room must stay last, because createItemModel treats the last
                // position as the add row.
                roomList.add(Room())
            }

            // The adapter receives the list with its leading unassigned room and trailing add
            // placeholder, in the order that createItemModel expects.
            adapter.setData(roomList)
        }
    }

    private fun openRoomInfo(room: Room) {
        RoomInfoActivity.start(activity, room)
    }

    private fun openRoomSettings(room: Room) {
        RoomSettingActivity.start(activity, room)
    }

    private fun loadAllCollections() {
        // The four requests run on background threads with no ordering between them; only the room
        // request refreshes this list when it completes.
        lifecycleScope.launch {
            doAsync {
                addObservable(id3Sdk.doRequestDeviceListWithChild())
            }
            doAsync {
                addObservable(id3Sdk.doRequestGetScenes())
            }
            doAsync {
                addObservable(id3Sdk.doRequestGetTimerList())
            }
            doAsync {
                loadAreasWithDevices()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recyclerview
    }

    fun onLoadStart() {
    }

    fun onLoadEnd() {
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_room
    }

    override val recyclerView: SuperRecyclerView get() {
        // Throws if read while the binding is null, so it is only valid while the view exists.
        return binding!!.recyclerView
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The custom layout manager supplies the setScrollEnabled switch used during fold
        // animations.
        return ScrollSpeedLinearLayoutManger(context)
    }

    override fun isRefreshEnabled() = true

    override fun onRefresh() {
        // Pull-to-refresh reloads devices, scenes, timers and rooms in the same way as the empty
        // view's button.
        loadAllCollections()
    }
}
