/*
 * Binds the hub update list screen, which has no model variable and no observed fields. The
 * constructor maps three view slots, passes the RecyclerView in slot 2 to the base class and binds
 * the included title bar from slot 1 when it is present. A binding pass only clears mDirtyFlags,
 * and no view is written here.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityHubListUpdateBindingImpl extends ActivityHubListUpdateBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView id maps to slot 2, which the constructor casts and passes up.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LayoutTitlebarBinding mboundView11;
    public final ConstraintLayout mboundView0;

    public ActivityHubListUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityHubListUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so updateRegistration is never used and no observable can mark this
        // binding dirty.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        // If slot 1 is empty, the title bar binding stays null.
        this.mboundView11 = bindings[1] != null ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass consists only of resetting the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
