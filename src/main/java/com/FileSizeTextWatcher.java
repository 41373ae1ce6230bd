package com;

import com.raldeza.music.player.mp3.music.ui.activity.LocalFolderScannerActivity;

/** Saves the scanner's file size filter (KiB) as it is typed; text that is no number is not saved. */
public class FileSizeTextWatcher extends DurationTextWatcher {

    public FileSizeTextWatcher(LocalFolderScannerActivity activity) {
        super(activity);
    }

    /**
     * Overrides the parent's save so the typed number becomes the scanner's size filter.
     */
    @Override
    public void save(int value) {
        LocalFolderScannerActivity.setFilterFileSize(value);
    }
}
