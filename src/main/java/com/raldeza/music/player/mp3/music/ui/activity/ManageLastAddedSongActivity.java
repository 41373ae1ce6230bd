/*
 * Lists the last-added songs for management. It takes no arguments, so loadArguments is empty, and
 * loadSongs asks FolderUtils for the list on each call.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.os.Bundle;

import com.FolderUtils;
import com.Song;
import com.raldeza.music.player.mp3.music.ui.base.BaseManageSongActivity;

import java.util.List;

public class ManageLastAddedSongActivity extends BaseManageSongActivity {

    @Override
    public void loadArguments(Bundle savedInstanceState) {
    }

    @Override
    public List<Song> loadSongs() {
        return FolderUtils.getLastAddedSongs(this);
    }
}
