/*
 * Abstract base for the Wi-Fi item binding. Its constructor stores five views from the layout: two
 * guidelines, the Wi-Fi and lock icons, and the SSID text. It also keeps mModel for the generated
 * subclass to assign and read during rebinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel;

public abstract class ItemWifiBinding extends ViewDataBinding {
    public final Guideline startGuideline;
    public final Guideline centerGuideline;
    /**
     * Current item model. ItemWifiBindingImpl.setModel assigns it and executeBindings reads it.
     */
    public WifiItemXmlModel mModel;
    public final ImageView wifiIcon;
    public final ImageView lockIcon;
    public final TextView ssidText;

    public ItemWifiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline startGuideline, Guideline centerGuideline, ImageView wifiIcon
        , ImageView lockIcon, TextView ssidText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.wifiIcon = wifiIcon;
        this.lockIcon = lockIcon;
        this.ssidText = ssidText;
    }
}
