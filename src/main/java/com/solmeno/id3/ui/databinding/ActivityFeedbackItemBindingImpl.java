/*
 * Binds a FeedbackXmlModel to a feedback item layout. model.editText and model.contact are shown
 * in, and two-way bound to, an edit text and a text view; model.optionsVisible switches which of
 * two views is visible; and three model click listeners go to three text views. Observables
 * register under local ids 0 to 3, and their onChange methods mark bits of mDirtyFlags.
 * executeBindings takes and clears those bits and refreshes only the matching groups. The two
 * inverse listeners are attached on full passes only.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityFeedbackItemBindingImpl extends ActivityFeedbackItemBinding  {

    /**
     * This layout has no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 8, 9 and 10 of the 11-slot bindings array are the views located by id: the scroll view
     * and the two recycler views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.smarthome.app.connector.R.id.scrollView, 8);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerViewPic, 9);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerViewRecords, 10);
    }
    // views
    public final com.solmeno.id3.ui.databinding.LayoutTitlebarBinding titleBar;
    /**
     * Slot 0 is the root. Slot 3 is a row that is visible only while optionsVisible is true. Slot
     * 6 carries the third-text click listener.
     */
    public final android.widget.FrameLayout mboundView0;
    public final android.widget.LinearLayout mboundView3;
    public final com.solmeno.id3.ui.view.UITextView mboundView6;
    /**
     * Slot 1; shows model.contact and writes user edits back to it through mHeaderTextListener.
     */
    public final com.solmeno.id3.ui.view.UITextView mboundView1;
    // listeners
    public InverseBindingListener mEditTextListener = new InverseBindingListener(){

        // Runs from the watcher on editText and copies its text into model.editText. The text is
        // dropped when the model or that field is null.
        @Override
        public void onChange(){
            // Inverse of model.editText.get()
            java.lang.String mEditTextTextOld = TextViewBindingAdapter.getTextString(ActivityFeedbackItemBindingImpl.this.editText);
            // model
            com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // model.editText
                androidx.databinding.ObservableField<java.lang.String> modelEditText = model.getEditText();
                if (modelEditText != null) {
                    // set notifies with field id 0, which gives flag 0x8 and a rebind. setText
                    // then sees the same text and leaves the view untouched.
                    modelEditText.set(((java.lang.String) (mEditTextTextOld)));
                }
            }
        }
    };
    /**
     * Same as above for mboundView1 and model.contact (flag 0x2).
     */
    public InverseBindingListener mHeaderTextListener = new InverseBindingListener(){

        @Override
        public void onChange(){
            // Inverse of model.contact.get()
            java.lang.String mHeaderTextTextOld = TextViewBindingAdapter.getTextString(ActivityFeedbackItemBindingImpl.this.mboundView1);
            // model
            com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // model.contact
                androidx.databinding.ObservableField<java.lang.String> modelContact = model.getContact();
                if (modelContact != null) {
                    modelContact.set(((java.lang.String) (mHeaderTextTextOld)));
                }
            }
        }
    };

    public ActivityFeedbackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the layout's views into 11 slots, indices 0 to 10 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, ids 0 to 3. The base receives editText from slot 4, the recycler
        // views from slots 9 and 10, the scroll view from 8, secondTextView from 2 and
        // firstTextView from 5.
        super(bindingComponent, root, 4
            , (com.solmeno.id3.ui.view.UIEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.solmeno.id3.ui.view.UITextView) bindings[2]
            , (com.solmeno.id3.ui.view.UITextView) bindings[5]
            );
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.solmeno.id3.ui.view.UITextView) bindings[6];
        this.mboundView6.setTag(null);
        // Slot 7 is the included title bar; titleBar is null when that slot is absent.
        this.titleBar = bindings[7] != null ? com.solmeno.id3.ui.databinding.LayoutTitlebarBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView1 = (com.solmeno.id3.ui.view.UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        // Starts with a full pass so the two inverse watchers get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask of executeBindings, so it alone refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set.
        synchronized(this) {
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
        // Here the model is local id 0; registering replaces any earlier model's listener.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 lies in every group mask (0x11, 0x13, 0x15, 0x19), so all model values are
            // re-read, but the watchers are not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 model, 1 contact, 2 optionsVisible, 3 editText; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel) object, fieldId);
            case 1 :
                return onChangeFirstText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0: the whole observable changed
    public final boolean onChangeModel(com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel Model, int fieldId) {
        // Only a whole-object change of the model (field id 0) marks 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles model.optionsVisible (local id 2) and sets bit 0x4.
     */
    public final boolean onChangeFlag(androidx.databinding.ObservableBoolean ModelOptionsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles model.editText (local id 3) and sets bit 0x8.
     */
    public final boolean onChangeSecondText(androidx.databinding.ObservableField<java.lang.String> ModelEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles model.contact (local id 1) and sets bit 0x2.
     */
    public final boolean onChangeFirstText(androidx.databinding.ObservableField<java.lang.String> ModelContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so changes that arrive during this pass
            // set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelOptionsVisibleViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener modelSubmitListener = null;
        java.lang.String modelContactGet = null;
        android.view.View.OnClickListener modelThirdTextListener = null;
        int modelOptionsVisibleGetViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener modelSecondTextListener = null;
        java.lang.String modelEditTextGet = null;
        androidx.databinding.ObservableBoolean modelOptionsVisible = null;
        com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel model = mModel;
        boolean modelOptionsVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelEditText = null;
        androidx.databinding.ObservableField<java.lang.String> modelContact = null;
        boolean modelOptionsVisibleGetNot = false;

        // 0x1f covers bits 0 to 4; every read mask and write mask below lies within it.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x11 = model | all: the listeners are plain model properties and change only with
            // the model.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (model != null) {
                        // read model.submitListener
                        modelSubmitListener = model.getSubmitListener();
                        // read model.secondTextListener
                        modelSecondTextListener = model.getSecondTextListener();
                        // read model.thirdTextListener
                        modelThirdTextListener = model.getThirdTextListener();
                    }
            }
            // 0x13 = model | contact | all. Registering under id 1 follows the current contact
            // field, or drops the listener when it is null.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (model != null) {
                        // read model.contact
                        modelContact = model.getContact();
                    }
                    updateRegistration(1, modelContact);

                    // read model.contact.get()
                    modelContactGet = (modelContact != null) ? modelContact.get() : null;
            }
            // 0x15 = model | optionsVisible | all. For example, optionsVisible true gives
            // mboundView3 VISIBLE and secondTextView GONE; false, or a null model or field, gives
            // the reverse.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.optionsVisible
                        modelOptionsVisible = model.getOptionsVisible();
                    }
                    updateRegistration(2, modelOptionsVisible);

                    // read model.optionsVisible.get()
                    modelOptionsVisibleGet = (modelOptionsVisible != null) ? modelOptionsVisible.get() : false;
                if((dirtyFlags & 0x15L) != 0) {
                    if(modelOptionsVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read model.optionsVisible.get() ? View.VISIBLE : View.GONE
                    modelOptionsVisibleViewGONEViewVISIBLE = ((modelOptionsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !model.optionsVisible.get()
                    modelOptionsVisibleGetNot = !modelOptionsVisibleGet;
                if((dirtyFlags & 0x15L) != 0) {
                    if((modelOptionsVisibleGetNot)) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read !model.optionsVisible.get() ? View.VISIBLE : View.GONE
                    modelOptionsVisibleGetViewGONEViewVISIBLE = ((modelOptionsVisibleGetNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // 0x19 = model | editText | all; local id 3.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.editText
                        modelEditText = model.getEditText();
                    }
                    updateRegistration(3, modelEditText);

                    // read model.editText.get()
                    modelEditTextGet = (modelEditText != null) ? modelEditText.get() : null;
            }
        }
        // On a full pass, editText gets its text before its watcher is attached below, so that
        // first set does not call mEditTextListener.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.editText, modelEditTextGet);
        }
        // Only the 0x10 bit from invalidateAll attaches the watchers. They read mModel when fired,
        // so they keep working after setModel.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, mEditTextListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mHeaderTextListener);
        }
        // mboundView1 gets its text after its watcher is in place, so on a full pass a differing
        // text is also written back to model.contact.
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelContactGet);
        }
        // The two views always receive opposite visibility.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView3.setVisibility(modelOptionsVisibleViewGONEViewVISIBLE);
            this.secondTextView.setVisibility(modelOptionsVisibleGetViewGONEViewVISIBLE);
        }
        // A null model clears the three click listeners.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView6.setOnClickListener(modelThirdTextListener);
            this.secondTextView.setOnClickListener(modelSecondTextListener);
            this.firstTextView.setOnClickListener(modelSubmitListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.contact
        flag 2 (0x4L): model.optionsVisible
        flag 3 (0x8L): model.editText
        flag 4 (0x10L): all bindings
        flag 5 (0x20L): model.optionsVisible.get() is false
        flag 6 (0x40L): model.optionsVisible.get() is true
        flag 7 (0x80L): !model.optionsVisible.get() is false
        flag 8 (0x100L): !model.optionsVisible.get() is true
    flag mapping end*/
}
