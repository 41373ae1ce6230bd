/*
 * Reads one boolean from the owner's SharedPreferences only once, then serves it from the cache;
 * writes go through apply and update the cache at once.
 */
package com;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public boolean cachedValue;
    public final boolean defaultValue;
    public final String key;
    public final PersistedConfig owner;
    public boolean valueLoaded;

    public BooleanPreference(PersistedConfig persistedConfig, String key, boolean defaultValue) {
        owner = persistedConfig;
        AppUtils.checkNotEmptyString(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void putValue(boolean value) {
        SharedPreferences.Editor edit = PersistedConfig.getPreferences(owner).edit();
        edit.putBoolean(key, value);
        edit.apply();
        cachedValue = value;
    }

    public final boolean getValue() {
        // The first call loads the stored value, or defaultValue when the key is absent; later
        // calls return the cache.
        if (!valueLoaded) {
            valueLoaded = true;
            cachedValue = PersistedConfig.getPreferences(owner).getBoolean(key, defaultValue);
        }
        return cachedValue;
    }
}
