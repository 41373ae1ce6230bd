// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

import android.os.RemoteException;

/** A certificate's data over a binder: zzb() its bytes as a wrapped binder, zzc() its hash. */
public interface CertData {
    BinderWrapper zzb() throws RemoteException;

    int zzc() throws RemoteException;
}
