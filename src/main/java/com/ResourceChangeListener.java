package com;

/**
 * Told when the skin resources change.
 */
public interface ResourceChangeListener {
    /**
     * Implementers reload any skinned resource they hold.
     */
    void onResourcesChanged();
}
