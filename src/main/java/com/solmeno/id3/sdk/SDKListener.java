package com.solmeno.id3.sdk;

import android.bluetooth.le.ScanResult;

import com.solmeno.id3.sdk.data.Cmd;
import com.solmeno.id3.sdk.data.Device;
import com.solmeno.id3.sdk.data.mqttmsg.MqMsgMessage;
import com.solmeno.id3.sdk.service.ApiException;

import java.util.ArrayList;

/** Events of the SDK, all called on the main thread; deviceId is a device's mac, name its deviceType. */
public interface SDKListener {

    void didNeedReLogin();

    void didDeviceOnline(String deviceId, String name);

    void didDeviceOffline(String deviceId, String name);

    void didDeviceBind(String deviceId, String name, ArrayList<Device> deviceList);

    /** A hub (result = its mac) paired a new radio child (device). */
    void didDevicePair(boolean success, ApiException error, String result, String action, Device device);

    void didDeviceStatusReceive(String deviceId, String name, ArrayList<Cmd.DataCmd<Object>> dataList);

    void didDeviceUpdate(String deviceId, String name);

    void didDeviceUpdateMsgReceive(String deviceId, String name, String progress, String description);

    void didChildDeviceDelete(boolean success, ApiException error, String result, String action);

    void didDeviceVersionUpdate(boolean success, ApiException error, String result, String action);

    void didDeviceVersionUpdateProgress(ApiException error, String result, String action, int progress);

    void didDeviceWifiSetResult(boolean success, ApiException error, String result, String action);

    /** A device set up through its access point or Bluetooth: result = its mac, action = its deviceType. */
    void didDeviceApConfigResult(boolean success, ApiException error, String result, String action);

    /** New status of a device (already in getDevice(deviceId)): the changed commands. */
    void didDeviceDataReceive(String deviceId, String name, ArrayList<Cmd.DataCmd<Object>> dataList);

    void didBluetoothDeviceDataReceive(ScanResult result);

    void didMqConnectionStateChanged(boolean isConnected);

    void didBleConnectionStateChanged(boolean isConnected);

    void msgReceive(MqMsgMessage mqMessage);
}
