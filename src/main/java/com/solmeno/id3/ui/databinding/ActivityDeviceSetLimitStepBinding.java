/*
 * Declares the abstract binding that holds a DeviceSetLimitStepXmlModel for the set-limit step
 * layout; subclasses implement setXmlModel to store and bind it, and getXmlModel returns the
 * stored value.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSetLimitStepXmlModel;

public abstract class ActivityDeviceSetLimitStepBinding extends ViewDataBinding {

    protected DeviceSetLimitStepXmlModel mXmlModel;

    public ActivityDeviceSetLimitStepBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setXmlModel(DeviceSetLimitStepXmlModel model);

    public DeviceSetLimitStepXmlModel getXmlModel() {
        return mXmlModel;
    }
}
