/*
 * Binds a DeviceAddWifiXmlModel to a Wi-Fi pairing layout. Four texts and an icon come from the
 * model, the SSID and password fields are bound both ways, and a rescan image and six buttons get
 * the model's click listeners. The model takes slot 0 and nine observables take slots 1 to 9; any
 * change sets a bit in mDirtyFlags, requests a rebind, and executeBindings rewrites every view.
 * Only the rescan image and the try-again button change visibility from the model.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.app.connector.R;
import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel;
import com.solmeno.id3.ui.view.UIEditText;
import com.solmeno.id3.ui.view.UITextView;

public class ActivityDeivceAddWifiTubularMotorBindingImpl extends ActivityDeivceAddWifiTubularMotorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The four views with ids map to binding indices 6 to 9, which the constructor casts and
        // hands to the base class as its public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivConnecting, 6);
        sViewsWithIds.put(R.id.rvDeviceType, 7);
        sViewsWithIds.put(R.id.ivScan, 8);
        sViewsWithIds.put(R.id.rvWifi, 9);
    }
    // views
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    public final UITextView mboundView2;
    public final UITextView mboundView3;
    public final UITextView mboundView4;
    public final ImageView mboundView5;
    public final UIEditText mboundView10;
    public final UIEditText mboundView11;
    public final Button mboundView12;
    public final Button mboundView13;
    public final Button mboundView14;
    public final Button mboundView15;
    public final Button mboundView16;
    public final Button mboundView17;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ActivityDeivceAddWifiTubularMotorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots cover indices 0 to 17, with 6 to 9 being the id views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActivityDeivceAddWifiTubularMotorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 counts observable slots, the model and its nine fields, not views.
        super(bindingComponent, root, 10
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[7]
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UITextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UITextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView10 = (UIEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (UIEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (Button) bindings[17];
        this.mboundView17.setTag(null);
        // Only the SSID and password fields are two-way. The listener fields are already set
        // because field initialisers run before this body.
        TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, mboundView10Changed);
        TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, null, null, mboundView11Changed);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is bit 10, one past slots 0 to 9.
            mDirtyFlags = 0x400L;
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
            setXmlModel((DeviceAddWifiXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setXmlModel(DeviceAddWifiXmlModel model) {
        // Moving slot 0 to the new model stops an old model's changes from dirtying this binding.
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
                // For example, the ssid field on slot 7 sets 0x80, and failed on slot 9 sets
                // 0x200.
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
        final DeviceAddWifiXmlModel model = this.mXmlModel;
        // The slot numbers passed here are the ones onFieldChange turns into dirty bits; a null
        // model registers null on every slot.
        ObservableField<?> modelStepLabel = model != null ? model.getStepLabel() : null;
        updateRegistration(1, modelStepLabel);
        ObservableField<?> modelTitle = model != null ? model.getTitle() : null;
        updateRegistration(2, modelTitle);
        ObservableField<?> modelDescription = model != null ? model.getDescription() : null;
        updateRegistration(3, modelDescription);
        ObservableField<?> modelPrimaryText = model != null ? model.getPrimaryText() : null;
        updateRegistration(4, modelPrimaryText);
        ObservableField<?> modelIcon = model != null ? model.getIcon() : null;
        updateRegistration(5, modelIcon);
        ObservableBoolean modelRescanVisible = model != null ? model.getRescanVisible() : null;
        updateRegistration(6, modelRescanVisible);
        ObservableField<String> modelSsid = model != null ? model.getSsid() : null;
        updateRegistration(7, modelSsid);
        ObservableField<String> modelPassword = model != null ? model.getPassword() : null;
        updateRegistration(8, modelPassword);
        ObservableBoolean modelFailed = model != null ? model.getFailed() : null;
        updateRegistration(9, modelFailed);
        View.OnClickListener modelRescaneClick = model != null ? model.getRescaneClick() : null;
        View.OnClickListener modelHubPairClick = model != null ? model.getHubPairClick() : null;
        View.OnClickListener modelRemtoePairClick = model != null ? model.getRemtoePairClick() : null;
        View.OnClickListener modelModeClick = model != null ? model.getModeClick() : null;
        View.OnClickListener modelConnectClick = model != null ? model.getConnectClick() : null;
        View.OnClickListener modelTryAgainClick = model != null ? model.getTryAgainClick() : null;
        View.OnClickListener modelNextClick = model != null ? model.getNextClick() : null;
        // Each value is cast to CharSequence; a missing model or field sets null, leaving the view
        // empty.
        TextViewBindingAdapter.setText(this.mboundView1, modelStepLabel != null ? (CharSequence) modelStepLabel.get() : null);
        TextViewBindingAdapter.setText(this.mboundView2, modelTitle != null ? (CharSequence) modelTitle.get() : null);
        TextViewBindingAdapter.setText(this.mboundView3, modelDescription != null ? (CharSequence) modelDescription.get() : null);
        TextViewBindingAdapter.setText(this.mboundView4, modelPrimaryText != null ? (CharSequence) modelPrimaryText.get() : null);
        // The icon value goes to ViewBindingAdapterKt.imageUri with every other argument null.
        ViewBindingAdapterKt.imageUri(this.mboundView5, modelIcon != null ? modelIcon.get() : null, null, null, null, null, null);
        // ivScan is one of the base-class id views. It takes the rescan listener and is shown only
        // while rescanVisible is true, otherwise GONE.
        this.ivScan.setOnClickListener(modelRescaneClick);
        this.ivScan.setVisibility(modelRescanVisible != null && modelRescanVisible.get() ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.mboundView10, modelSsid != null ? modelSsid.get() : null);
        TextViewBindingAdapter.setText(this.mboundView11, modelPassword != null ? modelPassword.get() : null);
        // Buttons 12 to 15 and 17 get listeners but no visibility from the model, so they keep
        // whatever visibility they already have.
        this.mboundView12.setOnClickListener(modelHubPairClick);
        this.mboundView13.setOnClickListener(modelRemtoePairClick);
        this.mboundView14.setOnClickListener(modelModeClick);
        this.mboundView15.setOnClickListener(modelConnectClick);
        this.mboundView16.setOnClickListener(modelTryAgainClick);
        // Try again is shown only while failed is true; a missing model hides it.
        this.mboundView16.setVisibility(modelFailed != null && modelFailed.get() ? View.VISIBLE : View.GONE);
        this.mboundView17.setOnClickListener(modelNextClick);
    }

    // Writes what the user entered back into the model.
    public final InverseBindingListener mboundView10Changed = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Uses the model current at the time of the edit; with no model or no ssid field the
            // typed text is dropped.
            final DeviceAddWifiXmlModel model = ActivityDeivceAddWifiTubularMotorBindingImpl.this.mXmlModel;
            if (model != null && model.getSsid() != null) {
                // Setting the field fires slot 7 and schedules a rebind, whose setText leaves the
                // view alone because its text already matches.
                model.getSsid().set(TextViewBindingAdapter.getTextString(ActivityDeivceAddWifiTubularMotorBindingImpl.this.mboundView10));
            }
        }
    };

    // Writes what the user entered back into the model.
    public final InverseBindingListener mboundView11Changed = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Password edits take the same path through the field on slot 8.
            final DeviceAddWifiXmlModel model = ActivityDeivceAddWifiTubularMotorBindingImpl.this.mXmlModel;
            if (model != null && model.getPassword() != null) {
                model.getPassword().set(TextViewBindingAdapter.getTextString(ActivityDeivceAddWifiTubularMotorBindingImpl.this.mboundView11));
            }
        }
    };
}
