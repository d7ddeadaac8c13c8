package com.solmeno.id3.sdk.service;

/** A refused or failed SDK request: the server's message and its error code (null when none). */
public class ApiException extends Exception {

    /** The message of a failure to reach the server. */
    public static final String HTTP_ERROR = "Http connection exception";

    private final String code;

    public ApiException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
