/*
 * Abstract data-binding class for the main screen. It exposes the drawer, frame, tab strip, pager,
 * scroll view and two text buttons as final fields fixed at construction, and holds a MainXmlModel
 * through a getter and an abstract setter.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.solmeno.id3.ui.module.home.xmlmodel.MainXmlModel;
import com.solmeno.id3.ui.view.UITextView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {


  public final DrawerLayout drawerLayout;

  public final FrameLayout frameLayout;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;
  

  
  public MainXmlModel getModel() {
  
      return model;
  
  }
  protected MainXmlModel model;
  public abstract void setModel(MainXmlModel model);
  
  /**
   * Views are matched by position, not by name: textView becomes feedbackButton, nestedScrollView
   * becomes scrollView (typed ScrollView), and textView2 becomes menuButton. Any caller must pass
   * them in exactly this order.
   */
  public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, DrawerLayout drawerLayout, UITextView textView, ScrollView nestedScrollView, UITextView textView2, FrameLayout frameLayout, TabLayout tabLayout, ViewPager viewPager)
  {
    super(bindingComponent, root, localFieldCount);
    this.drawerLayout = drawerLayout;
    this.feedbackButton = textView;
    this.scrollView = nestedScrollView;
    this.menuButton = textView2;
    this.frameLayout = frameLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Declared after the constructor but still final, so each of these is assigned exactly once
   * inside it.
   */
  public final UITextView feedbackButton;
  public final ScrollView scrollView;
  public final UITextView menuButton;
}
