/*
 * Binds a name-entry screen to a NameXmlModel in both directions. From model to view, titleField,
 * hintField and inputField feed the title text, the input's hint and the input's text, each
 * guarded by its own dirty bit. From view to model, a text watcher installed on a full bind calls
 * nameInputAndroidTextAttrChanged, which copies the edited text into inputField. Here the model
 * sits in listener slot 1 and titleField in slot 0, so bit 0x1 means titleField and 0x2 means the
 * model.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.NameXmlModel;
import com.solmeno.id3.ui.view.UIEditText;
import com.solmeno.id3.ui.view.UITextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class ActivityNameBindingImpl extends ActivityNameBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: all four slots come from bound or included views.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LayoutTitlebarBinding titlebar;
    public final LinearLayout linearLayout;
    public final UITextView titleText;
    public final UIEditText nameInput;
    // Inverse Binding Event Handlers
    public InverseBindingListener nameInputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into model.inputField
            String nameInputGetTextToString = TextViewBindingAdapter.getTextString(ActivityNameBindingImpl.this.nameInput);
            // With no model or no inputField the edit is dropped; it is not kept for a later
            // setModel.
            NameXmlModel Model = ActivityNameBindingImpl.this.model;
            if (Model != null) {
                ObservableField<String> inputField = Model.getInputField();
                if (inputField != null) {
                    // Setting inputField fires onChangeInputField and a rebind that writes the
                    // same string back; TextViewBindingAdapter.setText leaves the view alone when
                    // the text is unchanged, so this does not loop.
                    inputField.set(nameInputGetTextToString);
                }
            }
        }
    };

    public ActivityNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four listener slots: 0 titleField, 1 model, 2 hintField, 3 inputField.
        super(bindingComponent, root, 4);
        // Title bar include from slot 3, null when that view is absent.
        this.titlebar = bindings[3] != null ? LayoutTitlebarBinding.bind((View) bindings[3]) : null;
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.titleText = (UITextView) bindings[1];
        this.titleText.setTag(null);
        this.nameInput = (UIEditText) bindings[2];
        this.nameInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is also the bit that installs the text watcher, so invalidateAll attaches
                // it again.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((NameXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(NameXmlModel Model) {
        // Slot 1 here, not 0, to match onFieldChange; bit 0x2 marks the model.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModel((NameXmlModel) object, fieldId);
            case 2 :
                return onChangeHintField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeInputField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to the whole-object id 0 and sets its own bit: title 0x1, model
     * 0x2, hint 0x4, input 0x8.
     */
    public final boolean onChangeTitleField(ObservableField<String> titleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(NameXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHintField(ObservableField<String> hintField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInputField(ObservableField<String> inputField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing in one locked step keeps edits that arrive mid-bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NameXmlModel Model = model;
        String titleFieldGet = null;
        String hintFieldGet = null;
        String inputFieldGet = null;

        if ((dirtyFlags & 0x1fL) != 0L) {
            // Each mask combines the field's bit with model 0x2 and invalidate 0x10: 0x13 for
            // title, 0x16 for hint, 0x1a for input. Example: typing sets inputField, giving 0x8;
            // only the 0x1a branch runs, re-reading inputField and setting nameInput's text.
            if ((dirtyFlags & 0x13L) != 0L) {
                ObservableField<String> titleField = Model != null ? Model.getTitleField() : null;
                // Re-registers slot 0 on the current titleField; with a null model the slot is
                // released and titleText is set to null.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    titleFieldGet = titleField.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0L) {
                ObservableField<String> hintField = Model != null ? Model.getHintField() : null;
                updateRegistration(2, hintField);
                if (hintField != null) {
                    hintFieldGet = hintField.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableField<String> inputField = Model != null ? Model.getInputField() : null;
                updateRegistration(3, inputField);
                if (inputField != null) {
                    inputFieldGet = inputField.get();
                }
            }
        }

        if ((dirtyFlags & 0x13L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleFieldGet);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            // A null hint, from a missing model or hintField, clears the hint.
            this.nameInput.setHint(hintFieldGet);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, inputFieldGet);
        }
        // Runs only on invalidate-all, i.e. the first bind or an explicit invalidateAll. A model
        // change alone does not reinstall the watcher, which keeps calling the same listener, and
        // that listener reads this.model on each edit.
        if ((dirtyFlags & 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputAndroidTextAttrChanged);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.titleField
        flag 1 (0x2L): model
        flag 2 (0x4L): model.hintField
        flag 3 (0x8L): model.inputField
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
