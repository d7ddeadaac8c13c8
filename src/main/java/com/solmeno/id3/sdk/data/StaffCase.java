/*
 * A read-only record of one installer access case: its number, both e-mail addresses, its times
 * and a status.
 */
package com.solmeno.id3.sdk.data;

import java.io.Serializable;

/** An installer's access case; times are epoch millis. */
public class StaffCase implements Serializable {

    private String caseNo;
    private String customEmail;
    private String staffEmail;
    /**
     * All three times are text and must be parsed by callers; closeTime can be null while the case
     * is open.
     */
    private String createTime;
    private String expireTime;
    private String closeTime;
    /**
     * An Integer, so it may be null when absent; unboxing it then throws.
     */
    private Integer caseStatus;

    public String getCaseNo() {
        return caseNo;
    }

    public String getCustomEmail() {
        return customEmail;
    }

    public String getStaffEmail() {
        return staffEmail;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public Integer getCaseStatus() {
        return caseStatus;
    }
}
