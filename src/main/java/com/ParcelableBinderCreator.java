/*
 * Rebuilds a ConnectionInfo from a parcel written as a length-bounded object. It reads field
 * headers until the end position, and the low 16 bits of each header choose the field. Fields that
 * are missing keep null or false. Unknown ids are skipped, so parcels carrying extra fields still
 * parse.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBinderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppUtils.readHeaderEnd(parcel);
        String packageName = null;
        IBinder binder = null;
        boolean clientDisableHandshake = false;
        boolean disableHandshake = false;
        while (parcel.dataPosition() < end) {
            int nextFieldHeader = parcel.readInt();
            // Only the low 16 bits name the field. The whole header is still passed to the
            // readers.
            switch (0xFFFF & nextFieldHeader) {
                case 1: {
                    packageName = AppUtils.readString(parcel, nextFieldHeader);
                    break;
                }
                case 2: {
                    binder = AppUtils.readBinder(parcel, nextFieldHeader);
                    break;
                }
                case 3: {
                    clientDisableHandshake = AppUtils.readBoolean(parcel, nextFieldHeader);
                    break;
                }
                case 4: {
                    disableHandshake = AppUtils.readBoolean(parcel, nextFieldHeader);
                    break;
                }
                default: {
                    AppUtils.skipObjectField(parcel, nextFieldHeader);
                    break;
                }
            }
        }
        // Confirms that reading stopped exactly at the object's end position.
        AppUtils.checkObjectEnd(parcel, end);
        return new ConnectionInfo(packageName, binder, clientDisableHandshake, disableHandshake);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfo[size];
    }
}
