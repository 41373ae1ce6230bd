/*
 * Bottom sheet of actions for one song: delete it (or remove it from a playlist), share it, set it
 * as ringtone, add it to a playlist or the queue, or play it next. setSongData supplies the song
 * and optional playlist. onCreateView starts a background task that resolves songUri, keeping
 * share and ringtone disabled until it finishes. The queue actions update both AppPlayer's live
 * queue and QueueManager's saved queue. dismiss cancels the load task, and onDestroyView releases
 * the bindings.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.app.Dialog;
import android.content.ContentUris;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Analytics;
import com.AppPlayer;
import com.BaseBottomSheetDialog;
import com.FolderUtils;
import com.PermissionChecker2;
import com.Playlist;
import com.QueueManager;
import com.Song;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.VBApp;
import com.raldeza.music.player.mp3.music.ui.activity.AddToPlaylistActivity;
import com.raldeza.music.player.mp3.music.ui.activity.MusicActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class OptionsSongDialog extends BaseBottomSheetDialog {

    public Unbinder unbinder;
    /**
     * A null playlist means the song is deleted from the device; a set playlist means it is only
     * removed from that playlist.
     */
    public Playlist playlist;
    public Song song;
    /**
     * Written on the background thread and read on click; it stays null until the task has run.
     */
    public Uri songUri;

    public AsyncTask uriLoadTask;
    public TextView mTvShare;
    public TextView mTvRingtone;
    public TextView mTvDelete;
    public ProgressBar mProgressLoading;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_options_song, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The label is set here and again in setSongData, so it is right whichever of the two runs
        // first.
        if (mTvDelete != null) {
            int resId = playlist == null ? R.string.delete : R.string.remove;
            mTvDelete.setText(resId);
        }

        // The task reads song in the background, so the song must be set before the view is
        // created for a URI to be built.
        uriLoadTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                // The share and ringtone views are only touched when the progress bar is bound;
                // they are expected to be bound together.
                if (mProgressLoading != null) {
                    mProgressLoading.setVisibility(View.VISIBLE);
                    mTvRingtone.setEnabled(false);
                    mTvShare.setEnabled(false);
                }
            }

            @Override
            protected Void doInBackground(Void... voids) {
                if (song != null) {
                    Song s = song;
                    // A non-empty all-digit id is treated as a MediaStore row id; any other id,
                    // including an empty one (which isDigitsOnly also passes), uses a file URI built
                    // from the path.
                    if (!TextUtils.isEmpty(s.id) && TextUtils.isDigitsOnly(s.id)) {
                        // Example: the id "42" gives the external audio content URI with 42
                        // appended.
                        songUri = ContentUris.withAppendedId(
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long
                                        .parseLong(s.id));
                    } else {
                        songUri = PermissionChecker2.getFileUri(VBApp.instance, new File(s.path));
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // AsyncTask skips onPostExecute after a cancel, so a dismissed dialog's views are
                // left as they are.
                if (mProgressLoading != null) {
                    mProgressLoading.setVisibility(View.GONE);
                    mTvRingtone.setEnabled(true);
                    mTvShare.setEnabled(true);
                }
            }
        }.execute();
        return rootView;
    }


    /**
     * With no song set, any tap only dismisses. Analytics events are logged only when the host is
     * MusicActivity.
     */
    public void onClick(View v) {
        if (song == null) {
            dismiss();
            return;
        }
        switch (v.getId()) {
            case R.id.tv_delete:
                if (song != null) {
                    List<Song> songs = Collections.singletonList(song);
                    // The playlist variant of the confirm dialog is given the playlist, and that
                    // path logs no event.
                    if (playlist == null) {
                        ConfirmDeleteSongDialog.showDialog(getActivity(), songs, null);
                        if (getActivity() instanceof MusicActivity)
                            Analytics.logEvent(getActivity(), "songs_tab", "more_delete");
                    } else {
                        ConfirmDeleteSongDialog.showPlaylistDialog(getActivity(), playlist, songs, null);
                    }
                }
                break;
            case R.id.tv_share:
                // Tapping before the URI is ready does nothing except log the event.
                if (songUri != null) {
                    FolderUtils.handleUri(getActivity(), songUri);
                }
                if (getActivity() instanceof MusicActivity)
                    Analytics.logEvent(getActivity(), "songs_tab", "more_share");
                break;
            case R.id.tv_ringtone:
                if (songUri != null) {
                    FolderUtils.setRingtone(getActivity(), songUri);
                }
                if (getActivity() instanceof MusicActivity)
                    Analytics.logEvent(getActivity(), "songs_tab", "more_set_as_ringtone");
                break;
            case R.id.tv_add_to_playlist:
                // Only the song's id is passed, as a one-element list.
                AddToPlaylistActivity.start(getActivity(), Collections.singletonList(song.id));
                if (getActivity() instanceof MusicActivity)
                    Analytics.logEvent(getActivity(), "songs_tab", "more_add_to_playlist");
                break;
            case R.id.tv_add_to_queue:
                List<Song> queue = AppPlayer.getQueueCopy();


                // Live and saved queues are checked separately, so a song missing from only one of
                // them is added to that one.
                if (!queue.contains(song)) {
                    queue.add(song);
                    // refresh current queue without reset current song info
                    AppPlayer.setQueue(queue, AppPlayer.getPlayIndex());
                }
                // refresh saved queue

                List<Song> savedQueue = QueueManager.getQueue();
                if (!savedQueue.contains(song)) {
                    savedQueue.add(song);
                    QueueManager.saveQueue(savedQueue);
                }
                Toast.makeText(getActivity(), R.string.toast_add_to_queue_successfully, Toast.LENGTH_SHORT).show();
                if (getActivity() instanceof MusicActivity)
                    Analytics.logEvent(getActivity(), "songs_tab", "more_add_to_queue");
                break;
            case R.id.tv_play_next:
                // move song to next index
                Song currentSong = AppPlayer.getCurrentSong();
                // Trace: for queue [A,B,C] with B current and A chosen, removing A gives [B,C].
                // currentIndex is 0, and the insert gives [B,A,C] with play index 0. If the
                // current song is missing, the index is -1, so the song goes first and the play
                // index is clamped to 0.
                if (currentSong != null && !song.equals(currentSong)) {
                    List<Song> copiedQueue = AppPlayer.getQueueCopy();
                    copiedQueue.remove(song);
                    int currentIndex = copiedQueue.indexOf(currentSong);
                    copiedQueue.add(currentIndex + 1, song);
                    AppPlayer.setQueue(copiedQueue, Math.max(currentIndex, 0));
                    // edit saved queue
                    List<Song> savedQueues = QueueManager.getQueue();
                    savedQueues.remove(song);
                    // song was removed -> index has changed
                    int savedSongIndex = savedQueues.indexOf(currentSong);
                    savedQueues.add(savedSongIndex + 1, song);
                    QueueManager.saveQueue(savedQueues);
                }
                Toast.makeText(getActivity(), R.string.play_next, Toast.LENGTH_SHORT).show();
                if (getActivity() instanceof MusicActivity)
                    Analytics.logEvent(getActivity(), "songs_tab", "more_play_next");
                break;
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * This may run before or after onCreateView; mTvDelete is null until the view is bound.
     */
    public void setSongData(Playlist playlist, Song song) {
        this.playlist = playlist;
        this.song = song;
        if (mTvDelete != null) {
            int resId = this.playlist == null ? R.string.delete : R.string.remove;
            mTvDelete.setText(resId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (uriLoadTask != null) {
            uriLoadTask.cancel(true);
            uriLoadTask = null;
        }
    }

    public OptionsSongDialog() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }
}
