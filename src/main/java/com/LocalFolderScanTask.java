/*
 * Scans the device's songs on a background thread and groups them into folders by each song's
 * parent directory. The result is sorted using Folder's natural order. Back on the main thread,
 * and only if the task was not cancelled and the activity is still alive, the list is saved under
 * "TABLE_LOCAL_FOLDER" and the scan is marked done. The activity then switches from its song
 * layout to the folder list and fills the folder adapter.
 */
package com;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.raldeza.music.player.mp3.VBApp;
import com.raldeza.music.player.mp3.music.ui.activity.LocalFolderActivity;
import com.raldeza.music.player.mp3.music.ui.activity.LocalFolderScannerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/****
 * 扫描
 *
 */
public class LocalFolderScanTask extends AsyncTask<Void, Void, List<Folder>> {

    public final LocalFolderActivity activity;


    public LocalFolderScanTask(LocalFolderActivity activity) {
        this.activity = activity;
    }


    @Override
    public List<Folder> doInBackground(Void... params) {
        List<Folder> folders = new ArrayList<>();
        List<Song> songs = FolderUtils.getSongs(activity);
        for (Song song : songs) {
            // Song.EMPTY entries are skipped and never placed in any folder.
            if (!song.equals(Song.EMPTY)) {
                File file = new File(song.path);  // 路径
                File folder = file.getParentFile();
                String name = folder.getName();   //所在文件夹的名字
                String path = folder.getAbsolutePath();   //文件夹路径
                if (!TextUtils.isEmpty(path)) {
                    Folder localFolder = new Folder(name, path);
                    // indexOf matches using Folder.equals, so when a match is found the song goes
                    // into the listed folder and the new Folder object is dropped.
                    int position = folders.indexOf(localFolder);
                    if (position != -1) {   //已存在
                        localFolder = folders.get(position);
                    } else {
                        folders.add(localFolder);
                    }
                    localFolder.songs.add(song);
                }
            }
        }
        Collections.sort(folders);
        return folders;
    }

    @Override
    public void onPostExecute(List<Folder> folders) {
        super.onPostExecute(folders);
        // The activity check keeps a finished scan from touching views of a destroyed activity.
        if (!isCancelled() && AppUtils.isActivityAlive(activity)) {
            FolderUtils.saveList(VBApp.instance, "TABLE_LOCAL_FOLDER", folders);
            LocalFolderScannerActivity.setHasScanned(true);
            activity.mRvFolder.setVisibility(View.VISIBLE);
            activity.mLayoutSong.setVisibility(View.GONE);
            activity.folderAdapter.setNewData(folders);
        }
    }
}
