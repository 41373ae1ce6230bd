// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
