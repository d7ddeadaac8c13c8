/*
 * Binds a ConstraintLayout-rooted layout that holds an included title bar, a NoScrollViewPager and
 * an Indicator; the pager and the indicator are passed to the base class. It declares no
 * variables, so the binding only tracks one dirty bit between invalidateAll and executeBindings.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityRoomInfoBindingImpl extends ActivityRoomInfoBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewpager, 2);
        // Slots are 0 for the root, 1 for the include, 2 for the view pager and 3 for the
        // indicator, and the constructor requests four and casts by these indices.
        viewsWithIds.put(R.id.indicator, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final LayoutTitlebarBinding mboundView1;

    public ActivityRoomInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public ActivityRoomInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (com.solmeno.id3.ui.view.indicator.Indicator) bindings[3]
            , (com.solmeno.id3.ui.view.NoScrollViewPager) bindings[2]
            );
        this.mboundView1 = (bindings[1] != null) ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the single bit and schedules a rebind, so hasPendingBindings
                // reports true until executeBindings zeroes the bit.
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
        // The flag is zeroed under the same lock that guards every write to it.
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
