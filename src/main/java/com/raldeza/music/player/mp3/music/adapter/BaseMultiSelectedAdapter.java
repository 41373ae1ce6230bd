/*
 * Base class for drag-capable list adapters that let the user select several items of any type T.
 * A row click toggles its item in mSelected, a list kept alongside the adapter data. Each change
 * refreshes the affected row and reports two things to the optional SelectionListener: the
 * selected count and whether everything is selected. setNewData and deleteSelected keep mSelected
 * limited to items that are still in the data. Membership is decided by equals, through
 * List.contains and remove.
 */
package com.raldeza.music.player.mp3.music.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseMultiSelectedAdapter<T> extends BaseItemDraggableAdapter<T, BaseViewHolder> {
    /**
     * Selected items in the order they were picked. select refuses items that are already present,
     * so this list holds no duplicates.
     */
    public List<T> mSelected = new ArrayList<>();
    public SelectionListener mSelectionListener;

    public interface SelectionListener {
        /**
         * allSelected is true only when the selection is non-empty and at least as large as the
         * data.
         */
        void onSelectionChanged(int selectedCount, boolean allSelected);
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        // The subclasses shown here override convert and set this same toggle handler themselves.
        helper.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    public BaseMultiSelectedAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Each item is deselected before it is removed, so the selection list never keeps rows that no
     * longer exist. Items that are not in the data are only deselected. A copy is walked, since
     * deselecting changes the adapter's own selection list, which the caller may pass in.
     */
    public void deleteSelected(List<T> selected) {
        Iterator<T> it = new ArrayList<>(selected).iterator();
        while (it.hasNext()) {
            T song = it.next();
            deselect(song);
            int indexOfSong = this.mData.indexOf(song);
            if (indexOfSong != -1) {
                remove(indexOfSong);
            }
        }
    }

    /**
     * The casts are unchecked and rely on callers passing the adapter's own items.
     */
    public void onItemClick(Object data, View view) {
        if (isSelected((T) data)) {
            deselect((T) data);
        }else {
            select((T) data);
        }
    }

    public void setSelectionListener(SelectionListener listener) {
        this.mSelectionListener = listener;
        // Notifies at once, so a newly set listener receives the current count straight away.
        notifySelectionChanged();
    }

    public boolean isSelected(T item) {
        return this.mSelected.contains(item);
    }

    public List<T> getSelected() {
        return this.mSelected;
    }

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        // Drops selected items that are not in the new data, removing through the iterator so the
        // list can shrink during the walk. Example: selected {A, B} with new data {B, C} leaves
        // {B} and reports (1, false).
        Iterator<T> iterator= getSelected().iterator();
        while (iterator.hasNext()) {
            T song = iterator.next();
            if (!getData().contains(song)) {
                iterator.remove();
            }
        }
        notifySelectionChanged();
    }

    public void clearSelection() {
        this.mSelected.clear();
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void selectAll() {
        this.mSelected.clear();
        // Copies every data item, so the count equals the data size, and allSelected is reported
        // true unless the data is empty.
        this.mSelected.addAll(this.mData);
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void deselect(T item) {
        this.mSelected.remove(item);
        // The row is found by equality in the data. deleteSelected relies on this running before
        // the row is removed, while indexOf can still find it.
        refreshNotifyItemChanged(this.mData.indexOf(item));
        notifySelectionChanged();
    }

    public void select(T item) {
        // The guard keeps duplicates out of mSelected and skips a pointless refresh and callback.
        if (!isSelected(item)) {
            this.mSelected.add(item);
            refreshNotifyItemChanged(this.mData.indexOf(item));
            notifySelectionChanged();
        }
    }

    public void notifySelectionChanged() {
        if (this.mSelectionListener != null) {
            boolean everythingSelected;
            int size = this.mSelected.size();
            // Examples: 3 of 3 selected gives (3, true), 2 of 3 gives (2, false), and empty data
            // with an empty selection gives (0, false).
            if (this.mSelected.isEmpty() || this.mSelected.size() < this.mData.size()) {
                everythingSelected = false;
            } else {
                everythingSelected = true;
            }
            this.mSelectionListener.onSelectionChanged(size, everythingSelected);
        }
    }
}
