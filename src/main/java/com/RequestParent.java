package com;

/** The coordinator a request asks before it starts, sets a resource or reports. */
public interface RequestParent {
    void onRequestSucceeded(dq request);

    boolean c(dq request);

    void e(dq request);

    boolean d();

    boolean canNotifyCompleted(dq request);

    boolean d(dq request);
}
