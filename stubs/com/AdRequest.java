// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.content.Context;
import android.os.Bundle;

/** An ad network request (Audience Network's, not Google's AdRequest). */
public class AdRequest {
    public final Context context;
    public final AdPlatform platform;
    public final AdPlatformType type;
    public final Object size;
    public final int count;
    public AdRenderModeType renderMode;
    public Bundle extras;

    public AdRequest(Context context, AdPlatform platform, AdPlatformType type, Object size, int count) {
        this.context = context;
        this.platform = platform;
        this.type = type;
        this.size = size;
        this.count = count;
    }
}
