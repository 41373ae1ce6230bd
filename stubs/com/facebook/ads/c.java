// Stand-in for Facebook Audience Network (ad services are not rebuilt here): ads never load.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** The ad choices view. */
public class c extends FrameLayout {
    public c(Context context) {
        super(context);
    }
}
