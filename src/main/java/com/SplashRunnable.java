package com;

import android.os.Handler;

import com.raldeza.music.player.mp3.VBApp;

/**
 * Waits on the handler until the main interstitial has loaded or the timeout has passed since
 * startTime, then tells the callback once.
 */
public class SplashRunnable implements Runnable {

    /**
     * Poll period in milliseconds.
     */
    public static final long CHECK_INTERVAL = 100;

    public final SplashCallback callback;
    public final long startTime;
    public final long timeout;
    public final Handler handler;

    public SplashRunnable(SplashCallback callback, long startTime, long timeout, Handler handler) {
        this.callback = callback;
        this.startTime = startTime;
        this.timeout = timeout;
        this.handler = handler;
    }

    @Override
    public void run() {
        long elapsed = System.currentTimeMillis() - startTime;
        // Checked before the timeout, so an ad that is ready wins even when time is already up.
        if (VBApp.mainInterstitialAd != null && VBApp.mainInterstitialAd.isLoaded()) {
            callback.onSplashLoaded(elapsed, timeout);
        } else if (elapsed >= timeout) {
            callback.onSplashTimeout(elapsed);
        } else {
            // Only this branch reposts, so the callback is called exactly once.
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    }
}
