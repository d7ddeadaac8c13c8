/*
 * Abstract sign-in binding base holding the protected SignInXmlModel: getModel returns it, and the
 * concrete binding supplies setModel to register, store and rebind it.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel;

/**
 * XML 逻辑层数据绑定布局基类
 */
public abstract class ActivitySignInBinding extends ViewDataBinding {
    protected SignInXmlModel model;

    public SignInXmlModel getModel() {
        return model;
    }
    public ActivitySignInBinding(Object obj, View root, int bindingCount) {
        super(obj, root, bindingCount);
    }

    public abstract void setModel(SignInXmlModel model);
}
