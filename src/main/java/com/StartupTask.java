/*
 * Native ad listener bound to MainActivity: a loaded ad fills the activity's template view and
 * makes it visible.
 */
package com;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;

/**
 * Shows the main screen's native ad in its template once one loads.
 */
public class StartupTask extends NativeAdListener {

    public final MainActivity activity;

    public StartupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Without a template view the loaded ad is not shown.
        if (activity.mNativeAdTemplateView != null) {
            activity.mNativeAdTemplateView.setNativeAd(unifiedNativeAd);
            activity.mNativeAdTemplateView.setVisibility(View.VISIBLE);
        }
    }
}
