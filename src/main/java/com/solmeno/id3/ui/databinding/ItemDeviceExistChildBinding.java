/*
 * Abstract binding for a device child item layout. It exposes a CheckBox, a ColorBarView, a
 * Guideline and three DeviceSeekBar views as final fields, all supplied through the constructor,
 * together with a DeviceExistItemXmlModel that the subclass setModel stores and getModel reads
 * back.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel;
import com.solmeno.id3.ui.view.ColorBarView;
import com.solmeno.id3.ui.view.DeviceSeekBar;

public abstract class ItemDeviceExistChildBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ColorBarView colorSeekBar;
    public final Guideline guideline4;
    public final DeviceSeekBar seekBarA;
    public final DeviceSeekBar seekBarB;
    public final DeviceSeekBar seekBarC;

    /**
     * Null until a subclass setModel stores a model; getModel returns whatever is stored here,
     * null included.
     */
    protected DeviceExistItemXmlModel mModel;

    public ItemDeviceExistChildBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, ColorBarView colorSeekBar, Guideline guideline4, DeviceSeekBar seekBarA, DeviceSeekBar seekBarB, DeviceSeekBar seekBarC) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.colorSeekBar = colorSeekBar;
        this.guideline4 = guideline4;
        this.seekBarA = seekBarA;
        this.seekBarB = seekBarB;
        this.seekBarC = seekBarC;
    }

    public abstract void setModel(DeviceExistItemXmlModel model);

    public DeviceExistItemXmlModel getModel() {
        return mModel;
    }
}
