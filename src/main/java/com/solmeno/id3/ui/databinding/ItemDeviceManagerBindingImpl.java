/*
 * Binds one device-management row to a DeviceManageItemXmlModel. It puts the title into the
 * UITextView, attaches a settings click listener to one ImageView and a long-click listener to the
 * other, and shows or hides a divider view from an ObservableBoolean. Three observable slots are
 * kept: the model in slot 0, the title field in slot 1 and the divider flag in slot 2. Each change
 * sets its bit in mDirtyFlags under synchronized(this), and executeBindings clears the flags and
 * rebinds all of these views together. invalidateAll in the constructor makes the first pass run
 * before any model is set, hiding the divider.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ItemDeviceManagerBindingImpl extends ItemDeviceManagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;
    public final UITextView mboundView2;
    public final ImageView mboundView3;
    public final ImageView mboundView4;
    public final View mboundView5;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ItemDeviceManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers six tagged views at indexes 0 to 5, which the next constructor casts
        // into the view fields in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemDeviceManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are needed here: model, title and divider.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is bit 3, just above the slot bits 0x1, 0x2 and 0x4, so a full invalidation
            // never overlaps a field-change bit.
            mDirtyFlags = 0x8L;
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
        // Only id 2 is accepted, the same id that setModel passes to notifyPropertyChanged; other
        // ids return false.
        if (2 == variableId) {
            setModel((DeviceManageItemXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(DeviceManageItemXmlModel model) {
        // Moves the slot 0 listener to the new model before it is stored; with null, the old model
        // is simply unregistered.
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
                // Example: toggling the divider notifies localFieldId 2 with fieldId 0, so 1L << 2
                // = 0x4 is set and true lets the base class schedule the rebind. Non-zero field
                // ids return false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the model is read, so a change raised mid-pass leaves a bit set and
            // causes another rebind.
            mDirtyFlags = 0;
        }
        final DeviceManageItemXmlModel model = this.mModel;
        ObservableField<?> modelTitle = model != null ? model.getTitle() : null;
        updateRegistration(1, modelTitle);
        ObservableBoolean modelDivider = model != null ? model.getDivider() : null;
        // Registering on each pass keeps slots 1 and 2 pointed at the fields the current model
        // returns; a null model clears both.
        updateRegistration(2, modelDivider);
        View.OnClickListener modelSettingClick = model != null ? model.getSettingClick() : null;
        View.OnLongClickListener modelOrderClick = model != null ? model.getOrderClick() : null;
        TextViewBindingAdapter.setText(this.mboundView2, modelTitle != null ? (CharSequence) modelTitle.get() : null);
        this.mboundView3.setOnClickListener(modelSettingClick);
        // The two listeners are read from the model on each pass but are not observed, so
        // replacing them takes effect only when another change or a new model causes a rebind.
        this.mboundView4.setOnLongClickListener(modelOrderClick);
        // A true divider shows the view; false, a null field or a null model all give GONE, which
        // takes up no layout space.
        this.mboundView5.setVisibility(modelDivider != null && modelDivider.get() ? View.VISIBLE : View.GONE);
    }
}
