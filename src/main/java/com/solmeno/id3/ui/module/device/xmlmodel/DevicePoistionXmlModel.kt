package com.solmeno.id3.ui.module.device.xmlmodel

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View

import com.solmeno.id3.ui.base.BaseXmlModel

class DevicePoistionXmlModel:BaseXmlModel() {

    /**
     * Starts at 1; calling set() with a new value updates bound views without rebinding the model.
     */
    var step:ObservableInt = ObservableInt(1)
    var btnText:ObservableField<String> = ObservableField("")
    /**
     * These listeners stay null until assigned.
     */
    var openPointClick: View.OnClickListener? = null
    var closePointClick: View.OnClickListener? = null
    var btnClick: View.OnClickListener? = null
    var stopClick: View.OnClickListener? = null
    var reverseClick: View.OnClickListener? = null
}
