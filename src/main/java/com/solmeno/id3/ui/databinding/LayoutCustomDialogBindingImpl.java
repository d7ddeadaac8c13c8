/*
 * Builds the custom dialog binding. mapBindings fills fifteen slots: the root LinearLayout at 0
 * and the fourteen id-only views at 1 to 14, taken from viewIdMap. The constructor passes those
 * views to the base in its parameter order. Dirty tracking has a single invalidate-all bit, which
 * executeBindings only clears.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

/**
 * This binding has no variables and no observed fields. It only locates views, so onFieldChange() never
 * reports a change and executeBindings() only clears flags.
 */
public class LayoutCustomDialogBindingImpl extends LayoutCustomDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap;
    static {
        // Each resource id is given a fixed slot. For example, R.id.negative goes to 13, which the
        // constructor passes as negativeButton.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_close, 1);
        viewIdMap.put(com.smarthome.app.connector.R.id.title, 2);
        viewIdMap.put(com.smarthome.app.connector.R.id.message, 3);
        viewIdMap.put(R.id.gifLayout, 4);
        viewIdMap.put(R.id.gifmessage, 5);
        viewIdMap.put(R.id.gif_pic, 6);
        viewIdMap.put(R.id.picLayout, 7);
        viewIdMap.put(R.id.picmessage, 8);
        viewIdMap.put(R.id.pic, 9);
        viewIdMap.put(R.id.editLayout, 10);
        viewIdMap.put(R.id.editText, 11);
        viewIdMap.put(R.id.editTextNumber, 12);
        viewIdMap.put(R.id.negative, 13);
        viewIdMap.put(R.id.positive, 14);
    }
    public final LinearLayout rootLayout;

    // dirty flags: 0x1 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    public  LayoutCustomDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen is the root plus the fourteen ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }
    public  LayoutCustomDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers come from viewIdMap. For example, slot 2 (R.id.title) becomes titleText
        // and slot 3 (R.id.message) becomes messageText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (pl.droidsonroids.gif.GifImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear; the other views were located by id.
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
            // Setting 0x1 keeps hasPendingBindings true until the next executeBindings clears it.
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
        // There are no expressions to apply. Clearing the flags is all a rebind does, and
        // afterwards hasPendingBindings() returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
