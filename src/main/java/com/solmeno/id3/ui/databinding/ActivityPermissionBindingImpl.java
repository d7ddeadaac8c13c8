/*
 * Binds the five text rows of the permissions screen to the five click listeners of a
 * PermissionXmlModel. The model is the only observable and sits in slot 0. setModel registers it
 * and requests a rebind, and executeBindings copies its listeners onto the rows. A null model
 * gives every row a null listener.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.user.xmlmodel.PermissionXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ActivityPermissionBindingImpl extends ActivityPermissionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id here, so mapBindings finds all six through binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    public final UITextView mboundView2;
    public final UITextView mboundView3;
    public final UITextView mboundView4;
    public final UITextView mboundView5;
    // dirty flags: bit 0 the model, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ActivityPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of views mapBindings collects: the root layout and the five text rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One slot is enough because the model exposes only listeners, which are read but never
        // observed.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UITextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UITextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UITextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is bit 1, one above the model's bit 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setModel((PermissionXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(PermissionXmlModel model) {
        // A null model unregisters slot 0, leaving nothing to report changes until a model is set
        // again.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model; slots 1 and up are its observable fields, in the order read below.
        if (fieldId == 0) {
            synchronized(this) {
                // Only slot 0 is ever registered, so in practice this sets bit 0 (0x1).
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before reading lets a change during the pass schedule another one.
            mDirtyFlags = 0;
        }
        final PermissionXmlModel model = this.mModel;
        // Listeners are captured at bind time. If the model swaps a listener without notifying a
        // change, the rows keep the old listener until the next pass.
        View.OnClickListener modelIntegrationClick = model != null ? model.getIntegrationClick() : null;
        View.OnClickListener modelLocationClick = model != null ? model.getLocationClick() : null;
        View.OnClickListener modelCameraClick = model != null ? model.getCameraClick() : null;
        View.OnClickListener modelPhoneLibraryClick = model != null ? model.getPhoneLibraryClick() : null;
        View.OnClickListener modelLogClick = model != null ? model.getLogClick() : null;
        this.mboundView1.setOnClickListener(modelIntegrationClick);
        this.mboundView2.setOnClickListener(modelLocationClick);
        this.mboundView3.setOnClickListener(modelCameraClick);
        this.mboundView4.setOnClickListener(modelPhoneLibraryClick);
        this.mboundView5.setOnClickListener(modelLogClick);
    }
}
