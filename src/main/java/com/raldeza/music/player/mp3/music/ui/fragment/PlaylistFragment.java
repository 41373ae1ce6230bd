/*
 * Runs the playlist tab: a list with a header of shortcut rows, filled by loader 1 from
 * PlaylistManager and patched in place by event-bus messages. Opening a favorite or a shortcut
 * goes through showInterstitialThen, which may show a ready interstitial on every other attempt.
 * If it doesn't show one, it runs the target's onAdReload immediately. When the stored boost
 * degree is positive it binds BoostVolumeService, keeps the binder in static boostService, and
 * rebinds from deathRecipient if the service dies. AdVolumeCallback uses that binder to cut boost
 * and volume around an ad.
 */
package com.raldeza.music.player.mp3.music.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AdLoader;
import com.AdUnitIds;
import com.Analytics;
import com.AppUtils;
import com.BaseDataLoader;
import com.BaseListFragment;
import com.BoostService;
import com.FolderUtils;
import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;
import com.PermissionCallback2;
import com.Playlist;
import com.PlaylistAddAction;
import com.PlaylistManager;
import com.VolumeController;
import com.google.android.gms.ads.InterstitialAd;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.VBApp;
import com.raldeza.music.player.mp3.main.service.BoostVolumeService;
import com.raldeza.music.player.mp3.music.adapter.RecyclerPlaylistAdapter;
import com.raldeza.music.player.mp3.music.ui.activity.ManagePlaylistActivity;
import com.raldeza.music.player.mp3.music.ui.activity.PlaylistDetailActivity;

import java.util.List;

public class PlaylistFragment extends BaseListFragment implements LoaderManager.LoaderCallbacks<List<Playlist>> {
    public RecyclerPlaylistAdapter playlistAdapter;
    public RecyclerView mRvPlaylist;
    public LinearLayout mLayoutHeader;
    /**
     * Static, so the alternation between trying an ad and skipping it carries over across fragment
     * instances.
     */
    public static int adCounter = 0;
    /**
     * Not assigned in this class; while it is null or not loaded, showInterstitialThen never shows
     * an ad.
     */
    public InterstitialAd interstitialAd;
    public VBApp.AdCallback pendingAdCallback;
    public AudioManager audioManager;
    public VolumeController volumeController;
    public volatile Intent boostServiceIntent;
    /**
     * Result of the last bindService call; onDestroy checks it before unbinding.
     */
    public boolean serviceBound = false;
    /**
     * Static, so the service handle outlives a single fragment instance; onDestroyView clears it.
     */
    public static BoostService boostService;
    /**
     * Created by startBoostService and replaced by binderDied, so onDestroy unbinds the latest
     * connection.
     */
    public BoostServiceConnection serviceConnection;
    /** Listener for the death of notification volume boost service */
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            // Death may be reported after onDestroyView has already dropped the reference.
            if (boostService == null)
                return;
            // The recipient is unlinked from the dead binder and the handle cleared, so
            // AdVolumeCallback and setBoostVolume skip the service until a new connection arrives.
            boostService.asBinder().unlinkToDeath(deathRecipient, 0);
            boostService = null;

            // Reuses the intent from startBoostService when present; otherwise builds it the same
            // way, sending a degree between 0 and 1 as 1.
            if (boostServiceIntent == null) {
                boostServiceIntent = new Intent(getActivity(), BoostVolumeService.class);
                float boostDegree = FolderUtils.normalize(AppUtils.getFloatPref(getContext(), "boost_degree", 55f));
                if (boostDegree > 0f && boostDegree < 1f)
                    boostDegree = 1f;
                boostServiceIntent.putExtra("notification_volume_percent", (int) boostDegree);

            }

            // The old binding is released before the new one replaces it, so onDestroy's unbind
            // leaves none behind.
            if (serviceBound) {
                getActivity().unbindService(serviceConnection);
            }
            // A fresh connection bound with BIND_AUTO_CREATE, so the service is created again if
            // needed and onServiceConnected fills boostService anew.
            serviceConnection = new BoostServiceConnection();
            serviceBound = getActivity().bindService(boostServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        }
    };
    /**
     * Computed in onServiceConnected; onAdClosed sets the boost back to it.
     */
    public int maxBoostVolume;
    /**
     * Volume read when the service connects; onAdClosed restores the music stream to it.
     */
    public int originalVolume;

    /** Stops the boost when the degree is zero, otherwise shows the boost notification */
    public void setBoostVolume(float boostDegree) {
        // Only an exact zero stops the boost, and only when a service is connected; otherwise
        // nothing happens.
        if (boostDegree == 0f) {
            try {
                if (boostService != null) {
                    boostService.stopBoost();
                }

            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        } else {
            // Any other degree is shown as a whole percent of at least 1: 55.7 shows "Boost: 55%"
            // and 0.4 shows "Boost: 1%".
            int progress = (int) boostDegree;
            if (progress < 1) {
                progress = 1;
            }
            FolderUtils.showNotification(getContext(), 23555,
                    requireContext().getString(R.string.app_name), "Boost: " + progress + "%");
        }
    }

    /**
     * With adCounter 0 and an ad loaded, the ad shows and the counter becomes 1. The next call
     * sees 1, bumps it to 2 and opens the target directly. At 2 an ad is tried again. If an even
     * count finds no ready ad, the counter stays even, so the next call tries again.
     */
    public final void showInterstitialThen(VBApp.AdCallback callback) {
        if (adCounter % 2 == 0) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                // The callback must be non-null on this path. onAdFailed lowers boost and volume
                // just before the ad appears, and onAdReload is not called here.
                this.pendingAdCallback = callback;
                callback.onAdFailed();
                interstitialAd.show();
                adCounter++;
                return;
            }
            if (callback != null) callback.onAdReload();
        } else {
            adCounter++;
            if (callback != null) callback.onAdReload();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRvPlaylist.setLayoutManager(new LinearLayoutManager(getActivity()));
        playlistAdapter = new RecyclerPlaylistAdapter();
        playlistAdapter.bindToRecyclerView(mRvPlaylist);
        playlistAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Playlist playlist = playlistAdapter.getItem(position);
            // A null item is ignored.
            if (playlist == null) {
                return;
            }
            // Favorites go through the ad flow with PlaylistAddAction; any other playlist opens
            // its detail screen by id without an ad.
            if (Playlist.isFavorite(getContext(), playlist)) {
                showInterstitialThen(new PlaylistAddAction(PlaylistFragment.this, playlist));
                Analytics.logEvent(getContext(), "playlist_tab", "favourite");
            } else {
                Intent intent = new Intent(getContext(), PlaylistDetailActivity.class);
                intent.putExtra("KEY_DATA_ID", playlist.id);
                startActivity(intent, null);
            }
        });

        // Remove the header layout in RecyclerView's parent layout, and add to RecyclerView
        ((ViewGroup) mLayoutHeader.getParent()).removeView(mLayoutHeader);
        // A view can have only one parent, so the header must be detached from its layout before
        // it becomes the adapter's header view.
        playlistAdapter.setHeaderView(mLayoutHeader);

        // Create playlist callback
        LiveEventBus.get("CREATE_PLAYLIST", Playlist.class).observe(this, (playlist) -> {
            // Add the new created playlist below the header if it is not listed yet
            if (playlistAdapter != null && playlist != null && !playlistAdapter.getData().contains(playlist)) {
                playlistAdapter.addData(1, playlist);
            }
        });

        // Rename playlist callback
        LiveEventBus.get("RENAME_PLAYLIST", Playlist.class).observe(this, (playlist) -> {
            // Only update the playlist which has been renamed
            if (playlistAdapter == null || playlist == null) {
                return;
            }
            playlistAdapter.updatePlaylist(playlist);
        });

        // Update all playlist callback
        LiveEventBus.get("UPDATE_ALL_PLAYLIST", Void.class).observe(this, (o) -> {
            // A full reload through loader 1 replaces the list with what PlaylistManager returns.
            LoaderManager.getInstance(this).restartLoader(1, null, this);
        });

        // Update playlist's song order callback
        LiveEventBus.get("UPDATE_PLAYLIST_SONG_ORDER", Playlist.class).observe(this, (o) -> refreshPlaylist(o));

        // Toggle song(s) in the playlist callback
        LiveEventBus.get("TOGGLE_SONGS_IN_PLAYLIST", Pair.class).observe(this, (o) -> refreshPlaylist((Playlist) o.first));

        // Song files delete callback
        LiveEventBus.get("DELETE_SONG_FILE", List.class).observe(this, (o) -> {
            // Deleting songs reloads the whole list the same way.
            LoaderManager.getInstance(this).restartLoader(1, null, this);
        });

        // initLoader reuses loader 1 if it exists; every restart above uses the same id, so the
        // fragment has a single playlist loader.
        LoaderManager.getInstance(this).initLoader(1, null, this);

        // Requests an interstitial for the configured unit id, handing this fragment to the result
        // callback.
        AdLoader.loadInterstitialWithConfig(getContext(), AdUnitIds.unitId, true, new PermissionCallback2(this));

    }

    public void openLastAdded() {
        // The opener's onAdReload starts the screen; the analytics event is logged whether or not
        // an ad is shown.
        showInterstitialThen(new LastAddedOpener(this));
        Analytics.logEvent(getContext(), "playlist_tab", "last_added");
    }

    public void openRecentlyPlayed() {
        showInterstitialThen(new RecentlyPlayedOpener(this));
        Analytics.logEvent(getContext(), "playlist_tab", "recently_played");
    }

    public void openMostPlayed() {
        showInterstitialThen(new MostPlayedOpener(this));
        Analytics.logEvent(getContext(), "playlist_tab", "most_played");
    }

    public void multiPick() {
        // Opens the manage screen directly, with no ad step.
        Intent intent = new Intent(getActivity(), ManagePlaylistActivity.class);
        startActivity(intent, null);
        Analytics.logEvent(getContext(), "playlist_tab", "multi_choose");
    }

    public final void refreshPlaylist(Playlist playlist) {
        // The playlist is looked up again by id, so the adapter gets the stored version rather
        // than the event's object. A playlist that no longer exists changes nothing. The argument
        // must be non-null.
        Playlist p = PlaylistManager.findPlaylist(getContext(), playlist.id);
        if (playlistAdapter != null && p != null) {
            playlistAdapter.updatePlaylist(p);
        }
    }

    /**
     * Passed to the create-playlist dialog by the view binding; it only logs the event.
     */
    public void onPlaylistAdded(Playlist playlist) {
        Analytics.logEvent(getContext(), "playlist_tab", "add_done");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_playlist;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Built before startBoostService so onServiceConnected, which reads the volume through it,
        // finds it set.
        volumeController = new VolumeController(audioManager);
        // Starts the boost service here, before onActivityCreated runs.
        startBoostService();
        return view;
    }

    @Override
    public Loader<List<Playlist>> onCreateLoader(int id, Bundle args) {
        return new PlaylistLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<List<Playlist>> loader, List<Playlist> data) {
        // The loaded list replaces the adapter data; the header view stays.
        playlistAdapter.setNewData(data);
    }

    @Override
    public void onLoaderReset(Loader<List<Playlist>> loader) {
    }

    public static class PlaylistLoader extends BaseDataLoader {

        public PlaylistLoader(Context context) {
            super(context);
        }

        @Override
        public List<Playlist> loadInBackground() {
            return PlaylistManager.getPlaylists(mContext);
        }

    }

    /**
     * Synchronized on the fragment. A stored degree of 55.7 binds once with extra 55 and shows
     * "Boost: 55%". A degree of 0 skips binding and stops any connected boost. The intent extra is
     * fixed when the intent is first built; later calls don't change it.
     */
    public synchronized void startBoostService() {
        float boostDegree = FolderUtils.normalize(AppUtils.getFloatPref(getContext(), "boost_degree", 55f));
        if (boostDegree > 0f) {
            if (boostDegree < 1f)
                boostDegree = 1f;

            if (boostServiceIntent == null) {
                boostServiceIntent = new Intent(getContext(), BoostVolumeService.class);
                boostServiceIntent.putExtra("notification_volume_percent", (int) boostDegree);
            }

            // Binds once per connection object. A bind exception is printed and serviceConnection
            // stays set, so later calls don't retry.
            if (serviceConnection == null) {
                serviceConnection = new BoostServiceConnection();
                try {
                    serviceBound = getContext().bindService(boostServiceIntent, serviceConnection,
                            Context.BIND_AUTO_CREATE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        setBoostVolume(boostDegree);
    }

    /** Used for connection to volume boost service */
    public class BoostServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            try {
                // Static, so the handle is shared by all PlaylistFragment instances until
                // onDestroyView or binderDied clears it.
                boostService = BoostService.BoostServiceStub.asInterface(service);

                originalVolume = volumeController.getVolume();
                // Reads the stored preference directly, without the normalize step used in
                // startBoostService.
                float boostDegree = AppUtils.getFloatPref(getActivity(), "boost_degree", 55f);
                maxBoostVolume = FolderUtils.levelFromDegree(8000, boostDegree);

                // Registers deathRecipient so binderDied runs if the service's process dies; if an
                // earlier step throws, linking is skipped.
                service.linkToDeath(deathRecipient, 0);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
        }
    }

    /** Releases the adapter and drops the boost service reference */
    @Override
    public void onDestroyView() {
        if (playlistAdapter != null) {
            // The native ad is released before super tears down the view.
            playlistAdapter.releaseNativeAd();
        }
        super.onDestroyView();
        // After the view goes, ad callbacks skip the service, though the binding itself lasts
        // until onDestroy.
        boostService = null;
    }

    /** Unbinds the boost service */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The IllegalArgumentException thrown when the system doesn't know the connection is
            // printed and ignored.
            if (serviceBound)
                getActivity().unbindService(serviceConnection);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * onAdFailed, which showInterstitialThen calls right before showing an ad, switches the boost
     * off and lowers the music volume. onAdClosed restores maxBoostVolume and originalVolume.
     * Subclasses supply onAdReload. Both methods do nothing without a connected service.
     */
    public abstract class AdVolumeCallback implements VBApp.AdCallback {
        @Override
        public void onAdClosed() {
            if (boostService != null) {
                try {
                    boostService.setBoostLevel(maxBoostVolume);
                    volumeController.setVolume(AudioManager.STREAM_MUSIC, originalVolume);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onAdFailed() {
            if (boostService != null) {
                try {
                    boostService.setBoostLevel(0);
                    // Turn the boost off and lower the music volume while the ad is shown
                    int volume = volumeController.getVolume();
                    // Drops to 30 percent rounded down: 15 becomes 4, and 1 becomes 0.
                    volumeController.setVolume(AudioManager.STREAM_MUSIC, (int) (volume * 0.3));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

}
