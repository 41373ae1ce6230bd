package com;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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

public final class FolderUtils {

    private FolderUtils() {
    }

    // Media store

    // Store

    // Images

    // Knobs and notifications

    public static final String BOOST_CHANNEL_ID = "boost";

    /** Level 0..max to knob degree 55..305. */
    public static float ratio(int value, int max) {
        return 55f + 250f * value / max;
    }

    /** Knob degree 55..305 to percent 0..100. */
    public static float normalize(float degree) {
        return (degree - 55f) / 250f * 100f;
    }

    public static float toVolumePercent(float degree) {
        return normalize(degree);
    }

    public static float clampBoost(float degree) {
        return normalize(degree);
    }

    /** Knob degree 55..305 to level 0..max. */
    public static int percentFromVolume(int max, float degree) {
        return (int) (max * (degree - 55f) / 250f);
    }

    public static int calculateVolume(int max, float degree) {
        return percentFromVolume(max, degree);
    }

    public static int computeMaxBoost(int max, float degree) {
        return percentFromVolume(max, degree);
    }

    public static void applyTint(View view, ColorStateList tint, Context context, Drawable background) {
        if (background == null) {
            return;
        }
        Drawable wrapped = DrawableCompat.wrap(background.mutate());
        DrawableCompat.setTintList(wrapped, tint);
        ViewCompat.setBackground(view, wrapped);
    }

    public static Notification showPlaybackNotification(Context context, int id, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager != null && manager.getNotificationChannel(BOOST_CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(BOOST_CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        Intent intent = new Intent().setClassName(context, "com.raldeza.music.player.mp3.main.ui.activity.MainActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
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

    // Ads
    public static void loadAd(AdConfig config, int count, NativeAdListener listener) {
        AdLoader.loadNativeAd(AdLoader.application, AdLoader.pickFirstNonEmpty(config.primaryId, config.secondaryId, config.fallbackId),
                config.primaryId, config.secondaryId, config.fallbackId, new com.google.android.gms.ads.formats.NativeAdOptions.Builder().build(), count, listener);
    }

    public static void loadNativeAds(AdConfig config, int count, NativeAdListener listener) {
        loadAd(config, count, listener);
    }

    public static void registerCallback(AdConfig config, int count, NativeAdListener listener) {
        loadAd(config, count, listener);
    }

    public static void schedule(AdConfig config, int count, NativeAdListener listener) {
        loadAd(config, count, listener);
    }

    // Themes

    public static final String[] THEME_KEYS = {"original", "high_tech", "white", "christmas", "pink", "metal"};

    /** The name of theme i, also the suffix of its art (bg_theme_<key>, N_<key>). */
    public static String getThemeKey(int i) {
        return THEME_KEYS[i];
    }

    /** Applies theme i to every screen and keeps it as the current skin; theme 0 is the default look. */
    public static void unlockTheme(int i) {
        ModuleManager.instance.loadSkin(i == 0 ? "" : getThemeKey(i));
    }

    // Media keys

    /** 0 next, 1 play/pause, 2 previous: a key press sent to the active player. */
    public static void sendMediaKeyEvent(Context context, int command) {
        int keyCode = command == 0 ? KeyEvent.KEYCODE_MEDIA_NEXT
                : command == 2 ? KeyEvent.KEYCODE_MEDIA_PREVIOUS : KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
    }

    public static void sendPlayerCommand(Activity activity, int command) {
        sendMediaKeyEvent(activity, command);
    }
}
