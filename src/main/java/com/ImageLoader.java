/*
 * Wraps one Glide request manager from Glide.with for the given context and hands out builders: a
 * plain drawable load, a drawable thumbnail request, or a bitmap request builder.
 */
package com;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The app's face of Glide's RequestManager for one context.
 */
public class ImageLoader {
    public final RequestManager requestManager;

    public ImageLoader(Context context) {
        requestManager = Glide.with(context);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return requestManager.load(model);
    }

    public ThumbnailRequest newRequest() {
        return new ThumbnailRequest(requestManager.asDrawable());
    }

    public ImageRequestBuilder asBitmap() {
        return new ImageRequestBuilder(requestManager.asBitmap());
    }
}
