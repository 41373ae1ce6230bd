package com;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.app.NotificationCompat;

/**
 * A media style whose settings are plain fields; NotificationBuilder.setStyle hands them to the
 * style's setters.
 */
public class MediaNotificationStyle extends NotificationCompat.MediaStyle {
    /**
     * Lets build code set the session token before setStyle passes it to setMediaSession.
     */
    public MediaSessionCompat.Token token;
    /**
     * Indices into the notification's actions to show in the compact view; empty shows none.
     */
    public int[] compactViewActions = new int[0];
    public boolean showCancelButton = true;
}
