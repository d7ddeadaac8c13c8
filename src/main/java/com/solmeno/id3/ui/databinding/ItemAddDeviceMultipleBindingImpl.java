/*
 * Binds a grouped device item to an AddDeviceXmlModel by showing the model's title in a text view;
 * the RecyclerView is located here but never bound. The model is observed in slot 0 (bit 0x1) and
 * its title field in slot 1 (bit 0x2); 0x4 marks full invalidation. executeBindings uses one mask,
 * 0x7, which covers all three bits. So any change fetches the title field again, re-registers it
 * and sets the text.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.AddDeviceXmlModel;
import com.solmeno.id3.ui.view.UITextView;
import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAddDeviceMultipleBindingImpl extends ItemAddDeviceMultipleBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by id at index 2; the text view at index 1 is found by tag.
        sViewsWithIds.put(R.id.recyclerViewType, 2);
    }
    // views
    public final LinearLayout rootLayout;
    public final UITextView textView;

    public ItemAddDeviceMultipleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemAddDeviceMultipleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observer slots: the model and its title field.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (com.solmeno.id3.ui.view.UITextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here the model is slot 0 and the title field is slot 1.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AddDeviceXmlModel) object, fieldId);
            case 1 :
                return onChangeModelTitle((ObservableField) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(AddDeviceXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setModel(AddDeviceXmlModel Model) {
        // Slot 0 follows the model; the title field is registered against whichever model is
        // current during executeBindings.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the variable id accepted by setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmeno.id3.ui.module.home.xmlmodel.AddDeviceXmlModel modelValue = model;
        java.lang.String titleGet = null;

        // 0x7 is every bit, so a title change alone (0x2), a new model (0x1) or invalidation (0x4)
        // all take this same path.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
                if (modelValue != null) {
                    modelTitle = modelValue.getTitle();
                }
                // Passing null when the model or its title field is missing removes the slot-1
                // observer.
                updateRegistration(1, modelTitle);


                if (modelTitle != null) {
                    titleGet = modelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A missing model or title field sets the text to null.
            TextViewBindingAdapter.setText(this.textView, titleGet);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the invalidation bit inside 0x7, which forces the title to be read on the first
            // pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((AddDeviceXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
