/*
 * Binding base for the scene execution screen; it exposes no views and no model, only the root
 * passed to ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySceneExecuteBinding extends ViewDataBinding {

    public ActivitySceneExecuteBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
