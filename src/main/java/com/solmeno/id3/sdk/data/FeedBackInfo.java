/*
 * A read-only holder of a feedback thread's topic and its entries, which keep the order they were
 * filled in.
 */
package com.solmeno.id3.sdk.data;

import java.io.Serializable;
import java.util.List;

/** A feedback thread with its entries. */
public class FeedBackInfo implements Serializable {

    private String fbTopic;
    /**
     * Null until filled, since it has no initial value.
     */
    private List<FeedBackInfoRecords> records;

    public String getFbTopic() {
        return fbTopic;
    }

    public List<FeedBackInfoRecords> getRecords() {
        return records;
    }
}
