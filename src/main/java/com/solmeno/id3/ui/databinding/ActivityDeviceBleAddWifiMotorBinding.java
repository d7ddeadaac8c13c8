/*
 * Abstract data-binding base that holds nine views of a Wi-Fi setup layout and the
 * DeviceAddWifiXmlModel they show. A concrete subclass must implement setModel and store the model
 * in mModel for getModel to return it.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel;
import com.solmeno.id3.ui.view.UIEditText;
import com.solmeno.id3.ui.view.UITextView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityDeviceBleAddWifiMotorBinding extends ViewDataBinding {
  public final ImageView wifiIcon;

  public final Button actionButton;

  public final Button secondaryButton;

  public final UIEditText wifinameEdit;

  public final GifImageView stepIcon;

  public final RecyclerView wifiRecyclerView;

  public final UITextView titleText;

  public final ImageView moreImage;

  public final RecyclerView wifiList;

  protected DeviceAddWifiXmlModel mModel;

  /**
   * Parameter names differ from the fields they fill: backImage becomes wifiIcon, cancelButton
   * actionButton, helpButton secondaryButton, nameEdit wifinameEdit, progressGif stepIcon,
   * deviceList wifiRecyclerView and tipText titleText.
   */
  public ActivityDeviceBleAddWifiMotorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, Button cancelButton, Button helpButton,
      UIEditText nameEdit, GifImageView progressGif, ImageView moreImage, RecyclerView deviceList,
      RecyclerView wifiList, UITextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wifiIcon = backImage;
    this.actionButton = cancelButton;
    this.secondaryButton = helpButton;
    this.wifinameEdit = nameEdit;
    this.stepIcon = progressGif;
    this.moreImage = moreImage;
    this.wifiRecyclerView = deviceList;
    this.wifiList = wifiList;
    this.titleText = tipText;
  }

  /**
   * Null until a subclass's setModel stores a model in mModel.
   */
  public DeviceAddWifiXmlModel getModel() {
    return mModel;
  }

  public abstract void setModel(DeviceAddWifiXmlModel model);
}
