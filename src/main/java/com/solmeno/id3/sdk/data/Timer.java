/*
 * Describes a timer: when it fires and what it runs. The time text is split into hour and minute
 * on demand, or recognised as sunrise or sunset. The days JSON text is parsed once into a cached
 * weekday list, which setDays clears. The setRule overloads each build a fresh Rule, for either a
 * scene or one device's commands.
 */
package com.solmeno.id3.sdk.data;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A timer of a home: at a time ("H:M:S", "0" sunrise, "1" sunset, shifted by timeOffset minutes)
 * on the weekdays of days (JSON list, 7 = Sunday) it runs its rule.
 */
public class Timer implements Serializable {

    private String timerCode;
    /**
     * A new timer starts with status 1, not 0.
     */
    private int timerStatus = 1;
    private String areaCode;
    private String timerAlias;
    private int repeat;
    private String days;
    private String time;
    private int timeOffset;
    private Rule rule;
    /**
     * Caches the parsed days. It is transient, so after deserialization it is null and getLoopMark
     * rebuilds it.
     */
    private transient ArrayList<Integer> loopMark;

    public String getTimerCode() {
        return timerCode;
    }

    public int getTimerStatus() {
        return timerStatus;
    }

    public void setTimerStatus(int timerStatus) {
        this.timerStatus = timerStatus;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setTimerAlias(String timerAlias) {
        this.timerAlias = timerAlias;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
        // Drops the cached weekday list so the next getLoopMark parses the new text.
        loopMark = null;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(int timeOffset) {
        this.timeOffset = timeOffset;
    }

    public Rule getRule() {
        return rule;
    }

    /**
     * Replaces any earlier rule with one that only names a scene; its mac and commands stay empty.
     */
    public void setRule(String sceneCode) {
        rule = new Rule();
        rule.setSceneCode(sceneCode);
    }

    /**
     * Replaces any earlier rule with one for a single device. Commands with the same name replace
     * one another, so the last one wins.
     */
    public void setRule(String mac, String deviceType, List<? extends Cmd> cmds) {
        rule = new Rule();
        rule.setMac(mac);
        rule.setDeviceType(deviceType);
        for (Cmd c : cmds) {
            // Every element must be a Cmd.DataCmd, or the cast throws ClassCastException.
            rule.addCmd((Cmd.DataCmd<?>) c);
        }
    }

    public boolean isSunrise() {
        // Exact text match, so "0" is sunrise but "00" is not.
        return "0".equals(time);
    }

    public boolean isSunset() {
        return "1".equals(time);
    }

    public int getHour() {
        return timePart(0);
    }

    public int getMinite() {
        return timePart(1);
    }

    /**
     * Example: "12:30:00" splits into 12, 30 and 00, so part 1 is 30. "0" (sunrise) has a single
     * part, so part 1 gives 0. A null time gives 0. A part that is not a number throws
     * NumberFormatException.
     */
    private int timePart(int i) {
        String[] parts = time == null ? new String[0] : time.split(":");
        return parts.length > i ? Integer.parseInt(parts[i].trim()) : 0;
    }

    /** The weekdays, 1..7 with 7 = Sunday. */
    public ArrayList<Integer> getLoopMark() {
        if (loopMark == null) {
            loopMark = new ArrayList<>();
            try {
                // A null or empty days value parses as "[]" and gives an empty list.
                JSONArray a = new JSONArray(days == null || days.isEmpty() ? "[]" : days);
                for (int i = 0; i < a.length(); i++) {
                    // getInt throws on a value that is not a number. For [1,"a"] the list keeps 1
                    // and the rest is skipped, and that partial list stays cached.
                    loopMark.add(a.getInt(i));
                }
            } catch (JSONException ignored) {
            }
        }
        // Returns the cached list itself; edits to it persist until setDays.
        return loopMark;
    }
}
