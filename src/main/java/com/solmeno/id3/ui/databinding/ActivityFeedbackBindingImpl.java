/*
 * Binds a FeedbackXmlModel to a screen with two text fields, two check boxes, two option rows and
 * a submit button, in both directions. Model observables are registered under local field ids.
 * When one reports a whole-value change, its onChange method ORs a bit into mDirtyFlags and a
 * rebind is requested. executeBindings then takes and clears those bits, re-reads only the model
 * values whose bits are set, and pushes them to the views. In the other direction, four inverse
 * listeners are attached on a full pass and copy user edits and check-state changes back into the
 * model's observables.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    /**
     * This layout has no included layouts, so null is handed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views located by id; every slot number here
     * must stay below the 11 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.smarthome.app.connector.R.id.scrollView, 9);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 10);
    }
    // views
    public final com.solmeno.id3.ui.databinding.LayoutTitlebarBinding titleBar;
    /**
     * Slot 0 is the root. Slots 3 and 5 are the two rows that receive the model's first and second
     * option click listeners.
     */
    public final android.widget.FrameLayout mboundView0;
    public final android.widget.LinearLayout mboundView3;
    /**
     * Slot 4; two-way bound to model.firstChecked, and its button drawable follows that value.
     */
    public final android.widget.CheckBox firstCheckBox;
    public final android.widget.LinearLayout mboundView5;
    /**
     * Slot 6; plays the same role for model.secondChecked.
     */
    public final android.widget.CheckBox secondCheckBox;
    /**
     * Slot 7; its click listener comes from model.submitListener.
     */
    public final android.widget.Button submitButton;
    // listeners
    public InverseBindingListener mEditTextOneListener = new InverseBindingListener(){

        // Runs from the text watcher attached in executeBindings whenever editTextContent changes,
        // and copies the current text into model.content. If the model or its content field is
        // null, the edit is not stored anywhere.
        @Override
        public void onChange(){
            // Inverse of model.content.get()
            java.lang.String mEditTextOneTextOld = TextViewBindingAdapter.getTextString(ActivityFeedbackBindingImpl.this.editTextContent);
            // model
            com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // model.content
                androidx.databinding.ObservableField<java.lang.String> modelContent = model.getContent();
                if (modelContent != null) {
                    // set notifies with field id 0, which marks flag 0x1 and schedules a rebind
                    // that writes the same text back. TextViewBindingAdapter.setText leaves the
                    // view alone when the text is unchanged, so this round trip does not loop.
                    modelContent.set(((java.lang.String) (mEditTextOneTextOld)));
                }
            }
        }
    };
    /**
     * Mirrors the listener above, for editTextContact and model.contact (flag 0x8).
     */
    public InverseBindingListener mEditTextTwoListener = new InverseBindingListener(){

        @Override
        public void onChange(){
            // Inverse of model.contact.get()
            java.lang.String mEditTextTwoTextOld = TextViewBindingAdapter.getTextString(ActivityFeedbackBindingImpl.this.editTextContact);
            // model
            com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // model.contact
                androidx.databinding.ObservableField<java.lang.String> modelContact = model.getContact();
                if (modelContact != null) {
                    modelContact.set(((java.lang.String) (mEditTextTwoTextOld)));
                }
            }
        }
    };
    /**
     * Runs through CompoundButtonBindingAdapter.setListeners when firstCheckBox is toggled, and
     * stores isChecked() into model.firstChecked. That sets flag 0x10, so the next pass swaps the
     * button drawable.
     */
    public InverseBindingListener mFirstCheckBoxListener = new InverseBindingListener(){

        @Override
        public void onChange(){
            // Inverse of model.firstChecked.get()
            boolean mFirstCheckBoxCheckedOld = com.solmeno.id3.ui.databinding.ActivityFeedbackBindingImpl.this.firstCheckBox.isChecked();
            // model
            com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // model.firstChecked
                androidx.databinding.ObservableBoolean modelFirstChecked = model.getFirstChecked();
                if (modelFirstChecked != null) {
                    // ObservableBoolean only notifies on a real change, and setChecked in the
                    // following pass only touches the view when the state differs, so the
                    // write-back does not bounce.
                    modelFirstChecked.set(mFirstCheckBoxCheckedOld);
                }
            }
        }
    };
    /**
     * Same as above for secondCheckBox and model.secondChecked, which drives flag 0x4.
     */
    public InverseBindingListener mSecondCheckBoxListener = new InverseBindingListener(){

        @Override
        public void onChange(){
            // Inverse of model.secondChecked.get()
            boolean mSecondCheckBoxCheckedOld = com.solmeno.id3.ui.databinding.ActivityFeedbackBindingImpl.this.secondCheckBox.isChecked();
            // model
            com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // model.secondChecked
                androidx.databinding.ObservableBoolean modelSecondChecked = model.getSecondChecked();
                if (modelSecondChecked != null) {
                    modelSecondChecked.set(mSecondCheckBoxCheckedOld);
                }
            }
        }
    };

    /**
     * Collects the layout's views into an 11-slot array, indices 0 to 10, and delegates to the
     * constructor below.
     */
    public ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, matching ids 0 to 4 in updateRegistration and
        // onFieldChange. The base receives two edit texts from slots 2 and 1, the recycler view
        // from slot 10 and the scroll view from slot 9.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            );
        this.editTextContent.setTag(null);
        this.editTextContact.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.firstCheckBox = (android.widget.CheckBox) bindings[4];
        this.firstCheckBox.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.secondCheckBox = (android.widget.CheckBox) bindings[6];
        this.secondCheckBox.setTag(null);
        this.submitButton = (android.widget.Button) bindings[7];
        this.submitButton.setTag(null);
        // Slot 8 holds the included title bar's root; when it is absent titleBar stays null, so
        // callers must check before use.
        this.titleBar = bindings[8] != null ? com.solmeno.id3.ui.databinding.LayoutTitlebarBinding.bind((android.view.View) bindings[8]) : null;
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this overwrites it with
        // 0x20, so the first pass applies every binding, including attaching the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. The 0x20 bit alone lies inside every mask in
                // executeBindings (0x3f, 0x23, 0x22, 0x26, 0x2a, 0x32), so any finer pending bits
                // would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; executeBindings clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 2: model
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel Model) {
        // Registers the new model under local id 1, replacing any earlier one, so a whole-object
        // change of the model reaches onChangeModel. A null model just removes the registration.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x2 lies in every group mask that reads the model, so all model-derived values
            // are re-read. The inverse listeners are not reattached, because 0x20 is not set.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id the observable was registered under: 0 content, 1 model,
        // 2 secondChecked, 3 contact, 4 firstChecked. An unknown id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModel((com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel) object, fieldId);
            case 2 :
                return onChangeSecondFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFirstFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0: the whole observable changed
    public final boolean onChangeModel(com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel Model, int fieldId) {
        // Only field id 0, a whole-object change, marks the model dirty. A change reported for one
        // named property of the model returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles model.content (local id 0) and sets flag 0x1.
     */
    public final boolean onChangeFirstText(androidx.databinding.ObservableField<java.lang.String> ModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles model.firstChecked (local id 4) and sets flag 0x10.
     */
    public final boolean onChangeFirstFlag(androidx.databinding.ObservableBoolean ModelFirstChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles model.secondChecked (local id 2) and sets flag 0x4.
     */
    public final boolean onChangeSecondFlag(androidx.databinding.ObservableBoolean ModelSecondChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Here the second text is model.contact (local id 3), which sets flag 0x8.
     */
    public final boolean onChangeSecondText(androidx.databinding.ObservableField<java.lang.String> ModelContact, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and zeroed under the lock. A change that arrives while this pass runs
            // sets a fresh bit and is handled in a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelContactGet = null;
        android.graphics.drawable.Drawable boolean_Object_false_Drawable_isModelSecondCheckedGet_Drawable_mboundView5AndroidDrawableIcCbChecked_Drawable_mboundView5AndroidDrawableIcCbUnckecked = null;
        boolean modelSecondCheckedGet = false;
        android.view.View.OnClickListener modelFirstOptionListener = null;
        boolean modelFirstCheckedGet = false;
        android.graphics.drawable.Drawable firstCheckBoxAndroidViewContextGetDrawable0 = null;
        // Read once, so every group below uses the same model reference.
        com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel model = mModel;
        android.graphics.drawable.Drawable firstCheckBoxAndroidViewContextGetDrawable1 = null;
        java.lang.String modelContentGet = null;
        android.view.View.OnClickListener modelSecondOptionListener = null;
        android.view.View.OnClickListener modelSubmitListener = null;
        androidx.databinding.ObservableBoolean modelSecondChecked = null;
        android.graphics.drawable.Drawable secondCheckBoxAndroidViewContextGetDrawable1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelContact = null;
        androidx.databinding.ObservableField<java.lang.String> modelContent = null;
        androidx.databinding.ObservableBoolean modelFirstChecked = null;
        android.graphics.drawable.Drawable boolean_Object_false_Drawable_isModelFirstCheckedGet_Drawable_firstCheckBoxAndroidDrawableIcCbChecked_Drawable_firstCheckBoxAndroidDrawableIcCbUnckecked_1 = null;
        android.graphics.drawable.Drawable secondCheckBoxAndroidViewContextGetDrawable0 = null;

        // 0x3f covers bits 0 to 5. With none of them set nothing is re-read, and every write below
        // is skipped too, since each write mask lies inside 0x3f.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 = content (0x1) | model (0x2) | all (0x20).
            if ((dirtyFlags & 0x23L) != 0) {

                    if (model != null) {
                        // read model.content
                        modelContent = model.getContent();
                    }
                    // Re-registering under id 0 moves the listener onto the current content field,
                    // or removes it when the model or field is null; in that case the text becomes
                    // null.
                    updateRegistration(0, modelContent);

                    // read model.content.get()
                    modelContentGet = (modelContent != null) ? modelContent.get() : null;
            }


            // The listeners are plain model properties, not observables, so they are re-read only
            // when the model itself changes or on a full pass (0x22 = model | all).
            if ((dirtyFlags & 0x22L) != 0) {

                    if (model != null) {
                        // read model.submitListener
                        modelSubmitListener = model.getSubmitListener();
                        // read model.secondOptionListener
                        modelSecondOptionListener = model.getSecondOptionListener();
                        // read model.firstOptionListener
                        modelFirstOptionListener = model.getFirstOptionListener();
                    }
            }
            // 0x26 = model | secondChecked | all. For example, toggling secondChecked to true sets
            // 0x4, so this group re-reads true and loads the checked drawable.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (model != null) {
                        // read model.secondChecked
                        modelSecondChecked = model.getSecondChecked();
                    }
                    updateRegistration(2, modelSecondChecked);

                    // read model.secondChecked.get()
                    modelSecondCheckedGet = (modelSecondChecked != null) ? modelSecondChecked.get() : false;
                if((dirtyFlags & 0x26L) != 0) {
                    if(modelSecondCheckedGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // Only the drawable for the current state is loaded; the other local stays null
                // and is not picked by the ternary below. A null model or field reads as false and
                // gives the unchecked drawable.
                if(modelSecondCheckedGet) {
                        // read @drawable/ic_cb_checked
                        secondCheckBoxAndroidViewContextGetDrawable0 = AppCompatResources.getDrawable(secondCheckBox.getContext(), com.smarthome.app.connector.R.drawable.ic_cb_checked);
                }
                else {
                        // read @drawable/ic_cb_unckecked
                        secondCheckBoxAndroidViewContextGetDrawable1 = AppCompatResources.getDrawable(secondCheckBox.getContext(), com.smarthome.app.connector.R.drawable.ic_cb_unckecked);
                }

                    // read model.secondChecked.get() ? @drawable/ic_cb_checked : @drawable/ic_cb_unckecked
                    boolean_Object_false_Drawable_isModelSecondCheckedGet_Drawable_mboundView5AndroidDrawableIcCbChecked_Drawable_mboundView5AndroidDrawableIcCbUnckecked = ((modelSecondCheckedGet) ? (secondCheckBoxAndroidViewContextGetDrawable0) : (secondCheckBoxAndroidViewContextGetDrawable1));
            }


            // 0x2a = model | contact | all; local id 3.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (model != null) {
                        // read model.contact
                        modelContact = model.getContact();
                    }
                    updateRegistration(3, modelContact);

                    // read model.contact.get()
                    modelContactGet = (modelContact != null) ? modelContact.get() : null;
            }
            // 0x32 = model | firstChecked | all; same steps as the second check box, with local id
            // 4.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.firstChecked
                        modelFirstChecked = model.getFirstChecked();
                    }
                    updateRegistration(4, modelFirstChecked);

                    // read model.firstChecked.get()
                    modelFirstCheckedGet = (modelFirstChecked != null) ? modelFirstChecked.get() : false;
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelFirstCheckedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                if(modelFirstCheckedGet) {
                        // read @drawable/ic_cb_checked
                        firstCheckBoxAndroidViewContextGetDrawable0 = AppCompatResources.getDrawable(firstCheckBox.getContext(), com.smarthome.app.connector.R.drawable.ic_cb_checked);
                }
                else {
                        // read @drawable/ic_cb_unckecked
                        firstCheckBoxAndroidViewContextGetDrawable1 = AppCompatResources.getDrawable(firstCheckBox.getContext(), com.smarthome.app.connector.R.drawable.ic_cb_unckecked);
                }

                    // read model.firstChecked.get() ? @drawable/ic_cb_checked : @drawable/ic_cb_unckecked
                    boolean_Object_false_Drawable_isModelFirstCheckedGet_Drawable_firstCheckBoxAndroidDrawableIcCbChecked_Drawable_firstCheckBoxAndroidDrawableIcCbUnckecked_1 = ((modelFirstCheckedGet) ? (firstCheckBoxAndroidViewContextGetDrawable0) : (firstCheckBoxAndroidViewContextGetDrawable1));
            }
        }
        // On a full pass, editTextContent gets its text before its watcher is attached below, so
        // that first set does not reach mEditTextOneListener.
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.editTextContent, modelContentGet);
        }
        // Only a full pass (0x20, from invalidateAll) attaches the four inverse listeners;
        // setModel alone does not. They read mModel when fired, so they keep working after a model
        // swap.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editTextContent, null, null, null, mEditTextOneListener);
            TextViewBindingAdapter.setTextWatcher(this.editTextContact, null, null, null, mEditTextTwoListener);
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, mFirstCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, mSecondCheckBoxListener);
        }
        // editTextContact gets its text after its watcher was attached on a full pass. A differing
        // first text therefore reaches mEditTextTwoListener and is written back into
        // model.contact.
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.editTextContact, modelContactGet);
        }
        // A null model clears all three click listeners.
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView3.setOnClickListener(modelFirstOptionListener);
            this.mboundView5.setOnClickListener(modelSecondOptionListener);
            this.submitButton.setOnClickListener(modelSubmitListener);
        }
        // The drawable is swapped before setChecked, so the box shows the matching image;
        // setChecked only touches the view when the state differs.
        if ((dirtyFlags & 0x32L) != 0) {

            this.firstCheckBox.setButtonDrawable(boolean_Object_false_Drawable_isModelFirstCheckedGet_Drawable_firstCheckBoxAndroidDrawableIcCbChecked_Drawable_firstCheckBoxAndroidDrawableIcCbUnckecked_1);
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, modelFirstCheckedGet);
        }
        // Same two steps for the second check box, under mask 0x26.
        if ((dirtyFlags & 0x26L) != 0) {

            this.secondCheckBox.setButtonDrawable(boolean_Object_false_Drawable_isModelSecondCheckedGet_Drawable_mboundView5AndroidDrawableIcCbChecked_Drawable_mboundView5AndroidDrawableIcCbUnckecked);
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, modelSecondCheckedGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.content
        flag 1 (0x2L): model
        flag 2 (0x4L): model.secondChecked
        flag 3 (0x8L): model.contact
        flag 4 (0x10L): model.firstChecked
        flag 5 (0x20L): all bindings
        flag 6 (0x40L): model.secondChecked.get() is false
        flag 7 (0x80L): model.secondChecked.get() is true
        flag 8 (0x100L): model.firstChecked.get() is false
        flag 9 (0x200L): model.firstChecked.get() is true
    flag mapping end*/
}
