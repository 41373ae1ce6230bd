package com;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Base of every screen. Keeps the activity as {@code context}, replaces tagged dialog fragments and
 * follows the built-in player through a {@link MusicClient} ({@code controller}, connected while
 * the screen is started): {@code started} while it plays, its metadata through
 * {@link #onMetadataChanged}.
 */
public class BaseActivity extends AppCompatActivity implements MusicClient.MusicListener {

    public Context context;
    /** True while the built-in player is playing. */
    public boolean started;
    public MusicClient controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so subclasses can pass the activity wherever a Context is needed.
        context = this;
        controller = new MusicClient(this);
        // Registered once for the activity's life; connect and disconnect below only bracket the
        // started period.
        controller.listeners.add(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with disconnect in onStop, so every start has a matching stop.
        controller.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        controller.disconnect();
    }

    /** Shows {@code fragment} under {@code tag}, removing a fragment already shown with that tag. */
    public void showDialogFragment(String tag, DialogFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Removing the old fragment in the same transaction keeps two dialogs from showing under
        // one tag.
        Fragment old = manager.findFragmentByTag(tag);
        if (old != null) {
            transaction.remove(old);
        }
        fragment.show(transaction, tag);
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        // A null state counts as not playing; paused, buffering and every other state also give
        // false.
        started = state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING;
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
    }

    @Override
    public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
    }
}
