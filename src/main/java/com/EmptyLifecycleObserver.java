/*
 * Glide LifecycleListener whose start, stop and destroy callbacks all do nothing.
 */
package com;

import com.bumptech.glide.manager.LifecycleListener;

public class EmptyLifecycleObserver implements LifecycleListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

}
