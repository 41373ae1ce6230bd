package com.raldeza.music.player.mp3.music;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.session.MediaController;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.raldeza.music.player.mp3.music.service.MusicService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaController;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test stand-in for the media session's transport: Robolectric's framework MediaController does not
 * carry commands to the session, so these shadows record them and hand them to the app's
 * MusicService session callback, as the session would.
 */
public class PlayerStandIn {
    /**
     * Shared across tests; connect clears it.
     */
    public static final List<String> sent = new ArrayList<>();
    /**
     * Null until the first connect. Until then, sendCustomAction only records.
     */
    public static MusicService service;

    /**
     * Waits for the app's start task (it restores the queues), re-arms ButterKnife's click
     * debouncer (its re-enable message is dropped when Robolectric clears the looper between tests)
     * and binds the screens' player clients to a MusicService that receives the commands.
     */
    public static void connect() throws Exception {
        // AsyncTask.execute runs tasks one after another on a serial executor, so waiting on this
        // empty task waits for every task queued before it.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }
        }.execute().get();
        // The flag is static, hence the null receiver.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        sent.clear();
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @Implementation
        protected long getFlags() {
            // Reports support for queue commands, so clients treat the session as accepting them.
            return MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS;
        }
    }

    @Implements(MediaController.TransportControls.class)
    public static class Transport {
        @Implementation
        protected void play() {
            // play and pause are only recorded and never reach the service.
            sent.add("play");
        }

        @Implementation
        protected void pause() {
            sent.add("pause");
        }

        @Implementation
        protected void sendCustomAction(String action, Bundle args) {
            sent.add(action);
            // Forwarded only after connect has built a service.
            if (service != null) {
                service.sessionCallback.onCustomAction(action, args);
            }
        }
    }
}
