/*
 * Abstract binding base for the username variant of the forgot-password screen. It holds no view
 * fields, only a protected ForgotPasswordXmlModel returned by getModel, and leaves setModel to the
 * subclass.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel;

@SuppressWarnings("unchecked")
public abstract class ActivityForgotPasswordUsernameBinding extends ViewDataBinding {



    public ForgotPasswordXmlModel getModel() {

        return model;

    }
    protected ForgotPasswordXmlModel model;
    public ActivityForgotPasswordUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(ForgotPasswordXmlModel model);
}
