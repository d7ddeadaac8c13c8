/*
 * Declares the abstract binding that holds a DeviceSetLimitStepXmlModel for the tdbu set-limit
 * step layout; subclasses implement setModel to store and bind it, and getModel returns it.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSetLimitStepXmlModel;

public abstract class ActivityDeviceTdbuSetLimitStepBinding extends ViewDataBinding {

    protected DeviceSetLimitStepXmlModel mModel;

    public ActivityDeviceTdbuSetLimitStepBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(DeviceSetLimitStepXmlModel model);

    public DeviceSetLimitStepXmlModel getModel() {
        return mModel;
    }
}
