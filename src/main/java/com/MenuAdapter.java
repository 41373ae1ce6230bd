package com;

import android.content.Context;

import androidx.appcompat.view.menu.ListMenuPresenter;

/** Presents a menu as a list of items. */
public class MenuAdapter extends ListMenuPresenter {
    /**
     * itemLayoutRes is the layout inflated for each item row.
     */
    public MenuAdapter(Context context, int itemLayoutRes) {
        super(context, itemLayoutRes);
    }
}
