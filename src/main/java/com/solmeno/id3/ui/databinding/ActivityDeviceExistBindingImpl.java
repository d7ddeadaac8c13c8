/*
 * Holds the views of a screen made of a title bar and a recycler view, with no model variable and
 * no observed fields. Binding has nothing to compute: executeBindings only clears the pending flag
 * set by the constructor's invalidateAll.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.libra.superrecyclerview.SuperRecyclerView;
import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityDeviceExistBindingImpl extends ActivityDeviceExistBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler view is found by id and fills slot 2 of the three slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    public long mDirtyFlags = -1L;
    public final LayoutTitlebarBinding titlebar;
    public final FrameLayout rootLayout;

    public ActivityDeviceExistBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityDeviceExistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (SuperRecyclerView) bindings[2]
            );
        // The included title bar sits in slot 1 and is left null when that slot is empty.
        this.titlebar = (bindings[1] != null) ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no field here needs its own bit.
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Clears the flags without writing to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
