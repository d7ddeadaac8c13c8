/*
 * Binds one add-device item row to an AddDeviceXmlModel: the root LinearLayout gets the model's
 * item click listener, and the ImageView is filled through ViewBindingAdapterKt.imageUri from the
 * model's icon field. setModel watches the model in observable slot 0, and executeBindings watches
 * the icon field in slot 1. A change in either sets a bit in mDirtyFlags, which is read and
 * written under synchronized(this), and then schedules another executeBindings. The constructor
 * ends with invalidateAll, so a first pass runs even with no model and binds a null listener and a
 * null icon.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.home.xmlmodel.AddDeviceXmlModel;

public class ItemAddDeviceMultipleViewBindingImpl extends ItemAddDeviceMultipleViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ItemAddDeviceMultipleViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the root's two tagged views into an array indexed 0 and 1, which the
        // next constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemAddDeviceMultipleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 lies above slots 0 and 1, so it cannot be mistaken for a field-change bit but
            // still makes hasPendingBindings report true.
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
        // Only variable id 2 is handled, the same id setModel announces through
        // notifyPropertyChanged; any other id returns false.
        if (2 == variableId) {
            setModel((AddDeviceXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(AddDeviceXmlModel model) {
        // updateRegistration moves the slot 0 listener from the old model to the new one; passing
        // null only drops the old registration.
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
                // Only whole-object notifications with fieldId 0 mark a slot. Example: an icon
                // change arrives as localFieldId 1 and sets 1L << 1 = 0x2. Returning true lets the
                // base class schedule the rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before anything is read, so a change that arrives during this
            // pass sets a new bit and causes another rebind.
            mDirtyFlags = 0;
        }
        final AddDeviceXmlModel model = this.mModel;
        ObservableField<?> modelIcon = model != null ? model.getIcon() : null;
        // Registering on every pass follows an icon field that has been replaced; a null model or
        // icon leaves slot 1 unregistered.
        updateRegistration(1, modelIcon);
        View.OnClickListener modelItemClick = model != null ? model.getItemClick() : null;
        this.mboundView0.setOnClickListener(modelItemClick);
        ViewBindingAdapterKt.imageUri(this.mboundView1, modelIcon != null ? modelIcon.get() : null, null, null, null, null, null);
    }
}
