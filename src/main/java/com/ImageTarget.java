/*
 * Holds a Glide target so the app's listener callbacks can pass it on.
 */
package com;

import com.bumptech.glide.request.target.Target;

public class ImageTarget {
    public final Target<?> target;

    public ImageTarget(Target<?> target) {
        this.target = target;
    }
}
