/*
 * Declares the binding contract for a device-add screen backed by DeviceAddWifiXmlModel. The
 * constructor stores ten views that a concrete subclass hands in, and that subclass's setXmlModel
 * is the only writer of the model field; getXmlModel returns whatever was last set, which is null
 * until then.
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

public abstract class ActivityDeviceAddEthBleBridgeBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final Button mboundView13;
    public final Button mboundView14;
    public final UITextView mboundView17;
    public final UIEditText mboundView28;
    public final GifImageView loadingGif;
    public final GifImageView statusGif;
    public final ImageView closeImage;
    public final RecyclerView recyclerView;
    public final UITextView tvHint;
    protected DeviceAddWifiXmlModel mXmlModel;

    public DeviceAddWifiXmlModel getXmlModel() {
        return mXmlModel;
    }

    public abstract void setXmlModel(DeviceAddWifiXmlModel xmlModel);

    public ActivityDeviceAddEthBleBridgeBinding(Object bindingComponent, View root, int localFieldCount,
                                                   ImageView iconImage,
                                                   Button firstButton,
                                                   Button secondButton, UITextView titleText, UIEditText inputEdit, GifImageView loadingGif, GifImageView statusGif, ImageView closeImage, RecyclerView recyclerView, UITextView hintText) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its observable
        // registrations by it.
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        // Parameter names differ from the fields: firstButton goes to mboundView13, secondButton
        // to mboundView14, titleText to mboundView17, inputEdit to mboundView28 and hintText to
        // tvHint.
        this.mboundView13 = firstButton;
        this.mboundView14 = secondButton;
        this.mboundView17 = titleText;
        this.mboundView28 = inputEdit;
        this.loadingGif = loadingGif;
        this.statusGif = statusGif;
        this.closeImage = closeImage;
        this.recyclerView = recyclerView;
        this.tvHint = hintText;
    }
}
