// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

import android.content.Context;

public class PlayServicesAvailability {
    /** Play Services is never installed here: 1 (service missing). */
    public int checkAvailability(Context context, int minApkVersion) {
        // minApkVersion is ignored here, while the real Play Services check returns 0 when a
        // recent enough version is installed.
        return 1;
    }
}
