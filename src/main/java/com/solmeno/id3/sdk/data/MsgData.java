/*
 * A read-only holder of one user message: code, title, body, time and read flag.
 */
package com.solmeno.id3.sdk.data;

import java.io.Serializable;

/** A message to the user; msgTime is epoch millis, readStatus 1 = read. */
public class MsgData implements Serializable {

    private String msgCode;
    private String msgTitle;
    private String msgContent;
    /**
     * Text, not a number; parse it before comparing times.
     */
    private String msgTime;
    /**
     * 1 means read; the class gives no meaning to any other value.
     */
    private int readStatus;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public int getReadStatus() {
        return readStatus;
    }
}
