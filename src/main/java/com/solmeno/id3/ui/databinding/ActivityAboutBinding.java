/*
 * Abstract binding for the About screen, holding its AboutXmlModel in mXmlModel and leaving
 * setXmlModel to the subclass, which registers the model and schedules a rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.user.xmlmodel.AboutXmlModel;

public abstract class ActivityAboutBinding extends ViewDataBinding {

    /**
     * Written only by the subclass setter; getXmlModel returns null before the first set.
     */
    protected AboutXmlModel mXmlModel;

    public ActivityAboutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setXmlModel(AboutXmlModel model);

    public AboutXmlModel getXmlModel() {
        return mXmlModel;
    }
}
