/*
 * Binding base for the picture crop screen. It exposes only the CropIwaView from the layout and
 * holds no model, so the crop view is driven directly through this field.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.steelkiwi.cropiwa.CropIwaView;

public abstract class ActivityPictureCropBinding extends ViewDataBinding {

    public final CropIwaView cropView;

    public ActivityPictureCropBinding(Object bindingComponent, View root, int localFieldCount, CropIwaView cropView) {
        super(bindingComponent, root, localFieldCount);
        this.cropView = cropView;
    }
}
