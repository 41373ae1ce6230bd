/*
 * Static helpers around the music library: MediaStore songs read into Song lists and grouped into
 * albums and artists, history and play-count ids mapped back to songs, knob angle maths and an
 * ongoing notification for the boost feature, plus permission, sharing, ringtone, ad, theme and
 * media key helpers. Album and artist lists are rebuilt from a full song query on every call, with
 * nothing cached.
 */
package com;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.ui.dialog.MusicPermissionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FolderUtils {

    private FolderUtils() {
    }

    // Media store

    public static final String PREF_SONG_SORT_ORDER = "PREF_SONG_SORT_ORDER";

    /**
     * Column order fixes the indexes readSongs reads: 0 id, 1 title, 2 artist, 3 artist id, 4
     * album, 5 album id, 6 path, 7 duration.
     */
    private static final String[] SONG_COLUMNS = {
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};

    /** Music rows of the MediaStore; sel and args narrow them. */
    public static Cursor querySongs(Context context, String sel, String[] args, String sortOrder) {
        // A caller's sel is bracketed so its ORs stay under the music filter: "a=1 OR b=2" becomes
        // "is_music != 0 AND (a=1 OR b=2)".
        String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0" + (TextUtils.isEmpty(sel) ? "" : " AND (" + sel + ")");
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                SONG_COLUMNS, selection, args, sortOrder);
    }

    /** Reads and closes the cursor. */
    public static List<Song> readSongs(Cursor cursor) {
        List<Song> songs = new ArrayList<>();
        // ContentResolver.query may return null; that gives an empty list instead of an error.
        if (cursor == null) {
            return songs;
        }
        try {
            while (cursor.moveToNext()) {
                songs.add(new Song(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getLong(7)));
            }
        } finally {
            // Closed in finally even if reading throws, so no caller may use the cursor
            // afterwards.
            cursor.close();
        }
        return songs;
    }

    public static String getSongSortOrder(Context context) {
        // Defaults to newest added first; the stored text goes unchanged into the query's ORDER
        // BY.
        return AppUtils.getStringPref(context, PREF_SONG_SORT_ORDER, "date_added DESC");
    }

    public static void setSongSortOrder(Context context, String sortOrder) {
        AppUtils.putStringPref(context, PREF_SONG_SORT_ORDER, sortOrder);
    }

    /** Every song, in the order the user chose on the songs tab. */
    public static List<Song> getSongs(Context context) {
        return readSongs(querySongs(context, null, null, getSongSortOrder(context)));
    }

    /** A song by MediaStore id, else Song.EMPTY. */
    public static Song getSongById(Context context, String id) {
        // Only all-digit ids reach the query; a path here gives Song.EMPTY.
        if (TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id)) {
            return Song.EMPTY;
        }
        // This query skips querySongs, so the music filter does not apply to lookups by id.
        List<Song> songs = readSongs(context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                SONG_COLUMNS, MediaStore.Audio.Media._ID + "=?", new String[]{id}, null));
        return songs.isEmpty() ? Song.EMPTY : songs.get(0);
    }

    /**
     * A song by MediaStore id or by file path. A file MediaStore does not list becomes a song of its
     * own, with the path as id; a missing one gives Song.EMPTY.
     */
    public static Song getSongByIdOrPath(Context context, String idOrPath) {
        // Empty or all-digit input is handled as an id, so empty input ends as Song.EMPTY there.
        if (TextUtils.isEmpty(idOrPath) || TextUtils.isDigitsOnly(idOrPath)) {
            return getSongById(context, idOrPath);
        }
        // Matches the DATA column first, so an indexed file keeps its MediaStore id and columns.
        List<Song> songs = readSongs(context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                SONG_COLUMNS, MediaStore.Audio.Media.DATA + "=?", new String[]{idOrPath}, null));
        if (!songs.isEmpty()) {
            return songs.get(0);
        }
        File file = new File(idOrPath);
        // Missing files and directories give Song.EMPTY without touching the retriever.
        if (!file.isFile()) {
            return Song.EMPTY;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(idOrPath);
            String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // No title falls back to the file name and no artist to empty; artist and album ids
            // are "-1", so an untagged /sdcard/a.mp3 gets title a.mp3.
            return new Song(idOrPath, TextUtils.isEmpty(title) ? file.getName() : title, artist == null ? "" : artist,
                    "-1", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM), "-1", idOrPath,
                    duration == null ? 0 : Long.parseLong(duration));
        } catch (Exception e) {
            // Any failure while reading, including a duration that is not a number, gives
            // Song.EMPTY.
            return Song.EMPTY;
        } finally {
            try {
                // The inner catch stops a failing release from replacing the returned song.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Albums in the order their first song comes in songs. */
    public static List<Album> groupAlbums(List<Song> songs) {
        // Keyed by album id; songs whose album id is null share one album.
        Map<String, Album> albums = new LinkedHashMap<>();
        for (Song song : songs) {
            Album album = albums.get(song.albumId);
            if (album == null) {
                album = new Album(song.albumId, song.album);
                albums.put(song.albumId, album);
            }
            // Songs enter their album in input order, so track order follows the list passed in.
            album.songs.add(song);
        }
        return new ArrayList<>(albums.values());
    }

    public static List<Album> getAlbums(Context context) {
        return groupAlbums(getSongs(context));
    }

    /** The album with that id; an empty one when there is none. */
    public static Album getAlbum(Context context, String id) {
        // Albums with a null id are never matched, and a miss still returns a non-null album.
        for (Album album : getAlbums(context)) {
            if (album.id != null && album.id.equals(id)) {
                return album;
            }
        }
        return new Album(id, "");
    }

    /** Each artist with the albums of their own songs, in the order their first song comes. */
    public static List<Artist> getArtists(Context context) {
        // Artists keyed by artist id; songsByArtist gathers each one's songs for grouping after
        // the loop.
        Map<String, List<Song>> songsByArtist = new LinkedHashMap<>();
        Map<String, Artist> artists = new LinkedHashMap<>();
        for (Song song : getSongs(context)) {
            if (!artists.containsKey(song.artistId)) {
                artists.put(song.artistId, new Artist(song.artistId, song.artist));
                songsByArtist.put(song.artistId, new ArrayList<>());
            }
            songsByArtist.get(song.artistId).add(song);
        }
        for (Artist artist : artists.values()) {
            // Grouping per artist means an album shared by two artists appears under both, each
            // copy holding only that artist's songs.
            artist.albums.addAll(groupAlbums(songsByArtist.get(artist.id)));
        }
        return new ArrayList<>(artists.values());
    }

    /** The artist with that id; an empty one when there is none. */
    public static Artist getArtist(Context context, String id) {
        for (Artist artist : getArtists(context)) {
            if (artist.id != null && artist.id.equals(id)) {
                return artist;
            }
        }
        return new Artist(id, "");
    }

    public static List<Song> getLastAddedSongs(Context context) {
        // Newest added first regardless of the saved sort order.
        return readSongs(querySongs(context, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC"));
    }

    public static List<Song> getRecentlyPlayedSongs(Context context) {
        // The list follows the order of PlayHistory's ids.
        return getSongsByIds(context, PlayHistory.getInstance(context).getSongIds());
    }

    public static List<Song> getMostPlayedSongs(Context context) {
        // FavoriteStore gives at most 100 ids, most played first.
        return getSongsByIds(context, FavoriteStore.getInstance(context).getSongIds());
    }

    /** The songs of ids still in the MediaStore, in the order of ids. */
    private static List<Song> getSongsByIds(Context context, List<String> ids) {
        List<Song> result = new ArrayList<>();
        // No ids means no query at all.
        if (ids.isEmpty()) {
            return result;
        }
        // One placeholder per id: three ids give "?,?,?", bound from ids in order.
        String marks = TextUtils.join(",", Collections.nCopies(ids.size(), "?"));
        Map<String, Song> found = new HashMap<>();
        // Goes through querySongs, so the music filter applies here too, and rows come back in no
        // set order.
        for (Song song : readSongs(querySongs(context, MediaStore.Audio.Media._ID + " IN (" + marks + ")", ids.toArray(new String[0]), null))) {
            found.put(song.id, song);
        }
        // A repeated id adds its song again, once per occurrence.
        for (String id : ids) {
            Song song = found.get(id);
            if (song != null) {
                result.add(song);
            }
        }
        return result;
    }

    // Store

    public static <T> List<T> readTable(Context context, String key, Class<T> type) {
        // Loads the list stored under key as objects of type, via PlaylistManager.
        return PlaylistManager.loadList(context, key, type);
    }

    public static <T> void saveList(Context context, String key, List<T> items) {
        PlaylistManager.saveList(context, key, items);
    }

    public static List<Folder> getFolders(Context context) {
        // Folders come from the TABLE_LOCAL_FOLDER list, not from MediaStore.
        return readTable(context, "TABLE_LOCAL_FOLDER", Folder.class);
    }

    // Images

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    // Knobs and notifications

    public static final String BOOST_CHANNEL_ID = "boost";

    /** Level 0..max to knob degree 55..305. */
    public static float ratio(int value, int max) {
        // Value 50 of max 100 gives 55 + 250 * 50 / 100 = 180; max 0 gives Infinity or NaN, not an
        // exception.
        return 55f + 250f * value / max;
    }

    /** Knob degree 55..305 to percent 0..100. */
    public static float normalize(float degree) {
        // Inverse of ratio as a percent: 180 gives (180 - 55) / 250 * 100 = 50; nothing is
        // clamped, so 30 gives -10.
        return (degree - 55f) / 250f * 100f;
    }

    /** Knob degree 55..305 to level 0..max. */
    public static int levelFromDegree(int max, float degree) {
        // Truncated toward zero: max 15 at 180 degrees gives 15 * 125 / 250 = 7.5, so 7.
        return (int) (max * (degree - 55f) / 250f);
    }

    public static void applyTint(View view, ColorStateList tint, Context context, Drawable background) {
        if (background == null) {
            return;
        }
        // mutate keeps the tint off other views sharing this drawable's state; the wrapped copy
        // becomes the background.
        Drawable wrapped = DrawableCompat.wrap(background.mutate());
        DrawableCompat.setTintList(wrapped, tint);
        ViewCompat.setBackground(view, wrapped);
    }

    /**
     * Builds the notification without posting it; showNotification posts it.
     */
    public static Notification showPlaybackNotification(Context context, int id, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; the low-importance channel is created once, named after
        // the title of the first call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null && manager.getNotificationChannel(BOOST_CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(BOOST_CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        // Opens MainActivity by class name; SINGLE_TOP reuses it when it is already on top.
        Intent intent = new Intent().setClassName(context, "com.raldeza.music.player.mp3.main.ui.activity.MainActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // id doubles as request code, so each notification id keeps its own PendingIntent; the
        // flags update its extras and mark it immutable.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Ongoing so it cannot be swiped away; alerting once keeps updates under the same id
        // silent.
        return new NotificationCompat.Builder(context, BOOST_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_boost)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    public static void showNotification(Context context, int id, String title, String text) {
        NotificationManagerCompat.from(context).notify(id, showPlaybackNotification(context, id, title, text));
    }

    // Permissions
    public static void requestStoragePermission(Activity activity, PermissionCallback callback) {
        // Lacking storage permission, only the explanation dialog is shown here; holding it, the
        // request chain runs at once and answers through the granted or denied action.
        if (!PermissionChecker2.hasPermission(activity, PermissionNames.STORAGE)) {
            PermissionRequestData request = new PermissionRequestData(activity, PermissionNames.STORAGE, callback);
            new MusicPermissionDialog(MusicPermissionDialog.buildDialog(activity, request),
                    R.drawable.ic_permission_storage, R.string.music_permission_storage, request) {
            }.show();
            return;
        }
        PermissionComponentImpl.requestFactory.create(PermissionChecker2.getHost(activity)).permission(PermissionNames.STORAGE)
                .onGranted(new PermissionGrantedAction(callback)).onDenied(new PermissionDeniedAction(callback)).start();
    }

    // Sharing
    public static void handleUri(Activity activity, Uri uri) {
        // Shares through a chooser; the read grant lets the chosen app open a content uri.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("audio/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    public static void setRingtone(Activity activity, Uri uri) {
        // From API 23 a write settings grant is needed; without it the user is sent to that
        // settings page and no ringtone is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())));
            return;
        }
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, uri);
        Toast.makeText(activity, R.string.toast_set_ringtone_successfully, Toast.LENGTH_SHORT).show();
    }

    // Ads
    public static void loadNativeAds(AdConfig config, int count, NativeAdListener listener) {
        // The unit id loaded is what pickFirstNonEmpty picks from the three; all three still go
        // along, with count and default native options.
        AdLoader.loadNativeAd(AdLoader.application, AdLoader.pickFirstNonEmpty(config.primaryId, config.secondaryId, config.fallbackId),
                config.primaryId, config.secondaryId, config.fallbackId, new com.google.android.gms.ads.formats.NativeAdOptions.Builder().build(), count, listener);
    }

    // Themes

    public static final String[] THEME_KEYS = {"original", "high_tech", "white", "christmas", "pink", "metal"};

    /** The name of theme i, also the suffix of its art (bg_theme_<key>, N_<key>). */
    public static String getThemeKey(int i) {
        // THEME_KEYS has six entries, so i must be 0..5; anything else throws
        // ArrayIndexOutOfBoundsException.
        return THEME_KEYS[i];
    }

    /** Applies theme i to every screen and keeps it as the current skin; theme 0 is the default look. */
    public static void unlockTheme(int i) {
        // Theme 0 never reads THEME_KEYS; other indexes take their key, so 1..5 are the valid
        // ones.
        ModuleManager.instance.loadSkin(i == 0 ? "" : getThemeKey(i));
    }

    // Media keys

    /** 0 next, 1 play/pause, 2 previous: a key press sent to the active player. */
    public static void sendMediaKeyEvent(Context context, int command) {
        // Any command other than 0 or 2 maps to play/pause, so an unknown value toggles playback.
        int keyCode = command == 0 ? KeyEvent.KEYCODE_MEDIA_NEXT
                : command == 2 ? KeyEvent.KEYCODE_MEDIA_PREVIOUS : KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Down then up forms one complete press for the active media session.
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
    }
}
