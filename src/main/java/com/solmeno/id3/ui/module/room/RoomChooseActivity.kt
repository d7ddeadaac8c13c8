/*
 * Lets the user pick one of the home's rooms and returns the choice either through a static
 * callback or as an activity result. startForResult puts the current room under the "object"
 * extra, and readIntent reads it back as the preselected room, which createItemModel marks with a
 * check icon. Tapping a different room runs selectRoom, which either calls resultCallback and
 * stays open, or sets RESULT_OK and finishes. Between onStart and onDestroy, the companion's
 * notiCallbacks lets other code close this screen or show an error on it.
 */
package com.solmeno.id3.ui.module.room

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.app.Noti
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.databinding.ActivityRoomChooseBinding
import com.solmeno.id3.ui.module.room.xmlmodel.RoomChooseItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import androidx.core.content.ContextCompat
import unnamed.DeviceIconResolver
import java.io.Serializable

class RoomChooseActivity : BaseSingleRecyclerViewActivity<ActivityRoomChooseBinding>() {
    companion object {
        /**
         * Static, so these outlive the activity; onDestroy clears the noti, and the callback once
         * the activity finishes.
         */
        private var notiCallbacks: Noti? = null
        /**
         * When this is non-null, selectRoom reports through it instead of finishing with a result.
         */
        private var resultCallback: ((room: Room?) -> Unit)? = null

        /**
         * Null before any instance's onStart and after onDestroy.
         */
        fun getNotiCallbacks(): Noti? {
            return notiCallbacks
        }

        fun setResultCallback(callback: ((room: Room?) -> Unit)?) {
            resultCallback = callback
        }

        /**
         * Leaves resultCallback as it is, so selectRoom uses whatever callback is currently
         * stored.
         */
        fun startForResult(activity: Activity, room: Room?) {
            val pairs = arrayOf<Pair<String, Any?>>("object" to room)
            val intent = Intent(activity, RoomChooseActivity::class.java)
            // Each extra is stored according to its runtime type
            for (pair in pairs) {
                // A null room matches no branch, so no extra is added and readIntent then gets
                // null.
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
            // The caller's onActivityResult sees request code 3.
            activity.startActivityForResult(intent, 3)
        }

        fun startForResult(activity: Activity, room: Room?, callback: ((room: Room?) -> Unit)?) {
            val pairs = arrayOf<Pair<String, Any?>>("object" to room)
            val intent = Intent(activity, RoomChooseActivity::class.java)
            // Each extra is stored according to its runtime type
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
            activity.startActivityForResult(intent, 3)
            // startActivityForResult only queues the launch, so the callback is stored before the
            // new screen can handle a tap.
            setResultCallback(callback)
        }
    }

    /**
     * Starts as the room from the intent, then holds the last room tapped; compared with ==,
     * meaning Room.equals.
     */
    var selectedRoom: Room? = null
    override fun getLayoutId(): Int = R.layout.activity_room_choose
    override fun getItemLayoutId(): Int = R.layout.item_room_choose
    override fun getRecyclerView(): RecyclerView
        {
            // Throws if binding is still null.
            return binding?.recyclerView!!
        }

    override fun initView() {
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun createItemModel(
        position: Int,
        data: Any?,
        binding: ViewDataBinding
    ): BaseXmlModel {
        val model = RoomChooseItemXmlModel()
        if (data is Room) {
            model.name.set(data.name)
            model.logo.set(
                DeviceIconResolver.getIconFromArray(
                    this,
                    data.logo,
                    DeviceIconResolver.ROOM_TYPE
                )
            )

            if (data == selectedRoom) {
                model.checkIcon.set(ContextCompat.getDrawable(this, R.drawable.ic_cb_checked))
            } else {
                model.checkIcon.set(null)
            }

            model.itemClick = View.OnClickListener { selectRoom(data) }

            // Only the last row loses its divider; with 4 rooms, position 3 gets false. This
            // relies on adapter.itemCount already counting the full list when rows are built.
            if (position == adapter.itemCount - 1) {
                model.divider.set(false)
            } else {
                model.divider.set(true)
            }
        }
        return model
    }

    override fun readIntent() {
        // Null when the launch passed no room, so no row is checked.
        selectedRoom = intent.getSerializableExtra("object") as Room?
    }

    override fun onStart() {
        super.onStart()
        // Reloaded on every onStart, so coming back to this screen rebuilds all rows from the
        // current room list.
        adapter.setData(id3Sdk.roomListInHome)

        // Replaced on each onStart; ok closes the screen and fail shows the message, and both
        // dismiss the loading dialog first.
        notiCallbacks = object : Noti {
            override var ok: (() -> Unit)? = { closeAndFinish() }
            override var fail: ((String?) -> Unit)? = { showError(it) }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    fun selectRoom(room: Room?) {
        // Tapping the room that is already selected does nothing, so the preselected room cannot
        // be chosen again to return it.
        if (selectedRoom == room) {
            return
        }

        selectedRoom = room
        // In the callback case the screen is not finished here; it stays open until something like
        // notiCallbacks.ok calls closeAndFinish.
        if (resultCallback != null) {
            dismissLoadingDialog()
            resultCallback?.invoke(room)
        } else {
            val intent = Intent()
            // Returned under the same "object" key that was used for the launch extra.
            intent.putExtra("object", room)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    fun showError(msg: String?) {
        dismissLoadingDialog()
        CustomDialog.showMessage(this, msg)
    }

    fun closeAndFinish() {
        dismissLoadingDialog()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        notiCallbacks = null
        // Clearing the callback only when finishing keeps it through a configuration-change
        // restart; notiCallbacks is always cleared and is set again in the next onStart.
        if (isFinishing) resultCallback = null
    }
}
