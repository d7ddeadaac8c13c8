/*
 * Binds a FeedbackXmlModel to the feedback layout. The model's content field is shown in
 * feedbackEditText and kept in sync both ways, and the model's click listener goes on the button
 * mboundView11. setModel and the change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits and updates only the views whose bits
 * are set. editTextWatcher carries typed text back into the content field, and it is attached only
 * on a full refresh.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;

@SuppressWarnings("unchecked")
public class ActivityFeedbackOldBindingImpl extends ActivityFeedbackOldBinding{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, guarded by synchronized(this). The constructor's invalidateAll replaces
     * the -1 start value with 0x4, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    public final LayoutTitlebarBinding titleBar;
    public final FrameLayout mboundView10;
    public final Button mboundView11;

    static {
        sIncludes = null;
        // Views without binding expressions still get slots in the bindings array: the scroll view
        // at 4 and the recycler view at 5. These match the casts in the three-argument
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 5);
    }
    public ActivityFeedbackOldBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array from the root. Slot 3 backs titleBar, which stays
        // null when that view is absent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityFeedbackOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the content field and slot 1 for the
        // model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (EditText) bindings[1], (RecyclerView) bindings[5], (NestedScrollView) bindings[4]);
        this.feedbackEditText.setTag(null);
        this.titleBar = bindings[3] != null ? LayoutTitlebarBinding.bind((View) bindings[3]) : null;
        this.mboundView10 = (FrameLayout) bindings[0];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[2];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // Marks a full refresh, so the first executeBindings pushes the model's values and
        // installs the text watcher.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the model variable
        if (2 == variableId) {
            setModel((FeedbackXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(FeedbackXmlModel Model) {
        // Moves the observer on slot 1 to the new model, so whole-object notifications from it
        // reach onChangeModel through onFieldChange.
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
                return onChangeModelField((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModel((FeedbackXmlModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(FeedbackXmlModel Model, int fieldId) {
        // fieldId 0 is the data binding all-properties id. Only a whole-object change marks bit
        // 0x2; a single-property notification returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelField(ObservableField<java.lang.String> ModelField, int fieldId) {
        // An ObservableField reports a new value with fieldId 0. Bit 0x1 makes executeBindings
        // re-read the text without reapplying the click listener.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes that arrive during this pass set fresh
            // bits and are handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            android.view.View.OnClickListener modelOnClick = null;
            androidx.databinding.ObservableField<java.lang.String> modelFText = null;
            java.lang.String modelFTextGet = null;
            com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel model = this.model;

        // 0x7 is any of content, model or full refresh. Example: typing changes the content field,
        // giving 0x1. The text is re-read here, but 0x1 & 0x6 is 0, so the click listener is left
        // as is.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.getContent()
                    modelFText = model.getContent();
                }

                // Re-registering slot 0 on every pass means that after a model swap the old
                // content field is no longer watched and the new one is. With a null model the
                // slot receives null.
                updateRegistration(0, modelFText);

                if (modelFText != null) {
                    // read model.getContent().get()
                    modelFTextGet = modelFText.get();
                }

                if ((dirtyFlags & 0x6L) != 0 && model != null) {
                    // read model.getOnClickListener()
                    modelOnClick = model.getOnClickListener();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.feedbackEditText, modelFTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Bit 0x4 is set only by invalidateAll, so the watcher is attached on a full refresh
            // and not on every model or text change.
            TextViewBindingAdapter.setTextWatcher(this.feedbackEditText, null, null, null, editTextWatcher);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView11.setOnClickListener(modelOnClick);
        }
    }
    // Listener Stub Implementations
    public InverseBindingListener editTextWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            androidx.databinding.ObservableField modelField;
            // Stores the edit text's current text in model.getContent(). Nothing is stored when
            // the model or its content field is null.
            java.lang.String textString = TextViewBindingAdapter.getTextString(feedbackEditText);
            com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel model = ActivityFeedbackOldBindingImpl.this.model;
            boolean modelJavaLangObjectNull = false;
            boolean modelFJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelField = model.getContent();

                modelFJavaLangObjectNull = (modelField) != (null);
                if (modelFJavaLangObjectNull) {

                    modelField.set(((java.lang.String) (textString)));
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): model.getContent()
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
