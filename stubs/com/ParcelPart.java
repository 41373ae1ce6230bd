// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

import android.os.Parcel;
import android.os.Parcelable;

/** A named, versioned feature. */
public class ParcelPart {
    public final String name;
    public final long version;

    public ParcelPart(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public static final Parcelable.Creator<ParcelPart> CREATOR = new Parcelable.Creator<ParcelPart>() {
        @Override
        public ParcelPart createFromParcel(Parcel in) {
            return new ParcelPart(in.readString(), in.readLong());
        }

        @Override
        public ParcelPart[] newArray(int size) {
            return new ParcelPart[size];
        }
    };
}
