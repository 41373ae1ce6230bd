package com;

import android.app.Application;

/**
 * Application base: keeps the source tag the ad set-up reports its traffic under.
 */
public class BaseApplication extends Application {

    /**
     * Null until setSource is called.
     */
    public String source;

    public void setSource(String source) {
        this.source = source;
    }
}
