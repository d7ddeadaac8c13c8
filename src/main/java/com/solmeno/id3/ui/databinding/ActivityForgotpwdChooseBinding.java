/*
 * Abstract binding base that holds two Guideline views passed in by the subclass constructor and a
 * protected ForgotPasswordXmlModel returned by getModel. setModel is abstract, so the subclass
 * decides how the model is stored and observed.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel;

@SuppressWarnings("unchecked")
public abstract class ActivityForgotpwdChooseBinding extends ViewDataBinding{
    public final Guideline firstGuideline;
    public final Guideline secondGuideline;

    /**
     * Named mModel here rather than model as in the other bases. It is null until assigned, and
     * getModel returns it unchanged.
     */
    protected ForgotPasswordXmlModel mModel;

    public ActivityForgotpwdChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline firstGuideline, Guideline secondGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
    }
    public ForgotPasswordXmlModel getModel() {
        return mModel;
    }

    public abstract void setModel(ForgotPasswordXmlModel model);
}
