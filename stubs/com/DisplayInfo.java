// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.content.res.Resources;

public final class DisplayInfo {
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
}
