/*
 * Abstract binding base storing a DeviceSwitchModeItemXmlModel in a protected field. Subclasses
 * implement setModel to set and observe it, and getModel returns that field as it stands, null
 * until a model is set.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSwitchModeItemXmlModel;

public abstract class ItemDeviceSwitchModeBinding extends ViewDataBinding {

    protected DeviceSwitchModeItemXmlModel mModel;

    public ItemDeviceSwitchModeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(DeviceSwitchModeItemXmlModel model);

    public DeviceSwitchModeItemXmlModel getModel() {
        return mModel;
    }
}
