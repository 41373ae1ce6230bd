/*
 * Lists an artist's songs. The artist id comes from the intent or the saved state, loadSongs
 * fetches the artist and its songs, and the toolbar title is set once loading finishes.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.Artist;
import com.FolderUtils;
import androidx.loader.content.Loader;
import com.Song;
import com.raldeza.music.player.mp3.music.ui.base.BaseSongListActivity;

import java.util.List;

public class ArtistDetailActivity extends BaseSongListActivity {
    public String artistId;

    public Artist artist;

    @Override
    public List<Song> loadSongs() {
        // Also stores the artist, which onLoadFinished reads for the title.
        artist = FolderUtils.getArtist(this, artistId);
        return artist.getSongs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so artistId is set for anything the base class does in that
        // call. A missing or empty id becomes "-1".
        artistId = savedInstanceState == null ? getIntent().getStringExtra("KEY_ARTIST_ID") : savedInstanceState.getString("KEY_ARTIST_ID");
        if (TextUtils.isEmpty(artistId)) {
            artistId = "-1";
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onLoadFinished(Loader<List<Song>> loader, List<Song> data) {
        super.onLoadFinished(loader, data);
        setToolbarTitle(artist.getName());
    }

    @Override
    public void multiPick() {
        Intent intent = new Intent(this, ManageArtistSongActivity.class);
        intent.putExtra("KEY_ARTIST_ID", artistId);
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the id so that a recreated activity loads the same artist.
        outState.putString("KEY_ARTIST_ID", artistId);
    }
}
