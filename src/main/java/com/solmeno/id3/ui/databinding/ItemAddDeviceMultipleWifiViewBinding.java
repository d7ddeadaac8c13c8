/*
 * Abstract base for ItemAddDeviceMultipleWifiViewBindingImpl that holds the AddDeviceXmlModel in
 * mModel; the subclass setModel writes it and getModel returns it, null until first written.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.AddDeviceXmlModel;

public abstract class ItemAddDeviceMultipleWifiViewBinding extends ViewDataBinding {

    protected AddDeviceXmlModel mModel;

    public ItemAddDeviceMultipleWifiViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(AddDeviceXmlModel model);

    public AddDeviceXmlModel getModel() {
        return mModel;
    }
}
