/*
 * Abstract binding for an add-device item that exposes a nested RecyclerView, supplied by the
 * subclass constructor, next to an AddDeviceXmlModel stored by the subclass setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.home.xmlmodel.AddDeviceXmlModel;

public abstract class ItemAddDeviceMultipleBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * Stays null until a subclass setModel writes it; getModel hands it back unchanged.
     */
    protected AddDeviceXmlModel model;

    public ItemAddDeviceMultipleBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(AddDeviceXmlModel model);

    public AddDeviceXmlModel getModel() {
        return model;
    }
}
