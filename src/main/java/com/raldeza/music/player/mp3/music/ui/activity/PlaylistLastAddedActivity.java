/*
 * Lists the last-added songs. loadSongs gives BaseSongListActivity the list from
 * FolderUtils.getLastAddedSongs, and onCreate sets the toolbar title after the base setup.
 * multiPick opens ManageLastAddedSongActivity with no extras.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.FolderUtils;
import com.Song;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.ui.base.BaseSongListActivity;

import java.util.List;

public class PlaylistLastAddedActivity extends BaseSongListActivity {

    @Override
    public void multiPick() {
        Intent intent = new Intent(this, ManageLastAddedSongActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setToolbarTitle(R.string.last_added);
    }

    @Override
    public List<Song> loadSongs() {
        return FolderUtils.getLastAddedSongs(this);
    }
}
