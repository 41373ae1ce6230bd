package com;

import androidx.fragment.app.FragmentManager;

/** A screen whose fragment manager list rows use to show their sheets. */
public interface FragmentManagerProvider {
    /**
     * Rows show their sheets through this manager.
     */
    FragmentManager getHostFragmentManager();
}
