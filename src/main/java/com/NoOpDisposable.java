/*
 * Exposes the shared EmptyDisposable instance under a second name.
 */
package com;

public final class NoOpDisposable {
    public static final Disposable INSTANCE = EmptyDisposable.INSTANCE;
}
