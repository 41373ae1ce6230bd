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

    // Media keys
}
