/*
 * Caches hashCode between changes. Each overridden mutator sets cachedHash to 0 before it changes
 * the map, so the next hashCode call recomputes the value.
 */
package com;

public final class HashCodeCachedMap<K, V> extends ArrayMap<K, V> {
    public int cachedHash;

    @Override
    public V setValueAt(int index, V value) {
        cachedHash = 0;
        // Keys and values alternate in array, so entry index 2 keeps its value at slot 5. Writing
        // that slot replaces only the value and leaves the keys in place.
        int valueIndex = (index << 1) + 1;
        Object[] array = this.array;
        Object old = array[valueIndex];
        array[valueIndex] = value;
        return (V) old;
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
        cachedHash = 0;
        super.putAll(array);
    }

    @Override
    public void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public V removeAt(int index) {
        cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a map whose real hash is 0 recomputes it on every call.
        if (cachedHash == 0) {
            cachedHash = super.hashCode();
        }
        return cachedHash;
    }

    @Override
    public V put(K key, V value) {
        cachedHash = 0;
        return super.put(key, value);
    }
}
