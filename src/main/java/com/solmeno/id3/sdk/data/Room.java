/*
 * Describes one room and the devices in it. Equality and hashing use code alone. The devices list
 * is shared by reference in both directions, so changes made through getDevices or to a list
 * passed to setDevices show up in the room.
 */
package com.solmeno.id3.sdk.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/** A room of a home, with its devices in order; equal by code. */
public class Room implements Serializable {

    private String code;
    private String name;
    private String logo;
    private String zoneCode;
    private String homeCode;
    /**
     * Starts empty so getDevices returns a list rather than null, unless setDevices(null) replaces
     * it.
     */
    private ArrayList<Device> devices = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public String getHomeCode() {
        return homeCode;
    }

    public void setHomeCode(String homeCode) {
        this.homeCode = homeCode;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Device> getDevices() {
        return devices;
    }

    public void setDevices(ArrayList<Device> devices) {
        this.devices = devices;
    }

    @Override
    public boolean equals(Object o) {
        // Two rooms with null codes compare equal.
        return o instanceof Room && Objects.equals(code, ((Room) o).code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }
}
