/*
 * Re-exports appcompat's editText and seekBar style attribute ids.
 */
package com;

public class Attrs {
    public static final int editTextStyle = androidx.appcompat.R.attr.editTextStyle;
    public static final int seekBarStyle = androidx.appcompat.R.attr.seekBarStyle;
}
