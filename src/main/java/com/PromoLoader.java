package com;

import android.app.Activity;

/**
 * Stand-in for the promo service (not available here): no promo is ever found, so no promo dialog
 * shows.
 */
public class PromoLoader {

    public static PromoApp load(Activity activity, int slot, PromoSelector selector, String placement, boolean skipInstalled) {
        // Always null, for every slot and placement, so callers must handle a null promo.
        return null;
    }
}
