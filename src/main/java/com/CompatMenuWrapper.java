/*
 * A MenuWrapperICS that keeps its context so wrapMenuItem can wrap items of the same menu.
 */
package com;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;

public class CompatMenuWrapper extends MenuWrapperICS {
    public final Context context;

    public CompatMenuWrapper(Context context, SupportMenu menu) {
        super(context, menu);
        this.context = context;
    }

    /**
     * Support items get an ICS wrapper bound to the saved context; any other item is returned
     * unchanged.
     */
    public MenuItem wrapMenuItem(MenuItem item) {
        return item instanceof SupportMenuItem ? new MenuItemWrapperICS(context, (SupportMenuItem) item) : item;
    }
}
