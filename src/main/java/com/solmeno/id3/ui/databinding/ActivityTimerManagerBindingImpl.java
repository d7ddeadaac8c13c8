/*
 * Binds the timer-management screen to a TimerManageXmlModel in both directions. The model's title
 * field fills titleView, its enabled flag checks the checkbox and shows or hides the second
 * recycler view, and its empty-click listener is set on the checkbox. When the user toggles the
 * checkbox, checkedListener writes the new state back into the same enabled flag. The model (slot
 * 0, bit 0x1), title field (slot 1, bit 0x2) and enabled flag (slot 2, bit 0x4) each set a bit
 * when they change, and invalidateAll uses 0x8; executeBindings turns the collected bits into view
 * updates.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityTimerManagerBindingImpl extends ActivityTimerManagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.cardView, 6);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final com.solmeno.id3.ui.databinding.LayoutTitlebarBinding mboundView4;
    /**
     * The inverse half of the checkbox binding copies isChecked() into model.enabled; if the model
     * or its enabled flag is null, the user's change is stored nowhere. Setting the flag notifies
     * slot 2, which sets 0x4 and re-runs setChecked with the same value; the adapter skips
     * setChecked when the state already matches, so the round trip ends there.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.enabled
            boolean CheckBoxCheckedJavaLangObjectNull = checkBox.isChecked();
            // model
            com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel model = mModel;
            // model.enabled
            androidx.databinding.ObservableBoolean checkboxEnabled = null;
            // model != null
            boolean modelCheckboxEnabled = false;



            modelCheckboxEnabled = (model != null);
            if (modelCheckboxEnabled) {




                checkboxEnabled = model.getEnabled();

                if (checkboxEnabled != null) {
                    checkboxEnabled.set(CheckBoxCheckedJavaLangObjectNull);
                }
            }
        }
    };

    public ActivityTimerManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-entry array; the IDs in the static block reserve slots 5 to 7 for
        // views without expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityTimerManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots (0 to 2) match the cases in onFieldChange; slot 3 holds the
        // second recycler view, whose visibility is bound.
        super(bindingComponent, root, 3
            , (com.solmeno.id3.ui.view.UIShadowLayout) bindings[6]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.solmeno.id3.ui.view.UITextView) bindings[1]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title bar include is optional; when it is missing, the field is null.
        this.mboundView4 = bindings[4] != null ? com.solmeno.id3.ui.databinding.LayoutTitlebarBinding.bind((View) bindings[4]) : null;
        this.recyclerViewSecond.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets only 0x8, the one bit that installs checkedListener; it also lies in 0x9, 0xb and
        // 0xd, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts variable id 2 only; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves slot 0 to the new model and sets 0x1, which lies in masks 0x9, 0xb and 0xd but not in
     * 0x8, so all values are read again while the installed checked listener stays in place.
     */
    @Override
    public void setModel(com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Each slot's change is cast to the type registered there and forwarded; a true result makes
     * the framework schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel) object, fieldId);
            case 1 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 matches only 0xd, so only the checkbox state and the second list's visibility are
     * refreshed.
     */
    public final boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 matches only 0xb, so only titleView's text is rewritten.
     */
    public final boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so changes arriving during the pass are kept
     * for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener modelEmptyClick = null;
        com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel model = mModel;
        java.lang.String modelTitleFieldGet = null;
        int modelBoolean_i = 0;
        androidx.databinding.ObservableBoolean modelEnabled = null;
        boolean modelEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelTitleField = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0x9L) != 0) {

                        if (model != null) {
                            // read model.emptyClick
                            modelEmptyClick = model.getEmptyClick();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                        if (model != null) {
                            // read model.title
                            modelTitleField = model.getTitle();
                        }
                        // Re-points slot 1 at the field returned by getTitle, or drops the
                        // listener when the model or field is null.
                        updateRegistration(1, modelTitleField);


                        if (modelTitleField != null) {
                            // read model.titleField.get()
                            modelTitleFieldGet = modelTitleField.get();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {


                        if (model != null) {
                            // read model.enabled
                            modelEnabled = model.getEnabled();
                        }
                        updateRegistration(2, modelEnabled);


                        if (modelEnabled != null) {
                            // read model.enabled.get()
                            modelEnabledGet = modelEnabled.get();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(modelEnabledGet) {
                                dirtyFlags |= 0x20L;
                        } else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read model.enabled.get() ? 0 : 8
                        modelBoolean_i = ((modelEnabledGet) ? (0) : (8));
                }
        }
        // Example: an enabled flag holding false gives modelEnabledGet false and modelBoolean_i 8,
        // so the checkbox is unchecked and recyclerViewSecond becomes View.GONE (8); true gives 0,
        // which is View.VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelEnabledGet);
            this.recyclerViewSecond.setVisibility(modelBoolean_i);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.checkBox.setOnClickListener(modelEmptyClick);
        }
        // Listeners are installed only on a full refresh, so a model swap (0x1) keeps the existing
        // ones; the null first argument means only the inverse listener reacts to check changes.
        if ((dirtyFlags & 0x8L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, modelTitleFieldGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
