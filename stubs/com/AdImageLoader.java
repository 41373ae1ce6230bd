// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.widget.ImageView;

/** Loads an ad image into a view; nothing is fetched here, so each load reports failure. */
public class AdImageLoader {
    public final ImageView view;
    public ImageLoadListener listener;

    public AdImageLoader(ImageView view) {
        this.view = view;
    }

    public void prepare() {
        view.setImageDrawable(null);
    }

    public void load(String url) {
        if (listener != null) {
            listener.onComplete(false);
        }
    }
}
