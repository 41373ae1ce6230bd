/*
 * Bottom sheet offering folder-wide actions: add all of the folder's songs to a playlist, append
 * them to the queue, or queue them to play next. setFolder must be called before a tap; with no
 * folder set, any tap just dismisses. The queue actions update both the live player queue in
 * AppPlayer and the saved queue in QueueManager, then show a toast and log an event. Views are
 * bound in onCreateView and unbound in onDestroyView.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Analytics;
import com.AppPlayer;
import com.BaseBottomSheetDialog;
import com.Folder;
import com.QueueManager;
import com.Song;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.ui.activity.AddToPlaylistActivity;

import java.util.ArrayList;
import java.util.List;

public class OptionsFolderDialog extends BaseBottomSheetDialog {
    public Folder folder;

    /**
     * Every branch, and any unknown id, ends with dismiss.
     */
    public void onClick(View v) {
        if (folder == null) {
            dismiss();
            return;
        }
        switch (v.getId()) {
            case R.id.tv_add_to_playlist:
                List<String> songIds = new ArrayList<>();
                for (Song song : folder.songs)
                    songIds.add(song.id);
                AddToPlaylistActivity.start(getActivity(), songIds);
                Analytics.logEvent(getActivity(), "folder", "more_add_to_playlist");
                break;
            case R.id.tv_add_to_queue:
                // A fresh queue copy is read for each song, so songs added earlier in the loop
                // count for contains. The live and saved queues are checked separately, so a song
                // already playing but missing from the saved queue is still saved.
                for (Song song : folder.songs) {
                    List<Song> queue = AppPlayer.getQueueCopy();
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
                }
                Toast.makeText(getActivity(), R.string.toast_add_to_queue_successfully, Toast.LENGTH_SHORT).show();
                Analytics.logEvent(getActivity(), "folder", "more_add_to_queue");
                break;
            case R.id.tv_play_next:
                // move song to next index
                for (int i = folder.songs.size() - 1; i >= 0; i--) {
                    Song song = folder.songs.get(i);
                    // Songs are moved one at a time from the folder's last, each placed right after
                    // the current song. So after the loop they keep the folder order: folder A,B,C
                    // becomes current,A,B,C.
                    Song currentSong = AppPlayer.getCurrentSong();
                    // The current song itself is never moved. With no current song, nothing
                    // changes, but the toast and event still fire.
                    if (currentSong != null && !song.equals(currentSong)) {
                        List<Song> copiedQueue = AppPlayer.getQueueCopy();
                        copiedQueue.remove(song);
                        // Trace: for queue [A,B,C] with B current, moving A removes it to give
                        // [B,C]. currentIndex is 0, the insert gives [B,A,C], and the play index
                        // stays 0. If the current song is absent, indexOf gives -1, so the song
                        // goes to the front and the play index is clamped to 0.
                        int currentIndex = copiedQueue.indexOf(currentSong);
                        copiedQueue.add(currentIndex + 1, song);
                        AppPlayer.setQueue(copiedQueue, Math.max(currentIndex, 0));
                        // edit saved queue
                        List<Song> savedQueue = QueueManager.getQueue();
                        savedQueue.remove(song);
                        // song was removed -> index has changed
                        int savedSongIndex = savedQueue.indexOf(currentSong);
                        // If the current song is not in the saved queue, savedSongIndex is -1 and
                        // the song is inserted at position 0.
                        savedQueue.add(savedSongIndex + 1, song);
                        QueueManager.saveQueue(savedQueue);

                    }
                }
                Toast.makeText(getActivity(), R.string.play_next, Toast.LENGTH_SHORT).show();
                Analytics.logEvent(getActivity(), "folder", "more_play_next");
                break;
        }
        dismiss();
    }

    public void setFolder(Folder folder) {
        this.folder = folder;
    }

    public Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_options_folder, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is only present once the sheet is showing. Making the bottom-sheet container
        // transparent lets the inflated layout's own background show.
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        }
    }
}
