/*
 * Declares the name-edit binding's public surface: a NameXmlModel field exposed through getModel,
 * with setModel left abstract for the implementing subclass. There are no view handles here.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.NameXmlModel;

public abstract class ActivityNameBinding extends ViewDataBinding {



    public NameXmlModel getModel() {

        return model;

    }
    protected NameXmlModel model;
    public ActivityNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(NameXmlModel Model);

}
