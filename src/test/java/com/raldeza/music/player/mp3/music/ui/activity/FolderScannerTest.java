/*
 * Drives LocalFolderScannerActivity against files written under external storage and registered in
 * MusicLibraryStandIn, with the player shadows routing transport commands. Each test installs an
 * empty library, connects the player and calls setHasScanned(true) before building the scanner.
 * The three tests cover a filtered scan whose result is saved, a scan cancelled before it
 * finishes, and the folder trail after its folders were deleted.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import static com.raldeza.music.player.mp3.music.MusicLibraryStandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.Folder;
import com.FolderUtils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;
import com.raldeza.music.player.mp3.music.PlayerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The folder scanner with both filters on: short and small files are skipped, the rest is saved. A
 * cancelled scan saves nothing, and a folder gone from the trail opens empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayerStandIn.Controller.class, PlayerStandIn.Transport.class})
public class FolderScannerTest {
    final Context app = RuntimeEnvironment.getApplication();

    // Writes kib×1024 zero bytes and registers the file with its title, absolute path and duration
    // in ms; ("short", 40, 10) gives 40960 bytes and 10000 ms.
    private void addFile(File dir, String title, int kib, int seconds) throws Exception {
        File file = new File(dir, title + ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[kib * 1024]);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Audio.Media.DURATION, seconds * 1000);
        // Goes through the content resolver, so install must already have registered the "media"
        // provider, or the row lands nowhere.
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void filtersSkipShortAndSmallFilesAndTheResultIsSaved() throws Exception {
        MusicLibraryStandIn.install();
        PlayerStandIn.connect();
        File dir = new File(Environment.getExternalStorageDirectory(), "Songs");
        dir.mkdirs();
        // With filters of 30 and 20, "keep" (40 KiB, 100 s) should stay. "small" (5 KiB) should
        // fall to the size filter and "short" (10 s) to the duration filter.
        addFile(dir, "keep", 40, 100);
        addFile(dir, "small", 5, 100);
        addFile(dir, "short", 40, 10);
        LocalFolderScannerActivity.setHasScanned(true);
        LocalFolderScannerActivity scanner = Robolectric.buildActivity(LocalFolderScannerActivity.class).setup().get();

        scanner.mCbFilterDuration.setChecked(true);
        scanner.mEtFilterDuration.setText("30");
        scanner.mCbFilterFileSize.setChecked(true);
        scanner.mEtFilterFileSize.setText("20");
        scanner.findViewById(R.id.tv_scan_all).performClick();
        // The scanner sets RESULT_OK when the scan finishes, so that signals the result is ready
        // to read.
        waitUntil(() -> shadowOf(scanner).getResultCode() == Activity.RESULT_OK);

        List<Folder> folders = FolderUtils.getFolders(app);
        // Only the one folder containing "keep" is saved.
        assertEquals(1, folders.size());
        assertEquals(1, folders.get(0).songs.size());
        assertEquals("keep", folders.get(0).songs.get(0).title);
        assertEquals(app.getString(R.string.scan_finished), scanner.mTvScanProgress.getText().toString());
    }

    @Test
    public void cancelStopsTheScanAndSavesNothing() throws Exception {
        MusicLibraryStandIn.install();
        PlayerStandIn.connect();
        File dir = new File(Environment.getExternalStorageDirectory(), "Songs");
        dir.mkdirs();
        addFile(dir, "keep", 40, 100);
        LocalFolderScannerActivity.setHasScanned(true);
        LocalFolderScannerActivity scanner = Robolectric.buildActivity(LocalFolderScannerActivity.class).setup().get();

        scanner.scanAll();
        // The task is kept before cancelling, so the wait below watches the same task.
        AsyncTask<?, ?, ?> scan = scanner.scanTask;
        scanner.cancelScan();
        // A cancelled AsyncTask also ends in FINISHED, so this wait ends whether or not the work
        // stopped early.
        waitUntil(() -> scan.getStatus() == AsyncTask.Status.FINISHED);

        assertTrue(FolderUtils.getFolders(app).isEmpty());
        // No folders are saved and the activity result is not RESULT_OK.
        assertNotEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
    }

    @Test
    public void aFolderRemovedMeanwhileOpensFromTheTrailEmpty() throws Exception {
        MusicLibraryStandIn.install();
        PlayerStandIn.connect();
        File songs = new File(Environment.getExternalStorageDirectory(), "Songs");
        File rock = new File(songs, "Rock");
        // mkdirs creates Songs/Rock/Live in one call.
        new File(rock, "Live").mkdirs();
        LocalFolderScannerActivity.setHasScanned(true);
        LocalFolderScannerActivity scanner = Robolectric.buildActivity(LocalFolderScannerActivity.class).setup().get();
        scanner.chooseFolder();
        // Setting currentFolder to Rock before showFolderContents builds a trail that reaches
        // Rock.
        scanner.currentFolder = rock;
        scanner.showFolderContents();
        // Deleted deepest first, since File.delete does not remove a directory that still has
        // children.
        new File(rock, "Live").delete();
        rock.delete();
        songs.delete();

        waitUntil(() -> scanner.mRvFolderPath.findViewHolderForAdapterPosition(1) != null);
        // Trail entry 1 leads to Songs, which no longer exists, so the picker must open it with an
        // empty list.
        scanner.mRvFolderPath.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(songs, scanner.currentFolder);
        assertTrue(scanner.folderPickerAdapter.getData().isEmpty());
    }
}
