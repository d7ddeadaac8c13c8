package com.solmeno.id3.sdk.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/** What a scene or timer does to one device (mac and commands), or the scene a timer runs; equal by mac. */
public class Rule implements Serializable {

    private String mac;
    private String deviceType;
    private String sceneCode;
    private ArrayList<Cmd.DataCmd<Object>> cmdList = new ArrayList<>();

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public ArrayList<Cmd.DataCmd<Object>> getCmdList() {
        return cmdList;
    }

    /** Adds the command itself, in place of one of the same name. */
    @SuppressWarnings("unchecked")
    public void addCmd(Cmd.DataCmd<?> cmd) {
        if (cmd == null) {
            return;
        }
        Cmd.DataCmd<Object> old = getCmd(cmd.getName());
        if (old != null) {
            cmdList.remove(old);
        }
        cmdList.add((Cmd.DataCmd<Object>) cmd);
    }

    public Cmd.DataCmd<Object> getCmd(String name) {
        for (Cmd.DataCmd<Object> c : cmdList) {
            if (Objects.equals(c.getName(), name)) {
                return c;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Rule && Objects.equals(mac, ((Rule) o).mac);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mac);
    }
}
