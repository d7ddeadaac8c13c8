/*
 * Binds the tilt screen layout to a DeviceTiltPoistionXmlModel. setModel registers the model in
 * slot 0, marks it dirty and requests a rebind. executeBindings then reads the description, image,
 * skip visibility and button text fields, registers each again in slots 1 to 4, and pushes them,
 * with the model's five click listeners, onto the views. When a registered observable reports a
 * change, onFieldChange sets that slot's bit, and the next pass rewrites every view.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smarthome.app.connector.R;
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceTiltPoistionXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ActivityDeviceTiltBindingImpl extends ActivityDeviceTiltBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have ids to their indices in the bindings array; the base
     * constructor receives them as btnOpen (index 3) and btnClose (index 5).
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnOpen, 3);
        sViewsWithIds.put(R.id.btnClose, 5);
    }
    // views
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    public final ImageView mboundView2;
    public final Button mboundView4;
    public final Button mboundView6;
    public final Button mboundView7;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ActivityDeviceTiltBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns an 8-entry array: two views found
        // through the id map above and six found through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityDeviceTiltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots: the model in 0 and its four observable fields in 1
        // to 4.
        super(bindingComponent, root, 5
            , (Button) bindings[3]
            , (Button) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the views show the empty state even before any setModel
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is bit 5, one above the five slot bits. Any non-zero value keeps
            // hasPendingBindings true until executeBindings resets the flags.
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
        // Only variable id 2 is accepted, the same id that setModel passes to
        // notifyPropertyChanged; any other id is ignored and returns false.
        if (2 == variableId) {
            setModel((DeviceTiltPoistionXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(DeviceTiltPoistionXmlModel model) {
        // The model is registered before it is stored, so a new model replaces the old slot-0
        // listener and a null model drops it.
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
                // For example, a change in the skip visibility field (slot 3) sets 1L << 3 = 0x8.
                // Returning true lets the base class schedule the rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the model is read, so a change that arrives during this
            // pass sets a bit again and causes another pass.
            mDirtyFlags = 0;
        }
        final DeviceTiltPoistionXmlModel model = this.mModel;
        ObservableField<?> modelDescription = model != null ? model.getDescription() : null;
        // Registering again on each pass moves the listener to whatever field object the model
        // returns now, or drops it when the model is null.
        updateRegistration(1, modelDescription);
        ObservableField<?> modelImage = model != null ? model.getImage() : null;
        updateRegistration(2, modelImage);
        ObservableBoolean modelSkipVisible = model != null ? model.getSkipVisible() : null;
        updateRegistration(3, modelSkipVisible);
        ObservableField<?> modelButtonText = model != null ? model.getButtonText() : null;
        updateRegistration(4, modelButtonText);
        View.OnClickListener modelOpenPointClick = model != null ? model.getOpenPointClick() : null;
        View.OnClickListener modelStopClick = model != null ? model.getStopClick() : null;
        View.OnClickListener modelClosePointClick = model != null ? model.getClosePointClick() : null;
        View.OnClickListener modelSkipClick = model != null ? model.getSkipClick() : null;
        View.OnClickListener modelBtnClick = model != null ? model.getBtnClick() : null;
        // The description and button text fields must hold a CharSequence or null, and the image
        // field a Drawable or null; otherwise these casts throw ClassCastException.
        TextViewBindingAdapter.setText(this.mboundView1, modelDescription != null ? (CharSequence) modelDescription.get() : null);
        this.mboundView2.setImageDrawable(modelImage != null ? (Drawable) modelImage.get() : null);
        this.btnOpen.setOnClickListener(modelOpenPointClick);
        this.mboundView4.setOnClickListener(modelStopClick);
        this.btnClose.setOnClickListener(modelClosePointClick);
        this.mboundView6.setOnClickListener(modelSkipClick);
        // The skip button shows only when the field exists and is true; a null model hides it with
        // GONE.
        this.mboundView6.setVisibility(modelSkipVisible != null && modelSkipVisible.get() ? View.VISIBLE : View.GONE);
        this.mboundView7.setOnClickListener(modelBtnClick);
        TextViewBindingAdapter.setText(this.mboundView7, modelButtonText != null ? (CharSequence) modelButtonText.get() : null);
    }
}
