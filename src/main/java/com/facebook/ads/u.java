/*
 * A native ad backed by an AdCore: either a new core for a placement, marked NATIVE_UNKNOWN, or an
 * existing core that is wrapped. a(...) binds the ad to views by loading the cover image, handing
 * the ad to the listener and then registering clicks. h decodes the ad's signal. i wraps each
 * related core as a new ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.AdCore;
import com.AdPlatform;

import java.util.ArrayList;
import java.util.List;

public class u extends w {

  public u(final Context context, final String placementId) {
    super(context, placementId);
    // With NATIVE_UNKNOWN, w.g() builds its fetch request as NATIVE rather than NATIVE_BANNER.
    this.b.platform = AdPlatform.NATIVE_UNKNOWN;
  }

  public u(final AdCore adCore) {
    super(adCore);
  }

  public void a(
      final View container,
      final r listener,
      final ImageView imageView,
      final List<View> clickableViews
  ) {
    if (imageView != null) {
      AdCore.loadImage(this.b.getCoverImage(), imageView);
    }

    if (listener != null) {
      listener.setNativeAd(this);
    }

    if (clickableViews != null) {
      this.b.registerViews(container, listener, clickableViews);
    } else {
      // With no explicit list, the core registers using only the container and the listener.
      this.b.registerViews(container, listener);
    }
  }


  public String h() {
    final AdCore core = this.b;
    if (core.hasAdData() && !TextUtils.isEmpty(core.adData.getSignal())) {
      return core.decoder.decode(core.adData.getSignal());
    }

    // Returns null when there is no ad data or the signal is empty.
    return null;
  }


  public List<u> i() {
    if (this.b.getRelatedCores() == null) {
      // Returns null, not an empty list, when the core has no related cores.
      return null;
    }

    final List<u> result = new ArrayList<u>();
    for (final AdCore core : this.b.getRelatedCores()) {
      result.add(new u(core));
    }

    return result;
  }

}
