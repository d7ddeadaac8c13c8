/*
 * Declares the FAQ screen binding's shared shape: a protected HelpXmlModel field exposed through
 * getModel, and an abstract setModel that the concrete binding implements to store and observe it.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.help.xmlmodel.HelpXmlModel;

public abstract class ActivityFaqBinding extends ViewDataBinding {
    protected HelpXmlModel model;

    public HelpXmlModel getModel() {
        return model;
    }
    public ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(HelpXmlModel model);
}
