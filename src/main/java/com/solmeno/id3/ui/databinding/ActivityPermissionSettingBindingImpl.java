/*
 * Binds a title, a description and a switch to a PermissionSettingXmlModel in both directions.
 * executeBindings reads four observable fields into slots 1 to 4 and pushes the title,
 * description, checked state, visibility and click listener onto the views. When the user toggles
 * the switch, mboundView3Changed writes the new checked state back into the model's switchChecked
 * field. onFieldChange marks a changed slot dirty, so the next pass refreshes the views.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmeno.id3.ui.module.user.xmlmodel.PermissionSettingXmlModel;
import com.solmeno.id3.ui.view.SwitchButton;
import com.solmeno.id3.ui.view.UITextView;

public class ActivityPermissionSettingBindingImpl extends ActivityPermissionSettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ids mapped, mapBindings finds all four views through binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    public final UITextView mboundView2;
    public final SwitchButton mboundView3;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ActivityPermissionSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityPermissionSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 slots: the model in 0, and title, description, switchChecked and switchVisible in 1 to
        // 4.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SwitchButton) bindings[3];
        this.mboundView3.setTag(null);
        // mboundView3Changed is already set at this point, because field initializers run right
        // after the super call and before this body. The listener reads the model when it fires,
        // so it follows whatever model setXmlModel stores later.
        CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, mboundView3Changed);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is bit 5, above the five slot bits; any non-zero value keeps hasPendingBindings
            // true until the next pass clears it.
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
        if (2 == variableId) {
            // Variable id 2 maps to setXmlModel; the same id is passed to notifyPropertyChanged
            // there.
            setXmlModel((PermissionSettingXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setXmlModel(PermissionSettingXmlModel model) {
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
                // For example, a switchChecked change made in code (slot 3) sets 1L << 3 = 0x8,
                // and returning true lets the base class schedule the rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before reading means a change during the pass marks a slot again and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        final PermissionSettingXmlModel model = this.mXmlModel;
        ObservableField<?> modelTitle = model != null ? model.getTitle() : null;
        updateRegistration(1, modelTitle);
        ObservableField<?> modelDescription = model != null ? model.getDescription() : null;
        updateRegistration(2, modelDescription);
        ObservableBoolean modelSwitchChecked = model != null ? model.getSwitchChecked() : null;
        updateRegistration(3, modelSwitchChecked);
        ObservableBoolean modelSwitchVisible = model != null ? model.getSwitchVisible() : null;
        updateRegistration(4, modelSwitchVisible);
        View.OnClickListener modelSwitchClick = model != null ? model.getSwitchClick() : null;
        TextViewBindingAdapter.setText(this.mboundView1, modelTitle != null ? (CharSequence) modelTitle.get() : null);
        TextViewBindingAdapter.setText(this.mboundView2, modelDescription != null ? (CharSequence) modelDescription.get() : null);
        // setChecked skips the call when the state already matches. When it does flip the switch,
        // the inverse listener writes the same value back, which ObservableBoolean ignores as
        // unchanged, so no loop forms.
        CompoundButtonBindingAdapter.setChecked(this.mboundView3, modelSwitchChecked != null && modelSwitchChecked.get());
        // A null or false switchVisible hides the switch with GONE, so it takes no space.
        this.mboundView3.setVisibility(modelSwitchVisible != null && modelSwitchVisible.get() ? View.VISIBLE : View.GONE);
        this.mboundView3.setOnClickListener(modelSwitchClick);
    }

    // Writes what the user entered back into the model.
    public final InverseBindingListener mboundView3Changed = new InverseBindingListener() {
        @Override
        public void onChange() {
            final PermissionSettingXmlModel model = ActivityPermissionSettingBindingImpl.this.mXmlModel;
            // With no model, or no switchChecked field, the user's toggle is not recorded
            // anywhere.
            if (model != null && model.getSwitchChecked() != null) {
                model.getSwitchChecked().set(ActivityPermissionSettingBindingImpl.this.mboundView3.isChecked());
            }
        }
    };
}
