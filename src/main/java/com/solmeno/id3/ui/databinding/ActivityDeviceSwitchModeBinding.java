/*
 * Declares the abstract binding, with no variables, that exposes the layout's RecyclerView as a
 * public field handed in by the subclass.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDeviceSwitchModeBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public ActivityDeviceSwitchModeBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
