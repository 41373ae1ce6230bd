/*
 * Keeps distinct non-null keys in a power-of-two array probed linearly from a mixed hash, doubling
 * it once more than three quarters of the slots are used. mask stays the array length minus one.
 * removeEntry takes the array and mask from a caller that has already found the slot.
 */
package com;

/** Open-addressing hash set with linear probing; CompositeDisposable probes its keys itself. */
public final class OpenHashSet<T> {
    public Object[] keys = new Object[16];
    public int mask = 15;
    public int size;

    public boolean add(T value) {
        // value must not be null, since hashCode is called on it.
        int pos = mix(value.hashCode()) & mask;
        for (Object cur = keys[pos]; cur != null; cur = keys[pos]) {
            if (cur.equals(value)) {
                return false;
            }
            pos = (pos + 1) & mask;
        }
        keys[pos] = value;
        // With 16 slots the limit is 12, so the 13th key triggers growth.
        if (++size > keys.length * 3 / 4) {
            rehash();
        }
        return true;
    }

    private void rehash() {
        Object[] grown = new Object[keys.length << 1];
        int m = grown.length - 1;
        for (Object o : keys) {
            if (o != null) {
                int pos = mix(o.hashCode()) & m;
                while (grown[pos] != null) {
                    pos = (pos + 1) & m;
                }
                grown[pos] = o;
            }
        }
        keys = grown;
        mask = m;
    }

    public static int mix(int x) {
        // The multiplication scrambles the bits and the xor folds the high half into the low bits
        // the mask keeps.
        int h = x * 0x9E3779B9;
        return h ^ (h >>> 16);
    }

    /** Empties slot pos and moves later keys of its cluster back so probing still finds them. */
    public boolean removeEntry(int pos, Object[] a, int m) {
        size--;
        for (;;) {
            int last = pos;
            Object cur;
            for (;;) {
                pos = (pos + 1) & m;
                cur = a[pos];
                if (cur == null) {
                    a[last] = null;
                    return true;
                }
                int slot = mix(cur.hashCode()) & m;
                // cur moves back into the gap only when its home slot lies outside (last, pos]
                // taken cyclically; e.g. mask 15, gap at 5: a key at 7 with home 4 moves to 5,
                // while one at 6 with home 6 stays.
                if (last <= pos ? (last >= slot || slot > pos) : (last >= slot && slot > pos)) {
                    break;
                }
            }
            a[last] = cur;
        }
    }
}
