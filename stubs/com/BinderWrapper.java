// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

import android.os.IBinder;

public class BinderWrapper {
    public final IBinder binder;

    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }
}
