// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.content.Context;

/** The ad cache's state: nothing is ever cached here, and a cache failure is not an error. */
public final class AdCacheUtils {
    public static boolean hasCacheError(String placementId) {
        return false;
    }

    public static boolean isCached(String placementId) {
        return false;
    }

    public static boolean shouldFailOnCacheError(Context context) {
        return false;
    }

    public static boolean isCacheErrorLoggingEnabled(Context context) {
        return false;
    }
}
