/*
 * Implements the sign-up choice binding: the constructor takes views from a seven-slot array built
 * by mapBindings, and executeBindings wires three option layouts to click listeners from the
 * SignUpXmlModel. One registration slot observes the model and sets dirty bit 0x1, while bit 0x2
 * marks a full rebind. executeBindings reads and clears both bits under the instance lock before
 * it applies anything.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel;
import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivitySignupChooseBindingImpl extends ActivitySignupChooseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The guidelines have no binding expression, so they are found by id and placed in fixed
        // slots 5 and 6, which match the casts passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline5, 5);
        sViewsWithIds.put(R.id.guideline7, 6);
    }
    public final LayoutTitlebarBinding titlebar;
    public final LinearLayout rootLayout;
    /**
     * -1 marks everything as pending until the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout firstOptionLayout;
    public final LinearLayout secondOptionLayout;
    public final LinearLayout thirdOptionLayout;

    public ActivitySignupChooseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 to 6: root, three option layouts, the title bar include and
        // two guidelines.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivitySignupChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single registration slot 0 that setModel uses.
        super(bindingComponent, root, 1
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            );
        // titlebar stays null when slot 4 is empty.
        this.titlebar = bindings[4] != null ? LayoutTitlebarBinding.bind((View) bindings[4]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstOptionLayout = (LinearLayout) bindings[1];
        this.firstOptionLayout.setTag(null);
        this.secondOptionLayout = (LinearLayout) bindings[2];
        this.secondOptionLayout.setTag(null);
        this.thirdOptionLayout = (LinearLayout) bindings[3];
        this.thirdOptionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside executeBindings' 0x3 mask, so the first pass installs the
                // listeners.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SignUpXmlModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(SignUpXmlModel Model, int fieldId) {
        // Only whole-object changes (fieldId 0) of the model count; property-specific
        // notifications return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(SignUpXmlModel Model) {
        // Moves the slot-0 observer to the new model, so its later whole-object changes reach
        // onChangeModel.
        updateRegistration(0, Model);
        this.m_model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SignUpXmlModel Model = m_model;
        // Either bit starts a pass: 0x1 after a model change, 0x2 after invalidateAll.
        long modelFlags = dirtyFlags & 0x3L;
        android.view.View.OnClickListener modelSignUpByUserNameClick = null;
        android.view.View.OnClickListener modelSignUpByEmailClick;
        android.view.View.OnClickListener modelSignDesClick;

        // With a null model every listener is null, so the option layouts lose their click
        // handlers instead of keeping ones from an earlier model.
        if (modelFlags != 0 && Model != null) {
            modelSignUpByEmailClick = Model.getSignUpByEmailClick();
            modelSignUpByUserNameClick = Model.getSignUpByUserNameClick();
            modelSignDesClick = Model.getSignDesClick();
        } else {
            modelSignUpByEmailClick = null;
            modelSignDesClick = null;
        }
        if (modelFlags != 0) {
            // The first option gets getSignUpByUserNameClick, the second getSignUpByEmailClick and
            // the third getSignDesClick.
            this.firstOptionLayout.setOnClickListener(modelSignUpByUserNameClick);
            this.secondOptionLayout.setOnClickListener(modelSignUpByEmailClick);
            this.thirdOptionLayout.setOnClickListener(modelSignDesClick);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 2 is recognized and routed to setModel; any other id returns false.
            if (2 == variableId) {
                setModel((SignUpXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
