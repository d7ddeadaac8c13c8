/*
 * Declares the abstract binding for the hub settings screen: it holds the HubSettingXmlModel in a
 * public field that getModel reads, keeps the NestedScrollView passed in, and leaves setModel to a
 * subclass.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.hub.xmlmodel.HubSettingXmlModel;

public abstract class ActivityHubSettingBinding extends ViewDataBinding {



  public HubSettingXmlModel getModel() {

      return mModel;

  }
  public HubSettingXmlModel mModel;

  public final NestedScrollView scrollView;

  public ActivityHubSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
  }

  public abstract void setModel(HubSettingXmlModel Model);
}
