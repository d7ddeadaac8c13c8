package com.solmeno.id3.sdk.host;

/** The hosts the SDK talks to, installed once at the app's start (ID3Sdk.init reads them). */
public final class Hosts {

    public static CloudHost cloud;
    public static BrokerHost broker;
    public static BleHost ble;
    public static ApHost ap;

    private Hosts() {
    }

    public static void install(CloudHost cloudHost, BrokerHost brokerHost, BleHost bleHost, ApHost apHost) {
        cloud = cloudHost;
        broker = brokerHost;
        ble = bleHost;
        ap = apHost;
    }
}
