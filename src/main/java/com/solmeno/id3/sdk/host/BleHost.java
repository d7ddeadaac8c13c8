// CHANGED: the host methods may also throw org.json.JSONException (implementations need not).
package com.solmeno.id3.sdk.host;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import com.solmeno.id3.sdk.service.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/** Bluetooth LE devices near the phone. */
public interface BleHost {

    /** Receives scan results and connection changes; may be called on any thread. */
    interface Listener {
        /** One advertisement of a device near the phone. */
        void onScanResult(ScanResult result);

        /** The connection to the device passed to connect came up (true) or was lost (false). */
        void onConnectionChanged(boolean connected);
    }

    /** Starts scanning; each advertisement goes to listener.onScanResult until stopScan. */
    void startScan(Listener listener);

    /** Stops scanning. */
    void stopScan();

    /** Connects to one scanned device; the outcome goes to listener.onConnectionChanged. */
    void connect(BluetoothDevice device, Listener listener);

    /** Drops the connection, if any, without telling the listener. */
    void disconnect();

    /**
     * Sends the home Wi-Fi (or Ethernet when mode is 2) set-up to the connected device, blocking until
     * it has joined the network and registered with the cloud; returns its identity {mac, deviceType}.
     * typeValue is the motor subtype (or the hub mode). Throws ApiException on failure.
     */
    JSONObject provision(String ssid, String password, String deviceType, int typeValue) throws ApiException, JSONException;
}
