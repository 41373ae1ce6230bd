// Stand-in for Play Services internals (Play Services is not available here).
package com.google.android.gms.ads.internal;

/** The ad SDK's singletons: zzkn() the instance, zzuh() its app settings store. */
public final class zzq {
    private static final zzq INSTANCE = new zzq();
    private final Settings settings = new Settings();

    public static zzq zzkn() {
        return INSTANCE;
    }

    public Settings zzuh() {
        return settings;
    }

    public static final class Settings {
        public String appSettingsJson;

        public void zzeb(String json) {
            appSettingsJson = json;
        }
    }
}
