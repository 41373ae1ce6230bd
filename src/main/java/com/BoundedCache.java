/*
 * An LruCache bounded by maxSize that overrides nothing.
 */
package com;

public class BoundedCache<K, V> extends LruCache<K, V> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
