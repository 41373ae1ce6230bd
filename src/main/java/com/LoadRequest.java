package com;

/** A load request that can be begun, compared with another request and cleared. */
public interface LoadRequest {
    void a();

    boolean isEquivalentTo(LoadRequest other);

    boolean b();

    boolean c();

    void begin();

    boolean f();

    boolean g();

    void clear();

    boolean isRunning();
}
