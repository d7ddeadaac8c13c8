/*
 * Shows the SDK scene list as a single-choice list, preselecting the scene passed to launch, and
 * hands the chosen scene back. Selection lives in selectedPosition and selectedScene.
 * createItemModel checks the row equal to selectedScene, and selectItem moves the check by
 * refreshing the old and new rows. The done menu returns the current selection, while confirming
 * the delete dialog returns a newly constructed Scene instead. finishWithScene prefers the static
 * callback registered by launch and otherwise sets an intent result under "object".
 */
package com.solmeno.id3.ui.module.scene

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.ui.app.Noti
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityRoomChooseBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import java.io.Serializable
import unnamed.DeviceIconResolver

class SceneChooseActivity: BaseSingleRecyclerViewActivity<ActivityRoomChooseBinding>() {

	/**
	 * -1 means no row is checked yet; createItemModel sets it when it binds the row equal to
	 * selectedScene.
	 */
	private var selectedPosition = -1
	/**
	 * Starts from the intent extra in readIntent and is replaced on each tap; rows are matched to
	 * it with Scene's equals.
	 */
	private var selectedScene: Scene? = null

	override fun initView() {
		super.initView()

		binding?.titleView?.text = getString(R.string.title_scene_manage)
		binding?.button?.setOnClickListener{this.showDeleteDialog()}

		// hide the delete area when the selected scene has an empty code
		val code = selectedScene?.getSceneCode()
		// A null scene or null code compares false here, so the area stays visible; only a
		// non-null empty code hides it.
		binding?.shadowLayout?.visibility = if(code?.isEmpty() == true) View.GONE else View.VISIBLE
	}

	override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
		val model = DeviceOrHubItemXmlModel()

		if(item is Scene) {
			model.name.set(item.getSceneName())
			model.icon.set(DeviceIconResolver.getIconFromArray(this, item.getSceneLogo(), DeviceIconResolver.SCENE_TYPE))

			// Binding the row equal to the passed scene records its position, so the preselected
			// row is checked without a tap.
			if(item == selectedScene) {
				selectedPosition = position
			}

			// Example: with selectedPosition 2, only row 2 is checked; with -1 no row is.
			model.checked.set(selectedPosition == position)

			// The click captures this bind's position, which is how selectItem learns which row
			// was tapped.
			model.setChildItemClick {
				this.selectItem(position, item, binding)
			}

			model.arrowVisible.set(false)

			// Only the last row hides its divider; with 5 items that is position 4.
			if(position == adapter.itemCount - 1) {
				model.dividerVisible.set(false)
			} else {
				model.dividerVisible.set(true)
			}
		}

		return model
	}

	private fun showDeleteDialog() {
		CustomDialog.showYesCancelDialog(this,
			getString(R.string.dialog_title_delete_scene_device),
			getString(R.string.dialog_title_delete_scene_device_des),
			getString(R.string.remove),
			{ _, _ ->
				selectedScene = Scene()
				// The selection is swapped for a fresh Scene before returning, so a removal
				// reaches the caller as that object rather than null.
				finishWithScene()
			}
		)
	}

	@SuppressLint("NewApi")
	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		// Item id 2 is added, but onOptionsItemSelected ignores ids, so any selected menu item
		// finishes with the current scene.
		menu?.add(0, 2, 0, this.getString(R.string.done))?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
		return super.onCreateOptionsMenu(menu)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Both live in the companion object and outlive this activity. notifier captures this
		// activity's methods, so it is cleared here; the callback is cleared once the activity finishes.
		notifier = null
		if (isFinishing) resultCallback = null
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		let {
			finishWithScene()
		}
		return super.onOptionsItemSelected(item)
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_room_choose
	}

	override fun readIntent() {
		// A missing extra gives null, leaving no row preselected and the delete area visible.
		selectedScene = intent.getSerializableExtra("object") as Scene?
	}

	override fun initData() {
	}

	override fun onStart() {
		super.onStart()
		// The list is reloaded on every start, so rows rebind against the current selectedScene.
		adapter.setData(id3Sdk.getSceneList())

		// The handlers dismiss the loading dialog, then either finish or show the failure message;
		// onDestroy clears this reference.
		notifier = object : Noti{
			override var ok: (() -> Unit)? = {
				onSyncSucceeded()
			}
			override var fail: ((String?) -> Unit)? = {
				onSyncFailed(it)
			}
		}
	}

	private fun finishWithScene() {
		// With a registered callback, the scene goes only to it and no intent result is set;
		// otherwise the caller reads it under "object".
		if (resultCallback != null) {
			resultCallback?.invoke(selectedScene)
			finish()
		} else {
			let {
				val intent = Intent()
				intent.putExtra("object", selectedScene)
				setResult(Activity.RESULT_OK, intent)
				finish()
			}
		}
	}

	override fun getItemLayoutId(): Int {
		return R.layout.item_device_or_hub
	}

	override fun getRecyclerView(): RecyclerView {
		return this.binding?.recyclerView!!
	}

	override fun createLayoutManager(): RecyclerView.LayoutManager {
		return LinearLayoutManager(this)
	}

	private fun selectItem(position: Int, item: Any?, binding: ViewDataBinding) {
		if(item is Scene) {
			// Refreshing both rows makes createItemModel rebind them, so the old row unchecks and
			// the new one checks.
			if (selectedPosition != position) {
				adapter.notifyItemChanged(selectedPosition)
				selectedPosition = position
				adapter.notifyItemChanged(selectedPosition)
			}

			// This is set even when the same row is tapped again, so the tapped scene always
			// becomes the result.
			selectedScene = item
		}
	}

	override fun onStop() {
		super.onStop()
	}

	private fun onSyncSucceeded() {
		this.dismissLoadingDialog()
		finish()
	}

	private fun onSyncFailed(msg: String?) {
		this.dismissLoadingDialog()

		CustomDialog.showReminder(this, msg)
	}

	companion object {
		private var resultCallback: ((Scene?) -> Unit)? = null
		private var notifier: Noti? = null

		fun launch(
			activity: Activity,
			scene: Scene?,
			callback: ((Scene?) -> Unit)?=null
		) {
			val params = arrayOf<Pair<String, Any?>>("object" to scene)
			val intent = Intent(activity, SceneChooseActivity::class.java)
			// copy each argument into the intent by its runtime type; null values are skipped
			for (param in params) {
				when (val value = param.second) {
					is String -> intent.putExtra(param.first, value)
					is Int -> intent.putExtra(param.first, value)
					is Long -> intent.putExtra(param.first, value)
					is Double -> intent.putExtra(param.first, value)
					is Float -> intent.putExtra(param.first, value)
					is Boolean -> intent.putExtra(param.first, value)
					is Serializable -> intent.putExtra(param.first, value)
					is Parcelable -> intent.putExtra(param.first, value)
				}
			}
			// Request code 3 only matters without a callback, because only then does
			// finishWithScene set an intent result.
			activity.startActivityForResult(intent, 3)

			// A null callback clears any earlier one, which sends the result through the intent
			// instead.
			setResultCallback(callback)
		}

		private fun setResultCallback(callback: ((Scene?) -> Unit)?) {
			resultCallback = callback
		}
	}
}
