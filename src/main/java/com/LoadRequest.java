package com;

/** A load request that can be begun, compared with another request and cleared. */
public interface LoadRequest {
    void recycle();

    boolean isEquivalentTo(LoadRequest other);

    boolean isFailed();

    boolean isComplete();

    void begin();

    boolean isResourceSet();

    boolean isCleared();

    void clear();

    boolean isRunning();
}
