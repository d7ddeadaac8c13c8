/*
 * Offers only getters for five private string fields describing a version; no constructor or
 * setter in the class fills them, so they stay null unless set by means such as reflection-based
 * deserialization.
 */
package com.solmeno.id3.sdk.data;

import java.io.Serializable;

/** A version of the app or of a device's firmware. */
public class AppVersion implements Serializable {

    private String lastVersion;
    private String description;
    private String productLineCode;
    private String versionCode;
    private String url;

    public String getLastVersion() {
        return lastVersion;
    }

    public String getDescription() {
        return description;
    }

    public String getProductLineCode() {
        return productLineCode;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }
}
