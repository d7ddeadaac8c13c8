/*
 * Binds a DevicePositionXmlModel, set through setModel, to the tdbu position layout. Two text
 * views show stepText and description, an image view shows image, and one button shows buttonText
 * and runs btnClick, while btnReverse gets reverseClick. Slot 0 observes the model and slots 1 to
 * 4 observe the four fields, which are re-registered on each executeBindings pass. btnUp and
 * btnDown are located by id but not bound.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smarthome.app.connector.R;
import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ActivityDeviceTdbuPositionBindingImpl extends ActivityDeviceTdbuPositionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These indices, 4 to 6, fall within the eight-entry array that the constructor reads.
        sViewsWithIds.put(R.id.btnUp, 4);
        sViewsWithIds.put(R.id.btnDown, 5);
        sViewsWithIds.put(R.id.btnReverse, 6);
    }
    // views
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    public final UITextView mboundView2;
    public final ImageView mboundView3;
    public final Button mboundView7;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ActivityDeviceTdbuPositionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityDeviceTdbuPositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local slots, the model plus four observable fields.
        super(bindingComponent, root, 5
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is bit 5, just past slots 0 to 4.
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
        // Only id 2 is handled, and it is routed to setModel; another type throws on the cast.
        if (2 == variableId) {
            setModel((DevicePositionXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(DevicePositionXmlModel model) {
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
                // For example, a buttonText change fires slot 4 and sets 1L << 4 = 0x10.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first, so changes made during the pass re-mark a bit; the bits are not
            // checked, so every view is rebound.
            mDirtyFlags = 0;
        }
        final DevicePositionXmlModel model = this.mModel;
        ObservableField<?> modelStepText = model != null ? model.getStepText() : null;
        // Slots 1 to 4 follow the order in which the fields are read here; re-registering tracks
        // whichever field objects the model returns now.
        updateRegistration(1, modelStepText);
        ObservableField<?> modelDescription = model != null ? model.getDescription() : null;
        updateRegistration(2, modelDescription);
        ObservableField<?> modelImage = model != null ? model.getImage() : null;
        updateRegistration(3, modelImage);
        ObservableField<?> modelButtonText = model != null ? model.getButtonText() : null;
        updateRegistration(4, modelButtonText);
        View.OnClickListener modelBtnClick = model != null ? model.getBtnClick() : null;
        // Text fields must hold CharSequence values and image a Drawable, since each value is
        // cast; a null model or field gives null text or no image.
        TextViewBindingAdapter.setText(this.mboundView1, modelStepText != null ? (CharSequence) modelStepText.get() : null);
        TextViewBindingAdapter.setText(this.mboundView2, modelDescription != null ? (CharSequence) modelDescription.get() : null);
        this.mboundView3.setImageDrawable(modelImage != null ? (Drawable) modelImage.get() : null);
        this.mboundView7.setOnClickListener(modelBtnClick);
        // reverseClick is read inline rather than into a local, with the same null fallback.
        this.btnReverse.setOnClickListener(model != null ? model.getReverseClick() : null);
        // mboundView7 receives both the main click listener and the button text.
        TextViewBindingAdapter.setText(this.mboundView7, modelButtonText != null ? (CharSequence) modelButtonText.get() : null);
    }
}
