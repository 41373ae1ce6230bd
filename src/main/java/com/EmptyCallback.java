package com;

/**
 * The hooks do nothing by default, so subclasses override only what they use.
 */
public abstract class EmptyCallback {

    public void onStart() {
    }

    public void onEnd() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad() {
    }

}
