/*
 * Adapts a CompatSubMenu to the platform SubMenu interface on top of CompatMenuWrapper. Each
 * header and icon setter forwards to the wrapped sub-menu and returns this wrapper rather than the
 * wrapped call's result, so chained calls stay on the SubMenu type. clearHeader forwards and
 * returns nothing.
 */
package com;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends CompatMenuWrapper implements SubMenu {
    public final CompatSubMenu wrapped;

    public SubMenuWrapper(Context context, CompatSubMenu compatSubMenu) {
        super(context, compatSubMenu);
        this.wrapped = compatSubMenu;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        wrapped.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable drawable) {
        wrapped.setHeaderIcon(drawable);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        wrapped.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence charSequence) {
        wrapped.setHeaderTitle(charSequence);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        wrapped.setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        wrapped.clearHeader();
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        wrapped.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable drawable) {
        wrapped.setIcon(drawable);
        return this;
    }

    @Override
    public MenuItem getItem() {
        // The item goes through the base class's wrapMenuItem, so callers receive its wrapped form
        // rather than the raw item from the wrapped sub-menu.
        return wrapMenuItem(wrapped.getItem());
    }
}
