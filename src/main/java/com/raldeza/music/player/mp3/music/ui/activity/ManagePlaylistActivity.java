/*
 * Shows the user's playlists, without the favorites playlist, in a list where rows can be
 * reordered by dragging and several can be selected and deleted together. onCreate binds the views
 * and links the adapter's selection callback to the delete button's label and enabled state. It
 * also attaches drag sorting and reloads the list whenever a TOGGLE_SONGS_IN_PLAYLIST event
 * arrives. deletePlaylists, reached from the delete button through the view binding, asks for
 * confirmation first. Only after that does it remove the rows and post UPDATE_ALL_PLAYLIST.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Playlist;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.DragHelper;
import com.DragListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ActivityUtils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.adapter.RecyclerManagePlaylistAdapter;
import com.raldeza.music.player.mp3.music.ui.base.BaseMiniPlayerActivity;
import com.raldeza.music.player.mp3.music.ui.dialog.ConfirmDeletePlaylistDialog;
import com.StringHelper;
import com.PlaylistManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ManagePlaylistActivity extends BaseMiniPlayerActivity {

    public TextView mTvTitle;
    public RecyclerView mRvPlaylist;
    public TextView mTvRemove;

    public RecyclerManagePlaylistAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_multi_pick_playlist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ActivityUtils.setTransparentStatusBar(this);

        // ButterKnife.bind fills mTvTitle, mRvPlaylist and mTvRemove, so it must come before the
        // code below uses them.
        ButterKnife.bind(this, getWindow().getDecorView());

        mTvTitle.setText(R.string.manage_playlist);

        mRvPlaylist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RecyclerManagePlaylistAdapter(loadPlaylists());
        adapter.bindToRecyclerView(mRvPlaylist);
        // Example: with 3 rows selected the label reads the delete string followed by "  (3)" and
        // the button is enabled. With 0 selected the label is the plain string and the button is
        // disabled.
        adapter.setSelectionListener((count, allSelected) -> {
            String text = getString(R.string.delete);
            if (count > 0) {
                text = StringHelper.newBuilder(text)
                        .append(String.format(Locale.US, "  (%d)", count))
                        .toString();
            }
            mTvRemove.setText(text);
            mTvRemove.setEnabled(count > 0);

        });
        DragHelper helper = new DragHelper(new ItemDragAndSwipeCallback(adapter));
        helper.attachToRecyclerView(mRvPlaylist);
        // Dragging starts only from the R.id.iv_sort_order view in each row.
        adapter.enableDragItem(helper, R.id.iv_sort_order, false);
        adapter.setOnItemDragListener(new DragListener(this));

        LiveEventBus.get("TOGGLE_SONGS_IN_PLAYLIST", Pair.class)
                .observe(this, event -> {
                    // The list is replaced by a fresh load rather than patched, so it shows the
                    // playlist state after the change.
                    if (adapter != null) {
                        adapter.setNewData(loadPlaylists());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final List<Playlist> loadPlaylists() {
        List<Playlist> playlists = PlaylistManager.getPlaylists(this);
        // Removal relies on Playlist.equals matching the playlist built by createFavorite, which
        // keeps favorites out of this screen.
        playlists.remove(Playlist.createFavorite(this));
        return playlists;
    }

    public void deletePlaylists() {
        // The selection is copied, so the confirm callback deletes exactly the playlists chosen
        // when the dialog opened.
        List<Playlist> selected = new ArrayList<>(adapter.getSelected());
        ConfirmDeletePlaylistDialog.showDialog(this, selected, () -> {
            adapter.deleteSelected(selected);
            // This is posted only after confirmation and deletion, so listeners reload the updated
            // playlists.
            LiveEventBus.get("UPDATE_ALL_PLAYLIST").post(null);
        });
    }

}
