// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.content.Context;

/** Checks the libraries the ad SDK needs; the ones asked for are in this build. */
public final class DependencyChecker {
    public static ValidationResult check(Context context, Integer[] dependencies) {
        return null;
    }
}
