// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

import android.os.Handler;

public class RequestManager {
    public final Handler handler;

    public RequestManager(Handler handler) {
        this.handler = handler;
    }
}
