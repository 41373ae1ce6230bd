/*
 * Draws a breadcrumb of folders, one entry per File. The external storage root is labelled
 * "sdcard" and every other entry shows its own name. Only the last entry is white and has no arrow
 * after it. The adapter starts with null data, which is filled in later.
 */
package com.raldeza.music.player.mp3.music.adapter;

import android.graphics.Color;
import android.os.Environment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeza.music.player.mp3.R;

import java.io.File;

public class RecyclerFolderPathAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    public RecyclerFolderPathAdapter() {
        super(R.layout.recycler_item_folder_path, null);
    }

    @Override
    public void convert(BaseViewHolder helper, File item) {
        boolean isLast;
        // The last entry is found with indexOf, which compares Files by equality. For data
        // [storage root, Music, Rock], only Rock is white and has no arrow.
        if (this.mData.indexOf(item) == this.mData.size() - 1) {
            isLast = true;
        } else {
            isLast = false;
        }
        helper.setText(R.id.tv_name, Environment.getExternalStorageDirectory().equals(item) ? "sdcard" : item.getName());
        helper.setTextColor(R.id.tv_name, isLast ? Color.WHITE : Color.parseColor("#9E9E9F"));
        helper.setVisible(R.id.iv_arrow, !isLast);
    }
}
