package com;

public final class FolderUtils {

    private FolderUtils() {
    }

    // Media store

    // Store

    // Images

    // Knobs and notifications

    // Permissions

    // Ads

    // Themes

    public static final String[] THEME_KEYS = {"original", "high_tech", "white", "christmas", "pink", "metal"};

    /** The name of theme i, also the suffix of its art (bg_theme_<key>, N_<key>). */
    public static String getThemeKey(int i) {
        return THEME_KEYS[i];
    }

    /** Applies theme i to every screen and keeps it as the current skin; theme 0 is the default look. */
    public static void unlockTheme(int i) {
        ModuleManager.instance.loadSkin(i == 0 ? "" : getThemeKey(i));
    }


    // Media keys
}
