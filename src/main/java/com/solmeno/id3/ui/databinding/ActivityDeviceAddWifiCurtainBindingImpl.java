/*
 * Binds a DeviceAddWifiXmlModel to the Wi-Fi curtain pairing screen and writes the SSID and
 * password fields back into it as the user types. The model sits in observer slot 0 and its twelve
 * observables in slots 1 to 12. executeBindings re-registers them on every pass and redraws all
 * views from their current values. A change on any of them marks its bit through onFieldChange and
 * schedules a rebind. The integer step picks which group of views is visible, while separate flags
 * drive the spinner, the tip, the retry button and rescan enabling.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.app.connector.R;
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel;
import com.solmeno.id3.ui.view.UIEditText;
import com.solmeno.id3.ui.view.UITextView;

public class ActivityDeviceAddWifiCurtainBindingImpl extends ActivityDeviceAddWifiCurtainBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id'd views without binding expressions, each with its bindings-array index; mapBindings
     * places each view at the index given here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.ivLoading, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    // views
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    public final UITextView mboundView2;
    public final UITextView mboundView3;
    public final UIEditText mboundView7;
    public final UIEditText mboundView8;
    public final UITextView mboundView9;
    public final Button mboundView10;
    public final Button mboundView12;
    public final Button mboundView13;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ActivityDeviceAddWifiCurtainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActivityDeviceAddWifiCurtainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Thirteen observer slots: 0 for the model and 1 to 12 for its fields. bindings[13] goes
        // to the base class as btnAction and is also kept as mboundView13, so both names refer to
        // the same button.
        super(bindingComponent, root, 13
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[6]
            , (Button) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UITextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (UIEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (UIEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (UITextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (Button) bindings[13];
        this.mboundView13.setTag(null);
        // The inverse listeners are field initializers, which run right after the super call, so
        // they are set by this point. Passing them here makes every text change in the two edit
        // fields copy the text into the model.
        TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7Changed);
        TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, mboundView8Changed);
        setRootTag(root);
        // With no model yet, step reads 0: the list, both edit fields and Rescan are hidden, and
        // the next button shows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 13 sits one above the model bit and the twelve field bits, so invalidation never
            // shares a bit with a field change.
            mDirtyFlags = 0x2000L;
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
            setXmlModel((DeviceAddWifiXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setXmlModel(DeviceAddWifiXmlModel model) {
        // Moves slot 0 to the new model before storing it, so the old model's notifications no
        // longer reach this binding.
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
                // Example: a password change comes from slot 6 and sets 1 << 6, which is 0x40. A
                // non-zero field id returns false and schedules nothing.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before reading, so a change made while the views are being
            // updated sets a fresh bit and another pass follows.
            mDirtyFlags = 0;
        }
        final DeviceAddWifiXmlModel model = this.mXmlModel;
        ObservableField<?> modelStepText = model != null ? model.getStepText() : null;
        // Re-pointing each slot on every pass follows the model if it replaces a field object; a
        // null model unregisters all twelve slots.
        updateRegistration(1, modelStepText);
        ObservableField<?> modelTitle = model != null ? model.getTitle() : null;
        updateRegistration(2, modelTitle);
        ObservableField<?> modelDesc = model != null ? model.getDesc() : null;
        updateRegistration(3, modelDesc);
        ObservableField<?> modelImage = model != null ? model.getImage() : null;
        updateRegistration(4, modelImage);
        ObservableField<String> modelSsid = model != null ? model.getSsid() : null;
        updateRegistration(5, modelSsid);
        ObservableField<String> modelPassword = model != null ? model.getPassword() : null;
        updateRegistration(6, modelPassword);
        ObservableBoolean modelTipVisible = model != null ? model.getTipVisible() : null;
        updateRegistration(7, modelTipVisible);
        ObservableBoolean modelRescanEnabled = model != null ? model.getRescanEnabled() : null;
        updateRegistration(8, modelRescanEnabled);
        ObservableBoolean modelFailed = model != null ? model.getFailed() : null;
        updateRegistration(9, modelFailed);
        ObservableField<?> modelButtonText = model != null ? model.getButtonText() : null;
        updateRegistration(10, modelButtonText);
        ObservableInt modelStep = model != null ? model.getStep() : null;
        updateRegistration(11, modelStep);
        ObservableBoolean modelConnecting = model != null ? model.getConnecting() : null;
        updateRegistration(12, modelConnecting);
        // Each step shows its own views: 1 the Wi-Fi list and Rescan, 2 the SSID and password, the
        // others the next button; the spinner turns while connecting.
        int step = modelStep != null ? modelStep.get() : 0;
        // Listeners are read on each pass but not observed, so a new listener only lands on the
        // next rebind.
        View.OnClickListener modelRescaneClick = model != null ? model.getRescaneClick() : null;
        View.OnClickListener modelTryAgainClick = model != null ? model.getTryAgainClick() : null;
        View.OnClickListener modelNextClick = model != null ? model.getNextClick() : null;
        TextViewBindingAdapter.setText(this.mboundView1, modelStepText != null ? (CharSequence) modelStepText.get() : null);
        TextViewBindingAdapter.setText(this.mboundView2, modelTitle != null ? (CharSequence) modelTitle.get() : null);
        TextViewBindingAdapter.setText(this.mboundView3, modelDesc != null ? (CharSequence) modelDesc.get() : null);
        this.iv.setImageDrawable(modelImage != null ? (Drawable) modelImage.get() : null);
        this.ivLoading.setVisibility(modelConnecting != null && modelConnecting.get() ? View.VISIBLE : View.GONE);
        // Example with step 2: the list and Rescan go GONE, both edit fields show, and the next
        // button stays visible, as it does for every step except 1.
        this.rv.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        this.mboundView7.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        this.mboundView8.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        // These two fields are set one way here; the watchers from the constructor carry edits
        // back the other way.
        TextViewBindingAdapter.setText(this.mboundView7, modelSsid != null ? modelSsid.get() : null);
        TextViewBindingAdapter.setText(this.mboundView8, modelPassword != null ? modelPassword.get() : null);
        this.mboundView9.setVisibility(modelTipVisible != null && modelTipVisible.get() ? View.VISIBLE : View.GONE);
        this.mboundView10.setOnClickListener(modelRescaneClick);
        // Rescan stays enabled when the field is missing, unlike the visibility flags, which treat
        // a missing field as false.
        this.mboundView10.setEnabled(modelRescanEnabled == null || modelRescanEnabled.get());
        this.mboundView10.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        this.mboundView12.setOnClickListener(modelTryAgainClick);
        this.mboundView12.setVisibility(modelFailed != null && modelFailed.get() ? View.VISIBLE : View.GONE);
        this.mboundView13.setOnClickListener(modelNextClick);
        this.mboundView13.setVisibility(step == 1 ? View.GONE : View.VISIBLE);
        TextViewBindingAdapter.setText(this.mboundView13, modelButtonText != null ? (CharSequence) modelButtonText.get() : null);
    }

    // Writes what the user entered back into the model.
    public final InverseBindingListener mboundView7Changed = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model is read at change time, so typing after a model swap goes to the new
            // model; with no model or no SSID field, the typed text is not stored.
            final DeviceAddWifiXmlModel model = ActivityDeviceAddWifiCurtainBindingImpl.this.mXmlModel;
            if (model != null && model.getSsid() != null) {
                // getTextString turns the edit field's current content into a String, and a
                // changed value notifies slot 5, which schedules a rebind.
                model.getSsid().set(TextViewBindingAdapter.getTextString(ActivityDeviceAddWifiCurtainBindingImpl.this.mboundView7));
            }
        }
    };

    // Writes what the user entered back into the model.
    public final InverseBindingListener mboundView8Changed = new InverseBindingListener() {
        @Override
        public void onChange() {
            final DeviceAddWifiXmlModel model = ActivityDeviceAddWifiCurtainBindingImpl.this.mXmlModel;
            if (model != null && model.getPassword() != null) {
                // Same as the SSID listener, but for the password field, which notifies slot 6.
                model.getPassword().set(TextViewBindingAdapter.getTextString(ActivityDeviceAddWifiCurtainBindingImpl.this.mboundView8));
            }
        }
    };
}
