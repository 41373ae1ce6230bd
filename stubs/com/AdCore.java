// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/** A native ad's state: its request, fetched data and views. No ad arrives here. */
public class AdCore {
    public final Context context;
    public final String placementId;
    public final AdViewFilterCallback viewFilter;
    public AdPlatform platform = AdPlatform.NATIVE_BANNER;
    public boolean hasViewListener;
    public boolean loadStarted;
    public AdRenderModeType renderModeType;
    public AdChoicesPlacement.Position choicesPlacement = AdChoicesPlacement.Position.TOP_RIGHT;
    public final Bundle requestExtras = new Bundle();
    public AdFetcher adFetcher;
    public Object fetchContext;
    public AdMediaListener mediaListener;
    public AdData adData;
    public AdImage icon;
    public AdImage coverImage;
    public List<AdCore> relatedCores;
    public final Decoder decoder = new Decoder();
    public RefreshNotifier.Listener refreshListener;
    public View container;
    public List<View> clickableViews;
    public String lastError;
    public boolean imageLoaded;
    public boolean mediaCompleted;
    public boolean impressionLogged;

    public interface AdViewFilterCallback {
        boolean a(View view);
    }

    /** Reads a bid signal (it arrives as plain text). */
    public static class Decoder {
        public String decode(String signal) {
            return signal;
        }
    }

    public AdCore(Context context, String placementId, AdViewFilterCallback viewFilter) {
        this.context = context;
        this.placementId = placementId;
        this.viewFilter = viewFilter;
        this.fetchContext = context;
    }

    /** Images are not fetched here: the view is left empty. */
    public static void loadImage(AdImage image, ImageView view) {
        view.setImageDrawable(null);
    }

    public boolean hasAdData() {
        return adData != null;
    }

    public String getAssetValue(String name) {
        return hasAdData() ? adData.fields.get(name) : null;
    }

    public AdImage getIcon() {
        return icon;
    }

    public AdImage getCoverImage() {
        return coverImage;
    }

    public AdImage getImage() {
        return coverImage;
    }

    public List<AdCore> getRelatedCores() {
        return relatedCores;
    }

    public boolean isAutoplay() {
        return false;
    }

    public void registerViews(View container, com.facebook.ads.r listener, List<View> clickableViews) {
        this.container = container;
        this.clickableViews = clickableViews;
    }

    public void registerViews(View container, com.facebook.ads.r listener) {
        registerViews(container, listener, null);
    }

    public void setRefreshListener(RefreshNotifier.Listener listener) {
        refreshListener = listener;
    }

    public void onLoaded(boolean success, boolean notify) {
        imageLoaded = success;
    }

    public void notifyStateChanged(boolean completed, boolean userAction) {
        mediaCompleted = completed;
    }

    /** Logs the ad's impression. */
    public void a(boolean visible, boolean userAction) {
        impressionLogged = visible;
    }
}
