/*
 * Base binding for a room management row that keeps the RoomManageItemXmlModel last set and
 * returns it from getModel, leaving setModel to a subclass.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.room.xmlmodel.RoomManageItemXmlModel;

public abstract class ItemRoomManagerBinding extends ViewDataBinding {

    protected RoomManageItemXmlModel mModel;

    public ItemRoomManagerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(RoomManageItemXmlModel model);

    public RoomManageItemXmlModel getModel() {
        return mModel;
    }
}
