/*
 * Abstract base for ItemDeviceManagerBindingImpl holding a DeviceManageItemXmlModel in mModel,
 * which the subclass setModel assigns and getModel returns, null before the first assignment.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel;

public abstract class ItemDeviceManagerBinding extends ViewDataBinding {

    protected DeviceManageItemXmlModel mModel;

    public ItemDeviceManagerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(DeviceManageItemXmlModel model);

    public DeviceManageItemXmlModel getModel() {
        return mModel;
    }
}
