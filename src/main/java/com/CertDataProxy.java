/*
 * Binder client proxy for the ICertData interface, sending numbered transactions through the zza
 * base class.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;

public final class CertDataProxy extends zza implements CertData {
  public CertDataProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.ICertData");
  }

  @Override
  public final BinderWrapper zzb() throws RemoteException {
    return Helpers.readBinderWrapper(zza(1, zza()));
  }

  @Override
  public final int zzc() throws RemoteException {
    // Transaction 2 returns an int; the reply parcel is recycled after reading.
    Parcel parcel = zza(2, zza());
    int readInt = parcel.readInt();
    parcel.recycle();
    return readInt;
  }
}
