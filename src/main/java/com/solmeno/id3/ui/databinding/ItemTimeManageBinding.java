/*
 * Abstract base for this row binding, holding the SceneSettingItemXmlModel that a subclass sets in
 * setModel and getModel returns; it keeps no view references of its own.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel;

public abstract class ItemTimeManageBinding extends ViewDataBinding {

    protected SceneSettingItemXmlModel mModel;

    public ItemTimeManageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(SceneSettingItemXmlModel model);

    public SceneSettingItemXmlModel getModel() {
        return mModel;
    }
}
