package com.solmeno.id3.sdk.data;

import java.io.Serializable;

/** A zone of a home; new rooms go into one. */
public class Zone implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }
}
