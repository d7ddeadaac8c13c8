/*
 * Binds the scene execute layout, whose only bound view is the root FrameLayout, to its
 * ActivitySceneExecuteBinding base. No id map, observables or variables exist, so invalidateAll
 * raises one flag and executeBindings just clears it, which is all hasPendingBindings looks at.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ActivitySceneExecuteBindingImpl extends ActivitySceneExecuteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is located by id; mapBindings gets a single slot, for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final FrameLayout mboundView0;
    // variables
    public long mDirtyFlags = -1L;
    public ActivitySceneExecuteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ActivitySceneExecuteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views and zero local fields go to the base class, which is why onFieldChange returns
        // false for every call.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Binding writes nothing to views; clearing the flags is what ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
