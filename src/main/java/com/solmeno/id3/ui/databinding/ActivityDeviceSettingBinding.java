/*
 * Declares the abstract binding for the device setting layout. It exposes two RecyclerViews and a
 * NestedScrollView, located by the subclass, as public fields, and it holds the
 * DeviceSettingXmlModel that subclasses set through setModel and getModel returns.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSettingXmlModel;

public abstract class ActivityDeviceSettingBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;
    public final NestedScrollView scrollView;

    protected DeviceSettingXmlModel mModel;

    /**
     * The subclass passes the views in already located; this class only keeps the references for
     * callers to fill and scroll.
     */
    public ActivityDeviceSettingBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, RecyclerView secondRecyclerView, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.scrollView = scrollView;
    }

    public abstract void setModel(DeviceSettingXmlModel model);

    public DeviceSettingXmlModel getModel() {
        return mModel;
    }
}
