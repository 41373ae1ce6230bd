/*
 * A notification action made from an icon, a title and the PendingIntent it fires, adding nothing
 * to NotificationCompat.Action.
 */
package com;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

public class NotificationAction extends NotificationCompat.Action {
    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
