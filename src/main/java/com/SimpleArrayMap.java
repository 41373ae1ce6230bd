/*
 * Entries sit in one flat Object array and keys are found by a linear scan with Objects.equals, so
 * null keys work and each lookup is O(n). put appends by copying the array and removeAt shrinks it
 * by two slots; order is insertion order, and setValueAt and removeAt take entry indexes, not
 * array positions.
 */
package com;

import java.util.Arrays;
import java.util.Objects;

/** A small array map: key i at array[2i], its value at array[2i+1]. */
@SuppressWarnings("unchecked")
public class SimpleArrayMap<K, V> {
    public Object[] array = new Object[0];

    public int indexOfKey(Object key) {
        for (int i = 0; i < array.length; i += 2) {
            if (Objects.equals(array[i], key)) {
                // Array position to entry index: a key at position 4 is entry 2.
                return i >> 1;
            }
        }
        return -1;
    }

    public V get(Object key) {
        int i = indexOfKey(key);
        // A missing key and a key stored with a null value both give null.
        return i < 0 ? null : (V) array[(i << 1) + 1];
    }

    public V put(K key, V value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            return setValueAt(i, value);
        }
        // A new key grows the array by exactly two slots, e.g. length 4 to 6.
        array = Arrays.copyOf(array, array.length + 2);
        array[array.length - 2] = key;
        array[array.length - 1] = value;
        return null;
    }

    /** Sets the value at index. */
    public V setValueAt(int index, V value) {
        V old = (V) array[(index << 1) + 1];
        array[(index << 1) + 1] = value;
        return old;
    }

    /** Puts every entry of map. */
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        for (int i = 0; i < map.array.length; i += 2) {
            put((K) map.array[i], (V) map.array[i + 1]);
        }
    }

    /** Removes the entry at index. */
    public V removeAt(int index) {
        V old = (V) array[(index << 1) + 1];
        Object[] rest = new Object[array.length - 2];
        System.arraycopy(array, 0, rest, 0, index << 1);
        // Copies what follows the removed pair: with 3 entries (length 6) and index 1, rest has
        // length 4, positions 0–1 stay and positions 4–5 move to 2–3.
        System.arraycopy(array, (index << 1) + 2, rest, index << 1, rest.length - (index << 1));
        array = rest;
        return old;
    }

    public void clear() {
        array = new Object[0];
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (int i = 0; i < array.length; i += 2) {
            // A sum of per-entry key^value hashes, so entry order does not change the result.
            h += Objects.hashCode(array[i]) ^ Objects.hashCode(array[i + 1]);
        }
        return h;
    }
}
