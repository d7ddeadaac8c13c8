/*
 * Binds a FrameLayout-rooted layout with an included title bar and five views looked up by id,
 * which the base class holds: a Button, a UIShadowLayout, a RecyclerView, a NestedScrollView and a
 * UITextView. It has no variables or observed fields, so binding comes down to one dirty bit set
 * by invalidateAll and cleared by executeBindings.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityRoomManageBindingImpl extends ActivityRoomManageBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 2);
        viewsWithIds.put(com.smarthome.app.connector.R.id.cardView, 3);
        viewsWithIds.put(com.smarthome.app.connector.R.id.tips, 4);
        viewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 5);
        // Slots are 0 for the root, 1 for the include, 2 for the scroll view, 3 for the card, 4
        // for tips, 5 for the list and 6 for addBtn, seven mapped in all.
        viewsWithIds.put(com.smarthome.app.connector.R.id.addBtn, 6);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    public final LayoutTitlebarBinding mboundView1;

    public ActivityRoomManageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public ActivityRoomManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order, so the slot indices are not sequential,
        // and a layout change must update both the id table and these casts.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.solmeno.id3.ui.view.UIShadowLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.solmeno.id3.ui.view.UITextView) bindings[4]
            );
        // This is null when the include is absent from the mapped views.
        this.mboundView1 = (bindings[1] != null) ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag starts at all ones and becomes just 0x1 here, so a pending pass is still
        // reported.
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
