/*
 * Static helpers for promote images: file names are checked against the app's drawables or the
 * cache folder, and download fetches raw bytes over HTTP.
 */
package com;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Where promote images are kept: a drawable of the app or a file in the cache folder. */
public class ImageCache {

    public static String getCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/promote/";
    }

    public static boolean hasResourceFile(Context context, String fileName) {
        // Drops one leading slash and the last extension, so "/promo.png" becomes "promo". A name
        // like ".png" keeps its dot, because dot > 0 is false.
        String name = fileName.startsWith("/") ? fileName.substring(1) : fileName;
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        // getIdentifier returns 0 when this package has no drawable by that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName()) != 0;
    }

    public static boolean hasLocalFile(String dir, String fileName) {
        // The directory is joined to the name with no separator added, so it must end with "/", as
        // getCacheDir's result does.
        return new File(dir + fileName).exists();
    }

    /** The bytes at the URL, or null when it cannot be read. */
    public static byte[] download(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are ten seconds. A timeout or any other exception makes the method
            // return null rather than throw.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
