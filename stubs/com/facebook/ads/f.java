// Stand-in for Facebook Audience Network (ad services are not rebuilt here): ads never load.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** The ad icon view. */
public class f extends FrameLayout {
    public f(Context context) {
        super(context);
    }
}
