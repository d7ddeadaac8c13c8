package com.solmeno.id3.ui.module.scene

import androidx.databinding.ViewDataBinding
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseXmlModel

class TimerBindingViewHolder(private val activity:SceneSettingActivity,binding:ViewDataBinding):BaseBindingViewHolder(binding) {
    /**
     * Item models come from SceneSettingActivity.createItemXmlModel, using this holder's binding.
     */
    override fun createModel(viewType:Int,dataSource:Any?):BaseXmlModel=SceneSettingActivity.createItemXmlModel(activity,viewType,dataSource,binding)
}
