// Stand-in for Play Services internals (Play Services is not available here).
package com.google.android.gms.common.api;

/** A status code (c) and its message (d). */
public final class Status {
    public final int c;
    public final String d;

    public Status(int code, String message) {
        c = code;
        d = message;
    }
}
