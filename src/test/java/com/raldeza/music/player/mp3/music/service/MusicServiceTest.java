/*
 * Robolectric tests of MusicService over a two-song library held in MusicLibraryStandIn. Setup
 * creates two empty files that ShadowMediaPlayer treats as three-minute media, serves one
 * album-art PNG and queues both songs. It then binds the service and connects a MusicClient whose
 * listener appends every playback state to states. Tests call the session callback or the player
 * manager directly, then poll with waitUntil, which idles the main looper between short sleeps
 * until the condition holds or 20 seconds pass.
 */
package com.raldeza.music.player.mp3.music.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.AppPlayer;
import com.FolderUtils;
import com.MusicClient;
import com.QueueManager;
import com.Song;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;
import com.raldeza.music.player.mp3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    /**
     * The listener appends here while wait conditions read the list; a copy-on-write list lets a
     * reader iterate while an append happens.
     */
    final List<Integer> states = new CopyOnWriteArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();
    List<Song> songs;
    MusicService service;

    @Before
    public void connectClientToServiceOverTwoSongs() throws Exception {
        // Registered directly instead of through install, so the rows here carry real file paths
        // and no permissions are granted.
        MusicLibraryStandIn store = Robolectric.setupContentProvider(MusicLibraryStandIn.class, "media");
        ByteArrayOutputStream art = new ByteArrayOutputStream();
        // A 20×10 PNG is served as art for album 1; the notification test later expects a large
        // icon 20 pixels wide.
        Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, art);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.parse("content://media/external/audio/albumart/1"),
                () -> new ByteArrayInputStream(art.toByteArray()));
        for (int i = 1; i <= 2; i++) {
            File file = new File(app.getFilesDir(), "song" + i + ".mp3");
            // createNewFile returns false if the file already exists, so this also checks that
            // each test starts with an empty files directory.
            assertTrue(file.createNewFile());
            // Duration 180000 ms and preparation delay 0, so MediaPlayer can prepare either file
            // without real audio data.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(180000, 0));
            ContentValues values = new ContentValues();
            values.put("title", "Song " + i);
            values.put("artist", "Artist");
            values.put("album_id", "1");
            values.put("_data", file.getPath());
            values.put("duration", 180000);
            values.put("is_music", 1);
            // date_added is 99 for Song 1 and 98 for Song 2.
            values.put("date_added", 100 - i);
            store.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }
        songs = FolderUtils.getSongs(app);
        assertEquals(2, songs.size());
        // The queue starts on the first song returned, which the first test expects to be "Song
        // 1".
        QueueManager.setQueue(songs, songs.get(0));

        service = Robolectric.buildService(MusicService.class).create().get();
        // Robolectric hands this binder to bindService calls for MusicService, so the client below
        // reaches this exact service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        MusicClient client = new MusicClient(app);
        client.listeners.add(new MusicClient.MusicListener() {
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                // Null states are skipped, so states holds only real state codes.
                if (state != null) {
                    states.add(state.getState());
                }
            }

            @Override
            public void onMetadataChanged(MediaMetadataCompat metadata) {
            }

            @Override
            public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
            }
        });
        client.connect();
        // The client connects asynchronously; the tests need its controller before they drive
        // playback.
        waitUntil(() -> client.controller != null);
    }

    @Test
    public void playsQueueSkipsToNextAndShowsNotification() throws Exception {
        // Robolectric's framework MediaController does not carry transport commands to the
        // session, so the commands go to the session's callback as the session would pass them.
        service.sessionCallback.onPlay();
        // Playing starts the foreground notification, so the wait needs both the PLAYING state and
        // a notification titled "Song 1".
        waitUntil(() -> states.contains(PlaybackStateCompat.STATE_PLAYING) && "Song 1".equals(notificationTitle(service)));
        assertEquals(songs.get(0).id, service.playerManager.currentMediaId);

        // Cleared so that the next wait needs a PLAYING state sent after the skip, not the one
        // left from the first song.
        states.clear();
        service.sessionCallback.onSkipToNext();
        waitUntil(() -> states.contains(PlaybackStateCompat.STATE_PLAYING)
                && songs.get(1).id.equals(service.playerManager.currentMediaId));
        assertEquals(songs.get(1), AppPlayer.getCurrentSong());
        // Recently played lists the newest first: Song 2 was just started, so it comes ahead of
        // Song 1.
        assertEquals(Arrays.asList(songs.get(1), songs.get(0)), FolderUtils.getRecentlyPlayedSongs(app));
        assertEquals(DataSource.toDataSource(songs.get(1).path), shadowOf(service.playerManager.mediaPlayer).getDataSource());

        waitUntil(() -> "Song 2".equals(notificationTitle(service)));
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification must carry five actions and use the 20-pixel-wide album art as its
        // large icon.
        assertEquals(5, notification.actions.length);
        assertEquals(20, ((BitmapDrawable) notification.getLargeIcon().loadDrawable(app)).getBitmap().getWidth());
    }

    @Test
    public void unplayableSongReportsErrorWithToast() throws Exception {
        // addException makes setting this path as a data source throw, so preparing the first song
        // fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(songs.get(0).path), new IOException("unreadable"));
        service.sessionCallback.onPlay();
        waitUntil(() -> states.contains(PlaybackStateCompat.STATE_ERROR)
                && app.getString(R.string.toast_cannot_play_song).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unplayableSongSetsErrorAndRetryReloadsIt() throws Exception {
        ShadowMediaPlayer.addException(DataSource.toDataSource(songs.get(0).path), new IOException("unreadable"));
        // playMediaId reports its error at once: the state is ERROR right after the call, with no
        // looper idle.
        service.playerManager.playMediaId(songs.get(0).id);
        assertEquals(PlaybackStateCompat.STATE_ERROR, service.playerManager.state);
        MediaPlayer failed = service.playerManager.mediaPlayer;
        service.playerManager.playMediaId(songs.get(0).id);
        // Retrying the same id must build a new MediaPlayer rather than reuse the failed one, and
        // it fails again for the same path.
        assertNotSame(failed, service.playerManager.mediaPlayer);
        assertEquals(PlaybackStateCompat.STATE_ERROR, service.playerManager.state);
    }

    @Test
    public void shuffleWithEmptyQueueHasNoCurrentSong() {
        // An empty queue with no current song; one toggle moves the play mode to 1, and there must
        // still be no current song.
        QueueManager.setQueue(Collections.emptyList(), null);
        AppPlayer.togglePlayMode();
        assertEquals(1, AppPlayer.getPlayMode());
        assertNull(AppPlayer.getCurrentSong());
    }

    @Test
    public void disconnectWhileConnectingBuildsNoController() throws Exception {
        MusicClient client = new MusicClient(app);
        // Disconnecting right after connect; the loop then idles for about one second so that any
        // late connection callback would have run.
        client.connect();
        client.disconnect();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNull(client.controller);
    }

    @Test
    public void reprepareWhilePausedInTheForegroundStaysPaused() throws Exception {
        service.sessionCallback.onPlay();
        // Waits for foreground playback before pausing, so the pause happens while the service is
        // in the foreground.
        waitUntil(() -> service.isForegroundService);
        service.sessionCallback.onPause();
        waitUntil(() -> states.contains(PlaybackStateCompat.STATE_PAUSED));

        states.clear();
        // Re-preparing the media while paused briefly reports PLAYING.
        service.sessionCallback.onCustomAction("ACTION_REPREPARE_MEDIA", null);
        waitUntil(() -> states.contains(PlaybackStateCompat.STATE_PLAYING));
        // The last recorded state must return to PAUSED, and the player must not be left playing.
        waitUntil(() -> states.get(states.size() - 1) == PlaybackStateCompat.STATE_PAUSED);
        assertFalse(service.playerManager.isPlaying());
    }

    /**
     * Returns null when no foreground notification exists yet; a missing title becomes the text
     * "null", which matches neither song.
     */
    static String notificationTitle(MusicService service) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /**
     * Idles the looper and sleeps 25 ms until the condition holds or 20 seconds of wall time pass;
     * the final assertTrue fails the test on timeout.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}
