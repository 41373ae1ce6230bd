/*
 * Serializable holder of an item's id, name and nested info objects, as public fields with no
 * logic.
 */
package com;

import java.io.Serializable;

public class DetailResponse implements Serializable {
    public String id;
    public String name;
    public ProfileInfo mediaInfo;
    public ThumbnailInfo thumbnail;
    public DurationInfo duration;
    public LicenseInfo license;
    public StreamInfo stream;
}
