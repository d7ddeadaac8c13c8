/*
 * Binds a ChangePasswordXmlModel in both directions to a form with three password fields, a link
 * text and a button. Model values flow into the views in executeBindings, while text watchers set
 * up in the constructor push each edit back into the matching ObservableField through the three
 * InverseBindingListener fields. The integer mode picks the layout: mode 0 shows the old-password
 * field and the link, and any other value shows the new and re-entered password fields. The model
 * and its four observables use slots 0 to 4, and each change marks mDirtyFlags and requests a full
 * rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmeno.id3.ui.module.user.xmlmodel.ChangePasswordXmlModel;
import com.solmeno.id3.ui.view.UIEditText;
import com.solmeno.id3.ui.view.UITextView;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final UIEditText mboundView1;
    public final UIEditText mboundView2;
    public final UIEditText mboundView3;
    public final UITextView mboundView4;
    public final Button mboundView5;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 bound views, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots: the model, oldPassword, mode, password and reenterPassword.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UIEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UIEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UIEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UITextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        // Only after-change events are reported, since the three earlier arguments are null. The
        // listener fields are already set here because field initialisers run before the
        // constructor body.
        TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1Changed);
        TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2Changed);
        TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3Changed);
        setRootTag(root);
        // Marks everything pending so the first pass runs even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is bit 5, one past the five slot bits.
            mDirtyFlags = 0x20L;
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
        // Only id 2 is accepted; a value of another type throws ClassCastException, and other ids
        // return false.
        if (2 == variableId) {
            setXmlModel((ChangePasswordXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setXmlModel(ChangePasswordXmlModel model) {
        // Moving slot 0 to the new model stops an old model's changes from dirtying this binding.
        updateRegistration(0, model);
        this.xmlModel = model;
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
                // For example, mode on slot 2 sets 0x4, and reenterPassword on slot 4 sets 0x10.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the model is read, so an edit during the pass schedules another one.
            mDirtyFlags = 0;
        }
        final ChangePasswordXmlModel model = this.xmlModel;
        ObservableField<String> modelOldPassword = model != null ? model.getOldPassword() : null;
        updateRegistration(1, modelOldPassword);
        ObservableInt modelMode = model != null ? model.getMode() : null;
        // Mode has its own slot, so a mode change alone triggers a rebind that flips all four
        // visibilities.
        updateRegistration(2, modelMode);
        ObservableField<String> modelPassword = model != null ? model.getPassword() : null;
        updateRegistration(3, modelPassword);
        ObservableField<String> modelReenterPassword = model != null ? model.getReenterPassword() : null;
        updateRegistration(4, modelReenterPassword);
        View.OnClickListener modelForgotPasswordClick = model != null ? model.getForgotPasswordClick() : null;
        View.OnClickListener modelDoneClick = model != null ? model.getDoneClick() : null;
        // Writing model text into a view fires its watcher, which sets the same value back on the
        // field. TextViewBindingAdapter.setText skips a view whose text already matches, which
        // stops this from looping.
        TextViewBindingAdapter.setText(this.mboundView1, modelOldPassword != null ? modelOldPassword.get() : null);
        // For example, mode 0 shows views 1 and 4 and hides 2 and 3, and mode 1 does the reverse.
        // With no model every condition fails, so all four are GONE.
        this.mboundView1.setVisibility(modelMode != null && modelMode.get() == 0 ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.mboundView2, modelPassword != null ? modelPassword.get() : null);
        this.mboundView2.setVisibility(modelMode != null && modelMode.get() != 0 ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.mboundView3, modelReenterPassword != null ? modelReenterPassword.get() : null);
        this.mboundView3.setVisibility(modelMode != null && modelMode.get() != 0 ? View.VISIBLE : View.GONE);
        this.mboundView4.setOnClickListener(modelForgotPasswordClick);
        this.mboundView4.setVisibility(modelMode != null && modelMode.get() == 0 ? View.VISIBLE : View.GONE);
        // The done button gets its listener in every mode; a null model clears it.
        this.mboundView5.setOnClickListener(modelDoneClick);
    }

    // Writes what the user entered back into the model.
    public final InverseBindingListener mboundView1Changed = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the model at the time of the edit, so edits after a model swap go to the new
            // model; with no model or no field the edit is dropped.
            final ChangePasswordXmlModel model = ActivityChangePasswordBindingImpl.this.xmlModel;
            if (model != null && model.getOldPassword() != null) {
                // Setting the field notifies this binding on slot 1 and so schedules a rebind.
                model.getOldPassword().set(TextViewBindingAdapter.getTextString(ActivityChangePasswordBindingImpl.this.mboundView1));
            }
        }
    };

    // Writes what the user entered back into the model.
    public final InverseBindingListener mboundView2Changed = new InverseBindingListener() {
        @Override
        public void onChange() {
            // New-password edits go to the field on slot 3 and schedule a rebind the same way.
            final ChangePasswordXmlModel model = ActivityChangePasswordBindingImpl.this.xmlModel;
            if (model != null && model.getPassword() != null) {
                model.getPassword().set(TextViewBindingAdapter.getTextString(ActivityChangePasswordBindingImpl.this.mboundView2));
            }
        }
    };

    // Writes what the user entered back into the model.
    public final InverseBindingListener mboundView3Changed = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Re-entered text goes to the field on slot 4; nothing here compares it with the new
            // password.
            final ChangePasswordXmlModel model = ActivityChangePasswordBindingImpl.this.xmlModel;
            if (model != null && model.getReenterPassword() != null) {
                model.getReenterPassword().set(TextViewBindingAdapter.getTextString(ActivityChangePasswordBindingImpl.this.mboundView3));
            }
        }
    };
}
