/*
 * A read-only summary of one feedback thread. No code here sets the fields, so their values come
 * from whatever fills the object field by field, such as a JSON deserializer.
 */
package com.solmeno.id3.sdk.data;

import java.io.Serializable;

/** A feedback thread; createTime is epoch millis, fbStatus 9 = closed. */
public class FeedBack implements Serializable {

    private String fbNo;
    private String fbTopic;
    private boolean hasNewFeedbackRecord;
    /**
     * Kept as text. Callers must parse it themselves to get the epoch millis.
     */
    private String createTime;
    /**
     * Only the value 9 has a meaning here: it marks a closed thread.
     */
    private int fbStatus;

    public String getFbNo() {
        return fbNo;
    }

    public String getFbTopic() {
        return fbTopic;
    }

    public boolean isHasNewFeedbackRecord() {
        return hasNewFeedbackRecord;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFbStatus() {
        return fbStatus;
    }
}
