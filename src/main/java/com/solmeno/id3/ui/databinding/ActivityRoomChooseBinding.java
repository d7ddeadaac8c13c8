/*
 * Abstract data-binding class for a room-choosing screen. It holds a button, shadow layout, title,
 * list and scroll container as final view references, with no bound model.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;

public abstract class ActivityRoomChooseBinding extends ViewDataBinding {

  public final Button button;
  public final UIShadowLayout shadowLayout;
  public final UITextView titleView;
  public final RecyclerView recyclerView;
  public final NestedScrollView scrollView;
  
  /**
   * Arguments are positional and land in fields of the same name. Swapping two views of compatible
   * types would compile but bind the wrong widgets.
   */
  public ActivityRoomChooseBinding(Object bindingComponent, View root, int localFieldCount, Button button, UIShadowLayout shadowLayout, UITextView titleView, RecyclerView recyclerView, NestedScrollView scrollView)
  {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.shadowLayout = shadowLayout;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }
}
