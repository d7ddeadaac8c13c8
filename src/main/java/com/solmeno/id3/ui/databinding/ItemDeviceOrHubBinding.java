/*
 * Abstract binding base holding a DeviceOrHubItemXmlModel in a protected field. Subclasses
 * implement setModel to store and observe it, and getModel returns the last value set, or null
 * until one is set.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel;

public abstract class ItemDeviceOrHubBinding extends ViewDataBinding {

    protected DeviceOrHubItemXmlModel mModel;

    public ItemDeviceOrHubBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(DeviceOrHubItemXmlModel model);

    public DeviceOrHubItemXmlModel getModel() {
        return mModel;
    }
}
