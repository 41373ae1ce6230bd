/*
 * Native ad listener for the folder scanner screen. Once an ad loads, it is bound to the
 * activity's template view and that view is made visible; if the view is null, the ad is not
 * shown.
 */
package com;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.raldeza.music.player.mp3.music.ui.activity.LocalFolderScannerActivity;

public class FolderScanCallback extends NativeAdListener {

    public final LocalFolderScannerActivity activity;

    public FolderScanCallback(LocalFolderScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        if (activity.mNativeAdTemplateView != null) {
            activity.mNativeAdTemplateView.setNativeAd(unifiedNativeAd);
            activity.mNativeAdTemplateView.setVisibility(View.VISIBLE);
        }

    }
}
