package com;

import java.util.Arrays;
import java.util.Objects;

/** A small array map: key i at c[2i], its value at c[2i+1]. */
@SuppressWarnings("unchecked")
public class u4<K, V> {
    public Object[] c = new Object[0];

    public int indexOfKey(Object key) {
        for (int i = 0; i < c.length; i += 2) {
            if (Objects.equals(c[i], key)) {
                return i >> 1;
            }
        }
        return -1;
    }

    public V get(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : (V) c[(i << 1) + 1];
    }

    public V put(K key, V value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            return a(i, value);
        }
        c = Arrays.copyOf(c, c.length + 2);
        c[c.length - 2] = key;
        c[c.length - 1] = value;
        return null;
    }

    /** Sets the value at index. */
    public V a(int index, V value) {
        V old = (V) c[(index << 1) + 1];
        c[(index << 1) + 1] = value;
        return old;
    }

    /** Puts every entry of map. */
    public void a(u4<? extends K, ? extends V> map) {
        for (int i = 0; i < map.c.length; i += 2) {
            put((K) map.c[i], (V) map.c[i + 1]);
        }
    }

    /** Removes the entry at index. */
    public V d(int index) {
        V old = (V) c[(index << 1) + 1];
        Object[] rest = new Object[c.length - 2];
        System.arraycopy(c, 0, rest, 0, index << 1);
        System.arraycopy(c, (index << 1) + 2, rest, index << 1, rest.length - (index << 1));
        c = rest;
        return old;
    }

    public void clear() {
        c = new Object[0];
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (int i = 0; i < c.length; i += 2) {
            h += Objects.hashCode(c[i]) ^ Objects.hashCode(c[i + 1]);
        }
        return h;
    }
}
