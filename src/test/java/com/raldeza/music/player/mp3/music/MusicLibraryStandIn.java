/*
 * An in-memory SQLite content provider registered under authority "media", so that MediaStore
 * audio queries from the app read rows a test seeds. install creates the provider, inserts one row
 * per array, binds the app's MusicService and grants storage permissions. query, insert, delete
 * and update all ignore the URI and act on the single "audio" table. waitUntil polls the main
 * looper while background loaders catch up, and fails if the condition never holds.
 */
package com.raldeza.music.player.mp3.music;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import androidx.media.MediaBrowserServiceCompat;

import com.raldeza.music.player.mp3.music.service.MusicService;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test stand-in for the device's MediaStore audio table: an in-memory SQLite table behind authority "media". */
public class MusicLibraryStandIn extends ContentProvider {
    /**
     * Created in onCreate and held by this provider instance only, so each call to
     * setupContentProvider starts with an empty table.
     */
    private SQLiteDatabase db;

    /** Registers the provider with rows {id, title, artist, artistId, album, albumId, dateAdded} and grants storage. */
    public static void install(Object[]... rows) {
        // Robolectric builds the provider, calls onCreate and registers it for "media", so
        // resolver calls on MediaStore URIs land here.
        MusicLibraryStandIn provider = Robolectric.setupContentProvider(MusicLibraryStandIn.class, "media");
        for (Object[] r : rows) {
            ContentValues v = new ContentValues();
            // Each array must hold Integer, String, String, String, String, String, Integer in
            // that order, otherwise a cast throws ClassCastException; artist and album ids are
            // kept as TEXT.
            v.put(MediaStore.Audio.Media._ID, (Integer) r[0]);
            v.put(MediaStore.Audio.Media.TITLE, (String) r[1]);
            v.put(MediaStore.Audio.Media.ARTIST, (String) r[2]);
            v.put(MediaStore.Audio.Media.ARTIST_ID, (String) r[3]);
            v.put(MediaStore.Audio.Media.ALBUM, (String) r[4]);
            v.put(MediaStore.Audio.Media.ALBUM_ID, (String) r[5]);
            v.put(MediaStore.Audio.Media.DATE_ADDED, (Integer) r[6]);
            // The path is derived from the title, so "Alpha" becomes /sdcard/Music/Alpha.mp3; no
            // file is written there.
            v.put(MediaStore.Audio.Media.DATA, "/sdcard/Music/" + r[1] + ".mp3");
            // Every seeded song lasts 180000 ms, which is three minutes.
            v.put(MediaStore.Audio.Media.DURATION, 180000);
            // _id is INTEGER PRIMARY KEY, so r[0] becomes the row id; a repeated id makes
            // db.insert fail and return -1.
            provider.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
        }
        // The player is bound before permissions are granted; both happen after the rows exist, so
        // screens built later see everything at once.
        connectPlayer();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Lets the screens' player clients bind to the app's MusicService. */
    public static void connectPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    /** Runs the main looper until the condition holds (loaders finish on background threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds; each sleeps 10 ms of wall time for background threads and moves the
        // looper clock 20 ms, so in total about 2 s real and 4 s looper time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is checked once more after the loop, so a loop that ran out is reported as
        // an AssertionError.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met");
        }
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database that vanishes with the provider.
        db = SQLiteDatabase.create(null);
        // is_music defaults to 1, so rows from install, which never set it, count as music
        // wherever the app selects on that column.
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, artist_id TEXT, album TEXT,"
                + " album_id TEXT, _data TEXT, duration INTEGER, is_music INTEGER DEFAULT 1, date_added INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Projection, selection and sort order pass straight to SQLite, so the app's MediaStore
        // column names must match the columns created in onCreate.
        return db.query("audio", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Appends the new row id to the caller's URI; on a failed insert the id is -1.
        return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Returns the number of rows removed, as ContentResolver callers expect.
        return db.delete("audio", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Returns the number of rows changed.
        return db.update("audio", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }
}
