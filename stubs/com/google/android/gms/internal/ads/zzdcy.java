// Stand-in for Play Services internals (Play Services is not available here).
package com.google.android.gms.internal.ads;

public final class zzdcy {
    /** A result that is already complete with value. */
    public static zzddi zzah(Object value) {
        return new zzddi(value);
    }
}
