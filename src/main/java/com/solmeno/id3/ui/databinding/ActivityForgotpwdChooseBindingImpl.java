/*
 * Connects a forgot-password choice screen's views to a ForgotPasswordXmlModel by giving two
 * LinearLayouts the model's two click listeners. The constructor maps the root's views into a
 * six-slot array and passes the two guidelines to the base class. It binds the included title bar
 * when its slot holds a view, then calls invalidateAll so that a first pass is queued. Setting the
 * model, or a change the model reports, sets bit 0x1 of mDirtyFlags. executeBindings then takes
 * and clears the flags under the object lock and applies both listeners again.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel;
import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityForgotpwdChooseBindingImpl extends ActivityForgotpwdChooseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two guideline ids to slots 4 and 5 of the array that mapBindings fills; the second
     * constructor casts those slots to Guideline.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline5, 4);
        sViewsWithIds.put(R.id.guideline7, 5);
    }
    /**
     * Bit 0x1 marks a model change and 0x2 asks for a full pass. Starting at -1 sets every bit, so
     * a pass counts as pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LayoutTitlebarBinding mboundView21;
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;
    public final LinearLayout mboundView2;

    public ActivityForgotpwdChooseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityForgotpwdChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            );
        // Slot 3 holds the root of the included title bar; when that slot is empty the field stays
        // null instead of being bound.
        this.mboundView21 = bindings[3] != null ? LayoutTitlebarBinding.bind((View) bindings[3]) : null;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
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
            // Assigning, rather than OR-ing, replaces any pending bits. 0x2 alone still passes the
            // 0x3 test in executeBindings, so both listeners are set again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the registration made by setModel, so only the model object arrives
            // in this case.
            return onModelChanged((ForgotPasswordXmlModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(ForgotPasswordXmlModel Model, int fieldId) {
        switch (fieldId) {
            // Only property id 0, the whole-object change, marks the model dirty and returns true;
            // every other id is ignored.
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
    public void setModel(ForgotPasswordXmlModel Model) {
        // Registering under local field 0 replaces any earlier model as the watched object, so
        // changes on the new model reach case 0 of onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the same variable id that setVariable routes to setModel.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 2 :
                setModel((ForgotPasswordXmlModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means that a change arriving later
            // in this method sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener modelSmsClickEmail = null;
        View.OnClickListener modelEmailClickEmail = null;
        ForgotPasswordXmlModel Model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both listeners stay null, so the clicks are removed from both
                // layouts.
                if (Model != null) {
                    modelSmsClickEmail = Model.getResetByUserNameClick();
                    modelEmailClickEmail = Model.getResetByEmailClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 gets the email listener, and mboundView2 gets the value of
            // getResetByUserNameClick held in modelSmsClickEmail.
            this.mboundView1.setOnClickListener(modelEmailClickEmail);
            this.mboundView2.setOnClickListener(modelSmsClickEmail);
        }
    }

}
