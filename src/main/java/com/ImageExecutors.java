/*
 * Exposes Glide's direct executor, which runs each task at once on the calling thread.
 */
package com;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

public final class ImageExecutors {
    private ImageExecutors() {
    }

    public static Executor direct() {
        return Executors.directExecutor();
    }
}
