/*
 * Captures the switch-mode layout's root and its RecyclerView, which is located by id, without
 * binding any data. setVariable and onFieldChange reject everything, and executeBindings only
 * clears the dirty flag.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.app.connector.R;

public class ActivityDeviceSwitchModeBindingImpl extends ActivityDeviceSwitchModeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by its id and placed at index 1 of the two-entry array.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    public final LinearLayout mboundView0;
    // dirty flag: 0x1 invalidateAll
    public long mDirtyFlags = -1L;

    public ActivityDeviceSwitchModeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivityDeviceSwitchModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local slots, because nothing is observed.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no slots, bit 0 (0x1) is the full-rebind bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so every call returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
