/*
 * Binds one row to a SceneSettingItemXmlModel, showing its icon, time text, name and repeat text,
 * two images whose visibility follows the shared flag, and a divider. The constructor collects ten
 * views by binding tag, and setModel registers the model in slot 0 and schedules a rebind.
 * onFieldChange and invalidateAll set bits in mDirtyFlags under synchronized(this).
 * executeBindings clears those bits, re-registers six observable fields in slots 1 to 6, and
 * rewrites every bound view from the current model on each pass.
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

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ItemTimeManageBindingImpl extends ItemTimeManageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;
    public final ImageView mboundView2;
    public final LinearLayout mboundView3;
    public final UITextView mboundView4;
    public final UITextView mboundView5;
    public final UITextView mboundView6;
    public final ImageView mboundView7;
    public final ImageView mboundView8;
    public final View mboundView9;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ItemTimeManageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten bound views at tag indices 0 to 9; none is located by view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemTimeManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots: the model plus the six fields read in executeBindings.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UITextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UITextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (UITextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is 1 << 7, directly above slots 0 to 6, so the rebind-all request has its own
            // bit.
            mDirtyFlags = 0x80L;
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
        // Only id 2 is handled; other ids return false.
        if (2 == variableId) {
            setModel((SceneSettingItemXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(SceneSettingItemXmlModel model) {
        // Slot 0 follows the model object; a null model removes the registration, so the old model
        // no longer triggers rebinds.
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
                // The shared field in slot 5 sets 1 << 5 = 0x20, and dividerVisible in slot 6 sets
                // 0x40, both below the 0x80 invalidateAll bit.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before the reads means a field change during this pass is recorded and
            // triggers another rebind.
            mDirtyFlags = 0;
        }
        final SceneSettingItemXmlModel model = this.mModel;
        // With a null model all six fields are null, which unregisters slots 1 to 6 and binds null
        // text and icon.
        ObservableField<?> modelIcon = model != null ? model.getIcon() : null;
        updateRegistration(1, modelIcon);
        ObservableField<?> modelTimeText = model != null ? model.getTimeText() : null;
        updateRegistration(2, modelTimeText);
        ObservableField<?> modelName = model != null ? model.getName() : null;
        updateRegistration(3, modelName);
        ObservableField<?> modelRepeatText = model != null ? model.getRepeatText() : null;
        updateRegistration(4, modelRepeatText);
        ObservableBoolean modelShared = model != null ? model.getShared() : null;
        updateRegistration(5, modelShared);
        ObservableBoolean modelDividerVisible = model != null ? model.getDividerVisible() : null;
        updateRegistration(6, modelDividerVisible);
        // Listeners are read without registration, so a replaced listener takes effect only on the
        // next rebind.
        View.OnClickListener modelSettingClick = model != null ? model.getSettingClick() : null;
        View.OnClickListener modelCancelClick = model != null ? model.getCancelClick() : null;
        ViewBindingAdapterKt.imageUri(this.mboundView2, modelIcon != null ? modelIcon.get() : null, null, null, null, null, null);
        TextViewBindingAdapter.setText(this.mboundView4, modelTimeText != null ? (CharSequence) modelTimeText.get() : null);
        TextViewBindingAdapter.setText(this.mboundView5, modelName != null ? (CharSequence) modelName.get() : null);
        TextViewBindingAdapter.setText(this.mboundView6, modelRepeatText != null ? (CharSequence) modelRepeatText.get() : null);
        this.mboundView7.setOnClickListener(modelSettingClick);
        // Both images hide when shared is non-null and true and stay visible otherwise, including
        // with no model; because they read the same flag, their visibility always matches.
        this.mboundView7.setVisibility(modelShared != null && modelShared.get() ? View.GONE : View.VISIBLE);
        this.mboundView8.setOnClickListener(modelCancelClick);
        this.mboundView8.setVisibility(modelShared != null && modelShared.get() ? View.GONE : View.VISIBLE);
        // Unlike the images, the divider defaults to GONE and shows only when dividerVisible is
        // non-null and true.
        this.mboundView9.setVisibility(modelDividerVisible != null && modelDividerVisible.get() ? View.VISIBLE : View.GONE);
    }
}
