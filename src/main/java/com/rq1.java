package com;

/** A container a finished or disposed task takes itself out of. */
public interface rq1 {
    boolean a(iq1 d);
}
