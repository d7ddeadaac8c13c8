/*
 * Edits one name and returns it either as an activity result or through a static callback. start
 * launches the screen; startWithCallback also stores a callback that onConfirm calls on save, and
 * the caller then ends or keeps the screen through the Noti that onStart publishes. Both statics
 * are shared by every instance, so only the latest screen and callback are reachable.
 */
package com.solmeno.id3.ui.module.home

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.solmeno.id3.ui.app.Noti
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityNameBinding
import com.solmeno.id3.ui.module.home.xmlmodel.NameXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R

/**
 * Edits one name: type 0 the user's nickname, 1 a location, 2 a hub, 3 a device, 4 a room, 5 a
 * scene. Without a callback the name comes back under "object" for request code 1. With one, the
 * screen stays open with loading shown until the caller reports through currentNoti().
 */
open class NameActivity : BaseBindingActivity<ActivityNameBinding>() {
    companion object {
        private var resultCallback: ((name: String?) -> Unit)? = null
        private var noti: Noti? = null

        /** ok closes the open name screen, fail shows the error and keeps it open. */
        fun currentNoti(): Noti? {
            return noti
        }

        fun start(activity: Activity, name: String?, type: Int) {
            val intent = Intent(activity, NameActivity::class.java)
            intent.putExtra("object", name)
            intent.putExtra("type", type)
            activity.startActivityForResult(intent, 1)
        }

        fun startWithCallback(activity: Activity, name: String?, type: Int, callback: (name: String?) -> Unit) {
            start(activity, name, type)
            // Stored after launching, which still precedes any save because the new screen is
            // created later; a second call replaces the earlier callback.
            resultCallback = callback
        }
    }

    protected val model by lazy { NameXmlModel() }

    private val titles = intArrayOf(R.string.nickName, R.string.location_name, R.string.hub_name,
        R.string.device_name, R.string.room_name, R.string.scene_name)
    private val hints = intArrayOf(R.string.enter_your_nickname, R.string.enter_the_location_name,
        R.string.enter_the_hub_name, R.string.enter_the_device_name, R.string.enter_the_room_name,
        R.string.enter_the_scene_name)
    private val emptyMessages = intArrayOf(R.string.please_enter_your_nickname,
        R.string.please_enter_the_location_name, R.string.please_enter_the_hub_name,
        R.string.please_enter_the_device_name, R.string.please_enter_the_room_name,
        R.string.please_enter_the_scene_name)

    /**
     * Defaults to -1 when the extra is missing, which fails every indices check below.
     */
    private val type by lazy { intent.getIntExtra("type", -1) }

    override fun getLayoutId(): Int {
        return R.layout.activity_name
    }

    override fun initView() {
    }

    override fun initData() {
        bindModel()
    }

    open fun bindModel() {
        // For type 3 the title is device_name and the hint enter_the_device_name; for -1 or 6 both
        // stay unset.
        if (type in titles.indices) {
            title = getString(titles[type])
            model.titleField.set(getString(titles[type]))
            model.hintField.set(getString(hints[type]))
        }
        model.inputField.set(intent.getStringExtra("object"))
        binding?.model = model
    }

    /**
     * Returns true when the screen may close with the name as its result.
     */
    open fun onConfirm(name: String?): Boolean {
        // Without a callback this returns true and the caller sets the result and finishes; with
        // one, loading stays up until the Noti answers.
        val callback = resultCallback ?: return true
        showLoading()
        callback(name)
        return false
    }

    override fun onStart() {
        super.onStart()
        // Recreated on each onStart so that ok and fail act on this instance.
        noti = object : Noti {
            override var ok: (() -> Unit)? = {
                dismissLoadingDialog()
                finish()
            }
            override var fail: ((String?) -> Unit)? = { error ->
                dismissLoadingDialog()
                CustomDialog.showMessage(this@NameActivity, error)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(0, 1, 0, getString(R.string.save))?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val name = model.inputField.get()?.trim()
        // The name is trimmed first, so input of only spaces counts as empty; a type outside 0..5
        // gets the generic input-name message.
        if (name.isNullOrEmpty()) {
            CustomDialog.showReminder(this, getString(if (type in emptyMessages.indices) emptyMessages[type] else R.string.dialog_message_input_name))
        } else if (onConfirm(name)) {
            setResult(Activity.RESULT_OK, Intent().putExtra("object", name))
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        noti = null
        // Only a real finish drops the callback; a destroy for a configuration change keeps it for
        // the recreated screen, while noti comes back in that screen's onStart.
        if (isFinishing) {
            resultCallback = null
        }
    }
}
