/*
 * Declares the view references and the model slot for the location settings screen; a concrete
 * subclass supplies the behaviour. The subclass passes in the resolved views, the title bar
 * binding and its count of observed fields. It also implements setModel, which is the way a model
 * enters the binding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.location.xmlmodel.LocationSettingXmlModel;

public abstract class ActivityLocationSettingBinding extends ViewDataBinding {
    public final android.widget.Button addLocationButton;
    public final com.solmeno.id3.ui.view.UIShadowLayout shadowLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewHub;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * getModel returns this field as it stands, so it is null until a model is set.
     */
    public LocationSettingXmlModel mModel;

    public LocationSettingXmlModel getModel() {
        return mModel;
    }
    /**
     * Can be null when the layout has no title bar view in its slot.
     */
    public final LayoutTitlebarBinding titlebar;

    public ActivityLocationSettingBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button addLocationButton
        , com.solmeno.id3.ui.view.UIShadowLayout shadowLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView recyclerViewHub
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , LayoutTitlebarBinding titlebar
        ) {
        // localFieldCount sizes the base class's table of observed fields, so it must cover every
        // registration id the subclass uses.
        super(bindingComponent, root, localFieldCount);
        this.addLocationButton = addLocationButton;
        this.shadowLayout = shadowLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewHub = recyclerViewHub;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titlebar = titlebar;
    }
    /**
     * Id 2 in setVariable leads here, with a cast to the model type.
     */
    public abstract void setModel(LocationSettingXmlModel Model);
}
