/*
 * Keeps one process-wide session object that signs a user in against the cloud host and caches
 * their homes, zones, rooms, devices, scenes and timers, both in memory and in shared preferences.
 * Each app request becomes an ApiObservable whose work calls the cloud and then re-reads the
 * affected part of the cache. Device control, child pairing, hub-child deletion and firmware
 * updates go through the broker host instead, and their outcomes come back as broker messages that
 * onDeviceMessage merges into the cache before telling the listener. Wi-Fi set-up of new devices
 * runs through the access-point or Bluetooth host on a thread pool, and run counters let a stopped
 * set-up report nothing. The cached collections are read and changed under the instance lock, and
 * relink rebuilds room and hub membership after each change to rooms or devices. init must run
 * first, since prefs, app and the restored session are set there.
 */
package com.solmeno.id3.sdk;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.solmeno.id3.sdk.data.AppVersion;
import com.solmeno.id3.sdk.data.Amazon;
import com.solmeno.id3.sdk.data.Cmd;
import com.solmeno.id3.sdk.data.Device;
import com.solmeno.id3.sdk.data.FeedBack;
import com.solmeno.id3.sdk.data.FeedBackInfo;
import com.solmeno.id3.sdk.data.Home;
import com.solmeno.id3.sdk.data.Key;
import com.solmeno.id3.sdk.data.MsgData;
import com.solmeno.id3.sdk.data.Room;
import com.solmeno.id3.sdk.data.Rule;
import com.solmeno.id3.sdk.data.Scene;
import com.solmeno.id3.sdk.data.Scope;
import com.solmeno.id3.sdk.data.StaffCase;
import com.solmeno.id3.sdk.data.Timer;
import com.solmeno.id3.sdk.data.TransferCodeInfo;
import com.solmeno.id3.sdk.data.User;
import com.solmeno.id3.sdk.data.Zone;
import com.solmeno.id3.sdk.data.gdpr.GdprPolicy;
import com.solmeno.id3.sdk.data.gdpr.GdprPolicyType;
import com.solmeno.id3.sdk.data.response.GetAuthorizedResponse;
import com.solmeno.id3.sdk.host.ApHost;
import com.solmeno.id3.sdk.host.BleHost;
import com.solmeno.id3.sdk.host.BrokerHost;
import com.solmeno.id3.sdk.host.Hosts;
import com.solmeno.id3.sdk.service.ApiException;
import com.solmeno.id3.sdk.service.ApiObservable;
import com.solmeno.id3.sdk.utils.JSONUtils;
import com.solmeno.id3.sdk.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import timber.log.Timber;

/**
 * The SDK's entry: the session of the signed-in user, the caches of their homes, zones, rooms,
 * devices, scenes and timers, and the requests to the hosts of {@link Hosts}. Requests run off the
 * main thread; every listener event is called on the main thread.
 */
public class ID3Sdk {

    /**
     * Server error codes. In call, either one raises didNeedReLogin; in doRequestCheckToken, only
     * the expired code leads to a refresh instead of a failure.
     */
    private static final String TOKEN_INVALID = "20102";
    private static final String TOKEN_EXPIRED = "20108";

    /**
     * The only instance; the constructor is private, so every caller shares one session and one
     * cache.
     */
    private static final ID3Sdk INSTANCE = new ID3Sdk();

    /**
     * Runs the access-point and Bluetooth set-ups and the broker connection that init starts. A
     * cached pool makes a new thread when none is idle, so set-ups started back to back do not
     * queue behind each other.
     */
    private final ExecutorService tasks = Executors.newCachedThreadPool();
    private SharedPreferences prefs;
    private Application app;
    /**
     * Volatile so that emit, running on the main thread, sees a listener set from any thread; it
     * is read when an event is delivered, not when it is raised.
     */
    private volatile SDKListener listener;

    /**
     * Session fields, guarded by the instance lock and written to prefs by saveSession; a null
     * token means signed out.
     */
    private String token;
    private User user;
    private String account;
    private String password;
    private String currentHomeCode;
    /**
     * Mirrors the broker link. After init only setMqttConnected changes it, and publish refuses to
     * send while it is false.
     */
    private volatile boolean mqttConnected;
    /**
     * Run counters for set-ups: each new set-up or stop increments one, and a finished set-up
     * reports only if the counter still holds the value it started with. apRun is shared by
     * access-point set-up and doRequestDeviceWifiSet, so starting either drops the other's pending
     * result.
     */
    private volatile int apRun;
    private volatile int bleRun;

    /**
     * zones and rooms map a home code to that home's lists. devices maps a MAC to its device, flat
     * over all homes. scenes and timers hold every home's entries and are filtered by area code
     * when read.
     */
    private final ArrayList<Home> homes = new ArrayList<>();
    private final HashMap<String, ArrayList<Zone>> zones = new HashMap<>();
    private final HashMap<String, ArrayList<Room>> rooms = new HashMap<>();
    private final LinkedHashMap<String, Device> devices = new LinkedHashMap<>();
    private final ArrayList<Scene> scenes = new ArrayList<>();
    private final ArrayList<Timer> timers = new ArrayList<>();
    /**
     * Codes in the order the user last chose, restored in init and stored by reorder; codes not
     * listed sort after them.
     */
    private final ArrayList<String> roomOrder = new ArrayList<>();
    private final ArrayList<String> deviceOrder = new ArrayList<>();
    private final ArrayList<String> sceneOrder = new ArrayList<>();

    private ID3Sdk() {
    }

    public static ID3Sdk getInstance() {
        return INSTANCE;
    }

    // ==================== Lifecycle and session ====================

    /** Restores the stored session and caches, starts the log file and, when signed in, the broker. */
    public void init(Application application) {
        // Logging starts first so that the restore below can log an unreadable cache.
        TimberFileLogger.INSTANCE.init(application, "ID3SDK");
        app = application;
        // Every later saveSession, saveCache and reorder writes into this file; before this line
        // prefs is null.
        prefs = application.getSharedPreferences("id3sdk", Context.MODE_PRIVATE);
        mqttConnected = false;
        synchronized (this) {
            token = prefs.getString("token", null);
            account = prefs.getString("account", null);
            password = prefs.getString("password", null);
            currentHomeCode = prefs.getString("currentHome", null);
            String u = prefs.getString("user", null);
            // The user was stored as JSON by saveSession; a missing entry gives null.
            user = u == null ? null : JSONUtils.fromJson(u, User.class);
            // The orders are appended to, not replaced. A missing key reads as an empty JSON
            // array.
            roomOrder.addAll(Arrays.asList(JSONUtils.fromJson(prefs.getString("roomOrder", "[]"), String[].class)));
            deviceOrder.addAll(Arrays.asList(JSONUtils.fromJson(prefs.getString("deviceOrder", "[]"), String[].class)));
            sceneOrder.addAll(Arrays.asList(JSONUtils.fromJson(prefs.getString("sceneOrder", "[]"), String[].class)));
            try {
                // The stored cache has the shape saveCache writes, so the same loaders serve both
                // the cloud replies and this restore. An empty object leaves every list empty,
                // because parseList treats a missing field as none.
                JSONObject cache = new JSONObject(prefs.getString("cache", "{}"));
                loadHomes(cache);
                loadScenes(cache);
                loadTimers(cache);
            } catch (JSONException e) {
                Timber.e(e, "Stored cache unreadable");
            }
        }
        // The broker connects on a pool thread; without a stored token there is nothing to connect
        // with.
        if (token != null) {
            tasks.execute(this::connectBroker);
        }
    }

    public void setSDKListener(SDKListener listener) {
        this.listener = listener;
    }

    public synchronized boolean isLoginedIn() {
        // Only checks that a token is held; it is not validated against the server here.
        return token != null;
    }

    public boolean isMqttConnected() {
        return mqttConnected;
    }

    /** The stored account and password, for signing in again. */
    public synchronized String[] getLoginInfo() {
        // A new array on each call. Sign-out keeps account and password, so they are still offered
        // afterwards.
        return new String[]{account, password};
    }

    public synchronized User getCurUser() {
        return user;
    }

    /** Whether the device is reached on the local network; there is no local path, so never. */
    public boolean isLan(Device device) {
        return false;
    }

    public ApiObservable<User> doRequestLogin(String account, String password) {
        return request(() -> {
            // A failed login throws out of call before account and password are stored, so a wrong
            // password never replaces the saved one.
            JSONObject r = call("login", params("account", account, "password", password));
            synchronized (this) {
                this.account = account;
                this.password = password;
            }
            // signedIn takes the token and user from the reply, saves them and connects the
            // broker.
            return signedIn(r);
        });
    }

    /** An expired token is renewed while its session lasts. */
    public ApiObservable<User> doRequestCheckToken() {
        return request(() -> {
            try {
                // A reply with the expired code is retried once as a refresh. Any other error, an
                // invalid token included, goes to the caller.
                return signedIn(call("checkToken", new JSONObject()));
            } catch (ApiException e) {
                if (!TOKEN_EXPIRED.equals(e.getCode())) {
                    throw e;
                }
                return signedIn(call("refreshToken", new JSONObject()));
            }
        });
    }

    public ApiObservable<User> doRequestRefreshToken() {
        return request(() -> signedIn(call("refreshToken", new JSONObject())));
    }

    public ApiObservable<Boolean> doRequestLogout(String account) {
        return request(() -> {
            // signOut runs in finally, so the local session and caches are cleared even when the
            // server call fails. The failure still reaches the caller, since finally does not
            // swallow it.
            try {
                call("logout", new JSONObject());
            } finally {
                signOut();
            }
            return true;
        });
    }

    public ApiObservable<Boolean> doRequestAccountExist(String account) {
        // The work throws JSONException when the reply has no boolean exist field.
        return request(() -> call("accountExist", params("account", account)).getBoolean("exist"));
    }

    public ApiObservable<Boolean> sendRegistCodeEmail(String email) {
        return ok("sendRegistCode", "email", email);
    }

    public ApiObservable<Boolean> checkRegistCode(String code, String email) {
        return ok("checkRegistCode", "email", email, "code", code);
    }

    public ApiObservable<Boolean> registForCode(String code, String email, String password) {
        return ok("registByCode", "email", email, "code", code, "password", password);
    }

    /** Registers a user name; the result is the backup code that resets its password. */
    public ApiObservable<String> doRegistByName(String userName, String password) {
        return request(() -> call("registByName", params("userName", userName, "password", password)).getString("backupCode"));
    }

    public ApiObservable<Boolean> doRequestApplyRestPwdByEmail(String email) {
        return ok("applyResetPwdByEmail", "email", email);
    }

    public ApiObservable<ResetPwdData> doResetPwdCheckCode(String userName, String backupCode) {
        // The whole reply object, not one field of it, is mapped onto ResetPwdData.
        return request(() -> JSONUtils.fromJson(call("resetPwdCheckCode", params("userName", userName, "backupCode", backupCode)).toString(), ResetPwdData.class));
    }

    public ApiObservable<Boolean> changePwdByToken(String forgetToken, String userCode, String password) {
        return ok("changePwdByToken", "forgetToken", forgetToken, "userCode", userCode, "password", password);
    }

    public ApiObservable<Boolean> checkPassword(String password) {
        return ok("checkPassword", "password", password);
    }

    public ApiObservable<Boolean> doRequestUpdatePwd(String password, String oldPassword) {
        return request(() -> {
            // The stored password changes only after the server accepts the new one.
            call("updatePwd", params("password", password, "oldPassword", oldPassword));
            synchronized (this) {
                this.password = password;
                saveSession();
            }
            return true;
        });
    }

    /** Changes the nick name; the other fields the app passes are always null. */
    public ApiObservable<User> doRequestUpdateUserInfo(String nickName, String a, String b, String c, String d, String e, String f, String g, String h) {
        // The user in the reply replaces the cached one and is saved.
        return request(() -> storeUser(call("updateUserInfo", params("nickName", nickName))));
    }

    public ApiObservable<String> doRequestUploadUserLogo(File file) {
        return request(() -> {
            // The file is read whole into memory and sent as Base64. The logo from the reply is
            // written into the cached user and saved.
            String logo = call("uploadUserLogo", params("fileName", file.getName(), "data", base64(file))).getString("logo");
            synchronized (this) {
                user.setLogo(logo);
                saveSession();
            }
            return logo;
        });
    }

    /** Deletes the account and everything in it, then signs out. */
    public ApiObservable<Boolean> destroyGdprRelatedUserAccout(String account, String password, boolean all) {
        return request(() -> {
            // signOut follows only a successful delete; a failure leaves the session untouched.
            call("deleteAccount", params("account", account, "password", password));
            signOut();
            return true;
        });
    }

    private User signedIn(JSONObject r) throws JSONException {
        synchronized (this) {
            // A reply without a token keeps the current one.
            token = r.optString("token", token);
        }
        // The broker connects after the user is stored. connectBroker skips when already
        // connected, so repeated token checks do not open new links.
        User u = storeUser(r);
        connectBroker();
        return u;
    }

    private User storeUser(JSONObject r) throws JSONException {
        synchronized (this) {
            // Throws JSONException when the reply has no user object, and the cached user is left
            // as it was.
            user = JSONUtils.fromJson(r.getJSONObject("user").toString(), User.class);
            saveSession();
            return user;
        }
    }

    private synchronized void saveSession() {
        // All fields go through one editor and are applied asynchronously. Android treats a null
        // value here as removing the key, so a signed-out session restores as nulls.
        prefs.edit().putString("token", token).putString("user", user == null ? null : JSONUtils.toJson(user))
                .putString("account", account).putString("password", password)
                .putString("currentHome", currentHomeCode).apply();
    }

    private void signOut() {
        BrokerHost broker = Hosts.broker;
        if (broker != null) {
            broker.disconnect();
        }
        // The listener hears of the drop only if the link was up.
        setMqttConnected(false);
        synchronized (this) {
            token = null;
            user = null;
            currentHomeCode = null;
            homes.clear();
            zones.clear();
            rooms.clear();
            devices.clear();
            scenes.clear();
            timers.clear();
            // The order lists stay; saveCache writes the emptied cache over the stored one.
            saveSession();
            saveCache();
        }
    }

    // ==================== Homes, zones and rooms ====================

    public synchronized ArrayList<Home> getHomeList() {
        // A copy, so the caller can change the list without touching the cache; the Home objects
        // themselves are shared.
        return new ArrayList<>(homes);
    }

    /** The chosen home, else the default one, else the first; null when there is none. */
    public synchronized Home getCurrentHome() {
        // Example: the chosen code is missing or belongs to a deleted home, and the homes are [A,
        // B] with B default. B is returned; with no default, A is.
        Home chosen = getHome(currentHomeCode);
        if (chosen != null) {
            return chosen;
        }
        for (Home h : homes) {
            if (h.isDefault()) {
                return h;
            }
        }
        return homes.isEmpty() ? null : homes.get(0);
    }

    public synchronized void setCurrentHome(String code) {
        // Not checked against the homes; an unknown code falls through to the fallbacks in
        // getCurrentHome.
        currentHomeCode = code;
        saveSession();
    }

    public synchronized Home getHome(String code) {
        for (Home h : homes) {
            // A null code never matches, so the result is null.
            if (h.getCode().equals(code)) {
                return h;
            }
        }
        return null;
    }

    public synchronized ArrayList<Zone> getZoneListInHome(String homeCode) {
        // copy turns a home with no zones into an empty list instead of null.
        return copy(zones.get(homeCode));
    }

    public ArrayList<Room> getRoomListInHome() {
        // Uses the current home as getCurrentHome picks it. With no homes the code is null and the
        // list is empty.
        return getRoomListInHome(currentCode());
    }

    public synchronized ArrayList<Room> getRoomListInHome(String homeCode) {
        return copy(rooms.get(homeCode));
    }

    public synchronized Room getRoom(Device device) {
        // Searches the rooms of every home, not only those of the current one.
        return device == null ? null : roomByCode(device.getRoomCode());
    }

    public ApiObservable<ArrayList<Home>> getAreasWithDevices() {
        return request(() -> {
            // All homes, zones, rooms and devices are replaced from one getHomes reply before the
            // list is read.
            reloadHomes();
            return getHomeList();
        });
    }

    public ApiObservable<ArrayList<Home>> doRequestGetHomeZoneRoomWithDevices() {
        return getAreasWithDevices();
    }

    /** Refreshes the rooms; starts by itself. */
    public ApiObservable<ArrayList<Home>> doRequestRoomList() {
        return getAreasWithDevices().subscribe();
    }

    /** Adds a home; longitude comes before latitude. */
    public ApiObservable<Home> doRequestAddHome(String name, String logo, double lng, double lat) {
        return request(() -> {
            // Only the new code is read from the reply, and the result is the cached object found
            // after the reload. A reply without home.code fails the request before any reload.
            String code = call("addHome", params("name", name, "logo", logo, "lng", lng, "lat", lat)).getJSONObject("home").getString("code");
            reloadHomes();
            return getHome(code);
        });
    }

    public ApiObservable<Home> doRequestUpdateHome(String code, String name, String logo, double lng, double lat) {
        return request(() -> {
            call("updateHome", params("code", code, "name", name, "logo", logo, "lng", lng, "lat", lat));
            reloadHomes();
            return getHome(code);
        });
    }

    public ApiObservable<Boolean> doRequestDeleteHome(String code) {
        return request(() -> {
            // currentHomeCode is not touched, so once the home is gone getCurrentHome falls back
            // to the default or first home.
            call("deleteHome", params("code", code));
            reloadHomes();
            return true;
        });
    }

    /** Drops a home and all in it from the caches, without asking the server. */
    public synchronized void deleteByHomeCode(String code) {
        // remove(null) does nothing when the home is not cached. Scenes and timers are matched on
        // their area code, which holds the home code.
        homes.remove(getHome(code));
        zones.remove(code);
        rooms.remove(code);
        devices.values().removeIf(d -> Objects.equals(d.getHomeCode(), code));
        scenes.removeIf(s -> Objects.equals(s.getAreaCode(), code));
        timers.removeIf(t -> Objects.equals(t.getAreaCode(), code));
        // relink drops room and hub links that pointed at the removed devices.
        relink();
        saveCache();
    }

    public ApiObservable<Room> doRequestAddRoom(String name, String logo, String zoneCode) {
        return request(() -> {
            // After the reload the new room is looked up by code across all homes; the result is
            // null if the reload lacks it.
            String code = call("addRoom", params("name", name, "logo", logo, "zoneCode", zoneCode)).getJSONObject("room").getString("code");
            reloadHomes();
            return roomByCode(code);
        });
    }

    public ApiObservable<Room> doRequestUpdateRoom(String code, String name, String logo) {
        return request(() -> {
            call("updateRoom", params("code", code, "name", name, "logo", logo));
            reloadHomes();
            return roomByCode(code);
        });
    }

    public ApiObservable<String> doRequestDeleteRoom(String code) {
        return request(() -> {
            call("deleteRoom", params("code", code));
            reloadHomes();
            // Returns the requested code, since the room no longer exists to return.
            return code;
        });
    }

    /** Keeps the rooms in this order from now on. */
    public synchronized void orderRoomList(ArrayList<Room> list) {
        // The relink inside reorder re-sorts each home's room list at once.
        reorder(roomOrder, list, Room::getCode, "roomOrder");
    }

    // ==================== Devices ====================

    public synchronized Device getDevice(String mac) {
        // Devices of all homes share one map, so a MAC finds its device whatever the current home
        // is.
        return mac == null ? null : devices.get(mac);
    }

    public ArrayList<Device> getDeviceListInHome() {
        return getDeviceListInHome(currentCode());
    }

    public ArrayList<Device> getDeviceListInHome(String homeCode) {
        return getDeviceListInHome(homeCode, false);
    }

    /** The devices of a home, with its hubs when withHosts. */
    public synchronized ArrayList<Device> getDeviceListInHome(String homeCode, boolean withHosts) {
        // Ordered by deviceOrder. A null home code matches devices that have no home code, unlike
        // getHostList.
        ArrayList<Device> list = new ArrayList<>();
        for (Device d : orderedDevices()) {
            if (Objects.equals(d.getHomeCode(), homeCode) && (withHosts || !d.isHost())) {
                list.add(d);
            }
        }
        return list;
    }

    /** The hubs of a home, each with its children. */
    public synchronized ArrayList<Device> getHostList(String homeCode) {
        ArrayList<Device> list = new ArrayList<>();
        for (Device d : orderedDevices()) {
            // A null home code gives an empty list. The children are the ones relink attached
            // through each device's hub MAC.
            if (d.isHost() && homeCode != null && homeCode.equals(d.getHomeCode())) {
                list.add(d);
            }
        }
        return list;
    }

    public synchronized ArrayList<Device> getDeviceListInRoom(String roomCode) {
        Room room = roomByCode(roomCode);
        // The room's device list is the one relink filled, in deviceOrder. An unknown room gives
        // an empty list.
        return copy(room == null ? null : room.getDevices());
    }

    public synchronized Device getParentDeviceByChild(String childMac) {
        Device child = getDevice(childMac);
        // null when either the child or its hub is not cached.
        return child == null ? null : getDevice(child.getHostMac());
    }

    /** Keeps the devices in this order from now on. */
    public synchronized void orderRoomDeviceList(ArrayList<Device> list) {
        reorder(deviceOrder, list, Device::getMac, "deviceOrder");
    }

    /** Refreshes all devices; the result is those of the current home. */
    public ApiObservable<ArrayList<Device>> doRequestDeviceListWithChild() {
        return request(() -> {
            // Devices come in the getHomes reply, so a full home reload refreshes them.
            reloadHomes();
            return getDeviceListInHome();
        });
    }

    public ApiObservable<Device> doRequestGetDeviceInfo(String mac, String deviceType) {
        return request(() -> reloadDevice(mac));
    }

    /** Reads a device from the cloud into the cache. */
    private Device reloadDevice(String mac) throws ApiException, JSONException {
        // Only this device is replaced. The change reaches prefs with the next saveCache.
        Device fresh = JSONUtils.fromJson(call("getDeviceInfo", params("mac", mac)).getJSONObject("device").toString(), Device.class);
        synchronized (this) {
            devices.put(mac, fresh);
            relink();
        }
        return fresh;
    }

    /** Puts a device that was just set up into a home, or moves one of the user's back out of its room. */
    public ApiObservable<Boolean> doRequestBindDeviceToHome(String homeCode, String mac, String deviceType) {
        return devicesChanged("bindDeviceToHome", "homeCode", homeCode, "mac", mac, "deviceType", deviceType);
    }

    public ApiObservable<Boolean> doRequestBindDeviceToRoom(String roomCode, String mac, String deviceType) {
        return devicesChanged("bindDeviceToRoom", "roomCode", roomCode, "mac", mac);
    }

    public ApiObservable<Boolean> doRequestBindDeviceToRoom(String roomCode, List<Device> list) {
        return request(() -> {
            // One call per device, in list order. If one fails, the rest are not sent and the
            // cache is not reloaded, although earlier moves have already reached the server.
            for (Device d : list) {
                call("bindDeviceToRoom", params("roomCode", roomCode, "mac", d.getMac()));
            }
            reloadHomes();
            return true;
        });
    }

    /** Renames a device, changes its icon (null = unchanged) and puts it into a room. */
    public ApiObservable<Device> doRequestDeviceUpdateInRoom(String mac, String deviceType, String name, String logo, String roomCode) {
        // A null name or logo leaves that key out, because JSONObject.put removes a key that is
        // given null.
        return updateDevice(params("mac", mac, "name", name, "logo", logo, "roomCode", roomCode));
    }

    public ApiObservable<Device> doRequestDeviceUpdateInHome(String mac, String deviceType, String name, String logo, String homeCode) {
        return updateDevice(params("mac", mac, "name", name, "logo", logo, "homeCode", homeCode));
    }

    private ApiObservable<Device> updateDevice(JSONObject params) {
        return request(() -> {
            // call adds the token to this same parameters object; the MAC is read back out of it
            // after the reload.
            call("updateDevice", params);
            reloadHomes();
            return getDevice(params.getString("mac"));
        });
    }

    /** Deletes a device; a hub's child is deleted through its hub, which reports didChildDeviceDelete. */
    public ApiObservable<Boolean> doRequestDeviceDelete(Device device) {
        // A hub child is deleted by a broker message to its hub, so this needs the broker link;
        // the cache drops the child when the childDeleted message arrives. Any other device is
        // deleted in the cloud, and then the homes reload.
        if (device.isSubSet()) {
            return publish(device.getHostMac(), "deleteChild", params("childMac", device.getMac()));
        }
        return devicesChanged("deleteDevice", "mac", device.getMac());
    }

    public ApiObservable<Boolean> doRequestDeviceControl(String mac, String deviceType, List<? extends Cmd> cmds) {
        // Three is the default send count.
        return doRequestDeviceControl(mac, deviceType, cmds, 3);
    }

    /** Sends commands to a device; its new state comes back through didDeviceDataReceive. */
    public ApiObservable<Boolean> doRequestDeviceControl(String mac, String deviceType, List<? extends Cmd> cmds, int lanSendCount) {
        JSONObject values = new JSONObject();
        // Each command must be a DataCmd, or the cast throws ClassCastException on the calling
        // thread before any request exists. The commands become keys of one object, and the last
        // value wins when two share a name. Example: commands a with 1 and b with 2 send {a: 1, b:
        // 2}.
        for (Cmd c : cmds) {
            Cmd.DataCmd<?> cmd = (Cmd.DataCmd<?>) c;
            put(values, cmd.getName(), cmd.getData());
        }
        return publish(mac, "control", values);
    }

    /** Puts a hub into pairing for a radio child; the new child comes through didDevicePair. */
    public ApiObservable<Boolean> doRequestDeviceAddChild(String hubMac, String hubType, String code, String childDeviceType, int typeValue, int pairFlag) {
        // The hub gets the child's type, subtype and pairing flag. Success means only that the
        // message was handed over.
        return publish(hubMac, "addChild", params("deviceType", childDeviceType, "typeValue", typeValue, "pairFlag", pairFlag));
    }

    public ApiObservable<AppVersion> doRequestDeviceVersion(String code, String mac, String deviceType) {
        // The reply's version object is mapped onto AppVersion; a reply without one fails the
        // request.
        return request(() -> parse(call("getDeviceVersion", params("mac", mac, "deviceType", deviceType)), "version", AppVersion.class));
    }

    /** Starts a firmware update; its progress comes through didDeviceVersionUpdateProgress and didDeviceVersionUpdate. */
    public ApiObservable<Boolean> doRequestDeviceVersionUpdate(String mac, String deviceType, String versionCode) {
        return publish(mac, "upgrade", params("versionCode", versionCode));
    }

    public ApiObservable<List<Key>> doRequestgetRoomScenePanel(String roomCode, String mac, String deviceType) {
        // Keys come from the reply's keys array; a missing array gives an empty list.
        return request(() -> parseList(call("getScenePanel", params("roomCode", roomCode, "mac", mac)), "keys", Key.class));
    }

    public ApiObservable<Boolean> doRequestSetRoomScenePanel(String roomCode, String mac, String deviceType, List<String> sceneCodes) {
        // The scene codes are sent as a JSON array in the list's order.
        return ok("setScenePanel", "roomCode", roomCode, "mac", mac, "sceneCodes", new JSONArray(sceneCodes));
    }

    /** Uploads the app's log files. */
    public ApiObservable<Boolean> doRequestUploadLog() {
        return request(() -> {
            // A null zip fails the request before anything is sent.
            File zip = TimberFileLogger.zipLogFiles("logs.zip");
            if (zip == null) {
                throw new ApiException("No log file", null);
            }
            call("uploadLog", params("fileName", zip.getName(), "data", base64(zip)));
            return true;
        });
    }

    /** Asks the server to collect the logs of these devices. */
    public ApiObservable<Boolean> doRequestUploadDeviceLog(List<?> list) {
        JSONArray macs = new JSONArray();
        for (Object d : list) {
            // Each item must be a Device, or the cast throws on the calling thread.
            macs.put(((Device) d).getMac());
        }
        return ok("uploadDeviceLog", "macs", macs);
    }

    private ApiObservable<Boolean> devicesChanged(String method, Object... kv) {
        // Shared by the calls that change where devices belong. Reloading all homes afterwards
        // brings rooms and hubs in line with the server.
        return request(() -> {
            call(method, params(kv));
            reloadHomes();
            return true;
        });
    }

    private ApiObservable<Boolean> publish(String mac, String action, JSONObject payload) {
        return request(() -> {
            BrokerHost broker = Hosts.broker;
            // Nothing is queued. Without a connected broker the request fails with the HTTP error
            // code, just as call does without a cloud host. Success means the message reached the
            // broker, not that the device acted on it.
            if (broker == null || !mqttConnected) {
                throw new ApiException(ApiException.HTTP_ERROR, null);
            }
            broker.publish(mac, action, payload);
            return true;
        });
    }

    // ==================== Setting up devices: access point and Bluetooth ====================

    /** The SSID of the Wi-Fi the phone is on, without quotes; "" if unknown. */
    public String getCurentWifiSSID() {
        String ssid = Hosts.ap == null ? null : Hosts.ap.currentSsid();
        // Example: a host answer of "Home" in quotes gives Home. Every quote mark is removed, not
        // only the outer ones.
        return ssid == null ? "" : ssid.replace("\"", "");
    }

    /** Sends the home Wi-Fi to the device whose access point the phone joined; the result comes through didDeviceApConfigResult. */
    public void doRequestDeviceApConfig(String ssid, String password, String deviceType) {
        configureByAp(ssid, password, deviceType, 0, false);
    }

    /** The same for a wired hub, which keeps its Ethernet link. */
    public void doRequestDeviceApConfig(String ssid, String password, String deviceType, boolean wired) {
        configureByAp(ssid, password, deviceType, 0, wired);
    }

    /** The same for a motor of the given subtype. */
    public void doRequestDeviceApConfig(String ssid, String password, String deviceType, int typeValue, Object unused) {
        configureByAp(ssid, password, deviceType, typeValue, false);
    }

    private void configureByAp(String ssid, String password, String deviceType, int typeValue, boolean wired) {
        // The run number is taken on the calling thread, so a stop that follows this call always
        // outranks it.
        int run = nextApRun();
        tasks.execute(() -> {
            try {
                JSONObject id = ap().provision(ssid, password, deviceType, typeValue, wired);
                // Reports only if no later set-up or stop came in the meantime. Example: this run
                // gets 4, then stopDeviceApConfig makes apRun 5, so when provision returns 4
                // differs from 5 and nothing is emitted. The provisioning itself is not
                // interrupted.
                if (run == apRun) {
                    // The device type from the device's reply wins over the requested one; a
                    // missing mac gives an empty string.
                    emit(l -> l.didDeviceApConfigResult(true, null, id.optString("mac"), id.optString("deviceType", deviceType)));
                }
            } catch (ApiException | JSONException x) {
                // A JSONException becomes an ApiException carrying its message, so the listener
                // always gets one error type.
                ApiException e = failure(x);
                if (run == apRun) {
                    emit(l -> l.didDeviceApConfigResult(false, e, null, deviceType));
                }
            }
        });
    }

    public void stopDeviceApConfig() {
        // Only bumps the counter, so the pending result is dropped; a set-up already talking to
        // the device keeps running.
        nextApRun();
    }

    /** Points a device that is already set up at another Wi-Fi; the result comes through didDeviceWifiSetResult. */
    public void doRequestDeviceWifiSet(String ssid, String password, String mac, String deviceType) {
        int run = nextApRun();
        tasks.execute(() -> {
            ApiException error = null;
            try {
                // The device that answered must be the one requested. A different MAC, or none at
                // all, is reported as an error and the cache is not touched.
                if (!Objects.equals(mac, ap().provision(ssid, password, deviceType, 0, false).optString("mac"))) {
                    error = new ApiException("Another device answered", null);
                } else {
                    // On a match the device is read back from the cloud, and a failure there is
                    // also reported as a failed Wi-Fi change.
                    reloadDevice(mac);
                }
            } catch (ApiException | JSONException x) {
                error = failure(x);
            }
            // Copied into an effectively final local so that the lambda can capture it.
            ApiException e = error;
            if (run == apRun) {
                emit(l -> l.didDeviceWifiSetResult(e == null, e, mac, deviceType));
            }
        });
    }

    public void stopDeviceWifiSet() {
        // Shares apRun with access-point set-up, so this also drops a pending configureByAp
        // result.
        nextApRun();
    }

    private synchronized int nextApRun() {
        // Locked because ++ on a volatile field is not atomic; the tasks read apRun without the
        // lock.
        return ++apRun;
    }

    private static ApHost ap() throws ApiException {
        // Called on the pool thread, so a missing host reaches the listener as a failed result
        // instead of being thrown to the app.
        if (Hosts.ap == null) {
            throw new ApiException("No device answers", null);
        }
        return Hosts.ap;
    }

    /**
     * One listener serves both scans and connections; its events reach the app on the main thread
     * through emit.
     */
    private final BleHost.Listener bleListener = new BleHost.Listener() {
        @Override
        public void onScanResult(ScanResult result) {
            emit(l -> l.didBluetoothDeviceDataReceive(result));
        }

        @Override
        public void onConnectionChanged(boolean connected) {
            emit(l -> l.didBleConnectionStateChanged(connected));
        }
    };

    /** Scans for Bluetooth devices; each one comes through didBluetoothDeviceDataReceive. */
    public void doScanBloothDevice() {
        // Without a Bluetooth host the scan does nothing and no event follows.
        if (Hosts.ble != null) {
            Hosts.ble.startScan(bleListener);
        }
    }

    public void doStopBloothDevice() {
        if (Hosts.ble != null) {
            Hosts.ble.stopScan();
        }
    }

    /** Connects to a scanned device; the outcome comes through didBleConnectionStateChanged. */
    public void doConnectBloothDevice(BluetoothDevice device) {
        if (Hosts.ble == null) {
            // Without a Bluetooth host the failure comes through the same callback as a lost
            // connection.
            emit(l -> l.didBleConnectionStateChanged(false));
        } else {
            Hosts.ble.connect(device, bleListener);
        }
    }

    /** Sends the Wi-Fi (mode 1) or Ethernet (mode 2) set-up to the connected hub; the result comes through didDeviceApConfigResult. */
    public void doRequestDeviceApConfigByBlue(String ssid, String password, String deviceType, int mode) {
        // The mode travels in the same value argument that carries the motor subtype in
        // doRequestDeviceApTypeByBlue.
        provisionByBle(ssid, password, deviceType, mode);
    }

    /** Sends the Wi-Fi set-up to the connected motor of the given subtype. */
    public void doRequestDeviceApTypeByBlue(String ssid, String password, String deviceType, int typeValue) {
        provisionByBle(ssid, password, deviceType, typeValue);
    }

    private void provisionByBle(String ssid, String password, String deviceType, int value) {
        int run;
        synchronized (this) {
            // Uses the same run-number scheme as configureByAp but its own counter, so
            // access-point and Bluetooth set-ups do not cancel each other.
            run = ++bleRun;
        }
        tasks.execute(() -> {
            try {
                if (Hosts.ble == null) {
                    throw new ApiException("No device answers", null);
                }
                JSONObject id = Hosts.ble.provision(ssid, password, deviceType, value);
                if (run == bleRun) {
                    emit(l -> l.didDeviceApConfigResult(true, null, id.optString("mac"), id.optString("deviceType", deviceType)));
                }
            } catch (ApiException | JSONException x) {
                ApiException e = failure(x);
                if (run == bleRun) {
                    emit(l -> l.didDeviceApConfigResult(false, e, null, deviceType));
                }
            }
        });
    }

    /** Drops a pending Bluetooth set-up and the connection. */
    public void stopDelayRequestBle() {
        synchronized (this) {
            // Bumping bleRun drops the result of any set-up still running before the link is
            // closed under it.
            bleRun++;
        }
        if (Hosts.ble != null) {
            Hosts.ble.disconnect();
        }
    }

    // ==================== Device events from the broker ====================

    private final BrokerHost.Listener brokerListener = new BrokerHost.Listener() {
        @Override
        public void onMessage(String mac, String action, JSONObject payload) {
            // Broker messages are handled on the main thread, the thread the listener is called
            // on.
            ApiObservable.runOnMain(() -> onDeviceMessage(mac, action, payload));
        }

        @Override
        public void onConnectionChanged(boolean connected) {
            // A reconnect or drop reaches the listener through setMqttConnected, once for each
            // change.
            setMqttConnected(connected);
        }
    };

    private void connectBroker() {
        BrokerHost broker = Hosts.broker;
        String t = token;
        // Skips when already connected, so signedIn after a token check opens no second link. Here
        // the return value of connect sets the state.
        if (broker != null && t != null && !mqttConnected) {
            setMqttConnected(broker.connect(t, brokerListener));
        }
    }

    private void setMqttConnected(boolean connected) {
        // Only a real change is emitted, so repeated connects or drops are reported once.
        if (mqttConnected != connected) {
            mqttConnected = connected;
            emit(l -> l.didMqConnectionStateChanged(connected));
        }
    }

    /** On the main thread: updates the cache, then tells the listener. */
    private void onDeviceMessage(String mac, String action, JSONObject payload) {
        // An unknown MAC gives a null device and a null type. Status messages for it are dropped,
        // but the other actions still reach the listener.
        Device device = getDevice(mac);
        String type = device == null ? null : device.getDeviceType();
        SDKListener l = listener;
        switch (action) {
            case "status":
                if (device != null) {
                    // mergeData applies the payload to the cached device and returns the values
                    // that changed; both callbacks receive that same list.
                    ArrayList<Cmd.DataCmd<Object>> changed = device.mergeData(payload);
                    if (l != null) {
                        l.didDeviceDataReceive(mac, type, changed);
                        l.didDeviceStatusReceive(mac, type, changed);
                    }
                }
                break;
            case "online":
            case "offline":
                boolean online = action.equals("online");
                if (device != null) {
                    // The cached flag is 1 for online and 0 for offline.
                    device.setDeviceOnline(online ? 1 : 0);
                }
                if (l != null) {
                    if (online) {
                        l.didDeviceOnline(mac, type);
                    } else {
                        l.didDeviceOffline(mac, type);
                    }
                }
                break;
            case "pair":
                // The payload's child becomes a cached device keyed by its MAC, and relink
                // attaches it to its hub and room. It is not written to prefs here.
                Device child = JSONUtils.fromJson(payload.optJSONObject("child").toString(), Device.class);
                synchronized (this) {
                    devices.put(child.getMac(), child);
                    relink();
                }
                if (l != null) {
                    l.didDevicePair(true, null, mac, child.getDeviceType(), child);
                }
                break;
            case "pairFailed":
                if (l != null) {
                    l.didDevicePair(false, new ApiException("Pairing failed", null), mac, null, null);
                }
                break;
            case "childDeleted":
                // Removing an uncached MAC has no effect, and relink and saveCache run either way.
                String childMac = payload.optString("childMac");
                synchronized (this) {
                    devices.remove(childMac);
                    relink();
                    saveCache();
                }
                if (l != null) {
                    l.didChildDeviceDelete(true, null, childMac, payload.optString("deviceType"));
                }
                break;
            case "upgradeProgress":
                if (l != null) {
                    // The progress is passed on as sent; a missing field gives 0.
                    l.didDeviceVersionUpdateProgress(null, mac, type, payload.optInt("progress"));
                }
                break;
            case "upgraded":
                boolean success = payload.optBoolean("success");
                // The firmware version is updated only on success. A failure carries an error made
                // here, because the message holds only the flag.
                if (device != null && success) {
                    device.setFwVersion(payload.optString("fwVersion"));
                }
                if (l != null) {
                    l.didDeviceVersionUpdate(success, success ? null : new ApiException("Update failed", null), mac, type);
                    // A data event with an empty change list follows every update result,
                    // successful or not.
                    l.didDeviceDataReceive(mac, type, new ArrayList<>());
                }
                break;
            default:
                break;
        }
    }

    // ==================== Scenes ====================

    public ArrayList<Scene> getSceneList() {
        // The current home is found before the lock is taken; getCurrentHome locks on its own.
        String home = currentCode();
        synchronized (this) {
            ArrayList<Scene> list = new ArrayList<>();
            for (Scene s : scenes) {
                if (Objects.equals(s.getAreaCode(), home)) {
                    list.add(s);
                }
            }
            return list;
        }
    }

    public synchronized Scene getScene(String code) {
        for (Scene s : scenes) {
            // A null code matches no scene, so the result is null.
            if (s.getSceneCode().equals(code)) {
                return s;
            }
        }
        return null;
    }

    public synchronized ArrayList<Timer> getSceneTimerList(String sceneCode) {
        // Matches timers whose rule names the scene; timers without a rule never match.
        return timersWhere(r -> Objects.equals(r.getSceneCode(), sceneCode));
    }

    /** Refreshes the scenes of all homes; the result is those of the current home. */
    public ApiObservable<ArrayList<Scene>> doRequestGetScenes() {
        return request(() -> {
            JSONObject r = call("getScenes", new JSONObject());
            synchronized (this) {
                // loadScenes replaces the scenes of every home and sorts them by sceneOrder; the
                // result is filtered to the current home afterwards.
                loadScenes(r);
                saveCache();
            }
            return getSceneList();
        });
    }

    /** Refreshes the scenes; starts by itself. */
    public ApiObservable<ArrayList<Scene>> doRequestSceneList() {
        return doRequestGetScenes().subscribe();
    }

    public ApiObservable<Scene> doRequestAddSceneWithDevicesAndTimers(String name, String logo, String homeCode, ArrayList<Rule> rules, List<?> timerList) {
        return request(() -> {
            // Rules and timers are serialized with JSONUtils and parsed back into arrays to sit
            // inside the parameters. The home code is sent as the area code.
            String code = call("addScene", params("name", name, "logo", logo, "areaCode", homeCode,
                    "rules", new JSONArray(JSONUtils.toJson(rules)), "timers", new JSONArray(JSONUtils.toJson(timerList))))
                    .getJSONObject("scene").getString("sceneCode");
            // Timers reload together with scenes, since the request also carried timers.
            reloadScenesAndTimers();
            return getScene(code);
        });
    }

    public ApiObservable<Scene> doRequestUpdateSceneWithDevices(String sceneCode, String name, String logo, String areaCode, ArrayList<Rule> rules) {
        return request(() -> {
            call("updateScene", params("sceneCode", sceneCode, "name", name, "logo", logo, "areaCode", areaCode,
                    "rules", new JSONArray(JSONUtils.toJson(rules))));
            reloadScenesAndTimers();
            return getScene(sceneCode);
        });
    }

    public ApiObservable<Boolean> doRequestDeleteScene(String sceneCode) {
        return request(() -> {
            call("deleteScene", params("sceneCode", sceneCode));
            // Timers reload too, since a timer's rule can name the scene.
            reloadScenesAndTimers();
            return true;
        });
    }

    public ApiObservable<Boolean> doRequestTriggerScene(String sceneCode) {
        // Nothing in the cache changes here.
        return ok("triggerScene", "sceneCode", sceneCode);
    }

    /** Keeps the scenes in this order from now on. */
    public synchronized void orderSceneList(ArrayList<Scene> list) {
        reorder(sceneOrder, list, Scene::getSceneCode, "sceneOrder");
    }

    // ==================== Timers ====================

    public ArrayList<Timer> getTimerList() {
        String home = currentCode();
        synchronized (this) {
            ArrayList<Timer> list = new ArrayList<>();
            for (Timer t : timers) {
                if (Objects.equals(t.getAreaCode(), home)) {
                    list.add(t);
                }
            }
            return list;
        }
    }

    public synchronized ArrayList<Timer> getDeviceTimerList(String mac) {
        // Matches timers whose rule targets the MAC; timers without a rule never match.
        return timersWhere(r -> Objects.equals(r.getMac(), mac));
    }

    /** Refreshes the timers of all homes; the result is those of the current home. */
    public ApiObservable<ArrayList<Timer>> doRequestGetTimerList() {
        return request(() -> {
            JSONObject r = call("getTimers", new JSONObject());
            synchronized (this) {
                // Replaces the timers of every home. Unlike scenes, timers have no user order and
                // keep the reply's order.
                loadTimers(r);
                saveCache();
            }
            return getTimerList();
        });
    }

    /** Refreshes the timers; starts by itself. */
    public ApiObservable<ArrayList<Timer>> doRequestTimerList() {
        return doRequestGetTimerList().subscribe();
    }

    /** Adds a timer without a timerCode, else saves it; the result is its code. */
    public ApiObservable<String> doRequestAddOrUpdateTimer(Timer timer) {
        return request(() -> {
            // The whole timer is serialized under one timer key, and the code is read from the
            // reply, whether the timer is new or existing.
            String code = call("saveTimer", params("timer", new JSONObject(JSONUtils.toJson(timer)))).getString("timerCode");
            reloadScenesAndTimers();
            return code;
        });
    }

    public ApiObservable<String> doRequestDeleteTimer(String timerCode) {
        return request(() -> {
            call("deleteTimer", params("timerCode", timerCode));
            reloadScenesAndTimers();
            return timerCode;
        });
    }

    public ApiObservable<Boolean> doRequestChangeTimerStatus(String timerCode, int status) {
        // No reload follows, so the cached timer keeps its old status until the next timer
        // refresh.
        return ok("changeTimerStatus", "timerCode", timerCode, "status", status);
    }

    // ==================== Sharing, installers, transfer ====================

    public ApiObservable<Boolean> doRequestShareHomeAuthority(String account, ArrayList<Home> list) {
        // homeCodes skips null homes in the list.
        return ok("shareHome", "account", account, "homeCodes", homeCodes(list));
    }

    public ApiObservable<Boolean> doRequestCancelRoomAuthority(String account, ArrayList<Home> list) {
        return ok("cancelShare", "account", account, "homeCodes", homeCodes(list));
    }

    public ApiObservable<ArrayList<GetAuthorizedResponse.DestAccount>> doRequestGetHomeAuthorized(String homeCode) {
        // Accounts are parsed from the accounts array; none gives an empty list.
        return request(() -> parseList(call("getHomeAuthorized", params("homeCode", homeCode)), "accounts", GetAuthorizedResponse.DestAccount.class));
    }

    public ApiObservable<Boolean> doCheckCode(String serial) {
        return ok("checkStaffCode", "serial", serial);
    }

    public ApiObservable<Boolean> doauthorize(String serial) {
        return ok("authorize", "serial", serial);
    }

    public ApiObservable<List<StaffCase>> getAllCasesByUser() {
        return request(() -> parseList(call("getCases", new JSONObject()), "cases", StaffCase.class));
    }

    public ApiObservable<Boolean> closeCasesByUser(String caseNo) {
        return ok("closeCase", "caseNo", caseNo);
    }

    public ApiObservable<Boolean> hideCasesByUser(String caseNo) {
        return ok("hideCase", "caseNo", caseNo);
    }

    public ApiObservable<String> getConfigTransferCode(String homeCode, Scope scope) {
        // string sends the key–value pairs that follow the field name and returns that field of
        // the reply, here code. The scope supplies the scene and timer values.
        return string("createTransferCode", "code", "homeCode", homeCode, "scene", scope.getScene(), "timer", scope.getTimer());
    }

    public ApiObservable<String> getDestUserInTransfer(String code) {
        return string("getTransferDestUser", "email", "code", code);
    }

    public ApiObservable<Boolean> startTransfer(String code) {
        return ok("startTransfer", "code", code);
    }

    public ApiObservable<String> getTransferResult(String code) {
        return string("getTransferResult", "result", "code", code);
    }

    public ApiObservable<TransferCodeInfo> getTransferCodeInfo(String code) {
        // The whole reply maps onto TransferCodeInfo.
        return request(() -> JSONUtils.fromJson(call("getTransferCodeInfo", params("code", code)).toString(), TransferCodeInfo.class));
    }

    public ApiObservable<Boolean> confirmTransfer(String code) {
        return ok("confirmTransfer", "code", code);
    }

    // ==================== Messages and feedback ====================

    public ApiObservable<List<MsgData>> getUserMsgs() {
        return request(() -> parseList(call("getMsgs", new JSONObject()), "msgs", MsgData.class));
    }

    public ApiObservable<Boolean> setReaded(String msgCode) {
        return ok("setMsgRead", "msgCode", msgCode);
    }

    public ApiObservable<List<FeedBack>> getFeedbackList() {
        return request(() -> parseList(call("getFeedbacks", new JSONObject()), "feedbacks", FeedBack.class));
    }

    public ApiObservable<FeedBackInfo> getFeedbackInfo(String fbNo) {
        return request(() -> JSONUtils.fromJson(call("getFeedbackInfo", params("fbNo", fbNo)).toString(), FeedBackInfo.class));
    }

    /** Opens a feedback thread with attachments; the result is its number. */
    public ApiObservable<String> addFeedback(String content, String title, String type, ArrayList<String> paths) {
        // Every path is read whole and sent as a name plus Base64 data. A null list sends no
        // files, and an unreadable file fails the request before the call.
        return request(() -> call("addFeedback", params("content", content, "title", title, "type", type, "files", files(paths))).getString("fbNo"));
    }

    public ApiObservable<Boolean> addFeedbackRecord(String content, String fbNo, ArrayList<String> paths) {
        return request(() -> {
            // The reply is not read; any accepted call gives true.
            call("addFeedbackRecord", params("content", content, "fbNo", fbNo, "files", files(paths)));
            return true;
        });
    }

    public ApiObservable<Boolean> closeFeedback(String fbNo) {
        return ok("closeFeedback", "fbNo", fbNo);
    }

    public ApiObservable<String> getFeedbackUrl(String fbNo, String path) {
        return string("getFeedbackUrl", "url", "fbNo", fbNo, "path", path);
    }

    // ==================== Alexa, GDPR, versions ====================

    public ApiObservable<Amazon> doRequestGetAmazonSkillStatus(String clientId) {
        return request(() -> parse(call("getAmazonSkillStatus", params("clientId", clientId)), "amazon", Amazon.class));
    }

    public ApiObservable<Boolean> doRequestDisableAmazonSkill(String clientId) {
        return ok("disableAmazonSkill", "clientId", clientId);
    }

    public ApiObservable<Amazon> doRequestBindAmazon(String code, String clientId, String redirectUri) {
        return request(() -> parse(call("bindAmazon", params("code", code, "clientId", clientId, "redirectUri", redirectUri)), "amazon", Amazon.class));
    }

    public ApiObservable<String> doRequestGetAmazonSkillCode(String account, String password, String clientId) {
        return string("getAmazonSkillCode", "code", "account", account, "password", password, "clientId", clientId);
    }

    public ApiObservable<GdprPolicy> getGdprPolicyUrl(GdprPolicyType type, String language) {
        // The policy type is sent by its enum name.
        return request(() -> parse(call("getGdprPolicy", params("type", type.name())), "policy", GdprPolicy.class));
    }

    /** Refreshes the user's consents. */
    public ApiObservable<User> getUserGdprInfo() {
        // The user in the reply replaces the cached one and is saved.
        return request(() -> storeUser(call("getUserGdpr", new JSONObject())));
    }

    public ApiObservable<User> setUserGdprInfo(HashMap<GdprPolicyType, Boolean> choices) {
        // Each choice becomes a key named after its enum constant; a null choice leaves its key
        // out.
        JSONObject gdpr = new JSONObject();
        for (Map.Entry<GdprPolicyType, Boolean> e : choices.entrySet()) {
            put(gdpr, e.getKey().name(), e.getValue());
        }
        return request(() -> storeUser(call("setUserGdpr", params("gdpr", gdpr))));
    }

    public ApiObservable<AppVersion> doRequestAppVersion(String code) {
        // The app's own version, taken from Utils, is sent.
        return request(() -> parse(call("getAppVersion", params("version", Utils.getVersion(app))), "version", AppVersion.class));
    }

    // ==================== Cache ====================

    /** Fetches all homes with their zones, rooms and devices into the cache. */
    private void reloadHomes() throws ApiException, JSONException {
        // The network call runs outside the lock, and only the swap into the cache holds it, so
        // readers are not blocked during the request.
        JSONObject r = call("getHomes", new JSONObject());
        synchronized (this) {
            loadHomes(r);
            saveCache();
        }
    }

    private void reloadScenesAndTimers() throws ApiException, JSONException {
        // Both calls finish before the lock is taken, so if the second fails neither list changes.
        JSONObject s = call("getScenes", new JSONObject());
        JSONObject t = call("getTimers", new JSONObject());
        synchronized (this) {
            loadScenes(s);
            loadTimers(t);
            saveCache();
        }
    }

    private void loadHomes(JSONObject r) throws JSONException {
        // A full replace: anything missing from the reply leaves the cache, devices added by
        // broker pair messages included.
        homes.clear();
        zones.clear();
        rooms.clear();
        devices.clear();
        JSONArray list = r.optJSONArray("homes");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject h = list.getJSONObject(i);
            Home home = JSONUtils.fromJson(h.toString(), Home.class);
            homes.add(home);
            // Zones and rooms come nested in each home, devices in one top-level list.
            zones.put(home.getCode(), parseList(h, "zones", Zone.class));
            ArrayList<Room> inHome = parseList(h, "rooms", Room.class);
            for (Room room : inHome) {
                // Each room is stamped with the code of the home it came in.
                room.setHomeCode(home.getCode());
            }
            rooms.put(home.getCode(), inHome);
        }
        for (Device d : parseList(r, "devices", Device.class)) {
            devices.put(d.getMac(), d);
        }
        // relink links the new rooms and devices and sorts the rooms.
        relink();
    }

    private void loadScenes(JSONObject r) throws JSONException {
        scenes.clear();
        scenes.addAll(parseList(r, "scenes", Scene.class));
        sortBy(scenes, sceneOrder, Scene::getSceneCode);
    }

    private void loadTimers(JSONObject r) throws JSONException {
        timers.clear();
        // Kept in reply order.
        timers.addAll(parseList(r, "timers", Timer.class));
    }

    /** Orders the rooms and links each hub to its children and each room to its devices. */
    private void relink() {
        for (ArrayList<Room> inHome : rooms.values()) {
            // Room lists are sorted by roomOrder and their device lists cleared, because every
            // membership below is rebuilt from scratch.
            sortBy(inHome, roomOrder, Room::getCode);
            for (Room room : inHome) {
                room.getDevices().clear();
            }
        }
        List<Device> all = orderedDevices();
        for (Device d : all) {
            // Children are cleared in a first pass, so a hub later in the order is not cleared
            // after a child was already added to it.
            d.getChilds().clear();
        }
        for (Device d : all) {
            // A null hub MAC is looked up as the empty string. A device whose hub or room is not
            // cached stays only in the map.
            Device host = devices.get(d.getHostMac() == null ? "" : d.getHostMac());
            if (host != null) {
                host.getChilds().add(d);
            }
            Room room = roomByCode(d.getRoomCode());
            if (room != null) {
                // Devices are added in deviceOrder, so each room's and each hub's list follows
                // that order.
                room.getDevices().add(d);
            }
        }
    }

    private synchronized void saveCache() {
        // Before init there is nowhere to write; the in-memory cache still holds the change.
        if (prefs == null) {
            return;
        }
        try {
            JSONArray homeList = new JSONArray();
            for (Home h : homes) {
                JSONObject o = new JSONObject(JSONUtils.toJson(h));
                // Zones and rooms are nested back under each home, which is the shape loadHomes
                // reads at the next init.
                o.put("zones", new JSONArray(JSONUtils.toJson(copy(zones.get(h.getCode())))));
                o.put("rooms", new JSONArray(JSONUtils.toJson(copy(rooms.get(h.getCode())))));
                homeList.put(o);
            }
            JSONObject cache = params("homes", homeList, "devices", new JSONArray(JSONUtils.toJson(new ArrayList<>(devices.values()))),
                    "scenes", new JSONArray(JSONUtils.toJson(scenes)), "timers", new JSONArray(JSONUtils.toJson(timers)));
            prefs.edit().putString("cache", cache.toString()).apply();
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked to the caller.
            throw new IllegalStateException(e);
        }
    }

    private List<Device> orderedDevices() {
        List<Device> all = new ArrayList<>(devices.values());
        // A new list on each call; the map itself keeps the server's order.
        sortBy(all, deviceOrder, Device::getMac);
        return all;
    }

    private Room roomByCode(String code) {
        for (ArrayList<Room> inHome : rooms.values()) {
            for (Room room : inHome) {
                // Searches every home; a null code matches no room.
                if (room.getCode().equals(code)) {
                    return room;
                }
            }
        }
        return null;
    }

    private ArrayList<Timer> timersWhere(Predicate<Rule> test) {
        ArrayList<Timer> list = new ArrayList<>();
        for (Timer t : timers) {
            if (t.getRule() != null && test.test(t.getRule())) {
                list.add(t);
            }
        }
        return list;
    }

    private String currentCode() {
        // Goes through getCurrentHome, so the same fallback to the default or first home applies.
        Home home = getCurrentHome();
        return home == null ? null : home.getCode();
    }

    /** Moves the keys of list, in its order, behind all others in order, and stores it. */
    private <T> void reorder(ArrayList<String> order, List<T> list, Function<T, String> key, String name) {
        // Example: order [x, y, z] and list [z, x]. z is removed and appended, giving [x, y, z];
        // then x, giving [y, z, x]. The listed keys end up last, in list order, and null items are
        // skipped.
        for (T item : list) {
            if (item != null) {
                order.remove(key.apply(item));
                order.add(key.apply(item));
            }
        }
        // relink re-sorts rooms and memberships, and scenes are re-sorted as well, whichever order
        // changed, so the cached lists follow at once.
        relink();
        sortBy(scenes, sceneOrder, Scene::getSceneCode);
        // Stored under the given name, the key init reads this order from.
        prefs.edit().putString(name, JSONUtils.toJson(order)).apply();
    }

    private static <T> void sortBy(List<T> list, List<String> order, Function<T, String> key) {
        // List.sort is stable, so unranked items keep their order among themselves. Example: with
        // order [b, a], items a, c and b rank 1, MAX_VALUE and 0 and sort to b, a, c.
        list.sort((a, b) -> Integer.compare(rank(order, key.apply(a)), rank(order, key.apply(b))));
    }

    private static int rank(List<String> order, String key) {
        int i = order.indexOf(key);
        // A key that is not in the order ranks last.
        return i < 0 ? Integer.MAX_VALUE : i;
    }

    private static <T> ArrayList<T> copy(List<T> list) {
        // null becomes an empty list, so callers never receive null.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    // ==================== Requests ====================

    private <T> ApiObservable<T> request(Callable<T> work) {
        return new ApiObservable<>(work);
    }

    private ApiObservable<Boolean> ok(String method, Object... kv) {
        // The reply is not read; any call that does not throw gives true.
        return request(() -> {
            call(method, params(kv));
            return true;
        });
    }

    private ApiObservable<String> string(String method, String field, Object... kv) {
        // A reply without the field fails the request with JSONException.
        return request(() -> call(method, params(kv)).getString(field));
    }

    /** Calls the cloud with the session's token; a refused token asks the listener to sign in again. */
    private JSONObject call(String method, JSONObject params) throws ApiException {
        // Without a cloud host every request fails with the HTTP error code.
        if (Hosts.cloud == null) {
            throw new ApiException(ApiException.HTTP_ERROR, null);
        }
        String t;
        synchronized (this) {
            t = token;
        }
        // The token is put into the caller's own parameters object. With no token, put removes the
        // key, so signed-out calls such as login go without one.
        put(params, "token", t);
        try {
            return Hosts.cloud.call(method, params);
        } catch (JSONException e) {
            // A JSONException from the host becomes an ApiException carrying its message.
            throw failure(e);
        } catch (ApiException e) {
            boolean tokenRefused = TOKEN_INVALID.equals(e.getCode()) || TOKEN_EXPIRED.equals(e.getCode());
            // A refused token on checkToken or refreshToken does not raise didNeedReLogin;
            // doRequestCheckToken turns an expired checkToken into a refresh. Either way the error
            // is rethrown to the caller.
            if (tokenRefused && !method.equals("checkToken") && !method.equals("refreshToken")) {
                emit(SDKListener::didNeedReLogin);
            }
            throw e;
        }
    }

    private void emit(Consumer<SDKListener> event) {
        // The listener is read on the main thread when the event runs; if none is set, the event
        // is dropped.
        ApiObservable.runOnMain(() -> {
            SDKListener l = listener;
            if (l != null) {
                event.accept(l);
            }
        });
    }

    private static ApiException failure(Exception e) {
        // An ApiException passes through unchanged; any other exception keeps only its message.
        return e instanceof ApiException ? (ApiException) e : new ApiException(e.getMessage(), null);
    }

    private static JSONObject params(Object... kv) {
        JSONObject o = new JSONObject();
        // Arguments alternate name and value. An odd count throws ArrayIndexOutOfBoundsException
        // and a non-String name throws ClassCastException. Example: params("mac", m, "name", n)
        // gives {mac: m, name: n}.
        for (int i = 0; i < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static void put(JSONObject o, String name, Object value) {
        try {
            // A null value removes the key instead of storing it. A non-finite double makes put
            // throw, and that is rethrown as IllegalArgumentException.
            o.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static <T> T parse(JSONObject r, String field, Class<T> type) throws JSONException {
        // The field must hold an object, or JSONException is thrown.
        return JSONUtils.fromJson(r.getJSONObject(field).toString(), type);
    }

    private static <T> ArrayList<T> parseList(JSONObject r, String field, Class<T> type) throws JSONException {
        ArrayList<T> list = new ArrayList<>();
        // A missing or non-array field gives an empty list; an element that is not an object
        // throws JSONException.
        JSONArray a = r.optJSONArray(field);
        for (int i = 0; a != null && i < a.length(); i++) {
            list.add(JSONUtils.fromJson(a.getJSONObject(i).toString(), type));
        }
        return list;
    }

    private static String base64(File file) throws ApiException {
        try {
            // The whole file is read into memory, and NO_WRAP keeps the Base64 on one line.
            return Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            throw new ApiException(e.getMessage(), null);
        }
    }

    private static JSONArray files(List<String> paths) throws ApiException, JSONException {
        JSONArray a = new JSONArray();
        // A null list is treated as empty.
        for (String p : paths == null ? new ArrayList<String>() : paths) {
            File f = new File(p);
            a.put(params("name", f.getName(), "data", base64(f)));
        }
        return a;
    }

    private static JSONArray homeCodes(List<Home> list) {
        JSONArray a = new JSONArray();
        for (Home h : list) {
            // Null homes are skipped.
            if (h != null) {
                a.put(h.getCode());
            }
        }
        return a;
    }
}
