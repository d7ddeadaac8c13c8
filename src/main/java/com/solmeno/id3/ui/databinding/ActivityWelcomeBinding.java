/*
 * Abstract data-binding class for a welcome screen. It holds a text view, guideline and image view
 * as final references.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.view.UITextView;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {

  public final Guideline guideline;
  public final ImageView imageView;
  public final UITextView textView;
  
  /**
   * Parameter order (textView, guideline, imageView) differs from the field declaration order.
   * Callers must follow this signature.
   */
  public ActivityWelcomeBinding(Object bindingComponent, View root, int localFieldCount,UITextView textView, Guideline guideline, ImageView imageView)
  {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
    this.guideline = guideline;
    this.imageView = imageView;
  }
}
