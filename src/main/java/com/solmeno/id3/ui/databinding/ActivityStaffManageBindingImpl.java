/*
 * Gives the staff management screen typed references to its views, with no data variables. The
 * first constructor scans the root view tree into a seven-slot array, using sViewsWithIds to place
 * views by id. The second constructor hands slots 2 to 6 to the superclass, wraps slot 1 as the
 * title bar binding and keeps slot 0 as the root. A single dirty flag is set by invalidateAll and
 * cleared by executeBindings.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityStaffManageBindingImpl extends ActivityStaffManageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true until executeBindings
     * first runs.
     */
    public long mDirtyFlags = -1L;
    public final LayoutTitlebarBinding layoutTitlebar;
    public final android.widget.FrameLayout root;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.cardView, 3);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.tips, 4);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 5);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.scanBtn, 6);
    }

    public ActivityStaffManageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 7 covers slot 0 for the root, slot 1 for the title bar and slots 2 to
        // 6 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityStaffManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solmeno.id3.ui.view.UIShadowLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.solmeno.id3.ui.view.UITextView) bindings[4]
            );
        // Stays null when the scan left slot 1 empty, so callers must check it before use.
        this.layoutTitlebar = bindings[1] != null ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, so nothing here ever triggers a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
