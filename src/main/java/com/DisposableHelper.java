package com;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    /**
     * The marker itself holds nothing to release.
     */
    @Override
    public void dispose() {
    }

    /** Marks the field disposed and disposes what it held; false if it was disposed already. */
    public static boolean dispose(AtomicReference<Disposable> field) {
        // getAndSet marks the field atomically, so only one caller disposes the old value.
        Disposable current = field.getAndSet(DISPOSED);
        if (current == DISPOSED) {
            return false;
        }
        if (current != null) {
            current.dispose();
        }
        return true;
    }
}
