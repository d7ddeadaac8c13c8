/*
 * Binding base for the location map screen; it exposes no views and holds no model, passing only
 * the root on to ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLocationMapBinding extends ViewDataBinding {

    public ActivityLocationMapBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
