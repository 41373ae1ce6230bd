/*
 * Single-method callback whose onDismiss takes no arguments and returns nothing.
 */
package com;

public interface DismissListener {
    void onDismiss();
}
