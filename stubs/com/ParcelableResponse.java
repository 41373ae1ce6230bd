// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

import android.os.Bundle;

public class ParcelableResponse {
    public final Bundle bundle;
    public final ParcelPart[] parts;

    public ParcelableResponse(Bundle bundle, ParcelPart[] parts) {
        this.bundle = bundle;
        this.parts = parts;
    }
}
