// Stand-in: a piece of the analytics (measurement) SDK copied into this package; only the
// copies use it, and nothing is sent anywhere.
package com;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a ParcelableEvent from its fields 2 (name), 3 (params), 4 (origin), 5 (timestamp). */
public class EventMetadataCreator implements Parcelable.Creator<ParcelableEvent> {
    @Override
    public ParcelableEvent createFromParcel(Parcel in) {
        int end = AppUtils.readHeaderEnd(in);
        String name = null;
        EventParams params = null;
        String origin = null;
        long timestamp = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 2:
                    name = AppUtils.readString(in, header);
                    break;
                case 3:
                    params = AppUtils.readParcelable(in, header, EventParams.CREATOR);
                    break;
                case 4:
                    origin = AppUtils.readString(in, header);
                    break;
                case 5:
                    timestamp = AppUtils.readLong(in, header);
                    break;
                default:
                    AppUtils.skipObjectField(in, header);
            }
        }
        AppUtils.checkObjectEnd(in, end);
        return new ParcelableEvent(name, params, origin, timestamp);
    }

    @Override
    public ParcelableEvent[] newArray(int size) {
        return new ParcelableEvent[size];
    }
}
