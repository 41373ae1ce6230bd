// Stand-in for Facebook Audience Network (ad services are not rebuilt here): ads never load.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** The ad's media view: it shows a native ad's media at a volume. */
public class t extends FrameLayout {
    public u nativeAd;
    public float volume = 1f;

    public t(Context context) {
        super(context);
    }

    /** Sets the view up once it is laid out. */
    public void g() {
    }

    /** Starts the media. */
    public void a() {
    }

    public void setNativeAd(u ad) {
        nativeAd = ad;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
