/*
 * Publishes scenes as launcher shortcuts, both as the app's dynamic shortcut list and as pinned
 * home-screen shortcuts. Each shortcut's id is ID_PREFIX plus the scene code, and its intent comes
 * from SceneExecuteActivity.createIntent. Because of this the same scene maps to the same id in
 * the update, pin and remove paths. Icons come from IcoUtils with a default scene drawable, or
 * from a supplied bitmap. Dynamic shortcuts need API 25 and pinning needs API 26, and each public
 * method that uses ShortcutManager checks the level first.
 */
package com.solmeno.id3.ui.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import com.solmeno.id3.sdk.data.Scene
import com.smarthome.app.connector.R
import com.solmeno.id3.ui.module.scene.SceneExecuteActivity

object SceneShortcutManager {

    /**
     * Every id built or matched here uses this prefix. If it changed, removePinnedShortcut would
     * no longer match shortcuts created with the old prefix.
     */
    private val ID_PREFIX = "shortcut_"

    fun supportsLauncherShortcuts(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) true else false
    }

    fun updateAppShortcuts(context: Context, scenes: ArrayList<Scene>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            update(context, scenes)
        }
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun update(context: Context, scenes: ArrayList<Scene>) {
        try {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            // Used when the system limit cannot be read.
            var maxShortcutCount = 5
            try {
                maxShortcutCount = shortcutManager.maxShortcutCountPerActivity
            } catch (e: Exception) {
                // ignore
            }

            // Replace the dynamic shortcuts with the current scenes; skip when
            // there are neither new nor existing shortcuts.
            val newShortcuts = createLauncherShortcuts(context, scenes, maxShortcutCount)
            if (newShortcuts.isEmpty()) {
                if (shortcutManager.dynamicShortcuts.isEmpty()) {
                    return  // nothing to do
                }
            }

            // Setting this list replaces every dynamic shortcut, so scenes left out lose theirs
            // and an empty list clears them all. Any exception from the system service is
            // swallowed.
            shortcutManager.dynamicShortcuts = newShortcuts
        } catch (e: Exception) {
            // ignore
        }

    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun createLauncherShortcuts(context: Context, scenes: ArrayList<Scene>, max: Int): List<ShortcutInfo> {
        var count = 0
        val shortcuts = ArrayList<ShortcutInfo>()
        for (scene in scenes) {
            // Ranks count down from max + 1. With max 5 the first five scenes get ranks 6, 5, 4, 3
            // and 2, and any later scenes are dropped.
            val rank = max - count + 1
            shortcuts.add(createShortcutInfo(context, scene, rank))
            count ++
            if (count >= max) {
                break
            }
        }
        return shortcuts
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun createShortcutInfo(context: Context, scene: Scene, rank: Int = 0): ShortcutInfo {
        // A non-numeric sceneLogo comes back as a String and, like a null result, falls back to
        // R.drawable.scene1.
        val icon = when(val icoUri = IcoUtils.getIco(context, scene.sceneLogo, IcoUtils.ICO_TYPE_SCENE)) {
            is String -> {
                Icon.createWithResource(context, R.drawable.scene1)
            }
            is Int -> {
                Icon.createWithResource(context, icoUri)
            }
            else -> {
                Icon.createWithResource(context, R.drawable.scene1)
            }
        }
        return ShortcutInfo.Builder(context, ID_PREFIX + scene.sceneCode)
                .setIcon(icon)
                .setShortLabel(scene.sceneName)
                .setLongLabel(scene.sceneName)
                .setRank(rank)
                .setIntent(SceneExecuteActivity.createIntent(context, scene.sceneCode))
                .build()
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun createShortcutInfo(context: Context, scene: Scene, bitmap: Bitmap?, rank: Int = 0): ShortcutInfo {
        // A supplied bitmap wins over the scene's logo. Without one, only an Int resource from
        // IcoUtils is used and everything else gets the default drawable.
        val icon = bitmap?.let {
            Icon.createWithBitmap(it)
        } ?: run {
            when(val icoUri = IcoUtils.getIco(context, scene.sceneLogo, IcoUtils.ICO_TYPE_SCENE)) {
                is Int -> {
                    Icon.createWithResource(context, icoUri)
                }
                else -> Icon.createWithResource(context, R.drawable.scene1)
            }
        }
        // This uses the same id as the scene's dynamic shortcut, so updateShortcuts and
        // disableShortcuts below reach it by that id.
        return ShortcutInfo.Builder(context, ID_PREFIX + scene.sceneCode)
                .setIcon(icon)
                .setShortLabel(scene.sceneName)
                .setLongLabel(scene.sceneName)
                .setRank(rank)
                .setIntent(SceneExecuteActivity.createIntent(context, scene.sceneCode))
                .build()
    }

    fun supportsPinning(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            return shortcutManager.isRequestPinShortcutSupported
        } else {
            return false
        }
    }

    /**
     * Pin a shortcut for a scene on the home screen.
     */
    fun pinShortcut(context: Context, scene: Scene, bitmap: Bitmap?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            val pinShortcutInfo = createShortcutInfo(context, scene, bitmap)
            // No callback intent is passed, so the caller is not told whether the user accepted
            // the pin.
            shortcutManager.requestPinShortcut(pinShortcutInfo, null)
        }
    }

    fun createShortcutPinIntent(context: Context, scene: Scene): Intent {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            val pinShortcutInfo = createShortcutInfo(context, scene)
            return shortcutManager.createShortcutResultIntent(pinShortcutInfo)
        } else {
            // Below API 26 this throws, so callers must check the API level before calling.
            throw RuntimeException()
        }
    }

    fun updatePinnedShortcut(context: Context, scene: Scene, bitmap: Bitmap?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            val pinShortcutInfo = createShortcutInfo(context, scene, bitmap)

            // Updates the existing shortcut with this id in place, refreshing its label, icon and
            // intent.
            shortcutManager.updateShortcuts(listOf(pinShortcutInfo))
        }
    }

    fun removePinnedShortcut(context: Context, scene: Scene) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            for (shortcutInfo in shortcutManager.pinnedShortcuts) {
                if (shortcutInfo.id == ID_PREFIX + scene.sceneCode) {
                    // Pinned shortcuts cannot be removed by the app, so the matching one is
                    // disabled with the scene_deleted message instead.
                    shortcutManager.disableShortcuts(listOf(shortcutInfo.id), context.getString(R.string.scene_deleted))
                }
            }
            // The dynamic entry with the same id is removed even when no pinned shortcut matched.
            shortcutManager.removeDynamicShortcuts(listOf(ID_PREFIX + scene.sceneCode))
        }
    }

}
