/*
 * Searches the local library for songs, artists and albums as the user types. loadLibraryData
 * caches the three lists on the activity. Each text change, the first post after layout and each
 * delete event call startSearch, which cancels any running SearchTask and starts a new one. The
 * task filters the cached lists off the main thread into its own result lists, and onPostExecute
 * pushes them into the three adapters and shows or hides each section and the empty-state view.
 * Views are bound in onCreate before the adapters are built, and the playback callbacks refresh
 * the adapters once they exist.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.FolderUtils;
import com.Song;
import com.TextConverter;
import com.ConvertFormat;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ActivityUtils;
import com.AppUtils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.FixedRecyclerView;
import com.raldeza.music.player.mp3.music.adapter.RecyclerAlbumAdapter;
import com.raldeza.music.player.mp3.music.adapter.RecyclerArtistAdapter;
import com.raldeza.music.player.mp3.music.adapter.RecyclerSongAdapter;
import com.raldeza.music.player.mp3.music.ui.base.BaseMiniPlayerActivity;
import com.Album;
import com.Artist;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMiniPlayerActivity {

    public ViewGroup mLayoutEmptySongs;

    public EditText mEtSearch;

    public ImageView mIvClear;

    public ViewGroup mLayoutSong;

    public FixedRecyclerView mRvSong;

    public ViewGroup mLayoutArtist;

    public FixedRecyclerView mRvArtist;

    public ViewGroup mLayoutAlbum;

    public FixedRecyclerView mRvAlbum;

    public RecyclerSongAdapter songAdapter;
    public RecyclerArtistAdapter artistAdapter;
    public RecyclerAlbumAdapter albumAdapter;

    /**
     * Holds only the latest search; startSearch cancels it before replacing it, and onDestroy
     * cancels it.
     */
    public AsyncTask searchTask;
    /**
     * Library snapshot read by SearchTask.doInBackground; loadLibraryData replaces the whole lists
     * and never filters them in place.
     */
    public List<Song> songs;
    public List<Artist> artists;
    public List<Album> albums;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ActivityUtils.setTransparentStatusBar(this);
        // Binding must come before any use of mEtSearch or the recycler views below. It also
        // attaches the text watcher that calls onInputSearchContent.
        ButterKnife.bind(this, getWindow().getDecorView());

        // The library lists must be filled before any search runs; the first search is posted
        // below, so they are ready by then.
        loadLibraryData();

        // On the keyboard's search action, the keyboard is hidden and the field is made
        // non-focusable, and returning true consumes the action. Any other action returns false so
        // it gets default handling.
        mEtSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                if (mInputMethodManager.isActive() && getCurrentFocus() != null) {
                    mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                mEtSearch.setFocusable(false);
                mEtSearch.setFocusableInTouchMode(false);
                updateClearButton();
                return true;
            }
            return false;
        });

        // A touch on the non-focusable field restores focusability. Returning false lets the touch
        // still reach the EditText, so it is handled as usual.
        mEtSearch.setOnTouchListener((view, event) -> {
            if (!mEtSearch.isFocusable()) {
                mEtSearch.setFocusable(true);
                mEtSearch.setFocusableInTouchMode(true);
                updateClearButton();
            }
            return false;
        });

        // Posted so it runs once the view is attached, searching whatever text the field holds by
        // then. If the field is empty, it gets focus and the keyboard opens.
        mEtSearch.post(() -> {
            String searchText = mEtSearch.getText().toString().trim();
            startSearch(searchText);

            if (TextUtils.isEmpty(searchText)) {
                mEtSearch.requestFocus();
                AppUtils.showKeyboard(this, mEtSearch);
            }
        });

        mRvSong.setLinearLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adapters start with null data; SearchTask fills them through replaceData.
        songAdapter = new RecyclerSongAdapter(R.layout.recycler_item_song_main, null);
        mRvSong.setAdapter(songAdapter);

        mRvArtist.setLinearLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        artistAdapter = new RecyclerArtistAdapter(R.layout.recycler_item_artist_main, null);
        mRvArtist.setAdapter(artistAdapter);

        mRvAlbum.setLinearLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new RecyclerAlbumAdapter(R.layout.recycler_item_album_search, null);
        mRvAlbum.setAdapter(albumAdapter);

        observeDeleteEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so no results reach the
        // destroyed activity's views.
        if (searchTask != null) searchTask.cancel(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void observeDeleteEvents() {
        // After a song file is deleted, the cached lists are rebuilt and the current text is
        // searched again, so deleted entries drop out of the results.
        LiveEventBus.get("DELETE_SONG_FILE", List.class).observe(this, songs -> {
            loadLibraryData();
            startSearch(mEtSearch.getText().toString().trim());
        });
    }

    public final void updateClearButton() {
        // INVISIBLE rather than GONE keeps the button's space in the layout when the field is
        // empty.
        mIvClear.setVisibility(TextUtils.isEmpty(mEtSearch.getText()) ? View.INVISIBLE : View.VISIBLE);
    }

    public final void loadLibraryData() {
        songs = FolderUtils.getSongs(this);
        artists = FolderUtils.getArtists(this);
        // Albums are grouped from a fresh song query ordered by the song sort order, not from the
        // songs list above.
        albums = FolderUtils.groupAlbums(FolderUtils.readSongs(FolderUtils.querySongs(this, null, null, FolderUtils.getSongSortOrder(this))));
    }

    public final void startSearch(String query) {
        // Cancelling the previous task keeps an older query's results from overwriting newer ones,
        // since only an uncancelled task reaches onPostExecute.
        if (searchTask != null) searchTask.cancel(true);
        searchTask = new SearchTask(this).execute(new String[]{query});
    }

    public void clearSearch() {
        // Setting empty text fires the bound text watcher, so onInputSearchContent searches an
        // empty query and all result sections hide.
        mEtSearch.setText("");
        AppUtils.showKeyboard(this, mEtSearch);
    }

    public void onInputSearchContent(CharSequence text) {
        updateClearButton();
        startSearch(text.toString().trim());
    }

    /**
     * Untyped AsyncTask: the query arrives as a String[] in doInBackground's arguments. Results
     * live in per-task lists, so a cancelled task's lists never reach the adapters.
     */
    public static class SearchTask extends AsyncTask {
        /**
         * The weak reference lets the activity be collected while a search runs; doInBackground
         * and onPostExecute both skip their work when it is gone.
         */
        public final WeakReference<SearchActivity> activityRef;
        public List<Song> songResults = new ArrayList<>();
        public List<Artist> artistResults = new ArrayList<>();
        public List<Album> albumResults = new ArrayList<>();
        /**
         * Each filter method holds this lock while it clears and refills its list.
         */
        public final Object resultsLock = new Object();

        public SearchTask(SearchActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        /**
         * Both arguments must be non-null. It first tries a case-insensitive substring match on
         * the trimmed strings: source "Hello World" with keyword " wor" matches because "hello
         * world" contains "wor". Failing that, the source is converted by TextConverter with a
         * comma separator. Each trimmed part is then checked for the upper-cased keyword, a
         * case-sensitive test against the parts as returned.
         */
        public final boolean matchesKeyword(String source, String keyword) {
            source = source.trim();
            keyword = keyword.trim();
            if (source.toLowerCase().contains(keyword.toLowerCase())) {
                return true;
            }
            // also match each part of the converted text against the upper-cased keyword
            String[] parts = TextConverter.convert(source, ConvertFormat.DEFAULT, ",").split(",");
            for (String part : parts) {
                if (part.trim().contains(keyword.toUpperCase())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // startSearch passes the query as a one-element String[]. With a null query or a
            // collected activity, the result lists stay empty for this fresh task.
            String query = ((String[]) objects)[0];
            SearchActivity activity = activityRef.get();
            if (activity != null && query != null) {
                filterSongs(query, activity.songs);
                filterArtists(query, activity.artists);
                filterAlbums(query, activity.albums);
            }
            return null;
        }

        public final void filterSongs(String query, List<Song> songs) {
            synchronized (resultsLock) {
                this.songResults.clear();
                // An empty query leaves the cleared list empty, so the section hides. A song
                // matches on title or artist: query "love" keeps a song titled "Lovely".
                if (!TextUtils.isEmpty(query)) {
                    for (Song song : songs) {
                        if (matchesKeyword(song.title, query) || matchesKeyword(song.artist, query)) {
                            this.songResults.add(song);
                        }
                    }
                }
            }
        }

        public final void filterArtists(String query, List<Artist> artists) {
            synchronized (resultsLock) {
                this.artistResults.clear();
                if (!TextUtils.isEmpty(query)) {
                    for (Artist artist : artists) {
                        // Artists match on name only.
                        if (matchesKeyword(artist.getName(), query)) {
                            this.artistResults.add(artist);
                        }
                    }
                }
            }
        }

        public final void filterAlbums(String query, List<Album> albums) {
            synchronized (resultsLock) {
                this.albumResults.clear();
                if (!TextUtils.isEmpty(query)) {
                    for (Album album : albums) {
                        // Albums match on title only.
                        if (matchesKeyword(album.getTitle(), query)) {
                            this.albumResults.add(album);
                        }
                    }
                }
            }
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            SearchActivity activity = this.activityRef.get();
            if (activity != null) {
                List<Song> songs = this.songResults;
                List<Artist> artists = this.artistResults;
                List<Album> albums = this.albumResults;

                activity.songAdapter.replaceData(songs);
                // Each section is hidden with GONE when its list is empty.
                activity.mLayoutSong.setVisibility(songs.isEmpty() ? View.GONE : View.VISIBLE);

                activity.artistAdapter.replaceData(artists);
                activity.mLayoutArtist.setVisibility(artists.isEmpty() ? View.GONE : View.VISIBLE);

                activity.albumAdapter.replaceData(albums);
                activity.mLayoutAlbum.setVisibility(albums.isEmpty() ? View.GONE : View.VISIBLE);

                // The empty-state view shows only when the field's current text is non-blank and
                // all three lists are empty. After clearSearch, for example, the three sections
                // are gone and no empty message appears.
                boolean isEmpty = !TextUtils.isEmpty(activity.mEtSearch.getText().toString().trim()) && songs.isEmpty() && artists.isEmpty() && albums.isEmpty();
                activity.mLayoutEmptySongs.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        super.onMetadataChanged(metadata);
        // Null metadata is ignored. Otherwise every row of the three adapters is redrawn, and the
        // null checks cover a callback that arrives before onCreate has created them.
        if (metadata != null) {
            if (songAdapter != null) songAdapter.notifyDataSetChanged();
            if (artistAdapter != null) artistAdapter.notifyDataSetChanged();
            if (albumAdapter != null) albumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        super.onPlaybackStateChanged(state);
        if (state != null) {
            // Any state other than STATE_PLAYING counts as not playing.
            boolean isPlaying = state.getState() == PlaybackStateCompat.STATE_PLAYING;
            // The song adapter gets setPlaying, while the artist and album adapters get
            // setAnimatePlayingTag with the same flag.
            if (songAdapter != null) songAdapter.setPlaying(isPlaying);
            if (artistAdapter != null) artistAdapter.setAnimatePlayingTag(isPlaying);
            if (albumAdapter != null) albumAdapter.setAnimatePlayingTag(isPlaying);
        }
    }
}
