/*
 * Shows the splash layout and, after a delay, runs a SplashRunnable that is given the start time,
 * a 3000 ms limit and the handler. Whichever callback it fires, timeout or loaded, leads to
 * startNextActivity. That method opens the guide on the first launch after install and the main
 * screen afterwards.
 */
package com.raldeza.music.player.mp3.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.AppUtils;
import com.BaseActivity;
import com.SplashCallback;
import com.SplashRunnable;
import com.raldeza.music.player.mp3.R;

/**
 * Splash activity
 */
public class SplashActivity extends BaseActivity {
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        SplashCallback callback = new SplashCallback() {
            @Override
            public void onSplashTimeout(long duration) {
                launchNextScreen(SplashActivity.this);
            }

            @Override
            public void onSplashLoaded(long interval, long duration) {
                launchNextScreen(SplashActivity.this);
            }
        };

        long currentTime = System.currentTimeMillis();
        int splashTimeout = 3000;
        int showTime = 1000;      // 1000 ms
        // Created on the main thread, so it posts to the main looper. The runnable gets this same
        // handler, so the removal in onDestroy covers anything queued on it.
        handler = new Handler();
        SplashRunnable splashRunnable = new SplashRunnable(callback, currentTime, splashTimeout, handler);
        handler.postDelayed(splashRunnable, showTime);
    }

    /**
     * Drops the pending splash checks, so a splash destroyed before its delay (e.g. on rotation)
     * does not open the next screen as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void startNextActivity() {
        Class cls;
        // Written on every pass through here, unlike the install flag below.
        AppUtils.putBooleanPref(this, "is_first_start_app", true);
        boolean hasShow = AppUtils.getBooleanPref(this, "is_first_install_app", false);
        // On the first run the flag reads false, so the guide opens and the flag is stored as
        // true; every later launch then goes straight to MainActivity.
        if (!hasShow) {
            cls = GuideActivity.class;
            AppUtils.putBooleanPref(this, "is_first_install_app", true);
        } else {
            cls = MainActivity.class;
        }

        startActivity(new Intent(this, cls));
        overridePendingTransition(0,0);
        // Finishing removes the splash from the back stack.
        finish();
    }

    public static void launchNextScreen(SplashActivity activity) {
        activity.startNextActivity();
    }

}
