/*
 * Binds one feedback item row to a FeedbackItemXmlModel: a frame holding two image views. The
 * first image shows the model's image, loaded with a fallback drawable and a rounded corner
 * radius. The two images swap visibility on the model's selected flag, and both take the model's
 * click listener. setModel and the change callbacks only OR bits into mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Bits: 0x1 imageUri, 0x2 fallbackUri, 0x4 the model, 0x8 selected, 0x10 a full
 * invalidate.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel;
import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ItemFeedbackBindingImpl extends ItemFeedbackBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-to-slot entries for
     * this layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout mboundView0;
    public final ImageView mboundView1;
    public final ImageView mboundView2;

    public ItemFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 is the root frame and slots 1 and 2 are the
        // two images, as the next constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields: 0 imageUri, 1 fallbackUri, 2 the model and 3
        // selected, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // all-ones initial flags with 0x10, so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, is used here. 0x10 lies in every mask executeBindings checks
                // (0x17, 0x14, 0x1c), so this one bit alone forces a full rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one added by a field change after the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the model, is handled; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setModel((FeedbackItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(FeedbackItemXmlModel Model) {
        // Registers the new model as local field 2, replacing whatever was registered there, so
        // the model's own change notices reach onChangeModel.
        updateRegistration(2, Model);
        this.model = Model;
        synchronized(this) {
            // 0x4 lies in all three group masks, so a new model refreshes the image, the listener
            // and the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; each case forwards to a handler
        // that sets that field's own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModelImageUri((ObservableField<Object>) object, fieldId);
            case 1 :
                return onChangeModelFallbackUri((ObservableField<Object>) object, fieldId);
            case 2 :
                return onChangeModel((FeedbackItemXmlModel) object, fieldId);
            case 3 :
                return onChangeModelSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelImageUri(ObservableField<Object> ModelImageUri, int fieldId) {
        // Only fieldId 0, a whole-object change notice, sets the bit. A notice for any other
        // property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelFallbackUri(ObservableField<Object> ModelFallbackUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(FeedbackItemXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSelected(ObservableBoolean ModelSelected, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change that lands during this pass
        // sets fresh bits, which the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object modelFallbackUriGet = null;
        ObservableField<Object> modelFallbackUri = null;
        Object modelImageUriGet = null;
        ObservableField<Object> modelImageUri = null;
        View.OnClickListener modelClickListener = null;
        int modelSelectedVISIBLEGONE = 0;
        // A null model leaves every local at its default: null image values, a null listener and
        // selected false.
        FeedbackItemXmlModel Model = model;
        int modelSelectedGONEVISIBLE = 0;
        ObservableBoolean modelSelected = null;
        boolean modelSelectedGet = false;

        // 0x1f is the union of all five input bits; with none set, the pass writes nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Image and fallback are read together because the loader at the end takes both.
            // Either of their bits, the model bit or the full bit triggers this group.
            if ((dirtyFlags & 0x17L) != 0) {
                    if (Model != null) {
                        // read Model.imageUri
                        modelImageUri = Model.getImageUri();
                        // read Model.fallbackUri
                        modelFallbackUri = Model.getFallbackUri();
                    }
                    // Registering even a null field replaces the earlier registration, so after a
                    // model swap the old imageUri and fallbackUri no longer mark this binding
                    // dirty.
                    updateRegistration(0, modelImageUri);
                    updateRegistration(1, modelFallbackUri);


                    if (modelImageUri != null) {
                        // read Model.imageUri.get()
                        modelImageUriGet = modelImageUri.get();
                    }
                    if (modelFallbackUri != null) {
                        // read Model.fallbackUri.get()
                        modelFallbackUriGet = modelFallbackUri.get();
                    }
            }
            if ((dirtyFlags & 0x14L) != 0) {


                    if (Model != null) {
                        // read Model.clickListener
                        modelClickListener = Model.getClickListener();
                    }
            }
            // Example: selected true gives mboundView1 GONE and mboundView2 VISIBLE. False, a null
            // model or a null selected field gives the reverse.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (Model != null) {
                        // read Model.selected
                        modelSelected = Model.getSelected();
                    }
                    updateRegistration(3, modelSelected);


                    if (modelSelected != null) {
                        // read Model.selected.get()
                        modelSelectedGet = modelSelected.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelSelectedGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read Model.selected.get() ? View.VISIBLE : View.GONE
                    modelSelectedVISIBLEGONE = ((modelSelectedGet) ? (View.VISIBLE) : (View.GONE));
                    // read Model.selected.get() ? View.GONE : View.VISIBLE
                    modelSelectedGONEVISIBLE = ((modelSelectedGet) ? (View.GONE) : (View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {

            // Both images get the same listener; with a null model, null is passed and any earlier
            // listener is cleared.
            this.mboundView1.setOnClickListener(modelClickListener);
            this.mboundView2.setOnClickListener(modelClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(modelSelectedGONEVISIBLE);
            this.mboundView2.setVisibility(modelSelectedVISIBLEGONE);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // The fallback value is cast to Drawable, so the fallbackUri field must hold a
            // Drawable or null, or this throws ClassCastException. The corner radius is read in
            // pixels from the dimen resource on each image rebind.
            ViewBindingAdapterKt.imageUri(this.mboundView1, modelImageUriGet, (Drawable) modelFallbackUriGet, null, (true), (true), this.mboundView1.getResources().getDimension(R.dimen.corner_radius_pic));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
