package com;

/**
 * What an app Glide module registers; GlideModuleBase hands it to Glide's registry.
 */
public class Registry {
    /**
     * Each Registry gets its own transcoder registry, created with it and never replaced.
     */
    public final TranscoderRegistry transcoders = new TranscoderRegistry();
}
