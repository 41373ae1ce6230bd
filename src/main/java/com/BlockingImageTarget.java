package com;

import com.bumptech.glide.request.RequestFutureTarget;

/**
 * Glide's future target: get() blocks a background thread until the image or the failure arrives
 * (and throws on the main thread).
 */
public class BlockingImageTarget<T> extends RequestFutureTarget<T> {
    /**
     * width and height are the size the image is requested at.
     */
    public BlockingImageTarget(int width, int height) {
        super(width, height);
    }
}
