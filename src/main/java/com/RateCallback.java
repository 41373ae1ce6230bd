package com;

/** Hooks of the RateDialog; each does nothing unless overridden. */
public class RateCallback {
    /**
     * stars is the bar's rating truncated to an int: 3.5 gives 3.
     */
    public void onRated(int stars) {
    }

    public void onCancel() {
    }
}
