// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.content.Context;
import android.view.View;

/** The ad's video surface. */
public class VideoViewImpl extends View {
    public InflationListener inflationListener;

    public interface InflationListener {
        void onInflated(VideoViewImpl view);
    }

    public VideoViewImpl(Context context) {
        super(context);
    }

    public void setViewImplInflationListener(InflationListener listener) {
        inflationListener = listener;
    }
}
