/*
 * Base binding for the timer-management screen: exposes the shadow layout, checkbox, two recycler
 * views, scroll view and title text view as public final fields set once in the constructor. It
 * also keeps the current TimerManageXmlModel, which the subclass binds.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel;

public abstract class ActivityTimerManagerBinding extends ViewDataBinding {
    public final com.solmeno.id3.ui.view.UIShadowLayout shadowLayout;
    public final android.widget.CheckBox checkBox;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewSecond;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final com.solmeno.id3.ui.view.UITextView titleView;
    public TimerManageXmlModel mModel;

    /**
     * Returns the model last stored by setModel, or null if none has been set.
     */
    public TimerManageXmlModel getModel() {
        return mModel;
    }

    /**
     * Arguments are positional: the subclass passes each view from its bindings array in exactly
     * this order, and the two RecyclerView parameters share a type, so a swapped pair would still
     * compile.
     */
    public ActivityTimerManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solmeno.id3.ui.view.UIShadowLayout shadowLayout
        , android.widget.CheckBox checkBox
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView recyclerViewSecond
        , androidx.core.widget.NestedScrollView scrollView
        , com.solmeno.id3.ui.view.UITextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowLayout = shadowLayout;
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.recyclerViewSecond = recyclerViewSecond;
        this.scrollView = scrollView;
        this.titleView = titleView;
    }
    /**
     * Subclasses supply how the model is registered and bound to these views.
     */
    public abstract void setModel(TimerManageXmlModel Model);
}
