/*
 * Declares the binding base for a layout with one button and three text views, plus an
 * IntegrationLinkXmlModel that a subclass stores through the abstract setModel and getModel reads
 * back. The constructor stores the four views and passes the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.integration.xmlmodel.IntegrationLinkXmlModel;

public abstract class ActivityIntegrationLinkBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  protected IntegrationLinkXmlModel mModel;

  public ActivityIntegrationLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, TextView primaryText, TextView secondaryText,
      TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  public IntegrationLinkXmlModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable IntegrationLinkXmlModel model);
}
