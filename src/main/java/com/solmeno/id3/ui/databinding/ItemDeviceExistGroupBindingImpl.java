/*
 * Binds a device group header row to a DeviceExistItemXmlModel by writing the model's group name
 * into the UITextView. The model is watched in observable slot 0 and its group-name field in slot
 * 1. A whole-object change in either sets that slot's bit in mDirtyFlags and schedules
 * executeBindings. mapBindings collects three views, while the base class is given two observable
 * slots. The constructor's call to invalidateAll forces a first pass, which sets null text until a
 * model arrives.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ItemDeviceExistGroupBindingImpl extends ItemDeviceExistGroupBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    public final ImageView mboundView2;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ItemDeviceExistGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are collected, at indexes 0 to 2; this count is separate from the two
        // observable slots passed to super below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemDeviceExistGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 follows slot bits 0 and 1. Example: after invalidateAll the flags equal 0x4,
            // so hasPendingBindings is true until executeBindings resets them.
            mDirtyFlags = 0x4L;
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
        // Id 2 is the only variable id accepted; it matches the id setModel passes to
        // notifyPropertyChanged.
        if (2 == variableId) {
            setModel((DeviceExistItemXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(DeviceExistItemXmlModel model) {
        // Swaps the slot 0 listener from any earlier model to this one before it is stored; a null
        // model only removes the old listener.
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
                // Example: a group-name change arrives as localFieldId 1 and sets 0x2; the true
                // result makes the base class request a rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset happens before the reads, so a change raised while binding sets a new bit
            // instead of being erased.
            mDirtyFlags = 0;
        }
        final DeviceExistItemXmlModel model = this.mModel;
        ObservableField<?> modelGroupName = model != null ? model.getGroupName() : null;
        // Registered on every pass so a replaced group-name field is followed; null leaves slot 1
        // empty.
        updateRegistration(1, modelGroupName);
        // The stored value is cast to CharSequence; a null model or field yields null text.
        TextViewBindingAdapter.setText(this.mboundView1, modelGroupName != null ? (CharSequence) modelGroupName.get() : null);
    }
}
