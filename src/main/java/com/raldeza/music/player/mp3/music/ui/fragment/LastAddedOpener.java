/*
 * Opens the last-added playlist screen when showInterstitialThen calls onAdReload, and inherits
 * the ad-time volume handling of AdVolumeCallback.
 */
package com.raldeza.music.player.mp3.music.ui.fragment;

import android.content.Intent;

import com.raldeza.music.player.mp3.music.ui.activity.PlaylistLastAddedActivity;

public class LastAddedOpener extends PlaylistFragment.AdVolumeCallback {

    public final PlaylistFragment playlistFragment;

    @Override
    public void onAdReload() {
        playlistFragment.startActivity(new Intent(playlistFragment.getActivity(), PlaylistLastAddedActivity.class), null);
    }

    public LastAddedOpener(PlaylistFragment playlistFragment) {
        // Qualified super call that binds the inherited inner class to this fragment.
        playlistFragment.super();
        this.playlistFragment = playlistFragment;
    }

}
