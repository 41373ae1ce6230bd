/*
 * Shows a MenuBuilder's items in a dialog and keeps the dialog and menu in step. Clicking a row
 * performs that item. Dismissing the dialog notifies the adapter that the menu closed. Closing the
 * menu dismisses the dialog. A Menu or Back press-and-release closes both. Other keys go to the
 * menu's shortcuts. Open and close events are also forwarded to parentCallback when one is set.
 * The dialog and adapter fields must be assigned before the dialog is shown, because onKey,
 * onClick and onDismiss use them without null checks.
 */
package com;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public class MenuDialogPresenter implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuPresenter.Callback {
    /**
     * The dialog showing the menu. It is dismissed when the menu closes.
     */
    public CompatAlertDialog dialog;
    /**
     * The adapter behind the dialog's list, used to map a clicked position to its menu item.
     */
    public MenuAdapter adapter;
    /**
     * Optional listener that receives every open and close event after this presenter handles it.
     */
    public MenuPresenter.Callback parentCallback;
    public MenuBuilder menu;

    @Override
    public void onMenuClosed(MenuBuilder builder, boolean allMenusAreClosing) {
        // The dialog goes away when the whole menu tree is closing or when this root menu closes.
        // A submenu closing on its own leaves it up.
        if (allMenusAreClosing || builder == menu) {
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        MenuPresenter.Callback callback = parentCallback;
        if (callback != null) {
            callback.onMenuClosed(builder, allMenusAreClosing);
        }
    }

    public MenuDialogPresenter(MenuBuilder builder) {
        this.menu = builder;
    }

    @Override
    public boolean onMenuOpened(MenuBuilder builder) {
        MenuPresenter.Callback callback = parentCallback;
        if (callback != null) {
            // The parent decides whether the open is handled. Without a parent, the open is
            // reported as not handled.
            return callback.onMenuOpened(builder);
        }
        return false;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is the clicked row's position in the adapter. The item at that position is run
        // with flags 0.
        menu.performItemAction((MenuItemImpl) adapter.getAdapter().getItem(which), 0);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // true tells the adapter that all menus are closing, as the dialog is gone.
        adapter.onCloseMenu(menu, true);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
            // On the first key down (no repeat), tracking starts so that only a matching key up
            // closes the menu.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getRepeatCount() == 0) {
                Window window = dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(keyEvent, this);
                            return true;
                        }
                    }
                }
            } else if (keyEvent.getAction() == KeyEvent.ACTION_UP && !keyEvent.isCanceled()) {
                Window window = dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        // Closing happens only when the matching down event was tracked above.
                        // This way a key-up whose down went elsewhere does not close the menu.
                        if (keyDispatcherState != null && keyDispatcherState.isTracking(keyEvent)) {
                            menu.close(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Menu or Back events that were not consumed above, for example when the window has no
        // decor view, also end up here as shortcut lookups.
        return menu.performShortcut(keyCode, keyEvent, 0);
    }
}
