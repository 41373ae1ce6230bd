/*
 * Shows a mini player at the bottom of a screen and keeps it in step with the player. Views are
 * bound by the subclass in its onCreate, after this class has set the content view. onPostCreate
 * then wires the horizontal queue pager, the scroll and seek listeners, and the first queue fill.
 * After that, each metadata or playback-state callback refreshes the pager, the seek bar and the
 * play icon, then passes the event on to every BaseFragment in the support fragment manager.
 * queueAdapter stays null until onPostCreate, and the callbacks treat that null as "views not
 * ready yet".
 */
package com.raldeza.music.player.mp3.music.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.AppPlayer;
import com.BaseFragment;
import com.FragmentManagerProvider;
import com.MiniPlayerScrollListener;
import com.PlayActivity;
import com.SeekListener;
import com.Song;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.MediaSeekBar;
import com.raldeza.music.player.mp3.music.adapter.RecyclerMiniPlayerQueueAdapter;
import com.raldeza.music.player.mp3.music.ui.activity.PlayingCardActivity;
import com.raldeza.music.player.mp3.music.ui.dialog.ShowingQueueDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A music screen with the mini player at its bottom: the previous, current and next songs in a
 * pager (swipe to change songs), play/pause, progress, the queue sheet, and a tap opens the
 * playing card. Player changes are handed on to the screen's fragments.
 */
public abstract class BaseMiniPlayerActivity extends PlayActivity implements FragmentManagerProvider {

    public ViewGroup mLayoutBg;
    public ViewGroup mLayoutMiniPlayer;
    public RecyclerView mRvQueue;
    public ImageView mIvPlay;
    public MediaSeekBar mSbProgress;
    /**
     * Created in onPostCreate; until then it is null.
     */
    public MiniPlayerPager miniPlayerPager;
    /**
     * Also null until onPostCreate, and the player callbacks check it before touching any view.
     */
    public RecyclerMiniPlayerQueueAdapter queueAdapter;

    /** The page the pager has settled on. */
    public static class MiniPlayerPager extends PagerSnapHelper {
        /**
         * Set only by attachToRecyclerView, so getCurrentPosition must not be called before
         * attaching.
         */
        private RecyclerView recyclerView;

        @Override
        public void attachToRecyclerView(RecyclerView recyclerView) {
            super.attachToRecyclerView(recyclerView);
            this.recyclerView = recyclerView;
        }

        /**
         * Asks the snap helper which child it would settle on and returns that child's adapter
         * position, or NO_POSITION when there is no layout manager or no child to snap to; right
         * after updateQueue this is 1, the current song.
         */
        public int getCurrentPosition() {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            View snapView = layoutManager == null ? null : findSnapView(layoutManager);
            return snapView == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapView);
        }
    }

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the subclass's onCreate continues, so the subclass can bind
        // views from it.
        setContentView(getLayoutId());
    }

    /** Runs after the subclass has bound the views in its onCreate. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Horizontal layout so each song is one page of the swipeable strip.
        mRvQueue.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        queueAdapter = new RecyclerMiniPlayerQueueAdapter();
        queueAdapter.bindToRecyclerView(mRvQueue);
        miniPlayerPager = new MiniPlayerPager();
        // The snap helper makes a fling or drag come to rest on exactly one song.
        miniPlayerPager.attachToRecyclerView(mRvQueue);
        mRvQueue.addOnScrollListener(new MiniPlayerScrollListener(this));
        mSbProgress.setOnSeekBarChangeListener(new SeekListener(this));
        // First fill, because no metadata callback may arrive for a song that is already loaded.
        updateQueue();
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    /** Previous, current and next song, with the current one in view. */
    private void updateQueue() {
        // Holds either three entries or none at all.
        List<MediaMetadataCompat> items = new ArrayList<>();
        Song current = AppPlayer.getCurrentSong();
        if (current != null) {
            items.add(AppPlayer.getPreviousSong().toMediaMetadata());
            items.add(current.toMediaMetadata());
            items.add(AppPlayer.getNextSong().toMediaMetadata());
        }
        queueAdapter.setNewData(items);
        if (current != null) {
            // Index 1 is the current song, so it is the page in view, with the previous song one
            // swipe to the left and the next song one swipe to the right.
            mRvQueue.scrollToPosition(1);
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        super.onMetadataChanged(metadata);
        // Callbacks can come before onPostCreate has created the adapter; the view updates wait
        // until then, but the fragments are still told.
        if (queueAdapter != null) {
            updateQueue();
            // The duration key is in milliseconds, cast to int, so the seek bar's range is
            // milliseconds; with no metadata the range is 0.
            mSbProgress.setMax(metadata == null ? 0
                    : (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onMetadataChanged(metadata);
            }
        }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        super.onPlaybackStateChanged(state);
        if (queueAdapter != null) {
            // isPlaying is read after the superclass handled the state.
            mIvPlay.setImageResource(isPlaying ? R.drawable.ic_pause_n : R.drawable.ic_play_n);
            queueAdapter.setPlaying(isPlaying);
            if (state != null) {
                // Playback position in milliseconds, on the same scale as the seek bar's maximum.
                int position = (int) state.getPosition();
                mSbProgress.setProgress(position);
                if (isPlaying) {
                    // The remaining time is scaled by the playback speed; for example max 200000,
                    // position 50000 at speed 2.0 gives (200000 - 50000) / 2.0 = 75000 ms.
                    int duration = (int) ((mSbProgress.getMax() - position) / state.getPlaybackSpeed());
                    // One animation from the current position to the end, so the bar advances
                    // without a progress update on every tick.
                    mSbProgress.animateProgress(position, mSbProgress.getMax(), duration);
                } else {
                    // When paused, the bar stops at the reported position.
                    mSbProgress.cancelAnimation();
                }
            }
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onPlaybackStateChanged(state);
            }
        }
    }

    public void showPlayingCard() {
        startActivity(new Intent(this, PlayingCardActivity.class));
        // The card slides in from the bottom while this screen stays still.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_anim);
    }

    /** Plays the queue just set and opens the playing card. */
    public void openPlayer() {
        // Playback starts before the card opens, so the card opens on a queue that is already
        // playing.
        startPlayback();
        showPlayingCard();
    }

    public void togglePlay() {
        if (isPlaying) {
            pause();
        } else {
            play();
        }
    }

    public void showQueue() {
        // Shown without a fragment tag.
        new ShowingQueueDialog().show(getSupportFragmentManager(), null);
    }
}
