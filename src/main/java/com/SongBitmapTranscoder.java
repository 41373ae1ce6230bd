/*
 * First asks MediaMetadataRetriever for the picture embedded in the song's file, then opens the
 * album-art content URI for the song's albumId. A failure in the first step moves on to the
 * second, and the retriever is released in every case.
 */
package com;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.InputStream;

/**
 * A song's picture: the art embedded in its file, else its album's art in the MediaStore, else null.
 */
public class SongBitmapTranscoder implements ResourceTranscoder<Song, Bitmap> {
    @Override
    public Bitmap transcode(Song song) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(song.path);
            byte[] picture = retriever.getEmbeddedPicture();
            if (picture != null) {
                return BitmapFactory.decodeByteArray(picture, 0, picture.length);
            }
        } catch (Exception ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        try (InputStream in = AppPlayer.application.getContentResolver().openInputStream(ContentUris.withAppendedId(
                Uri.parse("content://media/external/audio/albumart"), Long.parseLong(song.albumId)))) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
