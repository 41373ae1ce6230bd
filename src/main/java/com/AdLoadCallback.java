package com;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.raldeza.music.player.mp3.music.adapter.RecyclerPlaylistAdapter;

/**
 * Hands the playlist list's native ad to its adapter, whose ad row then shows it.
 */
public class AdLoadCallback extends NativeAdListener {

    public final RecyclerPlaylistAdapter adapter;

    public AdLoadCallback(RecyclerPlaylistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // A later ad replaces the earlier reference, and the whole list is redrawn so the ad row
        // shows it.
        adapter.nativeAd = unifiedNativeAd;
        adapter.notifyDataSetChanged();
    }
}
