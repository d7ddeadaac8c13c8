/*
 * Binding base for the location management screen. It exposes an add button, a shadowed card
 * container, a RecyclerView and a NestedScrollView. No model variable is declared, so content and
 * listeners are set directly on these fields.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.view.UIShadowLayout;

public abstract class ActivityLocationManageBinding extends ViewDataBinding {

    public final Button addButton;
    public final UIShadowLayout cardView;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;

    public ActivityLocationManageBinding(Object bindingComponent, View root, int localFieldCount, Button addButton, UIShadowLayout cardView, RecyclerView recyclerView, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
}
