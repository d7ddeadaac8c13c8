/*
 * Holds the views of a location list screen with no model and no observed fields: a title bar, a
 * scroll view, a card, a list and an add button. mapBindings finds the views in one pass, and the
 * constructor then requests a single rebind. executeBindings only clears the pending flag, because
 * no value is pushed to any view.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityLocationManageBindingImpl extends ActivityLocationManageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by tag go to the fixed slots 2 to 5, the same slots the
        // constructor casts them from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.cardView, 3);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 4);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.addLocationBtn, 5);
    }
    
    public final FrameLayout mboundView0;
    public final LayoutTitlebarBinding mboundView1;
    public long mDirtyFlags = -1L;


    public ActivityLocationManageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: 0 is the root frame, 1 the title bar tag, and 2 to 5 are filled through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityLocationManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable slots, since nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.solmeno.id3.ui.view.UIShadowLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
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
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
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
            // Clearing the flag is the whole pass; it ends the pending state started by
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
