/*
 * Abstract base for the scene setting screen binding: holds the two recycler views and the scroll
 * view given by the subclass, plus the SceneSettingXmlModel in the protected model field.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingXmlModel;

public abstract class ActivitySceneSettingBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewTimer;
    public final NestedScrollView scrollView;



    public SceneSettingXmlModel getModel() {

        return model;

    }
    /**
     * Written by the subclass's setModel and read back by getModel; stays null until setModel is
     * called.
     */
    protected SceneSettingXmlModel model;
    public ActivitySceneSettingBinding(Object component, View view, int localFieldCount, RecyclerView recyclerView, RecyclerView recyclerViewTimer, NestedScrollView scrollView) {
        super(component, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.recyclerViewTimer = recyclerViewTimer;
        this.scrollView = scrollView;
    }

    public abstract void setModel(SceneSettingXmlModel model);
}
