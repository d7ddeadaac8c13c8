/*
 * Shows one limit-setting step screen. It reads a device, a room and a "from" flag from the
 * launching intent, and binds a click model to the layout. When the start click fires, it opens
 * DevicePositionActivity with those three values and closes itself. The start method leaves the
 * flag unset, so initView reads its default of true, while startFromPosition writes false.
 */
package com.solmeno.id3.ui.module.device.position

import android.app.Activity
import android.content.Intent
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityDeviceSetLimitStepBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSetLimitStepXmlModel
import com.smarthome.app.connector.R

class DeviceSetLimitStepActivity : BaseBindingActivity<ActivityDeviceSetLimitStepBinding>() {
    internal var device: Device? = null
    internal var room: Room? = null
    /**
     * Only startFromPosition stores false; start omits the extra, so getBooleanExtra falls back to
     * true.
     */
    internal var fromPosition = true

    private val xmlModel by lazy { DeviceSetLimitStepXmlModel() }

    override fun initView() {
        // The keys "object" and "extra" match the ones written by STARTER, and the starters put
        // them only when they are non-null, so a missing device or room reads back as null.
        device = intent.getSerializableExtra("object") as Device?
        room = intent.getSerializableExtra("extra") as Room?
        fromPosition = intent.getBooleanExtra("from", true)
    }

    override fun initData() {
        xmlModel.setStartClick { navigateToPosition() }
        binding?.setXmlModel(xmlModel)
    }

    private fun navigateToPosition() {
        DevicePositionActivity.start(this, device, room, fromPosition)
        // Finishing after the launch removes this step from the back stack, so pressing back on
        // the position screen skips it.
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_set_limit_step
    }

    companion object STARTER {
        fun start(activity: Activity, device: Device?, room: Room?) {
            val intent = Intent(activity, DeviceSetLimitStepActivity::class.java)
            if (device != null) intent.putExtra("object", device)
            if (room != null) intent.putExtra("extra", room)
            activity.startActivity(intent)
        }

        fun startFromPosition(activity: Activity, device: Device?, room: Room?) {
            val intent = Intent(activity, DeviceSetLimitStepActivity::class.java)
            if (device != null) intent.putExtra("object", device)
            if (room != null) intent.putExtra("extra", room)
            intent.putExtra("from", false)
            activity.startActivity(intent)
        }
    }
}
