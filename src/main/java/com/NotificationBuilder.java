/*
 * Lets callers set the small icon through notification.icon, and the content intent and visibility
 * as fields; build() copies them into the builder just before building. setStyle configures a
 * MediaNotificationStyle from its own token, compact-view actions and cancel-button flag before
 * attaching it.
 */
package com;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * A NotificationCompat.Builder whose small icon, content intent and visibility are plain fields,
 * applied by build().
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    /**
     * Refers to the builder's own action list, so adding here adds to the notification.
     */
    public final ArrayList<NotificationCompat.Action> actions = mActions;
    public PendingIntent contentIntent;
    public int visibility;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public NotificationBuilder setStyle(MediaNotificationStyle style) {
        style.setMediaSession(style.token)
                .setShowActionsInCompactView(style.compactViewActions)
                .setShowCancelButton(style.showCancelButton);
        super.setStyle(style);
        return this;
    }

    @Override
    public Notification build() {
        // Running these in build() replaces values given earlier to the builder's own setters, and
        // a zero icon or null intent is passed on as it is.
        setSmallIcon(notification.icon);
        setContentIntent(contentIntent);
        setVisibility(visibility);
        return super.build();
    }
}
