/*
 * Stateless factory function that returns a new DeviceSettingXmlModel on each call; INSTANCE is
 * one shared instance, exposed to Java as a static field through @JvmField.
 */
package com.solmeno.id3.ui.module.device

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSettingXmlModel

class XmlModelFactory : Function0<DeviceSettingXmlModel> {
    override operator fun invoke(): DeviceSettingXmlModel {
        return DeviceSettingXmlModel()
    }

    companion object {
        @JvmField
        val INSTANCE = XmlModelFactory()
    }
}
