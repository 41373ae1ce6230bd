/*
 * The androidx LRU cache under the app's own name.
 */
package com;

public class LruCache<K, V> extends androidx.collection.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
