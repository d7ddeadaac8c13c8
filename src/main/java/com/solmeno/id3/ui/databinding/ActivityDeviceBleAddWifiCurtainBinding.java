/*
 * Exposes eight views of the BLE Wi-Fi curtain add layout by id, among them a GIF view, a name
 * edit field and a list, together with the DeviceAddWifiXmlModel variable. The constructor only
 * stores the references a subclass passes in, and setModel is left to that subclass. getModel
 * returns what the subclass stored in the protected field.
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

public abstract class ActivityDeviceBleAddWifiCurtainBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final Button nextButton;
    public final Button optionButton;
    public final UIEditText nameEdit;
    public final GifImageView gifImage;
    public final ImageView moreProgress;
    public final RecyclerView recyclerView;
    public final UITextView titleText;

    protected DeviceAddWifiXmlModel model;

    /**
     * localFieldCount goes straight to the base class, where it sizes the observer slots a
     * subclass may register.
     */
    public ActivityDeviceBleAddWifiCurtainBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, Button nextButton, Button optionButton, UIEditText nameEdit, GifImageView gifImage, ImageView moreProgress, RecyclerView recyclerView, UITextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.nextButton = nextButton;
        this.optionButton = optionButton;
        this.nameEdit = nameEdit;
        this.gifImage = gifImage;
        this.moreProgress = moreProgress;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setModel(DeviceAddWifiXmlModel model);

    public DeviceAddWifiXmlModel getModel() {
        return model;
    }
}
