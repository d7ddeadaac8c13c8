/*
 * Reuses the room management screen to list, add, open and reorder scenes. It keeps the parent's
 * layout and adapter but overrides its hooks: header texts, the add action, per-row model
 * building, swapping and loading. loadRooms fills the adapter from the SDK's scene list.
 * createItemModel then binds each Scene into a row model that has settings, long-press and
 * drag-handle handlers. A drag swap changes the adapter list in place and hands the whole
 * reordered list back to the SDK.
 */
package com.solmeno.id3.ui.module.scene

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.module.room.RoomManageActivity
import com.solmeno.id3.ui.module.room.xmlmodel.RoomManageItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver
import java.util.Collections

class SceneManagerActivity : RoomManageActivity() {

    override fun initView() {
        // The parent sets up the binding and list first; only the labels are replaced afterwards.
        super.initView()

        binding?.tips?.setText(R.string.all_the_scenes)
        binding?.addButton?.setText(R.string.addScene)
    }

    override fun onAddRoomClick() {
        // At the scene limit, a dialog is shown and the settings screen is not opened.
        if (DeviceHelper.isSceneLimitReached()) {
            CustomDialog.show(this, getString(R.string.max_limit_scene))
            return
        }
        // Passes no scene, unlike openSceneSettings, which passes the tapped one.
        SceneSettingActivity.start(this, null)
    }

    override fun createItemModel(position: Int, item: Any?, holder: RecyclerView.ViewHolder?): BaseXmlModel {
        return RoomManageItemXmlModel().apply {
            val view: View? = holder?.itemView
            val iv: ImageView? = view?.findViewById(R.id.drag)
            // Items that are not Scene get a model left at its defaults.
            when (item) {
                is Scene -> {
                    logo.set(DeviceIconResolver.getIconFromArray(this@SceneManagerActivity, item.getSceneLogo(), DeviceIconResolver.SCENE_TYPE))
                    roomName.set(item.getSceneName())

                    settingClick = View.OnClickListener { openSceneSettings(item) }
                    orderClick = View.OnLongClickListener { onStartDrag(holder); true }

                    // The handler returns false, so the event is not consumed; ACTION_DOWN starts
                    // a drag and ACTION_UP reports a click for accessibility.
                    iv?.setOnTouchListener { v, e ->
                        when (e.getAction()) {
                            MotionEvent.ACTION_DOWN -> onStartDrag(holder)
                            MotionEvent.ACTION_UP -> v.performClick()
                        }
                        false
                    }

                    // The last row has no divider; with 5 items, position 4 gets none and
                    // positions 0–3 get one.
                    if (position == adapter.itemCount - 1) {
                        showDivider.set(false)
                    } else {
                        showDivider.set(true)
                    }
                    // Each new row model copies the current edit mode.
                    editMode.set(isEditMode())
                }
            }
        }
    }

    override fun swapRooms(src: Int, dest: Int): Boolean {
        // Only the upper bound is checked; with 3 items, src 3 returns false and nothing is
        // swapped.
        if (src >= adapter.itemCount || dest >= adapter.itemCount) {
            return false
        }
        Collections.swap(adapter.items, src, dest)
        // The full list is sent after every single swap, so the SDK's order follows each step of a
        // drag.
        id3Sdk.orderSceneList(adapter.items as ArrayList<Scene?>?)
        return true
    }

    fun openSceneSettings(scene: Scene?) {
        SceneSettingActivity.start(this, scene)
    }

    public override fun loadRooms() {
        val sceneList = id3Sdk.sceneList
        adapter.setData(sceneList)
    }

    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, SceneManagerActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
