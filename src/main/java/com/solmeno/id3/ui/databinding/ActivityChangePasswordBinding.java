/*
 * Abstract data-binding class for a change-password screen. It keeps the screen's
 * ChangePasswordXmlModel in a protected field and declares an abstract setter for it.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.user.xmlmodel.ChangePasswordXmlModel;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {



  public ChangePasswordXmlModel getXmlModel() {

      return xmlModel;

  }
  protected ChangePasswordXmlModel xmlModel;
  /**
   * A concrete subclass must supply this setter. getXmlModel only reads the field, so it returns
   * null until something is stored there.
   */
  public abstract void setXmlModel(ChangePasswordXmlModel xmlModel);
  
  public ActivityChangePasswordBinding(Object bindingComponent, View root, int localFieldCount)
  {
    super(bindingComponent, root, localFieldCount);
  }
}
