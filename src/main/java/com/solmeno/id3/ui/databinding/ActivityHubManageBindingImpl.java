/*
 * Binds the hub management screen without a model or observed fields. The constructor maps seven
 * view slots and passes five of them to the base class: the add button, the shadow card, the
 * RecyclerView, the NestedScrollView and the tips text, in slots 6, 3, 5, 2 and 4. It also binds
 * the included title bar from slot 1. A binding pass only resets mDirtyFlags to zero.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityHubManageBindingImpl extends ActivityHubManageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id names the slot the constructor casts. The casts below read the slots in the
        // order 6, 3, 5, 2, 4, which is not the order the ids are put in here.
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.cardView, 3);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.tips, 4);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 5);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.addBtn, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LayoutTitlebarBinding mboundView11;
    public final FrameLayout mboundView0;

    public ActivityHubManageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityHubManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is registered, so only invalidateAll can mark a pass as
        // pending.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (UIShadowLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (NestedScrollView) bindings[2]
            , (UITextView) bindings[4]
            );
        // The title bar binding is null when slot 1 holds no view.
        this.mboundView11 = bindings[1] != null ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (FrameLayout) bindings[0];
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
            // The single 0x1 bit only marks a pass as pending; executeBindings clears it without
            // touching any view.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
