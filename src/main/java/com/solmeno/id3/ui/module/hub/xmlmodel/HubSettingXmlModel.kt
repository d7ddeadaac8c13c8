package com.solmeno.id3.ui.module.hub.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class HubSettingXmlModel : BaseXmlModel() {
    var name = ObservableField("")
    var ip = ObservableField("")
    var serialNumber = ObservableField("")
    var online = ObservableBoolean(true)
    var version = ObservableField("")
    var model = ObservableField("")
    var hubLabel = ObservableField("")
    var visible = ObservableBoolean(true)
    var wifiName = ObservableField("")
    var powerOn = ObservableBoolean(false)
    var busy = ObservableBoolean(false)

    var nameClick: View.OnClickListener? = null
    var updateWifiClick: View.OnClickListener? = null
    var switchClick: View.OnClickListener? = null
    var firmwareClick: View.OnClickListener? = null
    var deleteClick: View.OnClickListener? = null
}
