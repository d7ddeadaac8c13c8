/*
 * Declares the abstract binding for a layout driven by a DevicePositionXmlModel; a subclass
 * implements setXmlModel to store the model in mXmlModel, which getXmlModel returns.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionXmlModel;

public abstract class ActivityDevicePositionAutoBinding extends ViewDataBinding {

    protected DevicePositionXmlModel mXmlModel;

    public ActivityDevicePositionAutoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setXmlModel(DevicePositionXmlModel model);

    public DevicePositionXmlModel getXmlModel() {
        return mXmlModel;
    }
}
