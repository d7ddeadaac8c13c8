/*
 * Abstract binding for the Wi-Fi device-adding screen. It exposes the four views that carry ids,
 * two images and two lists, as public fields the screen can reach directly, and keeps the
 * DeviceAddWifiXmlModel in mXmlModel. The subclass passes the view instances into this constructor
 * and implements setXmlModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel;

public abstract class ActivityDeivceAddWifiTubularMotorBinding extends ViewDataBinding {

    public final ImageView ivConnecting;
    /**
     * The binding sets nothing on the two lists; it only exposes them.
     */
    public final RecyclerView rvDeviceType;
    public final ImageView ivScan;
    public final RecyclerView rvWifi;

    /**
     * Written by the subclass setter; getXmlModel returns null until then.
     */
    protected DeviceAddWifiXmlModel mXmlModel;

    public ActivityDeivceAddWifiTubularMotorBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivConnecting, RecyclerView rvDeviceType, ImageView ivScan, RecyclerView rvWifi) {
        super(bindingComponent, root, localFieldCount);
        this.ivConnecting = ivConnecting;
        this.rvDeviceType = rvDeviceType;
        this.ivScan = ivScan;
        this.rvWifi = rvWifi;
    }

    public abstract void setXmlModel(DeviceAddWifiXmlModel model);

    public DeviceAddWifiXmlModel getXmlModel() {
        return mXmlModel;
    }
}
