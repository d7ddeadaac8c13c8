/*
 * Binding for the LayoutEmptyMain layout, with no variables and nothing observed. It maps the root
 * LinearLayout to slot 0 and the views with ids user and addHub to slots 1 and 2, then passes them
 * to LayoutEmptyMainBinding. Dirty tracking holds only an invalidate-all bit, which
 * executeBindings clears.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class LayoutEmptyMainBindingImpl extends LayoutEmptyMainBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.user, 1);
        viewIdMap.put(R.id.addHub, 2);
    }
    public final LinearLayout rootLayout;

    // dirty flags: 0x1 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    public  LayoutEmptyMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the tagged root plus the two ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    public  LayoutEmptyMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (R.id.addHub) is cast to Button and slot 1 (R.id.user) to UITextView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.solmeno.id3.ui.view.UITextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only flag. The rebind it requests just clears it, since no value is
            // bound.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
