/*
 * Binds a message-list layout that has no variables. It locates the root FrameLayout, the included
 * title bar and the two id-only views, and its executeBindings only clears the dirty flag.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.app.connector.R;

public class ActivityMsgListBindingImpl extends ActivityMsgListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids with no bound expression go to slots 2 and 3 of the four-entry bindings array, which
        // the constructor passes to the parent.
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 3);
    }
    // views
    public final LayoutTitlebarBinding titlebar;
    public final FrameLayout frameLayout;

    public ActivityMsgListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass just clears the flag so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ActivityMsgListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero listener slots: nothing is observed, so onFieldChange has no slot to dispatch and
        // returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (NestedScrollView) bindings[2]
            );
        // Slot 1 holds the included title bar; this binding is null when that view is missing.
        this.titlebar = bindings[1] != null ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and value without storing anything.
        return true;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
