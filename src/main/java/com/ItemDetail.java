/*
 * A serializable holder for an item's thumbnail, duration and stream details.
 */
package com;

import java.io.Serializable;

public class ItemDetail implements Serializable {
    public ThumbnailInfo thumbnail;
    public DurationInfo duration;
    public StreamInfo stream;
}
