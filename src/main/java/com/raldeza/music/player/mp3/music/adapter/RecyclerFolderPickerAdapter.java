/*
 * Binds the rows of a folder picker. Each row shows the folder name and the number of audio files
 * the media store holds below that folder. It also shows a select icon whose state tracks whether
 * the folder is in the list given to setSelectedFiles. Clicks on that icon go to the adapter's
 * child-click listener. The count query runs again on every bind.
 */
package com.raldeza.music.player.mp3.music.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeza.music.player.mp3.R;

import java.io.File;
import java.util.List;

public class RecyclerFolderPickerAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    /**
     * This must be set before any row is bound, since convert calls contains on it. The list
     * reference is stored as passed, so outside changes appear on the next bind.
     */
    public List<File> mSelectedFiles;

    public RecyclerFolderPickerAdapter() {
        super(R.layout.recycler_item_folder_picker, null);
    }

    @Override
    public void convert(BaseViewHolder helper, File item) {
        int songCount;
        helper.setText(R.id.tv_name, item.getName());
        Context context = this.mContext;
        // Counts the audio files (media type 2) below this folder
        String selection = "_data LIKE ?  AND media_type == ?";
        // The trailing /% makes LIKE match every path inside the folder, including its subfolders,
        // but not sibling folders whose names share the prefix.
        String[] selectionArgs = new String[]{item.getAbsolutePath() + "/%", String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)};
        // An empty projection is enough because only the row count is read. try-with-resources
        // closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[0], selection, selectionArgs, null)) {
            // A null cursor or any exception from the query counts as zero songs.
            if (cursor == null) {
                songCount = 0;
            } else {
                songCount = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
            songCount = 0;
        }
        helper.setText(R.id.tv_song_count, this.mContext.getResources().getQuantityString(R.plurals.song_count, songCount, songCount));
        helper.getView(R.id.iv_select).setSelected(this.mSelectedFiles.contains(item));
        // Registers the icon with the child-click listener instead of handling the click here.
        helper.addOnClickListener(R.id.iv_select);
    }

    public void setSelectedFiles(List<File> selectedFiles) {
        this.mSelectedFiles = selectedFiles;
    }
}
