package com;

/** A load request (obfuscated names): a() begins, e() resumes, b() is complete. */
public interface dq {
    void a();

    boolean a(dq other);

    boolean b();

    boolean c();

    void e();

    boolean f();

    boolean g();

    void clear();

    boolean isRunning();
}
