/*
 * Runs the main volume-boost screen: it binds to a boost service, drives the volume and boost
 * knobs, highlights presets, fills a drawer menu, draws an LED level meter from captured audio,
 * and shows the current song. onCreate picks a layout, binds views, starts and binds the service,
 * and schedules broadcast receiver registration. onResume starts play-button polling and the
 * visualizer. A preset click goes through handlePresetRating and showAdThenApplyPreset into
 * applyPreset. applyPreset starts animateVolume and animateBoost, whose end callbacks push levels
 * to the service, save them as the "boost_degree" and "volume_degree" preferences, and
 * re-highlight the matching preset. The static remoteService, boostLevel, volumeLevel and the two
 * degree fields hold the state these methods share.
 */
package com.raldeza.music.player.mp3.main.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ActivityDelegate;
import com.ActivityDelegateImpl;
import com.ActivityFloatEvaluator;
import com.ActivityUtils;
import com.AdUnitIds;
import com.Analytics;
import com.AppUtils;
import com.BaseActivity;
import com.BoostChangeListener;
import com.BoostService;
import com.BoostTouchListener;
import com.DialogButton;
import com.EffectSessionReceiver;
import com.FolderUtils;
import com.FrameUpdater;
import com.NegativeListener;
import com.NowPlaying;
import com.PermissionConsumer;
import com.PermissionDialogFragment;
import com.PermissionHelper;
import com.PermissionResult;
import com.PlaylistManager;
import com.PolicyWebView;
import com.PoolThreadFactory;
import com.PositiveListener;
import com.RateCallback;
import com.RateDialog;
import com.MetaDataPreferences;
import com.ServiceStarter;
import com.SessionRegistry;
import com.Song;
import com.StartupTask;
import com.StringHelper;
import com.StringResources;
import com.StyledDialog;
import com.Utils;
import com.VisualizerHelper;
import com.VisualizerThread;
import com.VolumeChangeListener;
import com.VolumeController;
import com.VolumeTouchListener;
import com.WebViewDismissListener;
import com.google.android.gms.ads.InterstitialAd;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.VBApp;
import com.raldeza.music.player.mp3.base.view.FitHeightTextView;
import com.raldeza.music.player.mp3.base.view.LedVisualizerView;
import com.raldeza.music.player.mp3.base.view.NativeAdTemplateView;
import com.raldeza.music.player.mp3.base.view.OutterCircleBar;
import com.raldeza.music.player.mp3.base.view.SkinInnnerCircleView;
import com.raldeza.music.player.mp3.main.controler.AmazonReceiver;
import com.raldeza.music.player.mp3.main.controler.AndroidMusicReceiver;
import com.raldeza.music.player.mp3.main.controler.HTCReceiver;
import com.raldeza.music.player.mp3.main.controler.HuaweiReceiver;
import com.raldeza.music.player.mp3.main.controler.JrtStudioReceiver;
import com.raldeza.music.player.mp3.main.controler.LGReceiver;
import com.raldeza.music.player.mp3.main.controler.MIUIReceiver;
import com.raldeza.music.player.mp3.main.controler.MusixmatchReceiver;
import com.raldeza.music.player.mp3.main.controler.MyTMusicReceiver;
import com.raldeza.music.player.mp3.main.controler.PlayerProReceiver;
import com.raldeza.music.player.mp3.main.controler.PowerAmpReceiver;
import com.raldeza.music.player.mp3.main.controler.RdioMusicReceiver;
import com.raldeza.music.player.mp3.main.controler.SEMCReceiver;
import com.raldeza.music.player.mp3.main.controler.SamsungReceiver;
import com.raldeza.music.player.mp3.main.controler.ScrobbleDroidReceiver;
import com.raldeza.music.player.mp3.main.controler.SpotifyReceiver;
import com.raldeza.music.player.mp3.main.controler.WalkmanReceiver;
import com.raldeza.music.player.mp3.main.service.BoostVolumeService;
import com.raldeza.music.player.mp3.main.ui.dialog.PermissionDialog;
import com.raldeza.music.player.mp3.main.ui.dialog.WarningDialog;
import com.raldeza.music.player.mp3.music.ui.activity.MusicActivity;
import com.raldeza.music.player.mp3.music.ui.dialog.ChoosePlayerDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements SessionRegistry.SessionListener so the delayed registration task can add this
 * activity to the registry's listeners; the now-playing and metadata callbacks below only store
 * values, and updateSongText reads them on each visualizer frame.
 */
public class MainActivity extends BaseActivity
        implements SessionRegistry.SessionListener {
    /**
     * Static, so it is shared by every instance. It is set in onServiceConnected and cleared in
     * binderDied and onDestroy; each use checks it for null first, because calls can arrive before
     * the bind completes or after the binder has died.
     */
    public static BoostService remoteService;
    /**
     * Created lazily by startBoostService or the death recipient and then reused for rebinding;
     * its "notification_volume_percent" extra is rewritten each time before the service is started
     * or bound. It is volatile because the death recipient may run on a binder thread.
     */
    public volatile Intent serviceIntent;
    /**
     * Music-stream volume in stream units, from 0 to volumeController.getMaxVolume(); written by
     * setVolumeLevel and animateVolume and restored by the ad-closed callbacks.
     */
    public int volumeLevel;
    /**
     * Boost level on a 0..8000 scale set by animateBoost, for example 0.6f gives 4800; it is sent
     * to the service when the animation ends or an ad closes.
     */
    public int boostLevel;
    /**
     * Normalized copies of the stored boost and volume degrees, which selectPresetByLevels
     * compares against 0, 30, 60 and 100.
     */
    public float boostDegree;
    public float volumeDegree;
    /**
     * The first onNowPlayingChanged callback is dropped while this is true.
     */
    public boolean skipFirstSelect = true;
    public Handler handler = new Handler();
    /**
     * Posted 500 ms after updateSongText sees music playing while musicActive is false. When it
     * runs, it sets musicActive to the current state, so the "song is playing" fallback text only
     * appears once music is still active after that delay and no started session owns the display.
     */
    public Runnable statusUpdater = new Runnable() {
        @Override public void run() {
            musicActive = !isStarted(MainActivity.this) &&
                    audioManager != null &&
                    audioManager.isMusicActive();
        }
    };
    /**
     * Polls about every 100 ms while resumed and swaps the play/pause icon. It reposts itself only
     * while resumed is true, so setting resumed to false in onPause ends the loop on its next tick
     * without removing callbacks.
     */
    public Runnable playButtonUpdater = new Runnable() {
        @Override public void run() {
            if (resumed) {
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null && audioManager.isMusicActive()) {
                    mIvPlayButton.setImageResource(R.drawable.selector_pause_btn);
                } else {
                    mIvPlayButton.setImageResource(R.drawable.selector_play_btn);
                }
                handler.postDelayed(this, 100);
            }
        }
    };
    @BindView(R.id.tv_song_name)
    public TextView mTvSongName;
    @BindView(R.id.tv_artist)
    public TextView mTvArtist;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_pre)
    public ImageView mIvPre;
    @BindView(R.id.iv_next)
    public ImageView mIvPlayerNext;
    @BindView(R.id.iv_play_button)
    public ImageView mIvPlayButton;
    @BindView(R.id.iv_skin)
    public ImageView mIvSkin;
    @BindView(R.id.iv_menu)
    public ImageView mIvMenu;
    @BindView(R.id.led_visualizer_left)
    public LedVisualizerView mLedVisualizerLeft;
    @BindView(R.id.led_visualizer_right)
    public LedVisualizerView mLedVisualizerRight;
    @BindView(R.id.in_volume)
    public SkinInnnerCircleView mInVolume;
    @BindView(R.id.in_boost)
    public SkinInnnerCircleView mInBoost;
    @BindView(R.id.ocb_fg_boost)
    public OutterCircleBar mOcbFgBoost;
    @BindView(R.id.ocb_fg_volume)
    public OutterCircleBar mOcbFgVolume;
    @BindView(R.id.iv_bg_boost)
    public ImageView mIvBgBoost;
    @BindView(R.id.iv_bg_volume)
    public ImageView mIvBgVolume;
    @BindView(R.id.ui_knob_1)
    public RelativeLayout mRlKnob1;
    @BindView(R.id.ui_knob_3)
    public RelativeLayout mRlKnob2;
    @BindView(R.id.ft_boost)
    public FitHeightTextView mFtBoost;
    @BindView(R.id.root_drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.ly_parent_native_ad_template)
    public RelativeLayout mLySlideBanner;
    @BindView(R.id.ll_toolbar_main)
    public LinearLayout mLlToolbar;
    @BindView(R.id.ll_left)
    public LinearLayout mLlLeft;
    @BindView(R.id.ll_share)
    public LinearLayout mLlShare;
    @BindView(R.id.ll_feedback)
    public LinearLayout mLlFeedback;
    @BindView(R.id.ll_policy)
    public LinearLayout mLlPolicy;
    @BindView(R.id.ll_more_app)
    public LinearLayout mLlMoreApp;
    @BindView(R.id.native_ad_template_view)
    public NativeAdTemplateView mNativeAdTemplateView;
    @BindView(R.id.con_screen)
    public ConstraintLayout mConScreen;
    @BindView(R.id.rl_preset_mute)
    public RelativeLayout mRlPresetMute;
    @BindView(R.id.rl_preset_normal)
    public RelativeLayout mRlPresetNormal;
    @BindView(R.id.rl_preset_100)
    public RelativeLayout mRlPreset100;
    @BindView(R.id.rl_preset_130)
    public RelativeLayout mRlPreset130;
    @BindView(R.id.rl_preset_160)
    public RelativeLayout mRlPreset160;
    @BindView(R.id.rl_preset_max)
    public RelativeLayout mRlPresetMax;
    /**
     * Preset chosen by the last click: 1 mute, 2 normal, 3 100, 4 130, 5 160, 6 max. It is set in
     * onViewClicked and read by handlePresetRating and applyPreset.
     */
    public int presetIndex;
    /**
     * Counts preset clicks made while no ad is pending; every second counted click sets adPending.
     */
    public int presetClicks = 0;
    public NowPlaying nowPlaying;
    public VolumeController volumeController;
    public AudioManager audioManager;
    public volatile Vibrator vibrator;
    public boolean resumed;
    public boolean boostNoiseWarned;
    public FloatEvaluator floatEvaluator;
    /**
     * True from the start to the end of a boost animation. onResume skips re-highlighting a preset
     * during that time, because the stored boost degree is only written when the animation ends.
     */
    public boolean animating;
    /**
     * Set by handlePresetRating and consumed by showAdThenApplyPreset; an interstitial is only
     * tried while it is true.
     */
    public boolean adPending;
    public MediaMetadataCompat mediaMetadata;
    /**
     * Whether the generic "song is playing" text may show. statusUpdater sets it after its delay;
     * the metadata path in updateSongText clears it.
     */
    public boolean musicActive;
    public BoostServiceConnection serviceConnection;
    public boolean serviceBound;
    /**
     * Filled on the scheduler thread about 100 ms after onCreate, and unregistered one by one in
     * onDestroy.
     */
    public ArrayList<BroadcastReceiver> receivers;
    public PermissionHelper permissionHelper;
    public IBinder.DeathRecipient deathRecipient;
    /**
     * Runs the delayed receiver registration and is shut down in onDestroy.
     */
    public ScheduledExecutorService scheduler;

    /**
     * Builds a two-thread scheduled pool with daemon threads named from the "scheduled-pool-%d"
     * pattern, then creates the recipient that rebinds the boost service after its process dies.
     */
    public MainActivity() {
        PoolThreadFactory.Builder builder = new PoolThreadFactory.Builder();
        builder.namingPattern = "scheduled-pool-%d";
        builder.daemon = true;
        PoolThreadFactory threadFactory = new PoolThreadFactory(builder);
        builder.wrappedFactory = null;
        builder.exceptionHandler = null;
        builder.namingPattern = null;
        builder.priority = null;
        builder.daemon = null;
        // Two core threads run the delayed tasks; the registration task in onCreate is the only
        // one scheduled here.
        scheduler = new ScheduledThreadPoolExecutor(2, threadFactory);
        // Runs when the service binder dies. It unlinks itself and clears remoteService, makes
        // sure an intent exists, drops the stale binding, and binds again with BIND_AUTO_CREATE,
        // which recreates the service. The new connection's onServiceConnected then pushes the
        // stored boost level again.
        deathRecipient = new IBinder.DeathRecipient() {
            public void binderDied() {
                if (MainActivity.remoteService != null) {
                    MainActivity.remoteService.asBinder()
                            .unlinkToDeath(MainActivity.this.deathRecipient, 0);
                    MainActivity.remoteService = null;
                }
                if (MainActivity.this.serviceIntent == null) {
                    MainActivity.this.serviceIntent = new Intent(MainActivity.this,
                            BoostVolumeService.class);
                    float degree = FolderUtils.normalize(AppUtils.getFloatPref(MainActivity.this.context, "boost_degree", 55.0f));
                    // A stored boost strictly between 0 and 1 is raised to 1 so the int cast below
                    // doesn't show 0 percent while boost is still on; for example 0.4 becomes 1,
                    // while 0 stays 0.
                    if (degree > 0.0f && degree < 1.0f) {
                        degree = 1.0f;
                    }
                    MainActivity.this.serviceIntent.putExtra("notification_volume_percent", (int) degree);
                }
                // The old connection is unbound before a new one replaces it, so at most one
                // binding is held; serviceBound records whether bindService succeeded.
                if (MainActivity.this.serviceBound) {
                    MainActivity.this.unbindService(MainActivity.this.serviceConnection);
                }
                MainActivity.this.serviceConnection = new BoostServiceConnection();
                MainActivity.this.serviceBound = MainActivity.this.bindService(
                        MainActivity.this.serviceIntent,
                        MainActivity.this.serviceConnection, Context.BIND_AUTO_CREATE);
            }
        };
    }

    /**
     * Reads the stored flag, default false. It becomes true once the built-in player is opened,
     * and until then the media buttons show ChoosePlayerDialog instead of sending key events.
     */
    public static boolean hasChosenPlayer() {
        return AppUtils.getBooleanPref(VBApp.instance, "PREF_HAS_CHOOSE_PLAYER", false);
    }

    /**
     * Copies the raw stored "boost_degree" (default 55) into both the boost knob and its outer
     * bar; called after the service connects so the view matches the level just sent.
     */
    public static void applyBoostDegreeView(MainActivity activity) {
        float degree = AppUtils.getFloatPref(activity.context, "boost_degree", 55f);
        activity.mInBoost.setDegree(degree);
        activity.mOcbFgBoost.setDegree(degree);
    }

    /**
     * A marquee only scrolls when the view is single-line, selected and focusable, so all of these
     * are set together; a null view is ignored.
     */
    public static void enableMarquee(TextView tv) {
        if (tv != null) {
            tv.setHorizontallyScrolling(true);
            tv.setSingleLine(true);
            tv.setSelected(true);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
    }

    /**
     * Persists the player-choice flag read by hasChosenPlayer.
     */
    public static void setChoosePlayer(boolean has) {
        AppUtils.putBooleanPref(VBApp.instance, "PREF_HAS_CHOOSE_PLAYER", has);
    }

    /**
     * Exposes the started flag from BaseActivity, which statusUpdater and updateSongText check.
     */
    public static boolean isStarted(MainActivity activity) {
        return activity.started;
    }

    /**
     * contextOf and contextFor both return the same context field.
     */
    public static Context contextOf(MainActivity activity) {
        return activity.context;
    }

    public static Context contextFor(MainActivity activity) {
        return activity.context;
    }

    /**
     * Static wrappers that let outside helpers trigger applyPreset and showAdThenApplyPreset on
     * this activity.
     */
    public static void applyPresetStatic(MainActivity activity) {
        activity.applyPreset();
    }

    public static void showAdStatic(MainActivity activity) {
        activity.showAdThenApplyPreset();
    }

    /**
     * Caches one delegate per activity in ActivityDelegateImpl's static map of weak references. A
     * new delegate is created and stored when there is no entry or the earlier delegate has been
     * collected, so repeated calls return the same object while it is alive.
     */
    @Override
    public ActivityDelegate getDelegate() {
        WeakReference<ActivityDelegate> reference = ActivityDelegateImpl.delegates.get(this);
        ActivityDelegate delegate;
        if (reference == null) {
            delegate = null;
        } else {
            delegate = reference.get();
        }
        if (delegate == null) {
            delegate = new ActivityDelegateImpl(this, getWindow(), this);
            ActivityDelegateImpl.delegates.put(this, new WeakReference<>(delegate));
        }
        return delegate;
    }

    /**
     * Called on the UI thread for every visualizer frame. It checks sources in this order: session
     * metadata while started; then, if no music is active, "no song playing" (only if musicActive
     * was set); then, if music is active but musicActive is still false, a delayed status check;
     * then now-playing info with a title; and finally the generic "song is playing" text.
     */
    public void updateSongText() {
        if (started && mediaMetadata != null) {
            // A pending status check is cancelled and musicActive is cleared, so after the session
            // stops, the generic text again waits for the 500 ms check.
            handler.removeCallbacks(statusUpdater);
            musicActive = false;

            Song song = Song.fromMetadata(mediaMetadata);
            setTextIfChanged(mTvSongName, song.title);
            setTextIfChanged(mTvArtist, song.artist);
            mTvArtist.setVisibility(View.VISIBLE);
            return;
        }

        // With no music active, the text is only reset when musicActive is true; musicActive is
        // left set here.
        if (audioManager == null || !audioManager.isMusicActive()) {
            if (!musicActive) return;
            setTextIfChanged(mTvSongName, getString(R.string.no_song_playing));
            mTvArtist.setVisibility(View.GONE);
            return;
        }

        if (!musicActive) {
            // Each frame in this state posts another check, and whichever runs first sets the
            // flag.
            handler.postDelayed(statusUpdater, 500);
            return;
        }

        if (nowPlaying != null && nowPlaying.info != null) {
            String title = nowPlaying.info.title;
            String artist = nowPlaying.info.artist;
            if (!TextUtils.isEmpty(title)) {
                // A track with a title but no artist shows "<unknown>" instead of hiding the
                // artist line.
                if (TextUtils.isEmpty(artist)) {
                    artist = "<unknown>";
                }
                setTextIfChanged(mTvSongName, title);
                setTextIfChanged(mTvArtist, artist);
                mTvArtist.setVisibility(View.VISIBLE);
                return;
            }
        }
        setTextIfChanged(mTvSongName, getString(R.string.song_is_playing));
        mTvArtist.setVisibility(View.GONE);
    }

    /**
     * Skips setText when the text is already equal, since updateSongText runs on every visualizer
     * frame and would otherwise set the same text about every 35 ms.
     */
    public final void setTextIfChanged(TextView tv, String value) {
        CharSequence current = tv.getText();
        if (!TextUtils.equals(current, value)) {
            tv.setText(value);
        }
    }

    @Override
    public void onPlayerStateChanged(int flags, String packageName, boolean isPlaying) {
    }

    /**
     * The first callback is always dropped, and null values never overwrite stored info. The media
     * buttons clear nowPlaying so the text falls back until the next callback arrives.
     */
    @Override
    public void onNowPlayingChanged(NowPlaying nowPlaying) {
        if (skipFirstSelect) {
            skipFirstSelect = false;
            return;
        }
        if (nowPlaying == null) {
            return;
        }
        this.nowPlaying = nowPlaying;
    }

    /**
     * Applies the preset directly unless an ad is pending and the main interstitial is loaded.
     * When the ad is shown, the preset itself is not applied in this call. adPending stays true
     * after the early return, so a later click can still show the ad once it loads.
     */
    public final void showAdThenApplyPreset() {
        boolean shouldApply = false;
        if (adPending && VBApp.mainInterstitialAd != null && VBApp.mainInterstitialAd.isLoaded()) {
            shouldApply = true;
        }

        if (!shouldApply) {
            applyPreset();
            return;
        }

        // The callback is stored in VBApp.adCallback. onAdClosed restores boostLevel and
        // volumeLevel; onAdFailed zeroes the boost and lowers the stream to 30 percent of its
        // current value, for example 15 becomes 4 after the int cast of 4.5.
        VBApp.AdCallback callback = new VBApp.AdCallback() {
            @Override public void onAdClosed() {
                if (MainActivity.remoteService != null) {
                    try {
                        MainActivity.remoteService.setBoostLevel(MainActivity.this.boostLevel);
                        MainActivity.this.volumeController.setVolume(AudioManager.STREAM_MUSIC, MainActivity.this.volumeLevel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override public void onAdReload() {
                applyPreset();
            }

            @Override public void onAdFailed() {
                if (MainActivity.remoteService != null) {
                    try {
                        MainActivity.remoteService.setBoostLevel(0);
                        MainActivity.this.volumeController.setVolume(AudioManager.STREAM_MUSIC,
                                (int) (MainActivity.this.volumeController.getVolume() * 0.3));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // This repeats the earlier check. onAdFailed runs before show(), so the boost is off and
        // the volume is lowered while the ad is on screen. The else branch only runs if the ad
        // stops being loaded between the two checks.
        if (VBApp.mainInterstitialAd != null && VBApp.mainInterstitialAd.isLoaded()) {
            VBApp.adCallback = callback;
            callback.onAdFailed();
            VBApp.mainInterstitialAd.show();
        } else {
            callback.onAdReload();
        }

        adPending = false;
    }

    /**
     * Disables and then releases the platform Visualizer unless the helper uses snoop mode.
     * IllegalStateException from getEnabled or setEnabled is ignored. Clearing visualizerHelper
     * also ends any running runVisualizerLoop, whose while condition tests it, and the thread
     * stops through its running flag.
     */
    public void releaseVisualizer() {
        VisualizerHelper helper = visualizerHelper;
        if (helper != null) {
            if (!helper.useSnoop) {
                Visualizer visualizer = helper.visualizer;
                if (visualizer != null) {
                    try {
                        if (visualizer.getEnabled()) {
                            helper.visualizer.setEnabled(false);
                        }
                    } catch (IllegalStateException e) {
                    }
                }
            }
            VisualizerHelper current = visualizerHelper;
            if (!current.useSnoop) {
                Visualizer visualizer = current.visualizer;
                if (visualizer != null) {
                    visualizer.release();
                    current.visualizer = null;
                }
            }
            visualizerHelper = null;
        }
        VisualizerThread thread = visualizerThread;
        if (thread != null) {
            thread.running = false;
            visualizerThread = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A ratio of 0 means the screen has not been measured in this process yet.
        double ratio = AppUtils.pendingRatio;
        if (ratio == 0.0) {
            try {
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                Point point = new Point();
                display.getRealSize(point);
                float width = point.x;
                float height = point.y;
                // Pixel counts divided by the physical dpi give inches; for example, 1080 px at
                // 400 xdpi is 2.7 in.
                float widthInches = width / metrics.xdpi;
                float heightInches = height / metrics.ydpi;
                // screen diagonal in inches
                double diagonal = Math.sqrt(heightInches * heightInches + widthInches * widthInches);
                // Rounded half up to one decimal, so 6.04 becomes 6.0. The value
                // is cached in a static, so the measurement runs once per process.
                AppUtils.pendingRatio = new BigDecimal(diagonal).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            } catch (Exception e2) {
                // If measuring fails, pendingRatio stays 0, so the phone layout is used and the
                // measurement is tried again on the next onCreate.
                e2.printStackTrace();
            }
            ratio = AppUtils.pendingRatio;
        }

        // The tablet layout needs both a diagonal of at least 6.0 inches and a LARGE or bigger
        // screen-size class; for example, a 6.4-inch device reporting NORMAL still gets
        // activity_main.
        boolean tablet = ratio >= 6.0 && ((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE);
        if (tablet) {
            setContentView(R.layout.activity_main_t);
        } else {
            setContentView(R.layout.activity_main);
        }
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        ActivityUtils.setTransparentStatusBar(this);
        // With a transparent status bar, the toolbar gets a top margin equal to the status bar
        // height so it isn't drawn under it.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mLlToolbar.getLayoutParams();
        lp.topMargin = ActivityUtils.getStatusBarHeight(this);
        mLlToolbar.setLayoutParams(lp);

        enableMarquee(mTvArtist);
        enableMarquee(mTvSongName);

        // Applies a semi-transparent white tint to the backgrounds of the four drawer items.
        ColorStateList color = ColorStateList.valueOf(Color.parseColor("#88ffffff"));
        FolderUtils.applyTint(mLlShare, color, this, mLlShare.getBackground());
        FolderUtils.applyTint(mLlFeedback, color, this, mLlFeedback.getBackground());
        FolderUtils.applyTint(mLlPolicy, color, this, mLlPolicy.getBackground());
        FolderUtils.applyTint(mLlMoreApp, color, this, mLlMoreApp.getBackground());

        mTvSongName.setText(R.string.no_song_playing);
        mTvArtist.setVisibility(View.GONE);
        initBoostView();
        context = this;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Volume changes go through volumeController, and setVolumeLevel and animateVolume read
        // the maximum from it.
        volumeController = new VolumeController(audioManager);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Loads whether the boost-noise warning has ever been shown.
        boostNoiseWarned = AppUtils.getBooleanPref(context, "warning_boost_noise_ever", false);
        floatEvaluator = new ActivityFloatEvaluator(this);
        // The change and touch listeners receive this activity, so knob gestures act on the same
        // fields and methods as the presets.
        mInBoost.setOnChangeListener(new BoostChangeListener(this));
        mInVolume.setOnChangeListener(new VolumeChangeListener(this));
        mInBoost.setOnTouchListener(new BoostTouchListener(this));
        mInVolume.setOnTouchListener(new VolumeTouchListener(this));
        // The service is started here rather than in onResume, so it is bound once per activity
        // instance unless the binder dies.
        startBoostService();

        // Receiver registration runs on the scheduler thread about 100 ms after onCreate. The
        // receivers field stays null until the task finishes; onDestroy before then skips it.
        scheduler.schedule(() -> {
            Context context = this.context;
            ArrayList<BroadcastReceiver> newReceivers = new ArrayList<>();
            try {
                IntentFilter f1 = new IntentFilter();
                f1.addAction(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
                f1.addAction(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
                // One EffectSessionReceiver is created per process and reused by later activities;
                // it handles the platform broadcasts for opening and closing audio-effect
                // sessions.
                if (EffectSessionReceiver.instance == null) {
                    EffectSessionReceiver.instance = new EffectSessionReceiver();
                }
                BroadcastReceiver r1 = EffectSessionReceiver.instance;
                newReceivers.add(r1);
                context.registerReceiver(r1, f1);
                // The context is this activity, so the activity joins the SessionRegistry
                // listeners and receives the session callbacks implemented below.
                if (context instanceof SessionRegistry.SessionListener) {
                    SessionRegistry.getInstance().listeners.add(
                            (SessionRegistry.SessionListener) context);
                }

                // Each following block pairs one receiver class with the metadata-changed and
                // playback-complete actions of one family of music players. Each receiver is added
                // to newReceivers just before it is registered.
                IntentFilter f2 = new IntentFilter();
                f2.addAction("com.android.music.metachanged");
                f2.addAction("com.android.music.playbackcomplete");
                AndroidMusicReceiver r2 = new AndroidMusicReceiver();
                newReceivers.add(r2);
                context.registerReceiver(r2, f2);

                IntentFilter f3 = new IntentFilter();
                f3.addAction("com.amazon.mp3.metachanged");
                f3.addAction("com.amazon.mp3.playbackcomplete");
                AmazonReceiver r3 = new AmazonReceiver();
                newReceivers.add(r3);
                context.registerReceiver(r3, f3);

                IntentFilter f4 = new IntentFilter();
                f4.addAction("com.android.mediacenter.metachanged");
                f4.addAction("com.android.mediacenter.playbackcomplete");
                HuaweiReceiver r4 = new HuaweiReceiver();
                newReceivers.add(r4);
                context.registerReceiver(r4, f4);

                IntentFilter f5 = new IntentFilter();
                f5.addAction("com.htc.music.metachanged");
                f5.addAction("com.htc.music.playbackcomplete");
                HTCReceiver r5 = new HTCReceiver();
                newReceivers.add(r5);
                context.registerReceiver(r5, f5);

                IntentFilter f6 = new IntentFilter();
                f6.addAction("com.miui.player.metachanged");
                f6.addAction("com.miui.player.playbackcomplete");
                MIUIReceiver r6 = new MIUIReceiver();
                newReceivers.add(r6);
                context.registerReceiver(r6, f6);

                // This filter covers two package prefixes, each with its metadata-changed and
                // playback-complete actions.
                IntentFilter f7 = new IntentFilter();
                f7.addAction("com.jrtstudio.music.metachanged");
                f7.addAction("com.jrtstudio.music.playbackcomplete");
                f7.addAction("com.jrtstudio.AnotherMusicPlayer.metachanged");
                f7.addAction("com.jrtstudio.AnotherMusicPlayer.playbackcomplete");
                JrtStudioReceiver r7 = new JrtStudioReceiver();
                newReceivers.add(r7);
                context.registerReceiver(r7, f7);

                // Besides metadata and end-of-playback, this filter also takes the player's play,
                // pause, next, previous, stop and close control actions.
                IntentFilter f8 = new IntentFilter();
                f8.addAction("com.lge.music.metachanged");
                f8.addAction("com.lge.music.endofplayback");
                f8.addAction("com.lge.media.musicflow.action.MEDIA_PLAY_PAUSE");
                f8.addAction("com.lge.media.musicflow.action.MEDIA_PLAY");
                f8.addAction("com.lge.media.musicflow.action.MEDIA_PAUSE");
                f8.addAction("com.lge.media.musicflow.action.MEDIA_CLOSE");
                f8.addAction("com.lge.media.musicflow.action.MEDIA_NEXT");
                f8.addAction("com.lge.media.musicflow.action.MEDIA_STOP");
                f8.addAction("com.lge.media.musicflow.action.MEDIA_PRE");
                LGReceiver r8 = new LGReceiver();
                newReceivers.add(r8);
                context.registerReceiver(r8, f8);

                IntentFilter f9 = new IntentFilter();
                f9.addAction("com.real.IMP.metachanged");
                f9.addAction("com.real.IMP.playbackcomplete");
                MyTMusicReceiver r9 = new MyTMusicReceiver();
                newReceivers.add(r9);
                context.registerReceiver(r9, f9);

                IntentFilter f10 = new IntentFilter();
                f10.addAction("com.sonyericsson.music.TRACK_COMPLETED");
                f10.addAction("com.sonyericsson.music.playbackcontrol.ACTION_SKIPPED");
                f10.addAction("com.sonyericsson.music.playbackcontrol.ACTION_PAUSED");
                f10.addAction("com.sonyericsson.music.playbackcontrol.ACTION_TRACK_STARTED");
                WalkmanReceiver r10 = new WalkmanReceiver();
                newReceivers.add(r10);
                context.registerReceiver(r10, f10);

                // These are the same two actions as the second filter, so both receivers get each
                // of those broadcasts.
                IntentFilter f11 = new IntentFilter();
                f11.addAction("com.android.music.metachanged");
                f11.addAction("com.android.music.playbackcomplete");
                PowerAmpReceiver r11 = new PowerAmpReceiver();
                newReceivers.add(r11);
                context.registerReceiver(r11, f11);

                IntentFilter f12 = new IntentFilter();
                f12.addAction("com.spotify.mobile.android.metadatachanged");
                f12.addAction("com.spotify.mobile.android.playbackstatechanged");
                f12.addAction("com.spotify.mobile.android.playbackcomplete");
                f12.addAction("com.spotify.music.metadatachanged");
                f12.addAction("com.spotify.music.playbackstatechanged");
                f12.addAction("com.spotify.music.playbackcomplete");
                SpotifyReceiver r12 = new SpotifyReceiver();
                newReceivers.add(r12);
                context.registerReceiver(r12, f12);

                IntentFilter f13 = new IntentFilter();
                f13.addAction("com.musixmatch.android.lyrify.metachanged");
                f13.addAction("com.musixmatch.android.lyrify.playbackcomplete");
                MusixmatchReceiver r13 = new MusixmatchReceiver();
                newReceivers.add(r13);
                context.registerReceiver(r13, f13);

                IntentFilter f14 = new IntentFilter();
                f14.addAction("com.tbig.playerprotrial.metachanged");
                f14.addAction("com.tbig.playerprotrial.playbackcomplete");
                PlayerProReceiver r14 = new PlayerProReceiver();
                newReceivers.add(r14);
                context.registerReceiver(r14, f14);

                // One receiver listens to several action prefixes, and each prefix has its own
                // metadata-changed and playback-complete names.
                IntentFilter f15 = new IntentFilter();
                f15.addAction("com.samsung.sec.android.metachanged");
                f15.addAction("com.samsung.sec.android.playbackcomplete");
                f15.addAction("com.samsung.sec.android.MusicPlayer.playbackcomplete");
                f15.addAction("com.samsung.music.metachanged");
                f15.addAction("com.samsung.music.playbackcomplete");
                f15.addAction("com.samsung.sec.metachanged");
                f15.addAction("com.samsung.sec.android.MusicPlayer.metachanged");
                f15.addAction("com.samsung.sec.playbackcomplete");
                f15.addAction("com.samsung.MusicPlayer.metachanged");
                f15.addAction("com.samsung.MusicPlayer.playbackcomplete");
                SamsungReceiver r15 = new SamsungReceiver();
                newReceivers.add(r15);
                context.registerReceiver(r15, f15);

                // This filter and the next one each have a single action, with no
                // playback-complete pair.
                IntentFilter f16 = new IntentFilter();
                f16.addAction("com.rdio.android.metachanged");
                RdioMusicReceiver r16 = new RdioMusicReceiver();
                newReceivers.add(r16);
                context.registerReceiver(r16, f16);

                IntentFilter f17 = new IntentFilter();
                f17.addAction("net.jjc1138.android.scrobbler.action.MUSIC_STATUS");
                BroadcastReceiver r17 = new ScrobbleDroidReceiver();
                newReceivers.add(r17);
                context.registerReceiver(r17, f17);

                IntentFilter f18 = new IntentFilter();
                f18.addAction("com.sonyericsson.music.playbackcomplete");
                f18.addAction("com.sonyericsson.music.metachanged");
                f18.addAction("com.sonyericsson.music.playbackcontrol.ACTION_PLAYBACK_PLAY");
                f18.addAction("com.sonyericsson.music.playbackcontrol.ACTION_PLAYBACK_PAUSE");
                SEMCReceiver r18 = new SEMCReceiver();
                newReceivers.add(r18);
                context.registerReceiver(r18, f18);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This assignment runs on the scheduler thread after all registrations.
            receivers = newReceivers;
        }, 100, TimeUnit.MILLISECONDS);
        permissionHelper = new PermissionHelper(this);
        // The permission dialog only appears when the first-start flag is set and recording
        // permission is missing; otherwise the promo dialog is shown. A dialog fragment already
        // using the same tag is removed first, so only one is shown.
        if (AppUtils.getBooleanPref(context, "is_first_start_app", false) &&
                !permissionHelper.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            PermissionDialogFragment dialog = new PermissionDialogFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("permissionDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            dialog.setArguments(new Bundle());
            dialog.show(ft, "permissionDialogFragment");
        } else {
            PlaylistManager.showPromoDialog(this);
        }
        // Requests one native ad for the main unit; StartupTask receives the result with this
        // activity.
        FolderUtils.loadNativeAds(AdUnitIds.main, 1, new StartupTask(this));
    }

    /**
     * Each resume restarts play-button polling. It starts the visualizer only when recording
     * permission is granted, since audio capture needs it. It then syncs the volume knob from the
     * real stream volume and re-highlights the preset that matches the stored degrees.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        handler.post(this.playButtonUpdater);
        if (permissionHelper.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            startVisualizer();
        }
        // The stored volume degree is overwritten with the live system volume, because the stream
        // may have changed while the activity was paused; it is then read back normalized along
        // with the boost degree.
        float volume = FolderUtils.ratio(volumeController.getVolume(), volumeController.getMaxVolume());
        mInVolume.setDegree(volume);
        mOcbFgVolume.setDegree(volume);
        AppUtils.putFloatPref(context, "volume_degree", volume);
        boostDegree = FolderUtils.normalize(AppUtils.getFloatPref(context, "boost_degree", 55f));
        volumeDegree = FolderUtils.normalize(AppUtils.getFloatPref(context, "volume_degree", 55f));
        if (!animating) {
            selectPresetByLevels(boostDegree, volumeDegree);
        }
        Analytics.logEvent(this, "interface", "vb_main");
        TextView title = this.mTvTitle;
        // The "christmas" skin swaps the title text; every other skin uses the default title.
        if (MetaDataPreferences.instance.getSkinName().equals("christmas")) {
            title.setText(title.getResources().getString(R.string.merry_christmas));
        } else {
            title.setText(R.string.max_volume_booster);
        }
    }

    /**
     * Counts preset clicks for the interstitial and may show the rate dialog. For example, with no
     * ad pending, click 1 does nothing and click 2 sets adPending; clicks made while an ad is
     * pending are not counted.
     */
    public final void handlePresetRating() {
        if (!adPending) {
            presetClicks++;
            if (presetClicks % 2 == 0) {
                adPending = true;
            }
        }
        // Only the 130, 160 and max presets can trigger the rate dialog, and only while the app is
        // not yet marked rated.
        boolean shouldRate = !AppUtils.isRated(this) && (
                presetIndex == 4 || presetIndex == 5 || presetIndex == 6);
        if (shouldRate) {
            final int resId = R.drawable.rate_bg;
            final String color = "#1FA5FC";
            RateCallback callback = new RateCallback() {
            };
            // When the dialog is shown, the preset is not applied in this call. If the activity is
            // finishing, already rated or offline, the preset is applied at once through the ad
            // path.
            if (!this.isFinishing() && !AppUtils.isRated(this) && AppUtils.isNetworkAvailable(this)) {
                RateDialog rateDialog = new RateDialog(this, resId, color, callback);
                try {
                    if (!this.isFinishing()) {
                        // The "rated" flag is set before the dialog shows, and exceptions from
                        // showing are swallowed.
                        Utils.setFlag(this, "rated", true);
                        rateDialog.show();
                    }
                } catch (Exception e) {
                }
            } else {
                showAdThenApplyPreset();
            }
        } else {
            showAdThenApplyPreset();
        }
    }

    /**
     * Dispatches every clickable view in the layout by id. The media buttons first require a
     * chosen player. Each preset button sets presetIndex and goes through handlePresetRating. Each
     * drawer item closes the drawer before launching its action.
     */
    @OnClick({R.id.btn_open_music, R.id.iv_menu, R.id.iv_skin, R.id.iv_next,
            R.id.iv_play_button, R.id.iv_pre,
            R.id.rl_preset_mute, R.id.rl_preset_100, R.id.rl_preset_130,
            R.id.rl_preset_160, R.id.rl_preset_max,
            R.id.ll_share, R.id.ll_feedback, R.id.ll_policy, R.id.ll_more_app,
            R.id.rl_preset_normal,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play_button:
                if (!hasChosenPlayer()) {
                    new ChoosePlayerDialog().show(this);
                } else {
                    // Clearing nowPlaying makes the song text fall back until the next now-playing
                    // callback. The code passed to sendMediaKeyEvent matches the button: 1 for
                    // play, 0 for next and 2 for previous.
                    nowPlaying = null;
                    Analytics.logEvent(this.context, "click_which", "player_play");
                    FolderUtils.sendMediaKeyEvent(this, 1);
                }
                break;
            case R.id.ll_feedback:
                Analytics.logEvent(this, "click_which", "drawer_feedback");
                mDrawerLayout.closeDrawer(Gravity.START, true);
                // Opens a mail app through SENDTO with a prefilled subject; with no app to handle
                // it, startActivity throws and a toast is shown instead.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:feedback@studio.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback-" + "Max Volume Music");
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, getString(StringResources.email_no_installed), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.rl_preset_100:
                presetIndex = 3;
                Analytics.logEvent(this, "click_which", "100");
                handlePresetRating();
                break;
            case R.id.iv_skin:
                Analytics.logEvent(this.context, "click_which", "theme_icon");
                // onActivityResult reacts to request code 1135 only when ThemeChoiceActivity
                // returns result 3235.
                startActivityForResult(new Intent(this, ThemeChoiceActivity.class), 1135);
                break;
            case R.id.rl_preset_max:
                presetIndex = 6;
                Analytics.logEvent(this, "click_which", "max");
                handlePresetRating();
                break;
            case R.id.rl_preset_130:
                presetIndex = 4;
                Analytics.logEvent(this, "click_which", "130");
                handlePresetRating();
                break;
            case R.id.rl_preset_160:
                presetIndex = 5;
                Analytics.logEvent(this, "click_which", "160");
                handlePresetRating();
                break;
            case R.id.iv_next:
                if (!hasChosenPlayer()) {
                    new ChoosePlayerDialog().show(this);
                } else {
                    nowPlaying = null;
                    Analytics.logEvent(this.context, "click_which", "player_next");
                    FolderUtils.sendMediaKeyEvent(this, 0);
                }
                break;
            case R.id.iv_pre:
                if (!hasChosenPlayer()) {
                    new ChoosePlayerDialog().show(this);
                } else {
                    nowPlaying = null;
                    Analytics.logEvent(this.context, "click_which", "player_pre");
                    FolderUtils.sendMediaKeyEvent(this, 2);
                }
                break;
            case R.id.ll_policy:
                Analytics.logEvent(this, "click_which", "drawer_policy");
                mDrawerLayout.closeDrawer(Gravity.START, true);
                // The policy page is a bundled asset loaded into the web view when the dialog
                // shows. The dialog can't be cancelled by back or outside touch, and autoDismiss
                // is off, so the positive button dismisses it explicitly.
                PolicyWebView webView = new PolicyWebView(this);
                StyledDialog.Builder builder = new StyledDialog.Builder(this);
                builder.customView(webView, false);
                builder.positiveText(StringResources.close);
                builder.showListener = dialog -> Utils.configureWebView(webView, "file:///android_asset/policy_vava.html", dialog);
                builder.dismissListener = new WebViewDismissListener(webView);
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                builder.autoDismiss(false);
                builder.onPositive = (d, w) -> d.dismiss();
                StyledDialog policyDialog = new StyledDialog(builder);
                policyDialog.getActionButton(DialogButton.POSITIVE).setTextColor(Color.BLACK);
                policyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                policyDialog.show();
                break;
            case R.id.iv_menu:
                if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                } else {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.ll_share:
                Analytics.logEvent(this, "click_which", "drawer_share");
                mDrawerLayout.closeDrawer(Gravity.START, true);
                String shareBody = getString(R.string.share_content);
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, this.getResources().getString(StringResources.app_name));
                    // The share text is the localized content, padded with blank lines, followed
                    // by the store link built from this app's package name; any failure is
                    // ignored.
                    shareBody = "\n" + shareBody + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "https://play.google.com/store/apps/details?id=" + this.getPackageName() + " \n\n");
                    startActivity(Intent.createChooser(shareIntent, "Share to"));
                } catch (Exception e2) {
                }
                break;
            case R.id.ll_more_app:
                Analytics.logEvent(this, "click_which", "drawer_more_app");
                mDrawerLayout.closeDrawer(Gravity.START, true);
                try {
                    // Opens a store search by publisher; without a store app,
                    // ActivityNotFoundException gives a toast.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Apps Studio")));
                } catch (ActivityNotFoundException e3) {
                    Toast.makeText(this, getString(StringResources.googleplay_not_installed), Toast.LENGTH_LONG).show();
                } catch (NullPointerException e4) {
                }
                break;
            case R.id.rl_preset_mute:
                presetIndex = 1;
                Analytics.logEvent(this, "click_which", "mute");
                handlePresetRating();
                break;
            case R.id.rl_preset_normal:
                presetIndex = 2;
                Analytics.logEvent(this, "click_which", "normal");
                handlePresetRating();
                break;
            case R.id.btn_open_music:
                Analytics.logEvent(this, "click_which", "music_player_icon");
                startActivity(new Intent(this, MusicActivity.class));
                // Opening the built-in player counts as choosing a player, which unlocks the media
                // buttons.
                setChoosePlayer(true);
                break;
            default:
        }
    }

    /**
     * Highlights the chosen preset and starts the animations. Cases 1 to 3 break out and then call
     * stopBoost at once, while the boost animation still runs. Cases 4 to 6 return early, so the
     * boost stays on, and post a notification with the same id, 23555, so each replaces the last.
     */
    public final void applyPreset() {
        switch (presetIndex) {
            case 1:
                clearPresetSelection();
                mRlPresetMute.setSelected(true);
                animateVolume(0f);
                animateBoost(0f);
                break;
            case 2:
                clearPresetSelection();
                mRlPresetNormal.setSelected(true);
                animateVolume(0.6f);
                animateBoost(0f);
                break;
            case 3:
                clearPresetSelection();
                mRlPreset100.setSelected(true);
                // The "100" preset sets full volume and zero boost through applyVolumeLevel.
                applyVolumeLevel(0f);
                break;
            case 4:
                clearPresetSelection();
                mRlPreset130.setSelected(true);
                applyVolumeLevel(0.3f);
                FolderUtils.showNotification(this.context, 23555, getString(R.string.app_name), "Boost: 30%");
                return;
            case 5:
                clearPresetSelection();
                mRlPreset160.setSelected(true);
                applyVolumeLevel(0.6f);
                FolderUtils.showNotification(this.context, 23555, getString(R.string.app_name), "Boost: 60%");
                return;
            case 6:
                clearPresetSelection();
                mRlPresetMax.setSelected(true);
                // Max asks for confirmation once per mode. With a wired headset and no earlier
                // headset warning, the headset warning is shown; with no headset and no earlier
                // speaker warning, the speaker warning is shown; otherwise full volume and boost
                // animate at once. Each warning sets its preference on OK, so it appears only
                // once.
                if (audioManager.isWiredHeadsetOn() &&
                        !AppUtils.getBooleanPref(context, "head_set_mode_warning_appeared", false)) {
                    showWarningDialog(v -> {
                        AppUtils.putBooleanPref(context, "head_set_mode_warning_appeared", true);
                        animateVolume(1.0f);
                        animateBoost(1.0f);
                    }, 0, R.string.headset_mode_warning_content);
                } else if (audioManager.isWiredHeadsetOn() ||
                        AppUtils.getBooleanPref(context, "not_head_set_mode_warning_appeared", false)) {
                    animateVolume(1.0f);
                    animateBoost(1.0f);
                } else {
                    showWarningDialog(v -> {
                        AppUtils.putBooleanPref(context, "not_head_set_mode_warning_appeared", true);
                        animateVolume(1.0f);
                        animateBoost(1.0f);
                    }, 0, R.string.not_headset_mode_warning_content);
                }
                FolderUtils.showNotification(this.context, 23555, getString(R.string.app_name), "Boost: 100%");
                return;
            default:
                return;
        }
        stopBoost();
    }

    /**
     * Clears all six preset highlights; every caller sets at most one afterward.
     */
    public final void clearPresetSelection() {
        mRlPresetMute.setSelected(false);
        mRlPresetNormal.setSelected(false);
        mRlPreset100.setSelected(false);
        mRlPreset130.setSelected(false);
        mRlPreset160.setSelected(false);
        mRlPresetMax.setSelected(false);
    }

    /**
     * Shows a WarningDialog with the given text. All callers pass theme 0. The OK button goes
     * through dialog.dismissAndNotify with the caller's listener, which does the actual change.
     */
    public final void showWarningDialog(View.OnClickListener onClickListener, int themeId, int contentId) {
        WarningDialog dialog = new WarningDialog(this.context, themeId);
        dialog.mTvContent.setText(contentId);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog is 311/360 of the screen width. For example, a 1080 px screen gives 933 px.
        attributes.width = (int) (this.context.getResources().getDisplayMetrics().widthPixels * 311.0F / 360.0F);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.mTvOk.setOnClickListener(v -> dialog.dismissAndNotify(onClickListener, v));
        dialog.show();
    }

    /**
     * Highlights the preset that matches the two normalized degrees, and leaves none highlighted
     * otherwise. Zero and 100 must match exactly, while 30 and 60 are compared after truncation to
     * int. For example, volume 60.7 truncates to 60 and matches Normal, but boost 29.9 truncates
     * to 29 and matches nothing.
     */
    public final void selectPresetByLevels(float boost, float volume) {
        clearPresetSelection();
        RelativeLayout target;
        if (boost == 0f && volume == 0f) {
            target = mRlPresetMute;
        } else if (boost == 0f && (int) volume == 60) {
            target = mRlPresetNormal;
        } else if (boost == 0f && volume == 100f) {
            target = mRlPreset100;
        } else if ((int) boost == 30 && volume == 100f) {
            target = mRlPreset130;
        } else if ((int) boost == 60 && volume == 100f) {
            target = mRlPreset160;
        } else if ((int) boost == 100 && volume == 100f) {
            target = mRlPresetMax;
        } else {
            return;
        }
        target.setSelected(true);
    }

    /**
     * After a theme is chosen, shows the secondary interstitial if it is loaded. It uses the same
     * boost and volume lowering and restoring as the preset path, and onAdReload does nothing
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1135 && resultCode == 3235) {
            VBApp.AdCallback callback = new VBApp.AdCallback() {
                @Override public void onAdClosed() {
                    if (MainActivity.remoteService != null) {
                        try {
                            MainActivity.remoteService.setBoostLevel(MainActivity.this.boostLevel);
                            MainActivity.this.volumeController.setVolume(AudioManager.STREAM_MUSIC, MainActivity.this.volumeLevel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override public void onAdReload() {
                }
                @Override public void onAdFailed() {
                    if (MainActivity.remoteService != null) {
                        try {
                            MainActivity.remoteService.setBoostLevel(0);
                            MainActivity.this.volumeController.setVolume(AudioManager.STREAM_MUSIC,
                                    (int) (MainActivity.this.volumeController.getVolume() * 0.3));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            InterstitialAd ad = VBApp.secondaryInterstitialAd;
            if (ad.isLoaded()) {
                VBApp.adCallback = callback;
                callback.onAdFailed();
                ad.show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back closes an open drawer first and only leaves the activity when the drawer is closed.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clearing resumed ends the play-button polling at its next tick, and the visualizer is
     * released; onResume creates it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        releaseVisualizer();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Releases the native ad view, stops delayed work, unregisters receivers, unbinds the service
     * and clears the static service reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNativeAdTemplateView != null) {
            mNativeAdTemplateView.destroy();
        }
        // The delayed registration task is dropped if it has not run yet; receivers stays null
        // until it has.
        scheduler.shutdownNow();
        for (int i = 0; receivers != null && i < receivers.size(); i++) {
            unregisterReceiver(receivers.get(i));
        }
        try {
            // unbindService throws IllegalArgumentException if the connection is no longer
            // registered, and that is caught here.
            if (serviceBound) {
                unbindService(serviceConnection);
                serviceBound = false;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        remoteService = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int v;
        switch (keyCode) {
            // The volume keys step the music stream one unit and then re-sync the preset highlight.
            case KeyEvent.KEYCODE_VOLUME_UP:
                v = volumeController.getVolume() + 1;
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                v = volumeController.getVolume() - 1;
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        // setVolumeLevel clamps to the valid range; for example, pressing up at a maximum of 15
        // asks for 16 and stays at 15. Returning true consumes the key, so the default volume-key
        // handling does not also change the stream.
        setVolumeLevel(v);
        boostDegree = FolderUtils.normalize(AppUtils.getFloatPref(this.context, "boost_degree", 55f));
        volumeDegree = FolderUtils.normalize(AppUtils.getFloatPref(this.context, "volume_degree", 55f));
        selectPresetByLevels(boostDegree, volumeDegree);
        return true;
    }

    /**
     * Only stored here; updateSongText shows it on the next frame while started is true.
     */
    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        mediaMetadata = metadata;
    }

    /**
     * Starts the boost service and binds to it when the stored boost is above zero. A failed bind
     * leaves serviceBound false, so onDestroy and the death recipient skip unbinding.
     */
    public void startBoostService() {
        float degree = FolderUtils.normalize(AppUtils.getFloatPref(this.context, "boost_degree", 55f));
        // A stored boost of 0 switches the boost off instead of starting the service. An intent
        // built earlier is reused with the current percent.
        if (degree > 0.0f) {
            if (serviceIntent == null) {
                serviceIntent = new Intent(this, BoostVolumeService.class);
            }
            serviceIntent.putExtra("notification_volume_percent", (int) degree);
            ServiceStarter.startService(context, serviceIntent);
            serviceConnection = new BoostServiceConnection();
            serviceBound = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            stopBoost();
        }
    }

    /**
     * Receives the service binder. It converts the binder to BoostService and sends the stored
     * boost degree mapped onto the 8000-unit level scale. It links the death recipient so a
     * crashed service is rebound. Any exception is logged, and the boost views are still
     * refreshed.
     */
    public class BoostServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            try {
                MainActivity.remoteService = BoostService.Stub.asInterface(binder);
                MainActivity.remoteService.setBoostLevel(FolderUtils.levelFromDegree(8000,
                        AppUtils.getFloatPref(MainActivity.this.context, "boost_degree", 55f)));
                binder.linkToDeath(deathRecipient, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MainActivity.applyBoostDegreeView(MainActivity.this);
        }

        /**
         * Left empty; rebinding after the service process dies is handled by the death recipient.
         */
        @Override
        public void onServiceDisconnected(ComponentName className) {
        }
    }

    /**
     * Asks the service to stop boosting if it is connected; RemoteException is logged.
     */
    public final void stopBoost() {
        try {
            if (remoteService != null) {
                remoteService.stopBoost();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by runVisualizerLoop to stop the thread after a capture error.
     */
    public VisualizerThread getVisualizerThread() {
        return this.visualizerThread;
    }

    public void startVisualizerCallback() {
        startVisualizer();
    }

    /**
     * Same view update as applyBoostDegreeView, run from onCreate before the service connects.
     */
    public final void initBoostView() {
        float degree = AppUtils.getFloatPref(context, "boost_degree", 55f);
        mInBoost.setDegree(degree);
        mOcbFgBoost.setDegree(degree);
    }

    /**
     * Visualizer state shared between startVisualizer, runVisualizerLoop and releaseVisualizer.
     * frameReady ends one capture pass, and visualizerData holds the last frame.
     */
    public VisualizerThread visualizerThread;
    public VisualizerHelper visualizerHelper;
    public boolean visualizerRunning;
    public int[] visualizerData;
    public boolean frameReady;

    /**
     * Creates the capture helper on first use and enables the platform visualizer. It runs one
     * capture pass synchronously on the calling thread, then starts a new VisualizerThread with
     * its running flag set. Each call creates a new thread object.
     */
    public final void startVisualizer() {
        visualizerRunning = true;
        if (visualizerHelper == null) {
            visualizerHelper = new VisualizerHelper(this, 0, 100, 0);
        }
        VisualizerHelper helper = visualizerHelper;
        if (!helper.useSnoop) {
            Visualizer visualizer = helper.visualizer;
            if (visualizer != null) {
                try {
                    if (!visualizer.getEnabled()) {
                        helper.visualizer.setEnabled(true);
                    }
                } catch (IllegalStateException e) {
                }
            }
        }
        runVisualizerLoop();
        visualizerThread = new VisualizerThread(this);
        visualizerThread.running = true;
        if (!visualizerThread.isAlive()) {
            visualizerThread.start();
        }
    }

    /**
     * Captures one frame per call. In normal mode it reads the waveform (captureMode 0) or the
     * FFT; in snoop mode it reads samples through reflection. It then applies the silence timeout,
     * updates both LED meters from the peak, and sleeps to pace frames about 35 ms apart.
     */
    public void runVisualizerLoop() {
        Integer zero = 0;
        if (visualizerRunning && visualizerHelper != null) {
            // This loop exits once one frame has been stored, or when the visualizer is released.
            // frameReady is reset at the end, so the next call captures again.
            while (!frameReady && visualizerHelper != null) {
                if (visualizerHelper != null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    VisualizerHelper helper = visualizerHelper;
                    if (!helper.useSnoop) {
                        try {
                            int result;
                            if (helper.captureMode == 0) {
                                result = helper.visualizer.getWaveForm(helper.captureBuffer);
                            } else {
                                result = helper.visualizer.getFft(helper.captureBuffer);
                            }
                            // A non-zero result is a failure. The waveform buffer is filled with
                            // -128, which is 0x80 and becomes 0 after the conversion below, and
                            // FFT data is zeroed. A result of -1 is not counted as an error.
                            if (result != 0) {
                                if (helper.captureMode == 0) {
                                    Arrays.fill(helper.captureBuffer, (byte) -128);
                                } else {
                                    Arrays.fill(helper.captureBuffer, (byte) 0);
                                }
                                if (result != -1) {
                                    // Each counted error raises errorCount from 0 to 1, which
                                    // meets the modulo test, so every such error posts a
                                    // FrameUpdater, stops the thread and resets the count.
                                    helper.errorCount++;
                                    Context helperContext = helper.context;
                                    if (helperContext instanceof MainActivity && helper.errorCount % 200 == 1) {
                                        ((MainActivity) helperContext).runOnUiThread(new FrameUpdater(helper));
                                        if (((MainActivity) helper.context).getVisualizerThread() != null) {
                                            ((MainActivity) helper.context).getVisualizerThread().running = false;
                                        }
                                        helper.errorCount = 0;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (helper.captureMode == 0) {
                            for (int i = 0; i < helper.output.length; i++) {
                                // Waveform bytes are unsigned 8-bit samples centred on 128; for
                                // example, 0x80 gives 0, 0xFF gives 127 and 0x00 gives -128. FFT
                                // bytes are copied as signed values.
                                helper.output[i] = (helper.captureBuffer[i] & 0xff) - 128;
                            }
                        } else {
                            for (int i = 0; i < helper.output.length; i++) {
                                helper.output[i] = helper.captureBuffer[i];
                            }
                        }
                    } else {
                        short[] snoopData = new short[helper.snoopBuffer.length];
                        Method snoopMethod = helper.snoopMethod;
                        int status = 1;
                        try {
                            Object result;
                            // The static MediaPlayer.snoop method is looked up by reflection on
                            // the first call and cached in the helper, and it is invoked with a
                            // short array and 0.
                            if (snoopMethod != null) {
                                result = snoopMethod.invoke(MediaPlayer.class, snoopData, zero);
                            } else {
                                Method method = MediaPlayer.class.getMethod("snoop", snoopData.getClass(), int.class);
                                method.setAccessible(true);
                                helper.snoopMethod = method;
                                result = method.invoke(MediaPlayer.class, snoopData, zero);
                            }
                            status = VisualizerHelper.parseStatus(result.toString());
                        } catch (Exception e) {
                        }
                        // A parsed status of 1, which is also the value kept when invocation
                        // throws, yields a zeroed frame; otherwise each sample is divided by 100,
                        // for example 12345 becomes 123.
                        if (status != 1) {
                            for (int i = 0; i < snoopData.length; i++) {
                                int[] buffer = helper.snoopBuffer;
                                buffer[i] = snoopData[i] / 100;
                                helper.output = buffer;
                            }
                        } else {
                            Arrays.fill(helper.snoopBuffer, 0);
                            helper.output = helper.snoopBuffer;
                        }
                    }
                    // silence the bars after two seconds without signal
                    if (helper.output[0] == 0 && SystemClock.uptimeMillis() - helper.lastNonZeroTime >= 2000L) {
                        for (int i = 0; i < helper.barCount; i++) {
                            helper.output[i] = 0;
                        }
                    } else if (helper.output[0] != 0) {
                        helper.lastNonZeroTime = SystemClock.uptimeMillis();
                    }
                    visualizerData = helper.output;
                    frameReady = true;
                    if (visualizerRunning) {
                        // Finds the peak absolute sample in each 50-sample half. Only the first
                        // half (channel 0) sets the level, and both LEDs get the same value, peak
                        // * 12 / 140; for example, a peak of 70 gives 840 / 140 = 6, and a
                        // full-scale 128 gives 10.
                        for (int channel = 0; channel < 2; channel++) {
                            int peak = 0;
                            for (int i = channel * 50; i < StringHelper.segmentEnd(channel, 100, 2, 50); i++) {
                                if (Math.abs(visualizerData[i]) > peak) {
                                    peak = Math.abs(visualizerData[i]);
                                }
                            }
                            int scaled = peak * 12;
                            if (channel == 0) {
                                runOnUiThread(() -> {
                                    int level = mLedVisualizerLeft.level = (int) (scaled / 140.0F);
                                    mLedVisualizerRight.level = level;
                                    // updateSongText runs inside this UI-thread runnable, so song
                                    // text refreshes at frame rate.
                                    updateSongText();
                                });
                                mLedVisualizerLeft.postInvalidate();
                                mLedVisualizerRight.postInvalidate();
                            }
                        }
                    }
                    // Frames are paced at about 35 ms; for example, a capture that took 10 ms
                    // leads to a 25 ms sleep, and slower captures don't sleep.
                    int delay = 35 - (int) (SystemClock.uptimeMillis() - uptimeMillis);
                    if (delay > 0) {
                        try {
                            Thread.sleep(delay);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        frameReady = false;
    }

    /**
     * Sets the volume to full and animates the boost to the given fraction. With a wired headset,
     * the one-time headset warning must be confirmed first.
     */
    public final void applyVolumeLevel(float percent) {
        if (this.audioManager.isWiredHeadsetOn() && !AppUtils.getBooleanPref(this.context, "head_set_mode_warning_appeared", false)) {
            showWarningDialog(v -> {
                AppUtils.putBooleanPref(context, "head_set_mode_warning_appeared", true);
                animateVolume(1.0f);
                animateBoost(percent);
            }, 0, R.string.headset_mode_warning_content);
        } else {
            animateVolume(1.0f);
            animateBoost(percent);
        }
    }

    /**
     * Maps the fraction onto the 8000-unit scale, for example 0.3f gives 2400, and animates both
     * boost views from the old ratio to the new one over 600 ms. The service, the stored
     * "boost_degree" and the preset highlight are only updated when the animation ends.
     */
    public final void animateBoost(float percent) {
        float fromPercent = FolderUtils.ratio(this.boostLevel, 8000);
        this.boostLevel = (int) (percent * 8000.0f);
        float toPercent = FolderUtils.ratio(this.boostLevel, 8000);
        ValueAnimator animator = ValueAnimator.ofFloat(fromPercent, toPercent);
        animator.setDuration(600);
        animator.setEvaluator(this.floatEvaluator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = ((Float) animator.getAnimatedValue()).floatValue();
                MainActivity.this.mInBoost.setDegree(value);
                MainActivity.this.mOcbFgBoost.setDegree(value);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
                MainActivity.this.animating = true;
            }

            public void onAnimationEnd(Animator animation) {
                if (MainActivity.remoteService != null) {
                    try {
                        MainActivity.remoteService.setBoostLevel(MainActivity.this.boostLevel);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                AppUtils.putFloatPref(MainActivity.this.context, "boost_degree", toPercent);
                // If the service is not connected and the new boost is above zero, the service is
                // started and bound, and onServiceConnected then sends the stored level.
                if (MainActivity.remoteService == null && MainActivity.this.boostLevel > 0) {
                    startBoostService();
                }
                MainActivity.this.boostDegree = FolderUtils.normalize(toPercent);
                selectPresetByLevels(MainActivity.this.boostDegree, MainActivity.this.volumeDegree);
                MainActivity.this.animating = false;
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Clamps to the range from 0 to the stream maximum, sets the stream, then mirrors the ratio
     * into both volume views and the stored "volume_degree".
     */
    public void setVolumeLevel(int v) {
        if (v < 0) {
            v = 0;
        }
        int maxV = volumeController.getMaxVolume();
        if (v > maxV) {
            v = maxV;
        }
        volumeLevel = v;
        volumeController.setVolume(AudioManager.STREAM_MUSIC, volumeLevel);
        float percent = FolderUtils.ratio(v, maxV);
        mInVolume.setDegree(percent);
        mOcbFgVolume.setDegree(percent);
        AppUtils.putFloatPref(context, "volume_degree", percent);
    }

    /**
     * Converts the fraction to stream units by truncation; for example, a maximum of 15 and 0.6f
     * gives 9. The knob animates from the old ratio to ratio(9, 15), and the stream volume is only
     * changed when the animation ends.
     */
    public final void animateVolume(float percent) {
        int maxVolume = this.volumeController.getMaxVolume();
        float fromPercent = FolderUtils.ratio(this.volumeLevel, maxVolume);
        this.volumeLevel = (int) (maxVolume * percent);
        float toPercent = FolderUtils.ratio(this.volumeLevel, maxVolume);
        ValueAnimator animator = ValueAnimator.ofFloat(fromPercent, toPercent);
        animator.setEvaluator(this.floatEvaluator);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = ((Float) animator.getAnimatedValue()).floatValue();
                MainActivity.this.mInVolume.setDegree(value);
                MainActivity.this.mOcbFgVolume.setDegree(value);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                MainActivity.this.volumeController.setVolume(AudioManager.STREAM_MUSIC, MainActivity.this.volumeLevel);
                AppUtils.putFloatPref(MainActivity.this.context, "volume_degree", toPercent);
                MainActivity.this.volumeDegree = FolderUtils.normalize(toPercent);
                selectPresetByLevels(MainActivity.this.boostDegree, MainActivity.this.volumeDegree);
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * The callback is cast to PermissionDialog.Callback, so callers must pass an object that
     * implements both interfaces. If the permission is already held, onGranted and onDone run at
     * once; otherwise the result of the request decides what happens.
     */
    public void requestPermission(PermissionCallback callback, String permisson) {
        if (this.permissionHelper.hasPermission(permisson)) {
            if (callback != null) {
                PermissionDialog.Callback permissionDialogCallback = (PermissionDialog.Callback) callback;
                permissionDialogCallback.onGranted();
                permissionDialogCallback.onDone();
            }
            return;
        }
        this.permissionHelper.request(new String[]{permisson}).subscribe((PermissionConsumer<PermissionResult>) result -> {
            PermissionDialog.Callback dialogCallback;
            if (result.granted) {
                // A grant is acted on only when the permission is still held on a fresh check, and
                // then onGranted runs before onDone.
                if (callback == null || !permissionHelper.hasPermission(permisson)) {
                    return;
                }
                dialogCallback = (PermissionDialog.Callback) callback;
                dialogCallback.onGranted();
            } else {
                // With no rationale to show, the denial is permanent, so this settings dialog
                // replaces onDone. A denial that still allows a rationale only calls onDone.
                if (!result.shouldShowRationale) {
                    // permanently denied: offer to open the settings
                    StyledDialog.Builder builder = new StyledDialog.Builder(context);
                    CharSequence text = builder.context.getText(R.string.permission_setting);
                    if (builder.customView != null) {
                        throw new IllegalStateException("You cannot set content() when you're using a custom view.");
                    }
                    builder.content = text;
                    builder.positiveText = builder.context.getText(R.string.Ok);
                    builder.positiveColor = Color.parseColor("#00db62");
                    builder.positiveColorSet = true;
                    builder.negativeColor = Color.parseColor("#4e4e4e");
                    builder.negativeColorSet = true;
                    builder.negativeText = builder.context.getText(R.string.enable);
                    // The positive and negative buttons are handled by PositiveListener, which
                    // gets the callback, and NegativeListener.
                    builder.onPositive = new PositiveListener(this, callback);
                    builder.onNegative = new NegativeListener(this);
                    new StyledDialog(builder).show();
                    return;
                }
                if (callback == null) {
                    return;
                }
                dialogCallback = (PermissionDialog.Callback) callback;
            }
            dialogCallback.onDone();
        });
    }

    /**
     * Only shows the promo dialog; no permission is checked here.
     */
    public void checkPermissions() {
        PlaylistManager.showPromoDialog(this);
    }

    /**
     * Has no methods; implementations passed to requestPermission must also implement
     * PermissionDialog.Callback because of the cast there.
     */
    public interface PermissionCallback {
    }
}
