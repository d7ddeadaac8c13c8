/*
 * Supplies a new SceneSettingXmlModel on every invoke() call.
 */
package com.solmeno.id3.ui.module.scene

import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingXmlModel

object SceneXmlModelFactory:()->SceneSettingXmlModel{
    override fun invoke()=SceneSettingXmlModel()
}
