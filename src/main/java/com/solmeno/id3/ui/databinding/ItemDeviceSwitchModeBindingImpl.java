/*
 * Binds a two-view row to a DeviceSwitchModeItemXmlModel. A title observable sets the text, a
 * drawable observable sets the text view's right-hand compound drawable, and the model's click
 * listener goes on the root layout. setModel and field notifications set dirty bits and request a
 * rebind, and executeBindings clears them and rewrites both views from the model. Slot 0 observes
 * the model, slot 1 the title and slot 2 the drawable field.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSwitchModeItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ItemDeviceSwitchModeBindingImpl extends ItemDeviceSwitchModeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ItemDeviceSwitchModeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns two tagged views: the root layout at index 0 and the text view at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemDeviceSwitchModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observer slots even though there are only two views: one for the model,
        // one for its title and one for its drawable field.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops any earlier bits, so the next pass rebinds everything from the
            // model.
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
        // Only id 2, the model, is accepted; false tells the caller that any other id was ignored.
        if (2 == variableId) {
            setModel((DeviceSwitchModeItemXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(DeviceSwitchModeItemXmlModel model) {
        // Slot 0 switches its listener from the old model to this one; a null model leaves it
        // unobserved.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This fires before the rebind, so observers of the binding see that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model; slots 1 and up are its observable fields, in the order read below.
        if (fieldId == 0) {
            synchronized(this) {
                // For example, a title change on slot 1 sets 1L << 1 = 0x2; returning true lets
                // the base class schedule the rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are reset before any view work, so a notification during the pass starts
            // another pass rather than being cleared away.
            mDirtyFlags = 0;
        }
        final DeviceSwitchModeItemXmlModel model = this.mModel;
        ObservableField<?> modelTitle = model != null ? model.getTitle() : null;
        updateRegistration(1, modelTitle);
        // The click listener has no observer slot, so a new one is picked up only when some other
        // change rebinds the row.
        View.OnClickListener modelItemClick = model != null ? model.getItemClick() : null;
        this.mboundView0.setOnClickListener(modelItemClick);
        // The text is null when there is no model or title field; otherwise the value must be a
        // CharSequence or the cast throws.
        TextViewBindingAdapter.setText(this.mboundView1, modelTitle != null ? (CharSequence) modelTitle.get() : null);
        ObservableField<?> modelCheckDrawable = model != null ? model.getCheckDrawable() : null;
        // This is registered after the text is set, and a null field releases slot 2; the value
        // read next must be a Drawable or null, or its cast throws.
        updateRegistration(2, modelCheckDrawable);
        // The chosen mode shows its check mark at the end of its row.
        this.mboundView1.setCompoundDrawablesWithIntrinsicBounds(null, null, modelCheckDrawable != null ? (android.graphics.drawable.Drawable) modelCheckDrawable.get() : null, null);
    }
}
