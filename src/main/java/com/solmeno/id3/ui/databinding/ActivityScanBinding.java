/*
 * Abstract base for the scan screen's binding: it receives the two image buttons, the description
 * text view and the barcode scanner view from its subclass constructor and keeps them as final
 * fields. It declares no model variable.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.view.UITextView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ActivityScanBinding extends ViewDataBinding {

    public final ImageView btn;
    public final ImageView settingBtn;
    public final UITextView  tvDes ;
    public final DecoratedBarcodeView barcodeView;
    public ActivityScanBinding(Object component, View view, int localFieldCount, ImageView btn, ImageView settingBtn, UITextView tvDes, DecoratedBarcodeView barcodeView) {
        super(component, view, localFieldCount);
        this.btn = btn;
        this.settingBtn = settingBtn;
        this.tvDes = tvDes;
        this.barcodeView = barcodeView;
    }
}
