package com;

/**
 * Where a loaded image came from; the same constants as Glide's DataSource.
 */
public enum DataSource {
    /**
     * Ordinals follow this declaration order; reordering changes them.
     */
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE
}
