/*
 * Connects SongFragment to its layout: the constructor looks up the views, stores them in the
 * fragment's fields and attaches click listeners, and unbind undoes this. Both the song count
 * label and the play-all button call playAll, and the multi-pick icon calls multiPick. The sort
 * icon builds the sort dialog on first use, marks the row that matches the saved order, and routes
 * each row to one of the fragment's select*Sort handlers. The constructor must run before the
 * fragment's onActivityCreated, which reads the bound fields, and unbind may be called only once.
 */
package com.raldeza.music.player.mp3.music.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Analytics;
import com.FolderUtils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.MaterialDialog;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.NativeAdTemplateView;

public class SongFragment_ViewBinding implements Unbinder {
    public SongFragment target;

    /**
     * Clickable views are kept here so that unbind can detach their listeners.
     */
    public View songCountView;
    public View playAllView;
    public View multiPickView;
    public View sortOrderView;

    public SongFragment_ViewBinding(SongFragment target, View source) {
        this.target = target;

        // findRequiredView is used for clickable views, which need a listener; findRequiredViewAsType for views that
        // are only stored as fields.
        View view = Utils.findRequiredView(source, R.id.tv_song_count, "field 'mTvSongCount' and method 'playAll'");
        // The count label is both a field and a click target, so it is looked up once and then
        // cast to TextView.
        target.mTvSongCount = Utils.castView(view, R.id.tv_song_count, "field 'mTvSongCount'", TextView.class);
        songCountView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start
        // playback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.playAll();
            }
        });
        target.mRvSong = Utils.findRequiredViewAsType(source, R.id.rv_song, "field 'mRvSong'", RecyclerView.class);
        target.mNativeAdTemplateView = Utils.findRequiredViewAsType(source, R.id.native_ad_template_view, "field 'mNativeAdTemplateView'", NativeAdTemplateView.class);
        view = Utils.findRequiredView(source, R.id.tv_play_all, "method 'playAll'");
        playAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.playAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_multi_pick, "method 'multiPick'");
        multiPickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.multiPick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sort_order, "method 'changeSortOrder'");
        sortOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                // The dialog is built only on the first click and kept on the fragment, so row
                // selection changes made later persist between openings.
                if (target.sortDialog == null) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(target.getActivity());
                    builder.customView(R.layout.dialog_song_change_sort_order, false);
                    target.sortDialog = new MaterialDialog(builder);
                    // A transparent window background leaves only the custom layout's own drawing
                    // visible.
                    target.sortDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // The saved order string is compared exactly against the three known values;
                    // any other value leaves no row selected.
                    String sortOrder = FolderUtils.getSongSortOrder(target.getActivity());

                    ViewGroup addedTime = target.sortDialog.findViewById(R.id.layout_added_time);
                    addedTime.setSelected(TextUtils.equals(sortOrder, "date_added DESC"));

                    ViewGroup songName = target.sortDialog.findViewById(R.id.layout_song_name);
                    songName.setSelected(TextUtils.equals(sortOrder, "title COLLATE NOCASE ASC"));

                    ViewGroup artistName = target.sortDialog.findViewById(R.id.layout_artist_name);
                    artistName.setSelected(TextUtils.equals(sortOrder, "artist COLLATE NOCASE ASC"));

                    // Each row listener passes all three rows, so the handler can select its own
                    // row and clear the other two.
                    addedTime.setOnClickListener((v) -> target.selectAddedTimeSort(addedTime, songName, artistName, v));
                    songName.setOnClickListener((v) -> target.selectSongNameSort(addedTime, songName, artistName, v));
                    artistName.setOnClickListener((v) -> target.selectArtistNameSort(addedTime, songName, artistName, v));
                }
                // The isShowing check stops a second click from showing the dialog again or
                // logging a duplicate sort event.
                if (target.sortDialog != null && !target.sortDialog.isShowing()) {
                    target.sortDialog.show();
                    Analytics.logEvent(target.getContext(), "songs_tab", "sort");
                }
            }
        });
    }

    @Override
    public void unbind() {
        SongFragment target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvSongCount = null;
            target.mRvSong = null;
            target.mNativeAdTemplateView = null;
            // Listeners are removed before the references are dropped, so the views no longer call
            // into the fragment.
            songCountView.setOnClickListener(null);
            songCountView = null;
            playAllView.setOnClickListener(null);
            playAllView = null;
            multiPickView.setOnClickListener(null);
            multiPickView = null;
            sortOrderView.setOnClickListener(null);
            sortOrderView = null;
        }
    }
}
