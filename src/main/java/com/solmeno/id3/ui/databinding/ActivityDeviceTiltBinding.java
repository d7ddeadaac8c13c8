/*
 * Base binding for the tilt screen. It holds the two buttons found by view id and the current
 * model, which getModel hands back.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceTiltPoistionXmlModel;

public abstract class ActivityDeviceTiltBinding extends ViewDataBinding {

    public final Button btnOpen;
    public final Button btnClose;

    protected DeviceTiltPoistionXmlModel mModel;

    public ActivityDeviceTiltBinding(Object bindingComponent, View root, int localFieldCount, Button btnOpen, Button btnClose) {
        super(bindingComponent, root, localFieldCount);
        this.btnOpen = btnOpen;
        this.btnClose = btnClose;
    }

    /**
     * Implementations must store the model in mModel, since getModel only reads that field.
     */
    public abstract void setModel(DeviceTiltPoistionXmlModel model);

    public DeviceTiltPoistionXmlModel getModel() {
        return mModel;
    }
}
