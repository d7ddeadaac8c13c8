/*
 * Abstract base for ItemDeviceExistGroupBindingImpl that keeps the DeviceExistItemXmlModel in
 * mModel; the subclass setModel writes it and getModel returns it, null until then.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel;

public abstract class ItemDeviceExistGroupBinding extends ViewDataBinding {

    protected DeviceExistItemXmlModel mModel;

    public ItemDeviceExistGroupBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(DeviceExistItemXmlModel model);

    public DeviceExistItemXmlModel getModel() {
        return mModel;
    }
}
