// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.transition.TransitionManager;
import android.view.ViewGroup;

public final class ViewUtils {
    /** Animates the next change of the group's children. */
    public static void prepareLayoutChange(ViewGroup group) {
        TransitionManager.beginDelayedTransition(group);
    }
}
