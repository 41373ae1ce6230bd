/*
 * Native ad listener bound to a SongFragment: a loaded ad fills the fragment's template view and
 * makes it visible.
 */
package com;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.raldeza.music.player.mp3.music.ui.fragment.SongFragment;

/**
 * Shows the songs tab's native ad in its header template once one loads.
 */
public class ScanCallback extends NativeAdListener {

    public final SongFragment fragment;

    public ScanCallback(SongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Without a template view the loaded ad is not shown.
        if (fragment.mNativeAdTemplateView != null) {
            fragment.mNativeAdTemplateView.setNativeAd(unifiedNativeAd);
            fragment.mNativeAdTemplateView.setVisibility(View.VISIBLE);
        }
    }
}
