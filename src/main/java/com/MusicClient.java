/*
 * Connects a MediaBrowserCompat to MusicService and drives playback through the resulting
 * MediaControllerCompat. connect creates the browser once. When it connects, ConnectionHandler
 * builds the controller and registers ControllerCallback. It then pushes the current metadata and
 * playback state to every MusicListener and subscribes to the browser root. QueueLoadCallback
 * receives the root's children, rebuilds the session queue from them, calls prepare, and notifies
 * the listeners. The controller exists only between onConnected and disconnect, so everything that
 * uses it checks it first.
 */
package com;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.raldeza.music.player.mp3.music.service.MusicService;

import java.util.ArrayList;
import java.util.List;

/****
 * 控制播放器的类 ，实现播放功能
 *
 */

public class MusicClient {
    public final ConnectionHandler connectionHandler = new ConnectionHandler();
    public final ControllerCallback controllerCallback = new ControllerCallback();
    public final QueueLoadCallback subscriptionCallback = new QueueLoadCallback();
    public final Context context;


    public MediaControllerCompat controller;
    public MediaBrowserCompat browser;
    /**
     * Every callback fans out to each listener in this list in insertion order.
     */
    public List<MusicListener> listeners = new ArrayList<>();


    public MusicClient(Context context) {
        this.context = context;
    }

    /**
     * Returns null rather than throwing when called before onConnected or after disconnect.
     */
    public MediaControllerCompat.TransportControls getTransportControls() {
        if (controller == null) {
            System.out.println("IllegalStateException  MediaController==null");
            return null;
        }
        return controller.getTransportControls();
    }


    public void connect() {
        // A second call while a browser already exists does nothing, even if that browser is still
        // connecting.
        if (browser == null) {
            browser = new MediaBrowserCompat(context,
                    new ComponentName(context, MusicService.class), connectionHandler, null);
            browser.connect();
        }
    }

    public void disconnect() {
        if (controller != null) {
            controller.unregisterCallback(controllerCallback);
            controller = null;
        }

        // A pending connection is dropped too, so no controller is built after the disconnect and
        // connect() builds a new browser.
        if (browser != null) {
            browser.disconnect();
            browser = null;
        }
    }


    public interface MusicListener {

        void onPlaybackStateChanged(PlaybackStateCompat playbackState);

        void onMetadataChanged(MediaMetadataCompat metadata);

        void onQueueChanged(List<MediaSessionCompat.QueueItem> queue);


    }

    public class QueueLoadCallback extends MediaBrowserCompat.SubscriptionCallback {

        /**
         * A disconnect before the children arrive leaves the controller null, and the result is
         * then ignored.
         */
        @Override
        public void onChildrenLoaded(String parentId,
                                     List<MediaBrowserCompat.MediaItem> children) {
            if (controller == null) {
                return;
            }


          // getQueue returns a copy, so the session's items are removed one by one.
          if (  controller.getQueue()!=null){
              for (MediaSessionCompat.QueueItem item : controller.getQueue()) {
                  controller.removeQueueItem(item.getDescription());
              }
          }


            // Children are added in the order the browser returned them, after the old items were
            // removed.
            for (MediaBrowserCompat.MediaItem item : children) {
                controller.addQueueItem(item.getDescription());
            }
            controller.getTransportControls().prepare();
            // The queue is read again from the controller at this point rather than built from the
            // children list.
            controllerCallback.onQueueChanged(controller.getQueue());//通知队列已更新
        }
    }

    public class ConnectionHandler extends MediaBrowserCompat.ConnectionCallback {
        @Override
        public void onConnected() {
            try {
                // The session token is only valid once the browser reports it is connected, which
                // is why the controller is built here.
                controller = new MediaControllerCompat(context, browser.getSessionToken());
                controller.registerCallback(controllerCallback);
                // The first metadata and playback state are pushed by hand so listeners get
                // current values without waiting for the next session change.
                controllerCallback.onMetadataChanged(controller.getMetadata());
                controllerCallback.onPlaybackStateChanged(controller.getPlaybackState());

            } catch (RemoteException e) {
                // A RemoteException from building the controller is rethrown unchecked, so the
                // subscription below is not made.
                throw new RuntimeException(e);
            }
            browser.subscribe(browser.getRoot(), subscriptionCallback);
        }
    }

    public class ControllerCallback extends MediaControllerCompat.Callback {
        /**
         * Also called directly from onConnected to push the initial metadata.
         */
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            for (MusicListener listener : listeners) {
                listener.onMetadataChanged(metadata);
            }
        }

        @Override
        public void onSessionDestroyed() {

        }

        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            for (MusicListener listener : listeners) {
                listener.onPlaybackStateChanged(state);
            }
        }

        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
            super.onQueueChanged(queue);
            for (MusicListener listener : listeners) {
                listener.onQueueChanged(queue);
            }
        }
    }


}
