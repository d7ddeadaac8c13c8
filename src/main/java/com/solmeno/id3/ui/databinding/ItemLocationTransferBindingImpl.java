/*
 * Binds one transfer-list location row to a LocationItemXmlModel: the name text, the divider
 * visibility, the check box state from the model's selected field, and the row click listener.
 * Observed objects each own a dirty bit. Change callbacks and setModel set bits, and
 * executeBindings consumes them under the instance lock to update only the matching views.
 * Toggling the box writes back through checkListener into model.selected; the static getCheckBox
 * accessor is what the listener uses to reach the box.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmeno.id3.ui.view.UITextView;

public class ItemLocationTransferBindingImpl extends ItemLocationTransferBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout frameRoot;
    public final LinearLayout linearRow;
    public final CheckBox checkBox;
    public final UITextView locationName;
    public final View divider;
    // one bit per observed field; invalidateAll sets 0x10
    public long mDirtyFlags = -1L;

    public ItemLocationTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five view slots (0 to 4), distinct from the four observable fields passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemLocationTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable fields, ids 0 to 3: the model, name, divider and selected.
        super(bindingComponent, root, 4
        );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.linearRow = (android.widget.LinearLayout) bindings[1];
        this.linearRow.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.locationName = (com.solmeno.id3.ui.view.UITextView) bindings[3];
        this.locationName.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        setRootTag(root);
        // Begins with the full bit 0x10 so the first pass fills every view and attaches the check
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is included in every mask below, so assigning it alone forces a complete
            // refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls: 0 model, 1 name, 2 divider, 3 selected. Bits
        // are 0x1, 0x2, 0x4 and 0x8. An unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel) object, fieldId);
            case 1:
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelDividerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel Model, int fieldId) {
        // Only the whole-object id 0 marks the field dirty. A change to one named property returns
        // false and schedules nothing; the same holds for the handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelDividerVisible(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelChecked(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setModel(com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel Model) {
        // The model is watched under id 0 here, unlike the plain location row, so a whole-object
        // change sets bit 0x1.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses variable id 2, matching setVariable, and then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so changes landing mid-pass set new bits for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // value fields
        com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel model = this.model;
        android.view.View.OnClickListener linearRowRowClickListener = null;
        boolean dividerVisibleGetValue = false;
        boolean checkedGetValue = false;
        androidx.databinding.ObservableBoolean checked = null;
        androidx.databinding.ObservableField<java.lang.String> name = null;
        int dividerGet1DividerElse0 = 0;
        java.lang.String nameGet = null;
        androidx.databinding.ObservableBoolean dividerVisible = null;

        // 0x1f is any of the five bits. With none set, no model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x13 is name, model or full. For example, a name change sets 0x2: 0x13 matches,
            // while 0x11, 0x15 and 0x19 do not, so only locationName is rewritten.
            if ((dirtyFlags & 0x13L) != 0) {

                        if (model != null) {
                            // read model.getName()
                            name = model.getName();
                        }
                        // Called even with a null name, which ends the watch on id 1 when the
                        // model lacks that field.
                        updateRegistration(1, name);


                    if (name != null) {
                        // read model.name.get()
                        nameGet = name.get();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {



                    // The row click is read from the model alone, so only the model bit or full
                    // bit refreshes it. A null model clears the listener.
                    linearRowRowClickListener = (model) != null ? model.getItemClick() : null;
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    dividerVisible = model != null ? model.getDivider() : null;
                    // Re-points id 2 at the divider field the model returns now. Missing or false
                    // gives GONE.
                    updateRegistration(2, dividerVisible);

                    dividerVisibleGetValue = dividerVisible != null ? dividerVisible.get() : false;
                if ((dirtyFlags & 0x15L) != 0) {
                    if (dividerVisibleGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    dividerGet1DividerElse0 = ((dividerVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x19L) != 0) {


                        if (model != null) {
                            // read model.getSelected()
                            checked = model.getSelected();
                        }
                        // The check box is driven by model.getSelected, watched under id 3 with
                        // bit 0x8. Null values leave the box unchecked.
                        updateRegistration(3, checked);


                    if (checked != null) {
                        // read model.checked.get()
                        checkedGetValue = checked.get();
                    }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.linearRow.setOnClickListener(linearRowRowClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Applied before the listener is attached on the first pass, so the starting state is
            // not written back into model.selected.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the full bit attaches the listener, so it is set once per full rebind and not
            // on each field change.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // A null model or name field passes null text to the adapter.
            TextViewBindingAdapter.setText(this.locationName, nameGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.divider.setVisibility(dividerGet1DividerElse0);
        }
    }
    // listeners
    public InverseBindingListener checkListener = new InverseBindingListener() {
        // Writes the box state back into model.selected. A null model or a null selected field drops
        // the change.
        @Override
        public void onChange() {
            // Inverse of model.selected.get() is model.selected.set(checkBox.isChecked())
            boolean callbackArg_0 = ItemLocationTransferBindingImpl.getCheckBox(ItemLocationTransferBindingImpl.this).isChecked();
            com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel model = ItemLocationTransferBindingImpl.this.model;

            boolean modelJavaLangObjectNull = false;
            androidx.databinding.ObservableBoolean modelChecked = null;



            // Both the model and its selected field must be non-null for the toggle to reach the
            // model.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelChecked = model.getSelected();

                boolean modelCheckedJavaLangObjectNull = false;

                modelCheckedJavaLangObjectNull = (modelChecked) != (null);
                if (modelCheckedJavaLangObjectNull) {




                    modelChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Static accessor for the box, used by checkListener to reach the outer binding's view.
     */
    public static CheckBox getCheckBox(ItemLocationTransferBindingImpl dataBinding)
    {
        return dataBinding.checkBox;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. Other ids return false, and the value is not stored.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
