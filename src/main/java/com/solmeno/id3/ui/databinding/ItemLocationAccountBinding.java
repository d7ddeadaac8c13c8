/*
 * Abstract binding base keeping a LocationAccountItemXmlModel in a protected field. Concrete
 * subclasses implement setModel to store and observe it, while getModel returns the field as is,
 * null before any model is set.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.location.xmlmodel.LocationAccountItemXmlModel;

public abstract class ItemLocationAccountBinding extends ViewDataBinding {

    protected LocationAccountItemXmlModel mModel;

    public ItemLocationAccountBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(LocationAccountItemXmlModel model);

    public LocationAccountItemXmlModel getModel() {
        return mModel;
    }
}
