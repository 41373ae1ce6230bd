package com;

/** The coordinator a request asks before it starts, sets a resource or reports. */
public interface RequestParent {
    void onRequestSucceeded(LoadRequest request);

    boolean c(LoadRequest request);

    void e(LoadRequest request);

    boolean d();

    boolean canNotifyCompleted(LoadRequest request);

    boolean d(LoadRequest request);
}
