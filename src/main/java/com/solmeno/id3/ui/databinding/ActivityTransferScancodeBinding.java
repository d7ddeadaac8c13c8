/*
 * Abstract base for the scan screen's binding. It keeps the tip text, content layout and scroll
 * view passed to its constructor, and the TransferXmlModel held in mModel.
 * ActivityTransferScancodeBindingImpl supplies setModel and the view updates.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public abstract class ActivityTransferScancodeBinding extends ViewDataBinding {

  public final UITextView tipText;
  public final LinearLayout contentLayout;
  public final NestedScrollView scrollView;
  public TransferXmlModel mModel;

  public TransferXmlModel getModel() {
      return mModel;
  }

  /**
   * Stores the three views exactly as the subclass casts them from its binding array.
   */
  public ActivityTransferScancodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UITextView tipText, LinearLayout contentLayout,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipText = tipText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }

  public abstract void setModel(TransferXmlModel model);
}
