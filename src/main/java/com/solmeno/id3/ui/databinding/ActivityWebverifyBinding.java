/*
 * Abstract binding base for a screen that holds one WebView, stored by its constructor, and a
 * public IntegrationLinkXmlModel field, mModel, for the model.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.integration.xmlmodel.IntegrationLinkXmlModel;

public abstract class ActivityWebverifyBinding extends ViewDataBinding {

  public final WebView webView;
  public IntegrationLinkXmlModel mModel;

  public ActivityWebverifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
