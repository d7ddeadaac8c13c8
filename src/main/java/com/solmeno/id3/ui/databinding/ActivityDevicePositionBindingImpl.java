/*
 * Binds a DevicePositionXmlModel to the position layout. A text view shows the model's
 * primaryText, and five buttons get its stop, open-point, close-point, reverse and main click
 * listeners. setXmlModel fills slot 0, and each executeBindings pass registers primaryText in slot
 * 1. A change to the model or to that field reaches onFieldChange, sets a dirty bit and leads to
 * another pass. btnUp and btnDown are located but not bound here.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smarthome.app.connector.R;
import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ActivityDevicePositionBindingImpl extends ActivityDevicePositionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each button's view id to its index in the bindings array; the highest index, 8, is
        // why the array below has nine entries.
        sViewsWithIds.put(R.id.btnUp, 2);
        sViewsWithIds.put(R.id.btnDown, 4);
        sViewsWithIds.put(R.id.btnNext, 8);
    }
    // views
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    public final Button mboundView3;
    public final Button mboundView5;
    public final Button mboundView6;
    public final Button mboundView7;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ActivityDevicePositionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityDevicePositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots, 0 for the model and 1 for primaryText; the three buttons located by id
        // go to the base class.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (Button) bindings[4]
            , (Button) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 (0x4) lies just past the two slots and marks a full rebind; assigning it
            // replaces the initial -1.
            mDirtyFlags = 0x4L;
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
        // Only id 2 is handled; the cast makes an object of another type throw, and false reports
        // an unknown id.
        if (2 == variableId) {
            setXmlModel((DevicePositionXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setXmlModel(DevicePositionXmlModel model) {
        // Moves the slot 0 observer from the previous model to this one, or just removes it when
        // the model is null.
        updateRegistration(0, model);
        this.mXmlModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model; slots 1 and up are its observable fields, in the order read below.
        if (fieldId == 0) {
            synchronized(this) {
                // For example, a primaryText change fires slot 1 and sets 1L << 1 = 0x2, while a
                // model change sets 0x1.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Field ids other than 0 are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing first means a change during the pass re-marks a bit rather than being lost;
            // the bits are not checked, so everything is rebound.
            mDirtyFlags = 0;
        }
        final DevicePositionXmlModel model = this.mXmlModel;
        ObservableField<?> modelPrimaryText = model != null ? model.getPrimaryText() : null;
        // Re-registering on each pass follows whichever field the model returns now; with no
        // model, null empties slot 1.
        updateRegistration(1, modelPrimaryText);
        View.OnClickListener modelStopClick = model != null ? model.getStopClick() : null;
        View.OnClickListener modelOpenPointClick = model != null ? model.getOpenPointClick() : null;
        View.OnClickListener modelClosePointClick = model != null ? model.getClosePointClick() : null;
        View.OnClickListener modelReverseClick = model != null ? model.getReverseClick() : null;
        View.OnClickListener modelBtnClick = model != null ? model.getBtnClick() : null;
        // The field must hold a CharSequence or null because its value is cast; a missing model or
        // field shows null text.
        TextViewBindingAdapter.setText(this.mboundView1, modelPrimaryText != null ? (CharSequence) modelPrimaryText.get() : null);
        this.mboundView3.setOnClickListener(modelStopClick);
        this.mboundView5.setOnClickListener(modelOpenPointClick);
        this.mboundView6.setOnClickListener(modelClosePointClick);
        this.mboundView7.setOnClickListener(modelReverseClick);
        // The main click goes to btnNext, the button located by id, not to a tagged view.
        this.btnNext.setOnClickListener(modelBtnClick);
    }
}
