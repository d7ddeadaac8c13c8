/*
 * The signed-in user's profile and consents. Only the logo can be changed here. Consents are
 * looked up by the enum constant's name in the gdpr map.
 */
package com.solmeno.id3.sdk.data;

import com.solmeno.id3.sdk.data.gdpr.GdprPolicyType;

import java.io.Serializable;
import java.util.HashMap;

/** The signed-in user; gdpr holds the consents by GdprPolicyType name. */
public class User implements Serializable {

    private String userCode;
    private String email;
    private String userName;
    private String nickName;
    private String logo;
    /**
     * Maps a consent name to its state. Names with no entry count as not given.
     */
    private HashMap<String, Boolean> gdpr = new HashMap<>();

    public String getUserCode() {
        return userCode;
    }

    public String getEmail() {
        return email;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean getGdprPolicyStatus(GdprPolicyType type) {
        // Returns true only for an entry that is Boolean.TRUE. A missing map, a missing key or a
        // null value all give false. A null type throws NullPointerException.
        return gdpr != null && Boolean.TRUE.equals(gdpr.get(type.name()));
    }
}
