// Stand-in for Play Services internals (Play Services is not available here).
package com.google.android.gms.internal.ads;

/** A completed result. */
public final class zzddi {
    public final Object value;

    public zzddi(Object value) {
        this.value = value;
    }
}
