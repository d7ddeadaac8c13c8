/*
 * Binds one Wi-Fi row to a WifiItemXmlModel. The bound values are the SSID text, an image loaded
 * through imageUri, a drawable icon, a divider shown when enabled, two alternative layouts
 * switched by selected, and a click listener. Each observable field of the model has its own
 * registration slot, so a change marks one dirty bit through onFieldChange. setModel marks the
 * model bit and invalidateAll marks bit 0x40. executeBindings then snapshots and clears the mask,
 * rereads and re-registers only the fields whose masks match, and updates only the views tied to
 * those fields.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;
import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemWifiBindingImpl extends ItemWifiBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Places the three views that have ids but no binding tag at slots 9, 10 and 11 of the array
     * that mapBindings fills. The constructor reads them back from those slots as the two
     * guidelines and the lock icon.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guideline2, 9);
        viewIdMap.put(R.id.guideline3, 10);
        viewIdMap.put(R.id.imageView4, 11);
    }
    /**
     * Visible when model.selected is false. secondaryLayout always receives the opposite
     * visibility in the same rebind.
     */
    public final LinearLayout primaryLayout;
    public final FrameLayout container;
    /**
     * Receives model.onClickListener, as secondaryLayout does, so both respond to clicks the same
     * way.
     */
    public final LinearLayout clickableLayout;
    /**
     * Shows the same SSID string as ssidText.
     */
    public final UITextView titleView;
    /**
     * Shows model.drawable through ImageViewBindingAdapter.
     */
    public final ImageView iconImage;
    /**
     * Shown only while model.enabled is true and set to GONE otherwise.
     */
    public final View divider;
    public final LinearLayout secondaryLayout;

    // dirty flags: 0x1 model, 0x2 model.ssid, 0x4 model.enabled, 0x8 model.image,
    // 0x10 model.selected, 0x20 model.drawable, 0x40 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    public  ItemWifiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: tagged views at 0 to 8 plus the three id-only views from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }
    public  ItemWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 gives one registration slot each to model (0), ssid (1),
        // enabled (2), image (3), selected (4) and drawable (5), matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.wifiIcon.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.primaryLayout = (LinearLayout) bindings[1];
        this.primaryLayout.setTag(null);
        this.clickableLayout = (LinearLayout) bindings[2];
        this.clickableLayout.setTag(null);
        this.titleView = (UITextView) bindings[3];
        this.titleView.setTag(null);
        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.secondaryLayout = (LinearLayout) bindings[6];
        this.secondaryLayout.setTag(null);
        this.ssidText.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x40, so the first executeBindings fills every view even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero mask means at least one bound view is stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is inside every mask tested in executeBindings(), so everything is rebound.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted and routed to setModel. Any other id returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((WifiItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot. Each handler reacts only to fieldId 0 by setting its bit
        // and returning true; any other field id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel) object, fieldId);
            case 1 :
                return onSsidChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onImageChanged((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 4 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onDrawableChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * The model bit 0x1 is inside every field mask (0x43, 0x45, 0x49, 0x41, 0x51, 0x61), so a
     * change on the model object refreshes every bound view.
     */
    public final boolean onModelChanged(com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSsidChanged(androidx.databinding.ObservableField<java.lang.String> ModelSsid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean ModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x8 matches only mask 0x49, so an image change reloads only the Wi-Fi icon.
     */
    public final boolean onImageChanged(androidx.databinding.ObservableField<java.lang.Object> ModelImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x10 matches only mask 0x51, so a selection change touches only the two layout visibilities.
     */
    public final boolean onSelectedChanged(androidx.databinding.ObservableBoolean ModelSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onDrawableChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelDrawable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    public void setModel(com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel Model) {
        // Registers the model in slot 0 so its own change notifications mark 0x1. The bit is then
        // set directly so that the next pass rereads every field of the new model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 2, the same id that setVariable accepts, to callbacks listening on
        // this binding.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing the mask under the lock means a change arriving mid-pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object modelImageGet = null;
        android.graphics.drawable.Drawable modelDrawableGet = null;
        java.lang.String modelSsidGet = null;
        boolean modelEnabledGet = false;
        boolean modelSelectedGet = false;
        // model
        com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel model = mModel;
        // model.ssid
        androidx.databinding.ObservableField<java.lang.String> modelSsid = null;
        // model.enabled
        androidx.databinding.ObservableBoolean modelEnabled = null;
        // model.enabled ? View.VISIBLE : View.GONE
        int modelEnabledViewVISIBLEViewGONE = 0;
        // model.image
        androidx.databinding.ObservableField<java.lang.Object> modelImage = null;
        // model.onClickListener
        android.view.View.OnClickListener modelOnClickListener = null;
        // model.selected
        androidx.databinding.ObservableBoolean modelSelected = null;
        // model.selected ? View.GONE : View.VISIBLE
        int modelSelectedViewGONEViewVISIBLE = 0;
        // model.selected ? View.VISIBLE : View.GONE
        int modelSelectedViewVISIBLEViewGONE = 0;
        // model.drawable
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelDrawable = null;

        // 0x7f covers bits 0x1 through 0x40, so a pass with no bits set skips every read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x43 is model 0x1, ssid 0x2 and invalidate-all 0x40. For example, an ssid change
            // produces 0x2, which matches only this mask, so only titleView and ssidText are
            // updated below.
            if ((dirtyFlags & 0x43L) != 0) {


                if (model != null) {
                    // read model.ssid
                    modelSsid = model.getSsid();
                }
                // Re-registers slot 1 on the ssid observable of the current model. With a null
                // model, modelSsid is null and both text views are set to null.
                updateRegistration(1, modelSsid);


                if (modelSsid != null) {
                    // read model.ssid.get()
                    modelSsidGet = modelSsid.get();
                }
            }
            // 0x45 is model 0x1, enabled 0x4 and invalidate-all 0x40. It gates the divider's
            // visibility.
            if ((dirtyFlags & 0x45L) != 0) {


                if (model != null) {
                    // read model.enabled
                    modelEnabled = model.getEnabled();
                }
                updateRegistration(2, modelEnabled);


                if (modelEnabled != null) {
                    // read model.enabled.get()
                    modelEnabledGet = modelEnabled.get();
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(modelEnabledGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read model.enabled ? View.VISIBLE : View.GONE
                modelEnabledViewVISIBLEViewGONE = ((modelEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x49 is model 0x1, image 0x8 and 0x40. With a null model or image field, imageUri
            // receives null.
            if ((dirtyFlags & 0x49L) != 0) {


                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                }
                updateRegistration(3, modelImage);


                if (modelImage != null) {
                    // read model.image.get()
                    modelImageGet = modelImage.get();
                }
            }
            // 0x41 has no field bit because onClickListener is read through a plain getter and is
            // not observed. A listener replaced on the same model therefore reaches the views only
            // after setModel or invalidateAll.
            if ((dirtyFlags & 0x41L) != 0) {


                if (model != null) {
                    // read model.onClickListener
                    modelOnClickListener = model.getOnClickListener();
                }
            }
            // 0x51 is model 0x1, selected 0x10 and 0x40. It gates both layout visibilities.
            if ((dirtyFlags & 0x51L) != 0) {


                if (model != null) {
                    // read model.selected
                    modelSelected = model.getSelected();
                }
                updateRegistration(4, modelSelected);


                if (modelSelected != null) {
                    // read model.selected.get()
                    modelSelectedGet = modelSelected.get();
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(modelSelectedGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                // read model.selected ? View.GONE : View.VISIBLE
                modelSelectedViewGONEViewVISIBLE = ((modelSelectedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.selected ? View.VISIBLE : View.GONE
                modelSelectedViewVISIBLEViewGONE = ((modelSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x61 is model 0x1, drawable 0x20 and 0x40. It gates iconImage.
            if ((dirtyFlags & 0x61L) != 0) {


                if (model != null) {
                    // read model.drawable
                    modelDrawable = model.getDrawable();
                }
                updateRegistration(5, modelDrawable);


                if (modelDrawable != null) {
                    // read model.drawable.get()
                    modelDrawableGet = modelDrawable.get();
                }
            }
        }
        // Views are written only after all reads, each under the same mask that gated its value. A
        // value left at its default by a skipped read is therefore never written over a view.
        if ((dirtyFlags & 0x49L) != 0) {

            // imageUri is called with only the image value; its other five arguments are null.
            com.solmeno.id3.ui.app.ViewBindingAdapterKt.imageUri(this.wifiIcon, modelImageGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // With selected true, primaryLayout is GONE and secondaryLayout is VISIBLE; with
            // false, the reverse.
            this.primaryLayout.setVisibility(modelSelectedViewGONEViewVISIBLE);
            this.secondaryLayout.setVisibility(modelSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // A null listener, as from a null model, is set on both layouts alike.
            this.clickableLayout.setOnClickListener(modelOnClickListener);
            this.secondaryLayout.setOnClickListener(modelOnClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Both text views receive the same SSID string.
            TextViewBindingAdapter.setText(this.titleView, modelSsidGet);
            TextViewBindingAdapter.setText(this.ssidText, modelSsidGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconImage, modelDrawableGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // With enabled true the divider is shown. With false, including a missing model where
            // modelEnabledGet stays false, it is GONE.
            this.divider.setVisibility(modelEnabledViewVISIBLEViewGONE);
        }
    }
}
