// CHANGED: the host methods may also throw org.json.JSONException (implementations need not).
package com.solmeno.id3.sdk.host;

import com.solmeno.id3.sdk.service.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/** A device's own Wi-Fi access point, which the phone joins during set-up. */
public interface ApHost {

    /** The SSID of the Wi-Fi the phone is joined to now, without quotes; "" if none. */
    String currentSsid();

    /**
     * Sends the home Wi-Fi ssid/password to the device whose access point the phone has joined,
     * blocking until it has joined the network and registered with the cloud; returns its identity
     * {mac, deviceType}. typeValue is the motor subtype (0 if none); wired = the device keeps its
     * Ethernet link. Throws ApiException when no device answers or it is of another deviceType.
     */
    JSONObject provision(String ssid, String password, String deviceType, int typeValue, boolean wired) throws ApiException, JSONException;
}
