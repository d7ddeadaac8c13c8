/*
 * Declares the abstract binding that holds a DevicePositionWarningXmlModel for a warning layout;
 * subclasses implement setXmlModel to store and bind it, and getXmlModel reads the stored value
 * back.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionWarningXmlModel;

public abstract class ActivityDevicePositionWarningBinding extends ViewDataBinding {

    protected DevicePositionWarningXmlModel mXmlModel;

    public ActivityDevicePositionWarningBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setXmlModel(DevicePositionWarningXmlModel model);

    public DevicePositionWarningXmlModel getXmlModel() {
        return mXmlModel;
    }
}
