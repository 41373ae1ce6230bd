/*
 * Turns a settled swipe of the mini player's pager into track skipping: when scrolling stops, it
 * reads the pager's current position and asks the activity to play the previous or next track.
 */
package com;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeza.music.player.mp3.music.ui.base.BaseMiniPlayerActivity;

public class MiniPlayerScrollListener extends RecyclerView.OnScrollListener {
    public final BaseMiniPlayerActivity activity;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        // Once scrolling settles, position 0 means previous and 2 means next
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            int currentItem = activity.miniPlayerPager.getCurrentPosition();
            if (currentItem == 0) {
                activity.playPrevious();
            } else if (currentItem == 2) {
                activity.playNext();
            }
        }
    }

    public MiniPlayerScrollListener(BaseMiniPlayerActivity activity) {
        super();
        this.activity = activity;
    }
}
