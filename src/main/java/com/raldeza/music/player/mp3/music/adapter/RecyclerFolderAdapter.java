/*
 * Binds folder rows with the folder name and a pluralized song count, and opens an options dialog
 * for that folder from the row's more button. The adapter's context must supply a fragment manager
 * through FragmentManagerProvider. Each tap on the button is also logged as a folder "more" event.
 */
package com.raldeza.music.player.mp3.music.adapter;

import com.Analytics;
import com.Folder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.ui.dialog.OptionsFolderDialog;
import com.FragmentManagerProvider;

import java.util.List;

public class RecyclerFolderAdapter extends BaseQuickAdapter<Folder, BaseViewHolder> {
    public RecyclerFolderAdapter(List<Folder> data) {
        super(R.layout.recycler_item_folder, data);
    }

    @Override
    public void convert(BaseViewHolder holder, final Folder folder) {
        holder.setText(R.id.tv_name, folder.name);
        int count = folder.songs.size();
        holder.setText(R.id.tv_song_count, this.mContext.getResources().getQuantityString(R.plurals.song_count, count, count));
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            OptionsFolderDialog dialog = new OptionsFolderDialog();
            dialog.setFolder(folder);
            // The cast throws ClassCastException unless the adapter's context implements
            // FragmentManagerProvider, and the dialog is shown with a null tag.
            dialog.show(((FragmentManagerProvider) mContext).getHostFragmentManager(), null);
            Analytics.logEvent(mContext, "folder", "more");
        });
    }
}
