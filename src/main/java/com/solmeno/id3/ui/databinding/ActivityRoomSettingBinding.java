/*
 * Base binding for the room-setting screen: it holds two RecyclerViews and a NestedScrollView
 * found in the layout, plus the current RoomSettingXmlModel, and leaves setModel to a subclass.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingXmlModel;

public abstract class ActivityRoomSettingBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final androidx.core.widget.NestedScrollView scrollView;

    public final androidx.recyclerview.widget.RecyclerView listRecyclerView;

    // variables
    protected RoomSettingXmlModel model;

    public RoomSettingXmlModel getModel() {
        return model;
    }
    /**
     * The base ViewDataBinding receives the component, the root and the observer count, while the
     * three views are only stored here.
     */
    public ActivityRoomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, androidx.core.widget.NestedScrollView scrollView, androidx.recyclerview.widget.RecyclerView listRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.listRecyclerView = listRecyclerView;
    }

    public abstract void setModel(RoomSettingXmlModel model);

}
