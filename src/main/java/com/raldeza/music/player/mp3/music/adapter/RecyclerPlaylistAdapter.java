/*
 * Lists playlists with one native ad row held at position 1. setNewData inserts a null placeholder
 * there, getDefItemViewType maps that position to the ad layout, and addData keeps new playlists
 * off it. The constructor starts a native ad load with a callback that receives this adapter.
 * convert shows the ad once the nativeAd field is set and hides the template otherwise, and
 * releaseNativeAd destroys it. Playlist rows show a cover from the first song and a song count,
 * plus either an options popup or a play-all button, depending on whether the row equals the
 * favourite playlist.
 */
package com.raldeza.music.player.mp3.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.FolderUtils;
import com.Analytics;
import com.Playlist;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ImageLoadListener;
import com.LoadException;
import com.OptionsPopup;
import com.AppUtils;
import com.AdUnitIds;
import com.DataSource;
import com.ImageTarget;
import com.PlayActivity;
import com.AdLoadCallback;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.NativeAdTemplateView;
import com.raldeza.music.player.mp3.music.ui.dialog.ConfirmDeletePlaylistDialog;
import com.raldeza.music.player.mp3.music.ui.dialog.UpdatePlaylistDialog;

import java.util.Collections;
import java.util.List;

public class RecyclerPlaylistAdapter extends BaseQuickAdapter<Playlist, BaseViewHolder> {
    public UnifiedNativeAd nativeAd;

    public RecyclerPlaylistAdapter() {
        super(R.layout.recycler_item_playlist_main);
        FolderUtils.loadNativeAds(AdUnitIds.playlistNative, 1, new AdLoadCallback(this));
    }

    /**
     * Destroys the ad and clears the field, so a later bind of the ad row hides the template
     * instead of showing a destroyed ad.
     */
    public void releaseNativeAd() {
        if (nativeAd != null)   {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    // Position 1 is reserved for the native ad
    public void addData(int position, Playlist playlist) {
        // Any requested position of 0 or 1 becomes 2, so a new playlist never lands on the ad
        // slot; for example addData(0, p) inserts at 2. A list shorter than 2 has no ad slot, and
        // the playlist goes at its end.
        super.addData(position <= 1 ? Math.min(2, mData.size()) : position, playlist);
    }

    public void removePlaylists(List<Playlist> playlists) {
        for (Playlist playlist : playlists) {
            // indexOf matches by equals and finds only the first match, and playlists not in the
            // list are skipped. Each remove shrinks mData, so later lookups see the updated
            // positions.
            int position = mData.indexOf(playlist);
            if (position != -1) {
                remove(position);
            }
        }
    }

    public void updatePlaylist(Playlist playlist) {
        int position = mData.indexOf(playlist);
        if (position == -1)   return;
        // The stored entry is replaced with the passed object so the row binds its new fields.
        // refreshNotifyItemChanged offsets the position by any header rows before notifying.
        mData.set(position, playlist);
        refreshNotifyItemChanged(position);
    }

    // 1110 is the native ad row, 1111 a playlist row
    @Override
    public int getDefItemViewType(int position) {
        return position == 1 ? 1110 : 1111;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Ad rows inflate their own layout, and every other type uses the layout given to the
        // constructor.
        return createBaseViewHolder(parent, viewType == 1110 ? R.layout.recycler_item_playlist_ad : mLayoutResId);
    }

    @Override
    public void setNewData(List<Playlist> data) {
        // The placeholder is added only when the list has none, so passing a list that already
        // holds the null does not create a second ad slot. Example: [A, B, C] becomes [A, null, B,
        // C], and [A] becomes [A, null]. The caller's list itself is modified.
        if (data != null && !data.isEmpty() && !data.contains(null)) {
            data.add(1, null);
        }
        super.setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder holder, Playlist playlist) {
        // The ad row's item is the null placeholder, so this branch must return before any
        // playlist field is read.
        if (holder.getItemViewType() == 1110) {
            NativeAdTemplateView templateView = holder.getView(R.id.native_ad_template_view);
            UnifiedNativeAd nativeAd = this.nativeAd;
            if (nativeAd != null) {
                templateView.setNativeAd(nativeAd);
                templateView.setVisibility(View.VISIBLE);
            } else {
                templateView.setVisibility(View.GONE);
            }
            return;
        }

        // Every branch below sets the thumbnail views' visibility explicitly, because a recycled
        // holder may still show the previous playlist's cover.
        boolean isPlaylistFavourite = Playlist.isFavorite(mContext, playlist);
        if (isPlaylistFavourite)    {
            holder.setImageResource(R.id.iv_thumb_bg, R.drawable.ic_playlist_favorite);
            holder.setVisible(R.id.iv_thumb, false);
            holder.setVisible(R.id.iv_thumb_cover, false);
        } else {
            holder.setImageResource(R.id.iv_thumb_bg, R.drawable.ic_playlist_default);
            if (playlist.songs.isEmpty()) {
                holder.setVisible(R.id.iv_thumb, false);
                holder.setVisible(R.id.iv_thumb_cover, false);
            } else {
                // The cover and its overlay stay hidden until the first song's image loads, and
                // are hidden again if the load fails.
                FolderUtils.with(mContext)
                        .load(playlist.songs.get(0))
                        .listener(new ImageLoadListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, ImageTarget imageTarget, DataSource dataSource, boolean isFirstResource) {
                                holder.setVisible(R.id.iv_thumb, true);
                                holder.setVisible(R.id.iv_thumb_cover, true);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(LoadException e, Object model, ImageTarget imageTarget, boolean isFirstResource) {
                                holder.setVisible(R.id.iv_thumb, false);
                                holder.setVisible(R.id.iv_thumb_cover, false);
                                return false;
                            }
                        })
                        .into((ImageView) holder.getView(R.id.iv_thumb));
            }
        }
        holder.setText(R.id.tv_playlist, playlist.name);
        int songCount = playlist.songs.size();
        // getQuantityString picks the plural form by songCount and also formats the number into
        // it, so 1 and 5 get different wording.
        holder.setText(R.id.tv_song_count, mContext.getResources().getQuantityString(R.plurals.song_count, songCount, songCount));
        boolean isFavourite = Playlist.createFavorite(mContext).equals(playlist);

        // With this library's setGone, true means visible. The options button shows for
        // non-favourite rows, and the play-all button below shows only for the favourite.
        holder.setGone(R.id.iv_more, !isFavourite);
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_options_playlist, null);
            // Measuring with 0 specs (unspecified) gives the popup's natural height before it is
            // shown, which the fit test below needs.
            contentView.measure(0, 0);
            final OptionsPopup optionsPopup = new OptionsPopup();
            optionsPopup.contentView = contentView;
            optionsPopup.layoutId = 0;
            optionsPopup.dismissOnOutsideTouch = true;
            optionsPopup.create();
            final int margin = AppUtils.dpToPx(mContext, 20.0F);
            final int verMargin = AppUtils.dpToPx(mContext, 11.0F);
            final int[] location = new int[2];
            v.getLocationInWindow(location);
            // Example: an anchor top at 1700 px with a 30 px margin and a 400 px popup gives 2130.
            // On a 2000 px screen that does not fit, so the popup opens above with a -30 offset.
            boolean below = location[1] + verMargin + contentView.getMeasuredHeight() <= AppUtils.getScreenSize(mContext).y;

            // Shown below the anchor (3) when it fits on screen, else above it (4)
            optionsPopup.showAtAnchorView(v, below ? 3 : 4, 1, margin, below ? verMargin : -verMargin);
            contentView.findViewById(R.id.tv_play_all).setOnClickListener(view -> {
                // Playing needs the host activity, but in any other context the popup still closes
                // and the event is still logged.
                if (mContext instanceof PlayActivity) {
                    Playlist.playAll(((PlayActivity) mContext), playlist);
                }
                optionsPopup.dismiss();
                Analytics.logEvent(mContext, "playlist_tab", isFavourite ? "favourite_more_play" : "more_play");
            });
            final TextView tvRename = contentView.findViewById(R.id.tv_rename);
            tvRename.setVisibility(isFavourite ? View.GONE : View.VISIBLE);
            tvRename.setOnClickListener(view -> {
                UpdatePlaylistDialog.showPlaylistEditor(mContext, playlist, null);
                optionsPopup.dismiss();
                Analytics.logEvent(mContext, "playlist_tab", "more_rename");
            });
            final TextView tvDelete = contentView.findViewById(R.id.tv_delete);
            tvDelete.setVisibility(isFavourite ? View.GONE : View.VISIBLE);
            tvDelete.setOnClickListener(view -> {
                List<Playlist> playlists = Collections.singletonList(playlist);
                // Deletion waits for the dialog, whose callback removes the playlist row from this
                // adapter.
                ConfirmDeletePlaylistDialog.showDialog(mContext, playlists, (() -> removePlaylists(playlists)));
                optionsPopup.dismiss();
                Analytics.logEvent(mContext, "playlist_tab", "more_delete");
            });
            Analytics.logEvent(mContext, "playlist_tab", "more");
        });
        holder.setGone(R.id.iv_play_all, isFavourite);
        holder.getView(R.id.iv_play_all).setOnClickListener(view -> {
            if (mContext instanceof PlayActivity) {
                Playlist.playAll(((PlayActivity) mContext), playlist);
            }
        });
    }
}
