/*
 * A SupportSubMenu under another name; it declares nothing of its own.
 */
package com;

import androidx.core.internal.view.SupportSubMenu;

public interface CompatSubMenu extends SupportSubMenu {
}
