/*
 * Screen for creating a room or editing an existing one, with a list of the room's devices.
 * readIntent takes the room from the "object" extra. A null room means add mode: the name and icon
 * are kept in the bound model from onActivityResult and sent together by saveRoom. With an
 * existing room, name and icon edits go to the SDK at once through picker callbacks, and onStart
 * reloads the device list into the adapter. SDK requests chain success and error handlers from the
 * companion object, which get the activity passed in explicitly, and each request is registered
 * with addObservable.
 */
package com.solmeno.id3.ui.module.room

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityRoomSettingBinding
import com.solmeno.id3.ui.module.device.DeviceExistActivity
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.home.PictureActivity
import com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingItemXmlModel
import com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import java.io.Serializable
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver

class RoomSettingActivity:BaseSingleRecyclerViewActivity<ActivityRoomSettingBinding>(){

    /**
     * Null in add mode; after a successful name or icon update it is replaced by the room the SDK
     * returns, and it is the fallback used to revert the title or logo on errors.
     */
    private var room: Room? = null

    /**
     * Filled by onStart or by the request code 3 result, and handed to DeviceExistActivity as the
     * room's current devices.
     */
    private var devices: ArrayList<Device>? = null

    /**
     * The single model bound in initView and shared by getViewModel, so changes from callbacks
     * show in the layout at once.
     */
    private val model by lazy { RoomSettingXmlModel() }

    companion object {

        /** Opens the room settings; a null room means a new room is created. */
        fun start(activity: Activity?, room: Room?) {
            // Each extra is put by its runtime type. A null room matches no branch, so no extra is
            // added and readIntent reads null. A Serializable room is caught by the Serializable
            // branch before Parcelable, matching getSerializableExtra in readIntent.
            val pairs = arrayOf<Pair<String, Any?>>("object" to room)
            // With a null activity nothing is started.
            if (activity != null) {
                val intent = Intent(activity, RoomSettingActivity::class.java)
                for (pair in pairs) {
                    when (val value = pair.second) {
                        is String -> intent.putExtra(pair.first, value)
                        is Int -> intent.putExtra(pair.first, value)
                        is Long -> intent.putExtra(pair.first, value)
                        is Double -> intent.putExtra(pair.first, value)
                        is Float -> intent.putExtra(pair.first, value)
                        is Boolean -> intent.putExtra(pair.first, value)
                        is Serializable -> intent.putExtra(pair.first, value)
                        is Parcelable -> intent.putExtra(pair.first, value)
                    }
                }
                activity.startActivity(intent)
            }
        }

        /**
         * Deletes by room code; on success the screen closes. The dialog arguments are not read.
         */
        private fun deleteRoom(activity:RoomSettingActivity, room: Room?, di:DialogInterface, i:Int){
            activity.showLoading()
            activity.id3Sdk.doRequestDeleteRoom(room?.code).success {
                onDeleteRoomSuccess(activity, it)
            }.error {
                onDeleteRoomError(activity, it)
            }.run { activity.addObservable(this) }
        }

        private fun onDeleteRoomSuccess(activity:RoomSettingActivity, s: String?) {
            activity.dismissLoadingDialog()
            activity.finish()
        }

        /**
         * Failures are shown only when DeviceHelper.isValidCode accepts the code; otherwise the
         * loading dialog just closes.
         */
        private fun onDeleteRoomError(activity: RoomSettingActivity, it: ApiException) {
            activity.dismissLoadingDialog()
            if (DeviceHelper.isValidCode(it.code)) {
                CustomDialog.showReminder(activity, it.message)
            }
        }

        /**
         * Same handling as a delete failure: other error codes close the loading dialog silently.
         */
        private fun onAddRoomError(activity: RoomSettingActivity, it: ApiException) {
            activity.dismissLoadingDialog()
            if (DeviceHelper.isValidCode(it.code)) {
                CustomDialog.showReminder(activity, it.message)
            }
        }

        private fun onUpdateRoomSuccess(activity:RoomSettingActivity, room: Room?) {
            activity.dismissLoadingDialog()
            activity.finish()
        }

        /**
         * Same handling as a delete failure: other error codes close the loading dialog silently.
         */
        private fun onUpdateRoomError(activity: RoomSettingActivity, it: ApiException) {
            activity.dismissLoadingDialog()
            if (DeviceHelper.isValidCode(it.code)) {
                CustomDialog.showReminder(activity, it.message)
            }
        }

        private fun onAddRoomSuccess(activity:RoomSettingActivity, room: Room?) {
            activity.dismissLoadingDialog()
            activity.finish()
        }

        /**
         * Removes a device from the room by binding it, by mac and type, to the current home.
         */
        private fun confirmRemoveDevice(activity: RoomSettingActivity, device:Device,  di:DialogInterface,  i:Int){
            activity.showLoading()
            activity.id3Sdk.doRequestBindDeviceToHome(activity.id3Sdk.currentHome?.code, device.mac, device.deviceType).success {
                onDeviceUnbindSuccess(activity, device, it)
            }.error {
                onDeviceUnbindError(activity, it)
            }.run{ activity.addObservable(this)}
        }

        /**
         * Only the adapter loses the row here; the devices field is not changed.
         */
        private fun onDeviceUnbindSuccess(activity: RoomSettingActivity, device:Device, it: Boolean?) {
           activity.dismissLoadingDialog()
           activity.adapter.remove(device)
        }

        private fun onDeviceUnbindError(activity:RoomSettingActivity, it: ApiException) {
            activity.dismissLoadingDialog()
            if (DeviceHelper.isValidCode(it.code)) {
                CustomDialog.showReminder(activity, it.message)
            }
        }

        /**
         * Resolves the pending PictureActivity callback; the returned room is stored by the
         * caller, updateIcon.
         */
        private fun onIconUpdateSuccess(room: Room?) {
            val noti = PictureActivity.getNoti()
            noti?.ok?.invoke()
        }

        /**
         * Reports the message to the picker and reverts the optimistic logo set in updateIcon to
         * the icon for the last stored room.logo.
         */
        private fun onIconUpdateError(activity:RoomSettingActivity, it: ApiException?) {
            val noti = PictureActivity.getNoti()
            noti?.fail?.invoke(it?.message)
            activity.getViewModel().logo.set(DeviceIconResolver.getIconFromArray(activity, activity.room?.logo, DeviceIconResolver.ROOM_TYPE ))
        }

        /**
         * A non-null returned room replaces the stored one, so later reverts use the new name; the
         * title shows the requested name either way.
         */
        private fun onNameUpdateSuccess(activity:RoomSettingActivity, name:String?, room: Room?) {
            val noti = NameActivity.currentNoti()
            noti?.ok?.invoke()
            if (room != null) activity.room = room
            activity.getViewModel().title.set(name)
        }

        /**
         * Reverts the title to the last stored room name.
         */
        private fun onNameUpdateError(activity:RoomSettingActivity, it: ApiException?) {
            val noti = NameActivity.currentNoti()
            noti?.fail?.invoke(it?.message)
            activity.getViewModel().title.set(activity.room?.name)
        }

        /**
         * The cast holds because this handler is only attached inside the Device branch of
         * createItemModel.
         */
        private fun onItemDeleteClick(activity:RoomSettingActivity, item:Any?, view:View) {
            activity.showRemoveDeviceDialog(item as Device)
        }

        private fun onNameClick(activity:RoomSettingActivity, view: View){
            activity.editName(activity.getViewModel().title.get())
        }

        private fun onIconClick(activity:RoomSettingActivity, view:View){
            activity.pickIcon()
        }

        private fun onDeleteClick(activity:RoomSettingActivity,  view:View){
            activity.showDeleteDialog(activity.room)
        }

        private fun onAddDeviceClick(activity:RoomSettingActivity,  view:View) {
            activity.bindDevicesToRoom(activity.room)
        }
    }

    /**
     * A room that still lists devices cannot be deleted; the count comes from the adapter, so it
     * matches the visible rows.
     */
    fun showDeleteDialog(room: Room?) {
        if (adapter.itemCount > 0) {
            CustomDialog.showOkDialog(this, getString(R.string.reminder), getString(R.string.dialog_message_can_not_delete_room))
        } else {
            CustomDialog.showYesCancelDialog(this, getString(R.string.dialog_title_delete_room),
                    getString(R.string.dialog_message_delete_room),
                    getString(R.string.delete)) { di, i -> deleteRoom(this, room, di, i) }
        }
    }

    /**
     * In add mode the screen title is also replaced.
     */
    override fun readIntent() {
        room = intent.getSerializableExtra("object") as Room?
        if (room == null) {
            title = getString(R.string.title_add_new_room)
        }
    }

    /**
     * Called from any options item. It refuses an empty name, then adds a room when none is stored
     * and otherwise updates the stored one.
     */
    fun saveRoom() {
        val name = model.title.get()
        if (name.isNullOrEmpty()) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_input_name))
            return
        }

        // The logo is sent only after a picture result set editing. If the result was an index,
        // checked is true and count is sent as text, e.g. picInex 5 gives "5". Otherwise the logo
        // value's text is sent. Without a picture result it is null.
        val logo = if (model.editing.get()) {
            if (model.checked.get()) {
                model.count.get().toString()
            }else{
                model.logo.get().toString()
            }
        }else {
            null
        }
        if (room == null) {
            showLoading()
            // The new room goes into the first zone of the current home; an empty zone list throws
            // here.
            val defaultZone = id3Sdk.getZoneListInHome(id3Sdk.currentHome.code)[0]
            id3Sdk.doRequestAddRoom(getViewModel().title.get(), logo, defaultZone.code).success {
                onAddRoomSuccess(this, it)
            }.error {
                onAddRoomError(this, it)
            }.run {
                addObservable(this)
            }
        } else {
            showLoading()
            id3Sdk.doRequestUpdateRoom(room?.code, getViewModel().title.get(), logo).success {
                onUpdateRoomSuccess(this, it)
            }.error {
                onUpdateRoomError(this, it)
            }.run {
                addObservable(this)
            }
        }
    }


    /**
     * visible is true only in add mode. Click listeners go through the companion handlers, which
     * take this activity explicitly.
     */
    override fun initView() {
        model.visible.set(room == null)
        model.title.set(room?.name)
        model.logo.set(DeviceIconResolver.getIconFromArray(this, room?.logo, DeviceIconResolver.ROOM_TYPE))
        model.nameClick = View.OnClickListener { view:View -> onNameClick(this, view) }
        model.iconClick = View.OnClickListener { view:View -> onIconClick(this, view) }
        model.deleteClick = View.OnClickListener { view:View ->  onDeleteClick(this, view)}
        model.addDeviceClick = View.OnClickListener { view: View -> onAddDeviceClick(this, view) }
        binding?.model = model
    }

    /**
     * For an existing room the picked icon is applied at once through updateIcon. In add mode the
     * picker starts without a callback, leaving the choice to onActivityResult.
     */
    private fun pickIcon() {
        if (room != null) {
            PictureActivity.startWithCallback(this, DeviceIconResolver.ROOM_TYPE) {
                updateIcon(it)
            }
        } else {
            PictureActivity.start(this, DeviceIconResolver.ROOM_TYPE)
        }
    }

    private fun editName(name: String?) {
        if (room != null) {
            NameActivity.startWithCallback(this, name, 4) {
                updateRoomName(it)
            }
        } else {
            NameActivity.start(this, name, 4)
        }
    }

    private fun showRemoveDeviceDialog(device: Device) {
        CustomDialog.showYesCancelDialog(this, getString(R.string.dialog_title_delete_room_device),
                getString(R.string.dialog_message_delete_room_device),
                getString(R.string.remove)) { di, i ->  confirmRemoveDevice(this, device, di, i) }
    }

    /**
     * The "ico" entry is shown before the request finishes, and the "uri" entry's text is sent as
     * the logo. onIconUpdateError reverts the display if the request fails.
     */
    private fun updateIcon(map:HashMap<String, Any>?) {
        model.logo.set(map?.get("ico"))
        id3Sdk.doRequestUpdateRoom(room?.code, model.title.get(), map?.get("uri").toString()).success {
            if (it != null) room = it
            onIconUpdateSuccess(it)
        }.error {
            onIconUpdateError(this, it)
        }.run {
            addObservable(this)
        }
    }

    /**
     * A device's own logo wins over the icon derived from the device. The last row has no divider:
     * with 3 items, position 2 equals 3 - 1, so divider is false.
     */
    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        return RoomSettingItemXmlModel().also {
            if (item is Device) {
                if (item.deviceLogo == null) {
                    it.icon.set(DeviceIconResolver.getDeviceIcon(item))
                }else{
                    it.icon.set(DeviceIconResolver.getIconFromArray(this, item.deviceLogo, DeviceIconResolver.DEVICE_TYPE))
                }

                it.title.set(DeviceHelper.getDisplayName(item))

                it.deleteClick = View.OnClickListener { view:View -> onItemDeleteClick(this, item, view) }
                if (position == adapter.itemCount-1) {
                    it.divider.set(false)
                }else{
                    it.divider.set(true)
                }
            }
        }
    }

    /**
     * The duplicate check runs only when the name differs from the current one ignoring case.
     * Renaming "Kitchen" to "kitchen" skips it, while another taken name fails back to
     * NameActivity without a request.
     */
    private fun updateRoomName(name: String?) {
        if (name?.lowercase() != room?.name?.lowercase() && DeviceHelper.hasRoomNamed(name)) {
            val noti = NameActivity.currentNoti()
            noti?.fail?.invoke(getString(R.string.error_same_room_name))
            return
        }
        addObservable(id3Sdk.doRequestUpdateRoom(room?.code, name, null)).success {
            onNameUpdateSuccess(this, name, it)
        }.error {
            onNameUpdateError(this, it)
        }
    }

    /**
     * Removal from both lists relies on Device equality, since the probe carries only mac and
     * deviceType.
     */
    override fun didChildDeviceDelete(success: Boolean, _e: ApiException?, mac:String?, deviceType:String?) {
        if (success) {
            dismissLoadingDialog()
            val d = Device()
            d.mac = mac
            d.deviceType = deviceType
            adapter.remove(d)
            devices?.remove(d)
        }else{
            dismissLoadingDialog()
            CustomDialog.showReminder(this, _e?.message)
        }
    }

    /**
     * Request code 1 is a name, 2 is a picture and 3 is the chosen device list. Results other than
     * RESULT_OK are ignored. The name check here does not make the same-name exception that
     * updateRoomName makes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                val name = intent?.getStringExtra("object")
                if (DeviceHelper.hasRoomNamed(name)) {
                    CustomDialog.showReminder(this, getString(R.string.error_same_room_name))
                    return
                }
                model.title.set(name)
            }else if (requestCode == 2) {
                model.editing.set(true)
                // A string extra is a picture URI and clears checked. Without one, the int extra
                // and "picInex" are read, checked is set, and saveRoom later sends count.
                var url: Any? = intent?.getStringExtra("object")
                if (url == null) {
                    val index = intent?.getIntExtra("object", 0)
                    url = index
                    model.checked.set(true)
                    model.count.set(intent!!.getIntExtra("picInex", 0))
                }else{
                    model.checked.set(false)
                }
                model.logo.set(url)

            } else if(requestCode == 3) {
                devices = intent?.getSerializableExtra("object") as ArrayList<Device>?
            }
        }
    }

    /**
     * The Done item with id 2 exists only in add mode.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (room == null && menu != null){
            val menuItem = menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.done))
            menuItem?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * saveRoom runs for every selected item before the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        saveRoom()
        return super.onOptionsItemSelected(item)
    }

    /**
     * The device list is reloaded on each start, so it is current again after returning from
     * DeviceExistActivity. A null list from the SDK makes the !! throw.
     */
    override fun onStart() {
        super.onStart()
        if (room != null){
            devices = id3Sdk.getDeviceListInRoom(room?.code)
            adapter.setData(devices!!)
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_room_setting
    }

     override fun getRecyclerView(): RecyclerView {
        // Throws if the binding is not yet created.
        return binding?.recyclerView!!
    }

     override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * The picker gets the current devices, and its callback binds the chosen ones to this room.
     * The outcome is reported to the open DeviceExistActivity through current().
     */
    private fun bindDevicesToRoom(room:Room?) {
        DeviceExistActivity.launchForDevices(this, room, devices) {
            id3Sdk.doRequestBindDeviceToRoom(room?.code, it).success {
                val noti = DeviceExistActivity.current()
                noti?.ok?.invoke()
            }.error {
                val noti = DeviceExistActivity.current()
                noti?.fail?.invoke(it?.message)
            }.run{
                addObservable(this)
            }
        }
    }

    /**
     * Returns the same lazy model instance used everywhere else.
     */
    private fun getViewModel(): RoomSettingXmlModel {
        return model
    }

     override fun getLayoutId(): Int {
        return R.layout.activity_room_setting
    }

}
