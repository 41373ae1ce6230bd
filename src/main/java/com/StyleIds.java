/*
 * Re-exports the Material tab text appearance style id under this package.
 */
package com;

public final class StyleIds {
    public static final int TextAppearance_Design_Tab = com.google.android.material.R.style.TextAppearance_Design_Tab;
}
