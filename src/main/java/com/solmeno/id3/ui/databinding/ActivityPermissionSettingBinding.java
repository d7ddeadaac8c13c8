/*
 * Base binding for the permission setting screen that keeps its PermissionSettingXmlModel under
 * the variable name xmlModel. getXmlModel returns only what the implementing class stored in
 * mXmlModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.user.xmlmodel.PermissionSettingXmlModel;

public abstract class ActivityPermissionSettingBinding extends ViewDataBinding {

    protected PermissionSettingXmlModel mXmlModel;

    public ActivityPermissionSettingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setXmlModel(PermissionSettingXmlModel model);

    public PermissionSettingXmlModel getXmlModel() {
        return mXmlModel;
    }
}
