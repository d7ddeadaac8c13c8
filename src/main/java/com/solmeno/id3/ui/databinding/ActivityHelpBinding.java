/*
 * Declares the abstract binding for a help screen: it keeps the HelpXmlModel that getModel
 * returns, stores the start and end guidelines a subclass passes in, and leaves setModel to that
 * subclass.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.help.xmlmodel.HelpXmlModel;

public abstract class ActivityHelpBinding extends ViewDataBinding {
 protected HelpXmlModel model;

 public HelpXmlModel getModel() {
     return model;
 }
  public final Guideline guidelineStart;
  public final Guideline guidelineEnd;

    public ActivityHelpBinding(Object bindingComponent, View root, int localFieldCount, Guideline guidelineStart, Guideline guidelineEnd) {
        super(bindingComponent, root, localFieldCount);
    this.guidelineStart = guidelineStart;
  this.guidelineEnd = guidelineEnd;
  }
    public abstract void setModel(HelpXmlModel Model);
}
