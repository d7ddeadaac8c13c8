/*
 * Abstract base for the timer tile binding. It keeps the outer frame and the front and back
 * layouts that subclasses pass in, plus the TimerItemXmlModel that a subclass stores in setModel.
 * getModel returns the field as is, null until it is assigned.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.TimerItemXmlModel;

public abstract class ItemTimerBinding extends ViewDataBinding {

    public final FrameLayout itemLayout;
    public final LinearLayout frontLayout;
    public final LinearLayout backLayout;

    protected TimerItemXmlModel mModel;

    public ItemTimerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout itemLayout, LinearLayout frontLayout, LinearLayout backLayout) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.frontLayout = frontLayout;
        this.backLayout = backLayout;
    }

    public abstract void setModel(TimerItemXmlModel model);

    public TimerItemXmlModel getModel() {
        return mModel;
    }
}
