/*
 * Exposes the Wi-Fi curtain layout's image, loading image, list and action button by id, together
 * with the DeviceAddWifiXmlModel variable. The constructor only stores the views a subclass passes
 * in, and setXmlModel is left to that subclass.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel;

public abstract class ActivityDeviceAddWifiCurtainBinding extends ViewDataBinding {

    public final ImageView iv;
    public final ImageView ivLoading;
    public final RecyclerView rv;
    public final Button btnAction;

    protected DeviceAddWifiXmlModel mXmlModel;

    public ActivityDeviceAddWifiCurtainBinding(Object bindingComponent, View root, int localFieldCount, ImageView iv, ImageView ivLoading, RecyclerView rv, Button btnAction) {
        super(bindingComponent, root, localFieldCount);
        this.iv = iv;
        this.ivLoading = ivLoading;
        this.rv = rv;
        this.btnAction = btnAction;
    }

    public abstract void setXmlModel(DeviceAddWifiXmlModel model);

    /**
     * Returns the model last stored by the subclass, or null before any call to setXmlModel.
     */
    public DeviceAddWifiXmlModel getXmlModel() {
        return mXmlModel;
    }
}
