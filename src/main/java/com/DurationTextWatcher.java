/*
 * After each edit, parses the trimmed text as an int and passes it to save, which subclasses
 * override to store another filter.
 */
package com;

import android.text.Editable;
import android.text.TextWatcher;

import com.raldeza.music.player.mp3.music.ui.activity.LocalFolderScannerActivity;

/** Saves the scanner's duration filter (seconds) as it is typed; text that is no number is not saved. */
public class DurationTextWatcher implements TextWatcher {
    public final LocalFolderScannerActivity activity;

    public DurationTextWatcher(LocalFolderScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // "12" saves 12 and " 30 " saves 30; empty text, or a value beyond int range such as
            // "99999999999", throws and keeps the last stored value.
            save(Integer.parseInt(s.toString().trim()));
        } catch (NumberFormatException ignored) {
        }
    }

    public void save(int value) {
        LocalFolderScannerActivity.setFilterDuration(value);
    }
}
