/*
 * Base binding type that holds the current DeviceAddXmlModel and three views reached only by id (a
 * progress image, a list and a scroll container). It leaves setModel to the subclass, which writes
 * mModel itself.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel;

public abstract class ActivityDeviceAddSceneDeviceBinding extends ViewDataBinding {
  public DeviceAddXmlModel mModel;

  public DeviceAddXmlModel getModel() {
      return mModel;
  }

  public final ImageView moreProgress;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  /**
   * _localFieldCount sizes the observable listener table; the subclass passes 8.
   */
  public ActivityDeviceAddSceneDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView moreProgress, RecyclerView recyclerView,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreProgress = moreProgress;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  public abstract void setModel(DeviceAddXmlModel model);
}
