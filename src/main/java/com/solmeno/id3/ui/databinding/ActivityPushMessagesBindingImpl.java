/*
 * Binds the push-message list layout: a FrameLayout root with an included title bar, plus a
 * UIShadowLayout, a RecyclerView and a NestedScrollView handed to the base class. There are no
 * variables or observed fields, so the only state is one dirty bit that invalidateAll raises and
 * executeBindings clears.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityPushMessagesBindingImpl extends ActivityPushMessagesBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 2);
        viewsWithIds.put(com.smarthome.app.connector.R.id.cardView, 3);
        // Slots are 0 for the root, 1 for the title bar include, 2 for the scroll view, 3 for the
        // shadow card and 4 for the list; the constructor's casts depend on this order, and
        // mapBindings is asked for five slots.
        viewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 4);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    public final LayoutTitlebarBinding mboundView1;

    public ActivityPushMessagesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public ActivityPushMessagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solmeno.id3.ui.view.UIShadowLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        // This is null when the include was not found, so callers must check it before use.
        this.mboundView1 = (bindings[1] != null) ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        // With nothing bound, a pass only clears the flag, which turns hasPendingBindings false.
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
