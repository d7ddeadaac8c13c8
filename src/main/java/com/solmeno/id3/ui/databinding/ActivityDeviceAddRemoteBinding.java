/*
 * Holds the status image and scroll view that the add-remote layout exposes by id, plus the
 * DeviceAddXmlModel variable. setModel is left to a subclass, and getModel returns whatever that
 * subclass stored in the protected field, or null before any store.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel;

public abstract class ActivityDeviceAddRemoteBinding extends ViewDataBinding {

    public final ImageView ivStatus;
    public final NestedScrollView scrollView;

    protected DeviceAddXmlModel model;

    public ActivityDeviceAddRemoteBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivStatus, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.ivStatus = ivStatus;
        this.scrollView = scrollView;
    }

    public abstract void setModel(DeviceAddXmlModel model);

    public DeviceAddXmlModel getModel() {
        return model;
    }
}
