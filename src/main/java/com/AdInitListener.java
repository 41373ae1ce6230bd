/*
 * Logs to Logcat under the AdLoader tag when ads report they are initialized.
 */
package com;

import android.util.Log;

public class AdInitListener {

    public void onInitialized() {
        Log.i("AdLoader", "ads initialized");
    }
}
