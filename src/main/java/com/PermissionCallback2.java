package com;

import com.google.android.gms.ads.InterstitialAd;
import com.raldeza.music.player.mp3.VBApp;
import com.raldeza.music.player.mp3.music.ui.fragment.PlaylistFragment;

/**
 * Keeps the playlist tab's interstitial; when a shown ad closes, the action it gated restores the
 * volume and runs.
 */
public class PermissionCallback2 extends InterstitialLoadCallback {

    public final PlaylistFragment fragment;

    public PermissionCallback2(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdCreated(InterstitialAd ad) {
        fragment.interstitialAd = ad;
    }

    @Override
    public void onInterstitialClosed() {
        VBApp.AdCallback callback = fragment.pendingAdCallback;
        // Cleared before it runs, so a second close does nothing, and a callback that sets a new
        // pending one keeps it.
        fragment.pendingAdCallback = null;
        if (callback != null) {
            // onAdClosed always runs before onAdReload.
            callback.onAdClosed();
            callback.onAdReload();
        }
    }
}
