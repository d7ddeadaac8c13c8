/*
 * Abstract binding base that keeps a TimerAddItemXmlModel in a protected field. setModel is left
 * to subclasses, and getModel returns the last model set, or null before any model is set.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddItemXmlModel;

public abstract class ItemDeviceSceneChooseBinding extends ViewDataBinding {

    protected TimerAddItemXmlModel mModel;

    public ItemDeviceSceneChooseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(TimerAddItemXmlModel model);

    public TimerAddItemXmlModel getModel() {
        return mModel;
    }
}
