package com;

import android.graphics.Bitmap;

/**
 * A promoted app as the promo service describes it (stand-in: the service is not available here).
 */
public class PromoApp {

    /**
     * Fields start null and are filled by whoever builds the object.
     */
    public Bitmap icon;
    public String title;
    public String description;
    public String label;
}
