/*
 * Declares the binding contract for the device-add screen. It holds the content layout, progress
 * image, recycler view and included title bar that a subclass hands in, and keeps the current
 * DeviceAddXmlModel, whose setter each concrete subclass must implement.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel;
import com.libra.superrecyclerview.SuperRecyclerView;

public abstract class ActivityDeviceAddBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final ImageView moreProgress;
    public final SuperRecyclerView recyclerView;
    public final LayoutTitlebarBinding titleBar;
    /**
     * Written only by a subclass's setXmlModel; getXmlModel returns it as is, so it is null until
     * a model is set.
     */
    protected DeviceAddXmlModel xmlModel;

    public DeviceAddXmlModel getXmlModel() {
        return xmlModel;
    }
    public abstract void setXmlModel(DeviceAddXmlModel xmlModel);

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observable registrations
     * by it.
     */
    public ActivityDeviceAddBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, ImageView moreProgress, SuperRecyclerView recyclerView, LayoutTitlebarBinding titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.moreProgress = moreProgress;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
