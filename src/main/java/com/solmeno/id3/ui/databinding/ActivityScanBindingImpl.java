/*
 * Connects the scan screen layout to ActivityScanBinding without any data: four views are found by
 * id and handed to the base class, and the root FrameLayout is kept here. With no variables or
 * observables, binding only clears the dirty flags, so the barcode view, buttons and text are
 * driven from outside this class.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.view.UITextView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityScanBindingImpl extends ActivityScanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to a slot from 1 to 4; slot 0 is the root, which is why mapBindings
        // below allocates 5 slots.
        sViewsWithIds.put(R.id.zxing_barcode_scanner, 1);
        sViewsWithIds.put(R.id.tv_des, 2);
        sViewsWithIds.put(R.id.btn, 3);
        sViewsWithIds.put(R.id.settingBtn, 4);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    // variables
    public long mDirtyFlags = -1L;
    public ActivityScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (UITextView) bindings[2]
            , (DecoratedBarcodeView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole bind: it ends the true result hasPendingBindings gives
        // after invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
