/*
 * Connects Glide's module hooks to the app's own options API. Glide calls applyOptions first,
 * which lets the subclass fill the registry. It then calls registerComponents, which turns each
 * transcoder entry into a loader plus a decoder. Only entries present when registerComponents runs
 * get appended.
 */
package com;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.module.GlideModule;

/**
 * A Glide module named in the manifest: the app's applyOptions fills a Registry, and each
 * transcoder there becomes a Glide decoder for its model class, so the model itself can be loaded.
 */
public abstract class GlideModuleBase implements GlideModule {
    public final Registry registry = new Registry();

    public abstract void applyOptions(Context context, GlideBuilder builder, Registry registry);

    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        applyOptions(context, new GlideBuilder(builder), registry);
    }

    @Override
    public void registerComponents(Context context, Glide glide, com.bumptech.glide.Registry glideRegistry) {
        for (TranscoderRegistry.TranscoderEntry<?, ?> entry : registry.transcoders.transcoders) {
            append(glide, glideRegistry, entry);
        }
    }

    public static <Z, R> void append(Glide glide, com.bumptech.glide.Registry glideRegistry,
                                     TranscoderRegistry.TranscoderEntry<Z, R> entry) {
        // A unit loader hands a model of the decoded class through unchanged as its own data, so
        // the decoder below receives the model object itself.
        glideRegistry.append(entry.decodedClass, entry.decodedClass, UnitModelLoader.Factory.<Z>getInstance());
        glideRegistry.append(entry.decodedClass, entry.transcodedClass, new ResourceDecoder<Z, R>() {
            @Override
            public boolean handles(Z source, Options options) {
                // Claiming every source means the transcoder alone decides the result.
                return true;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Resource<R> decode(Z source, int width, int height, Options options) {
                R result = entry.transcoder.transcode(source);
                // A Bitmap is wrapped with Glide's pool so it can be recycled. Any other non-null
                // result becomes a simple resource, and null reports that nothing was decoded.
                if (result instanceof Bitmap) {
                    return (Resource<R>) BitmapResource.obtain((Bitmap) result, glide.getBitmapPool());
                }
                return result == null ? null : new SimpleResource<>(result);
            }
        });
    }
}
