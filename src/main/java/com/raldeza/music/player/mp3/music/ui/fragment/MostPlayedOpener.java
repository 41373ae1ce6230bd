/*
 * Opens the most-played playlist screen when showInterstitialThen calls onAdReload, and inherits
 * the ad-time volume handling of AdVolumeCallback.
 */
package com.raldeza.music.player.mp3.music.ui.fragment;

import android.content.Intent;

import com.raldeza.music.player.mp3.music.ui.activity.PlaylistMostPlayedActivity;

public class MostPlayedOpener extends PlaylistFragment.AdVolumeCallback {

    public final PlaylistFragment playlistFragment;

    @Override
    public void onAdReload() {
        playlistFragment.startActivity(new Intent(playlistFragment.getActivity(), PlaylistMostPlayedActivity.class), null);
    }

    public MostPlayedOpener(PlaylistFragment playlistFragment) {
        // Qualified super call that ties the inherited inner class to the given fragment.
        playlistFragment.super();
        this.playlistFragment = playlistFragment;
    }

}
