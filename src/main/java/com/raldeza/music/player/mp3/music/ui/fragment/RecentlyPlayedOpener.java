package com.raldeza.music.player.mp3.music.ui.fragment;

import android.content.Intent;

import com.raldeza.music.player.mp3.music.ui.activity.PlaylistRecentlyPlayedActivity;

/**
 * Opens the recently-played playlist screen when showInterstitialThen calls onAdReload, and
 * inherits the ad-time volume handling of AdVolumeCallback.
 */
public class RecentlyPlayedOpener extends PlaylistFragment.AdVolumeCallback {

    public final PlaylistFragment playlistFragment;

    @Override
    public void onAdReload() {
        playlistFragment.startActivity(new Intent(playlistFragment.getActivity(), PlaylistRecentlyPlayedActivity.class), null);
    }

    public RecentlyPlayedOpener(PlaylistFragment playlistFragment) {
        // Qualified super call that binds the inherited inner class to the given fragment.
        playlistFragment.super();
        this.playlistFragment = playlistFragment;
    }

}
