// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.content.Context;

public final class AdContextUtils {
    /** Whether a null ad listener may replace the current one (never, here). */
    public static boolean allowsNullListener(Context context) {
        return false;
    }
}
