/*
 * Binds a DeviceAddXmlModel to the light and blind add-device screen: three texts, an icon, two
 * visibility flags and four click listeners. setXmlModel, called directly or through setVariable,
 * registers the model in observer slot 0. Each executeBindings pass re-registers the model's six
 * observables in slots 1 to 6. A change on any registered object sets its bit in mDirtyFlags
 * through onFieldChange and schedules a rebind. executeBindings then clears the flags and redraws
 * every view from the current model, whichever bits were set.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.app.connector.R;
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ActivityDeviceAddLightBlindBindingImpl extends ActivityDeviceAddLightBlindBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id'd views that have no binding expression, each with its index in the bindings array;
     * mapBindings stores each view at that index, and the casts in the second constructor depend
     * on these numbers.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.iconImage, 5);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView2;
    public final UITextView mboundView3;
    public final UITextView mboundView4;
    public final UITextView mboundView6;
    public final Button mboundView8;
    public final Button mboundView9;
    public final Button mboundView10;
    public final Button mboundView11;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ActivityDeviceAddLightBlindBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityDeviceAddLightBlindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observer slots: 0 for the model and 1 to 6 for its fields. Every slot passed to
        // updateRegistration must stay below this count.
        super(bindingComponent, root, 7
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[7]
            , (NestedScrollView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view; the same
        // holds for each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UITextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UITextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (UITextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // With no model set yet, this first pass empties every text, clears the icon, hides the
        // countdown and the retry button, and removes all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 7 sits one above the seven slot bits, so invalidation never shares a bit with a
            // field change.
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
        if (2 == variableId) {
            setXmlModel((DeviceAddXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setXmlModel(DeviceAddXmlModel model) {
        // Registering before storing moves slot 0 off the old model, so the old model's changes
        // stop marking this binding dirty; a null model just drops the listener.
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
                // Example: a change on the icon drawable, slot 3, sets 1 << 3, which is 0x8. Any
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
            // The flags are cleared before the model is read, so a change that arrives mid-pass
            // sets a new bit and another pass follows.
            mDirtyFlags = 0;
        }
        final DeviceAddXmlModel model = this.xmlModel;
        ObservableField<?> modelTitleText = model != null ? model.getTitleText() : null;
        // Re-registering on each pass tracks a field object the model replaces; with a null model,
        // every slot from 1 to 6 is unregistered.
        updateRegistration(1, modelTitleText);
        ObservableField<?> modelDescriptionText = model != null ? model.getDescriptionText() : null;
        updateRegistration(2, modelDescriptionText);
        ObservableField<?> modelIconDrawable = model != null ? model.getIconDrawable() : null;
        updateRegistration(3, modelIconDrawable);
        ObservableField<?> modelCountdownText = model != null ? model.getCountdownText() : null;
        updateRegistration(4, modelCountdownText);
        ObservableBoolean modelPairing = model != null ? model.getPairing() : null;
        updateRegistration(5, modelPairing);
        ObservableBoolean modelCanRetry = model != null ? model.getCanRetry() : null;
        updateRegistration(6, modelCanRetry);
        // Listeners are read but not observed, so a listener the model swaps in only applies on
        // the next pass that some other change triggers.
        View.OnClickListener modelHubPairClick = model != null ? model.getHubPairClick() : null;
        View.OnClickListener modelRemtoePairClick = model != null ? model.getRemtoePairClick() : null;
        View.OnClickListener modelModeClick = model != null ? model.getModeClick() : null;
        View.OnClickListener modelNextClick = model != null ? model.getNextClick() : null;
        TextViewBindingAdapter.setText(this.mboundView3, modelTitleText != null ? (CharSequence) modelTitleText.get() : null);
        TextViewBindingAdapter.setText(this.mboundView4, modelDescriptionText != null ? (CharSequence) modelDescriptionText.get() : null);
        this.iconImage.setImageDrawable(modelIconDrawable != null ? (Drawable) modelIconDrawable.get() : null);
        TextViewBindingAdapter.setText(this.mboundView6, modelCountdownText != null ? (CharSequence) modelCountdownText.get() : null);
        // Visible only while pairing is true; false or a missing field gives GONE, which also
        // frees its layout space.
        this.mboundView6.setVisibility(modelPairing != null && modelPairing.get() ? View.VISIBLE : View.GONE);
        this.mboundView8.setOnClickListener(modelHubPairClick);
        this.mboundView9.setOnClickListener(modelRemtoePairClick);
        this.mboundView10.setOnClickListener(modelModeClick);
        this.mboundView10.setVisibility(modelCanRetry != null && modelCanRetry.get() ? View.VISIBLE : View.GONE);
        this.mboundView11.setOnClickListener(modelNextClick);
    }
}
