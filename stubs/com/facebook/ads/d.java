// Stand-in for Facebook Audience Network (ad services are not rebuilt here): ads never load.
package com.facebook.ads;

/** An ad error: code and message. */
public class d {
    public static final d d = new d(2002, "Cache Error");

    public final int code;
    public final String message;

    public d(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
