/*
 * Abstract binding base that stores a HubItemXmlModel in a protected field. setModel is
 * implemented by subclasses, and getModel returns the current value, null before any model is set.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.hub.xmlmodel.HubItemXmlModel;

public abstract class ItemHubBinding extends ViewDataBinding {

    protected HubItemXmlModel mModel;

    public ItemHubBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(HubItemXmlModel model);

    public HubItemXmlModel getModel() {
        return mModel;
    }
}
