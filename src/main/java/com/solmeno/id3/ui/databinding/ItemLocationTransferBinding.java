/*
 * Abstract base for the transfer row binding: holds the bound LocationItemXmlModel that the
 * generated subclass fills.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel;

public abstract class ItemLocationTransferBinding extends ViewDataBinding {

    // variables
    protected LocationItemXmlModel model;

    /**
     * Returns whatever setModel last stored, which may be null.
     */
    public LocationItemXmlModel getModel() {
        return model;
    }
    public ItemLocationTransferBinding(Object root, View view, int localFieldCount) {
        super(root, view, localFieldCount);
    }
}
