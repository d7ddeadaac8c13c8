/*
 * Holds a location map screen's root frame and its title bar, with no model and no observed
 * fields. The constructor requests one rebind, and executeBindings only clears the pending flag.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ActivityLocationMapBindingImpl extends ActivityLocationMapBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups: both slots come from layout tags.
        sViewsWithIds = null;
    }
    
    public final FrameLayout mboundView0;
    public final LayoutTitlebarBinding mboundView1;
    public long mDirtyFlags = -1L;


    public ActivityLocationMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: 0 is the root frame and 1 the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityLocationMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes only the observable count, 0, and no view arguments.
        super(bindingComponent, root, 0
            );
        // Null when slot 1 holds no view.
        this.mboundView1 = bindings[1] != null ? LayoutTitlebarBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This makes hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
