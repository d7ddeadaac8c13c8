/*
 * Shows a step screen whose start action opens the device position screen with the same device and
 * room, then closes itself. Starter puts device and room into the intent as serializable extras
 * under the keys "object" and "extra". readIntentExtras reads them back under those keys.
 * bindViews attaches the click handler to the xml model before handing the model to the binding.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityDeviceSetLimitStepBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSetLimitStepXmlModel
import com.smarthome.app.connector.R

class DeviceSetLimitStepActivity : BaseBindingActivity<ActivityDeviceSetLimitStepBinding>() {

    companion object {
        val starter = Starter()
    }

    var device: Device? = null
    var room: Room? = null

    private val xmlModel: DeviceSetLimitStepXmlModel by lazy {
        DeviceSetLimitStepXmlModel()
    }

    override fun readIntentExtras() {
        // A missing extra yields null, and a null device or room is passed on unchanged to the
        // position screen.
        this.device = intent.getSerializableExtra("object") as Device?
        this.room = intent.getSerializableExtra("extra") as Room?
    }

    override fun getLayoutId(): Int = R.layout.activity_device_set_limit_step

    override fun bindViews() {
        xmlModel.setStartClick {
            openPositionAndFinish()
        }
        binding?.xmlModel = this.xmlModel
    }

    private fun openPositionAndFinish() {
        DevicePositionActivity.starter.start(this, device, room)
        // Finishing right after starting the next screen takes this step off the back stack, so
        // going back from the position screen does not return here.
        finish()
    }

    class Starter {

        /**
         * The keys here must match the ones readIntentExtras reads.
         */
        fun start(activity: Activity, device: Device?, room: Room?) {
            val i = Intent(activity, DeviceSetLimitStepActivity::class.java)
            // null values are left out of the intent
            if (device != null) {
                i.putExtra("object", device)
            }
            if (room != null) {
                i.putExtra("extra", room)
            }
            activity.startActivity(i)
        }
    }
}
