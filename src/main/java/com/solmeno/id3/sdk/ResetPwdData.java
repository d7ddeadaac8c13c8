package com.solmeno.id3.sdk;

/** What a checked backup code yields: the token and user for setting a new password. */
public class ResetPwdData {

    private String forgetToken;
    private String userCode;

    public String getForgetToken() {
        return forgetToken;
    }

    public String getUserCode() {
        return userCode;
    }
}
