/*
 * Binds a timer tile to a TimerItemXmlModel in both directions. One way, executeBindings copies
 * nine observable fields and four listeners onto the views, toggling a first text view and the
 * front and back layouts by the model's flags. The other way, mboundView7Changed writes the
 * switch's checked state back into switchOn. The constructor resolves eleven views, two of them by
 * view id, and hooks the inverse listener to the switch before the first rebind. mDirtyFlags,
 * guarded by synchronized(this), tracks pending work set by setModel, onFieldChange and
 * invalidateAll.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smarthome.app.connector.R;
import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.home.xmlmodel.TimerItemXmlModel;
import com.solmeno.id3.ui.view.SwitchButton;
import com.solmeno.id3.ui.view.UITextView;

public class ItemTimerBindingImpl extends ItemTimerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // frontLayout and backLayout are placed by view id rather than binding tag, at indices 2
        // and 8.
        sViewsWithIds.put(R.id.frontLayout, 2);
        sViewsWithIds.put(R.id.backLayout, 8);
    }
    // views
    public final UITextView mboundView1;
    public final ImageView mboundView3;
    public final UITextView mboundView4;
    public final UITextView mboundView5;
    public final UITextView mboundView6;
    public final SwitchButton mboundView7;
    public final ImageView mboundView9;
    public final ImageView mboundView10;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ItemTimerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten observable slots: the model in slot 0 and nine fields in slots 1 to 9.
        super(bindingComponent, root, 10
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[8]
            );
        this.itemLayout.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UITextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UITextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (UITextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (SwitchButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        // mboundView7Changed is already set here, because field initializers run after super
        // returns and before the rest of the constructor body. The first argument is null, so only
        // the inverse listener is attached for checked changes.
        CompoundButtonBindingAdapter.setListeners(this.mboundView7, null, mboundView7Changed);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is 1 << 10, one past slots 0 to 9.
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
        // Only id 2 is accepted; any other returns false.
        if (2 == variableId) {
            setModel((TimerItemXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(TimerItemXmlModel model) {
        // Slot 0 follows the model object; passing null drops that registration.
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
                // A toggle written back to switchOn in slot 7 sets 1 << 7 = 0x80 and, through the
                // true result, schedules a rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change arriving mid-pass leaves a bit set and triggers another
            // pass.
            mDirtyFlags = 0;
        }
        final TimerItemXmlModel model = this.mModel;
        ObservableBoolean modelAddView = model != null ? model.getAddView() : null;
        updateRegistration(1, modelAddView);
        ObservableBoolean modelFrontVisible = model != null ? model.getFrontVisible() : null;
        updateRegistration(2, modelFrontVisible);
        ObservableField<?> modelLogo = model != null ? model.getLogo() : null;
        updateRegistration(3, modelLogo);
        ObservableField<?> modelTimeText = model != null ? model.getTimeText() : null;
        updateRegistration(4, modelTimeText);
        ObservableField<?> modelRepeatText = model != null ? model.getRepeatText() : null;
        updateRegistration(5, modelRepeatText);
        ObservableField<?> modelDescription = model != null ? model.getDescription() : null;
        updateRegistration(6, modelDescription);
        ObservableBoolean modelSwitchOn = model != null ? model.getSwitchOn() : null;
        // Registering switchOn keeps the switch in step when the model changes it, and also brings
        // the inverse listener's writes back here as field changes.
        updateRegistration(7, modelSwitchOn);
        ObservableBoolean modelGuest = model != null ? model.getGuest() : null;
        updateRegistration(8, modelGuest);
        ObservableBoolean modelBackVisible = model != null ? model.getBackVisible() : null;
        updateRegistration(9, modelBackVisible);
        View.OnClickListener modelItemClick = model != null ? model.getItemClick() : null;
        View.OnClickListener modelSwitchClick = model != null ? model.getSwitchClick() : null;
        View.OnClickListener modelSettingClick = model != null ? model.getSettingClick() : null;
        View.OnClickListener modelCloseClick = model != null ? model.getCloseClick() : null;
        // The first text view, frontLayout and backLayout are each VISIBLE only when their flag is
        // non-null and true, so with no model all three are GONE.
        this.mboundView1.setVisibility(modelAddView != null && modelAddView.get() ? View.VISIBLE : View.GONE);
        this.mboundView1.setOnClickListener(modelItemClick);
        this.frontLayout.setVisibility(modelFrontVisible != null && modelFrontVisible.get() ? View.VISIBLE : View.GONE);
        this.frontLayout.setOnClickListener(modelItemClick);
        ViewBindingAdapterKt.imageUri(this.mboundView3, modelLogo != null ? modelLogo.get() : null, null, null, null, null, null);
        TextViewBindingAdapter.setText(this.mboundView4, modelTimeText != null ? (CharSequence) modelTimeText.get() : null);
        TextViewBindingAdapter.setText(this.mboundView5, modelRepeatText != null ? (CharSequence) modelRepeatText.get() : null);
        TextViewBindingAdapter.setText(this.mboundView6, modelDescription != null ? (CharSequence) modelDescription.get() : null);
        // A null model or field binds the switch unchecked. When the value came from the user
        // through mboundView7Changed, the view already matches, so the adapter's equality check
        // skips setChecked and the round trip does not loop.
        CompoundButtonBindingAdapter.setChecked(this.mboundView7, modelSwitchOn != null && modelSwitchOn.get());
        // The switch hides when guest is non-null and true, and is visible otherwise, including
        // with no model.
        this.mboundView7.setVisibility(modelGuest != null && modelGuest.get() ? View.GONE : View.VISIBLE);
        this.mboundView7.setOnClickListener(modelSwitchClick);
        this.backLayout.setVisibility(modelBackVisible != null && modelBackVisible.get() ? View.VISIBLE : View.GONE);
        this.mboundView9.setOnClickListener(modelSettingClick);
        this.mboundView10.setOnClickListener(modelCloseClick);
    }

    // Writes what the user entered back into the model.
    public final InverseBindingListener mboundView7Changed = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mModel at the time of the change, so a switch toggled before any model is set
            // is ignored.
            final TimerItemXmlModel model = ItemTimerBindingImpl.this.mModel;
            // Both the model and its switchOn field must be non-null; otherwise the checked state
            // is dropped without error.
            if (model != null && model.getSwitchOn() != null) {
                // set raises a change on switchOn, which arrives through slot 7 in onFieldChange
                // and schedules a rebind.
                model.getSwitchOn().set(ItemTimerBindingImpl.this.mboundView7.isChecked());
            }
        }
    };
}
