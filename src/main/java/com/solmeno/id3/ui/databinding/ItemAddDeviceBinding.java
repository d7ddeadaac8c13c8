/*
 * Abstract binding for an add-device item layout: a subclass implements setModel to store an
 * AddDeviceXmlModel in the protected field, and getModel returns that field, null before any set.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.AddDeviceXmlModel;

public abstract class ItemAddDeviceBinding extends ViewDataBinding {

    protected AddDeviceXmlModel model;

    public ItemAddDeviceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(AddDeviceXmlModel model);

    public AddDeviceXmlModel getModel() {
        return model;
    }
}
