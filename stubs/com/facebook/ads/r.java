// Stand-in for Facebook Audience Network (ad services are not rebuilt here): ads never load.
package com.facebook.ads;

/** A view that shows a native ad. */
public interface r {
    void setNativeAd(u ad);
}
