/*
 * Declares the binding contract for a device-add screen that holds an icon image, a recycler view
 * and a nested scroll view supplied by a concrete subclass, which must also implement setXmlModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel;

public abstract class ActivityDeviceAddLightBlindBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    /**
     * Stays null until the subclass's setXmlModel stores a model; getXmlModel returns it as is.
     */
    protected DeviceAddXmlModel xmlModel;

    public DeviceAddXmlModel getXmlModel() {
        return xmlModel;
    }
    public abstract void setXmlModel(DeviceAddXmlModel xmlModel);

    public ActivityDeviceAddLightBlindBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, RecyclerView recyclerView, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
}
