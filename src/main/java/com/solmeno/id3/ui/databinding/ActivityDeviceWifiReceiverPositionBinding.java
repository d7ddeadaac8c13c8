/*
 * Base binding for the Wi-Fi receiver position screen. It exposes four guidelines, three image
 * views and one text view from the layout, and keeps the current DevicePositionXmlModel. An
 * implementing class supplies setModel and must store the model in mModel, since getModel only
 * returns that field.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionXmlModel;

public abstract class ActivityDeviceWifiReceiverPositionBinding extends ViewDataBinding {

    public final Guideline guidelineH;
    public final Guideline guidelineH2;
    public final Guideline guidelineH3;
    public final Guideline guidelineV;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView ivle;
    public final TextView textView2;

    protected DevicePositionXmlModel mModel;

    /**
     * The views arrive already located; this constructor only keeps them in final fields, so they
     * stay fixed for the binding's lifetime.
     */
    public ActivityDeviceWifiReceiverPositionBinding(Object bindingComponent, View root, int localFieldCount, Guideline guidelineH, Guideline guidelineH2, Guideline guidelineH3, Guideline guidelineV, ImageView imageView6, ImageView imageView7, ImageView ivle, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.guidelineH = guidelineH;
        this.guidelineH2 = guidelineH2;
        this.guidelineH3 = guidelineH3;
        this.guidelineV = guidelineV;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.ivle = ivle;
        this.textView2 = textView2;
    }

    public abstract void setModel(DevicePositionXmlModel model);

    public DevicePositionXmlModel getModel() {
        return mModel;
    }
}
