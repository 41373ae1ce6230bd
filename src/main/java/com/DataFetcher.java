/*
 * Stores a context, a keys array and a permission callback in public final fields. The array is
 * kept by reference and is not copied.
 */
package com;

import android.content.Context;

public final class DataFetcher implements DataFetcher2 {

    public final Context context;
    public final String[] keys;
    public final PermissionCallback callback;

    public DataFetcher(Context context, String[] keys, PermissionCallback callback) {
        this.context = context;
        this.keys = keys;
        this.callback = callback;
    }
}
