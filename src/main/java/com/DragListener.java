/*
 * Only onItemDragEnd acts: it merges the stored favourite playlists with the adapter's current
 * rows, writes the merged list through PlaylistManager and posts an update event; the start and
 * moving callbacks are empty.
 */
package com;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.raldeza.music.player.mp3.music.ui.activity.ManagePlaylistActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves the playlists in their dragged order once a drag ends. The manage list leaves out the
 * favourite playlist, so it is put back first.
 */
public class DragListener implements OnItemDragListener {
    public final ManagePlaylistActivity activity;

    public DragListener(ManagePlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        List<Playlist> playlists = new ArrayList<>();
        for (Playlist playlist : PlaylistManager.getPlaylists(activity)) {
            // Every stored playlist counting as favourite is kept, in stored order.
            if (Playlist.isFavorite(activity, playlist)) {
                playlists.add(playlist);
            }
        }
        // The adapter's rows already hold the dragged order, so they are saved as they stand.
        playlists.addAll(activity.adapter.getData());
        PlaylistManager.savePlaylists(activity, playlists);
        // Tells observers of UPDATE_ALL_PLAYLIST to reload; the payload is null.
        LiveEventBus.get("UPDATE_ALL_PLAYLIST").post(null);
    }
}
