package com;

public interface DisposableContainer extends rq1 {
    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean delete(Disposable d);

    @Override
    default boolean a(iq1 d) {
        return delete(d);
    }
}
