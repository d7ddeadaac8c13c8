/*
 * Models one device, its children and its latest status, which is kept two ways: deviceData, a
 * JSON text that is serialized, and cmds, a transient name-to-command map built lazily from that
 * text by cmds(). mergeData updates the map and then rewrites deviceData from it, so the two agree
 * after each merge, and getCmd reads through the map. Kind checks look at deviceType, online is an
 * int flag, and equality and hashing use mac alone.
 */
package com.solmeno.id3.sdk.data;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

/** A hub, a hub's radio child or a stand-alone Wi-Fi device; equal by mac. */
public class Device implements Serializable {

    public static final String TYPE_HUB = "02000001";

    private String mac;
    private String deviceType;
    private String deviceAlias;
    private String deviceLogo;
    private String deviceSignCode;
    private String fwVersion;
    private String ssid;
    private String intranet;
    private int online;
    private Integer numberOfKeys;
    /** The status commands as a JSON object, "{}" when none has arrived. */
    private String deviceData;
    private String homeCode;
    private String roomCode;
    private String hostMac;
    private ArrayList<Device> childs = new ArrayList<>();
    /**
     * Transient, so after Java deserialization it is null and cmds() rebuilds it from deviceData;
     * insertion order keeps the order in which names first arrived.
     */
    private transient LinkedHashMap<String, Cmd.DataCmd<Object>> cmds;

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

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceLogo() {
        return deviceLogo;
    }

    public String getDeviceSignCode() {
        return deviceSignCode;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public String getSsid() {
        return ssid;
    }

    public String getIntranet() {
        return intranet;
    }

    /**
     * Only the value 1 reads as online; 0 or any other number reads as offline.
     */
    public boolean isOnline() {
        return online == 1;
    }

    public void setDeviceOnline(int online) {
        this.online = online;
    }

    public boolean isHost() {
        return TYPE_HUB.equals(deviceType);
    }

    /** A stand-alone Wi-Fi device (22xxxxxx). */
    public boolean isSingleItem() {
        return deviceType != null && deviceType.startsWith("22");
    }

    /** A radio child of a hub (10xxxxxx). */
    public boolean isSubSet() {
        return deviceType != null && deviceType.startsWith("10");
    }

    public ArrayList<Device> getChilds() {
        return childs;
    }

    public Integer getNumberOfKeys() {
        return numberOfKeys;
    }

    public String getDeviceData() {
        return deviceData;
    }

    public String getHomeCode() {
        return homeCode;
    }

    public void setHomeCode(String homeCode) {
        this.homeCode = homeCode;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getHostMac() {
        return hostMac;
    }

    /** The latest value of one status command, or null. */
    public Cmd.DataCmd<Object> getCmd(String name) {
        return cmds().get(name);
    }

    /** Merges reported status commands into the state and returns them as commands. */
    public synchronized ArrayList<Cmd.DataCmd<Object>> mergeData(JSONObject changed) {
        ArrayList<Cmd.DataCmd<Object>> list = new ArrayList<>();
        LinkedHashMap<String, Cmd.DataCmd<Object>> map = cmds();
        for (Iterator<String> it = changed.keys(); it.hasNext(); ) {
            String name = it.next();
            // opt hands back the raw JSON value, so an explicit JSON null arrives as
            // JSONObject.NULL, not as Java null.
            Object value = changed.opt(name);
            Cmd.DataCmd<Object> cmd = map.get(name);
            // An existing command is updated in place rather than replaced, so a DataCmd returned
            // earlier by getCmd or by a past merge also shows the new value.
            if (cmd == null) {
                cmd = Cmd.createCmd(name, value);
                map.put(name, cmd);
            } else {
                cmd.setData(value);
            }
            // The result holds only the names present in changed: with state {a:1,b:2} and changed
            // {b:5}, it returns just b=5.
            list.add(cmd);
        }
        // Rebuilt from the whole map, not from changed, so in the example above deviceData becomes
        // {"a":1,"b":5}.
        JSONObject all = new JSONObject();
        try {
            for (Cmd.DataCmd<Object> c : map.values()) {
                all.put(c.getName(), c.getData());
            }
        } catch (JSONException ignored) {
        }
        deviceData = all.toString();
        return list;
    }

    private synchronized LinkedHashMap<String, Cmd.DataCmd<Object>> cmds() {
        if (cmds == null) {
            cmds = new LinkedHashMap<>();
            try {
                // Null or empty deviceData parses as an empty object, giving an empty map; text
                // that fails to parse also leaves the map empty, and since cmds is then non-null
                // it is never parsed again.
                JSONObject o = new JSONObject(deviceData == null || deviceData.isEmpty() ? "{}" : deviceData);
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String name = it.next();
                    cmds.put(name, Cmd.createCmd(name, o.get(name)));
                }
            } catch (JSONException ignored) {
            }
        }
        return cmds;
    }

    @Override
    public boolean equals(Object o) {
        // Only mac is compared, so two devices both with a null mac are equal, whatever their type
        // or children.
        return o instanceof Device && Objects.equals(mac, ((Device) o).mac);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mac);
    }
}
