// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.content.Context;
import android.widget.FrameLayout;

/** The view around a carousel of ad cards. */
public class AdViewWrapper extends FrameLayout {
    public int childSpacing;

    public AdViewWrapper(Context context) {
        super(context);
    }

    public int getChildSpacing() {
        return childSpacing;
    }
}
