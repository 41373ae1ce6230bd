// Stand-in for Facebook Audience Network (ad services are not rebuilt here): ads never load.
package com.facebook.ads;

import com.AdCardAdapter;

/** The carousel's click listener for the native ad val$a. */
public class r$a implements AdCardAdapter.AdClickListener {
    public final w val$a;

    public r$a(w ad) {
        val$a = ad;
    }
}
