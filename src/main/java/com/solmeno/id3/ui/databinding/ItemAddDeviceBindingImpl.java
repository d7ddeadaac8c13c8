/*
 * Binds a device list item to an AddDeviceXmlModel. The model's title feeds the text view, its
 * image feeds the image view and its item click feeds the container. The model sits in observer
 * slot 1, and its image and title fields in slots 0 and 2. Each slot owns one dirty bit (0x1
 * image, 0x2 model, 0x4 title), and 0x8 marks full invalidation. executeBindings recomputes and
 * reapplies only the views whose inputs are dirty, re-registering nested fields so that a replaced
 * model's old fields stop triggering updates.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.home.xmlmodel.AddDeviceXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAddDeviceBindingImpl extends ItemAddDeviceBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout rootLayout;
    public final UITextView textView;
    public final FrameLayout container;
    public final ImageView imageView;

    public ItemAddDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id map, the four tagged views fill indices 0 to 3: root, text, container and
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemAddDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (com.solmeno.id3.ui.view.UITextView) bindings[1];
        this.textView.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[2];
        this.container.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the image field, 1 the model
        // and 2 the title field.
        switch (localFieldId) {
            case 0 :
                return onChangeModelImage((ObservableField) object, fieldId);
            case 1 :
                return onChangeModel((AddDeviceXmlModel) object, fieldId);
            case 2 :
                return onChangeModelTitle((ObservableField) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(AddDeviceXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelImage(ObservableField<Object> ModelImage, int fieldId) {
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
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setModel(AddDeviceXmlModel Model) {
        // Slot 1 follows the model itself; its image and title fields are registered later in
        // executeBindings, because they depend on which model is current.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        AddDeviceXmlModel modelValue = model;
        String titleGet = null;
        View.OnClickListener modelItemClick;
        Object modelImageGet;

        // 0xf is the union of all four bits; when none is set, every output stays null and no view
        // is written.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xa is model plus invalidation, so the listener is recomputed only when the model
            // changes or everything is invalidated, not when only the title or image field fires.
            modelItemClick = ((dirtyFlags & 0xaL) != 0 && modelValue != null) ? modelValue.getItemClick() : null;
            // 0xb adds the image bit to 0xa. Example: the image field fires, the flags are 0x1,
            // 0x1 & 0xb is nonzero, and only the image is re-read and applied.
            if ((dirtyFlags & 0xbL) != 0) {
                ObservableField<Object> modelImage = null;
                if (modelValue != null) {
                    modelImage = modelValue.getImage();
                }
                // Passing null here removes the slot-0 observer when the model or its image field
                // is absent.
                updateRegistration(0, modelImage);
                modelImageGet = (modelImage != null) ? modelImage.get() : null;
            } else {
                modelImageGet = null;
            }
            // 0xe covers title, model and invalidation; a new model (0x2) also passes 0xa and 0xb,
            // so all three views refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> modelTitle = null;
                if (modelValue != null) {
                    modelTitle = modelValue.getTitle();
                }
                updateRegistration(2, modelTitle);
                if (modelTitle != null) {
                    titleGet = modelTitle.get();
                }
            }
        } else {
            modelItemClick = null;
            modelImageGet = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.textView, titleGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.container.setOnClickListener(modelItemClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The image value is handed to imageUri with its other arguments null; it is null when
            // the model or its field is missing.
            ViewBindingAdapterKt.imageUri(this.imageView, modelImageGet, null, null, null, null, null);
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
            // 8 is the invalidation bit, which all three masks include, so the next pass rebinds
            // every view.
            mDirtyFlags = 8L;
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
        flag 0 (0x1L): image
        flag 1 (0x2L): model
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
