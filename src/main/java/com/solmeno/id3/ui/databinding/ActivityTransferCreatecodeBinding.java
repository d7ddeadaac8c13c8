/*
 * Abstract holder for one screen's views and its TransferXmlModel. The constructor receives views
 * that are already located and stores each one in a final public field. Callers read the views
 * through those fields and hand over the model through setModel, which a subclass implements.
 * getModel returns whatever is in mModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;

public abstract class ActivityTransferCreatecodeBinding extends ViewDataBinding {

  public final ImageView backImage;
  public final UIShadowLayout shadowLayout;
  public final CheckBox agreeCheckBox;
  public final Guideline guidelineStart;
  public final Guideline guidelineEnd;
  public final Guideline guidelineTop;
  public final Guideline guidelineBottom;
  public final Guideline guidelineLeft;
  public final Guideline guidelineRight;
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final ImageView thirdImage;
  public final ImageView fourthImage;
  public final ImageView fifthImage;
  public final LinearLayout contentLayout;
  public final RecyclerView codeList;
  public final NestedScrollView scrollView;
  public final TextView hintText;
  public final UITextView actionText;
  /**
   * Null until a model is assigned, and getModel returns it as is, so callers must handle null
   * before the first assignment.
   */
  public TransferXmlModel mModel;

  public TransferXmlModel getModel() {
      return mModel;
  }

  /**
   * _localFieldCount tells the base class how many observable slots to keep for change listeners.
   * The remaining arguments are stored as given, in the same order as the field declarations, so a
   * subclass must cast its views in exactly this order.
   */
  public ActivityTransferCreatecodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, UIShadowLayout shadowLayout, CheckBox agreeCheckBox,
      Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop,
      Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
      ImageView fifthImage, LinearLayout contentLayout, RecyclerView codeList,
      NestedScrollView scrollView, TextView hintText, UITextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.shadowLayout = shadowLayout;
    this.agreeCheckBox = agreeCheckBox;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.contentLayout = contentLayout;
    this.codeList = codeList;
    this.scrollView = scrollView;
    this.hintText = hintText;
    this.actionText = actionText;
  }

  /**
   * Left to a subclass, which decides how the model reaches the views. Callers holding only this
   * type can still supply a model.
   */
  public abstract void setModel(TransferXmlModel model);
}
