// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.content.Context;
import android.widget.FrameLayout;

/** The layout that lets a user report an ad. */
public class AdReportingLayout extends FrameLayout {
    public AdReportingLayout(Context context) {
        super(context);
    }
}
