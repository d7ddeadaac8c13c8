/*
 * View holder for timer rows whose model is built by the owning SceneSettingActivity. All other
 * holder behaviour is inherited from BaseBindingViewHolder.
 */
package com.solmeno.id3.ui.module.scene

import androidx.databinding.ViewDataBinding
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseXmlModel

class TimerBindingViewHolder(private val activity:SceneSettingActivity,binding:ViewDataBinding):BaseBindingViewHolder(binding) {
    /**
     * Timer row models come from SceneSettingActivity.getTimerXmlModel, using this holder's binding.
     */
    override fun createModel(viewType:Int,dataSource:Any?):BaseXmlModel=activity.getTimerXmlModel(viewType,dataSource,binding)
}
