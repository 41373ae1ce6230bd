/*
 * Wraps the private "meta-data" SharedPreferences, which hold the skin name, behind a singleton.
 * init creates it once from the application context using double-checked locking.
 */
package com;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared prefs that store app metadata such as the skin name.
 */
public class MetaDataPreferences {

    public static MetaDataPreferences instance;

    public final Context appContext;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public MetaDataPreferences(Context context) {
        appContext = context;
        prefs = appContext.getSharedPreferences("meta-data", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Only the first call creates the instance; later calls do nothing, whatever context they
     * pass.
     */
    public static void init(Context appContext) {

        if (instance == null) {
            synchronized (MetaDataPreferences.class) {
                if (instance == null) {
                    instance = new MetaDataPreferences(appContext.getApplicationContext());
                }
            }
        }

    }

    public String getSkinName() {
        // Returns an empty string when no skin name has been stored.
        return prefs.getString("skin-name", "");
    }

    public void setSkinName(String skinName) {
        // apply writes asynchronously, and the same editor is reused for every call.
        editor.putString("skin-name", skinName).apply();
    }

}
