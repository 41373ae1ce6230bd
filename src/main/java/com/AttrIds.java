/*
 * Re-exports appcompat's colorPrimary, colorPrimaryDark and colorAccent attribute ids as
 * constants.
 */
package com;

public final class AttrIds {
    public static final int colorPrimary = androidx.appcompat.R.attr.colorPrimary;
    public static final int colorPrimaryDark = androidx.appcompat.R.attr.colorPrimaryDark;
    public static final int colorAccent = androidx.appcompat.R.attr.colorAccent;
}
