// Stand-in: a piece of the analytics (measurement) SDK copied into this package; only the
// copies use it, and nothing is sent anywhere.
package com;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's preferences file, with the store of the last error/warn log line. */
public class PersistedConfig extends InitializableComponent {
    public SharedPreferences preferences;
    public final ConfigEntryStore entryStore;

    public PersistedConfig(AnalyticsService service) {
        super(service);
        entryStore = new ConfigEntryStore(this, "health_monitor");
    }

    @Override
    public boolean needsInit() {
        return true;
    }

    @Override
    public void onInitialize() {
        preferences = service.context.getSharedPreferences("com.google.android.gms.measurement.prefs",
                Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(PersistedConfig config) {
        return config.getPreferences();
    }

    public static SharedPreferences preferencesOf(PersistedConfig config) {
        return config.getPreferences();
    }

    public SharedPreferences getPreferences() {
        ensureReady();
        return preferences;
    }

    public void ensureReady() {
        checkInitialized();
    }

    public AnalyticsService getService() {
        return service;
    }
}
