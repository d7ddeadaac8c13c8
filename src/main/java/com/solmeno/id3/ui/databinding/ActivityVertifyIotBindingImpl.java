/*
 * Binds a SystemIntegrationXmlModel to a status screen: success picks one of two status strings,
 * and busy hides or shows the icon, status text and action button together. setModel and the
 * change handlers set bits in mDirtyFlags (0x1 model, 0x2 success, 0x4 busy, 0x8 full refresh) and
 * request a rebind. executeBindings then reads only the observables whose masks match,
 * re-registers listeners on them and updates the views. invalidateAll in the constructor makes the
 * first pass cover every view.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityVertifyIotBindingImpl extends ActivityVertifyIotBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two guidelines have no binding expressions and are found by id, landing in slots 4
        // and 5 of the six-slot bindings array.
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.guideline_bottom, 5);
    }

    /**
     * All bits are set until invalidateAll narrows the value to 0x8, so hasPendingBindings is true
     * right from construction.
     */
    public long mDirtyFlags = -1L;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView statusText;
    public final android.widget.Button actionButton;

    public ActivityVertifyIotBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityVertifyIotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field ids: 0 is the model, 1 is success and 2 is busy, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Queues a full pass. With no model, success and busy default to false, so the fail string
        // shows and all three views are visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks, 0xb and 0xd, so both update blocks run on the next
                // pass.
                mDirtyFlags = 0x8L;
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
        // Variable id 2 is the model. Other ids return false and change nothing.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.integration.xmlmodel.SystemIntegrationXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(com.solmeno.id3.ui.module.integration.xmlmodel.SystemIntegrationXmlModel Model) {
        // Watching the model under field 0 lets a whole-model change (fieldId 0 in onChangeModel)
        // set 0x1 and re-read both observables.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.solmeno.id3.ui.module.integration.xmlmodel.SystemIntegrationXmlModel) object, fieldId);
            case 1 :
                return onChangeSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBusy((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.integration.xmlmodel.SystemIntegrationXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBusy(androidx.databinding.ObservableBoolean Busy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSuccess(androidx.databinding.ObservableBoolean Success, int fieldId) {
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
            // Reads and clears the flags together under the lock, so a change made during this
            // pass triggers another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelSuccess = null;
        androidx.databinding.ObservableBoolean modelBusy = null;
        com.solmeno.id3.ui.module.integration.xmlmodel.SystemIntegrationXmlModel model = mModel;
        boolean modelBusyGet = false;
        boolean modelSuccessGet = false;
        java.lang.String modelSuccessGetResourcesGetStringRString = null;
        int modelBusyGetViewGONEViewVISIBLE = 0;

        // 0xb is full refresh 0x8 | success 0x2 | model 0x1. A busy-only change (0x4) skips this
        // block and leaves statusText's string as it was.
        if ((dirtyFlags & 0xbL) != 0) {

                if (model != null) {
                    // read model.success
                    modelSuccess = model.getSuccess();
                }
                // Moves the field-1 listener to the success observable of the current model, so a
                // later success change lands in onChangeSuccess.
                updateRegistration(1, modelSuccess);

                if (modelSuccess != null) {
                    // read model.success.get()
                    modelSuccessGet = modelSuccess.get();
                }
            // 0x80 and 0x40 record which branch was taken, in the local copy only.
            if((dirtyFlags & 0xbL) != 0) {
                if(modelSuccessGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read modelSuccess.get() ? @string/applink_success : @string/applink_fail
                modelSuccessGetResourcesGetStringRString = ((modelSuccessGet) ? (statusText.getResources().getString(R.string.applink_success)) : (statusText.getResources().getString(R.string.applink_fail)));
        }
        // 0xd is full refresh 0x8 | busy 0x4 | model 0x1. Busy true gives GONE and false gives
        // VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.busy
                    modelBusy = model.getBusy();
                }
                updateRegistration(2, modelBusy);

                if (modelBusy != null) {
                    // read model.busy.get()
                    modelBusyGet = modelBusy.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(modelBusyGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read modelBusy.get() ? View.GONE : View.VISIBLE
                modelBusyGetViewGONEViewVISIBLE = ((modelBusyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // One visibility value serves all three views, so they are hidden or shown together.
            this.iconImage.setVisibility(modelBusyGetViewGONEViewVISIBLE);
            this.statusText.setVisibility(modelBusyGetViewGONEViewVISIBLE);
            this.actionButton.setVisibility(modelBusyGetViewGONEViewVISIBLE);
        }
        // The text is set apart from visibility, so a success change updates the string even while
        // busy keeps statusText hidden.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.statusText, modelSuccessGetResourcesGetStringRString);
        }
    }

}
