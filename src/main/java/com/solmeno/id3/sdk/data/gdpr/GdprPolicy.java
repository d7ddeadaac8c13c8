package com.solmeno.id3.sdk.data.gdpr;

import java.io.Serializable;

/** A policy text of the service. */
public class GdprPolicy implements Serializable {

    private String policyUrl;

    public String getPolicyUrl() {
        return policyUrl;
    }
}
