/*
 * Binding base for the push messages screen, exposing a shadowed card container, a RecyclerView
 * and a NestedScrollView. It declares no model, so list content and visibility are applied
 * directly to these fields.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.view.UIShadowLayout;

public abstract class ActivityPushMessagesBinding extends ViewDataBinding {

    public final UIShadowLayout cardView;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;

    public ActivityPushMessagesBinding(Object bindingComponent, View root, int localFieldCount, UIShadowLayout cardView, RecyclerView recyclerView, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
}
