/*
 * Loads an ad for a placement through an AdLoaderCore, which is built in the constructor from an
 * AdLoaderConfig tied to the application context. a() requests every asset kind. If required
 * dependencies are missing, it reports an error. Otherwise, when the LOADING transition is
 * accepted, it hands the request to a callback if one exists. Without a callback, it stores the
 * asset types on the config and loads at once, either through proceedLoad or loadDirectly, or
 * starts the config loader first. finalize destroys the core.
 */
package com.facebook.ads;

import android.content.Context;

import com.AdErrorType;
import com.AdLoaderCallback;
import com.AdLoaderConfig;
import com.AdLoaderCore;
import com.ConfigLoader;
import com.DependencyChecker;
import com.LoadStatus;
import com.ValidationResult;

import java.util.EnumSet;

public class n implements a {

  public final AdLoaderConfig b_3;
  public final AdLoaderCore c;

  public n(final Context context, final String placementId) {
    this.b_3 = new AdLoaderConfig(context.getApplicationContext(), this, placementId);
    this.c = new AdLoaderCore(this.b_3);
  }

  @Override
  public void finalize() {
    this.c.destroy();
  }

  public void a() {
    final EnumSet<k> assetTypes = k.f;
    final AdLoaderCore loader = this.c;

    // Fails with an error when required dependencies are missing
    final ValidationResult missing =
        DependencyChecker.check(loader.context, new Integer[]{0, 1});
    if (missing != null) {
      loader.reportError(10, AdErrorType.MISSING_DEPENDENCIES_ERROR, missing.message);
    } else if (!loader.loadStatus.isInvalidTransition(LoadStatus.State.LOADING, "load()")) {
      loader.config.attach(this);
      final AdLoaderCallback callback = loader.callback;
      if (callback != null) {
        callback.load(assetTypes, null);
      } else {
        final AdLoaderConfig config = loader.config;
        config.assetTypes = assetTypes;
        config.adPayload = null;
        if (loader.requiresConfig(config.placementId)) {
          final ConfigLoader configLoader = loader.configLoader;
          if (configLoader.ready) {
            loader.proceedLoad();
          } else {
            // The load is marked pending and the configuration fetch is started, rather than
            // loading at once.
            configLoader.pending = true;
            configLoader.load();
          }
        } else {
          loader.loadDirectly();
        }
      }
    }
  }
}
