// CHANGED: the host methods may also throw org.json.JSONException (implementations need not).
package com.solmeno.id3.sdk.host;

import com.solmeno.id3.sdk.service.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cloud server, reached by one request/response call. Called off the main thread.
 * Objects travel in the JSON form of the com.solmeno.id3.sdk.data classes (their field names):
 * Home {code, name, logo, lat, lng, shared, sharedBy, defaultHome}; Zone {code};
 * Room {code, name, logo, zoneCode}; Device {mac, deviceType, deviceAlias, deviceLogo,
 * deviceSignCode, fwVersion, ssid, intranet, online (0/1), numberOfKeys, deviceData, homeCode,
 * roomCode, hostMac}, where deviceData is a JSON object string of its status commands (ints);
 * Scene {sceneCode, sceneName, sceneLogo, areaCode, sceneRuleList: [Rule]};
 * Rule {mac, deviceType, sceneCode, cmdList: [{name, data}]};
 * Timer {timerCode, timerStatus, areaCode, timerAlias, repeat, days, time, timeOffset, rule}.
 * After sign-in the SDK puts "token" into every request; an unknown token fails with code 20102,
 * an expired one with 20108.
 */
public interface CloudHost {

    /**
     * Runs one server method and returns its result object ({} when there is none); a refusal
     * throws ApiException(message, code). Methods (params → result):
     * accountExist {account} → {exist}; sendRegistCode {email} → {} (code sent by e-mail);
     * checkRegistCode {email, code} → {}; registByCode {email, code, password} → {};
     * registByName {userName, password} → {backupCode};
     * login {account, password} → {token, user}; checkToken {} → {user};
     * refreshToken {} → {token, user} (also for an expired token); logout {} → {};
     * applyResetPwdByEmail {email} → {}; resetPwdCheckCode {userName, backupCode} → {forgetToken, userCode};
     * changePwdByToken {forgetToken, userCode, password} → {}; checkPassword {password} → {};
     * updatePwd {password, oldPassword} → {}; updateUserInfo {nickName} → {user};
     * uploadUserLogo {fileName, data (base64)} → {logo}; deleteAccount {account, password} → {};
     * getHomes {} → {homes: [Home + zones: [Zone], rooms: [Room]], devices: [Device + homeCode,
     *   roomCode, hostMac]}: every home of the user with its zones, rooms (in order) and devices;
     * addHome {name, logo, lng, lat} → {home}; updateHome {code, name, logo, lng, lat} → {home};
     * deleteHome {code} → {}; addRoom {name, logo, zoneCode} → {room};
     * updateRoom {code, name, logo} → {room}; deleteRoom {code} → {};
     * getDeviceInfo {mac} → {device}; bindDeviceToHome {homeCode, mac, deviceType} → {device}
     *   (a device that registered itself after set-up, or one already in a home of the user: it
     *   leaves its room); bindDeviceToRoom {roomCode, mac} → {device};
     * updateDevice {mac, name, logo, roomCode, homeCode} → {device} (null = unchanged);
     * deleteDevice {mac} → {}; getScenePanel {roomCode, mac} → {keys: [Key]};
     * setScenePanel {roomCode, mac, sceneCodes: [String]} → {};
     * getDeviceVersion {mac, deviceType} → {version: AppVersion}; getAppVersion {version (installed)} → {version};
     * uploadLog {fileName, data (base64)} → {}; uploadDeviceLog {macs: [String]} → {};
     * getScenes {} → {scenes: [Scene]} (all homes; areaCode = home code);
     * addScene {name, logo, areaCode, rules: [Rule], timers: [Timer]} → {scene};
     * updateScene {sceneCode, name, logo, areaCode, rules} → {scene}; deleteScene {sceneCode} → {};
     * triggerScene {sceneCode} → {} (the devices run their rules and report status);
     * getTimers {} → {timers: [Timer]} (all homes); saveTimer {timer: Timer} → {timerCode}
     *   (added when timerCode is empty); deleteTimer {timerCode} → {};
     * changeTimerStatus {timerCode, status} → {};
     * shareHome {account, homeCodes: [String]} → {}; cancelShare {account, homeCodes} → {};
     * getHomeAuthorized {homeCode} → {accounts: [{loginName, logo}]};
     * checkStaffCode {serial} → {}; authorize {serial} → {}; getCases {} → {cases: [StaffCase]};
     * closeCase {caseNo} → {}; hideCase {caseNo} → {};
     * createTransferCode {homeCode, scene, timer} → {code}; getTransferDestUser {code} → {email};
     * startTransfer {code} → {}; getTransferResult {code} → {result} ("END" when done);
     * getTransferCodeInfo {code} → {fromUser, areaName}; confirmTransfer {code} → {};
     * getMsgs {} → {msgs: [MsgData]}; setMsgRead {msgCode} → {};
     * getFeedbacks {} → {feedbacks: [FeedBack]}; getFeedbackInfo {fbNo} → {fbTopic, records: [FeedBackInfoRecords]};
     * addFeedback {content, title, type, files: [{name, data (base64)}]} → {fbNo};
     * addFeedbackRecord {content, fbNo, files} → {}; closeFeedback {fbNo} → {};
     * getFeedbackUrl {fbNo, path} → {url};
     * getAmazonSkillStatus {clientId} → {amazon: Amazon}; disableAmazonSkill {clientId} → {};
     * bindAmazon {code, clientId, redirectUri} → {amazon};
     * getAmazonSkillCode {account, password, clientId} → {code};
     * getGdprPolicy {type} → {policy: GdprPolicy}; getUserGdpr {} → {user};
     * setUserGdpr {gdpr: {type name → boolean}} → {user}.
     * A User is {userCode (UUID), email, userName, nickName, logo, gdpr: {type name → boolean}}.
     */
    JSONObject call(String method, JSONObject params) throws ApiException, JSONException;
}
