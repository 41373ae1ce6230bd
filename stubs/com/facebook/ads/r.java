// Stand-in for Facebook Audience Network (ad services are not rebuilt here): ads never load.
package com.facebook.ads;

import com.AdCardAdapter;

/** A view that shows a native ad. */
public interface r {
    void setNativeAd(u ad);

    /** The carousel's click listener for a native ad. */
    class a implements AdCardAdapter.AdClickListener {
        public final w ad;

        public a(w ad) {
            this.ad = ad;
        }
    }
}
