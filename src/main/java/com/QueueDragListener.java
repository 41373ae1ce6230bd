/*
 * Drag handler for the queue dialog's list. It gives haptic feedback on each step of a drag. When
 * a drag ends, it hands the adapter's reordered songs, together with the song now playing, to
 * QueueManager.
 */
package com;

import android.view.HapticFeedbackConstants;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.raldeza.music.player.mp3.music.ui.dialog.ShowingQueueDialog;

public class QueueDragListener implements OnItemDragListener {
    public final ShowingQueueDialog dialog;

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        // Passing the current song with the new order lets the reordering keep track of what is
        // playing.
        QueueManager.updateOrder(dialog.queueAdapter.getData(), AppPlayer.getCurrentSong());
    }

    public QueueDragListener(ShowingQueueDialog showingQueueDialog) {
        this.dialog = showingQueueDialog;
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder target, int to) {
        // FLAG_IGNORE_GLOBAL_SETTING makes the view vibrate even when haptic feedback is turned
        // off system-wide.
        viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
    }
}
