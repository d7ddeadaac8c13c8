/*
 * Abstract base for the settings screen binding, with no view fields: it keeps a SettingXmlModel
 * in the protected model field, which getModel returns and subclasses set through setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.user.xmlmodel.SettingXmlModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {



    public SettingXmlModel getModel() {

        return model;

    }
    protected SettingXmlModel model;
    public ActivitySettingBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);

    }

    public abstract void setModel(SettingXmlModel model);
}
