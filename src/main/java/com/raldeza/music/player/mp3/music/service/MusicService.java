/*
 * Runs playback as a media browser service. A media session passes transport commands to
 * SessionCallback, which drives a MediaPlayerPlayback, and that player reports its state back
 * through PlayerListener. PlayerListener publishes each state to the session and keeps a media
 * notification under id 123 up to date. It moves the service into the foreground while playing and
 * stops it on STOPPED. Notifications are built on an io thread and posted on the main thread.
 * Favorite toggles arrive either as a session custom action or as a broadcast, and both end in
 * toggleFavorite, which edits the saved playlists and rebuilds the notification.
 */
package com.raldeza.music.player.mp3.music.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.AppPlayer;
import com.FolderUtils;
import com.MediaPlayerPlayback;
import com.NotificationHelper;
import com.Playlist;
import com.PlaylistManager;
import com.QueueManager;
import com.ServiceStarter;
import com.Song;
import com.StringHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.raldeza.music.player.mp3.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class MusicService extends MediaBrowserServiceCompat {

    /**
     * 媒体会话
     */
    public MediaSessionCompat mediaSession;

    /**
     * Kept so that the favorite broadcast receiver can reach toggleFavorite. It is assigned in
     * onCreate.
     */
    public SessionCallback sessionCallback;

    /**
     * Player driven by SessionCallback. It is created in onCreate after the session exists,
     * because its PlayerListener writes to mediaSession.
     */
    public MediaPlayerPlayback playerManager;

    /**
     * 通知栏管理
     */
    public NotificationHelper notificationHelper;

    /**
     * True once moveToForeground has started the service. It is reset on STOPPED, so the next
     * PLAYING starts the service again.
     */
    public boolean isForegroundService;

    /**
     * Last state that moveToForeground built a notification for. onStartCommand reuses it to
     * rebuild the notification. It is null until playback first reaches PLAYING.
     */
    public PlaybackStateCompat lastPlaybackState;

    /**
     * Ignores the requested path and returns the current queue as a flat list of playable items,
     * converting each Song through its metadata description. An empty queue sends an empty list.
     */
    @Override
    public void onLoadChildren(String path, Result<List<MediaBrowserCompat.MediaItem>> result) {

        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();

        List<Song> queue = QueueManager.getQueue();
        for (Song song : queue) {
            MediaMetadataCompat metadata = song.toMediaMetadata();
            MediaDescriptionCompat desc = metadata.getDescription();
            mediaItems.add(new MediaBrowserCompat.MediaItem(desc, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        result.sendResult(mediaItems);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (notificationHelper == null) {
            notificationHelper = new NotificationHelper(this);
        }
        // Hands a media button intent's key event to the session, which dispatches it to
        // SessionCallback. Intents that are not media button intents are ignored by this call.
        MediaButtonReceiver.handleIntent(mediaSession, intent);
        // Enters the foreground right away, using the same id 123 as every other notify call here,
        // so the media notification is replaced rather than duplicated.
        startForeground(123, notificationHelper.buildNotification(
                playerManager.currentMetadata,
                lastPlaybackState,
                getSessionToken()));
        // If the process is killed, the system restarts the service and redelivers the last
        // intent.
        return START_REDELIVER_INTENT;
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Every caller gets the same non-null root with no extras, so any package may connect and
        // browse.
        return new BrowserRoot("com.raldeza.music.player.mp3.main.music.service.root", null);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // A random UUID suffix gives each session a distinct tag.
        mediaSession = new MediaSessionCompat(this, StringHelper.newBuilder("MediaSession")
                .append(UUID.randomUUID())
                .toString());
        mediaSession.setCallback(sessionCallback = new SessionCallback());
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                | MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);
        // Publishing the token lets browser clients connect to this session.
        setSessionToken(mediaSession.getSessionToken());
        notificationHelper = new NotificationHelper(this);
        playerManager = new MediaPlayerPlayback(this, new PlayerListener());
        IntentFilter favoriteFilter = new IntentFilter();
        favoriteFilter.addAction("ACTION_TOGGLE_FAVORITE");
        // Listens for ACTION_TOGGLE_FAVORITE broadcasts for the whole service lifetime. onDestroy
        // unregisters it.
        registerReceiver(
                favoriteReceiver,
                favoriteFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the receiver from onCreate before the notification, player and session are
        // released.
        unregisterReceiver(favoriteReceiver);

        notificationHelper.cancel();

        playerManager.stop();

        mediaSession.release();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Stops the service when the app's task is removed, even while playback is running.
        stopSelf();
    }


    /**
     * Receives playback events from playerManager, which is constructed with an instance of this
     * class in onCreate.
     */
    public class PlayerListener {
        public final ForegroundNotifier notifier = new ForegroundNotifier();

        /**
         * Publishes every state to the session first, then acts by state. PLAYING enters the
         * foreground. PAUSED and ERROR only rebuild and repost the notification. STOPPED removes
         * the notification and stops the service. Any other state only reaches the session.
         */
        public void onPlaybackStateChanged(PlaybackStateCompat playbackState) {
            StringHelper.newBuilder("MediaPlayerListener onPlaybackStateChange ")
                    .append(playbackState.getState())
                    .toString();
            mediaSession.setPlaybackState(playbackState);
            switch (playbackState.getState()) {
                case PlaybackStateCompat.STATE_PLAYING:
                    notifier.moveToForeground(playbackState);
                    break;
                case PlaybackStateCompat.STATE_PAUSED:
                case PlaybackStateCompat.STATE_ERROR:
                    // With no current metadata there is nothing to show, so the notification is
                    // left as it is.
                    if (playerManager.currentMetadata != null) {
                        Observable
                                .create((ObservableOnSubscribe<Notification>) emit -> notifier
                                        .buildNotification(playbackState, emit))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(notifier::postNotification);
                    }
                    break;
                case PlaybackStateCompat.STATE_STOPPED:
                    // Passing true removes the notification. Clearing the flag lets a later
                    // PLAYING start the service again through moveToForeground.
                    stopForeground(true);
                    stopSelf();
                    isForegroundService = false;
                    break;
                default:
                    break;
            }
        }

        /**
         * Sends a media button PendingIntent: play when AppPlayer.getPlayMode() returns 2,
         * skip-to-next otherwise. MediaButtonReceiver routes it back into the session. Send
         * failures are only printed.
         */
        public void sendMediaButton() {
            try {
                long action = AppPlayer.getPlayMode() == 2 ? PlaybackStateCompat.ACTION_PLAY : PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
                MediaButtonReceiver.buildMediaButtonPendingIntent(MusicService.this, action).send();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * May be called from onPlay's background thread, so the toast is posted to the main
         * looper.
         */
        public void showPlayError() {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(MusicService.this, R.string.toast_cannot_play_song, Toast.LENGTH_SHORT).show());
        }


        /**
         * Builds and posts the media notification. Every method here uses id 123.
         */
        public class ForegroundNotifier {

            public void postNotification(Notification notification) throws Exception {
                notificationHelper.notificationManager.notify(
                        123,
                        notification);
            }

            @SuppressLint("CheckResult")
            public final void moveToForeground(PlaybackStateCompat playbackState) {
                StringHelper.newBuilder("moveServiceToStartedState   ")
                        .append(playerManager.currentMetadata).toString();
                if (playerManager.currentMetadata != null) {
                    Observable.create((ObservableOnSubscribe<Notification>) emit -> {
                        // Stored before the build so that onStartCommand can rebuild the same
                        // notification later.
                        lastPlaybackState = playbackState;
                        emit.onNext(notificationHelper.buildNotification(
                                playerManager.currentMetadata,
                                playbackState,
                                getSessionToken()));
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(notification -> {
                                if (!isForegroundService) {
                                    ServiceStarter.startService(MusicService.this, new Intent(MusicService.this, MusicService.class));
                                    isForegroundService = true;
                                }
                                startForeground(123, notification);
                            });
                }
            }

            /**
             * Emits one notification for the given state and never completes. It is used by the
             * PAUSED and ERROR branch.
             */
            public void buildNotification(PlaybackStateCompat playbackState, ObservableEmitter<Notification> emitter) throws Exception {
                emitter.onNext(notificationHelper.buildNotification(
                        playerManager.currentMetadata,
                        playbackState,
                        getSessionToken()));
            }
        }
    }


    /**
     * Handles commands from the session. Each play or skip rereads the current song from AppPlayer
     * instead of relying on a cached one.
     */
    public class SessionCallback extends MediaSessionCompat.Callback {
        /**
         * Metadata of the song that onPrepare last read. It is null when AppPlayer has no current
         * song.
         */
        public MediaMetadataCompat currentMetadata;

        /**
         * Copies AppPlayer's current song into the session metadata, clearing it when there is
         * none, and activates the session if it is not already active.
         */
        @Override
        public void onPrepare() {
            Song song = AppPlayer.getCurrentSong();
            currentMetadata = song == null ? null : song.toMediaMetadata();
            mediaSession.setMetadata(currentMetadata);
            if (!mediaSession.isActive()) {
                mediaSession.setActive(true);
            }
        }

        /**
         * Runs on an AsyncTask background thread: it prepares, then hands the media id to
         * playerManager. A play failure shows a toast and sets STATE_ERROR. With no current song,
         * the player is stopped instead.
         */
        @Override
        public void onPlay() {
            new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {
                    onPrepare();
                    if (currentMetadata != null) {
                        // The player gets the metadata too, because PlayerListener and the
                        // notification code read playerManager.currentMetadata.
                        playerManager.currentMetadata = currentMetadata;
                        String mediaId = currentMetadata.getDescription().getMediaId();
                        try {
                            playerManager.playMediaId(mediaId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            playerManager.callback.showPlayError();
                            playerManager.setState(PlaybackStateCompat.STATE_ERROR);
                        }
                    } else {
                        onStop();
                    }
                    return null;
                }
            }.execute();
        }

        @Override
        public void onPause() {
            playerManager.pause();
        }

        @Override
        public void onStop() {
            playerManager.stop();
            mediaSession.setActive(false);
        }

        /**
         * AppPlayer advances first, so the onPrepare inside onPlay reads the new current song.
         */
        @Override
        public void onSkipToNext() {
            AppPlayer.skipToNext();
            currentMetadata = null;
            onPlay();
        }

        /**
         * Same order as skip-to-next: AppPlayer steps back before onPlay rereads the current song.
         */
        @Override
        public void onSkipToPrevious() {
            AppPlayer.skipToPrevious();
            currentMetadata = null;
            onPlay();
        }

        /**
         * Seeks only if a MediaPlayer exists. While not playing, the target is also kept as
         * pendingSeekPos. Positions are cast to int milliseconds.
         */
        @Override
        public void onSeekTo(long position) {
            MediaPlayer mediaPlayer = playerManager.mediaPlayer;
            if (mediaPlayer != null) {
                if (!mediaPlayer.isPlaying()) {
                    playerManager.pendingSeekPos = (int) position;
                }
                playerManager.mediaPlayer.seekTo((int) position);
                // Re-applies the unchanged state after the seek.
                playerManager.setState(playerManager.state);
            }
        }

        /**
         * ACTION_TOGGLE_FAVORITE toggles the song named by KEY_SONG_ID, which defaults to "-1"
         * when absent. ACTION_REPREPARE_MEDIA reloads the current song. In the foreground it
         * replays, then pauses again if it was not playing. Otherwise it only prepares the
         * metadata and resets the state to STATE_NONE.
         */
        @Override
        public void onCustomAction(String action, Bundle extras) {
            super.onCustomAction(action, extras);
            if (TextUtils.equals(action, "ACTION_TOGGLE_FAVORITE")) {
                toggleFavorite(extras.getString("KEY_SONG_ID", "-1"));
            } else if (TextUtils.equals(action, "ACTION_REPREPARE_MEDIA")) {
                if (isForegroundService) {
                    //重新准备后保持原来的播放/暂停状态
                    boolean playing = playerManager.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING;
                    onPlay();
                    if (!playing) {
                        // onPlay's task runs on AsyncTask's serial executor, so the pause is queued
                        // there too and comes after the play has started.
                        AsyncTask.SERIAL_EXECUTOR.execute(this::onPause);
                    }
                } else {
                    onPrepare();
                    playerManager.setState(PlaybackStateCompat.STATE_NONE);
                }
            }
        }


        /**
         * Queue edits from controllers are accepted and ignored.
         */
        @Override
        public void onAddQueueItem(MediaDescriptionCompat description) {
        }

        @Override
        public void onRemoveQueueItem(MediaDescriptionCompat description) {
        }

        /**
         * Looks the song up by id and finds the favorite playlist among the saved ones by equality
         * with a freshly created favorite playlist. The song is removed if present, otherwise
         * inserted at the front, and the lists are saved under "playlist". The
         * TOGGLE_SONGS_IN_PLAYLIST event is posted even when no favorite playlist is found.
         */
        @SuppressLint("CheckResult")
        public final void toggleFavorite(String songId) {
            Song song = FolderUtils.getSongById(MusicService.this, songId);
            //找到“我的最爱”歌单的位置
            //收藏过就取消
            //没收藏过就添加
            Playlist favorite = Playlist.createFavorite(MusicService.this);
            List<Playlist> playlists = PlaylistManager.getPlaylists(MusicService.this);
            int favoritePos = playlists.indexOf(favorite);
            if (favoritePos != -1) {
                List<Song> favoriteList = playlists.get(favoritePos).songs;
                if (favoriteList.contains(song)) {
                    favoriteList.remove(song);
                } else {
                    favoriteList.add(0, song);
                }
                PlaylistManager.saveList(MusicService.this, "playlist", playlists);
            }
            LiveEventBus.get("TOGGLE_SONGS_IN_PLAYLIST")
                    .post(new Pair<>(Playlist.createFavorite(MusicService.this), Collections.singletonList(song)));

            //更新通知栏

            if (playerManager.currentMetadata != null) {
                // Rebuilds the notification from the current metadata and playback state after the
                // change, and reposts it under id 123.
                Observable
                        .create((ObservableOnSubscribe<Notification>) emit -> {
                            emit.onNext(notificationHelper.buildNotification(
                                    playerManager.currentMetadata,
                                    playerManager.getPlaybackState(),
                                    getSessionToken()));
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(notification -> {
                                    notificationHelper.notificationManager.notify(123, notification);
                                }
                        );
            }
        }

    }


    /**
     * Created as a field initializer, so it exists before onCreate registers it. It toggles the
     * current song and is ignored when AppPlayer has no current song.
     */
    public BroadcastReceiver favoriteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_TOGGLE_FAVORITE".equals(action)) {
                Song song = AppPlayer.getCurrentSong();
                if (song != null) {
                    sessionCallback.toggleFavorite(song.id);
                }
            }
        }
    };
}
