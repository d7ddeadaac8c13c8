package com.solmeno.id3.sdk.data;

import java.io.Serializable;

/** The scene codes on the keys of a scene panel; null = none. */
public class Key implements Serializable {

    public String key_1;
    public String key_2;
    public String key_3;
    public String key_4;
    public String key_5;
    public String key_6;
}
