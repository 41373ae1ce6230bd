/*
 * Declares only a nested callback told when a menu opens or closes.
 */
package com;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuPresenter {
    interface Callback {
        void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onMenuOpened(MenuBuilder menu);
    }
}
