package com.solmeno.id3.sdk.data;

import java.io.Serializable;

/** Who offers which home through a transfer code. */
public class TransferCodeInfo implements Serializable {

    private String fromUser;
    private String areaName;

    public String getFromUser() {
        return fromUser;
    }

    public String getAreaName() {
        return areaName;
    }
}
