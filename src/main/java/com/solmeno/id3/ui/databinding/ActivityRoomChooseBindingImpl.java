/*
 * Binds a ConstraintLayout-rooted layout with an included title bar and five views reached by id,
 * all handed to the base class: a Button, a UIShadowLayout, a UITextView, a RecyclerView and a
 * NestedScrollView. No variables are declared, so invalidateAll sets one dirty bit and
 * executeBindings only clears it.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityRoomChooseBindingImpl extends ActivityRoomChooseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 2);
        viewsWithIds.put(com.smarthome.app.connector.R.id.listtitletext, 3);
        viewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 4);
        viewsWithIds.put(com.smarthome.app.connector.R.id.layoutDelete, 5);
        // Slots are 0 for the root, 1 for the include, 2 for the scroll view, 3 for listtitletext,
        // 4 for the list, 5 for layoutDelete and 6 for btnDelete, and mapBindings is asked for
        // seven.
        viewsWithIds.put(com.smarthome.app.connector.R.id.btnDelete, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final LayoutTitlebarBinding mboundView1;

    public ActivityRoomChooseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public ActivityRoomChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so each
        // cast must keep its own slot index when the layout changes.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.solmeno.id3.ui.view.UIShadowLayout) bindings[5]
            , (com.solmeno.id3.ui.view.UITextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        // The include is wrapped only when mapping found it; otherwise the field stays null.
        this.mboundView1 = (bindings[1] != null) ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // No variable exists in this layout, and the method returns true whatever id is passed.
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
