/*
 * Binds an IntegrationLinkXmlModel to a screen with a title bar, an image, three text views and an
 * action button. The model itself, its status int and its drawable field are each observed. A
 * change on any of them reaches onFieldChange, which ORs one dirty bit into mDirtyFlags under the
 * object's lock. setModel and invalidateAll also set bits and then request a rebind.
 * executeBindings later snapshots and clears the bits, re-reads only the model values whose bits
 * are set, moves the observers to the current fields and pushes the results to the views, showing
 * at most one of the three text views.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.integration.xmlmodel.IntegrationLinkXmlModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ActivityIntegrationLinkBindingImpl extends ActivityIntegrationLinkBinding  {

    /**
     * Both are null, so mapBindings finds every view through its layout tag, with no
     * included-layout table and no lookup by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public final ConstraintLayout mboundView0;
    /**
     * Null when slot 6 holds no view.
     */
    public final LayoutTitlebarBinding mboundView1;
    public final ImageView imageView;
    /**
     * Dirty bits are 0x1 for the status field, 0x2 for a new model, 0x4 for the drawable field and
     * 0x8 for a full rebind. The field starts at -1, so every bit is set until the constructor's
     * invalidateAll() narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;


    public ActivityIntegrationLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array from the layout tags: 0 is the root, 1 the image, 2 to
        // 4 the text views, 5 the button and 6 the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityIntegrationLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, matching registration ids 0 (status), 1
        // (model) and 2 (drawable) used below.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Each held view has its tag cleared, removing the marker mapBindings used to find it.
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = bindings[6] != null ? LayoutTitlebarBinding.bind((android.view.View) bindings[6]) : null;
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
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
            mDirtyFlags = 0x8L;
        }
        // Assigns rather than ORs, since 0x8 alone is enough: every mask tested in executeBindings
        // includes it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id accepted; any other id changes nothing and returns false.
        if (2 == variableId) {
            setModel((IntegrationLinkXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(IntegrationLinkXmlModel Model) {
        // Observes the model object under local id 1, so a whole-model notice later reaches
        // onChangeModel.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under id 2, the same id setVariable maps to the model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the ones passed to updateRegistration, and each handler turns a field id 0
        // notice into one dirty bit. Returning true asks the base class for a rebind, and an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModel((com.solmeno.id3.ui.module.integration.xmlmodel.IntegrationLinkXmlModel) object, fieldId);
            case 2 :
                return onChangeModelDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelStatus(androidx.databinding.ObservableInt ModelStatus, int fieldId) {
        // Only field id 0 marks the bit; any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.integration.xmlmodel.IntegrationLinkXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ModelStatusGet = 0;
        int ModelStatusInt3Visibility = 0;
        int ModelStatusInt2Visibility = 0;
        int ModelStatusInt1Visibility = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelDrawable = null;
        android.graphics.drawable.Drawable ModelDrawableGet = null;
        android.view.View.OnClickListener ModelActionListener = null;
        androidx.databinding.ObservableInt ModelStatus = null;
        com.solmeno.id3.ui.module.integration.xmlmodel.IntegrationLinkXmlModel Model = mModel;

        // 0xf covers all four dirty bits. Each view write below is gated by the same masks, so the
        // defaults above are never written when this block is skipped.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xa is model plus full rebind, because the listener depends only on which model
                // is bound, not on its fields.
                if ((dirtyFlags & 0xaL) != 0) {
                        if (Model != null) {
                            // read Model.ActionListener
                            ModelActionListener = Model.getActionListener();
                        }
                }
                        
                        
                // 0xb is status, model and full rebind. With a null model ModelStatus stays null,
                // the status reads as 0 and all three text views end up GONE.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (Model != null) {
                            // read Model.Status
                            ModelStatus = Model.getStatusField();
                        }
                        // Re-registering on each pass moves the id 0 observer from an old status
                        // field to the one the current model returns.
                        updateRegistration(0, ModelStatus);


                        if (ModelStatus != null) {
                            // read Model.Status.get()
                            ModelStatusGet = ModelStatus.get();
                        }


                        // read Model.Status.get() == 3
                        boolean isModelStatusInt3 = (ModelStatusGet) == (3);
                        // read Model.Status.get() == 1
                        boolean isModelStatusInt1 = (ModelStatusGet) == (1);
                        // read Model.Status.get() == 2
                        boolean isModelStatusInt2 = (ModelStatusGet) == (2);
                    if((dirtyFlags & 0xbL) != 0) {
                        if(isModelStatusInt3) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(isModelStatusInt1) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(isModelStatusInt2) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read (Model.Status.get() == 3) ? (View.VISIBLE) : (View.GONE)
                    ModelStatusInt3Visibility = ((isModelStatusInt3) ? (0) : (8));
                    // read (Model.Status.get() == 2) ? (View.VISIBLE) : (View.GONE)
                    ModelStatusInt2Visibility = ((isModelStatusInt2) ? (0) : (8));
                    // read (Model.Status.get() == 1) ? (View.VISIBLE) : (View.GONE)
                    ModelStatusInt1Visibility = ((isModelStatusInt1) ? (0) : (8));
                }
                        
                        
                // 0xe is model, drawable and full rebind, so a drawable change alone refreshes
                // only the image.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (Model != null) {
                            // read Model.Drawable
                            ModelDrawable = Model.getDrawableField();
                        }
                        // This keeps id 2 pointed at the drawable field of the current model.
                        updateRegistration(2, ModelDrawable);


                        if (ModelDrawable != null) {
                            // read Model.Drawable.get()
                            ModelDrawableGet = ModelDrawable.get();
                        }
                }

        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null model clears the button's click listener.
            this.actionButton.setOnClickListener(ModelActionListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model, field or value passes null here.
            ImageViewBindingAdapter.setImageDrawable(this.imageView, ModelDrawableGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // For example, status 2 gives primaryText VISIBLE (0) and the other two GONE (8).
            // Status 1 shows secondaryText and 3 shows tertiaryText, while any other value hides
            // all three.
            this.primaryText.setVisibility(ModelStatusInt2Visibility);
            this.secondaryText.setVisibility(ModelStatusInt1Visibility);
            this.tertiaryText.setVisibility(ModelStatusInt3Visibility);
        }
    }
}
