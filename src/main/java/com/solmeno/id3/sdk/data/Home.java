/*
 * Describes one home. All of it is read-only except the coordinates, which setLat and setLng can
 * change. equals and hashCode look only at code, so two objects with the same code collapse into
 * one entry of a set or map whatever names or coordinates they hold.
 */
package com.solmeno.id3.sdk.data;

import java.io.Serializable;
import java.util.Objects;

/** A home (an "area" in the server's words); equal by code. */
public class Home implements Serializable {

    private String code;
    private String name;
    private String logo;
    private double lat;
    private double lng;
    private boolean shared;
    private String sharedBy;
    private boolean defaultHome;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public boolean isShared() {
        return shared;
    }

    public String getSharedBy() {
        return sharedBy;
    }

    public boolean isDefault() {
        return defaultHome;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals treats two null codes as equal. The instanceof check accepts subclasses
        // too.
        return o instanceof Home && Objects.equals(code, ((Home) o).code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }
}
