/*
 * Drives the playlists tab of the music home screen. A playlist is created through the name
 * dialog, then renamed and deleted through its row's options popup, with the store and the adapter
 * checked after each step. One helper fills and confirms the name dialog; another finds a
 * playlist's row, opens its popup and returns one option view from it. A second test checks that
 * the adapter shows a row added at index 1 while its data is empty.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import static com.raldeza.music.player.mp3.music.MusicLibraryStandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.Playlist;
import com.PlaylistManager;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;
import com.raldeza.music.player.mp3.music.adapter.RecyclerPlaylistAdapter;
import com.raldeza.music.player.mp3.music.ui.fragment.PlaylistFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The playlists tab: create a playlist, then rename and delete it through its row's options; a
 * playlist created while the list is still empty is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistEditTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void enterName(String name) {
        // Idles so the dialog opened by the previous click is showing before it is looked up. The
        // idle after the confirm click lets the save and the list update finish before the caller
        // reads them.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        dialog.findViewById(R.id.tv_done).performClick();
        ShadowLooper.idleMainLooper();
    }

    private View rowOption(PlaylistFragment tab, Playlist playlist, int option) throws Exception {
        // RecyclerView positions count header rows, so the row's position is its data index plus
        // the header count. For example, data index 2 with one header is position 3.
        int position = tab.playlistAdapter.getData().indexOf(playlist) + tab.playlistAdapter.getHeaderLayoutCount();
        // The row must be bound before its view holder can be fetched.
        waitUntil(() -> tab.mRvPlaylist.findViewHolderForAdapterPosition(position) != null);
        tab.mRvPlaylist.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_more).performClick();
        // The popup is the latest one the application has shown, and the option is looked up in
        // its content view.
        return shadowOf(app).getLatestPopupWindow().getContentView().findViewById(option);
    }

    @Test
    public void playlistIsCreatedRenamedAndDeleted() throws Exception {
        MusicLibraryStandIn.install();
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        // A one-element array lets the polling lambda below assign the tab it finds.
        PlaylistFragment[] tab = new PlaylistFragment[1];
        // Polls the fragments until the playlists tab exists and its adapter has loaded at least
        // one playlist.
        waitUntil(() -> {
            activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PlaylistFragment)
                    .forEach(f -> tab[0] = (PlaylistFragment) f);
            return tab[0] != null && tab[0].playlistAdapter != null && !tab[0].playlistAdapter.getData().isEmpty();
        });

        tab[0].getView().findViewById(R.id.iv_create_playlist).performClick();
        enterName("Road");
        // The same playlist sits at store index 1 and adapter index 2, so the adapter holds one
        // more entry ahead of it than the store does.
        Playlist road = PlaylistManager.getPlaylists(app).get(1);
        assertEquals("Road", road.name);
        assertEquals(road, tab[0].playlistAdapter.getData().get(2));

        // The row is found again with the same Playlist object, and the new name is checked in the
        // store by its id.
        rowOption(tab[0], road, R.id.tv_rename).performClick();
        enterName("Trip");
        assertEquals("Trip", PlaylistManager.findPlaylist(app, road.id).name);

        rowOption(tab[0], road, R.id.tv_delete).performClick();
        // The popup's delete only opens a confirmation dialog; that dialog's tv_delete runs the
        // removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(PlaylistManager.findPlaylist(app, road.id));
        assertFalse(tab[0].playlistAdapter.getData().contains(road));
    }

    @Test
    public void aPlaylistCreatedBeforeTheListIsLoadedIsShown() {
        // Built on its own, with no activity or fragment.
        RecyclerPlaylistAdapter adapter = new RecyclerPlaylistAdapter();
        adapter.setNewData(new ArrayList<>());
        Playlist road = new Playlist("p1", "Road");
        // Index 1 lies past the end of the empty list. The row must still be added and be the only
        // one.
        adapter.addData(1, road);
        assertEquals(List.of(road), adapter.getData());
    }
}
