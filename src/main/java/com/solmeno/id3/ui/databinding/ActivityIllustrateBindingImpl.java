/*
 * Binds a layout with no variables or observables: the constructors map three views from the root,
 * keep the LinearLayout and the optional title bar, then mark the binding dirty. executeBindings
 * only clears that mark, since nothing is bound to data.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityIllustrateBindingImpl extends ActivityIllustrateBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id linlayout is mapped to slot 2, which the array constructor passes up as
        // rootLayout.
        sViewsWithIds.put(R.id.linlayout, 2);
    }
    // views
    @Nullable
    public final LayoutTitlebarBinding mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public long mDirtyFlags = -1L;

    public ActivityIllustrateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityIllustrateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots exist, matching onFieldChange always
        // returning false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2]);
        // The title bar binding is created only when slot 1 was mapped; otherwise the field stays
        // null.
        this.mboundView0 = bindings[1] != null ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough with no observed fields; executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
        return variableSet;
    }


}
