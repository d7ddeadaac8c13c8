/*
 * View holder for a scene row that hands model creation to the owning DeviceSettingActivity. It
 * also registers itself with that activity, through setSceneHolder, as part of construction.
 */
package com.solmeno.id3.ui.module.device

import androidx.databinding.ViewDataBinding
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseXmlModel

class SceneItemViewHolder constructor(private val activity: DeviceSettingActivity, binding: ViewDataBinding) : BaseBindingViewHolder(binding) {
    override fun createModel(position: Int, data: Any?): BaseXmlModel {
        return activity.createSceneItemModel(position, data, binding)
    }

    init {
        activity.setSceneHolder(this)
    }
}
