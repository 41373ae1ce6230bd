/*
 * Dialog with two modes, chosen by whether a playlist is given. With no playlist, confirm()
 * deletes the song files, removes them from the media store, saved playlists, local folders and
 * the play queue, then posts DELETE_SONG_FILE. With a playlist, it only removes the songs from
 * that playlist and posts TOGGLE_SONGS_IN_PLAYLIST. The constructor picks the message and button
 * text for the mode and connects a MusicClient, which confirm() uses to send a custom action to
 * the player; dismiss() disconnects it. The MusicListener callbacks are left empty.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.content.Context;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Pair;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.AppPlayer;
import com.DismissListener;
import com.Folder;
import com.FolderUtils;
import com.MusicClient;
import com.Playlist;
import com.PlaylistManager;
import com.QueueManager;
import com.Song;
import com.SpannableBuilder;
import com.MaterialDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.raldeza.music.player.mp3.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConfirmDeleteSongDialog extends MaterialDialog implements MusicClient.MusicListener {

    public TextView mTvMsg;
    public TextView mTvDelete;
    /**
     * Never null after the constructor, because a null list becomes empty.
     */
    public List<Song> songs;
    public DismissListener callback;
    /**
     * Connected in the constructor and disconnected in dismiss().
     */
    public MusicClient musicClient;
    /**
     * Null selects file deletion; non-null selects removal from this playlist only.
     */
    public Playlist playlist;

    public ConfirmDeleteSongDialog(MaterialDialog.Builder builder,
                                   Playlist playlist,
                                   List<Song> songList,
                                   DismissListener listener) {
        super(builder);

        // transparent window background
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ButterKnife.bind(this);

        this.playlist = playlist;
        this.songs = songList == null
                ? new ArrayList<>()
                : songList;
        this.callback = listener;


        if (this.playlist == null) {
            // One song shows its quoted title in the message. For example, a song titled Intro
            // appears as "Intro", and select() limits the size 16 and song_color styling to just
            // that span.
            if (this.songs.size() == 1) {
                Song song = this.songs.get(0);
                String title = String.format(Locale.US, "\"%s\"", song.title);

                SpannableBuilder stringBuilder = SpannableBuilder.of(getContext()
                        .getString(R.string.dialog_ask_delete_single_song_file_msg, title));
                stringBuilder.select(title);
                stringBuilder.textSize(16);
                stringBuilder.textColor(R.color.song_color);

                mTvMsg.setText(stringBuilder);
            } else {
                // Both zero songs and several songs use the generic multi-file message.
                mTvMsg.setText(R.string.dialog_ask_delete_multi_song_files_msg);
            }
            mTvDelete.setText(R.string.delete);
        } else {
            // The plural form follows the number of songs, for example singular for 1 and plural
            // for 4.
            String removeFromPlaylist = getContext()
                    .getResources()
                    .getQuantityString(R.plurals.dialog_ask_remove_song_from_playlist_msg,
                            this.songs.size());

            mTvMsg.setText(removeFromPlaylist);
            mTvDelete.setText(R.string.remove);
        }

        musicClient = new MusicClient(getContext());
        musicClient.listeners.add(this);
        if (musicClient != null) {
            musicClient.connect();
        }
    }

    public void confirm() {
        if (playlist == null) {
            // For each song, this deletes the file and its media store row matched by absolute
            // path, then removes the song from every saved playlist and local folder. Both stores
            // are read and written once per song, so 3 songs mean 3 reads and 3 writes of each.
            // A file that is still there after the delete (e.g. no write permission) keeps its
            // song everywhere; a file already gone counts as deleted.
            List<Song> deleted = new ArrayList<>();
            for (Song song : songs) {
                // song.path is matched below as an absolute path against the media store's DATA
                // column.
                File file = new File(song.path);
                if (!file.delete() && file.exists()) {
                    continue;
                }
                deleted.add(song);
                // Delete the entry from the media database.
                getContext().getContentResolver().delete(
                        MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()),
                        MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});

                List<Playlist> playlists = PlaylistManager.getPlaylists(getContext());
                for (Playlist p : playlists) {
                    p.songs.remove(song);
                }
                PlaylistManager.saveList(getContext(),
                                        "playlist",
                                        playlists);

                List<Folder> folders = FolderUtils.getFolders(getContext());
                for (Folder f : folders) {
                    f.songs.remove(song);
                }
                FolderUtils.saveList(getContext(),
                                            "TABLE_LOCAL_FOLDER",
                                            folders);
            }

            // The queue is updated and the custom action sent only when at least one song was
            // deleted.
            if (!deleted.isEmpty()) {
                // Only songs whose files are really gone are taken out of the queue, so a failed
                // delete leaves its song playable.
                QueueManager.removeSongs(deleted);
                AppPlayer.removeFromQueue(deleted);
                // When no transport controls are returned, no reprepare action is sent.
                if (musicClient.getTransportControls() != null) {
                    musicClient.getTransportControls().sendCustomAction("ACTION_REPREPARE_MEDIA", null);
                }
            }
            // Success is shown only if every song was deleted, so 2 of 3 shows the failure toast;
            // an empty list counts as success, since 0 equals 0.
            Toast.makeText(getContext(), deleted.size() == songs.size() ? R.string.toast_delete_successfully
                    : R.string.toast_delete_failed, Toast.LENGTH_SHORT).show();
            // Posted even when the list is empty. BaseSongListActivity removes these songs from
            // its adapter.
            LiveEventBus.get("DELETE_SONG_FILE")
                    .post(deleted);
        } else {
            // The songs are removed from the given playlist object, which then replaces its equal
            // entry in the saved list. If no equal entry exists (index -1), the saved list is
            // written back unchanged.
            playlist.songs.removeAll(songs);

            Context app = getContext();
            List<Playlist> result = PlaylistManager.getPlaylists(app);
            int index = result.indexOf(playlist);
            if (index != -1) {
                result.set(index, playlist);
            }
            PlaylistManager.saveList(app, "playlist", result);
            // The pair carries the playlist and the songs removed from it.
            LiveEventBus.get("TOGGLE_SONGS_IN_PLAYLIST")
                    .post(new Pair<>(playlist, songs));
        }

        // The listener runs before dismiss() in both modes.
        if (callback != null) {
            callback.onDismiss();
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The client is disconnected and unregistered after the dialog closes, including when
        // cancel closes it.
        if (musicClient != null) {
            musicClient.disconnect();
        }
        if (musicClient != null) {
            musicClient.listeners.remove(this);
        }
    }

    public static void showDialog(Context context,
                                  List<Song> songList,
                                  DismissListener listener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // A null playlist selects the file-deletion mode.
        Playlist playlist = null;
        builder.customView(R.layout.dialog_confirm_delete_song, false);
        ConfirmDeleteSongDialog dialog = new ConfirmDeleteSongDialog(builder,
                playlist,
                songList,
                listener);
        dialog.show();
    }

    /**
     * Same as showDialog, except the non-null playlist switches the dialog to remove-from-playlist
     * mode.
     */
    public static void showPlaylistDialog(Context context,
                                          Playlist playlist,
                                          List<Song> songList,
                                          DismissListener listener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.customView(R.layout.dialog_confirm_delete_song, false);
        ConfirmDeleteSongDialog dialog = new ConfirmDeleteSongDialog(builder,
                playlist,
                songList,
                listener);
        dialog.show();
    }

    /**
     * Required by MusicListener; the dialog uses the client only for its transport controls.
     */
    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
    }

    @Override
    public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
    }

}
