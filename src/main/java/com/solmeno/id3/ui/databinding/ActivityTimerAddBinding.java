/*
 * Base binding for the timer-add screen: holds the shadow layout, recycler view and scroll view
 * handed in by the subclass constructor, plus the current TimerAddXmlModel, and leaves setModel to
 * the subclass.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddXmlModel;

public abstract class ActivityTimerAddBinding extends ViewDataBinding {
    public final com.solmeno.id3.ui.view.UIShadowLayout shadowLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.core.widget.NestedScrollView scrollView;
    public TimerAddXmlModel mModel;

    /**
     * Returns the model last stored by setModel, or null before any call.
     */
    public TimerAddXmlModel getModel() {
        return mModel;
    }

    /**
     * Views arrive already cast from the bindings array; _localFieldCount tells ViewDataBinding
     * how many observable slots to size.
     */
    public ActivityTimerAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solmeno.id3.ui.view.UIShadowLayout shadowLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowLayout = shadowLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
    public abstract void setModel(TimerAddXmlModel Model);
}
