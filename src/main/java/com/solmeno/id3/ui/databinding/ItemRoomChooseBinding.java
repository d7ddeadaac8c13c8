/*
 * Base binding for a room choice row that keeps the RoomChooseItemXmlModel last set and returns it
 * from getModel; ItemRoomChooseBindingImpl does the binding in setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.room.xmlmodel.RoomChooseItemXmlModel;

public abstract class ItemRoomChooseBinding extends ViewDataBinding {

    protected RoomChooseItemXmlModel mModel;

    public ItemRoomChooseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(RoomChooseItemXmlModel model);

    public RoomChooseItemXmlModel getModel() {
        return mModel;
    }
}
