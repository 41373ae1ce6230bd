// Stand-in for Play Services internals (Play Services is not available here).
package com.google.android.gms.internal.ads;

import org.json.JSONException;

/** Turns a response into a future result. */
public interface zzdcj {
    zzddi zzf(Object response) throws JSONException;
}
