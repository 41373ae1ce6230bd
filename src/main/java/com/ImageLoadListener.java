package com;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The app's listener over Glide's RequestListener: Glide's arguments arrive wrapped in the app's
 * types. onComplete is the other use of the name (the ad image loader's callback).
 */
public abstract class ImageLoadListener implements RequestListener<Drawable> {

    /**
     * Returning true stops Glide from applying its error handling to the target; false keeps the
     * default.
     */
    public boolean onLoadFailed(LoadException e, Object model, ImageTarget target, boolean isFirstResource) {
        return false;
    }

    public boolean onResourceReady(Object resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    public void onComplete(boolean success) {
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The exception and the target are wrapped anew on every call.
        return onLoadFailed(new LoadException(e), model, new ImageTarget(target), isFirstResource);
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // The data source is mapped by name, so the app's DataSource must list every Glide
        // constant or valueOf throws.
        return onResourceReady(resource, model, new ImageTarget(target), DataSource.valueOf(dataSource.name()), isFirstResource);
    }
}
