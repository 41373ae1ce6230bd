package com;

/** The coordinator a request asks before it starts, sets a resource or reports. */
public interface RequestParent {
    void onRequestFailed(LoadRequest request);

    /**
     * Asked before a request sets its image; false means the image is not set.
     */
    boolean canSetImage(LoadRequest request);

    void onRequestSuccess(LoadRequest request);

    boolean isAnyResourceSet();

    boolean canNotifyCompleted(LoadRequest request);

    boolean canNotifyCleared(LoadRequest request);
}
