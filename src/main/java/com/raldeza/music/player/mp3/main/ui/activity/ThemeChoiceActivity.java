/*
 * Shows a three-column grid of theme backgrounds and applies the tapped one, with every theme but
 * the first locked behind a rewarded ad. A tap on a free or already unlocked theme stores it in
 * preferences, sets result 3235 and finishes. Otherwise an unlock dialog opens, and showRewardedAd
 * either plays a loaded ad or polls for one through the handler for up to ten seconds. While the
 * activity lives it starts and binds a volume boost service, and rebuilds that binding if the
 * service dies. It lowers boost and volume while the ad plays and restores them when the ad
 * closes.
 */
package com.raldeza.music.player.mp3.main.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.FolderUtils;
import com.Analytics;
import com.AdLoader;
import com.VolumeController;
import com.AdConfig;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.EmptyCallback;
import com.IntHolder;
import com.ActivityUtils;
import com.UnlockDialogFragment;
import com.ServiceStarter;
import com.AppUtils;
import com.AdUnitIds;
import com.BoostService;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.VBApp;
import com.raldeza.music.player.mp3.main.adapter.SelectedSkinAdapter;
import com.raldeza.music.player.mp3.main.service.BoostVolumeService;
import com.BaseActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThemeChoiceActivity extends BaseActivity {

    /**
     * These six views are assigned by ThemeChoiceActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, and are set back to null on unbind.
     */
    public ImageView mIvBack;
    public TextView mIvTitle;
    public LinearLayout mRlToobar;
    public RecyclerView mRvSkin;
    public ProgressBar mProgressLoading;
    public LinearLayout mLlShaper;

    /**
     * Filled on the UI thread (the executor posts the fill through runOnUiThread) and read there by
     * the adapter, which is refreshed after the list is filled.
     */
    public final ArrayList<IntHolder> themes = new ArrayList<>();
    public SelectedSkinAdapter skinAdapter;

    /**
     * Milliseconds spent polling for a loaded ad; the handler adds 500 per tick and resets it to 0
     * on success, on timeout or on back press.
     */
    public long waitElapsed;
    /**
     * Checked by showRewardedAd and the handler; a null or unloaded ad sends the user into the
     * polling path.
     */
    public RewardedAd rewardedAd;
    public VolumeController volumeController;
    public AudioManager audioManager;
    /**
     * Stream volume snapshotted when the boost service connects and written back after the ad
     * closes.
     */
    public int originalVolume;
    /**
     * One worker thread whose only job here is to post the theme list fill back to the UI thread;
     * it is shut down in onDestroy.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * Set when the ad grants its reward and consumed by the next onResume, which saves the theme
     * and closes the screen.
     */
    public boolean rewardEarned;
    /**
     * Adapter position of the last tapped theme; it is also the key suffix in is_theme_unlocked:
     * and the value stored as theme_num.
     */
    public int selectedTheme;

    /**
     * Boost level restored after the ad, derived at connect time from the boost_degree preference
     * (default 55) through levelFromDegree with 8000.
     */
    public int targetBoostLevel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_choice);
        audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        volumeController = new VolumeController(audioManager);
        startBoostService();
        loadAd();
        // Must run before mRvSkin is used below; until then the bound view fields are null.
        ButterKnife.bind(this);
        ActivityUtils.setTransparentStatusBar(this);
        View contentView = findViewById(R.id.ll_view);
        // On API levels above 19 the root is pushed down by the status bar height, so content is
        // not drawn under the transparent bar.
        if (Build.VERSION.SDK_INT > 19 && contentView != null) {
            contentView.setPadding(0, ActivityUtils.getStatusBarHeight(this), 0, 0);
        }
        this.skinAdapter = new SelectedSkinAdapter(R.layout.item_theme_selected, this.themes);
        this.mRvSkin.setAdapter(this.skinAdapter);
        this.mRvSkin.setLayoutManager(new GridLayoutManager(this, 3));
        // Position 0 is always free, and any other position applies only once its
        // is_theme_unlocked flag is true. Otherwise the unlock dialog opens, and selectedTheme
        // keeps the position for the ad path.
        this.skinAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            selectedTheme = i;
            if (i == 0 || AppUtils.getBooleanPref(view.getContext(), "is_theme_unlocked:" + i, false)) {
                FolderUtils.unlockTheme(i);
                AppUtils.putIntPref(view.getContext(), "theme_num", i);
                Analytics.logEvent(context, "theme_choose", FolderUtils.getThemeKey(i));
                setResult(3235);
                finish();
                return;
            }
            showDialogFragment("AdDialogFragment", new UnlockDialogFragment());
        });
        this.skinAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.item_theme_continue, this.mRvSkin, false));
        // Because the worker posts back to the UI thread, the list is still empty when the adapter
        // is first attached, and notifyDataSetChanged redraws it once the six entries are in.
        executor.execute(() -> runOnUiThread(() -> {
            themes.add(new IntHolder(R.drawable.bg_theme_original));
            themes.add(new IntHolder(R.drawable.bg_theme_high_tech));
            themes.add(new IntHolder(R.drawable.bg_theme_white));
            themes.add(new IntHolder(R.drawable.bg_theme_christmas));
            themes.add(new IntHolder(R.drawable.bg_theme_pink));
            themes.add(new IntHolder(R.drawable.bg_theme_metal));
            skinAdapter.notifyDataSetChanged();
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reaching onResume after a reward means the ad has handed back control, so the theme is
        // stored as current and the screen finishes. The flag is then cleared so a later resume
        // does nothing.
        if (this.rewardEarned) {
            Analytics.logEvent(this, "ad_unlock", "sure_finish");
        }
        if (this.rewardEarned) {
            AppUtils.putIntPref(this, "theme_num", this.selectedTheme);
            Toast.makeText(this, getString(R.string.theme_unlocked), Toast.LENGTH_SHORT).show();
            Analytics.logEvent(context, "theme_unlock", FolderUtils.getThemeKey(this.selectedTheme));
            finish();
        }
        if (this.rewardEarned) {
            this.rewardEarned = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Requests a new rewarded ad with the themeReward config, passing its three values plus the
     * one pickFirstNonEmpty selects from them; RewardedCallback receives the result.
     */
    public final void loadAd() {
        final EmptyCallback emptyCallback = new RewardedCallback(this);
        final AdConfig config = AdUnitIds.themeReward;
        final String channel = config.channel;
        final String unitId = config.unitId;
        final String appId = config.appId;
        AdLoader.loadRewardedAd(this, AdLoader.pickFirstNonEmpty(channel, unitId, appId), channel, unitId, appId, emptyCallback);
    }

    /**
     * Hands the rewarded ad being loaded to its activity.
     */
    public static class RewardedCallback extends EmptyCallback {
        public final ThemeChoiceActivity activity;

        public RewardedCallback(ThemeChoiceActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * There are three outcomes: with no network it logs and toasts; with a loaded ad it plays it;
     * with no ad yet it shows the mLlShaper overlay and starts the 500 ms polling in handler,
     * which calls back here once an ad is ready.
     */
    public void showRewardedAd() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (rewardedAd != null && rewardedAd.isLoaded()) {
                if (boostService != null) {
                    try {
                        // During the ad, boost is set to 0 and music volume is cut to 30 percent,
                        // truncated, so a volume of 10 becomes 3. Failures are only printed, and
                        // the ad still plays.
                        boostService.setBoostLevel(0);
                        volumeController.setVolume(AudioManager.STREAM_MUSIC, (int) (volumeController.getVolume() * 0.3));
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                rewardedAd.show(this, new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdClosed() {
                        super.onRewardedAdClosed();
                        // Each close requests a fresh ad for the next tap.
                        reloadAd(ThemeChoiceActivity.this);
                        if (boostService != null) {
                            try {
                                // Restores the values captured in onServiceConnected, not the ones
                                // in force just before the ad.
                                boostService.setBoostLevel(targetBoostLevel);
                                volumeController.setVolume(AudioManager.STREAM_MUSIC, originalVolume);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // Persists the unlock at once; applying the theme and finishing are left
                        // to onResume, which runs once the ad screen goes away.
                        rewardEarned = true;
                        FolderUtils.unlockTheme(selectedTheme);
                        AppUtils.putBooleanPref(ThemeChoiceActivity.this, "is_theme_unlocked:" + selectedTheme, true);
                        skinAdapter.notifyDataSetChanged();
                    }
                });
            }else {
                mLlShaper.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(1, 500);
            }
        }else {
            Analytics.logEvent(this, "home_promotional_ads", "ad_show_fail ");
            Toast.makeText(this, R.string.reward_ad_no_network, Toast.LENGTH_LONG).show();
        }
    }
    public static void reloadAd(ThemeChoiceActivity activity) {
        activity.loadAd();
    }
    /**
     * Only the back arrow is handled; taps on the mLlShaper overlay, which the binding also routes
     * here, fall through and do nothing.
     */
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending poll messages are dropped so the handler cannot touch views or start an ad after
        // destruction.
        executor.shutdown();
        handler.removeMessages(1);
        try {
            if (serviceBound) { // 确保只有在服务确实绑定时才解绑
                unbindService(serviceConnection);
                serviceBound = false;
            }
        } catch (IllegalArgumentException e) {
            // 捕获尝试解绑未绑定服务的异常
            e.printStackTrace();
        }
        // boostService is static and shared by every instance; clearing it stops a later instance
        // from seeing this one's binder before its own connects.
        boostService = null;
    }



    /**
     * Built once and reused by startBoostService and binderDied; it is volatile because binderDied
     * can be delivered on a binder thread.
     */
    public volatile Intent boostIntent;
    public BoostServiceConnection serviceConnection;
    public boolean serviceBound;
    public static BoostService boostService;

    public class BoostServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // If linkToDeath throws, the exception is only printed, and originalVolume and
                // targetBoostLevel keep their earlier values.
                boostService = BoostService.BoostServiceStub.asInterface(service);
                // 注册服务死亡监听，用于检测服务异常终止
                service.linkToDeath(deathRecipient, 0);
                originalVolume = volumeController.getVolume();
                float boostDegree = AppUtils.getFloatPref(ThemeChoiceActivity.this, "boost_degree", 55.0F);
                targetBoostLevel = FolderUtils.levelFromDegree(8000, boostDegree);
            } catch (Exception e) {
                e.printStackTrace();


            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }
    /**
     * On service death the stale interface is unlinked and cleared, the old binding is released if
     * serviceBound is set, and a fresh connection is bound with the same intent.
     */
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            if (boostService != null) {
                boostService.asBinder().unlinkToDeath(deathRecipient, 0);
                boostService = null;
            }

            // 服务意外终止，重新绑定
            if (boostIntent == null) {
                boostIntent = new Intent(ThemeChoiceActivity.this, BoostVolumeService.class);
                final float boostPercent = FolderUtils.normalize(AppUtils.getFloatPref(context, "boost_degree", 55.0f));
                // A normalized value strictly between 0 and 1 becomes 1 so the int extra is not
                // truncated to 0: 0.4 gives 1, while 0 and values of 1 and up pass unchanged.
                float clampedPercent = boostPercent > 0.0f && boostPercent < 1.0f ? 1.0f : boostPercent;
                boostIntent.putExtra("notification_volume_percent", (int) clampedPercent);

            }
            if (serviceBound) {
                unbindService(serviceConnection);
            }
            serviceConnection = new ThemeChoiceActivity.BoostServiceConnection();
            serviceBound = bindService(boostIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    };
    // 启动boost
    public void startBoostService() {
        final float boostPercent = FolderUtils.normalize(AppUtils.getFloatPref(context, "boost_degree", 55.0f));
        if (boostPercent > 0f) {  // 为0时不启动
            if (boostIntent == null) {
                boostIntent = new Intent(this, BoostVolumeService.class);
                // As on rebind, a percent between 0 and 1 is raised to 1 so the cast does not give 0.
                boostIntent.putExtra("notification_volume_percent", (int) Math.max(1.0f, boostPercent));
            }
            // The service is started and then bound; serviceBound records whether bindService
            // succeeded, and onDestroy checks it before unbinding.
            ServiceStarter.startService(context, boostIntent);
            serviceConnection = new ThemeChoiceActivity.BoostServiceConnection();
            serviceBound = bindService(boostIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }
    // 每500ms检查一次激励广告是否已加载，最多等待10秒
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                // Each tick adds 500, so the 20th tick reaches 10000 and ends the wait: ticks 1 to
                // 19 retry, and the 20th takes the timeout branch, about ten seconds in all.
                ThemeChoiceActivity.this.waitElapsed += 500;
                if (waitElapsed < 10000) {
                    RewardedAd rewardedAd = ThemeChoiceActivity.this.rewardedAd;
                    if (rewardedAd != null && rewardedAd.isLoaded()) {
                        mLlShaper.setVisibility(View.GONE);
                        ThemeChoiceActivity.this.showRewardedAd();
                        ThemeChoiceActivity.this.waitElapsed = 0;
                        return;
                    }
                    ThemeChoiceActivity.this.handler.sendEmptyMessageDelayed(1, 500);
                    return;
                }
                // On timeout the overlay is hidden and a new ad is requested. If
                // VBApp.secondaryInterstitialAd is loaded, the selected theme is unlocked and
                // applied as if the reward had been earned; otherwise a failure toast is shown.
                mLlShaper.setVisibility(View.GONE);
                ThemeChoiceActivity.this.waitElapsed = 0;
                ThemeChoiceActivity.this.handler.removeMessages(1);
                ThemeChoiceActivity.this.loadAd();
                if(VBApp.secondaryInterstitialAd != null && VBApp.secondaryInterstitialAd.isLoaded()) {
                    FolderUtils.unlockTheme(selectedTheme);
                    AppUtils.putBooleanPref(context, "is_theme_unlocked:" + selectedTheme, true);
                    AppUtils.putIntPref(context, "theme_num", selectedTheme);
                    Analytics.logEvent(context, "theme_choose", FolderUtils.getThemeKey(selectedTheme));
                        setResult(3235);
                        finish();

                }else{
                    Toast.makeText(context, getString(R.string.reward_cp_failed_content), Toast.LENGTH_SHORT).show();}
            }
        }
    };

    @Override
    public void onBackPressed() {
        // While the loading overlay is up, back cancels the ad wait instead of leaving: the
        // overlay hides, the counter resets and pending polls are removed.
        if (mLlShaper.getVisibility() == View.VISIBLE) {
            mLlShaper.setVisibility(View.GONE);
            waitElapsed = 0;
            if (handler != null) {
                handler.removeMessages(1);
                return;
            }
            return;
        }
        super.onBackPressed();
    }
}
