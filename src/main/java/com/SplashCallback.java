package com;

/**
 * Ends the splash: either what it waits for is ready, or its time is up.
 */
public interface SplashCallback {
    void onSplashTimeout(long duration);

    /**
     * interval is the elapsed time in milliseconds, and duration is the timeout.
     */
    void onSplashLoaded(long interval, long duration);
}
