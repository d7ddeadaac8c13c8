/*
 * Binds an AboutXmlModel to the About layout. The logo image and two link texts get the model's
 * click listeners, and two text views show its version name and app code. Calling setXmlModel, or
 * changing either observable field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then clears the flags and rewrites every view from the current model, with the
 * model and its two fields on slots 0 to 2.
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

import com.solmeno.id3.ui.module.user.xmlmodel.AboutXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    /**
     * No included layouts and no views with ids, so all six views come from mapBindings by binding
     * index.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final UITextView mboundView2;
    public final UITextView mboundView3;
    public final UITextView mboundView4;
    public final UITextView mboundView5;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of bound views, indices 0 to 5 of the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 counts observable slots, the model plus versionName and appCode, not views.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker by which mapBindings located the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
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
        // Starts with everything pending so the first pass binds even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is bit 3, one past the three slot bits; any non-zero value makes
            // hasPendingBindings true.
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
        // Only variable id 2 is accepted; a value of another type throws ClassCastException, and
        // any other id returns false.
        if (2 == variableId) {
            setXmlModel((AboutXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setXmlModel(AboutXmlModel model) {
        // Registering slot 0 first moves the listener from any old model to the new one, so a
        // replaced model's changes no longer mark this binding dirty.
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
                // Only reports with field id 0 count. For example, a change to appCode arrives on
                // slot 2 and sets bit 0x4, and the true result asks for a rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the model is read, so a change that lands mid-pass sets a
            // fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        final AboutXmlModel model = this.mXmlModel;
        ObservableField<?> modelVersionName = model != null ? model.getVersionName() : null;
        // Re-registering each pass follows the model's current field objects; a null model
        // registers null and drops slots 1 and 2.
        updateRegistration(1, modelVersionName);
        ObservableField<?> modelAppCode = model != null ? model.getAppCode() : null;
        updateRegistration(2, modelAppCode);
        View.OnClickListener modelLogoClick = model != null ? model.getLogoClick() : null;
        View.OnClickListener modelPrivacyClick = model != null ? model.getPrivacyClick() : null;
        View.OnClickListener modelTermsClick = model != null ? model.getTermsClick() : null;
        // A null model clears all three click listeners.
        this.mboundView1.setOnClickListener(modelLogoClick);
        // With no model or no field the text is set to null and the view shows empty.
        TextViewBindingAdapter.setText(this.mboundView2, modelVersionName != null ? (CharSequence) modelVersionName.get() : null);
        TextViewBindingAdapter.setText(this.mboundView3, modelAppCode != null ? (CharSequence) modelAppCode.get() : null);
        this.mboundView4.setOnClickListener(modelPrivacyClick);
        this.mboundView5.setOnClickListener(modelTermsClick);
    }
}
