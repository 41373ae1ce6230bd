/*
 * Dialog that confirms deleting playlists. The constructor binds the message view and sets a
 * plural message based on how many playlists were passed in. confirm() reads the saved playlists,
 * drops the selected ones, writes the rest back under the "playlist" key, calls the listener, and
 * dismisses. showDialog builds the dialog with the dialog_confirm_delete_playlist layout and shows
 * it.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.DismissListener;
import com.Playlist;
import com.PlaylistManager;
import com.MaterialDialog;
import com.raldeza.music.player.mp3.R;

import java.util.ArrayList;
import java.util.List;

public class ConfirmDeletePlaylistDialog extends MaterialDialog {

    public TextView mTvMsg;

    public List<Playlist> playlists;
    public DismissListener callback;

    public ConfirmDeletePlaylistDialog(MaterialDialog.Builder builder,
                                       List<Playlist> playlistList,
                                       DismissListener listener) {
        super(builder);

        // transparent window background
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Binding must happen before mTvMsg is written at the end of this constructor.
        ButterKnife.bind(this);

        // A null list becomes empty, so size() and removeAll() always have a list to work on; with
        // nothing selected, confirm() writes the saved list back unchanged.
        this.playlists = playlistList == null
                ? new ArrayList<>()
                : playlistList;
        this.callback = listener;

        // The plural form follows the count, so 1 playlist picks the singular wording and 3 pick
        // the plural one.
        String message = getContext().getResources()
                .getQuantityString(R.plurals.dialog_ask_delete_playlist_msg,
                                    this.playlists.size());
        mTvMsg.setText(message);
    }

    public void confirm() {
        Context context = getContext();
        List<Playlist> result = PlaylistManager.getPlaylists(context);
        // removeAll matches entries by Playlist.equals, so the selected objects do not have to be
        // the same instances that were read back.
        result.removeAll(this.playlists);
        PlaylistManager.saveList(context, "playlist", result);
        // The listener runs before dismiss(), and only on confirm, never on cancel.
        if (callback != null) {
            callback.onDismiss();
        }
        dismiss();
    }

    @Override
    public void dismiss() { super.dismiss(); }

    public static void showDialog(Context context,
                                  List<Playlist> playlistList,
                                  DismissListener listener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.customView(R.layout.dialog_confirm_delete_playlist, false);
        new ConfirmDeletePlaylistDialog(builder, playlistList, listener).show();
    }
}
