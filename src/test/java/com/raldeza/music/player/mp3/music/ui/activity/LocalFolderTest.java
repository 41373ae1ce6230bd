/*
 * Checks that the first visit to the local folders screen groups the media store's songs into
 * folders, saves that grouping and shows the same list. Two rows come from MusicLibraryStandIn and
 * a third is inserted straight into the MediaStore under another directory, so two folders are
 * expected. The saved folders are read only after the scanner reports that it has scanned.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import static com.raldeza.music.player.mp3.music.MusicLibraryStandIn.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import com.Folder;
import com.FolderUtils;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;
import com.raldeza.music.player.mp3.music.PlayerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The first visit of the local folders screen groups the media store's songs by folder and saves them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayerStandIn.Controller.class, PlayerStandIn.Transport.class})
public class LocalFolderTest {

    @Test
    public void firstVisitSavesSongsGroupedByFolder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MusicLibraryStandIn.install(new Object[]{1, "Alpha", "Ann", "10", "First", "100", 100},
                new Object[]{2, "Bravo", "Ann", "10", "First", "100", 200});
        PlayerStandIn.connect();
        // The extra row sets only a title, a path and a duration. Its directory differs from the
        // installed rows, so it must end up in a folder of its own.
        ContentValues talk = new ContentValues();
        talk.put(MediaStore.Audio.Media.TITLE, "Talk");
        talk.put(MediaStore.Audio.Media.DATA, "/sdcard/Podcasts/Talk.mp3");
        talk.put(MediaStore.Audio.Media.DURATION, 60000);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, talk);

        LocalFolderActivity activity = Robolectric.buildActivity(LocalFolderActivity.class).setup().get();
        waitUntil(LocalFolderScannerActivity::hasScanned);

        // Read back from storage, not from the screen. The last assertion then checks that the
        // adapter holds this same list in the same order.
        List<Folder> folders = FolderUtils.getFolders(app);
        assertEquals(2, folders.size());
        assertEquals("/sdcard/Music", folders.get(0).path);
        // Both installed songs share the first folder, and "Talk" is alone in the second: 2
        // folders, holding 2 songs and 1.
        assertEquals(2, folders.get(0).songs.size());
        assertEquals("Talk", folders.get(1).songs.get(0).title);
        assertEquals(folders, activity.folderAdapter.getData());
    }
}
