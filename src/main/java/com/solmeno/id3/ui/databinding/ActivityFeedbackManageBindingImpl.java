/*
 * Binding for a layout holding a scroll view and a recycler view. It only locates the views and
 * has no variables or observables, so each bind pass just clears the dirty bits.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityFeedbackManageBindingImpl extends ActivityFeedbackManageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 and 3 of the 4-slot bindings array are located by id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.smarthome.app.connector.R.id.scrollView, 2);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 3);
    }
    // views
    public final com.solmeno.id3.ui.databinding.LayoutTitlebarBinding titleBar;
    public final android.widget.FrameLayout mboundView0;

    public ActivityFeedbackManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the title bar, 2 the scroll view and 3 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never has anything to route.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // titleBar is null when slot 1 is absent.
        this.titleBar = bindings[1] != null ? com.solmeno.id3.ui.databinding.LayoutTitlebarBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for all bindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables; every id is reported as set and nothing is stored.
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
            // There is nothing to apply; clearing the bits makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all bindings
    flag mapping end*/
}
