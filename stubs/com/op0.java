// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

/** A connection result: d() tells success (status 0). */
public class op0 {
    public final int statusCode;
    public final Object resolution;
    public final Object message;

    public op0(int statusCode, Object resolution, Object message) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    public boolean d() {
        return statusCode == 0;
    }
}
