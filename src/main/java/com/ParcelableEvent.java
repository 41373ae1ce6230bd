/*
 * A parcelable event record holding a name, parameters, an origin and a timestamp. It is written
 * as a header-delimited object with numbered fields and read back through CREATOR. The copy
 * constructor reuses another event's data under a new timestamp.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEvent extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableEvent> CREATOR = new EventMetadataCreator();
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The fields are tagged 2–5. The reading creator matches fields by these ids, so
        // renumbering one makes existing parcels unreadable.
        int start = AppUtils.beginObjectHeader(parcel);
        AppUtils.writeString(parcel, 2, name, false);
        AppUtils.writeParcelable(parcel, 3, params, flags, false);
        AppUtils.writeString(parcel, 4, origin, false);
        AppUtils.writeLong(parcel, 5, timestamp);
        AppUtils.writeObjectEnd(parcel, start);
    }

    /**
     * Shares name, params and origin with source, with params kept as the same object, and only
     * the timestamp is replaced.
     */
    public ParcelableEvent(ParcelableEvent source, long timestamp) {
        AppUtils.requireNonNull(source);
        name = source.name;
        params = source.params;
        origin = source.origin;
        this.timestamp = timestamp;
    }

    public ParcelableEvent(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        String originText = origin;
        String nameText = name;
        String paramsText = String.valueOf(params);

        // Assembles text of the form origin=<origin>,name=<name>,params=<params>. params goes
        // through String.valueOf, so null params prints as "null".
        return StringHelper.append(StringHelper.newBuilder(StringHelper.addLength(nameText, StringHelper.addLength(originText, 21)) + paramsText.length(), "origin=", originText, ",name=", nameText), ",params=", paramsText);
    }
}
