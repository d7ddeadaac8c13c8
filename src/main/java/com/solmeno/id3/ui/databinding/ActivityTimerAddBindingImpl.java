/*
 * Binds the timer-add screen to a TimerAddXmlModel: a UITextView is shown or hidden by the model's
 * enabled flag, and a button receives the model's empty-click listener. The model sits in
 * observable slot 1 (bit 0x2), its enabled ObservableBoolean in slot 0 (bit 0x1), and
 * invalidateAll uses bit 0x4. setModel and the change handlers only record bits; executeBindings
 * later reads the model and updates just the views whose masks match. The included title bar is
 * wrapped as a binding, but no value is bound to it here.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityTimerAddBindingImpl extends ActivityTimerAddBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * There are no includes with their own variables; these IDs only reserve slots 4 to 6 in the
     * 7-entry array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.cardView, 5);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 6);
    }
    public final com.solmeno.id3.ui.databinding.LayoutTitlebarBinding mboundView3;
    public final android.widget.LinearLayout mboundView0;
    public final com.solmeno.id3.ui.view.UITextView mboundView1;
    public final android.widget.Button mboundView2;

    public ActivityTimerAddBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityTimerAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.solmeno.id3.ui.view.UIShadowLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            );
        // The title bar at slot 3 may be missing from the tree; then no binding is created and the
        // field stays null.
        this.mboundView3 = bindings[3] != null ? com.solmeno.id3.ui.databinding.LayoutTitlebarBinding.bind((View) bindings[3]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solmeno.id3.ui.view.UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x4, which lies in both masks 0x7 and 0x6, so the
        // first pass writes the visibility and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Only variable id 2 is accepted and routed to setModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the slot-1 listener to the new model, then sets 0x2, which lies in both 0x7 and 0x6,
     * so visibility and the click listener are both refreshed on the scheduled rebind.
     */
    @Override
    public void setModel(com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddXmlModel Model) {
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Slot 0 is the enabled flag and slot 1 the model; a true result from a handler makes the
     * framework schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddXmlModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * An enabled change sets 0x1, which matches 0x7 but not 0x6, so only the text view's
     * visibility is recomputed.
     */
    public final boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so changes that arrive during the pass keep
     * their bits for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelEnabled = null;
        com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddXmlModel model = mModel;
        boolean modelEnabledGet = false;
        int modelEnabledViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener modelEmptyClick = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.enabled
                    modelEnabled = model.getEnabled();
                }
                // Keeps slot 0 pointed at the current model's enabled flag, and drops the listener
                // when there is none.
                updateRegistration(0, modelEnabled);


                if (modelEnabled != null) {
                    // read model.enabled.get()
                    modelEnabledGet = modelEnabled.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelEnabledGet) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.enabled ? View.VISIBLE : View.GONE
                modelEnabledViewVISIBLEViewGONE = ((modelEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.emptyClick
                    modelEmptyClick = model.getEmptyClick();
                }
        }
        // Example: with no model or no enabled flag, modelEnabledGet stays false and the text view
        // is set to GONE; an enabled flag holding true makes it VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(modelEnabledViewVISIBLEViewGONE);
        }
        // The click listener depends only on the model reference; a null model clears it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setOnClickListener(modelEmptyClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
