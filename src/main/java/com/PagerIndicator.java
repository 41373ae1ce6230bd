package com;

/**
 * A row of tabs, one per page of a PagerHelper.Source, with the current one selected.
 */
public interface PagerIndicator {
    void setAdapter(PagerHelper.Source adapter);

    void setCurrentItem(int position);

    /**
     * The listener gets the position of the newly selected tab.
     */
    void setOnItemSelectListener(OnItemSelectListener listener);

    interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
