/*
 * Binds a DevicePositionWarningXmlModel to a warning layout whose only bound behaviour is the
 * model's nextClick listener on its button; the text view is captured but gets no value here.
 * setXmlModel registers the model in slot 0, marks bit 0 and requests a rebind. executeBindings
 * then clears the flags and assigns the listener.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionWarningXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ActivityDevicePositionWarningBindingImpl extends ActivityDevicePositionWarningBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    public final Button mboundView2;
    // dirty flags: bit 0 the model, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ActivityDevicePositionWarningBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The three array entries are read back as the root, the text view and the button; no
        // included layouts or id lookups are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityDevicePositionWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local slot, slot 0, for the model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, just above the model's slot 0.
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
        // Only id 2 is handled; the cast makes an object of another type throw.
        if (2 == variableId) {
            setXmlModel((DevicePositionWarningXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setXmlModel(DevicePositionWarningXmlModel model) {
        // Moves the observer to the new model, or drops it when the model is null.
        updateRegistration(0, model);
        this.mXmlModel = model;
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
                // Slot 0 firing sets 0x1, the same bit that setXmlModel sets.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the model is read, so a change made during the pass is not lost.
            mDirtyFlags = 0;
        }
        final DevicePositionWarningXmlModel model = this.mXmlModel;
        // A null model leaves the button with a null listener.
        View.OnClickListener modelNextClick = model != null ? model.getNextClick() : null;
        this.mboundView2.setOnClickListener(modelNextClick);
    }
}
