// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

import android.os.IBinder;

public class ConnectionInfo {
    public final String packageName;
    public final IBinder binder;
    public final boolean clientDisableHandshake;
    public final boolean disableHandshake;

    public ConnectionInfo(String packageName, IBinder binder, boolean clientDisableHandshake, boolean disableHandshake) {
        this.packageName = packageName;
        this.binder = binder;
        this.clientDisableHandshake = clientDisableHandshake;
        this.disableHandshake = disableHandshake;
    }
}
