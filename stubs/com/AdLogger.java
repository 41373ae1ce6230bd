// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.content.Context;

public final class AdLogger {
    public static void logError(String placementId, String area, int code, Exception e) {
        android.util.Log.e("AudienceNetwork", placementId + " " + area + " " + code, e);
    }

    public static void logError(Context context, String area, int code, Exception e) {
        android.util.Log.e("AudienceNetwork", area + " " + code, e);
    }
}
