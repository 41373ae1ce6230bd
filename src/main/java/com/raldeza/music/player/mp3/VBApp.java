/*
 * Application subclass that prepares the app at startup. Before onCreate, attachBaseContext
 * installs secondary dex files unless multidex support is already present. onCreate starts loading
 * two interstitial ads into static fields and sets up analytics and four modules. It then starts a
 * background task that records the first-install time, ensures the default playlist exists and
 * refills the AppPlayer and QueueManager queues from saved tables. The static adCallback, when
 * set, hears each ad being closed.
 */
package com.raldeza.music.player.mp3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;

import com.FolderUtils;
import com.Playlist;
import com.ThemeModule;
import com.Song;
import com.AdLoader;
import com.InterstitialLoadCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.AppPlayer;
import com.QueueManager;
import com.ModuleManager;
import com.MultiDexInstaller;
import com.PermissionModule;
import com.CrashReportModule;
import com.AppUtils;
import com.AdUnitIds;
import com.UpdateModule;
import com.AnalyticsSdk;
import com.StringHelper;
import com.PlaylistManager;
import com.BaseApplication;

import java.io.File;
import java.util.List;

public class VBApp
  extends BaseApplication
{
    /**
     * Not assigned here; while it is null, ad closes notify nobody.
     */
    public static AdCallback adCallback;
    public static VBApp instance;
    /**
     * Assigned in onAdCreated of the matching loader in loadInterstitialAds.
     */
    public static InterstitialAd mainInterstitialAd;
    public static InterstitialAd secondaryInterstitialAd;

    /**
     * Stores the app's first launch time in millis.
     */
    @Override
    public void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        if (!MultiDexInstaller.alreadySupported)
        {
            try
            {
                ApplicationInfo applicationInfo = null;

                try
                {
                     // If this throws, applicationInfo stays null and installation is skipped
                     // without error.
                     applicationInfo = getApplicationInfo();
                }
                catch (RuntimeException ignored)
                {
                    // without application info there is nothing to install
                }
                if (applicationInfo != null)
                {
                    // Passes the APK path and the app data directory, both taken from
                    // applicationInfo.
                    MultiDexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir),
                            "secondary-dexes",
                                 "", true);
                }
            }
            catch (Exception e)
            {
                // Any install failure is rethrown unchecked with its message, so startup stops at
                // this point.
                throw new RuntimeException(StringHelper.newBuilder("MultiDex installation failed (").append(e.getMessage()).append(").").toString());
            }
        }
    }
    
    public interface AdCallback{
        void onAdClosed();

        void onAdReload();

        void onAdFailed();
    }

    public final void loadInterstitialAds()
    {
        // Both ads use the same callback shape and differ only in ad unit and in the static field
        // they fill.
        AdLoader.loadInterstitialWithConfig(this, AdUnitIds.mainInterstitial, true, new InterstitialLoadCallback()
        {
            @Override
            public void onAdCreated(InterstitialAd ad)
            {
                VBApp.mainInterstitialAd = ad;
            }
            
            @Override
            public void onInterstitialClosed()
            {
                if (adCallback != null)
                {
                    // Every close calls onAdClosed and then onAdFailed, in that order.
                    adCallback.onAdClosed();
                    adCallback.onAdFailed();
                }
            }
        });
        AdLoader.loadInterstitialWithConfig(this, AdUnitIds.secondaryInterstitial, true, new InterstitialLoadCallback()
        {
            @Override
            public void onAdCreated(InterstitialAd ad)
            {
                VBApp.secondaryInterstitialAd = ad;
            }
            
            @Override
            public void onInterstitialClosed()
            {
                if (adCallback != null)
                {
                    adCallback.onAdClosed();
                    adCallback.onAdFailed();
                }
            }
        });
    }

    /**
     * Static entry used by the background task in onCreate.
     */
    public static  void prepareApp(VBApp ctx){
        ctx.addDefaultPlaylist();
    }

    // Puts the default playlist at the front of the saved playlists if it is missing
    public final void addDefaultPlaylist()
    {
        List<Playlist> playlists = PlaylistManager.getPlaylists(this);
        Playlist defaultPlaylist = Playlist.createFavorite(this);
        // Relies on Playlist equality to detect the default. It is inserted at index 0 and saved
        // only when missing, so repeated starts write nothing.
        if (!playlists.contains(defaultPlaylist))
        {
            playlists.add(0, defaultPlaylist);
            PlaylistManager.savePlaylists(this, playlists);
        }
    }
    
    @Override
    public void onCreate() {
        // Runs before super.onCreate, so ads initialization comes before the base application
        // setup.
        PlaylistManager.initAds(this, AdUnitIds.initKey, "YOUR_APP_ID");
        super.onCreate();
        // Static handle to the running application.
        instance = this;
        // The stores and the play mode are read from the UI thread before the task below runs.
        AppPlayer.application = this;
        QueueManager.application = this;
        loadInterstitialAds();
        AnalyticsSdk.init(this, "YOUR_ANALYTICS_APP_KEY", "VM", 1, "");
        ModuleManager moduleManager = ModuleManager.getInstance(this);
        moduleManager.register(new CrashReportModule());
        moduleManager.register(new PermissionModule());
        moduleManager.register(new ThemeModule());
        moduleManager.register(new UpdateModule());
        moduleManager.initialize();
        // The work below runs off the main thread, so the queues fill some time after onCreate
        // returns.
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            public Void doInBackground(Void[] params)
            {
                // A stored 0 means no time has been recorded yet, so only the first launch saves
                // the current millis. commit writes synchronously, which is acceptable on this
                // thread.
                if (AppUtils.getLongPref(VBApp.this, "first_install_time", 0L) == 0L)
                {
                    long now = System.currentTimeMillis();
                    SharedPreferences.Editor editor = AppUtils.getPrefsEditor(VBApp.this);
                    editor.putLong("first_install_time", now);
                    editor.commit();
                }

                prepareApp(VBApp.this);

                // Restore the last playing and showing queues
                AppPlayer.application = VBApp.this;
                List songs = FolderUtils.readTable(AppPlayer.application, "TABLE_MUSIC_LATEST_PLAYING_QUEUE", Song.class);
                AppPlayer.playQueue.addAll(songs);
                // Only negative saved indexes are corrected, e.g. -2 becomes 0; a missing
                // preference yields 0.
                AppPlayer.playIndex = Math.max(AppUtils.getIntPref(AppPlayer.application, "PREF_LATEST_PLAYING_MUSIC_INDEX", 0), 0);
                QueueManager.application = VBApp.this;
                // The showing queue is read from its own table, separate from the play queue.
                QueueManager.showingQueue.addAll(FolderUtils.readTable(QueueManager.application, "TABLE_MUSIC_LATEST_SHOWING_QUEUE", Song.class));
                return null;
            }
        }.execute();
    }
    

}
