package com;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A cache of {@link LoadPath}s keyed by data, resource and transcode classes.
 */
public class LoadPathRegistry {

    /**
     * Placeholder cached for a combination known to have no decode path. It lets a stored
     * "nothing" be told apart from a cache miss, which returns null.
     */
    @SuppressWarnings("rawtypes")
    public static final LoadPath<?, ?, ?> EMPTY_PATH =
            new LoadPath(Object.class, Object.class, Object.class,
                    Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class,
                            Collections.<Class<?>>emptyList(),
                            new UnitTranscoder<>(),
                            null)), null);

    /**
     * Guarded by synchronizing on the map itself, not on this registry.
     */
    public final ArrayMap<LoadPathKey, LoadPath<?, ?, ?>> loadPathCache = new ArrayMap<>();
    /**
     * Holds one reusable lookup key. Lookup keys are never put into the cache, so mutating them
     * cannot corrupt stored entries.
     */
    public final AtomicReference<LoadPathKey> loadPathKeyContainer = new AtomicReference<>();

    /**
     * Returns a {@link LoadPath} for the given key.
     *
     * Returns null if no path has been stored for the given classes.
     *
     * @param dataClass    The type of data we'd like to decode.
     * @param resourceClass  The type we'd like to decode the data into.
     * @param transcodeClass The type the decoded data will be transcoded into.
     */
    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> getLoadPath(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        // Avoids allocation of a LoadPathKey for cache hits.
        LoadPathKey key = loadPathKeyContainer.getAndSet(null);
        // Another thread may hold the shared key, since getAndSet(null) hands it to only one
        // caller at a time. In that case a fresh key is allocated.
        if (key == null) {
            key = new LoadPathKey();
        }
        key.first = dataClass;
        key.second = resourceClass;
        key.third = transcodeClass;

        LoadPath<Data, TResource, Transcode> result;

        // Returns null on a miss, and EMPTY_PATH when an empty result was recorded.
        synchronized (loadPathCache) {
            result = (LoadPath<Data, TResource, Transcode>) loadPathCache.getOrDefault(key, null);
        }
        // The key is returned for reuse only after the lookup has finished with it.
        loadPathKeyContainer.set(key);
        return result;
    }

    /**
     * Store a {@link LoadPath} for the given data, resource and transcode class combination.
     *
     * See {@link #getLoadPath(Class, Class, Class)}.
     */
    public void putLoadPath(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                            LoadPath<?, ?, ?> path) {
        // Each stored entry gets its own key so it is never affected by the reusable lookup key. A
        // null path is stored as EMPTY_PATH.
        synchronized (loadPathCache) {
            loadPathCache.put(new LoadPathKey(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_PATH : path);
        }
    }

    /**
     * Returns true if we've already recorded that there are no
     * {@link DecodePath}s for the given combination.
     */
    public boolean isEmptyPath(LoadPath<?, ?, ?> path) {
        // Compares against the shared placeholder, so only values that putLoadPath stored for a
        // null path are reported as empty.
        return EMPTY_PATH.equals(path);
    }
}
