// Stand-in for the devices' own Wi-Fi access points: the simulated hardware of assets/standin/devices.json that has an "ap" SSID.
package com.solmeno.id3.standin;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.solmeno.id3.sdk.host.ApHost;
import com.solmeno.id3.sdk.service.ApiException;

import org.json.JSONObject;

/**
 * The phone's SSID is the real one. The device that answers set-up is the simulated one whose
 * access point the phone has joined; when the phone is on no simulated access point, the first
 * simulated device of the asked type answers, one not yet registered before one that is, and one
 * of the set-up's kind (its "wired" mark) before one that is not.
 */
public class StandInAp implements ApHost {

    private final Context context;
    private final StandInCloud cloud;

    StandInAp(Context context, StandInCloud cloud) {
        this.context = context;
        this.cloud = cloud;
    }

    @Override
    public String currentSsid() {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        return ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid) ? "" : ssid.replace("\"", "");
    }

    @Override
    public JSONObject provision(String ssid, String password, String deviceType, int typeValue, boolean wired) throws ApiException {
        String joined = currentSsid();
        JSONObject device = null;
        for (JSONObject e : StandIns.hardware(cloud, "ap")) {
            if (e.optString("ap").equals(joined)) {
                device = e;
            }
        }
        for (int pass = 0; pass < 4; pass++) {
            for (JSONObject e : StandIns.hardware(cloud, "ap")) {
                if (device == null && e.optString("deviceType").equals(deviceType) && (pass % 2 == 1 || e.optBoolean("wired") == wired)
                        && (pass > 1 || !cloud.registered(e.optString("mac")))) {
                    device = e;
                }
            }
        }
        if (device == null) {
            throw new ApiException("No device answered on " + joined, null);
        }
        return StandIns.provision(cloud, device, deviceType, wired ? null : ssid, typeValue);
    }
}
