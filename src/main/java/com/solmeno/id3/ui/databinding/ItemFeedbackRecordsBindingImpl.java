/*
 * Binds a record-group row to a FeedbackItemXmlModel. A subtitle text and a title text are shown,
 * titleText shows the model's value, another view is shown only while expanded, and the records
 * RecyclerView follows itemListVisible. No click listener is bound. setModel and the change
 * callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings takes and clears
 * them. Bits: 0x1 model, 0x2 value, 0x4 title, 0x8 itemListVisible, 0x10 expanded, 0x20 subtitle,
 * 0x40 full invalidate.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemFeedbackRecordsBindingImpl extends ItemFeedbackRecordsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so no view here is mapped by id; all six slots come from mapBindings'
     * own walk of the layout.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    public final UITextView mboundView2;
    public final View mboundView5;

    public ItemFeedbackRecordsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 the root LinearLayout, 1 subtitle, 2 title, 3 titleText, 4 itemList and 5
        // the expand view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemFeedbackRecordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 go to the base as titleText and itemList. The 6 is the number of
        // observable local fields, matching onFieldChange cases 0 to 5.
        super(bindingComponent, root, 6
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every group mask, so a full invalidate rebinds all five bound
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
        // Only variable id 2, the model, is accepted; other ids return false.
        if (2 == variableId) {
            setModel((FeedbackItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(FeedbackItemXmlModel Model) {
        // Here the model is local field 0, unlike the other two row bindings, so onFieldChange
        // case 0 must stay its handler.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // 0x1 lies in every group mask, so a new model refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 1 (value) sets 0x2, 2 (title) 0x4, 3 (itemListVisible) 0x8, 4 (expanded) 0x10 and
        // 5 (subtitle) 0x20. The handlers below are not written in bit order.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((FeedbackItemXmlModel) object, fieldId);
            case 1 :
                return onChangeModelValue((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelItemListVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelExpanded((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(FeedbackItemXmlModel Model, int fieldId) {
        // Only fieldId 0, a whole-object change, sets the bit; any other property id returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelValue(ObservableField<String> ModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
    public final boolean onChangeModelSubtitle(ObservableField<String> ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelItemListVisible(ObservableBoolean ModelItemListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a change arriving mid-pass set fresh bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelValueGet = null;
        ObservableField<String> modelValue = null;
        int modelItemListVisibleVISIBLEModelItemListVisibleGONE = 0;
        FeedbackItemXmlModel Model = model;
        ObservableBoolean modelItemListVisible = null;
        boolean modelItemListVisibleGet = false;
        String modelTitleGet = null;
        int modelExpandedVISIBLEModelExpandedGONE = 0;
        ObservableBoolean modelExpanded = null;
        boolean modelExpandedGet = false;
        String modelSubtitleGet = null;
        ObservableField<String> modelSubtitle = null;
        ObservableField<String> modelTitle = null;

        // 0x7f is the union of all seven bits; if none is set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each group mask is its own bit plus the model bit 0x1 and the full bit 0x40. So 0x43
            // is value, 0x45 title, 0x49 itemListVisible, 0x51 expanded and 0x61 subtitle.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (Model != null) {
                        // read Model.value
                        modelValue = Model.getValue();
                    }
                    // Registering even a null field replaces the earlier registration, so a
                    // swapped-out value field stops marking this binding dirty.
                    updateRegistration(1, modelValue);


                    if (modelValue != null) {
                        // read Model.value.get()
                        modelValueGet = modelValue.get();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {


                    if (Model != null) {
                        // read Model.title
                        modelTitle = Model.getTitle();
                    }
                    updateRegistration(2, modelTitle);


                    if (modelTitle != null) {
                        // read Model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            // Example: itemListVisible true shows the list. False, a null model or a null field
            // makes it GONE.
            if ((dirtyFlags & 0x49L) != 0) {


                    if (Model != null) {
                        // read Model.itemListVisible
                        modelItemListVisible = Model.getItemListVisible();
                    }
                    updateRegistration(3, modelItemListVisible);


                    if (modelItemListVisible != null) {
                        // read Model.itemListVisible.get()
                        modelItemListVisibleGet = modelItemListVisible.get();
                    }
                if((dirtyFlags & 0x49L) != 0) {
                    if(modelItemListVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read Model.itemListVisible.get() ? View.VISIBLE : View.GONE
                    modelItemListVisibleVISIBLEModelItemListVisibleGONE = ((modelItemListVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Example: expanded true makes mboundView5 VISIBLE; otherwise it is GONE.
            if ((dirtyFlags & 0x51L) != 0) {


                    if (Model != null) {
                        // read Model.expanded
                        modelExpanded = Model.getExpanded();
                    }
                    updateRegistration(4, modelExpanded);


                    if (modelExpanded != null) {
                        // read Model.expanded.get()
                        modelExpandedGet = modelExpanded.get();
                    }
                if((dirtyFlags & 0x51L) != 0) {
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
            if ((dirtyFlags & 0x61L) != 0) {


                    if (Model != null) {
                        // read Model.subtitle
                        modelSubtitle = Model.getSubtitle();
                    }
                    updateRegistration(5, modelSubtitle);


                    if (modelSubtitle != null) {
                        // read Model.subtitle.get()
                        modelSubtitleGet = modelSubtitle.get();
                    }
            }
        }

        // Example: setting a null model clears mboundView1 and mboundView2 and hides itemList and
        // mboundView5. titleText still keeps its last text, because modelValueGet is null.
        if ((dirtyFlags & 0x43L) != 0) {

            // titleText shows model.value, while model.title goes to mboundView2. The screen sets
            // a record's formatted text on titleText itself, so an unset value leaves it.
            if (modelValueGet != null) TextViewBindingAdapter.setText(this.titleText, modelValueGet);
        }
        // The subtitle goes to mboundView1 and rebinds only on 0x20 or a shared bit, so a title
        // change leaves it as it is.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelSubtitleGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, modelTitleGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView5.setVisibility(modelExpandedVISIBLEModelExpandedGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // GONE rather than INVISIBLE is used, so a hidden list takes no layout space.
            this.itemList.setVisibility(modelItemListVisibleVISIBLEModelItemListVisibleGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
