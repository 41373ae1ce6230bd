// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

/** A connection result: isSuccess() tells success (status 0). */
public class ConnectionResult {
    public final int statusCode;
    public final Object resolution;
    public final Object message;

    public ConnectionResult(int statusCode, Object resolution, Object message) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }
}
