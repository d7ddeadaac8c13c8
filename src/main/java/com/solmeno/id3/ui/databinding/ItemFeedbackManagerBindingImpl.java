/*
 * Binds one feedback manager row to a FeedbackItemXmlModel. A shadowed container takes the model's
 * click listener, three text views show name, title and value, an icon follows iconVisible, and
 * another view is shown only while expanded. An arrow image is located by id, but no binding
 * expression here touches it. setModel and the change callbacks only OR bits into mDirtyFlags and
 * request a rebind; executeBindings consumes them. Bits: 0x1 name, 0x2 model, 0x4 value, 0x8
 * title, 0x10 expanded, 0x20 iconVisible, 0x40 full invalidate.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;
import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemFeedbackManagerBindingImpl extends ItemFeedbackManagerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R.id.ivAr is the only view entered by id. It goes to slot 6, the last of the seven
        // slots, and becomes arrowImage.
        sViewsWithIds.put(R.id.ivAr, 6);
    }
    // views
    public final UIShadowLayout mboundView0;
    public final UITextView mboundView2;
    public final UITextView mboundView3;
    public final UITextView mboundView4;
    public final View mboundView5;

    public ItemFeedbackManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 the container, 1 the icon, 2 to 4 the text views, 5 the expand view and 6
        // the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemFeedbackManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are six observable local fields, matching onFieldChange cases 0 to 5. Slot 6
        // becomes arrowImage and slot 1 becomes iconImage.
        super(bindingComponent, root, 6
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            );
        // arrowImage, mapped by id, is not reset here; only the other views have their tags
        // cleared.
        this.iconImage.setTag(null);
        this.mboundView0 = (UIShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (UITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UITextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UITextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every group mask below, so a full invalidate rebinds all six bound
                // views.
                mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the model, is accepted; any other id returns false and changes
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
        // Here the model is local field 1, not 2 as in the item binding, so onFieldChange case 1
        // must stay its handler.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            // 0x2 lies in every group mask, so a new model refreshes every bound view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids and dirty bits differ. Field 0 (name) sets 0x1, 1 (model) 0x2, 2 (value) 0x4,
        // 3 (title) 0x8, 4 (expanded) 0x10 and 5 (iconVisible) 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModel((FeedbackItemXmlModel) object, fieldId);
            case 2 :
                return onChangeModelValue((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelExpanded((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelIconVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelName(ObservableField<String> ModelName, int fieldId) {
        // Only fieldId 0, a whole-object change, sets the bit; any other property id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(FeedbackItemXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelValue(ObservableField<String> ModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelExpanded(ObservableBoolean ModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelIconVisible(ObservableBoolean ModelIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a change arriving mid-pass set fresh bits for
        // the next pass instead of being cleared with these.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackItemXmlModel Model = model;
        String modelValueGet = null;
        ObservableField<String> modelName = null;
        int modelIconVisibleVISIBLEModelIconVisibleGONE = 0;
        ObservableField<String> modelValue = null;
        String modelNameGet = null;
        boolean modelIconVisibleGet = false;
        ObservableBoolean modelIconVisible = null;
        View.OnClickListener modelClickListener = null;
        ObservableField<String> modelTitle = null;
        int modelExpandedVISIBLEModelExpandedGONE = 0;
        ObservableBoolean modelExpanded = null;
        boolean modelExpandedGet = false;
        String modelTitleGet = null;

        // 0x7f is the union of all seven bits; if none is set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each group mask is its own bit plus the model bit 0x2 and the full bit 0x40. So 0x43
            // is name, 0x46 value, 0x4a title, 0x52 expanded and 0x62 iconVisible; the listener's
            // 0x42 has only the shared bits.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (Model != null) {
                        // read Model.name
                        modelName = Model.getName();
                    }
                    // Registering even a null field replaces the previous registration, so a
                    // swapped-out name field stops marking this binding dirty.
                    updateRegistration(0, modelName);


                    if (modelName != null) {
                        // read Model.name.get()
                        modelNameGet = modelName.get();
                    }
            }
            if ((dirtyFlags & 0x46L) != 0) {


                    if (Model != null) {
                        // read Model.value
                        modelValue = Model.getValue();
                    }
                    updateRegistration(2, modelValue);


                    if (modelValue != null) {
                        // read Model.value.get()
                        modelValueGet = modelValue.get();
                    }
            }
            if ((dirtyFlags & 0x42L) != 0) {


                    if (Model != null) {
                        // read Model.clickListener
                        modelClickListener = Model.getClickListener();
                    }
            }
            if ((dirtyFlags & 0x4aL) != 0) {


                    if (Model != null) {
                        // read Model.title
                        modelTitle = Model.getTitle();
                    }
                    updateRegistration(3, modelTitle);


                    if (modelTitle != null) {
                        // read Model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            // Example: expanded true makes mboundView5 VISIBLE. False, a null model or a null
            // expanded field makes it GONE.
            if ((dirtyFlags & 0x52L) != 0) {


                    if (Model != null) {
                        // read Model.expanded
                        modelExpanded = Model.getExpanded();
                    }
                    updateRegistration(4, modelExpanded);


                    if (modelExpanded != null) {
                        // read Model.expanded.get()
                        modelExpandedGet = modelExpanded.get();
                    }
                if((dirtyFlags & 0x52L) != 0) {
                    if(modelExpandedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read Model.expanded.get() ? View.VISIBLE : View.GONE
                    modelExpandedVISIBLEModelExpandedGONE = ((modelExpandedGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (Model != null) {
                        // read Model.iconVisible
                        modelIconVisible = Model.getIconVisible();
                    }
                    updateRegistration(5, modelIconVisible);


                    if (modelIconVisible != null) {
                        // read Model.iconVisible.get()
                        modelIconVisibleGet = modelIconVisible.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(modelIconVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read Model.iconVisible.get() ? View.VISIBLE : View.GONE
                    modelIconVisibleVISIBLEModelIconVisibleGONE = ((modelIconVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // With a null model, the icon and the expand view both end GONE and all three texts are
        // set to null.
        if ((dirtyFlags & 0x62L) != 0) {

            this.iconImage.setVisibility(modelIconVisibleVISIBLEModelIconVisibleGONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The listener goes on the whole container, so a tap anywhere on the row fires it;
            // null clears it.
            this.mboundView0.setOnClickListener(modelClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Name, title and value each rebind only on their own bit or a shared one, so a title
            // change leaves name and value as they are.
            TextViewBindingAdapter.setText(this.mboundView2, modelNameGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, modelTitleGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, modelValueGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.mboundView5.setVisibility(modelExpandedVISIBLEModelExpandedGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
