// Stand-in for the Bluetooth LE devices near the phone: the simulated hardware of assets/standin/devices.json that has a "ble" name.
package com.solmeno.id3.standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.SystemClock;

import com.solmeno.id3.sdk.host.BleHost;
import com.solmeno.id3.sdk.service.ApiException;

import org.json.JSONObject;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Each simulated device not yet registered with the cloud advertises once a second while a scan runs. */
public class StandInBle implements BleHost {

    private final Context context;
    private final StandInCloud cloud;
    private final ScheduledExecutorService thread = StandIns.thread("StandInBle");
    private ScheduledFuture<?> scan;
    private JSONObject connected;

    StandInBle(Context context, StandInCloud cloud) {
        this.context = context;
        this.cloud = cloud;
    }

    @Override
    public synchronized void startScan(Listener listener) {
        stopScan();
        scan = thread.scheduleWithFixedDelay(() -> advertise(listener), 200, 1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void stopScan() {
        if (scan != null) {
            scan.cancel(false);
            scan = null;
        }
    }

    @Override
    public synchronized void connect(BluetoothDevice device, Listener listener) {
        connected = null;
        for (JSONObject e : StandIns.hardware(cloud, "ble")) {
            if (address(e).equals(device.getAddress()) && !cloud.registered(e.optString("mac"))) {
                connected = e;
            }
        }
        boolean up = connected != null;
        thread.schedule(() -> listener.onConnectionChanged(up), 300, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void disconnect() {
        connected = null;
    }

    @Override
    public JSONObject provision(String ssid, String password, String deviceType, int typeValue) throws ApiException {
        JSONObject e;
        synchronized (this) {
            e = connected;
        }
        if (e == null) {
            throw new ApiException("No device is connected", null);
        }
        boolean ethernet = "02000001".equals(deviceType) && typeValue == 2;
        return StandIns.provision(cloud, e, deviceType, ethernet ? null : ssid, typeValue);
    }

    private void advertise(Listener listener) {
        try {
            advertiseOnce(listener);
        } catch (RuntimeException e) {
            android.util.Log.w("StandInBle", e);
        }
    }

    private void advertiseOnce(Listener listener) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (JSONObject e : StandIns.hardware(cloud, "ble")) {
            if (!cloud.registered(e.optString("mac"))) {
                BluetoothDevice d = adapter.getRemoteDevice(address(e));
                name(d, e.optString("ble"));
                listener.onScanResult(new ScanResult(d, null, e.optJSONObject("state").optInt("RSSI", -60), SystemClock.elapsedRealtimeNanos()));
            }
        }
    }

    /** The radio address of a simulated device: its mac with colons. */
    private static String address(JSONObject e) {
        return e.optString("mac").replaceAll("(..)(?!$)", "$1:");
    }

    /**
     * Gives the device its advertised name. Only the host the app runs in here (Robolectric) lets a
     * name be set on a BluetoothDevice, through the device's shadow; elsewhere the name stays unset.
     */
    private static void name(BluetoothDevice d, String name) {
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, d);
            shadow.getClass().getMethod("setName", String.class).invoke(shadow, name);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // not under Robolectric
        }
    }
}
