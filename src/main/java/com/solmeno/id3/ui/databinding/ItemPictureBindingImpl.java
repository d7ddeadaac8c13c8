/*
 * Binds one picture tile to a PictureXmlModel: a click listener and a call to the imageUri adapter
 * with the model's image value and fallback value. Bits 0x1 and 0x2 track the two observable
 * fields, 0x4 the model and 0x8 a full rebind. executeBindings consumes them under the instance
 * lock. Unlike the other rows, any pending bit re-reads both image fields and calls the adapter
 * again, and only the click listener has its own narrower mask.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.smarthome.app.connector.R;

public class ItemPictureBindingImpl extends ItemPictureBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView pictureView;
    // one bit per observed field; invalidateAll sets 0x8
    public long mDirtyFlags = -1L;

    public ItemPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A single view slot: the ImageView at index 0 is the whole layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable fields: 0 image, 1 fallback, 2 the model.
        super(bindingComponent, root, 3
        );
        this.pictureView = (android.widget.ImageView) bindings[0];
        this.pictureView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both masks used in executeBindings (0xc and 0xf), so a full rebind
            // sets the listener and reloads the image.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids as registered: 0 image field (0x1), 1 fallback field (0x2), 2 model (0x4). An
        // unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModelImageUri((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 1:
                return onChangeModelFallbackUri((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 2:
                return onChangeModel((com.solmeno.id3.ui.module.home.xmlmodel.PictureXmlModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.home.xmlmodel.PictureXmlModel Model, int fieldId) {
        // Only the whole-object id 0 sets the bit. Other property ids return false and nothing
        // rebinds; the two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelImageUri(androidx.databinding.ObservableField<java.lang.Object> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelFallbackUri(androidx.databinding.ObservableField<java.lang.Object> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setModel(com.solmeno.id3.ui.module.home.xmlmodel.PictureXmlModel Model) {
        // The model is registered under id 2 here, after the two image fields, so its bit is 0x4.
        updateRegistration(2, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Variable id 2 matches setVariable, then the rebind applies bit 0x4.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps bits set during this pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // value fields
        com.solmeno.id3.ui.module.home.xmlmodel.PictureXmlModel model = this.model;
        java.lang.Object pictureViewModelFallbackUriGet = null;
        java.lang.Object pictureViewModelImageUriGet = null;
        androidx.databinding.ObservableField<java.lang.Object> fallbackUri = null;
        androidx.databinding.ObservableField<java.lang.Object> imageUri = null;
        android.view.View.OnClickListener pictureViewItemClick = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is model or full. A change in only the image fields (0x1 or 0x2) leaves the
            // listener as it is.
            if ((dirtyFlags & 0xcL) != 0) {



                    pictureViewItemClick = (model) != null ? model.getItemClick() : null;
            }

                        // Not behind an inner mask: any set bit in 0xf re-reads both fields and
                        // re-registers ids 0 and 1 on the objects the model returns now.
                        if (model != null) {
                            // read model.getImageUri()
                            imageUri = model.getIco();
                            // read model.getFallbackUri()
                            fallbackUri = model.getFallbackUri();
                        }
                        // A null model passes null for both ids, which drops both watches, and the
                        // adapter then gets null for image and fallback.
                        updateRegistration(0, imageUri);
                        updateRegistration(1, fallbackUri);


                    if (imageUri != null) {
                        // read model.imageUri.get()
                        pictureViewModelImageUriGet = imageUri.get();
                    }
                    if (fallbackUri != null) {
                        // read model.fallbackUri.get()
                        pictureViewModelFallbackUriGet = fallbackUri.get();
                    }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null model clears the click listener.
            this.pictureView.setOnClickListener(pictureViewItemClick);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The fallback value is cast to Drawable, so that field must hold a Drawable or null;
            // any other object throws ClassCastException here. The last argument is the
            // corner_radius_pic dimension converted to pixels by getDimension.
            ViewBindingAdapterKt.imageUri(this.pictureView, pictureViewModelImageUriGet, (Drawable) pictureViewModelFallbackUriGet, null, true, true, this.pictureView.getResources().getDimension(R.dimen.corner_radius_pic));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted and routed to setModel. Any other id returns false.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.home.xmlmodel.PictureXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
