/*
 * Abstract base for a screen's binding. It stores two guideline views from its constructor and
 * holds a SystemIntegrationXmlModel in mModel. getModel returns that model, and a subclass such as
 * ActivityVertifyIotBindingImpl sets it through setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.integration.xmlmodel.SystemIntegrationXmlModel;

public abstract class ActivityVertifyIotBinding extends ViewDataBinding {

  public final Guideline firstGuideline;
  public final Guideline secondGuideline;
  public SystemIntegrationXmlModel mModel;

  public SystemIntegrationXmlModel getModel() {
      return mModel;
  }

  public ActivityVertifyIotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline firstGuideline, Guideline secondGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
  }

  public abstract void setModel(SystemIntegrationXmlModel model);
}
