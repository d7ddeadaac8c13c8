/*
 * Declares the message-list binding: final handles to a RecyclerView and a NestedScrollView,
 * stored by the constructor for callers. It has no model variable and no abstract setter.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMsgListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;

    public ActivityMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , NestedScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
}
