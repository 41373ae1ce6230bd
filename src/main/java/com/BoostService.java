/*
 * Binder contract for the boost service and the stub that implementations extend; clients turn the
 * IBinder they receive back into the service with asInterface.
 */
package com;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface of BoostVolumeService: the loudness gain in millibels (0..8000) and stop. */
public interface BoostService extends IInterface {
    /**
     * Key under which the stub attaches itself and asInterface looks it up.
     */
    String DESCRIPTOR = "com.BoostService";

    void setBoostLevel(int level) throws RemoteException;

    void stopBoost() throws RemoteException;

    abstract class BoostServiceStub extends Binder implements BoostService {
        public BoostServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static BoostService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // Only a binder from this process yields the service; any other gives null, since no
            // proxy is built.
            return local instanceof BoostService ? (BoostService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    abstract class Stub extends BoostServiceStub {
    }
}
