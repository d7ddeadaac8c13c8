/*
 * Binds a layout whose ConstraintLayout root holds an included title bar, a NestedScrollView and a
 * RecyclerView. The scroll view and list go to the base class, and the title bar is kept as its
 * own binding. The layout declares no variables, so the only binding state is one dirty bit:
 * invalidateAll sets it and executeBindings clears it without updating any view.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityPictureBindingImpl extends ActivityPictureBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers in the array that mapBindings fills are 0 for the root, 1 for the included
        // title bar, 2 for the scroll view and 3 for the list, and the constructor casts by these
        // positions.
        viewsWithIds.put(R.id.scrollView, 2);
        viewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final LayoutTitlebarBinding mboundView1;

    public ActivityPictureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public ActivityPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        // The included title bar is wrapped in its own binding only when mapping found it, so this
        // field may be null.
        this.mboundView1 = (bindings[1] != null) ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the single flag and schedules a rebind, so hasPendingBindings reports true
        // until the next executeBindings pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
