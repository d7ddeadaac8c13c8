/*
 * Holds the views of a Wi-Fi item row, two guidelines, two image views and a text label, together
 * with the WifiItemXmlModel that feeds them. A subclass passes in each view already cast, and the
 * view fields are fixed after construction.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel;

public abstract class ItemAddDeviceBleBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.Guideline firstGuideline;
    public final androidx.constraintlayout.widget.Guideline secondGuideline;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView secondImageView;
    public final android.widget.TextView label;

    /**
     * Set by the subclass's setWifiItem and read on each binding pass; it may be null.
     */
    public WifiItemXmlModel mWifiItem;

    public ItemAddDeviceBleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline firstGuideline
        , androidx.constraintlayout.widget.Guideline secondGuideline
        , android.widget.ImageView imageView
        , android.widget.ImageView secondImageView
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.label = label;
    }
}
