package com;

/**
 * Glide's builder while the app's module applies its options.
 */
public class GlideBuilder {
    /**
     * Glide's own builder; the module sets its options on this directly.
     */
    public final com.bumptech.glide.GlideBuilder builder;

    public GlideBuilder(com.bumptech.glide.GlideBuilder builder) {
        this.builder = builder;
    }
}
