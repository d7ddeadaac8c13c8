/*
 * Builds a bottom-sheet list of the device types that can be added, from string and typed-array
 * resources, and sends a tap on any entry to the matching add activity. loadDeviceTypes turns the
 * resource arrays into maps held in items. createRecyclerView binds those maps through an outer
 * adapter whose view type follows each map's deviceType, so two entries show a nested horizontal
 * list or a two-column grid of child icons. Every click handler passes the tap to
 * handleDeviceSelection and then dismisses the sheet. handleDeviceSelection checks blocking state,
 * network, homes and hosts before it starts anything. show creates the sheet once and reuses it,
 * and setHubOnly rebuilds items with only the 02000001 entry.
 */
package com.solmeno.id3.ui.module.home

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.ID3Sdk
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ItemAddDeviceMultipleBinding
import com.solmeno.id3.ui.module.device.DeviceAddActivity
import com.solmeno.id3.ui.module.device.DeviceAddLightBlindsActivity
import com.solmeno.id3.ui.module.device.DeviceAddSceneDeviceActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiCurtainActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiModuleActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiReceiverActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiSwitchActivity
import com.solmeno.id3.ui.module.device.wifi.DeviceAddWifiTubularMotorActivity
import com.solmeno.id3.ui.module.home.xmlmodel.AddDeviceXmlModel
import com.solmeno.id3.ui.module.hub.EthOrBleHubAddActivity
import com.solmeno.id3.ui.module.hub.EthernetHubAddActivity
import com.solmeno.id3.ui.module.hub.HubAddActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.solmeno.id3.ui.view.DividerGridItemDecoration
import com.solmeno.id3.ui.view.DividerLinearItemDecoration
import com.libra.superrecyclerview.WrapperAdapter
import com.smarthome.app.connector.R
import unnamed.ActivityHelper
import unnamed.DeviceHelper
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.content.ContextCompat

/**
 * Popup listing the device types that can be added and starting the matching add flow.
 */
class DeviceAddView(context: Activity) {
    /**
     * Held as the Activity because it is the context for resources, inflation and every activity
     * and dialog this class starts.
     */
    private val activity: Activity = context
    /**
     * Top-level entries in resource order. Each map has "name" and "deviceType", plus either "uri"
     * (an icon resource id) or, for 02000001 and 22000001, "list" (child maps). loadDeviceTypes
     * clears and refills it, and createRecyclerView hands it to the adapter.
     */
    private val items = ArrayList<HashMap<String, Any>>()
    private var adapter: BaseAdapter? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Created on the first show and reused afterwards; every click handler dismisses it after
     * acting.
     */
    private var popup: BottomSheetDialog? = null
    /**
     * Set by createRecyclerView; when it is non-null and not the unassigned room, add activities
     * are started with it preselected.
     */
    private var room: Room? = null
    /**
     * When true, loadDeviceTypes keeps only the 02000001 entry.
     */
    private var hubOnly: Boolean = false

    init {
        // Entries are loaded at construction, while hubOnly is still false, so the full list is
        // built here; setHubOnly rebuilds it.
        loadDeviceTypes()
    }

    private fun loadDeviceTypes() {
        // Clearing first stops a second call, such as the one from setHubOnly, from appending
        // duplicates.
        items.clear()

        // typeNames, typeIcons and typeValues are read with the same index i, so
        // add_device_type_value and add_device_type_ico need at least as many entries as
        // add_device_type or the lookups fail.
        val typeNames = activity.resources.getStringArray(R.array.add_device_type)
        val typeIcons = activity.resources.obtainTypedArray(R.array.add_device_type_ico)
        val typeValues = activity.resources.getStringArray(R.array.add_device_type_value)

        for (i in typeNames.indices) {
            val name = typeNames[i]
            val item = HashMap<String, Any>()
            item["name"] = name

            val type = typeValues[i]
            // In hub-only mode every other type is skipped before it is added, and the map already
            // built for it is dropped.
            if (hubOnly && type != "02000001") continue
            item["deviceType"] = type
            // Hub children copy the parent's deviceType and carry their own model string under
            // "type". NestedItemHolder reads that string and passes it on to choose the hub add
            // activity.
            if ("02000001" == type) {
                val childList = ArrayList<HashMap<String, Any>>()
                val hostTypes = activity.resources.getStringArray(R.array.add_device_type_value_host)
                val hostIcons = activity.resources.obtainTypedArray(R.array.add_device_type_ico_host)
                for (j in hostTypes.indices) {
                    val hostType = hostTypes[j]
                    val childItem = HashMap<String, Any>()
                    childItem["deviceType"] = type
                    childItem["type"] = hostType
                    // getResourceId returns 0 when the slot holds no resource, so a missing icon
                    // gives 0 rather than an error.
                    childItem["uri"] = hostIcons.getResourceId(j, 0)
                    childList.add(childItem)
                }
                // Each TypedArray is recycled only once all its reads are done, because it must
                // not be read afterwards.
                hostIcons.recycle()
                item["list"] = childList
            } else if ("22000001" == type) {
                val childList = ArrayList<HashMap<String, Any>>()
                val hostTypes =
                    activity.resources.getStringArray(R.array.add_wifi_device_type_value_host)
                val hostIcons = activity.resources.obtainTypedArray(R.array.add_wifi_device_type_ico_host)
                for (j in hostTypes.indices) {
                    val hostType = hostTypes[j]
                    val childItem = HashMap<String, Any>()
                    childItem["deviceType"] = hostType
                    childItem["uri"] = hostIcons.getResourceId(j, 0)
                    childList.add(childItem)
                }
                hostIcons.recycle()
                item["list"] = childList
            } else {
                // Plain entries take their icon from the same index in add_device_type_ico;
                // entries with a child list get no top-level "uri".
                item["uri"] = typeIcons.getResourceId(i, 0)
            }
            items.add(item)
        }
        // Recycled only after the loop because any iteration may read from it.
        typeIcons.recycle()
    }

    /**
     * Builds a new RecyclerView and adapter on each call and stores the room for later selections;
     * show calls it only when it first creates the sheet.
     */
    fun createRecyclerView(room: Room?): View {
        this.room = room
        recyclerView = RecyclerView(activity)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        adapter = object : BaseAdapter() {
            // View types of the hub group and the Wi-Fi group
            private val viewTypeMultiple = -1
            private val viewTypeWifi = -2

            // Picks the holder from the entry's deviceType: 22000001 gets the grid holder,
            // 02000001 the horizontal-list holder, and anything else, including a missing map,
            // falls back to the base adapter's type.
            override fun getItemViewType(position: Int): Int {
                val item =
                    getItem(position) as HashMap<*, *>?
                val deviceType = item?.get("deviceType") as String?
                return if ("22000001" == deviceType) {
                    viewTypeWifi
                } else if ("02000001" == deviceType) {
                    viewTypeMultiple
                } else {
                    super.getItemViewType(position)
                }
            }

            override fun onCreateViewHolder(
                viewGroup: ViewGroup,
                viewType: Int
            ): BaseBindingViewHolder {
                if (viewType == viewTypeMultiple) {
                    // Inflated with no parent, so the root's layout parameters are not resolved
                    // against viewGroup; viewGroup is passed to the holder for its nested adapter
                    // instead.
                    val binding: ViewDataBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(activity),
                        R.layout.item_add_device_multiple,
                        null,
                        false
                    )
                    return MultipleHolder(viewGroup, binding)
                } else if (viewType == viewTypeWifi) {
                    // The 22000001 group reuses the same layout; only its holder's layout manager,
                    // decoration and child layout differ.
                    val binding: ViewDataBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(activity),
                        R.layout.item_add_device_multiple,
                        null,
                        false
                    )
                    return WifiMultipleHolder(viewGroup, binding)
                } else {
                    val binding: ViewDataBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(activity),
                        R.layout.item_add_device,
                        null,
                        false
                    )
                    return SingleHolder(binding)
                }
            }
        }
        recyclerView?.isNestedScrollingEnabled = false
        // The BaseAdapter is wrapped before it is attached, so the RecyclerView works through the
        // WrapperAdapter.
        recyclerView?.adapter = WrapperAdapter(activity, adapter)
        adapter?.setData(items)

        // The non-null assertion holds because the field was assigned at the top of this method.
        return recyclerView!!
    }

    /**
     * The sheet and its list are built only on the first call, so the room given then stays in
     * effect; later calls just show the existing dialog.
     */
    fun show(room: Room? = null) {
        if (popup == null) {
            popup = BottomSheetDialog(activity)
            popup?.setContentView(createRecyclerView(room))
        }
        popup?.show()
    }

    /**
     * Lists only the hub type.
     */
    fun setHubOnly(): DeviceAddView {
        // The flag has to be set before the reload because loadDeviceTypes reads it while building
        // items.
        this.hubOnly = true
        loadDeviceTypes()
        // Returns this so the call can be chained, for example
        // DeviceAddView(activity).setHubOnly().show().
        return this
    }

    /**
     * Handles taps on single entries: the map's deviceType goes to handleDeviceSelection with the
     * default model string, then the sheet is dismissed.
     */
    private fun handleItemClickForType(item: Any?, view: View) {
        val map = item as Map<String, Any>
        val deviceType = map["deviceType"] as String
        handleDeviceSelection(deviceType)
        popup?.dismiss()
    }

    /**
     * Binds a single entry's name, icon resource id and click handler to an AddDeviceXmlModel;
     * items that are not maps get an empty model.
     */
    private inner class SingleHolder(binding: ViewDataBinding) : BaseBindingViewHolder(binding) {
        override fun createModel(position: Int, item: Any?): BaseXmlModel {
            val model = AddDeviceXmlModel()
            if (item is HashMap<*, *>) {
                model.name.set(item["name"] as String)
                model.icon.set(item["uri"])
                model.setItemClick { view -> handleItemClickForType(item, view) }
            }
            return model
        }
    }

    /**
     * Holds a horizontal list of child icons for the 02000001 entry; parent is the outer group,
     * used when inflating child views.
     */
    private inner class MultipleHolder(parent: ViewGroup, binding: ViewDataBinding) :
        BaseBindingViewHolder(binding) {
        private var adapter: BaseAdapter? = null

        init {
            // This cast requires item_add_device_multiple to produce an
            // ItemAddDeviceMultipleBinding, which holds the inner recyclerView.
            val binding = binding as ItemAddDeviceMultipleBinding
            binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.isNestedScrollingEnabled = false
            // Each holder creates one nested adapter here and refills it on every bind.
            adapter = NestedAdapter(parent)
            binding.recyclerView.adapter = adapter
            // A transparent divider 14dp wide, converted to pixels, spaces the child icons apart.
            binding.recyclerView.addItemDecoration(
                DividerLinearItemDecoration(
                    activity,
                    ContextCompat.getDrawable(activity, R.color.trans),
                    ActivityHelper.dpToPx(activity, 14f), 0
                )
            )
        }

        override fun createModel(position: Int, item: Any?): BaseXmlModel {
            val model = AddDeviceXmlModel()
            if (item is HashMap<*, *>) {
                model.name.set(item["name"] as String)
                if (adapter != null) {
                    // Each bind replaces the nested list with this entry's "list", so a recycled
                    // holder shows the current entry's children.
                    adapter!!.setData(item["list"] as ArrayList<*>)
                }
            }
            return model
        }
    }

    /**
     * Inflates each child icon against the outer group without attaching it, so the child layout's
     * layout parameters are generated for that group.
     */
    private inner class NestedAdapter(private val parent: ViewGroup) : BaseAdapter() {
        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): BaseBindingViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.item_add_device_multiple_view,
                parent,
                false
            )
            return NestedItemHolder(binding)
        }
    }

    /**
     * Binds one hub child's icon and sends its tap through handleItemClick.
     */
    private inner class NestedItemHolder(binding: ViewDataBinding) : BaseBindingViewHolder(binding) {
        override fun createModel(position: Int, item: Any?): BaseXmlModel {
            val model = AddDeviceXmlModel()
            if (item is HashMap<*, *>) {
                model.icon.set(item["uri"])
                model.setItemClick { view -> handleItemClick(item, view) }
            }
            return model
        }

        private fun handleItemClick(item: Any?, view: View) {
            val map = item as Map<String, Any>
            val deviceType = map["deviceType"] as String
            // Hub children always carry "type", since loadDeviceTypes sets it. With deviceType
            // 02000001, this value picks the hub add activity in handleDeviceSelection.
            val type = map["type"] as String
            handleDeviceSelection(deviceType, type)
            popup?.dismiss()
        }
    }

    /**
     * Holds a two-column grid of child icons for the 22000001 entry.
     */
    private inner class WifiMultipleHolder(parent: ViewGroup, binding: ViewDataBinding) :
        BaseBindingViewHolder(binding) {
        private var adapter: BaseAdapter? = null

        init {
            val binding = binding as ItemAddDeviceMultipleBinding
            // Use GridLayoutManager with 2 columns
            binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
            binding.recyclerView.isNestedScrollingEnabled = false
            adapter = WifiNestedAdapter(parent)
            binding.recyclerView.adapter = adapter
            // The 4dp spacing is converted with the display density. For example, a density of 2.0
            // gives 8.0 px, and toInt truncates a result such as 10.5 to 10.
            binding.recyclerView.addItemDecoration(
                DividerGridItemDecoration(
                    activity,
                    ContextCompat.getDrawable(activity, R.color.trans),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        activity.resources.displayMetrics
                    ).toInt()
                )
            )
        }

        override fun createModel(position: Int, item: Any?): BaseXmlModel {
            val model = AddDeviceXmlModel()
            if (item is HashMap<*, *>) {
                model.name.set(item["name"] as String)
                if (adapter != null) {
                    // As in MultipleHolder, each bind replaces the nested data with this entry's
                    // own child list.
                    adapter!!.setData(item["list"] as ArrayList<*>)
                }
            }
            return model
        }
    }

    private inner class WifiNestedAdapter(private val parent: ViewGroup) : BaseAdapter() {
        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): BaseBindingViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.item_add_device_multiple_wifi_view,
                parent,
                false
            )
            return WifiItemHolder(binding)
        }
    }

    /**
     * Binds one child of the 22000001 entry; its tap uses the child's own deviceType.
     */
    private inner class WifiItemHolder(binding: ViewDataBinding) : BaseBindingViewHolder(binding) {
        override fun createModel(position: Int, item: Any?): BaseXmlModel {
            val model = AddDeviceXmlModel()
            if (item is HashMap<*, *>) {
                model.icon.set(item["uri"])
                model.setItemClick { view -> handleWifiItemClick(item, view) }
            }
            return model
        }

        private fun handleWifiItemClick(item: Any?, view: View) {
            val map = item as Map<String, Any>
            val deviceType = map["deviceType"] as String
            // No "type" is read because these children have none, so handleDeviceSelection uses
            // its default.
            handleDeviceSelection(deviceType)
            popup?.dismiss()
        }
    }

    /**
     * Callback for the yes/no dialog in the 10000000 branch. It returns at once when actions are
     * blocked; otherwise it starts the hub add flow if there is a network, or shows the no-network
     * message.
     */
    private fun onHubAddConfirmed(dialog: DialogInterface, which: Int) {
        if (ActivityHelper.isActionBlocked(activity)) return
        if (ActivityHelper.isNetworkAvailable(activity)) {
            HubAddActivity.start(activity)
        } else {
            ActivityHelper.showNetworkUnavailable(activity)
        }
    }

    /**
     * Callback for the dialog in the 10000009 branch; it runs the same checks and the same start
     * as onHubAddConfirmed.
     */
    private fun onHubAddRetry(dialog: DialogInterface, which: Int) {
        if (ActivityHelper.isActionBlocked(activity)) return
        if (ActivityHelper.isNetworkAvailable(activity)) {
            HubAddActivity.start(activity)
        } else {
            ActivityHelper.showNetworkUnavailable(activity)
        }
    }

    /**
     * Callback for the dialog in the 10000011 branch; it skips the network check and starts the
     * hub add flow unless actions are blocked.
     */
    private fun onHubAddSkipNetworkCheck(dialog: DialogInterface, which: Int) {
        if (ActivityHelper.isActionBlocked(activity)) return
        HubAddActivity.start(activity)
    }

    /**
     * Handles every tap: each known deviceType runs its own checks and then starts one add
     * activity or shows one dialog, and unknown values do nothing. type only matters for 02000001
     * and defaults to DD7002B when the tap came from an entry without a "type".
     */
    private fun handleDeviceSelection(deviceType: String, type: String = "DD7002B") {
        when (deviceType) {
            "22000000" -> {
                // The branches for 22000000, 22000001, 22000002, 22000005 and 22000007 all use the
                // same order. They give up silently when actions are blocked, then require a
                // network, then pass the room only if one is set and it is not the unassigned
                // room.
                if (ActivityHelper.isActionBlocked(activity)) return
                if (ActivityHelper.isNetworkAvailable(activity)) {
                    if (room != null && !DeviceHelper.isUnassignedRoom(activity, room!!)) {
                        DeviceAddWifiCurtainActivity.startWithRoom(activity, room!!)
                    } else {
                        DeviceAddWifiCurtainActivity.start(activity)
                    }
                } else {
                    ActivityHelper.showNetworkUnavailable(activity)
                }
            }

            "22000001" -> {
                if (ActivityHelper.isActionBlocked(activity)) return
                if (ActivityHelper.isNetworkAvailable(activity)) {
                    if (room != null && !DeviceHelper.isUnassignedRoom(activity, room!!)) {
                        DeviceAddWifiReceiverActivity.startWithRoom(activity, room!!)
                    } else {
                        DeviceAddWifiReceiverActivity.start(activity)
                    }
                } else {
                    ActivityHelper.showNetworkUnavailable(activity)
                }
            }

            "10000000" -> {
                val sdk: ID3Sdk = ID3Sdk.getInstance()
                val currentHome = ID3Sdk.getInstance().currentHome
                val hostList = sdk.getHostList(currentHome?.code)
                // Any host in the current home lets the device flow go on; with none, a yes/no
                // dialog appears whose callback leads to the hub add flow.
                val isHideDialog = 0 < hostList.size
                if (isHideDialog) {

                    // Even when hosts exist, this DeviceHelper check can stop the flow with the
                    // max_limit_device reminder before any activity starts.
                    if (DeviceHelper.isHostListEmpty()) {
                        CustomDialog.showReminder(
                            activity,
                            activity.getString(R.string.max_limit_device)
                        )
                        return
                    }

                    if (room != null && !DeviceHelper.isUnassignedRoom(activity, room!!)) {
                        DeviceAddActivity.startWithRoom(activity, room!!)
                    } else {
                        DeviceAddActivity.start(activity)
                    }
                } else {
                    CustomDialog.showYesNoDialog(
                        activity,
                        activity.getString(R.string.dialog_title_attention),
                        activity.getString(R.string.dialog_message_addhub),
                        { dialog, which -> this.onHubAddConfirmed(dialog, which) }
                    )
                }
            }

            "22000002" -> {
                if (ActivityHelper.isActionBlocked(activity)) return
                if (ActivityHelper.isNetworkAvailable(activity)) {
                    if (room != null && !DeviceHelper.isUnassignedRoom(activity, room!!)) {
                        DeviceAddWifiTubularMotorActivity.startWithRoom(activity, room!!)
                    } else {
                        DeviceAddWifiTubularMotorActivity.start(activity)
                    }
                } else {
                    ActivityHelper.showNetworkUnavailable(activity)
                }
            }

            "22000005" -> {
                if (ActivityHelper.isActionBlocked(activity)) return
                if (ActivityHelper.isNetworkAvailable(activity)) {
                    if (room != null && !DeviceHelper.isUnassignedRoom(activity, room!!)) {
                        DeviceAddWifiModuleActivity.startWithRoom(activity, room!!)
                    } else {
                        DeviceAddWifiModuleActivity.start(activity)
                    }
                } else {
                    ActivityHelper.showNetworkUnavailable(activity)
                }
            }

            "22000007" -> {
                if (ActivityHelper.isActionBlocked(activity)) return
                if (ActivityHelper.isNetworkAvailable(activity)) {
                    if (room != null && !DeviceHelper.isUnassignedRoom(activity, room!!)) {
                        DeviceAddWifiSwitchActivity.startWithRoom(activity, room!!)
                    } else {
                        DeviceAddWifiSwitchActivity.start(activity)
                    }
                } else {
                    ActivityHelper.showNetworkUnavailable(activity)
                }
            }

            "10000009" -> {
                val sdk = ID3Sdk.getInstance()
                val currentHome = ID3Sdk.getInstance().currentHome
                val hostList = sdk.getHostList(currentHome?.code)
                // With no host in the current home, the user is offered the hub add flow and
                // nothing else in this branch runs.
                if (hostList.size == 0) {
                    CustomDialog.showYesNoDialog(
                        activity,
                        activity.getString(R.string.dialog_title_attention),
                        activity.getString(R.string.dialog_message_addhub),
                        { dialog, which -> this.onHubAddRetry(dialog, which) }
                    )
                    return
                }
                if (DeviceHelper.isHostListEmpty()) {
                    CustomDialog.showReminder(
                        activity,
                        activity.getString(R.string.max_limit_device)
                    )
                    return
                }
                var isHideDialog = false
                // Only the first online host matters. For hosts [offline, online, online], the
                // activity starts once at the second host and the loop breaks; if no host is
                // online, the all-offline dialog is shown.
                for (item in hostList) {
                    if (item.isOnline) {
                        if (room != null && !DeviceHelper.isUnassignedRoom(activity, room!!)) {
                            DeviceAddSceneDeviceActivity.startWithRoom(activity, room!!)
                        } else {
                            DeviceAddSceneDeviceActivity.start(activity)
                        }
                        isHideDialog = true
                        break
                    }
                }
                if (!isHideDialog) {
                    CustomDialog.showOkDialog(
                        activity,
                        activity.getString(R.string.dialog_title_attention),
                        activity.getString(R.string.dialog_message_hub_all_offline)
                    )
                }
            }

            "10000011" -> {
                val sdk = ID3Sdk.getInstance()
                val currentHome = ID3Sdk.getInstance().currentHome
                val hostList = sdk.getHostList(currentHome?.code)
                // Runs the same checks as the 10000009 branch, but its dialog callback is
                // onHubAddSkipNetworkCheck and an online host starts DeviceAddLightBlindsActivity.
                if (hostList.size == 0) {
                    CustomDialog.showYesNoDialog(
                        activity,
                        activity.getString(R.string.dialog_title_attention),
                        activity.getString(R.string.dialog_message_addhub),
                        { dialog, which -> this.onHubAddSkipNetworkCheck(dialog, which) }
                    )
                    return
                }
                if (DeviceHelper.isHostListEmpty()) {
                    CustomDialog.showReminder(
                        activity,
                        activity.getString(R.string.max_limit_device)
                    )
                    return
                }
                var isHideDialog = false
                for (item in hostList) {
                    if (item.isOnline) {
                        if (room != null && !DeviceHelper.isUnassignedRoom(activity, room!!)) {
                            DeviceAddLightBlindsActivity.startWithRoom(activity, room!!)
                        } else {
                            DeviceAddLightBlindsActivity.start(activity)
                        }
                        isHideDialog = true
                        break
                    }
                }
                if (!isHideDialog) {
                    CustomDialog.showOkDialog(
                        activity,
                        activity.getString(R.string.dialog_title_attention),
                        activity.getString(R.string.dialog_message_hub_all_offline)
                    )
                }
            }

            "02000001" -> {
                // With no home at all, the error_30100 reminder is shown and the branch stops.
                if (ID3Sdk.getInstance().homeList.isEmpty()) {
                    CustomDialog.showReminder(
                        activity, activity.getString(
                            R.string.error_30100
                        )
                    )
                    return
                }

                // Falls back to the first home when no current home is set; the check above
                // ensures homeList[0] exists.
                val homeCode =
                    ID3Sdk.getInstance().currentHome?.code ?: ID3Sdk.getInstance().homeList[0].code
                // The limit is checked before the blocking and network checks, so a home at its
                // limit gets the max_limit_hub reminder even with no network.
                if (DeviceHelper.isHostLimitReached(homeCode)) {
                    CustomDialog.showReminder(
                        activity,
                        activity.getString(R.string.max_limit_hub)
                    )
                    return
                }
                if (ActivityHelper.isActionBlocked(activity)) return
                if (ActivityHelper.isNetworkAvailable(activity)) {
                    // The model string picks the flow. DD7005 starts the Ethernet hub flow, DD7006
                    // needs Bluetooth first, and any other value, such as the default DD7002B, is
                    // passed to HubAddActivity as an extra.
                    if (type == "DD7005") {
                        EthernetHubAddActivity.start(activity, homeCode)
                    } else if (type == "DD7006") {
                        // Permission is checked before the adapter state. Both paths return, so
                        // the user must tap the entry again after granting access or turning
                        // Bluetooth on.
                        if (!ActivityHelper.canUseBluetooth(activity)) {
                            ActivityHelper.requestBluetoothAccess(activity)
                            return
                        } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                            ActivityHelper.requestEnableBluetooth(activity)
                            return
                        }
                        EthOrBleHubAddActivity.start(activity, homeCode)
                    } else {
                        HubAddActivity.startWithExtras(activity, homeCode, type)
                    }
                } else {
                    ActivityHelper.showNetworkUnavailable(activity)
                }
            }
        }
    }
}
