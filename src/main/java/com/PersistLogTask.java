package com;

import android.content.SharedPreferences;
import android.util.Log;

public final class PersistLogTask implements Runnable {
    public final String format;
    public final Object secondArg;
    public final int level;
    public final PersistLogger logger;
    public final Object thirdArg;
    public final Object fourthArg;

    @Override
    public final void run() {
        PersistedConfig persistedConfig = logger.service.getPersistedConfig();
        if (!persistedConfig.isInitialized()) {
            logger.log(Log.ERROR, "Persisted config not initialized. Not logging error/warn");
            return;
        }
        if (logger.processMarker == '\u0000') {
            if (logger.service.settings.isEnabled()) {
                logger.processMarker = 'C';
            } else {
                logger.processMarker = 'c';
            }
        }
        if (logger.versionCode < 0) {
            logger.service.settings.loadVersion();
            logger.versionCode = 16250;
        }
        char levelChar = "01VDIWEA?".charAt(level);
        char marker = logger.processMarker;
        long version = logger.versionCode;
        String formatted = PersistLogger.formatMessage(true, format, secondArg, thirdArg, fourthArg);
        String message = new StringBuilder(StringHelper.addLength(formatted, 24)).append("2").append(levelChar).append(marker).append(version).append(":").append(formatted).toString();
        if (message.length() > 1024) {
            message = message.substring(0, 1024);
        }
        ConfigEntryStore store = persistedConfig.entryStore;
        store.config.ensureReady();
        if (PersistedConfig.preferencesOf(store.config).getLong(store.timestampKey, 0) == 0) {
            store.reset();
        }
        String value = message != null ? message : "";
        long count = store.config.getPreferences().getLong(store.countKey, 0);
        SharedPreferences.Editor edit;
        if (count <= 0) {
            edit = store.config.getPreferences().edit();
            edit.putString(store.valueKey, value);
            edit.putLong(store.countKey, 1);
        } else {
            // keep one sampled entry: replace the stored value with probability 1 / (count + 1)
            boolean replace;
            long randomValue = store.config.getService().getRandom().nextLong() & Long.MAX_VALUE;
            if (randomValue < Long.MAX_VALUE / (count + 1)) {
                replace = true;
            } else {
                replace = false;
            }
            edit = store.config.getPreferences().edit();
            if (replace) {
                edit.putString(store.valueKey, value);
            }
            edit.putLong(store.countKey, count + 1);
        }
        edit.apply();
    }

    public PersistLogTask(PersistLogger logger, int level, String format, Object secondArg, Object thirdArg, Object fourthArg) {
        this.logger = logger;
        this.level = level;
        this.format = format;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
}
