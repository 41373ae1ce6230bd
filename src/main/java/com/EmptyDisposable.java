/*
 * One shared Disposable whose dispose does nothing, for when nothing needs releasing.
 */
package com;

public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }
}
