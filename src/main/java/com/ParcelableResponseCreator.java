/*
 * Rebuilds a ParcelableResponse from a parcel by reading tagged fields until the object's end
 * position. Field 1 is read as a Bundle, field 2 as a ParcelPart array, and any other field is
 * skipped.
 */
package com;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResponseCreator
        implements Parcelable.Creator<ParcelableResponse> {

    @Override
    public final ParcelableResponse createFromParcel(final Parcel in) {
        int size = AppUtils.readHeaderEnd(in);
        Bundle bundle = null;
        ParcelPart[] parts = null;

        while (in.dataPosition() < size) {
            int header = in.readInt();

            // The low 16 bits of each header select the field. A field that never appears in the
            // parcel leaves its local null, and that null is passed to the constructor.
            switch (header & 0xffff) {
                case 1:
                    bundle = AppUtils.readBundle(in, header);
                    break;
                case 2:
                    parts =
                            AppUtils.readTypedArray(in, header, ParcelPart.CREATOR);
                    break;
                default:
                    AppUtils.skipObjectField(in, header);
                    break;
            }
        }

        AppUtils.checkObjectEnd(in, size);

        return new ParcelableResponse(bundle, parts);
    }

    @Override
    public final ParcelableResponse[] newArray(final int size){
        return new ParcelableResponse[size];
    }
}
