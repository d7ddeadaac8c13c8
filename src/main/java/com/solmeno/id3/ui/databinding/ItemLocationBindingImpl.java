/*
 * Binds one location row to a LocationItemXmlModel: visibility of visibleIcon and divider, the
 * name text, the check box state, and the click listeners for iconView and relativeRow. Each
 * observed object has its own dirty bit. A change callback or setModel sets that bit, and
 * executeBindings later consumes all pending bits under the instance lock and refreshes only the
 * views whose mask matches. Checking the box writes back through checkListener into the model's
 * checked field, which closes the two-way binding.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmeno.id3.ui.view.UITextView;

public class ItemLocationBindingImpl extends ItemLocationBinding {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings is given nothing beyond the seven tagged view slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout frameRoot;
    public final RelativeLayout relativeRow;
    public final UITextView locationName;
    public final View divider;
    // one bit per observed field; invalidateAll sets 0x20
    public long mDirtyFlags = -1L;

    public ItemLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The seven is the number of view slots (indexes 0 to 6). It differs from the five
        // observable fields passed to super in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable fields, ids 0 to 4, match the cases in onFieldChange. The check
        // box and the two image views come from slots 2, 4 and 5.
        super(bindingComponent, root, 5
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
        );
        this.checkBox.setTag(null);
        this.visibleIcon.setTag(null);
        this.iconView.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.relativeRow = (android.widget.RelativeLayout) bindings[1];
        this.relativeRow.setTag(null);
        this.locationName = (com.solmeno.id3.ui.view.UITextView) bindings[3];
        this.locationName.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first executeBindings fills every view and
        // attaches the check listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the full-rebind bit 0x20, means the views are behind
            // the model.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing because 0x20 is part of every mask in
            // executeBindings, so it alone refreshes everything and makes any earlier field bits
            // redundant.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id used in updateRegistration: 0 visible, 1 the model, 2 name, 3
        // dividerVisible, 4 checked. An unknown id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModel((com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel) object, fieldId);
            case 2:
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeModelDividerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel Model, int fieldId) {
        // Only fieldId 0, the whole-object change id, dirties the model bit. Any other property id
        // returns false and leaves the views as they are; the four handlers below follow the same
        // rule.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelDividerVisible(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelVisible(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelChecked(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setModel(com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel Model) {
        // Registers the new model under id 1 before storing it, so a whole-object change on it
        // sets bit 0x2. Passing null drops that observation and leaves every bound value at its
        // default on the next pass.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same variable id 2 that setVariable accepts, then schedules the rebind that
        // consumes bit 0x2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together, so a change that arrives while the views are being
        // updated sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // value fields
        com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel model = this.model;
        androidx.databinding.ObservableBoolean visible = null;
        android.view.View.OnClickListener rowClickListener = null;
        boolean visibleGetValue = false;
        int visibleI = 0;
        androidx.databinding.ObservableField<java.lang.String> name = null;
        int dividerGet1DividerElse0 = 0;
        androidx.databinding.ObservableBoolean checked = null;
        android.view.View.OnClickListener iconViewClick = null;
        boolean checkedGetValue = false;
        java.lang.String nameGet = null;
        boolean dividerVisibleGetValue = false;
        androidx.databinding.ObservableBoolean dividerVisible = null;

        // 0x3f covers all six bits. If none are set there is nothing to read, and the view updates
        // below also skip.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x23 is visible, model or full. For example, flipping visible sets only 0x1: this
            // block runs, while 0x22, 0x26, 0x2a and 0x32 all AND with 0x1 to zero, so only
            // visibleIcon changes.
            if ((dirtyFlags & 0x23L) != 0) {

                    visible = model != null ? model.getVisible() : null;
                    // Re-registers id 0 on whatever ObservableBoolean the model returns now, so a
                    // replaced field object is the one that is watched.
                    updateRegistration(0, visible);

                    // A null model or null field reads as false, which hides the icon with GONE.
                    visibleGetValue = visible != null ? visible.get() : false;
                if ((dirtyFlags & 0x23L) != 0) {
                    if (visibleGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    visibleI = ((visibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // Listeners come only from the model reference itself, so they are re-read just when
            // the model bit or the full bit is set.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (model != null) {
                        iconViewClick = model.getIconClick();
                        rowClickListener = model.getRowClick();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                        if (model != null) {
                            // read model.getName()
                            name = model.getName();
                        }
                        // Runs even when name is null, which clears the watch on id 2 for a model
                        // without a name field.
                        updateRegistration(2, name);


                    if (name != null) {
                        // read model.name.get()
                        nameGet = name.get();
                    }
            }
            // 0x2a is divider, model or full. False or missing dividerVisible gives GONE.
            if ((dirtyFlags & 0x2aL) != 0) {

                    dividerVisible = model != null ? model.getDividerVisible() : null;
                    updateRegistration(3, dividerVisible);

                    dividerVisibleGetValue = dividerVisible != null ? dividerVisible.get() : false;
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (dividerVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    dividerGet1DividerElse0 = ((dividerVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x32 is checked, model or full. A null model or field leaves checkedGetValue false,
            // so the box shows unchecked.
            if ((dirtyFlags & 0x32L) != 0) {


                        if (model != null) {
                            // read model.getChecked()
                            checked = model.getChecked();
                        }
                        updateRegistration(4, checked);


                    if (checked != null) {
                        // read model.checked.get()
                        checkedGetValue = checked.get();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // On the first pass this runs before the listener below is attached, so the initial
            // state is applied without being written back into the model.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full rebind (0x20), never on ordinary field changes, so the same
            // listener stays on the box for the life of the binding.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.visibleIcon.setVisibility(visibleI);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.iconView.setOnClickListener(iconViewClick);
            // The row and icon listeners are set together because both come from the model under
            // the same 0x22 mask. A null model sets both to null.
            this.relativeRow.setOnClickListener(rowClickListener);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // A null nameGet, from a missing model or field, goes to the adapter as null text.
            TextViewBindingAdapter.setText(this.locationName, nameGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.divider.setVisibility(dividerGet1DividerElse0);
        }
    }
    // listeners
    public InverseBindingListener checkListener = new InverseBindingListener() {
        // Writes the current box state into model.checked. Changing that field then fires
        // onChangeModelChecked, sets 0x10, and the next pass pushes the same value back to the
        // box.
        @Override
        public void onChange() {
            // Inverse of model.checked.get() is model.checked.set(checkBox.isChecked())
            boolean callbackArg_0 = checkBox.isChecked();
            com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel model = ItemLocationBindingImpl.this.model;

            boolean modelJavaLangObjectNull = false;
            androidx.databinding.ObservableBoolean modelChecked = null;



            // When the model is null, or its checked field is null, the user's toggle is dropped
            // and only the view keeps the new state.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelChecked = model.getChecked();

                boolean modelCheckedJavaLangObjectNull = false;

                modelCheckedJavaLangObjectNull = (modelChecked) != (null);
                if (modelCheckedJavaLangObjectNull) {




                    modelChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted and routed to setModel. Any other id returns false, and the value
        // is ignored.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
