package com;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

@SuppressWarnings("unchecked")
public class ImageRequestBuilder {
    public RequestBuilder<Object> request;

    public ImageRequestBuilder(RequestBuilder<?> request) {
        // An unchecked cast; the builder's real type is Drawable or Bitmap, not Object.
        this.request = (RequestBuilder<Object>) request;
    }

    public ImageRequestBuilder load(Object model) {
        // Glide returns the builder to keep, so every step reassigns request.
        request = request.load(model);
        return this;
    }

    public ImageRequestBuilder placeholder(int resId) {
        request = request.placeholder(resId);
        return this;
    }

    public ImageRequestBuilder defaultImage(int resId) {
        // One image is shown both while loading and when loading fails.
        request = request.placeholder(resId).error(resId);
        return this;
    }

    public ImageRequestBuilder applyDefaults() {
        request = request.centerCrop();
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }

    /**
     * Glide's into(target, listener, executor) is package-private; submit() is that call with a
     * future target of the original size and the direct executor, so the listener (here the
     * blocking target itself) gets the result on Glide's thread.
     */
    public void into(Target<?> target, RequestListener<?> listener, Executor executor) {
        request.addListener((RequestListener<Object>) listener).submit();
    }
}
