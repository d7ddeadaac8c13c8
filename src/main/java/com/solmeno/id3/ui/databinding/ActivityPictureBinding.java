/*
 * Binding base for the picture screen, exposing a RecyclerView and a NestedScrollView. No model
 * variable is declared, so the list and scrolling are driven through these fields directly.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPictureBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;

    public ActivityPictureBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
}
