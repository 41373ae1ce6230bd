/*
 * Equality and hashing use only path, while ordering compares names ignoring case, so the two need
 * not agree.
 */
package com;

import java.util.ArrayList;
import java.util.List;

/** A directory holding songs; one folder per path, sorted by name. */
public class Folder implements Comparable<Folder> {

    public String name;
    public String path;
    public List<Song> songs = new ArrayList<>();

    public Folder() {
    }

    public Folder(String name, String path) {
        this.name = name;
        this.path = path;
    }

    @Override
    public int compareTo(Folder other) {
        // Null names compare as empty, so they sort first.
        return String.CASE_INSENSITIVE_ORDER.compare(name == null ? "" : name, other.name == null ? "" : other.name);
    }

    @Override
    public boolean equals(Object obj) {
        // A folder whose path is null equals no folder, not even itself.
        return obj instanceof Folder && path != null && path.equals(((Folder) obj).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
