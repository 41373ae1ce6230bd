// Stand-in: a piece of the analytics (measurement) SDK copied into this package; only the
// copies use it, and nothing is sent anywhere.
package com;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.TreeMap;

/** An event's parameters by name. */
public class EventParams implements Parcelable {
    public final Map<String, Object> map = new TreeMap<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(map);
    }

    @Override
    public String toString() {
        return map.toString();
    }

    public static final Parcelable.Creator<EventParams> CREATOR = new Parcelable.Creator<EventParams>() {
        @Override
        public EventParams createFromParcel(Parcel in) {
            EventParams params = new EventParams();
            in.readMap(params.map, EventParams.class.getClassLoader());
            return params;
        }

        @Override
        public EventParams[] newArray(int size) {
            return new EventParams[size];
        }
    };
}
