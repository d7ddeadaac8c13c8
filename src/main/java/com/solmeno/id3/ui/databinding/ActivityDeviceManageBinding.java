/*
 * Exposes the device management layout's list, edit area and add button by id, with no variables.
 * The constructor just stores the views a subclass passes after finding them.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDeviceManageBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final LinearLayout editLayout;
    public final Button btnAdd;

    public ActivityDeviceManageBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, LinearLayout editLayout, Button btnAdd) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.editLayout = editLayout;
        this.btnAdd = btnAdd;
    }
}
