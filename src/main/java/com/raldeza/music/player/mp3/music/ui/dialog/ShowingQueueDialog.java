/*
 * Shows the player's queue in a bottom sheet with two panels that swap places. One is a plain
 * list: tapping a row plays that song, and its remove icon drops it from the queue. The other is a
 * manage list with multi-select, select-all, bulk remove and drag-to-reorder; it starts from
 * queueAdapter.getData() and is reset from it whenever the queue's size listener fires. Each edit
 * goes to QueueManager and AppPlayer first, then the list is reloaded from QueueManager.getQueue()
 * and the player gets the ACTION_REPREPARE_MEDIA custom action. A MusicClient created in
 * onCreateView connects in onStart and disconnects in onStop, and its callbacks refresh the list.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.Song;
import com.MusicClient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.DragHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.AppPlayer;
import com.QueueDragListener;
import com.QueueManager;
import com.AppUtils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.adapter.RecyclerManageShowingQueueAdapter;
import com.raldeza.music.player.mp3.music.adapter.RecyclerShowingQueueAdapter;
import com.BaseSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ShowingQueueDialog extends BaseSheetDialog implements MusicClient.MusicListener {
    public LinearLayout mLayoutQueue;
    public ImageView mIvMode;
    public TextView mTvMode;
    public RecyclerView mRvQueue;
    public LinearLayout mLayoutManage;
    public ToggleButton mBtnSelectAll;
    public RecyclerView mRvManageSong;
    public TextView mTvRemove;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding a
     * second time would throw.
     */
    public Unbinder unbinder;
    public RecyclerManageShowingQueueAdapter manageAdapter;
    public RecyclerShowingQueueAdapter queueAdapter;
    public LinearLayoutManager layoutManager;
    public LinearLayoutManager manageLayoutManager;

    /**
     * Null until onCreateView creates it, which is why onStart, onStop and onDestroyView check it
     * first.
     */
    public MusicClient musicClient;

    // Releases the view bindings and stops listening to the player
    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (musicClient != null) musicClient.listeners.remove(this);
    }

    @Override public void dismiss() {
        super.dismiss();
    }

    // Sizes the sheet to 90% of the screen and connects to the player
    @Override public void onStart() {
        super.onStart();
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Set transparent background for bottom sheet
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }

            Window window = dialog.getWindow();
            if (window != null) {
                // Example: a display 2000 pixels tall gives a 1800-pixel window. Using the same
                // value as the peek height makes even the collapsed sheet show its full height.
                int screenHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.9f);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
                window.setGravity(Gravity.BOTTOM);
                View containerLayout = window.findViewById(R.id.design_bottom_sheet);
                if (containerLayout != null) {
                    BottomSheetBehavior.from(containerLayout).setPeekHeight(screenHeight);
                }
            }
        }

        // Pairs with disconnect() in onStop, so the client is connected only while the dialog is
        // started.
        if (musicClient != null) musicClient.connect();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_showing_queue, container, false);
        // Must come first: the m-prefixed view fields stay null until this call fills them.
        unbinder = ButterKnife.bind(this, view);

        layoutManager = new LinearLayoutManager(getContext());
        mRvQueue.setLayoutManager(layoutManager);
        queueAdapter = new RecyclerShowingQueueAdapter(QueueManager.getQueue());
        queueAdapter.bindToRecyclerView(mRvQueue);
        queueAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // musicClient is assigned further down this method, but row taps can only arrive after
            // the view is returned and shown, so it exists by then.
            QueueManager.setQueue(queueAdapter.getData(), queueAdapter.getItem(position));
            musicClient.getTransportControls().play();
        });
        queueAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            int id = view1.getId();
            if (id == R.id.iv_remove) {
                // Wrapping the one tapped song in a list lets it use the same list-based removal
                // as the bulk remove in removeSongsFromQueue.
                List<Song> songs = Collections.singletonList(queueAdapter.getItem(position));
                QueueManager.removeSongs(songs);
                AppPlayer.removeFromQueue(songs);
                // Reloading from QueueManager keeps the rows in step with the stored queue, and
                // updatePlayModeView then refreshes the song count shown in the mode label.
                queueAdapter.setNewData(QueueManager.getQueue());
                musicClient.getTransportControls().sendCustomAction("ACTION_REPREPARE_MEDIA", null);
                this.updatePlayModeView();
            }
        });
        queueAdapter.setSizeListener((size, empty) -> {
            // apply the same changes to manage playlist song list
            if (empty) dismiss();
            // An empty queue also closes the sheet, since there is nothing left to list.
            if (this.manageAdapter != null) manageAdapter.setNewData(queueAdapter.getData());
        });

        // Scroll the queue near the current song
        Song currentSong = AppPlayer.getCurrentSong();
        if (currentSong != null) {
            int index = queueAdapter.getData().indexOf(currentSong);
            // Example: with the current song at index 10 the list opens at index 7, leaving three
            // earlier songs above it; index 0 to 3, or -1 when the song is not in the list, clamps
            // to 0.
            int scrollPosition = Math.max(index - 3, 0);
            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
        }
        // Limit the height of RecyclerView to 80% of the screen height
        mRvQueue.getLayoutParams().height = (int) (0.8f * AppUtils.getScreenHeight(getContext()));

        // manage playlist song
        manageLayoutManager = new LinearLayoutManager(getContext());
        mRvManageSong.setLayoutManager(manageLayoutManager);
        manageAdapter = new RecyclerManageShowingQueueAdapter(queueAdapter.getData());
        manageAdapter.bindToRecyclerView(mRvManageSong);
        // Example: with 3 songs selected, the remove button shows the remove label followed by (3)
        // and is enabled; with none it shows the bare label and is disabled. The select-all toggle
        // mirrors allSelected, so it unchecks as soon as one song is deselected.
        manageAdapter.setSelectionListener((totalSelected, allSelected) -> {
            if (totalSelected > 0) {
                mTvRemove.setText(String.format(Locale.US, "%s (%d)",
                        requireContext().getString(R.string.remove), totalSelected));
            } else {
                mTvRemove.setText(R.string.remove);
            }
            mTvRemove.setEnabled(totalSelected > 0);
            mBtnSelectAll.setChecked(allSelected);
        });

        // Make item draggable in the manageAdapter
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(manageAdapter);
        DragHelper itemTouchHelper = new DragHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvManageSong);
        // Drags start from the iv_sort_order handle inside each row; the false flag turns off
        // starting a drag by long-pressing the row.
        manageAdapter.enableDragItem(itemTouchHelper, R.id.iv_sort_order, false);
        manageAdapter.setOnItemDragListener(new QueueDragListener(this));

        updatePlayModeView();

        // Created after both adapters exist, so player callbacks can refresh the lists; the
        // listener is removed in onDestroyView().
        musicClient = new MusicClient(getActivity());
        musicClient.listeners.add(this);

        // Passing this as the lifecycle owner ties the subscription to the dialog, so play mode
        // changes refresh the label only while the dialog is alive.
        LiveEventBus.get("CHANGE_PLAY_MODE", Void.class).observe(this, it -> updatePlayModeView());

        return view;
    }

    public final void updatePlayModeView() {
        // Mode 0 is loop all, 1 is shuffle and 2 is loop single, each setting its own icon and
        // label.
        switch (AppPlayer.getPlayMode()) {
            case 0: {
                mIvMode.setImageResource(R.drawable.ic_queue_play_mode_loop_all);
                mTvMode.setText(R.string.play_mode_loop_all);
                break;
            }
            case 1: {
                mIvMode.setImageResource(R.drawable.ic_queue_play_mode_shulffe);
                mTvMode.setText(R.string.play_mode_shuffle);
                break;
            }
            case 2: {
                mIvMode.setImageResource(R.drawable.ic_queue_play_mode_loop_single);
                mTvMode.setText(R.string.play_mode_loop_single);
                break;
            }
        }
        // Appends to whatever label the switch just set, so it must run after it; for example,
        // shuffle with 12 songs shows the shuffle label, two spaces, then (12).
        mTvMode.setText(String.format(Locale.US, "%s  (%d)", mTvMode.getText(), queueAdapter.getData().size()));
    }

    public void changePlayMode() {
        // Does not touch the label itself; updatePlayModeView runs when a CHANGE_PLAY_MODE event
        // is observed.
        AppPlayer.togglePlayMode();
    }

    // Disconnects from the player
    @Override public void onStop() {
        super.onStop();
        if (musicClient != null) musicClient.disconnect();
    }

    @Override public void onMetadataChanged(MediaMetadataCompat metadata) {
        // Any metadata change reloads the whole list from QueueManager rather than patching single
        // rows.
        if (metadata != null && queueAdapter != null) queueAdapter.setNewData(QueueManager.getQueue());
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        if (state != null && queueAdapter != null) {
            // Every state other than STATE_PLAYING, such as paused, buffering or stopped, passes
            // false.
            queueAdapter.setPlaying(state.getState() == PlaybackStateCompat.STATE_PLAYING);
        }
    }

    /**
     * Session queue updates are ignored; the list is refreshed through onMetadataChanged and the
     * local edit paths instead.
     */
    @Override public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) { }

    public void removeSongsFromQueue() {
        // The selection is copied into a new list before QueueManager and AppPlayer remove songs
        // and the adapter is reloaded; with nothing selected the method does nothing.
        List<Song> selectedSongs = new ArrayList<>(manageAdapter.getSelected());
        if (!selectedSongs.isEmpty()) {
            QueueManager.removeSongs(selectedSongs);
            AppPlayer.removeFromQueue(selectedSongs);
            queueAdapter.setNewData(QueueManager.getQueue());
            musicClient.getTransportControls().sendCustomAction("ACTION_REPREPARE_MEDIA", null);
            this.updatePlayModeView();
        }
    }

    public void toggleLayout() {
        // Swaps each layout between VISIBLE and INVISIBLE
        mLayoutQueue.setVisibility(View.INVISIBLE - mLayoutQueue.getVisibility());
        mLayoutManage.setVisibility(View.INVISIBLE - mLayoutManage.getVisibility());
        // Clearing on every swap means the manage panel always opens with nothing selected.
        manageAdapter.clearSelection();
        // Scrolling the manage list to the first visible queue row keeps the same songs in view
        // when the panels swap, since the manage list started from the queue's data.
        manageLayoutManager.scrollToPositionWithOffset(this.layoutManager.findFirstVisibleItemPosition(), 0);
    }
}
