/*
 * Scans the selected folders in the background and groups playable songs by parent directory. For
 * each folder it queries MediaStore for the paths below it and merges them into one ordered set.
 * Each file is then filtered by extension, by the optional size and duration limits, and by
 * whether a song resolves for it. A progress update is published for every file. onProgressUpdate
 * and onPostExecute do nothing once the task is cancelled or the activity is gone, and only
 * onPostExecute saves the sorted folder list.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.VBApp;
import com.raldeza.music.player.mp3.music.ui.activity.LocalFolderScannerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FolderScanTask extends AsyncTask<Void, Object[], List<Folder>> {

    public final LocalFolderScannerActivity activity;

    @Override
    public List<Folder> doInBackground(Void[] voids) {

        // A LinkedHashSet keeps first-seen order and drops a path returned for more than one
        // selected folder, for example when one folder lies inside another.
        Set<File> set = new LinkedHashSet<>();

        for (File folder : activity.selectedFolders) {
            // query every media store entry whose path lies under this folder
            Context context = VBApp.instance;
            List<File> files = new ArrayList<>();
            Uri uri = MediaStore.Files.getContentUri("external");
            String[] projection = {"_data"};
            // Prefix LIKE match on the folder path with its separator, so a sibling folder that
            // shares the prefix is not matched.
            String[] selectionArgs = {folder.getAbsolutePath() + "/%"};
            // The cursor is closed by try-with-resources; if an exception occurs, rows read before
            // it stay in files and are still added below.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, "_data LIKE ? ", selectionArgs, null)) {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        files.add(new File(path));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            set.addAll(files);
        }

        List<File> fileList = new ArrayList<>(set);
        // Filter settings are read once, so every file is checked against the same values.
        boolean sizeEnable = LocalFolderScannerActivity.isFileSizeFilterEnabled();
        int fileSize = LocalFolderScannerActivity.getFilterFileSize();

        boolean durationEnable = LocalFolderScannerActivity.isDurationFilterEnabled();
        int duration = LocalFolderScannerActivity.getFilterDuration();

        //读取歌曲
        Object[] progress = new Object[2];
        int len = fileList.size();
        List<Folder> folderList = new ArrayList<>();
        for (int i = 0; i < len; i++) {

            File file = fileList.get(i);
            progress[0] = file.getAbsolutePath();
            // Fraction of files started so far: the third of eight files (i = 2) gives 0.25, and
            // the value never reaches 1 inside the loop.
            progress[1] = i/1.f/len;
            // Each update gets its own copy, so the UI never reads values from a later file.
            publishProgress(new Object[][] {progress.clone()});

            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Cancelled with interruption: the scan stops here.
                break;
            }

            List<String> supported = Arrays.asList(MediaExtensions.EXTENSIONS);
            String ext = "";
            try {
                String path = file.getAbsolutePath();
                // Takes the text after the last dot and cuts it at the first character that is not
                // a letter or digit, so "/m/a.MP3" gives "MP3", which is lowercased before
                // matching. A path with no dot yields the whole path, which starts with a slash
                // and so becomes empty.
                ext = path.substring(path.lastIndexOf(".") + 1).replaceAll("[^0-9a-zA-Z].*", "");
            } catch (Exception e) {
            }

            if (!supported.contains(ext.toLowerCase())) {
                continue;
            }

            if (sizeEnable) {
                // The size limit is in kilobytes: a limit of 100 skips files under 102400 bytes.
                if (file.length() < fileSize*1024) continue;
            }

            Song currentSong = FolderUtils.getSongByIdOrPath(VBApp.instance, file.getAbsolutePath());

            if (durationEnable) {
                // The duration setting is multiplied by 1000 before comparing, so a setting of 30
                // skips songs whose duration is below 30000.
                if (currentSong.duration < duration*1000) continue;
            }

            if (currentSong.equals(Song.EMPTY)) continue;

            File parentFile = file.getParentFile();
            String folderName = parentFile.getName();
            String folderPath = parentFile.getAbsolutePath();

            if (TextUtils.isEmpty(folderPath)) continue;

            Folder folder = new Folder(folderName, folderPath);
            // indexOf relies on Folder.equals, so songs from the same directory collect in one
            // Folder entry.
            int index = folderList.indexOf(folder);
            if (index != -1) {
                folder = folderList.get(index);
            } else {
                folderList.add(folder);
            }

            folder.songs.add(currentSong);
        }

        Collections.sort(folderList);

        return folderList;
    }

    @Override
    public void onPostExecute(List<Folder> folderList) {

        super.onPostExecute(folderList);

        // A cancelled task or a dead activity also means the list is not saved and hasScanned is
        // left unchanged.
        if (isCancelled() || !AppUtils.isActivityAlive(activity)) return;

        activity.mTvScanProgress.setText(R.string.scan_finished);
        activity.mTvCurrentScanFile.setVisibility(View.GONE);

        activity.mTvCancelScan.setVisibility(View.GONE);
        activity.mTvBack.setVisibility(View.VISIBLE);
        activity.mIvScanner.stopRotation();

        FolderUtils.saveList(VBApp.instance, "TABLE_LOCAL_FOLDER", folderList);
        LocalFolderScannerActivity.setHasScanned(true);

        activity.setResult(Activity.RESULT_OK);
    }

    @Override
    public void onProgressUpdate(Object[][] values) {

        super.onProgressUpdate(values);

        if (isCancelled() || !AppUtils.isActivityAlive(activity)) return;

        Object[] params = values[0];
        String path = (String) params[0];
        float progress = (float) params[1];

        // update UI
        activity.mTvCurrentScanFile.setText(path);
        // The fraction becomes a whole percent by truncation, so 0.256 shows 25.
        activity.mTvScanProgress.setText(activity.getString(R.string.scanning_progress, (int) (progress*100)));
    }

    public FolderScanTask(LocalFolderScannerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {

        super.onPreExecute();
        // start scanning
        activity.mTvCurrentScanFile.setText("...");
        activity.mTvScanProgress.setText(activity.getString(R.string.scanning_progress, 0));

        activity.mTvScanProgress.setVisibility(View.VISIBLE);
        activity.mTvCancelScan.setVisibility(View.VISIBLE);
        activity.mTvBack.setVisibility(View.GONE);
    }
}
