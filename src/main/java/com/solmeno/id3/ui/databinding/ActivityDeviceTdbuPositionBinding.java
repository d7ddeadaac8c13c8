/*
 * Declares the abstract binding for the tdbu position layout. It exposes up, down and reverse
 * buttons located by the subclass, and it holds the DevicePositionXmlModel that setModel stores
 * and getModel returns.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionXmlModel;

public abstract class ActivityDeviceTdbuPositionBinding extends ViewDataBinding {

    public final Button btnUp;
    public final Button btnDown;
    public final Button btnReverse;

    protected DevicePositionXmlModel mModel;

    /**
     * Only keeps the button references; locating them is the subclass's job.
     */
    public ActivityDeviceTdbuPositionBinding(Object bindingComponent, View root, int localFieldCount, Button btnUp, Button btnDown, Button btnReverse) {
        super(bindingComponent, root, localFieldCount);
        this.btnUp = btnUp;
        this.btnDown = btnDown;
        this.btnReverse = btnReverse;
    }

    public abstract void setModel(DevicePositionXmlModel model);

    public DevicePositionXmlModel getModel() {
        return mModel;
    }
}
