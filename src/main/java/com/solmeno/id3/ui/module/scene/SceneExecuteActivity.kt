/*
 * Runs a scene from a launcher shortcut without showing a screen of its own. The scene code is
 * read from the launching intent, and an empty code closes the activity at once. A valid code
 * gives a short vibration, is resolved through the SDK, and is then sent as a trigger request. The
 * request's success and error handlers decide when the activity closes. Every exit goes through
 * finishWithoutAnimation, so no transition is seen.
 */
package com.solmeno.id3.ui.module.scene

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivitySceneExecuteBinding
import com.smarthome.app.connector.R
import unnamed.DeviceHelper
import com.solmeno.id3.ui.utils.ShortcutIntentUtil
import unnamed.ActivityHelper

class SceneExecuteActivity : BaseBindingActivity<ActivitySceneExecuteBinding>() {

    /**
     * Lazy, so the intent is read on first use in initView and not when the activity is
     * constructed.
     */
    val sceneCode: String? by lazy { ShortcutIntentUtil.getShortcutId(intent) }

    override fun getLayoutId(): Int
        = R.layout.activity_scene_execute

    override fun initData() {}

    override fun initView() {
        // A missing or empty code finishes here; only a non-empty code goes on to the lookup
        // below.
        if (sceneCode.isNullOrEmpty()) {
            finishWithoutAnimation()
            return
        }

        vibrate()

        // A lazily delegated property cannot be smart-cast, so sceneCode stays nullable past the
        // emptiness check.
        val scene = id3Sdk.getScene(sceneCode)
        // When the SDK has no matching scene, the raw shortcut code is still sent; `!!` relies on
        // the non-empty check above.
        if (scene == null) {
            triggerScene(sceneCode!!)
        } else {
            triggerScene(scene.sceneCode)
        }
    }

    fun triggerScene(sceneCode: String) {
        val executeObservable = id3Sdk.doRequestTriggerScene(sceneCode)
            .success { onSceneExecuted(this, it) }
            .error { onExecuteError(this, it) }

        // The request is registered with the base activity instead of being held here.
        addObservable(executeObservable)
    }

    fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            // VibrationEffect exists only from API 26, so older devices use the deprecated
            // duration-only call; both vibrate for 300 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val effect = VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE)
                vibrator.vibrate(effect)
            } else {
                vibrator.vibrate(300)
            }
        }
    }

    fun finishWithoutAnimation() {
        // The call is made both before and after finish(), so the close transition is animated
        // neither way.
        this@SceneExecuteActivity.overridePendingTransition(0,0)
        finish()
        this@SceneExecuteActivity.overridePendingTransition(0,0)
    }

    companion object {
        fun createIntent(context: Context, shortcutId: String): Intent {
            return Intent(context, SceneExecuteActivity::class.java).apply {
                // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a shortcut host,
                // start the activity.
                putExtra("object", shortcutId)
                action = "solmeno.id3.shortcut.execute"
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
        }

        /**
         * The Boolean result is ignored; any success shows the toast and closes.
         */
        private fun onSceneExecuted(activity: SceneExecuteActivity, b: Boolean?) {
            ActivityHelper.showToast(activity, activity.getString(R.string.scene_executed))
            activity.finishWithoutAnimation()
        }

        private fun onExecuteError(activity: SceneExecuteActivity, e: ApiException) {
            // When the code check fails, nothing happens here, so neither a toast is shown nor the
            // activity closed.
            if (DeviceHelper.isValidCode(e.code)) {
                ActivityHelper.showToast(activity, e.message)
                activity.finishWithoutAnimation()
            }
        }
    }
}
