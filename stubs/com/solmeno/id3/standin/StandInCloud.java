// Stand-in for the cloud server: an in-process server whose state is kept in filesDir/standin-cloud.json.
package com.solmeno.id3.standin;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.solmeno.id3.sdk.data.gdpr.GdprPolicyType;
import com.solmeno.id3.sdk.host.CloudHost;
import com.solmeno.id3.sdk.service.ApiException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Answers every CloudHost method from its stored state. Codes a real server would e-mail go to the
 * log (tag StandInCloud) and to filesDir/standin-mail.txt. Its error codes: 10000 bad request,
 * 20101 wrong account or password, 20102 unknown token, 20103 account taken, 20104 wrong code,
 * 20105 unknown account or reset code, 20108 session expired, 20113 code expired, 30100 no such
 * home, 30101 limit reached, 30102 no such item, 30103 name taken, 30104 not allowed.
 */
public class StandInCloud implements CloudHost {

    static final String TAG = "StandInCloud";
    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;
    private static final long TOKEN_LIFE = DAY;
    private static final long REFRESH_LIFE = 30 * DAY;
    private static final long CODE_LIFE = 10 * MINUTE;
    private static final String[] TABLES = {"users", "tokens", "codes", "homes", "devices", "scenes",
            "timers", "transfers", "cases", "feedbacks", "msgs"};

    final Context context;
    /** The simulated hardware and what the server publishes: {firmware: {signCode or deviceType → release},
     * devices: [entry], appReleases: [release], policies: {GdprPolicyType name → URL}}. */
    final JSONObject hardware;
    StandInBroker broker;
    private final JSONObject state;
    private final File file;
    private final SecureRandom random = new SecureRandom();

    StandInCloud(Context context, JSONObject hardware) {
        this.context = context;
        this.hardware = hardware;
        file = new File(context.getFilesDir(), "standin-cloud.json");
        try {
            state = file.exists() ? new JSONObject(read(new FileInputStream(file))) : new JSONObject();
            for (String t : TABLES) {
                if (!state.has(t)) {
                    state.put(t, new JSONObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized JSONObject call(String method, JSONObject params) throws ApiException {
        try {
            JSONObject result = run(method, params == null ? new JSONObject() : params);
            save();
            return new JSONObject(result.toString());
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            throw fail("10000", "Bad request: " + e);
        }
    }

    private JSONObject run(String method, JSONObject p) throws Exception {
        switch (method) {
            case "accountExist":
                return obj("exist", account(p.optString("account")) != null);
            case "sendRegistCode": {
                String email = email(p);
                if (account(email) != null) {
                    throw fail("20103", "This e-mail is already registered");
                }
                String code = code("0123456789", 6);
                t("codes").put("regist:" + email, obj("code", code, "expires", now() + CODE_LIFE));
                mail(email, "Your sign-up code", "Your verification code is " + code + ", valid for 10 minutes.");
                return new JSONObject();
            }
            case "checkRegistCode":
                checkCode("regist:" + email(p), p.optString("code"));
                return new JSONObject();
            case "registByCode": {
                String email = email(p);
                checkCode("regist:" + email, p.optString("code"));
                if (account(email) != null) {
                    throw fail("20103", "This e-mail is already registered");
                }
                newUser(email, null, password(p, "password"));
                t("codes").remove("regist:" + email);
                return new JSONObject();
            }
            case "registByName": {
                String name = p.optString("userName").trim();
                if (name.isEmpty() || name.contains("@")) {
                    throw fail("10000", "A user name is needed");
                }
                if (account(name) != null) {
                    throw fail("20103", "This user name is taken");
                }
                JSONObject u = newUser(null, name, password(p, "password"));
                String backup = code("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 8);
                u.put("backupCode", backup);
                return obj("backupCode", backup);
            }
            case "login": {
                JSONObject u = account(p.optString("account"));
                if (u == null || !u.getString("pwd").equals(hash(u, p.optString("password")))) {
                    throw fail("20101", "Wrong account or password");
                }
                return session(u);
            }
            case "checkToken":
                return obj("user", userOut(t("users").getJSONObject(user(p, TOKEN_LIFE))));
            case "refreshToken": {
                JSONObject u = t("users").getJSONObject(user(p, REFRESH_LIFE));
                t("tokens").remove(p.optString("token"));
                return session(u);
            }
            case "applyResetPwdByEmail": {
                JSONObject u = account(email(p));
                if (u == null || u.optString("email").isEmpty()) {
                    throw fail("20105", "No account has this e-mail");
                }
                JSONObject r = resetToken(u);
                mail(u.getString("email"), "Reset your password", "Reset code " + r.getString("forgetToken")
                        + " for user code " + r.getString("userCode") + ", valid for 10 minutes.");
                return new JSONObject();
            }
            case "resetPwdCheckCode": {
                JSONObject u = account(p.optString("userName"));
                if (u == null || !u.optString("backupCode").equalsIgnoreCase(p.optString("backupCode").trim())) {
                    throw fail("20105", "Wrong user name or backup code");
                }
                return resetToken(u);
            }
            case "changePwdByToken": {
                String key = "reset:" + p.optString("forgetToken");
                JSONObject c = t("codes").optJSONObject(key);
                if (c == null || !c.getString("user").equals(p.optString("userCode"))) {
                    throw fail("20105", "Unknown reset code");
                }
                if (now() > c.getLong("expires")) {
                    throw fail("20113", "The reset code has expired");
                }
                JSONObject u = t("users").getJSONObject(c.getString("user"));
                u.put("pwd", hash(u, password(p, "password")));
                t("codes").remove(key);
                dropTokens(u.getString("userCode"));
                return new JSONObject();
            }
            case "getGdprPolicy": {
                String url = hardware.getJSONObject("policies").optString(GdprPolicyType.valueOf(p.optString("type")).name());
                if (url.isEmpty()) {
                    throw fail("30102", "This server publishes no " + p.optString("type") + " document");
                }
                return obj("policy", obj("policyUrl", url));
            }
            case "getAppVersion": {
                // The newest release above the version the app sends, compared as the app compares them.
                JSONObject newest = obj("lastVersion", p.optString("version"), "description", "The installed version is the latest");
                for (JSONObject r : list(hardware.getJSONArray("appReleases"))) {
                    if (r.getString("lastVersion").compareTo(newest.getString("lastVersion")) > 0) {
                        newest = r;
                    }
                }
                return obj("version", newest);
            }
            case "getAmazonSkillCode": {
                JSONObject u = account(p.optString("account"));
                if (u == null || !u.getString("pwd").equals(hash(u, p.optString("password")))) {
                    throw fail("20101", "Wrong account or password");
                }
                String code = newCode();
                t("codes").put("amazon:" + code, obj("user", u.getString("userCode"),
                        "clientId", p.optString("clientId"), "expires", now() + CODE_LIFE));
                return obj("code", code);
            }
            default:
                return signedIn(method, p, user(p, TOKEN_LIFE));
        }
    }

    /** The methods that need a valid token; uc is the signed-in user's code. */
    private JSONObject signedIn(String method, JSONObject p, String uc) throws Exception {
        JSONObject me = t("users").getJSONObject(uc);
        switch (method) {
            case "logout":
                t("tokens").remove(p.optString("token"));
                return new JSONObject();
            case "checkPassword":
                checkPassword(me, p.optString("password"));
                return new JSONObject();
            case "updatePwd":
                checkPassword(me, p.optString("oldPassword"));
                me.put("pwd", hash(me, password(p, "password")));
                return new JSONObject();
            case "updateUserInfo":
                if (p.has("nickName")) {
                    me.put("nickName", p.optString("nickName"));
                }
                return obj("user", userOut(me));
            case "uploadUserLogo":
                me.put("logo", Uri.fromFile(saveFile("logo/" + uc, p)).toString());
                return obj("logo", me.getString("logo"));
            case "deleteAccount": {
                if (account(p.optString("account")) != me) {
                    throw fail("20101", "Wrong account or password");
                }
                checkPassword(me, p.optString("password"));
                for (JSONObject h : values("homes")) {
                    if (h.getString("owner").equals(uc)) {
                        deleteHome(h);
                    } else {
                        remove(h.getJSONArray("shares"), uc);
                    }
                }
                dropTokens(uc);
                t("users").remove(uc);
                t("msgs").remove(uc);
                return new JSONObject();
            }
            case "getUserGdpr":
                return obj("user", userOut(me));
            case "setUserGdpr": {
                JSONObject g = p.getJSONObject("gdpr");
                for (Iterator<String> it = g.keys(); it.hasNext(); ) {
                    String name = it.next();
                    me.getJSONObject("gdpr").put(GdprPolicyType.valueOf(name).name(), g.getBoolean(name));
                }
                return obj("user", userOut(me));
            }
            case "getHomes": {
                JSONArray homes = new JSONArray();
                JSONArray devices = new JSONArray();
                for (JSONObject h : values("homes")) {
                    if (canSee(h, uc)) {
                        homes.put(homeOut(h, uc));
                    }
                }
                for (JSONObject d : values("devices")) {
                    if (visible(d, uc)) {
                        devices.put(deviceOut(d));
                    }
                }
                return obj("homes", homes, "devices", devices);
            }
            case "addHome": {
                String name = name(p);
                int owned = 0;
                for (JSONObject h : values("homes")) {
                    if (canSee(h, uc) && h.getString("name").equalsIgnoreCase(name)) {
                        throw fail("30103", "A home of this name exists");
                    }
                    owned += h.getString("owner").equals(uc) ? 1 : 0;
                }
                limit(owned, 5, "homes");
                String code = newCode();
                JSONObject h = obj("code", code, "name", name, "logo", p.opt("logo"), "lat", p.optDouble("lat", 0),
                        "lng", p.optDouble("lng", 0), "owner", uc, "zones", new JSONArray().put(obj("code", newCode())),
                        "rooms", new JSONArray(), "shares", new JSONArray());
                t("homes").put(code, h);
                return obj("home", homeOut(h, uc));
            }
            case "updateHome": {
                JSONObject h = home(p.optString("code"), uc, true);
                if (p.has("name")) {
                    String name = name(p);
                    for (JSONObject o : values("homes")) {
                        if (o != h && canSee(o, uc) && o.getString("name").equalsIgnoreCase(name)) {
                            throw fail("30103", "A home of this name exists");
                        }
                    }
                    h.put("name", name);
                }
                if (p.has("logo")) {
                    h.put("logo", p.get("logo"));
                }
                // (0, 0) is what a rename sends: the location stays.
                if (p.optDouble("lat", 0) != 0 || p.optDouble("lng", 0) != 0) {
                    h.put("lat", p.getDouble("lat")).put("lng", p.getDouble("lng"));
                }
                return obj("home", homeOut(h, uc));
            }
            case "deleteHome": {
                JSONObject h = home(p.optString("code"), uc, true);
                if (h.getString("code").equals(defaultHome(uc))) {
                    throw fail("30104", "The default home can't be deleted");
                }
                deleteHome(h);
                return new JSONObject();
            }
            case "addRoom": {
                JSONObject h = null;
                for (JSONObject o : values("homes")) {
                    for (JSONObject z : list(o.getJSONArray("zones"))) {
                        if (z.getString("code").equals(p.optString("zoneCode")) && canSee(o, uc)) {
                            h = o;
                        }
                    }
                }
                if (h == null) {
                    throw fail("30102", "No such zone");
                }
                JSONArray rooms = h.getJSONArray("rooms");
                limit(rooms.length(), 20, "rooms");
                String name = roomName(h, null, p);
                JSONObject r = obj("code", newCode(), "name", name, "logo", p.opt("logo"), "zoneCode", p.optString("zoneCode"));
                rooms.put(r);
                return obj("room", roomOut(r, h));
            }
            case "updateRoom": {
                JSONObject[] hr = room(p.optString("code"), uc);
                if (p.has("name")) {
                    hr[1].put("name", roomName(hr[0], hr[1], p));
                }
                if (p.has("logo")) {
                    hr[1].put("logo", p.get("logo"));
                }
                return obj("room", roomOut(hr[1], hr[0]));
            }
            case "deleteRoom": {
                JSONObject[] hr = room(p.optString("code"), uc);
                remove(hr[0].getJSONArray("rooms"), hr[1]);
                for (JSONObject d : values("devices")) {
                    if (hr[1].getString("code").equals(d.optString("roomCode"))) {
                        d.remove("roomCode");
                    }
                }
                return new JSONObject();
            }
            case "getDeviceInfo":
                return obj("device", deviceOut(device(p.optString("mac"), uc)));
            case "bindDeviceToHome": {
                JSONObject d = t("devices").optJSONObject(p.optString("mac"));
                if (d == null) {
                    throw fail("30102", "This device has not registered with the server");
                }
                if (!d.getString("deviceType").equals(p.optString("deviceType"))) {
                    throw fail("10000", "The device is of type " + d.getString("deviceType"));
                }
                if (d.has("homeCode") && !visible(d, uc)) {
                    throw fail("30104", "This device belongs to another account");
                }
                JSONObject h = home(p.optString("homeCode"), uc, false);
                if (!h.getString("code").equals(d.optString("homeCode"))) {
                    boolean hub = "02000001".equals(d.getString("deviceType"));
                    int n = 0;
                    for (JSONObject o : values("devices")) {
                        n += h.getString("code").equals(o.optString("homeCode")) && hub == "02000001".equals(o.getString("deviceType")) ? 1 : 0;
                    }
                    limit(n, hub ? 5 : 30, hub ? "hubs" : "devices");
                }
                place(d, h.getString("code"), null);
                return obj("device", deviceOut(d));
            }
            case "bindDeviceToRoom": {
                JSONObject d = device(p.optString("mac"), uc);
                JSONObject[] hr = room(p.optString("roomCode"), uc);
                place(d, hr[0].getString("code"), hr[1].getString("code"));
                return obj("device", deviceOut(d));
            }
            case "updateDevice": {
                JSONObject d = device(p.optString("mac"), uc);
                String homeCode = p.isNull("homeCode") ? d.getString("homeCode") : home(p.getString("homeCode"), uc, false).getString("code");
                String roomCode = homeCode.equals(d.getString("homeCode")) ? d.optString("roomCode", null) : null;
                if (!p.isNull("roomCode")) {
                    JSONObject[] hr = room(p.getString("roomCode"), uc);
                    homeCode = hr[0].getString("code");
                    roomCode = hr[1].getString("code");
                }
                if (!p.isNull("name")) {
                    d.put("deviceAlias", p.getString("name"));
                }
                if (!p.isNull("logo")) {
                    d.put("deviceLogo", p.getString("logo"));
                }
                place(d, homeCode, roomCode);
                return obj("device", deviceOut(d));
            }
            case "deleteDevice":
                removeDevice(device(p.optString("mac"), uc).getString("mac"));
                return new JSONObject();
            case "getScenePanel": {
                JSONArray codes = device(p.optString("mac"), uc).optJSONArray("_keys");
                // one entry a key, the n-th holding key_n
                JSONArray keys = new JSONArray();
                for (int i = 0; codes != null && i < codes.length() && i < 6; i++) {
                    JSONObject key = new JSONObject();
                    if (!codes.optString(i).isEmpty()) {
                        key.put("key_" + (i + 1), codes.getString(i));
                    }
                    keys.put(key);
                }
                return obj("keys", keys);
            }
            case "setScenePanel": {
                JSONObject d = device(p.optString("mac"), uc);
                JSONArray codes = p.getJSONArray("sceneCodes");
                for (int i = 0; i < codes.length(); i++) {
                    JSONObject s = t("scenes").optJSONObject(codes.optString(i));
                    if (!codes.optString(i).isEmpty() && (s == null || !s.getString("areaCode").equals(d.getString("homeCode")))) {
                        throw fail("30102", "No such scene in this home");
                    }
                }
                d.put("_keys", codes);
                return new JSONObject();
            }
            case "getDeviceVersion": {
                JSONObject d = device(p.optString("mac"), uc);
                JSONObject release = release(d);
                return obj("version", release != null ? new JSONObject(release.toString()).put("productLineCode", d.getString("deviceType"))
                        : obj("lastVersion", d.opt("fwVersion"), "productLineCode", d.getString("deviceType")));
            }
            case "uploadLog":
                saveFile("logs/" + uc, p);
                return new JSONObject();
            case "uploadDeviceLog": {
                JSONArray macs = p.getJSONArray("macs");
                for (int i = 0; i < macs.length(); i++) {
                    device(macs.getString(i), uc);
                }
                return new JSONObject();
            }
            case "getScenes": {
                JSONArray a = new JSONArray();
                for (JSONObject s : values("scenes")) {
                    if (canSee(t("homes").optJSONObject(s.getString("areaCode")), uc)) {
                        a.put(s);
                    }
                }
                return obj("scenes", a);
            }
            case "addScene": {
                JSONObject h = home(p.optString("areaCode"), uc, false);
                limit(count("scenes", h), 20, "scenes");
                String code = newCode();
                JSONObject s = obj("sceneCode", code, "sceneName", sceneName(h, null, p), "sceneLogo", p.opt("logo"),
                        "areaCode", h.getString("code"), "sceneRuleList", rules(h, p.optJSONArray("rules")));
                JSONArray timers = p.optJSONArray("timers");
                List<JSONObject> added = new ArrayList<>();
                for (int i = 0; timers != null && i < timers.length(); i++) {
                    JSONObject tm = new JSONObject(timers.getJSONObject(i).toString());
                    tm.put("areaCode", h.getString("code")).put("rule", obj("sceneCode", code));
                    added.add(tm);
                }
                limit(count("timers", h) + added.size() - 1, 20, "timers");
                t("scenes").put(code, s);
                try {
                    for (JSONObject tm : added) {
                        saveTimer(tm, uc);
                    }
                } catch (Exception e) {
                    deleteScene(code);
                    throw e;
                }
                return obj("scene", s);
            }
            case "updateScene": {
                JSONObject s = scene(p.optString("sceneCode"), uc);
                JSONObject h = t("homes").getJSONObject(s.getString("areaCode"));
                if (p.has("name")) {
                    s.put("sceneName", sceneName(h, s, p));
                }
                if (!p.isNull("logo")) {
                    s.put("sceneLogo", p.get("logo"));
                }
                if (p.has("rules")) {
                    s.put("sceneRuleList", rules(h, p.getJSONArray("rules")));
                }
                return obj("scene", s);
            }
            case "deleteScene":
                deleteScene(scene(p.optString("sceneCode"), uc).getString("sceneCode"));
                return new JSONObject();
            case "triggerScene":
                for (JSONObject r : list(scene(p.optString("sceneCode"), uc).getJSONArray("sceneRuleList"))) {
                    JSONObject d = t("devices").optJSONObject(r.optString("mac"));
                    if (d != null && broker != null) {
                        broker.run(d.getString("mac"), commands(r));
                    }
                }
                return new JSONObject();
            case "getTimers": {
                JSONArray a = new JSONArray();
                for (JSONObject tm : values("timers")) {
                    if (canSee(t("homes").optJSONObject(tm.getString("areaCode")), uc)) {
                        a.put(tm);
                    }
                }
                return obj("timers", a);
            }
            case "saveTimer":
                return obj("timerCode", saveTimer(new JSONObject(p.getJSONObject("timer").toString()), uc));
            case "deleteTimer":
                t("timers").remove(timer(p.optString("timerCode"), uc).getString("timerCode"));
                return new JSONObject();
            case "changeTimerStatus":
                timer(p.optString("timerCode"), uc).put("timerStatus", p.getInt("status") == 1 ? 1 : 0);
                return new JSONObject();
            case "shareHome": {
                JSONObject to = other(p.optString("account"), uc);
                for (JSONObject h : homes(p, uc)) {
                    JSONArray shares = h.getJSONArray("shares");
                    if (!contains(shares, to.getString("userCode"))) {
                        limit(shares.length(), 5, "shared accounts");
                        shares.put(to.getString("userCode"));
                        message(to.getString("userCode"), "A home was shared with you",
                                display(me) + " shared " + h.getString("name") + " with you.");
                    }
                }
                return new JSONObject();
            }
            case "cancelShare": {
                JSONObject to = account(p.optString("account"));
                if (to == null) {
                    throw fail("30102", "No such account");
                }
                JSONArray codes = p.getJSONArray("homeCodes");
                for (int i = 0; i < codes.length(); i++) {
                    JSONObject h = home(codes.getString(i), uc, false);
                    // A user leaves a shared home by naming either themself or its owner (sharedBy).
                    boolean leaving = !h.getString("owner").equals(uc)
                            && (to == me || to.getString("userCode").equals(h.getString("owner")));
                    if (!leaving && !h.getString("owner").equals(uc)) {
                        throw fail("30104", "Only the owner can do this");
                    }
                    remove(h.getJSONArray("shares"), leaving ? uc : to.getString("userCode"));
                    message(leaving ? h.getString("owner") : to.getString("userCode"), "Sharing ended",
                            display(leaving ? me : to) + " no longer shares " + h.getString("name") + ".");
                }
                return new JSONObject();
            }
            case "getHomeAuthorized": {
                JSONArray a = new JSONArray();
                JSONArray shares = home(p.optString("homeCode"), uc, false).getJSONArray("shares");
                for (int i = 0; i < shares.length(); i++) {
                    JSONObject u = t("users").optJSONObject(shares.getString(i));
                    if (u != null) {
                        a.put(obj("loginName", display(u), "logo", u.opt("logo")));
                    }
                }
                return obj("accounts", a);
            }
            case "checkStaffCode":
                staff(p.optString("serial"), uc);
                return new JSONObject();
            case "authorize": {
                JSONObject staff = staff(p.optString("serial"), uc);
                String caseNo = newCode();
                t("cases").put(caseNo, obj("caseNo", caseNo, "customer", uc, "staff", staff.getString("userCode"),
                        "customEmail", display(me), "staffEmail", display(staff), "createTime", String.valueOf(now()),
                        "expireTime", String.valueOf(now() + 7 * DAY), "caseStatus", 0));
                message(staff.getString("userCode"), "New case " + caseNo, display(me) + " gave you access for 7 days.");
                return new JSONObject();
            }
            case "getCases": {
                JSONArray a = new JSONArray();
                for (JSONObject c : values("cases")) {
                    if (c.getString("customer").equals(uc) && !c.optBoolean("hidden")) {
                        if (c.getInt("caseStatus") != 9 && now() > Long.parseLong(c.getString("expireTime"))) {
                            c.put("caseStatus", 4);
                        }
                        a.put(c);
                    }
                }
                return obj("cases", a);
            }
            case "closeCase": {
                JSONObject c = staffCase(p.optString("caseNo"), uc);
                c.put("caseStatus", 9).put("closeTime", String.valueOf(now()));
                message(c.getString("staff"), "Case " + c.getString("caseNo") + " closed", display(me) + " closed the case.");
                return new JSONObject();
            }
            case "hideCase": {
                JSONObject c = staffCase(p.optString("caseNo"), uc);
                if (c.getInt("caseStatus") != 9) {
                    throw fail("30104", "Only a closed case can be deleted");
                }
                c.put("hidden", true);
                return new JSONObject();
            }
            case "createTransferCode": {
                JSONObject h = home(p.optString("homeCode"), uc, true);
                if (h.getJSONArray("shares").length() > 0) {
                    throw fail("30104", "Stop sharing this home first");
                }
                String code = newCode();
                t("transfers").put(code, obj("code", code, "homeCode", h.getString("code"), "from", uc,
                        "scene", p.optBoolean("scene"), "timer", p.optBoolean("timer"), "expires", now() + CODE_LIFE, "result", "WAIT"));
                return obj("code", code);
            }
            case "getTransferDestUser": {
                JSONObject tr = transfer(p.optString("code"), uc);
                JSONObject dest = t("users").optJSONObject(tr.optString("dest"));
                return obj("email", dest == null ? "" : display(dest));
            }
            case "startTransfer": {
                JSONObject tr = transfer(p.optString("code"), uc);
                if (!tr.getString("from").equals(uc) || !tr.has("dest")) {
                    throw fail("30104", "No one has accepted this transfer");
                }
                JSONObject h = t("homes").getJSONObject(tr.getString("homeCode"));
                for (JSONObject s : values("scenes")) {
                    if (!tr.getBoolean("scene") && s.getString("areaCode").equals(h.getString("code"))) {
                        deleteScene(s.getString("sceneCode"));
                    }
                }
                for (JSONObject tm : values("timers")) {
                    if (!tr.getBoolean("timer") && tm.getString("areaCode").equals(h.getString("code"))) {
                        t("timers").remove(tm.getString("timerCode"));
                    }
                }
                h.put("owner", tr.getString("dest"));
                tr.put("result", "END");
                message(tr.getString("dest"), "Home transferred", display(me) + " transferred " + h.getString("name") + " to you.");
                return new JSONObject();
            }
            case "getTransferResult":
                return obj("result", transfer(p.optString("code"), uc).getString("result"));
            case "getTransferCodeInfo": {
                JSONObject tr = transfer(p.optString("code"), null);
                return obj("fromUser", display(t("users").getJSONObject(tr.getString("from"))),
                        "areaName", t("homes").getJSONObject(tr.getString("homeCode")).getString("name"));
            }
            case "confirmTransfer": {
                JSONObject tr = transfer(p.optString("code"), null);
                if (tr.getString("from").equals(uc) || (tr.has("dest") && !tr.getString("dest").equals(uc))) {
                    throw fail("30104", "This code is not for this account");
                }
                int owned = 0;
                for (JSONObject h : values("homes")) {
                    owned += h.getString("owner").equals(uc) ? 1 : 0;
                }
                limit(owned, 5, "homes");
                tr.put("dest", uc);
                return new JSONObject();
            }
            case "getMsgs":
                return obj("msgs", t("msgs").optJSONArray(uc) == null ? new JSONArray() : t("msgs").getJSONArray(uc));
            case "setMsgRead": {
                for (JSONObject m : list(t("msgs").optJSONArray(uc))) {
                    if (m.getString("msgCode").equals(p.optString("msgCode"))) {
                        m.put("readStatus", 1);
                        return new JSONObject();
                    }
                }
                throw fail("30102", "No such message");
            }
            case "getFeedbacks": {
                JSONArray a = new JSONArray();
                for (JSONObject f : values("feedbacks")) {
                    if (f.getString("owner").equals(uc)) {
                        boolean unread = false;
                        for (JSONObject r : list(f.getJSONArray("records"))) {
                            unread |= r.getInt("actionType") != 0 && r.getInt("readStatus") == 0;
                        }
                        a.put(obj("fbNo", f.get("fbNo"), "fbTopic", f.get("fbTopic"), "hasNewFeedbackRecord", unread,
                                "createTime", f.get("createTime"), "fbStatus", f.get("fbStatus")));
                    }
                }
                return obj("feedbacks", a);
            }
            case "getFeedbackInfo": {
                JSONObject f = feedback(p.optString("fbNo"), uc);
                JSONArray out = new JSONArray(f.getJSONArray("records").toString());
                for (JSONObject r : list(f.getJSONArray("records"))) {
                    r.put("readStatus", 1);
                }
                return obj("fbTopic", f.get("fbTopic"), "records", out);
            }
            case "addFeedback": {
                String fbNo = newCode();
                JSONObject f = obj("fbNo", fbNo, "owner", uc, "fbTopic", p.optString("title"), "type", p.optString("type"),
                        "createTime", String.valueOf(now()), "fbStatus", 0, "records", new JSONArray());
                record(f, p);
                t("feedbacks").put(fbNo, f);
                return obj("fbNo", fbNo);
            }
            case "addFeedbackRecord": {
                JSONObject f = feedback(p.optString("fbNo"), uc);
                if (f.getInt("fbStatus") == 9) {
                    throw fail("30104", "This feedback is closed");
                }
                record(f, p);
                return new JSONObject();
            }
            case "closeFeedback":
                feedback(p.optString("fbNo"), uc).put("fbStatus", 9);
                return new JSONObject();
            case "getFeedbackUrl": {
                JSONObject f = feedback(p.optString("fbNo"), uc);
                for (JSONObject r : list(f.getJSONArray("records"))) {
                    if (contains(r.getJSONArray("attList"), p.optString("path"))) {
                        return obj("url", Uri.fromFile(new File(files(), p.getString("path"))).toString());
                    }
                }
                throw fail("30102", "No such attachment");
            }
            case "getAmazonSkillStatus":
                return obj("amazon", obj("linkStatus", me.getJSONObject("amazon").optString(p.optString("clientId"), "UNLINKED")));
            case "disableAmazonSkill":
                me.getJSONObject("amazon").remove(p.optString("clientId"));
                return new JSONObject();
            case "bindAmazon": {
                String key = "amazon:" + p.optString("code");
                JSONObject c = t("codes").optJSONObject(key);
                if (c == null || !c.getString("user").equals(uc) || !c.getString("clientId").equals(p.optString("clientId"))) {
                    throw fail("20104", "Unknown authorization code");
                }
                t("codes").remove(key);
                if (now() > c.getLong("expires")) {
                    throw fail("20113", "The authorization code has expired");
                }
                me.getJSONObject("amazon").put(p.optString("clientId"), "LINKED");
                return obj("amazon", obj("linkStatus", "LINKED"));
            }
            default:
                throw fail("10000", "Unknown method " + method);
        }
    }

    // ---- accounts and sessions

    private JSONObject newUser(String email, String userName, String password) throws Exception {
        String uc = UUID.randomUUID().toString();
        JSONObject u = obj("userCode", uc, "email", email, "userName", userName, "nickName", userName,
                "gdpr", new JSONObject(), "amazon", new JSONObject());
        u.put("pwd", hash(u, password));
        t("users").put(uc, u);
        return u;
    }

    private JSONObject account(String account) throws Exception {
        String a = account == null ? "" : account.trim();
        for (JSONObject u : values("users")) {
            if (!a.isEmpty() && (a.equalsIgnoreCase(u.optString("email")) || a.equals(u.optString("userName")))) {
                return u;
            }
        }
        return null;
    }

    private JSONObject session(JSONObject u) throws Exception {
        String token = newCode() + newCode();
        t("tokens").put(token, obj("user", u.getString("userCode"), "issued", now()));
        return obj("token", token, "user", userOut(u));
    }

    /** The user of the request's token, while the token is younger than life. */
    private String user(JSONObject p, long life) throws Exception {
        JSONObject tk = t("tokens").optJSONObject(p.optString("token"));
        if (tk == null || !t("users").has(tk.getString("user"))) {
            throw fail("20102", "Unknown session, please sign in again");
        }
        if (now() - tk.getLong("issued") > life) {
            throw fail("20108", "The session has expired");
        }
        return tk.getString("user");
    }

    private void dropTokens(String uc) throws Exception {
        for (Iterator<String> it = t("tokens").keys(); it.hasNext(); ) {
            if (t("tokens").getJSONObject(it.next()).getString("user").equals(uc)) {
                it.remove();
            }
        }
    }

    private JSONObject resetToken(JSONObject u) throws Exception {
        String token = newCode();
        t("codes").put("reset:" + token, obj("user", u.getString("userCode"), "expires", now() + CODE_LIFE));
        return obj("forgetToken", token, "userCode", u.getString("userCode"));
    }

    private void checkCode(String key, String code) throws Exception {
        JSONObject c = t("codes").optJSONObject(key);
        if (c == null || !c.getString("code").equals(code == null ? "" : code.trim())) {
            throw fail("20104", "Wrong verification code");
        }
        if (now() > c.getLong("expires")) {
            throw fail("20113", "The verification code has expired");
        }
    }

    private void checkPassword(JSONObject u, String password) throws Exception {
        if (!u.getString("pwd").equals(hash(u, password))) {
            throw fail("20101", "Wrong password");
        }
    }

    private JSONObject userOut(JSONObject u) throws Exception {
        return pick(u, "userCode", "email", "userName", "nickName", "logo", "gdpr");
    }

    private static String display(JSONObject u) {
        return u.optString("email").isEmpty() ? u.optString("userName") : u.optString("email");
    }

    /** Another registered account, named by e-mail or user name. */
    private JSONObject other(String account, String uc) throws Exception {
        JSONObject u = account(account);
        if (u == null) {
            throw fail("30102", "No such account");
        }
        if (u.getString("userCode").equals(uc)) {
            throw fail("30104", "This is your own account");
        }
        return u;
    }

    /** A technician: another account, named by its user code or that code's first 16 characters. */
    private JSONObject staff(String serial, String uc) throws Exception {
        String s = serial == null ? "" : serial.trim();
        for (JSONObject u : values("users")) {
            String code = u.getString("userCode");
            if (s.length() >= 16 && code.startsWith(s) && !code.equals(uc)) {
                return u;
            }
        }
        throw fail("20104", "Unknown staff code");
    }

    private void message(String uc, String title, String content) throws Exception {
        if (!t("msgs").has(uc)) {
            t("msgs").put(uc, new JSONArray());
        }
        t("msgs").getJSONArray(uc).put(obj("msgCode", newCode(), "msgTitle", title, "msgContent", content,
                "msgTime", String.valueOf(now()), "readStatus", 0));
    }

    // ---- homes, rooms, devices

    private boolean canSee(JSONObject h, String uc) throws Exception {
        return h != null && (h.getString("owner").equals(uc) || contains(h.getJSONArray("shares"), uc));
    }

    private JSONObject home(String code, String uc, boolean owner) throws Exception {
        JSONObject h = t("homes").optJSONObject(code == null ? "" : code);
        if (!canSee(h, uc)) {
            throw fail("30100", "No such home");
        }
        if (owner && !h.getString("owner").equals(uc)) {
            throw fail("30104", "Only the owner can do this");
        }
        return h;
    }

    private String defaultHome(String uc) throws Exception {
        for (JSONObject h : values("homes")) {
            if (h.getString("owner").equals(uc)) {
                return h.getString("code");
            }
        }
        return null;
    }

    private JSONObject homeOut(JSONObject h, String uc) throws Exception {
        JSONObject o = pick(h, "code", "name", "logo", "lat", "lng", "zones");
        String owner = h.getString("owner");
        o.put("shared", !owner.equals(uc)).put("sharedBy", display(t("users").getJSONObject(owner)));
        o.put("defaultHome", h.getString("code").equals(defaultHome(uc)));
        JSONArray rooms = new JSONArray();
        for (JSONObject r : list(h.getJSONArray("rooms"))) {
            rooms.put(roomOut(r, h));
        }
        return o.put("rooms", rooms);
    }

    private JSONObject roomOut(JSONObject r, JSONObject h) throws Exception {
        return pick(r, "code", "name", "logo", "zoneCode").put("homeCode", h.getString("code"));
    }

    /** {home, room} of a room the user sees. */
    private JSONObject[] room(String code, String uc) throws Exception {
        for (JSONObject h : values("homes")) {
            for (JSONObject r : list(h.getJSONArray("rooms"))) {
                if (r.getString("code").equals(code) && canSee(h, uc)) {
                    return new JSONObject[]{h, r};
                }
            }
        }
        throw fail("30102", "No such room");
    }

    private String roomName(JSONObject h, JSONObject self, JSONObject p) throws Exception {
        String name = name(p);
        for (JSONObject r : list(h.getJSONArray("rooms"))) {
            if (r != self && r.getString("name").equalsIgnoreCase(name)) {
                throw fail("30103", "A room of this name exists");
            }
        }
        return name;
    }

    private void deleteHome(JSONObject h) throws Exception {
        String code = h.getString("code");
        for (JSONObject d : values("devices")) {
            if (code.equals(d.optString("homeCode")) && !d.has("hostMac")) {
                removeDevice(d.getString("mac"));
            }
        }
        for (JSONObject s : values("scenes")) {
            if (s.getString("areaCode").equals(code)) {
                deleteScene(s.getString("sceneCode"));
            }
        }
        for (JSONObject tm : values("timers")) {
            if (tm.getString("areaCode").equals(code)) {
                t("timers").remove(tm.getString("timerCode"));
            }
        }
        t("homes").remove(code);
    }

    boolean visible(JSONObject d, String uc) throws Exception {
        return d.has("homeCode") && canSee(t("homes").optJSONObject(d.getString("homeCode")), uc);
    }

    private JSONObject device(String mac, String uc) throws Exception {
        JSONObject d = t("devices").optJSONObject(mac == null ? "" : mac);
        if (d == null || !visible(d, uc)) {
            throw fail("30102", "No such device");
        }
        return d;
    }

    /** Puts a device (and a hub's children) into a home and a room (null = none). */
    private void place(JSONObject d, String homeCode, String roomCode) throws Exception {
        d.put("homeCode", homeCode);
        if (roomCode == null) {
            d.remove("roomCode");
        } else {
            d.put("roomCode", roomCode);
        }
        for (JSONObject c : values("devices")) {
            if (d.getString("mac").equals(c.optString("hostMac")) && !homeCode.equals(c.optString("homeCode"))) {
                place(c, homeCode, null);
            }
        }
    }

    JSONObject deviceOut(JSONObject d) throws Exception {
        JSONObject o = new JSONObject(d.toString());
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            if (it.next().startsWith("_")) {
                it.remove();
            }
        }
        return o.put("deviceData", d.getJSONObject("deviceData").toString());
    }

    /** The newest firmware the server offers for a device, or null. */
    JSONObject release(JSONObject d) {
        JSONObject fw = hardware.optJSONObject("firmware");
        JSONObject r = fw == null ? null : fw.optJSONObject(d.optString("deviceSignCode"));
        return r != null || fw == null ? r : fw.optJSONObject(d.optString("deviceType"));
    }

    /** Registers a simulated device that joined the network (or a hub's new radio child). */
    synchronized JSONObject register(JSONObject entry, String ssid, int typeValue, String hostMac) throws Exception {
        String mac = entry.getString("mac");
        JSONObject d = t("devices").optJSONObject(mac);
        if (d == null) {
            d = pick(entry, "mac", "deviceType", "deviceSignCode", "fwVersion", "numberOfKeys");
            d.put("deviceData", new JSONObject(entry.getJSONObject("state").toString()));
            t("devices").put(mac, d);
        }
        d.put("online", 1).put("ssid", ssid);
        if (typeValue > 0 && !"02000001".equals(d.getString("deviceType"))) {
            d.getJSONObject("deviceData").put("type", typeValue);
        }
        if (hostMac != null) {
            d.put("hostMac", hostMac).put("homeCode", t("devices").getJSONObject(hostMac).getString("homeCode"));
        }
        save();
        return deviceOut(d);
    }

    /** The user a token signs in, or null. */
    synchronized String userOf(String token) {
        try {
            return user(obj("token", token), TOKEN_LIFE);
        } catch (Exception e) {
            return null;
        }
    }

    synchronized boolean registered(String mac) {
        return state.optJSONObject("devices").has(mac);
    }

    /** Forgets a device (a hub with its children), as a factory reset does, with the rules naming it. */
    synchronized void removeDevice(String mac) throws Exception {
        t("devices").remove(mac);
        for (JSONObject c : values("devices")) {
            if (mac.equals(c.optString("hostMac"))) {
                removeDevice(c.getString("mac"));
            }
        }
        for (JSONObject s : values("scenes")) {
            JSONArray rules = s.getJSONArray("sceneRuleList");
            for (int i = rules.length() - 1; i >= 0; i--) {
                if (mac.equals(rules.getJSONObject(i).optString("mac"))) {
                    rules.remove(i);
                }
            }
        }
        for (JSONObject tm : values("timers")) {
            if (mac.equals(tm.getJSONObject("rule").optString("mac"))) {
                t("timers").remove(tm.getString("timerCode"));
            }
        }
        save();
    }

    // ---- scenes and timers

    private JSONObject scene(String code, String uc) throws Exception {
        JSONObject s = t("scenes").optJSONObject(code == null ? "" : code);
        if (s == null || !canSee(t("homes").optJSONObject(s.getString("areaCode")), uc)) {
            throw fail("30102", "No such scene");
        }
        return s;
    }

    private String sceneName(JSONObject h, JSONObject self, JSONObject p) throws Exception {
        String name = name(p);
        for (JSONObject s : values("scenes")) {
            if (s != self && s.getString("areaCode").equals(h.getString("code")) && s.getString("sceneName").equalsIgnoreCase(name)) {
                throw fail("30103", "A scene of this name exists");
            }
        }
        return name;
    }

    /** Checks that each rule names a device of the home and carries commands. */
    private JSONArray rules(JSONObject h, JSONArray rules) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject r : list(rules)) {
            JSONObject d = t("devices").optJSONObject(r.optString("mac"));
            if (d == null || !h.getString("code").equals(d.optString("homeCode"))) {
                throw fail("30102", "No such device in this home");
            }
            out.put(new JSONObject(r.toString()).put("deviceType", d.getString("deviceType")));
        }
        return out;
    }

    /** A rule's commands as {name → value}. */
    static JSONObject commands(JSONObject rule) throws Exception {
        JSONObject cmds = new JSONObject();
        for (JSONObject c : list(rule.optJSONArray("cmdList"))) {
            cmds.put(c.getString("name"), c.opt("data"));
        }
        return cmds;
    }

    private void deleteScene(String code) throws Exception {
        t("scenes").remove(code);
        for (JSONObject tm : values("timers")) {
            if (code.equals(tm.getJSONObject("rule").optString("sceneCode"))) {
                t("timers").remove(tm.getString("timerCode"));
            }
        }
        for (JSONObject d : values("devices")) {
            JSONArray keys = d.optJSONArray("_keys");
            for (int i = 0; keys != null && i < keys.length(); i++) {
                if (code.equals(keys.getString(i))) {
                    keys.put(i, "");
                }
            }
        }
    }

    private JSONObject timer(String code, String uc) throws Exception {
        JSONObject tm = t("timers").optJSONObject(code == null ? "" : code);
        if (tm == null || !canSee(t("homes").optJSONObject(tm.getString("areaCode")), uc)) {
            throw fail("30102", "No such timer");
        }
        return tm;
    }

    /** Adds (no timerCode) or replaces a timer after checking its time, days and rule. */
    private String saveTimer(JSONObject tm, String uc) throws Exception {
        JSONObject h = home(tm.optString("areaCode"), uc, false);
        String time = tm.optString("time");
        if (time.equals("0") || time.equals("1")) {
            if (h.optDouble("lat", 0) == 0 && h.optDouble("lng", 0) == 0) {
                throw fail("10000", "A sun timer needs the home's location");
            }
        } else {
            String[] hms = time.split(":");
            if (hms.length < 2 || Integer.parseInt(hms[0]) > 23 || Integer.parseInt(hms[1]) > 59) {
                throw fail("10000", "Bad time " + time);
            }
        }
        JSONArray days = new JSONArray(tm.optString("days", "[]"));
        for (int i = 0; i < days.length(); i++) {
            if (days.getInt(i) < 1 || days.getInt(i) > 7) {
                throw fail("10000", "Bad day " + days.get(i));
            }
        }
        JSONObject rule = tm.getJSONObject("rule");
        if (!rule.optString("sceneCode").isEmpty()) {
            if (!scene(rule.getString("sceneCode"), uc).getString("areaCode").equals(h.getString("code"))) {
                throw fail("30102", "No such scene in this home");
            }
        } else {
            rules(h, new JSONArray().put(rule));
            if (list(rule.optJSONArray("cmdList")).isEmpty()) {
                throw fail("10000", "The timer has no action");
            }
        }
        String code = tm.optString("timerCode");
        if (code.isEmpty()) {
            limit(count("timers", h), 20, "timers");
            code = newCode();
            tm.put("timerCode", code);
            if (!tm.has("timerStatus")) {
                tm.put("timerStatus", 1);
            }
        } else {
            timer(code, uc);
        }
        t("timers").put(code, tm);
        return code;
    }

    private int count(String table, JSONObject h) throws Exception {
        int n = 0;
        for (JSONObject o : values(table)) {
            n += h.getString("code").equals(o.optString("areaCode")) ? 1 : 0;
        }
        return n;
    }

    // ---- transfers, cases, feedback

    private JSONObject transfer(String code, String uc) throws Exception {
        JSONObject tr = t("transfers").optJSONObject(code == null ? "" : code.trim());
        if (tr == null || (uc != null && !uc.equals(tr.getString("from")) && !uc.equals(tr.optString("dest")))) {
            throw fail("20104", "Unknown transfer code");
        }
        if (uc == null && (now() > tr.getLong("expires") || !t("homes").has(tr.getString("homeCode")))) {
            throw fail("20113", "The transfer code has expired");
        }
        return tr;
    }

    private JSONObject staffCase(String caseNo, String uc) throws Exception {
        JSONObject c = t("cases").optJSONObject(caseNo == null ? "" : caseNo);
        if (c == null || !c.getString("customer").equals(uc)) {
            throw fail("30102", "No such case");
        }
        return c;
    }

    private JSONObject feedback(String fbNo, String uc) throws Exception {
        JSONObject f = t("feedbacks").optJSONObject(fbNo == null ? "" : fbNo);
        if (f == null || !f.getString("owner").equals(uc)) {
            throw fail("30102", "No such feedback");
        }
        return f;
    }

    /** Appends the user's record with its attachments {name, data (base64)}. */
    private void record(JSONObject f, JSONObject p) throws Exception {
        if (p.optString("content").trim().isEmpty()) {
            throw fail("10000", "The feedback is empty");
        }
        JSONArray att = new JSONArray();
        for (JSONObject file : list(p.optJSONArray("files"))) {
            String dir = "feedback/" + f.getString("fbNo");
            saveFile(dir, file);
            att.put(dir + "/" + new File(file.getString(file.has("name") ? "name" : "fileName")).getName());
        }
        f.getJSONArray("records").put(obj("content", p.getString("content"), "actionType", 0, "readStatus", 1,
                "attList", att, "recordTime", String.valueOf(now())));
    }

    private File files() {
        return new File(context.getFilesDir(), "standin-files");
    }

    /** Stores an uploaded file {name or fileName, data (base64)} under standin-files/dir. */
    private File saveFile(String dir, JSONObject p) throws Exception {
        File f = new File(new File(files(), dir), new File(p.optString("name", p.optString("fileName"))).getName());
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.decode(p.getString("data"), Base64.DEFAULT));
        }
        return f;
    }

    // ---- helpers

    /** Writes what a real server would e-mail to the log and to filesDir/standin-mail.txt. */
    private void mail(String to, String subject, String body) {
        String line = new Date() + " to " + to + ": " + subject + ": " + body;
        Log.i(TAG, line);
        try (FileWriter w = new FileWriter(new File(context.getFilesDir(), "standin-mail.txt"), true)) {
            w.write(line + "\n");
        } catch (IOException e) {
            Log.w(TAG, e);
        }
    }

    synchronized void save() {
        try {
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(state.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("can't replace " + file);
            }
        } catch (IOException e) {
            Log.w(TAG, e);
        }
    }

    JSONObject t(String table) {
        return state.optJSONObject(table);
    }

    /** The rows of a table, as a list that may be changed while walking it. */
    List<JSONObject> values(String table) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (Iterator<String> it = t(table).keys(); it.hasNext(); ) {
            out.add(t(table).getJSONObject(it.next()));
        }
        return out;
    }

    static List<JSONObject> list(JSONArray a) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            out.add(a.getJSONObject(i));
        }
        return out;
    }

    private List<JSONObject> homes(JSONObject p, String uc) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray codes = p.getJSONArray("homeCodes");
        for (int i = 0; i < codes.length(); i++) {
            out.add(home(codes.getString(i), uc, true));
        }
        return out;
    }

    private static boolean contains(JSONArray a, Object v) throws Exception {
        for (int i = 0; i < a.length(); i++) {
            if (a.get(i).equals(v)) {
                return true;
            }
        }
        return false;
    }

    private static void remove(JSONArray a, Object v) throws Exception {
        for (int i = a.length() - 1; i >= 0; i--) {
            if (a.get(i).equals(v)) {
                a.remove(i);
            }
        }
    }

    /** {k1: v1, k2: v2, ...}, leaving out null values. */
    static JSONObject obj(Object... kv) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JSONObject pick(JSONObject src, String... keys) throws Exception {
        JSONObject o = new JSONObject();
        for (String k : keys) {
            if (src.has(k)) {
                o.put(k, src.get(k));
            }
        }
        return o;
    }

    private static String name(JSONObject p) throws Exception {
        String name = p.optString("name").trim();
        if (name.isEmpty() || p.isNull("name")) {
            throw fail("10000", "A name is needed");
        }
        return name;
    }

    private static String email(JSONObject p) throws Exception {
        String email = p.optString("email").trim().toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw fail("10000", "Not an e-mail address");
        }
        return email;
    }

    private static String password(JSONObject p, String key) throws Exception {
        if (p.optString(key).isEmpty()) {
            throw fail("10000", "A password is needed");
        }
        return p.getString(key);
    }

    private static void limit(int count, int max, String what) throws Exception {
        if (count >= max) {
            throw fail("30101", "At most " + max + " " + what);
        }
    }

    private static String hash(JSONObject u, String password) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-256").digest((u.getString("userCode") + ":" + password).getBytes(StandardCharsets.UTF_8));
        StringBuilder s = new StringBuilder();
        for (byte b : h) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    private String code(String alphabet, int length) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) {
            s.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return s.toString();
    }

    private String newCode() {
        return code("0123456789abcdef", 16);
    }

    static ApiException fail(String code, String message) {
        return new ApiException(message, code);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    static String read(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
