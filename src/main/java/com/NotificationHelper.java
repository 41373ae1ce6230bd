/*
 * Builds the media-style playback notification. The constructor creates one action per control,
 * each wrapping a media-button or activity PendingIntent, plus the intent that opens the playing
 * screen, and cancels any notifications already shown. buildNotification reads the title and
 * subtitle from the session metadata, loads cover art synchronously with a default icon as
 * fallback, and assembles five actions whose middle one switches between play and pause. On
 * Android O and later it first registers the low-importance channel that the builder refers to.
 */
package com;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;
import com.raldeza.music.player.mp3.music.ui.activity.PlayingCardActivity;

import java.util.Locale;

public class NotificationHelper {

    public final NotificationManager notificationManager;

    public final Context context;

    /*
      Notification actions
     */
    public final NotificationAction playAction;

    public final NotificationAction pauseAction;

    public final NotificationAction nextAction;

    public final NotificationAction previousAction;

    public final NotificationAction quitAction;

    public final NotificationAction volumeAction;

    public final PendingIntent contentIntent;

    public NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) this.context.getSystemService(
                Context.NOTIFICATION_SERVICE);

        /*
          Initialize Notification Actions
         */
        playAction = new NotificationAction(R.drawable.ic_notification_play,
                "ACTION_PLAY", MediaButtonReceiver.buildMediaButtonPendingIntent(this.context,
                PlaybackStateCompat.ACTION_PLAY));

        pauseAction = new NotificationAction(R.drawable.ic_notification_pause,
                "ACTION_PAUSE", MediaButtonReceiver.buildMediaButtonPendingIntent(this.context,
                PlaybackStateCompat.ACTION_PAUSE));

        previousAction = new NotificationAction(R.drawable.ic_notification_previous,
                "ACTION_SKIP_TO_PREVIOUS", MediaButtonReceiver.buildMediaButtonPendingIntent(this.context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));

        nextAction = new NotificationAction(R.drawable.ic_notification_next,
                "ACTION_SKIP_TO_NEXT", MediaButtonReceiver.buildMediaButtonPendingIntent(this.context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT));
        PendingIntent.getBroadcast(this.context, 0, new Intent("ACTION_TOGGLE_FAVORITE"), 0);

        new Bundle();
        NotificationBuilder.limitLength("ACTION_TOGGLE_FAVORITE");

        new Bundle();
        NotificationBuilder.limitLength("ACTION_TOGGLE_FAVORITE");

        // Volume opens MainActivity. Request code 2000 keeps this PendingIntent distinct from the
        // content intent's 2001, and FLAG_UPDATE_CURRENT refreshes an existing one's extras.
        volumeAction = new NotificationAction(R.drawable.ic_notification_volume,
                "ACTION_VOLUME", PendingIntent.getActivity(this.context,
                2000, new Intent(this.context, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT));

        quitAction = new NotificationAction(R.drawable.ic_notification_close,
                "ACTION_QUIT", MediaButtonReceiver.buildMediaButtonPendingIntent(this.context, PlaybackStateCompat.ACTION_STOP));

        contentIntent = PendingIntent.getActivity(this.context, 2001, new Intent(this.context, PlayingCardActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        // Removes every notification this app has posted, once, when the helper is created.
        notificationManager.cancelAll();

    }

    /**
     * This is called on Android Oreo and above to create the channel
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(NotificationManager notificationManager) {
        // Uses the same channel id as buildNotification; re-creating an existing channel only
        // updates its name.
        String name = "Music Notification";
        // Create the channel for the notification
        NotificationChannel mChannel =
                new NotificationChannel("com.raldeza.music.player.mp3.main.service.notification.channel", name, NotificationManager.IMPORTANCE_LOW);

        // Set the Notification Channel for the Notification Manager.
        notificationManager.createNotificationChannel(mChannel);
    }

    /**
     * @param mediaMetadataCompat contains details of current playing music
     * @param playbackState       contains state of playing music
     * @param token               media session token for the media style
     * @return an instance of Notification
     */
    public Notification buildNotification(MediaMetadataCompat mediaMetadataCompat, PlaybackStateCompat playbackState, MediaSessionCompat.Token token) {
        MediaDescriptionCompat mediaDescriptionCompat = null;
        if (mediaMetadataCompat != null) {
            mediaDescriptionCompat = mediaMetadataCompat.getDescription();
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createChannel(notificationManager);
        }

        // A null playback state counts as not playing, so the play action is shown.
        boolean isPlaying = playbackState != null && playbackState.getState()
                == PlaybackStateCompat.STATE_PLAYING;

        CharSequence title;
        CharSequence subTitle;

        Bitmap bitmap;
        try {
            // Cover art is looked up by the media id, and this thread blocks until the bitmap
            // arrives. Any exception, including the one a null description causes here, falls back
            // to the default large icon.
            Song song = FolderUtils.getSongByIdOrPath(context, mediaDescriptionCompat.getMediaId());
            ImageRequestBuilder builder = FolderUtils.with(context).asBitmap();
            builder.load(song);
            BlockingImageTarget<Bitmap> requestFutureTarget = new BlockingImageTarget<>(Integer.MIN_VALUE, Integer.MIN_VALUE);
            builder.into(requestFutureTarget, requestFutureTarget, ImageExecutors.direct());
            bitmap = requestFutureTarget.get();
        } catch (Exception e) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_default_large_icon);
        }

        // Without metadata, both texts start empty. Only a null title is replaced with the no-song
        // string, so a missing description shows an empty title.
        if (mediaDescriptionCompat != null) {
            title = mediaDescriptionCompat.getTitle();
            subTitle = mediaDescriptionCompat.getSubtitle();
        } else {
            title = "";
            subTitle = "";
        }

        if (title == null) {
            title = context.getString(R.string.no_song_playing);
        }

        if (subTitle == null) {
            subTitle = "";
        }


        // The builder is tied to the channel id created above, which Android O and later need
        // before the notification can show.
        NotificationBuilder builder = new NotificationBuilder(
                context, "com.raldeza.music.player.mp3.main.service.notification.channel");

        builder.notification.icon = R.drawable.ic_state_icon;
        builder.contentIntent = contentIntent;
        builder.setContentTitle(title);
        builder.setContentText(subTitle);
        // default icon
        builder.setLargeIcon(bitmap);
        // Public visibility shows the full content on the lock screen.
        builder.visibility = NotificationCompat.VISIBILITY_PUBLIC;

        // The action order matters: compactViewActions below uses positions 1, 2 and 3, which are
        // previous, play or pause, and next.
        builder.actions.add(volumeAction);
        builder.actions.add(previousAction);
        builder.actions.add(isPlaying ? pauseAction : playAction);
        builder.actions.add(nextAction);
        builder.actions.add(quitAction);


        // The media style is skipped only on API 21 or 22 devices whose lower-cased manufacturer
        // name contains one specific vendor string; those devices get the plain layout.
        boolean isInCompatMode = android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP
                || android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP_MR1;

        if (!isInCompatMode
                || !Build.MANUFACTURER.toLowerCase(Locale.getDefault()).contains("huawei")) {
            int prevIndex = 1;
            int nextIndex = 3;
            int playIndex = 2;

            MediaNotificationStyle style = new MediaNotificationStyle();
            style.token = token;

            style.compactViewActions = new int[]{
                    prevIndex, playIndex, nextIndex
            };

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                style.showCancelButton = false;
            }

            builder.setStyle(style);
        }

        return builder.build();
    }

    public void cancel() {
        // Cancels only id 123, which has to match the id the notification was posted with for this
        // to remove it.
        notificationManager.cancel(123);
    }
}
