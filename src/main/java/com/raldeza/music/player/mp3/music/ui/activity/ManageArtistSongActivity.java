/*
 * Lists one artist's songs for management. loadArguments takes the artist id from saved state or,
 * on first launch, from the intent. onSaveInstanceState writes it back under the same key, and
 * loadSongs looks the artist up by that id. loadSongs therefore needs loadArguments to have set
 * artistId first.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.FolderUtils;
import com.Song;
import com.raldeza.music.player.mp3.music.ui.base.BaseManageSongActivity;

import java.util.List;

public class ManageArtistSongActivity extends BaseManageSongActivity {

    public String artistId;

    @Override
    public void loadArguments(Bundle savedInstanceState) {
        // Saved state takes priority, so a recreated activity keeps its artist. A missing or empty
        // id becomes "-1".
        artistId = savedInstanceState == null ? getIntent().getStringExtra("KEY_ARTIST_ID") : savedInstanceState.getString("KEY_ARTIST_ID");
        if (TextUtils.isEmpty(artistId)) {
            artistId = "-1";
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("KEY_ARTIST_ID", artistId);
    }

    @Override
    public List<Song> loadSongs() {
        return FolderUtils.getArtist(this, artistId).getSongs();
    }
}
