/*
 * Declares the abstract binding for the position layout; it exposes three buttons located by id as
 * public fields and holds the DevicePositionXmlModel that subclasses set through setXmlModel and
 * getXmlModel returns.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionXmlModel;

public abstract class ActivityDevicePositionBinding extends ViewDataBinding {

    public final Button btnUp;
    public final Button btnDown;
    public final Button btnNext;

    protected DevicePositionXmlModel mXmlModel;

    /**
     * The subclass locates the three buttons and passes them in; this constructor only keeps the
     * references.
     */
    public ActivityDevicePositionBinding(Object bindingComponent, View root, int localFieldCount, Button btnUp, Button btnDown, Button btnNext) {
        super(bindingComponent, root, localFieldCount);
        this.btnUp = btnUp;
        this.btnDown = btnDown;
        this.btnNext = btnNext;
    }

    public abstract void setXmlModel(DevicePositionXmlModel model);

    public DevicePositionXmlModel getXmlModel() {
        return mXmlModel;
    }
}
