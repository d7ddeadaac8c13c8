/*
 * Callback that receives a nullable Scene and forwards it, with the index given at construction,
 * to DeviceSettingActivity.onSceneChosen. A null scene is replaced by the default scene, so
 * onSceneChosen always receives a non-null scene.
 */
package com.solmeno.id3.ui.module.device

import com.solmeno.id3.sdk.data.Scene

class SceneSelectionHandler constructor(private val activity: DeviceSettingActivity, private val defaultSceneItem: Scene, private val index: Int) : Function1<Scene?, Unit> {
    override operator fun invoke(scene: Scene?) {
        onSceneSelected(scene)
    }

    fun onSceneSelected(scene: Scene?) {
        var scene: Scene? = scene
        if (scene == null) {
            scene = defaultSceneItem
        }
        DeviceSettingActivity.Companion.onSceneChosen(activity, scene, index)
    }
}
