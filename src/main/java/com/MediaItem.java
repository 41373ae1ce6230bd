/*
 * Serializable base for media entries with a name, a path and a quality that defaults to 200;
 * subclasses define getDisplayName.
 */
package com;

import java.io.Serializable;

public abstract class MediaItem implements Serializable {

    public String name;
    public String path;
    public int quality = 200;

    public abstract String getDisplayName();

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
