// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

import android.os.IBinder;
import android.os.Parcel;

public final class Helpers {
    /** Reads a binder from a reply parcel, which it recycles. */
    public static BinderWrapper readBinderWrapper(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        parcel.recycle();
        return binder == null ? null : new BinderWrapper(binder);
    }
}
