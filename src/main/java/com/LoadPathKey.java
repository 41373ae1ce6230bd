/*
 * A mutable key of three classes, compared by reference. Unset fields stay null, and two null
 * fields count as equal.
 */
package com;

import java.util.Objects;

/** A key of up to three classes. */
public class LoadPathKey {
    /**
     * Changing a field while the key sits in a hash map changes its hash and strands the entry.
     */
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public LoadPathKey() {
    }

    public LoadPathKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LoadPathKey)) {
            return false;
        }
        LoadPathKey that = (LoadPathKey) o;
        return first == that.first && second == that.second && third == that.third;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, which keeps it consistent with equals.
        return Objects.hash(first, second, third);
    }
}
