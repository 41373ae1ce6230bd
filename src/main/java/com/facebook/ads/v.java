/*
 * A filter for the ad core that accepts a view only if it is a t, c, f or AdViewWrapper.
 */
package com.facebook.ads;

import android.view.View;

import com.AdCore;
import com.AdViewWrapper;

public final class v implements AdCore.AdViewFilterCallback {

  @Override
  public boolean a(final View view) {
    return (view instanceof t
        || view instanceof c
        || view instanceof f
        || view instanceof AdViewWrapper);
  }
}
