// Stand-in for the MQTT broker and the devices behind it: commands change the stored device state, which comes back as status.
package com.solmeno.id3.standin;

import android.util.Log;

import com.solmeno.id3.sdk.host.BrokerHost;
import com.solmeno.id3.sdk.service.ApiException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the simulated devices on its own thread: a motor moves toward its target position a step a
 * tick, lights, angles and limits (points) change at once, and each change goes to the listener as a
 * "status" message. Hubs pair radio children from the simulated hardware list.
 */
public class StandInBroker implements BrokerHost {

    private static final int STEP = 20;
    private static final long TICK_MS = 100;

    private final StandInCloud cloud;
    private final ScheduledExecutorService thread = StandIns.thread("StandInBroker");
    /** mac + "|" + rail suffix ("", "_T", "_B") → the position that rail moves to. */
    private final Map<String, Integer> targets = new HashMap<>();
    private boolean ticking;
    private volatile Listener listener;
    private volatile String user;

    StandInBroker(StandInCloud cloud) {
        this.cloud = cloud;
        cloud.broker = this;
    }

    @Override
    public boolean connect(String token, Listener l) {
        String uc = cloud.userOf(token);
        if (uc == null) {
            return false;
        }
        user = uc;
        listener = l;
        thread.execute(() -> l.onConnectionChanged(true));
        return true;
    }

    @Override
    public void disconnect() {
        listener = null;
        user = null;
    }

    @Override
    public void publish(String mac, String action, JSONObject payload) throws ApiException {
        String uc = user;
        if (listener == null || uc == null) {
            throw new ApiException("Not connected to the broker", null);
        }
        JSONObject p;
        synchronized (cloud) {
            JSONObject d = cloud.t("devices").optJSONObject(mac == null ? "" : mac);
            try {
                if (d == null || !cloud.visible(d, uc)) {
                    throw StandInCloud.fail("30102", "No such device");
                }
                p = new JSONObject(payload.toString());
            } catch (ApiException e) {
                throw e;
            } catch (Exception e) {
                throw StandInCloud.fail("10000", e.toString());
            }
        }
        switch (action) {
            case "control":
                run(mac, p);
                break;
            case "addChild":
                thread.schedule(() -> safely(() -> pair(mac, p)), 500, TimeUnit.MILLISECONDS);
                break;
            case "deleteChild":
                thread.execute(() -> safely(() -> deleteChild(mac, p.getString("childMac"))));
                break;
            case "upgrade":
                thread.execute(() -> safely(() -> upgrade(mac, p.optString("versionCode"))));
                break;
            default:
                throw StandInCloud.fail("10000", "Unknown action " + action);
        }
    }

    /** Lets a device carry out commands {name → value} (also a scene's rule), a tick after they were acknowledged, as over a network. */
    void run(String mac, JSONObject cmds) {
        thread.schedule(() -> safely(() -> apply(mac, cmds)), TICK_MS, TimeUnit.MILLISECONDS);
    }

    private void apply(String mac, JSONObject cmds) throws Exception {
        JSONObject changed = new JSONObject();
        JSONObject all = null;
        synchronized (cloud) {
            JSONObject d = cloud.t("devices").optJSONObject(mac);
            if (d == null || d.optInt("online") != 1) {
                return;
            }
            JSONObject s = d.getJSONObject("deviceData");
            for (Iterator<String> it = cmds.keys(); it.hasNext(); ) {
                String name = it.next();
                if (cmds.isNull(name)) {
                    continue;
                }
                int v = cmds.getInt(name);
                String rail = name.endsWith("_T") || name.endsWith("_B") ? name.substring(name.length() - 2) : "";
                switch (name.substring(0, name.length() - rail.length())) {
                    case "operation":
                        if (operate(d, s, rail, v, changed)) {
                            all = s;
                        }
                        break;
                    case "targetPosition":
                        if (v >= 0) {
                            targets.put(mac + "|" + rail, clamp(v, 100));
                        }
                        break;
                    case "targetAngle":
                        set(s, "currentAngle", clamp(v, 180), changed);
                        break;
                    case "lightLevel":
                        set(s, "lightLevel", clamp(v, 100), changed);
                        set(s, "lightEnable", v > 0 ? 1 : 0, changed);
                        break;
                    case "lightColourR":
                    case "lightColourG":
                    case "lightColourB":
                        set(s, name, clamp(v, 255), changed);
                        break;
                    case "lightEnable":
                        set(s, name, v == 0 ? 0 : 1, changed);
                        break;
                    case "switchMode":
                        set(s, name, v, changed);
                        break;
                    default:
                        // a device ignores a command it doesn't know
                }
            }
            if (all != null) {
                all = new JSONObject(all.toString());
            }
            cloud.save();
        }
        if (changed.length() > 0) {
            emit(mac, "status", changed);
        }
        if (all != null) {
            emit(mac, "status", all);
        }
        tickSoon();
    }

    /** One "operation" on a rail; true when the device is to report its whole state. */
    private boolean operate(JSONObject d, JSONObject s, String rail, int v, JSONObject changed) throws Exception {
        String pos = "currentPosition" + rail;
        String key = d.getString("mac") + "|" + rail;
        int closed = "22000000".equals(d.getString("deviceType")) ? 0 : 100;
        int st = s.optInt("currentState" + rail);
        boolean upper = st == 1 || st >= 3;
        boolean lower = st >= 2;
        boolean fav = st == 4;
        switch (v) {
            case 0:
            case 1:
                if (!s.has(pos) && s.has("lightEnable")) {
                    set(s, "lightEnable", v, changed);
                } else {
                    targets.put(key, (v == 0) != d.optBoolean("_rev" + rail) ? closed : 100 - closed);
                }
                set(s, "operation" + rail, v, changed);
                if (!d.getString("deviceType").matches("2200000[17]")) {
                    return false;
                }
                // a Wi-Fi switch or receiver keeps the end it is driven to as its point
                upper |= v == 1;
                lower |= v == 0;
                break;
            case 2:
                targets.remove(key);
                set(s, "operation" + rail, v, changed);
                return false;
            case 3:
                d.put("_rev" + rail, !d.optBoolean("_rev" + rail));
                return false;
            case 5:
                return true;
            case 7:
            case 8:
                targets.put(key, clamp(s.optInt(pos) + (v == 7 ? -10 : 10), 100));
                return false;
            case 12:
                if (d.has("_fav" + rail)) {
                    targets.put(key, d.getInt("_fav" + rail));
                }
                set(s, "operation" + rail, v, changed);
                return false;
            case 21:
            case 22:
                set(s, "state", v - 20, changed);
                return false;
            case 23:
            case 24:
                set(s, "state", 0, changed);
                return false;
            case 4:
                upper = lower = true;
                break;
            case 9:
                upper = true;
                // a motor set up by remote (DD1402B, a 22000005 module, wireless mode 4) finds both limits on its run
                lower |= "DD1402B".equals(d.optString("deviceSignCode")) || "22000005".equals(d.getString("deviceType"))
                        || s.optInt("wirelessMode") == 4;
                break;
            case 10:
                lower = true;
                break;
            case 11:
                d.put("_fav" + rail, s.optInt(pos));
                fav = upper && lower;
                break;
            case 13:
                upper = fav = false;
                break;
            case 14:
                lower = fav = false;
                break;
            default:
                return false;
        }
        set(s, "currentState" + rail, upper && lower ? (fav ? 4 : 3) : upper ? 1 : lower ? 2 : 0, changed);
        return false;
    }

    private void tickSoon() {
        synchronized (cloud) {
            if (ticking || targets.isEmpty()) {
                return;
            }
            ticking = true;
        }
        thread.schedule(() -> safely(this::tick), TICK_MS, TimeUnit.MILLISECONDS);
    }

    /** Moves every rail with a target one step toward it. */
    private void tick() throws Exception {
        Map<String, JSONObject> changes = new LinkedHashMap<>();
        synchronized (cloud) {
            ticking = false;
            for (Iterator<Map.Entry<String, Integer>> it = targets.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Integer> e = it.next();
                String mac = e.getKey().substring(0, e.getKey().indexOf('|'));
                String pos = "currentPosition" + e.getKey().substring(mac.length() + 1);
                JSONObject d = cloud.t("devices").optJSONObject(mac);
                if (d == null) {
                    it.remove();
                    continue;
                }
                JSONObject s = d.getJSONObject("deviceData");
                int target = e.getValue();
                int cur = s.optInt(pos, target);
                int next = cur < 0 || cur > 100 ? target : cur + Math.max(-STEP, Math.min(STEP, target - cur));
                if (!changes.containsKey(mac)) {
                    changes.put(mac, new JSONObject());
                }
                set(s, pos, next, changes.get(mac));
                if (next == target) {
                    it.remove();
                }
            }
            cloud.save();
        }
        for (Map.Entry<String, JSONObject> c : changes.entrySet()) {
            if (c.getValue().length() > 0) {
                emit(c.getKey(), "status", c.getValue());
            }
        }
        tickSoon();
    }

    /** A hub pairs the first unregistered radio device of the asked type from the simulated hardware. */
    private void pair(String hubMac, JSONObject p) throws Exception {
        JSONObject child = null;
        synchronized (cloud) {
            JSONObject hub = cloud.t("devices").optJSONObject(hubMac);
            if (hub != null && hub.has("homeCode") && "02000001".equals(hub.getString("deviceType"))) {
                for (JSONObject e : StandInCloud.list(cloud.hardware.getJSONArray("devices"))) {
                    if (e.optBoolean("radio") && e.getString("deviceType").equals(p.optString("deviceType"))
                            && !cloud.registered(e.getString("mac"))) {
                        child = cloud.register(e, null, p.optInt("typeValue"), hubMac);
                        break;
                    }
                }
            }
        }
        emit(hubMac, child == null ? "pairFailed" : "pair", child == null ? new JSONObject() : StandInCloud.obj("child", child));
    }

    private void deleteChild(String hubMac, String childMac) throws Exception {
        String type;
        synchronized (cloud) {
            JSONObject c = cloud.t("devices").optJSONObject(childMac);
            if (c == null || !hubMac.equals(c.optString("hostMac"))) {
                return;
            }
            type = c.getString("deviceType");
            cloud.removeDevice(childMac);
        }
        emit(hubMac, "childDeleted", StandInCloud.obj("childMac", childMac, "deviceType", type));
    }

    /** Installs the firmware the server offers, when versionCode names it, reporting progress. */
    private void upgrade(String mac, String versionCode) throws Exception {
        JSONObject release;
        String old;
        synchronized (cloud) {
            JSONObject d = cloud.t("devices").getJSONObject(mac);
            release = cloud.release(d);
            old = d.optString("fwVersion");
        }
        if (release == null || !release.optString("versionCode").equals(versionCode)) {
            emit(mac, "upgraded", StandInCloud.obj("success", false, "fwVersion", old));
            return;
        }
        int[] steps = {0, 25, 50, 75, 95, 100};
        for (int i = 0; i < steps.length; i++) {
            int pct = steps[i];
            thread.schedule(() -> safely(() -> emit(mac, "upgradeProgress", StandInCloud.obj("progress", pct))), i * 200L, TimeUnit.MILLISECONDS);
        }
        thread.schedule(() -> safely(() -> {
            synchronized (cloud) {
                JSONObject d = cloud.t("devices").optJSONObject(mac);
                if (d == null) {
                    return;
                }
                d.put("fwVersion", release.getString("lastVersion"));
                cloud.save();
            }
            emit(mac, "upgraded", StandInCloud.obj("success", true, "fwVersion", release.getString("lastVersion")));
        }), steps.length * 200L, TimeUnit.MILLISECONDS);
    }

    /** Sends a message of a device to the connected user, when the device is in one of the user's homes. */
    private void emit(String mac, String action, JSONObject payload) throws Exception {
        Listener l = listener;
        String uc = user;
        if (l == null || uc == null) {
            return;
        }
        synchronized (cloud) {
            JSONObject d = cloud.t("devices").optJSONObject(mac);
            if (d == null || !cloud.visible(d, uc)) {
                return;
            }
        }
        l.onMessage(mac, action, payload);
    }

    private static void set(JSONObject s, String name, int value, JSONObject changed) throws Exception {
        changed.put(name, value);
        s.put(name, value);
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(max, v));
    }

    private interface Job {
        void run() throws Exception;
    }

    private static void safely(Job job) {
        try {
            job.run();
        } catch (Exception e) {
            Log.w("StandInBroker", e);
        }
    }
}
