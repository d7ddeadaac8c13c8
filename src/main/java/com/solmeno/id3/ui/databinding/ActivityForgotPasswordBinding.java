/*
 * Abstract data-binding class for a forgot-password screen. It holds a ForgotPasswordXmlModel in a
 * protected field behind a plain getter and an abstract setter.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {



  public ForgotPasswordXmlModel getModel() {

      return model;

  }
  protected ForgotPasswordXmlModel model;
  public abstract void setModel(ForgotPasswordXmlModel model);
  
  public ActivityForgotPasswordBinding(Object bindingComponent, View root, int localFieldCount)
  {
    super(bindingComponent, root, localFieldCount);
  }
}
