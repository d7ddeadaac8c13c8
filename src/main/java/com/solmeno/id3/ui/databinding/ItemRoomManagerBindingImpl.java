/*
 * Binds one room-list row to a RoomManageItemXmlModel. The constructor collects six views, and
 * setModel stores the model and schedules a rebind. executeBindings then copies the model's logo,
 * name, divider flag, edit flag and two listeners onto those views. Change tracking uses
 * mDirtyFlags, a bit set guarded by synchronized(this): setModel, onFieldChange and invalidateAll
 * set bits, and hasPendingBindings reports whether any bit is set. executeBindings clears all bits
 * and rebinds every view whichever bit was set, re-registering four observable fields in slots 1
 * to 4 so later changes to them reach onFieldChange.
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
import com.solmeno.id3.ui.module.room.xmlmodel.RoomManageItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ItemRoomManagerBindingImpl extends ItemRoomManagerBinding {

    /**
     * Both are null: there are no included layouts, and mapBindings finds all six views by their
     * binding tags rather than by view id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final UITextView mboundView2;
    public final ImageView mboundView3;
    public final ImageView mboundView4;
    public final View mboundView5;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ItemRoomManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns an array of six views indexed by binding
        // tag, which the other constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemRoomManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots: the model in slot 0 and the four fields
        // registered in executeBindings in slots 1 to 4.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to place this view;
        // each bound view below gets the same reset.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame binds all views even before a model is set;
        // with no model, every view gets the null-case values chosen in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is 1 << 5, one past the five slot bits 0 to 4, so it requests a full rebind
            // without looking like a field change; it replaces the initial -1L.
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
        // Variable id 2 is the only one handled; any other id returns false, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (2 == variableId) {
            setModel((RoomManageItemXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(RoomManageItemXmlModel model) {
        // Slot 0 watches the model object itself, so a property change reported by the model also
        // marks this binding dirty; passing null drops the old registration.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 2 as setVariable, so listeners on this binding see the model change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model; slots 1 and up are its observable fields, in the order read below.
        if (fieldId == 0) {
            synchronized(this) {
                // For example, a change in slot 3 (showDivider) sets 1 << 3 = 0x8; returning true
                // makes the base class schedule a rebind, while any other field id returns false
                // and leaves the views alone.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the model is read, so a change that lands while the views
            // are updating sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        final RoomManageItemXmlModel model = this.mModel;
        ObservableField<?> modelLogo = model != null ? model.getLogo() : null;
        // Re-registering on every pass moves the slot listener to whatever field object the model
        // returns now; with a null model this unregisters slot 1.
        updateRegistration(1, modelLogo);
        ObservableField<?> modelRoomName = model != null ? model.getRoomName() : null;
        updateRegistration(2, modelRoomName);
        ObservableBoolean modelShowDivider = model != null ? model.getShowDivider() : null;
        updateRegistration(3, modelShowDivider);
        ObservableBoolean modelEditMode = model != null ? model.getEditMode() : null;
        updateRegistration(4, modelEditMode);
        View.OnClickListener modelSettingClick = model != null ? model.getSettingClick() : null;
        View.OnLongClickListener modelOrderClick = model != null ? model.getOrderClick() : null;
        // A shared home (editMode) hides the setting and drag handles.
        int editVisibility = modelEditMode != null && modelEditMode.get() ? View.GONE : View.VISIBLE;
        // The trailing nulls fill the adapter's remaining parameters; a null model or logo passes
        // a null source.
        ViewBindingAdapterKt.imageUri(this.mboundView1, modelLogo != null ? modelLogo.get() : null, null, null, null, null, null);
        TextViewBindingAdapter.setText(this.mboundView2, modelRoomName != null ? (CharSequence) modelRoomName.get() : null);
        this.mboundView3.setOnClickListener(modelSettingClick);
        // Both handles share one visibility: GONE only when editMode is non-null and true, and
        // VISIBLE otherwise, including when there is no model.
        this.mboundView3.setVisibility(editVisibility);
        this.mboundView4.setOnLongClickListener(modelOrderClick);
        this.mboundView4.setVisibility(editVisibility);
        // The divider has the opposite default: VISIBLE only when showDivider is non-null and
        // true, so a missing model hides it.
        this.mboundView5.setVisibility(modelShowDivider != null && modelShowDivider.get() ? View.VISIBLE : View.GONE);
    }
}
