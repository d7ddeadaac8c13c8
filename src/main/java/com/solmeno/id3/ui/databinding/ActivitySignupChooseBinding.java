/*
 * Declares the abstract binding for the sign-up choice layout. It holds two guideline views
 * supplied by the subclass and the current SignUpXmlModel, which getModel returns and the
 * subclass's setModel replaces before scheduling a rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel;

public abstract class ActivitySignupChooseBinding extends ViewDataBinding {
    public final Guideline guidelineBottom;
    public final Guideline guidelineTop;



    public SignUpXmlModel getModel() {

        return m_model;

    }
    public SignUpXmlModel m_model;

    public ActivitySignupChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guidelineBottom
        , Guideline guidelineTop
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
    }
    public abstract void setModel(SignUpXmlModel Model);
}
