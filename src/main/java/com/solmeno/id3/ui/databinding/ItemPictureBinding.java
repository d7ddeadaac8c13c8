/*
 * Base binding for a picture row that keeps the PictureXmlModel last set and returns it from
 * getModel, with setModel left to a subclass.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.PictureXmlModel;

public abstract class ItemPictureBinding extends ViewDataBinding {

    protected PictureXmlModel model;

    public ItemPictureBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(PictureXmlModel model);

    public PictureXmlModel getModel() {
        return model;
    }
}
