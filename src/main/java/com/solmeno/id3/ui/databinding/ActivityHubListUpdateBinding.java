/*
 * Binding base for the hub list update screen. It exposes only the RecyclerView located in the
 * layout and binds no model, so the list is driven entirely through that field.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHubListUpdateBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public ActivityHubListUpdateBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
