package com.solmeno.id3.ui.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.solmeno.id3.sdk.data.Scene
import com.smarthome.app.connector.R
import com.solmeno.id3.ui.module.scene.SceneExecuteActivity

object ShortcutIntentUtil {

    /**
     * These are legacy launcher broadcast actions used instead of ShortcutManager.
     */
    private val ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT"
    private val ACTION_UNINSTALL_SHORTCUT = "com.android.launcher.action.UNINSTALL_SHORTCUT"
    private val EXTRA_SHORTCUT_DUPLICATE = "duplicate"

    /**
     * The shortcut's id from a shortcut launch intent.
     */
    fun getShortcutId(launchIntent: Intent): String? {
        // Null if the intent carries no "object" extra.
        return launchIntent.getStringExtra("object")
    }

    /**
     * Mapping of URI variables to values from a shortcut launch intent; currently always empty.
     */
    fun getVariableValues(launchIntent: Intent): Map<String, String> {
        return emptyMap()
    }

    /**
     * Get an intent for which a shortcut of a scene should be placed on the
     * home screen.
     *
     * If `install` is `true`, then the intent is for creating a
     * new shortcut.  If `install` is `false`, then a matching
     * shortcut will be deleted if it exists.
     */
    fun getShortcutPlacementIntent(context: Context, scene: Scene, install: Boolean, bitmap: Bitmap? = null): Intent {
        val actionIntent = SceneExecuteActivity.createIntent(context, scene.sceneCode)

        val shortcutIntent = Intent()
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, actionIntent)
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, scene.sceneName)


        // This asks the launcher to add the shortcut even if one with the same name already
        // exists.
        shortcutIntent.putExtra(EXTRA_SHORTCUT_DUPLICATE, true)

        // A bitmap icon takes precedence. Otherwise a resource icon is used, with the default
        // scene icon for non-numeric logos.
        bitmap?.also {
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, it)
        } ?: also {
            when(val result = IcoUtils.getIco(context, scene.sceneLogo, IcoUtils.ICO_TYPE_SCENE)) {
                is Int -> {
                    // ShortcutIconResource stores the package and resource name so the launcher
                    // can load the icon itself.
                    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context.applicationContext, result))
                }
                else -> shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context.applicationContext, R.drawable.scene1))
            }
        }

        // Install and uninstall carry the same extras; only the action differs.
        shortcutIntent.action = if (install) ACTION_INSTALL_SHORTCUT else ACTION_UNINSTALL_SHORTCUT

        return shortcutIntent
    }
}
