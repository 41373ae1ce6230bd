/*
 * Shows a dialog that either creates a playlist or renames one, depending on whether the
 * playlist's name is empty. The constructor binds the views, puts the current name in the field
 * and, once the dialog is shown, focuses it and opens the keyboard. Typing enables done only for
 * non-empty text. done() rejects an empty or already-used name; otherwise it saves the list
 * through PlaylistManager, shows a toast, posts a CREATE_PLAYLIST or RENAME_PLAYLIST event,
 * dismisses the dialog and then calls the callback.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.Playlist;
import com.BaseDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.AppUtils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.VerticalGradientTextView;
import com.PlaylistManager;

import java.util.List;
import java.util.UUID;

public class UpdatePlaylistDialog extends BaseDialog {
    /**
     * Called after the dialog has been dismissed, with the playlist as saved; done() skips it when
     * the callback is null.
     */
    public interface PlaylistCallback {
        void onPlaylistSaved(Playlist playlist);
    }
    public EditText mEtName;
    public VerticalGradientTextView mTvDone;

    public PlaylistCallback callback;
    public Playlist playlist;

    public UpdatePlaylistDialog(Builder builder, Playlist playlist,
                                PlaylistCallback callback) {
        super(builder);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must run before the field use below, since mEtName stays null until binding fills it.
        ButterKnife.bind(this);

        // A null playlist is replaced by a new one built from a random UUID string, so done()
        // always has an object to work on.
        this.playlist = playlist == null ? new Playlist(UUID.randomUUID().toString()) : playlist;
        this.callback = callback;

        mEtName.setText(this.playlist.name);
        // Selecting all of the text lets the first keystroke replace the old name.
        mEtName.selectAll();
        this.setOnShowListener(dialog -> {
            // Posting to the field's queue delays the focus and keyboard until the view has
            // handled its pending work after the show.
            mEtName.post(() -> {
                this.mEtName.requestFocus();
                AppUtils.showKeyboard(getContext(), this.mEtName);
            });
        });
    }


    public static void showPlaylistEditor(Context context, Playlist playlist,
                                          PlaylistCallback callback) {
        Builder builder = new Builder(context);
        builder.customView(R.layout.dialog_create_playlist, false);
        new UpdatePlaylistDialog(builder, playlist, callback).show();
    }

    public static void showPlaylistEditor(Context context, PlaylistCallback callback) {
        showPlaylistEditor(context, null, callback);
    }

    @Override public void dismiss() {
        super.dismiss();
    }

    public void onInputPlaylistName(CharSequence text) {
        // TextUtils.isEmpty only checks for length 0, so a name made only of spaces still enables
        // done.
        mTvDone.setEnabled(!TextUtils.isEmpty(text));
        mTvDone.setGradientEnabled(mTvDone.isEnabled());
    }

    public void done() {
        String name = mEtName.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            Playlist isExistPlaylist = null;
            // The match is exact and case-sensitive and covers every stored playlist, including
            // the one being renamed, so keeping the current name gets the name-exists toast.
            for (Playlist pl : PlaylistManager.getPlaylists(getContext())) {
                // check playlist name exist
                if (TextUtils.equals(pl.name, name)) {
                    isExistPlaylist = pl;
                    break;
                }
            }

            if (isExistPlaylist == null) {
                if (TextUtils.isEmpty(playlist.name)) {
                    // create new playlist
                    playlist.name = name;
                    Context context = getContext();
                    List<Playlist> playlists = PlaylistManager.getPlaylists(context);
                    // Inserting at index 1 keeps the entry at index 0 in front. The stored list
                    // must already hold at least one playlist, or add throws
                    // IndexOutOfBoundsException.
                    playlists.add(1, playlist);
                    PlaylistManager.saveList(context, "playlist", playlists);
                    Toast.makeText(getContext(), R.string.toast_create_playlist_successfully, Toast.LENGTH_SHORT).show();
                    LiveEventBus.get("CREATE_PLAYLIST").post(playlist);
                    dismiss();
                    if (callback != null) callback.onPlaylistSaved(playlist);
                } else {
                    // rename the stored playlist
                    Context context = getContext();
                    List<Playlist> playlists = PlaylistManager.getPlaylists(context);
                    Playlist updated = playlist;
                    // indexOf relies on Playlist.equals to find the stored entry; when found, that
                    // stored object is renamed and the list is saved, and when it returns -1
                    // nothing is saved.
                    int index = playlists.indexOf(updated);
                    if (index != -1) {
                        updated = playlists.get(index);
                        updated.name = name;
                        PlaylistManager.saveList(context, "playlist", playlists);
                    }
                    playlist = updated;
                    Toast.makeText(getContext(), R.string.toast_rename_successfully, Toast.LENGTH_SHORT).show();
                    LiveEventBus.get("RENAME_PLAYLIST").post(playlist);
                    dismiss();
                    // The callback runs after dismiss(), so the dialog is already closing when it
                    // is called.
                    if (callback != null) callback.onPlaylistSaved(playlist);
                }
                return;
            } else {
                Toast.makeText(getContext(), R.string.toast_playlist_name_exist, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.toast_cannot_empty_playlist_name, Toast.LENGTH_SHORT).show();
        }
    }
}
