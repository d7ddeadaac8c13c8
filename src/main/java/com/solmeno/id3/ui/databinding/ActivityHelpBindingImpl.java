/*
 * Connects the help screen's three LinearLayouts to the click listeners of a HelpXmlModel. The
 * constructor maps seven view slots, passes the guidelines in slots 5 and 6 to
 * ActivityHelpBinding, and binds the title bar from slot 4 when present. It then queues a first
 * pass through invalidateAll. setModel, or a change the model reports, sets bit 0x1 of
 * mDirtyFlags. executeBindings swaps the flags out under the lock and, when bit 0x1 or 0x2 is set,
 * reads all three listeners and applies them.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.help.xmlmodel.HelpXmlModel;
import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityHelpBindingImpl extends ActivityHelpBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The guideline ids map to slots 5 and 6, which the second constructor casts and hands up.
        sViewsWithIds.put(R.id.guideline5, 5);
        sViewsWithIds.put(R.id.guideline7, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LayoutTitlebarBinding mboundView41;
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;
    public final LinearLayout mboundView2;
    public final LinearLayout mboundView3;

    public ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            );
        // An empty slot 4 leaves the title bar binding null rather than being bound.
        this.mboundView41 = bindings[4] != null ? LayoutTitlebarBinding.bind((View) bindings[4]) : null;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x2 is the full-pass bit and lies inside the 0x3 mask, so the next pass sets all
            // three listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onModelChanged((HelpXmlModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 marks the model dirty; any other id returns false and changes nothing.
     */
    public final boolean onModelChanged(HelpXmlModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(HelpXmlModel Model) {
        updateRegistration(0, Model);
        // Stored in the protected field that getModel in ActivityHelpBinding returns.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 2 :
                setModel((HelpXmlModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a change that comes in during this method
            // set new bits for the next pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener modelMiddleClick = null;
        View.OnClickListener modelFeedbackClick = null;
        HelpXmlModel Model = model;
        View.OnClickListener modelHelpClickCom = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves all three listeners null, which removes the click handlers
                // from the layouts.
                if (Model != null) {
                    modelMiddleClick = Model.getMiddleClick();
                    modelFeedbackClick = Model.getFeedbackClick();
                    modelHelpClickCom = Model.getHelpClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Layout 1 gets the help listener, layout 2 the middle listener and layout 3 the
            // feedback listener.
            this.mboundView1.setOnClickListener(modelHelpClickCom);
            this.mboundView2.setOnClickListener(modelMiddleClick);
            this.mboundView3.setOnClickListener(modelFeedbackClick);
        }
    }

}
