package com.solmeno.id3.sdk.data;

import java.io.Serializable;

/** The link of the account with the Alexa skill. */
public class Amazon implements Serializable {

    private String linkStatus;

    public String getLinkStatus() {
        return linkStatus;
    }
}
