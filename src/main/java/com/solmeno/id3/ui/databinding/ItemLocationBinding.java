/*
 * Base binding for a location row: it holds the row's checkbox and two image views, and keeps the
 * LocationItemXmlModel last given to it, leaving setModel abstract for a subclass that performs
 * the actual binding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel;

public abstract class ItemLocationBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ImageView iconView;
    public final ImageView visibleIcon;

    /**
     * Only getModel reads this here, and it stays null until a subclass's setModel assigns it.
     */
    protected LocationItemXmlModel model;

    public ItemLocationBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, ImageView iconView, ImageView visibleIcon) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.visibleIcon = visibleIcon;
    }

    public abstract void setModel(LocationItemXmlModel model);

    public LocationItemXmlModel getModel() {
        return model;
    }
}
