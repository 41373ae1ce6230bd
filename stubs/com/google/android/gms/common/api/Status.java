// Stand-in for Play Services internals (Play Services is not available here).
package com.google.android.gms.common.api;

/** A status code and its message. */
public final class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int code, String message) {
        statusCode = code;
        statusMessage = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
