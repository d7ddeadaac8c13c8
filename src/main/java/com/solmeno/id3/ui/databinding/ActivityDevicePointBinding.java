/*
 * Holds the DevicePointXmlModel variable for the device point layout, which exposes no views by
 * id. setXmlModel is left to a subclass, and getXmlModel returns what that subclass stored.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DevicePointXmlModel;

public abstract class ActivityDevicePointBinding extends ViewDataBinding {

    protected DevicePointXmlModel mXmlModel;

    public ActivityDevicePointBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setXmlModel(DevicePointXmlModel model);

    public DevicePointXmlModel getXmlModel() {
        return mXmlModel;
    }
}
