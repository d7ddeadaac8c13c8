/*
 * Declares the three buttons of a control title bar and the device control model they are bound
 * from. A subclass assigns the buttons once in the constructor and implements setDeviceControl to
 * attach the model.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceControlXmlModel;

public abstract class ControlTitleLayoutBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;

    /**
     * Holds the last model passed to setDeviceControl; it may be null, and the binding then gives
     * every button a null listener.
     */
    public DeviceControlXmlModel mDeviceControl;

    public ControlTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton
        , Button secondButton
        , Button thirdButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public abstract void setDeviceControl(DeviceControlXmlModel DeviceControl);
}
