package com;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Loader that runs {@code loadInBackground()} once, keeps the result and hands it back at each
 * start; a content change loads again.
 */
public abstract class BaseDataLoader<D> extends AsyncTaskLoader<D> {
    public final Context mContext;
    private D result;

    public BaseDataLoader(Context context) {
        super(context);
        mContext = getContext();
    }

    @Override
    public void deliverResult(D data) {
        // Cached even while stopped, so the next start can hand it back without loading.
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        // A cached result goes out at once; a content change or no result also starts a fresh
        // load.
        if (result != null) {
            deliverResult(result);
        }
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        onStopLoading();
        // Dropping the cache makes the next start load again.
        result = null;
    }
}
