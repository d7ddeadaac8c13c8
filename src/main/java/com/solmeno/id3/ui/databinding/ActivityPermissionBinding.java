/*
 * Base binding for the permissions screen that keeps the current PermissionXmlModel. The
 * implementing setModel must store it in mModel, because getModel only returns that field.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.user.xmlmodel.PermissionXmlModel;

public abstract class ActivityPermissionBinding extends ViewDataBinding {

    protected PermissionXmlModel mModel;

    public ActivityPermissionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(PermissionXmlModel model);

    public PermissionXmlModel getModel() {
        return mModel;
    }
}
