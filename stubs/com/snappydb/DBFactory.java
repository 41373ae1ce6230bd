// Stand-in for the snappydb key-value store (native only, cannot run on a JVM): see DB.java.
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {

    public static DB open(Context context) throws SnappydbException {
        File dir = new File(context.getFilesDir(), "snappydb");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("cannot create " + dir, null);
        }
        return new DB(dir);
    }
}
