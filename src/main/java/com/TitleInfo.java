/*
 * An immutable holder for a title, an optional subtitle and an extras Bundle, set once in the
 * constructor.
 */
package com;

import android.os.Bundle;

public class TitleInfo {

    public final CharSequence title;
    public final String subtitle;
    public final Bundle extras;

    public TitleInfo(CharSequence title, float duration, String subtitle, Bundle extras) {
        this.title = title;
        this.subtitle = subtitle;
        this.extras = extras;
    }

}
