package com;

import java.lang.ref.WeakReference;

/**
 * Keeps computed data only through a weak reference, so the garbage collector may drop it and
 * computeBytes then runs again.
 */
public abstract class WeakCachedBytes extends BytesHolder {

  public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<byte[]>(null);

  public WeakReference<byte[]> cachedRef = EMPTY_REF;

  public WeakCachedBytes(byte[] initialValue) {
    super(initialValue);
  }

  /** Returns the held data. The data must not be altered. */
  @Override
  public final byte[] getBytes() {
    // The lock keeps concurrent callers from computing at the same time. The local result holds
    // the array strongly until it is returned.
    synchronized (this) {
      byte[] result = cachedRef.get();
      if (result == null) {
        result = computeBytes();
        cachedRef = new WeakReference<byte[]>(result);
      }
      return result;
    }
  }

  /** Compute the held data. Invoked if the data has not been computed or was lost. */
  public abstract byte[] computeBytes();

}
