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

    // The layout's names for the rows above: hub name, firmware (badge when an update is due),
    // home, mac and IP, Wi-Fi (arrow while it can be changed), and the groups that add mode hides.
    val value get() = ip
    val masterClick get() = nameClick
    val summary get() = wifiName
    val badgeVisible get() = busy
    val subordinateClick get() = firmwareClick
    val title get() = name
    val subtitle get() = version
    val thirdValue get() = model
    val detail get() = serialNumber
    val arrowVisible get() = online
    val subTitleClick get() = updateWifiClick
    val groupHidden get() = powerOn
    val delClick get() = deleteClick
}
