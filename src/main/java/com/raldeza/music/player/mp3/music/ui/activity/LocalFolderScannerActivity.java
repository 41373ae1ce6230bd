/*
 * Sets the scope of a music folder scan, either the whole external storage or folders picked by
 * hand, plus duration and file-size filters saved as preferences, then runs the scan in the
 * background behind a rotating indicator. The screen has three panels (config, scanning, folder
 * picker), and each navigation method makes exactly one of them visible. Views are wired only
 * after storage permission is granted; if it is denied, the screen finishes. The static preference
 * accessors are also read by other screens, for example hasScanned decides whether a scan starts
 * automatically.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ActivityUtils;
import com.AdUnitIds;
import com.AppUtils;
import com.BaseActivity;
import com.DurationTextWatcher;
import com.FileSizeTextWatcher;
import com.FolderScanCallback;
import com.FolderScanTask;
import com.FolderUtils;
import com.PermissionCallback;
import com.PermissionChecker2;
import com.PermissionNames;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.VBApp;
import com.raldeza.music.player.mp3.base.view.NativeAdTemplateView;
import com.raldeza.music.player.mp3.base.view.RotateImageView;
import com.raldeza.music.player.mp3.music.adapter.RecyclerFolderPathAdapter;
import com.raldeza.music.player.mp3.music.adapter.RecyclerFolderPickerAdapter;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public class LocalFolderScannerActivity extends BaseActivity {

    public ViewGroup mLayoutConfig;
    public CheckBox mCbFilterDuration;
    public EditText mEtFilterDuration;
    public CheckBox mCbFilterFileSize;
    public EditText mEtFilterFileSize;

    public ViewGroup mLayoutScanning;
    public RotateImageView mIvScanner;
    public TextView mTvScanProgress;
    public TextView mTvCurrentScanFile;
    public TextView mTvCancelScan;

    public TextView mTvBack;
    public NativeAdTemplateView mNativeAdTemplateView;

    public ViewGroup mLayoutChooseFolder;
    public RecyclerView mRvFolderPath;
    public RecyclerFolderPathAdapter folderPathAdapter;
    public RecyclerView mRvChooseFolder;
    /**
     * Folder whose subfolders the picker shows; the path bar is built by walking up from it.
     */
    public File currentFolder;
    public RecyclerFolderPickerAdapter folderPickerAdapter;
    /**
     * The same list object is given to the picker adapter, so it must be changed in place (clear,
     * add, remove), never reassigned, or the adapter's selection marks would drift from it.
     */
    public List<File> selectedFolders = new ArrayList<>();
    public AsyncTask scanTask;

    /**
     * Each getter below returns its default (60, 50 or false) when the key has never been written.
     */
    public static void setFilterDuration(int duration) {
        AppUtils.putIntPref(VBApp.instance, "PREF_SCAN_FILTER_DURATION", duration);
    }

    public static int getFilterDuration() {
        return AppUtils.getIntPref(VBApp.instance, "PREF_SCAN_FILTER_DURATION", 60);
    }

    public static void setFilterFileSize(int min) {
        AppUtils.putIntPref(VBApp.instance, "PREF_SCAN_FILTER_FILE_SIZE", min);
    }

    public static int getFilterFileSize() {
        return AppUtils.getIntPref(VBApp.instance, "PREF_SCAN_FILTER_FILE_SIZE", 50);
    }

    /**
     * Read at startup here and in LocalFolderActivity to decide on an automatic scan, and here
     * again to decide what cancel does.
     */
    public static boolean hasScanned() {
        return AppUtils.getBooleanPref(VBApp.instance, "PREF_HAS_SCAN_LOCAL_FOLDER", false);
    }

    public static void setHasScanned(boolean scanned) {
        AppUtils.putBooleanPref(VBApp.instance, "PREF_HAS_SCAN_LOCAL_FOLDER", scanned);
    }

    public static boolean isDurationFilterEnabled() {
        return AppUtils.getBooleanPref(VBApp.instance, "PREF_SCAN_FILTER_DURATION_ENABLED", false);
    }

    public static boolean isFileSizeFilterEnabled() {
        return AppUtils.getBooleanPref(VBApp.instance, "PREF_SCAN_FILTER_FILE_SIZE_ENABLED", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_folder_scanner);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ActivityUtils.setTransparentStatusBar(this);
        ButterKnife.bind(this);

        // Nothing below is wired until permission is granted; a denial closes the screen without
        // setting up any views.
        FolderUtils.requestStoragePermission(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                initActivityViews(LocalFolderScannerActivity.this);
            }

            @Override
            public void onDenied() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelScanTask();
        if (mNativeAdTemplateView != null) {
            // The ad view is released together with the scan task when the activity is destroyed.
            mNativeAdTemplateView.destroy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isFinishing()) {
            cancelScanTask();
        }
    }

    public final void cancelScanTask() {
        if (scanTask != null && !scanTask.isCancelled()) {
            scanTask.cancel(true);
        }
        scanTask = null;
    }

    public static void initActivityViews(LocalFolderScannerActivity activity) {
        activity.setupViews();
    }

    public final void setupViews() {
        // The checkbox is set before its listener is attached, so the initial value does not write
        // back to the preference.
        mCbFilterDuration.setChecked(isDurationFilterEnabled());
        mCbFilterDuration.setOnCheckedChangeListener((buttonView, isChecked) -> AppUtils.putBooleanPref(VBApp.instance, "PREF_SCAN_FILTER_DURATION_ENABLED", isChecked));
        mCbFilterFileSize.setChecked(isFileSizeFilterEnabled());
        mCbFilterFileSize.setOnCheckedChangeListener((buttonView, isChecked) -> AppUtils.putBooleanPref(VBApp.instance, "PREF_SCAN_FILTER_FILE_SIZE_ENABLED", isChecked));

        // The text is filled in before the watchers are added, so they do not fire for the stored
        // values.
        mEtFilterDuration.setText(String.valueOf(getFilterDuration()));
        mEtFilterDuration.addTextChangedListener(new DurationTextWatcher(this));
        mEtFilterFileSize.setText(String.valueOf(getFilterFileSize()));
        mEtFilterFileSize.addTextChangedListener(new FileSizeTextWatcher(this));

        // folder path
        mRvFolderPath.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        folderPathAdapter = new RecyclerFolderPathAdapter();
        folderPathAdapter.setOnItemClickListener((adapter, view, position) -> {
            File folder = folderPathAdapter.getItem(position);
            // A tap on the folder already shown is ignored, avoiding a needless reload.
            if (folder != null && !folder.equals(currentFolder)) {
                currentFolder = folder;
                showFolderContents();
            }
        });
        folderPathAdapter.bindToRecyclerView(mRvFolderPath);

        // folder items
        mRvChooseFolder.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        folderPickerAdapter = new RecyclerFolderPickerAdapter();
        folderPickerAdapter.setSelectedFiles(selectedFolders);
        folderPickerAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                File folder = folderPickerAdapter.getItem(position);
                if (folder != null) {
                    // A folder that exists and has no subfolders is a leaf: a tap toggles its
                    // selection. Any other folder, including one that no longer exists, is opened
                    // instead. listFiles gives null for an unreadable folder; the catch below
                    // absorbs the resulting exception, so such a tap does nothing.
                    if (folder.exists() && folder.listFiles(File::isDirectory).length == 0) {
                        // click on leaf folder (with no children)
                        if (selectedFolders.contains(folder)) {
                            selectedFolders.remove(folder);
                        } else {
                            selectedFolders.add(folder);
                        }
                        // Only the tapped row is redrawn to show its new selection state.
                        folderPickerAdapter.refreshNotifyItemChanged(position);
                    } else {
                        currentFolder = folder;
                        showFolderContents();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The select icon toggles any folder, including ones with subfolders, without opening it.
        folderPickerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_select) {
                File folder = folderPickerAdapter.getItem(position);
                if (folder != null) {
                    if (selectedFolders.contains(folder)) {
                        selectedFolders.remove(folder);
                    } else {
                        selectedFolders.add(folder);
                    }
                    folderPickerAdapter.refreshNotifyItemChanged(position);
                }
            }
        });
        folderPickerAdapter.bindToRecyclerView(mRvChooseFolder);

        // Requests one native ad for the folder-scanner unit, with a callback tied to this
        // activity.
        FolderUtils.loadNativeAds(AdUnitIds.FOLDER_SCANNER, 1, new FolderScanCallback(this));

        // auto scan if need
        if (!LocalFolderScannerActivity.hasScanned()) {
            // On a first visit the whole storage is scanned without waiting for input.
            scanAll();
        }
    }

    public void scanAll() {
        selectedFolders.clear();
        // Replaces any hand-picked folders with the storage root, so the scan covers everything.
        selectedFolders.add(Environment.getExternalStorageDirectory());
        startScan();
    }

    public void startScan() {
        // check choose folder
        if (selectedFolders.isEmpty()) {
            Toast.makeText(this, R.string.toast_please_choose_folder_to_scan, Toast.LENGTH_SHORT).show();
            return;
        }

        mLayoutConfig.setVisibility(View.GONE);
        mLayoutScanning.setVisibility(View.VISIBLE);
        mLayoutChooseFolder.setVisibility(View.GONE);
        mIvScanner.startRotation();

        // Any running scan is cancelled before a new one is started, so only one runs at a time.
        cancelScanTask();
        scanTask = new FolderScanTask(this).executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void cancelScan() {
        // After a recorded scan, cancel returns to the config panel; during a first scan there is
        // no config to return to, so the screen closes.
        if (hasScanned()) {
            // Stops the scan, so it neither saves its folders nor marks the screen's result.
            cancelScanTask();
            // back to settings
            mLayoutConfig.setVisibility(View.VISIBLE);
            mLayoutScanning.setVisibility(View.GONE);
            mLayoutChooseFolder.setVisibility(View.GONE);
            mIvScanner.stopRotation();
        } else {
            finish();
        }
    }

    public void chooseFolder() {
        mLayoutConfig.setVisibility(View.GONE);
        mLayoutScanning.setVisibility(View.GONE);
        mLayoutChooseFolder.setVisibility(View.VISIBLE);
        mIvScanner.stopRotation();
        // The selection is cleared each time the picker opens, so earlier picks are not scanned by
        // mistake.
        selectedFolders.clear();
        backToRootFolder();
    }

    public void backToRootFolder() {
        currentFolder = Environment.getExternalStorageDirectory();
        showFolderContents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 rechecks storage permission on return: granted runs setupViews,
        // otherwise the screen finishes.
        if (requestCode == 1000) {
            if (PermissionChecker2.hasPermission(this, PermissionNames.STORAGE)) {
                setupViews();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // From the picker, back returns to the config panel and keeps the current selection.
        if (mLayoutChooseFolder.getVisibility() == View.VISIBLE) {
            mLayoutConfig.setVisibility(View.VISIBLE);
            mLayoutScanning.setVisibility(View.GONE);
            mLayoutChooseFolder.setVisibility(View.GONE);
            mIvScanner.stopRotation();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public final void showFolderContents() {
        if (currentFolder == null) {
            return;
        }

        // show folder paths
        List<File> paths = new ArrayList<>();
        File temp = currentFolder;
        // Walks up to the storage root, inserting each folder at the front. For example, with root
        // /storage/emulated/0 and current folder …/Music/Rock, the loop adds Rock, then Music,
        // then the root and stops, giving [0, Music, Rock]. A folder outside the root is walked up
        // to the filesystem root.
        while (temp != null && temp.exists() && temp.isDirectory()) {
            paths.add(0, temp);
            if (Environment.getExternalStorageDirectory().equals(temp)) {
                break;
            }
            temp = temp.getParentFile();
        }
        folderPathAdapter.setNewData(paths);
        // Scrolls so that the last crumb, the current folder, is visible.
        mRvFolderPath.scrollToPosition(folderPathAdapter.getItemCount() - 1);

        // show current folder children
        File[] files = currentFolder.listFiles(File::isDirectory);
        // listFiles gives null for a folder it cannot read or that is gone; it shows no subfolders.
        if (files == null) {
            files = new File[0];
        }
        // A US collator sorts by letters before case, so "apple", "Banana", "cherry" stay
        // alphabetical, whereas plain string order would put "Banana" first.
        Arrays.sort(files, (o1, o2) -> Collator.getInstance(Locale.US).compare(o1.getName(), o2.getName()));
        // Arrays.asList returns a fixed-size list backed by the array.
        folderPickerAdapter.setNewData(Arrays.asList(files));
    }
}
