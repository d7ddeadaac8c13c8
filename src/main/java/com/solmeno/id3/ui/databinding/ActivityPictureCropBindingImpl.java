/*
 * Binds the picture-crop layout: a ConstraintLayout root with an included title bar, plus a
 * CropIwaView passed to the base class. No variables are declared, so binding work comes down to
 * setting and clearing one dirty bit.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityPictureCropBindingImpl extends ActivityPictureCropBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The crop view takes array slot 2, slot 0 is the root and slot 1 the include, which gives
        // the three slots requested in the constructor below.
        viewsWithIds.put(R.id.crop_view, 2);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final LayoutTitlebarBinding mboundView1;

    public ActivityPictureCropBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public ActivityPictureCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed, so onFieldChange has
        // no cases and returns false.
        super(bindingComponent, root, 0
                , (com.steelkiwi.cropiwa.CropIwaView) bindings[2]
        );
        this.mboundView1 = (bindings[1] != null) ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and storing this binding on the root finish the mapping before
        // the first rebind is requested.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
