/*
 * Lists the songs of one local folder, chosen by path. loadArguments restores the path from saved
 * state or the intent, and onSaveInstanceState stores it again. loadSongs finds the matching
 * folder among all folders and returns its songs.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.FolderUtils;
import com.Folder;
import com.Song;
import com.raldeza.music.player.mp3.music.ui.base.BaseManageSongActivity;

import java.util.ArrayList;
import java.util.List;

public class ManageLocalFolderActivity extends BaseManageSongActivity {

    public String folderPath;

    @Override
    public List<Song> loadSongs() {
        Folder folder = null;
        List<Folder> folders = FolderUtils.getFolders(this);
        // A probe Folder built from the path is passed to indexOf, so the match depends on
        // Folder's equals. When nothing matches, index is -1 and a new empty list is returned
        // instead of null.
        int index = folders.indexOf(new Folder(folderPath, folderPath));
        if (index != -1) {
            folder = folders.get(index);
        }
        return folder != null ? folder.songs : new ArrayList<>();
    }

    @Override
    public void loadArguments(Bundle savedInstanceState) {
        // A missing or empty path is normalized to "", so the path is never null afterwards.
        folderPath = savedInstanceState == null ? getIntent().getStringExtra("KEY_FOLDER_PATH") : savedInstanceState.getString("KEY_FOLDER_PATH");
        if (TextUtils.isEmpty(folderPath)) {
            folderPath = "";
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("KEY_FOLDER_PATH", folderPath);
    }
}
