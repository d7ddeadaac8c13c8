/*
 * Binds a DeviceSetLimitStepXmlModel, set through setModel, to a layout with a title, two optional
 * text views and a start button. Slot 0 observes the model, and executeBindings registers title,
 * topVisible and bottomVisible in slots 1 to 3. A change to any of these sets its dirty bit and
 * leads to another pass. Each pass rewrites the title, both visibilities and the button's
 * startClick listener.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSetLimitStepXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ActivityDeviceTdbuSetLimitStepBindingImpl extends ActivityDeviceTdbuSetLimitStepBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    public final UITextView mboundView2;
    public final UITextView mboundView3;
    public final Button mboundView4;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ActivityDeviceTdbuSetLimitStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five array entries, read as the root, three text views and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityDeviceTdbuSetLimitStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local slots: model, title, topVisible and bottomVisible.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UITextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is bit 4, right after slots 0 to 3.
            mDirtyFlags = 0x10L;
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
        // Only id 2 is handled, and it is routed to setModel; another type throws on the cast.
        if (2 == variableId) {
            setModel((DeviceSetLimitStepXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(DeviceSetLimitStepXmlModel model) {
        // Moves the slot 0 observer to the new model, or drops it for null.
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
                // For example, a bottomVisible change fires slot 3 and sets 1L << 3 = 0x8.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the model is read, so a change made mid-pass is not lost; all views
            // are rebound regardless of which bits were set.
            mDirtyFlags = 0;
        }
        final DeviceSetLimitStepXmlModel model = this.mModel;
        ObservableField<?> modelTitle = model != null ? model.getTitle() : null;
        // Re-registering on each pass follows whichever observables the model returns now; a null
        // model empties slots 1 to 3.
        updateRegistration(1, modelTitle);
        ObservableBoolean modelTopVisible = model != null ? model.getTopVisible() : null;
        updateRegistration(2, modelTopVisible);
        ObservableBoolean modelBottomVisible = model != null ? model.getBottomVisible() : null;
        updateRegistration(3, modelBottomVisible);
        View.OnClickListener modelStartClick = model != null ? model.getStartClick() : null;
        // The title field must hold a CharSequence or null because its value is cast.
        TextViewBindingAdapter.setText(this.mboundView1, modelTitle != null ? (CharSequence) modelTitle.get() : null);
        // A missing model, a missing field or false all give GONE, which also takes the view out
        // of layout; only true shows it.
        this.mboundView2.setVisibility(modelTopVisible != null && modelTopVisible.get() ? View.VISIBLE : View.GONE);
        this.mboundView3.setVisibility(modelBottomVisible != null && modelBottomVisible.get() ? View.VISIBLE : View.GONE);
        // With no model the button gets a null listener.
        this.mboundView4.setOnClickListener(modelStartClick);
    }
}
