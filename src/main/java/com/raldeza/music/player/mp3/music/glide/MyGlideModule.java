/*
 * Registers a transcoder with Glide's registry so that requests can turn a Song model into a
 * Bitmap through SongBitmapTranscoder.
 */
package com.raldeza.music.player.mp3.music.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.GlideBuilder;
import com.GlideModuleBase;
import com.Registry;
import com.Song;
import com.SongBitmapTranscoder;

public class MyGlideModule extends GlideModuleBase {

    @Override
    public void applyOptions(Context context, GlideBuilder builder, Registry registry) {
        registry.transcoders.register(Song.class, Bitmap.class, new SongBitmapTranscoder());
    }
}
