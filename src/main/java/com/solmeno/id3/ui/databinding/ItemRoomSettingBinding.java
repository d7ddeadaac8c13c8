/*
 * Abstract base for the room setting row binding; it holds the bound RoomSettingItemXmlModel,
 * which subclasses assign in setModel and getModel returns as is.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingItemXmlModel;

public abstract class ItemRoomSettingBinding extends ViewDataBinding {

    protected RoomSettingItemXmlModel mModel;

    public ItemRoomSettingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(RoomSettingItemXmlModel model);

    public RoomSettingItemXmlModel getModel() {
        return mModel;
    }
}
