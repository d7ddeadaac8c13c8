/*
 * Exposes the layout's SuperRecyclerView by id. The binding declares no variables, so it only
 * stores the view reference its subclass passes.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.libra.superrecyclerview.SuperRecyclerView;

public abstract class ActivityDeviceExistBinding extends ViewDataBinding {

    public final SuperRecyclerView recyclerView;

    public ActivityDeviceExistBinding(Object bindingComponent, View root, int localFieldCount, SuperRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
