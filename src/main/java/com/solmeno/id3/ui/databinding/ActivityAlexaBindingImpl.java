/*
 * Binds a SystemIntegrationXmlModel to a layout with two buttons. Each button takes a click
 * listener from the model and is shown or removed by one of its ObservableBoolean flags. Setting
 * the model, or changing either flag, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then clears the flags and rewrites both buttons from the current model.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.integration.xmlmodel.SystemIntegrationXmlModel;

public class ActivityAlexaBindingImpl extends ActivityAlexaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final Button mboundView1;
    public final Button mboundView2;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ActivityAlexaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 views: the root layout at index 0 and the two buttons at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityAlexaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 3 counts observable slots, the model and its two flags, not views.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is bit 3, one past slots 0 to 2.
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
        // Only id 2 is accepted; a wrong value type throws ClassCastException, and other ids
        // return false.
        if (2 == variableId) {
            setModel((SystemIntegrationXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(SystemIntegrationXmlModel model) {
        // Moving slot 0 to the new model stops an old model's flag changes from dirtying this
        // binding.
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
                // For example, a change to notAllowVisible arrives on slot 2 and sets bit 0x4.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before reading, so a change during the pass schedules another one.
            mDirtyFlags = 0;
        }
        final SystemIntegrationXmlModel model = this.mModel;
        ObservableBoolean modelAllowVisible = model != null ? model.getAllowVisible() : null;
        // A null model registers null here, which drops the listener left on the previous model's
        // flag.
        updateRegistration(1, modelAllowVisible);
        ObservableBoolean modelNotAllowVisible = model != null ? model.getNotAllowVisible() : null;
        updateRegistration(2, modelNotAllowVisible);
        View.OnClickListener modelAllowClick = model != null ? model.getAllowClick() : null;
        View.OnClickListener modelNotAllowClick = model != null ? model.getNotAllowClick() : null;
        this.mboundView1.setOnClickListener(modelAllowClick);
        // A missing model or flag counts as false, so the button is GONE and takes no space. The
        // two flags are independent, so both buttons can show or hide together.
        this.mboundView1.setVisibility(modelAllowVisible != null && modelAllowVisible.get() ? View.VISIBLE : View.GONE);
        this.mboundView2.setOnClickListener(modelNotAllowClick);
        this.mboundView2.setVisibility(modelNotAllowVisible != null && modelNotAllowVisible.get() ? View.VISIBLE : View.GONE);
    }
}
