// Stand-in: a piece of the analytics (measurement) SDK copied into this package; only the
// copies use it, and nothing is sent anywhere.
package com;

/** One sampled value in the persisted config: when sampling started, how many offered, the kept one. */
public class ConfigEntryStore {
    public final PersistedConfig config;
    public final String timestampKey;
    public final String countKey;
    public final String valueKey;

    public ConfigEntryStore(PersistedConfig config, String name) {
        this.config = config;
        timestampKey = name + ":start";
        countKey = name + ":count";
        valueKey = name + ":value";
    }

    public void reset() {
        config.getPreferences().edit().putLong(timestampKey, System.currentTimeMillis())
                .remove(countKey).remove(valueKey).apply();
    }
}
