/*
 * Iterates over the key set of the owning EventParams' map by delegating hasNext and next. remove
 * throws UnsupportedOperationException, so no key can be removed through it.
 */
package com;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    public final EventParams owner;
    public Iterator<String> keys;
    public KeyIterator(EventParams eventParams) {
        this.owner = eventParams;
        this.keys = this.owner.map.keySet().iterator();
    }
    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }
    @Override
    public final Object next() {
        return this.keys.next();
    }
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
