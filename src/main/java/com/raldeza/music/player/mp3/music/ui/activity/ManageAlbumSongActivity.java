/*
 * Lists one album's songs for management. loadArguments takes the album id from saved state or, on
 * first launch, from the intent. onSaveInstanceState writes it back under the same key, and
 * loadSongs looks the album up by that id. loadSongs therefore needs loadArguments to have set
 * albumId first.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.FolderUtils;
import com.Song;
import com.raldeza.music.player.mp3.music.ui.base.BaseManageSongActivity;

import java.util.List;

public class ManageAlbumSongActivity extends BaseManageSongActivity {

    public String albumId;

    @Override
    public void loadArguments(Bundle savedInstanceState) {
        // Saved state takes priority, so a recreated activity keeps its album. A missing or empty
        // id becomes "-1".
        albumId = savedInstanceState == null ? getIntent().getStringExtra("KEY_ALBUM_ID") : savedInstanceState.getString("KEY_ALBUM_ID");
        if (TextUtils.isEmpty(albumId)) {
            albumId = "-1";
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("KEY_ALBUM_ID", albumId);
    }

    @Override
    public List<Song> loadSongs() {
        return FolderUtils.getAlbum(this, albumId).songs;
    }
}
