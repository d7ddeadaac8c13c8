/*
 * A read-only holder of one feedback entry: its text, who wrote it, whether it has been read,
 * attached items, and when it was recorded.
 */
package com.solmeno.id3.sdk.data;

import java.io.Serializable;
import java.util.List;

/** One entry of a feedback thread; actionType 0 = written by the user. */
public class FeedBackInfoRecords implements Serializable {

    private String content;
    /**
     * An Integer rather than an int, so it can be null when absent; unboxing a null here throws
     * NullPointerException.
     */
    private Integer actionType;
    private Integer readStatus;
    /**
     * Null unless filled; nothing here starts it as an empty list.
     */
    private List<String> attList;
    private String recordTime;

    public String getContent() {
        return content;
    }

    public Integer getActionType() {
        return actionType;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public List<String> getAttList() {
        return attList;
    }

    public String getRecordTime() {
        return recordTime;
    }
}
