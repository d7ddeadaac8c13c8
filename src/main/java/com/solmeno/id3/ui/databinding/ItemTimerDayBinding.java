/*
 * Binding for a day row of the timer settings list. It holds the row's check box and its root
 * frame, and keeps the model that a subclass's setModel applies.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel;

public abstract class ItemTimerDayBinding extends ViewDataBinding {

    public final CheckBox checkCheck;
    public final FrameLayout dayLayout;

    protected TimerSettingItemXmlModel mModel;

    public ItemTimerDayBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkCheck) {
        super(bindingComponent, root, localFieldCount);
        this.checkCheck = checkCheck;
        // The root view is cast to FrameLayout, so the layout's root must be one; any other root
        // throws ClassCastException here.
        this.dayLayout = (FrameLayout) root;
    }

    public abstract void setModel(TimerSettingItemXmlModel model);

    public TimerSettingItemXmlModel getModel() {
        return mModel;
    }
}
