/*
 * Base binding for a room row that exposes the row's layout, folding cell, three DeviceSeekBars
 * and color bar as public fields and keeps the RoomItemXmlModel last set. ItemRoomBindingImpl
 * fills these fields from the views it maps and does the binding in setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.RoomItemXmlModel;
import com.solmeno.id3.ui.view.ColorBarView;
import com.solmeno.id3.ui.view.DeviceSeekBar;
import com.solmeno.id3.ui.view.flodingcell.FoldingCell;

public abstract class ItemRoomBinding extends ViewDataBinding {

    public final LinearLayout itemLayout;
    public final FoldingCell foldingCell;
    public final DeviceSeekBar positionSeekBar;
    public final DeviceSeekBar lightSeekBar;
    public final DeviceSeekBar operationSeekBar;
    public final ColorBarView colorBar;

    /**
     * Read by getModel and by the subclass's executeBindings; it is null until setModel runs, and
     * the subclass then binds null texts, null listeners and zero progress.
     */
    protected RoomItemXmlModel mModel;

    public ItemRoomBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout itemLayout, FoldingCell foldingCell, DeviceSeekBar positionSeekBar, DeviceSeekBar lightSeekBar, DeviceSeekBar operationSeekBar, ColorBarView colorBar) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.foldingCell = foldingCell;
        this.positionSeekBar = positionSeekBar;
        this.lightSeekBar = lightSeekBar;
        this.operationSeekBar = operationSeekBar;
        this.colorBar = colorBar;
    }

    public abstract void setModel(RoomItemXmlModel model);

    public RoomItemXmlModel getModel() {
        return mModel;
    }
}
