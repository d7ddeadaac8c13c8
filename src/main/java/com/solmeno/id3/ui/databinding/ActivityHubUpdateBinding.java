/*
 * Declares the views and the model holder for the hub update screen's binding; the subclass
 * implements setModel and fills these fields from the inflated layout. The constructor only stores
 * the five views it receives and passes the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public abstract class ActivityHubUpdateBinding extends ViewDataBinding {

  @NonNull
  public final Button updateButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final UITextView progressText;

  @NonNull
  public final UITextView lowerLabel;

  @NonNull
  public final UITextView upperLabel;



  public HubUpdateXmlModel getModel() {

      return model;

  }
  /**
   * Written by setModel in the subclass, which also registers it for change tracking; getModel
   * returns this reference as is.
   */
  protected HubUpdateXmlModel model;
  public ActivityHubUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button updateButton, ImageView statusIcon, UITextView progressText, UITextView lowerLabel,
      UITextView upperLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateButton = updateButton;
    this.statusIcon = statusIcon;
    this.progressText = progressText;
    this.lowerLabel = lowerLabel;
    this.upperLabel = upperLabel;
  }

  /**
   * In the subclass, a null model is accepted and every bound value falls back to null, 0 or
   * false.
   */
  public abstract void setModel(@Nullable HubUpdateXmlModel model);
}
