// Installs the in-process stand-ins for the SDK's outside hosts: cloud server, MQTT broker, BLE devices, device access points.
package com.solmeno.id3.standin;

import android.content.Context;

import com.solmeno.id3.sdk.host.Hosts;
import com.solmeno.id3.sdk.service.ApiException;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The simulated hardware is read from the app's assets, standin/devices.json. */
public final class StandIns {

    private StandIns() {
    }

    public static void install(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        JSONObject hardware;
        try {
            hardware = new JSONObject(StandInCloud.read(app.getAssets().open("standin/devices.json")));
        } catch (Exception e) {
            throw new IllegalStateException("standin/devices.json can't be read", e);
        }
        StandInCloud cloud = new StandInCloud(app, hardware);
        Hosts.install(cloud, new StandInBroker(cloud), new StandInBle(app, cloud), new StandInAp(app, cloud));
    }

    /** The simulated devices that have the given key ("ble", "ap" or "radio"). */
    static List<JSONObject> hardware(StandInCloud cloud, String key) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < cloud.hardware.optJSONArray("devices").length(); i++) {
            JSONObject e = cloud.hardware.optJSONArray("devices").optJSONObject(i);
            if (e.has(key)) {
                out.add(e);
            }
        }
        return out;
    }

    /** A simulated device joins the network ssid (null = wired) and registers with the cloud; returns {mac, deviceType}. */
    static JSONObject provision(StandInCloud cloud, JSONObject device, String deviceType, String ssid, int typeValue) throws ApiException {
        if (!device.optString("deviceType").equals(deviceType)) {
            throw new ApiException("The device is of type " + device.optString("deviceType") + ", not " + deviceType, "10000");
        }
        if (ssid != null && ssid.trim().isEmpty()) {
            throw new ApiException("The device found no Wi-Fi to join", null);
        }
        try {
            Thread.sleep(300);
            JSONObject d = cloud.register(device, ssid, typeValue, null);
            return StandInCloud.obj("mac", d.getString("mac"), "deviceType", d.getString("deviceType"));
        } catch (Exception e) {
            throw new ApiException(e.toString(), null);
        }
    }

    /** A single daemon thread, so that the stand-ins never keep a process alive. */
    static ScheduledExecutorService thread(String name) {
        return Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
    }
}
