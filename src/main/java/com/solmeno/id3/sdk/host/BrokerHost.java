// CHANGED: the host methods may also throw org.json.JSONException (implementations need not).
package com.solmeno.id3.sdk.host;

import com.solmeno.id3.sdk.service.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/** The MQTT broker between the app and the user's devices (hubs pass messages on to their radio children). */
public interface BrokerHost {

    /** Receives what the devices publish; called on any thread, never from inside publish. */
    interface Listener {
        /**
         * One message from a device. Actions: "status" {name→int, the changed commands},
         * "online" {}, "offline" {}, "pair" {child: Device} (a hub paired a new radio child, which
         * is already in the cloud), "childDeleted" {childMac, deviceType}, "pairFailed" {},
         * "upgradeProgress" {progress 0..100}, "upgraded" {success, fwVersion}.
         */
        void onMessage(String mac, String action, JSONObject payload);

        /** The connection to the broker came up (true) or was lost (false). */
        void onConnectionChanged(boolean connected);
    }

    /** Connects as the signed-in user (token from the cloud) and subscribes to the events of the user's devices; returns true when connected. */
    boolean connect(String token, Listener listener);

    /** Drops the connection; no more events. */
    void disconnect();

    /**
     * Publishes one message to a device. Actions: "control" {name→int command values},
     * "addChild" {deviceType, typeValue, pairFlag} sent to a hub, "deleteChild" {childMac}
     * sent to a hub (it forgets the child, which leaves the cloud), "upgrade" {versionCode} (firmware). Throws ApiException when not connected.
     */
    void publish(String mac, String action, JSONObject payload) throws ApiException, JSONException;
}
